/*
 * Handles the confirm button of a dialog that sets a creation public or private. It shows the
 * progress bar, blocks touches and sends the device ID, request ID, chosen status and user ID,
 * then cancels the dialog at once without waiting. The callback later restores touch and hides the
 * progress bar. On a successful reply it swaps in the returned creation list; for retVal 1 or -1
 * it hands that list to the creation adapter and refreshes it, and otherwise it toasts the server
 * message.
 */
package app.ecard;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.DownloadDataModel;
import com.FenroVel.EViteMaker.models.Mycreation.Mycreationdata;
import com.FenroVel.EViteMaker.models.RequestModel.ReqPublicPrivateCreation;

import java.util.ArrayList;

import app.api.MainApiProvider;
import app.ecard.CreationsFragment.CreationListAdapter;
import app.garvotec.AppState;
import app.invite.ui.MyCreationAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicStatusClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final CreationListAdapter adapter;
    public final int position;
    public final boolean publicStatus;

    public PublicStatusClickListener(CreationListAdapter adapter, int position, boolean publicStatus) {
        this.adapter = adapter;
        this.position = position;
        this.publicStatus = publicStatus;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        adapter.fragment.progressBar.setVisibility(View.VISIBLE);
        // Block touches while the request is running
        adapter.fragment.getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        ReqPublicPrivateCreation reqPublicPrivateCreation = new ReqPublicPrivateCreation();
        reqPublicPrivateCreation.setDeviceID(AppState.deviceId);
        try  {
            // The ID is parsed from its string form. A non-integer such as "12a" is sent as -1
            // rather than stopping the request.
            reqPublicPrivateCreation.setUserVideoReqID(Integer.parseInt(adapter.fragment.creations.get(position).getUserVideoReqID().toString()));
        } catch (NumberFormatException e) {
            reqPublicPrivateCreation.setUserVideoReqID(-1);
        }
        reqPublicPrivateCreation.setPublicStatus(publicStatus);
        try  {
            // Same fallback as the request ID: a non-numeric user ID is sent as -1.
            reqPublicPrivateCreation.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        }catch (NumberFormatException e) {
            reqPublicPrivateCreation.setUserID(-1);
        }
        // enqueue runs the call asynchronously, so the dialog below is cancelled before any reply
        // arrives.
        MainApiProvider.createMainApi()
                .publicPrivateCreation(reqPublicPrivateCreation)
                .enqueue(new Callback<Mycreationdata>() {
                    @Override
                    public void onFailure(Call<Mycreationdata> call, Throwable t)
                    {
                        // A reply that comes after the screen has closed is dropped.
                        if (!adapter.fragment.isAdded()) return;
                        // Posting to the UI thread keeps the flag clearing and view change on the
                        // main thread, whichever thread runs onFailure.
                        adapter.fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((Hamsavahini_MainActivity_HH) adapter.fragment.getContext()).getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                adapter.fragment.progressBar.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<Mycreationdata> call, Response<Mycreationdata> response) {
                        if (!adapter.fragment.isAdded()) return;
                        // Touch is restored before the response is checked, so the screen unblocks
                        // whatever the outcome; the cast below throws if the host is not the main
                        // activity.
                        adapter.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        ((Hamsavahini_MainActivity_HH) adapter.fragment.getContext()).getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        adapter.fragment.progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // The list is replaced whenever the HTTP call succeeds, even for other
                            // retVal codes; only the adapter refresh depends on retVal.
                            adapter.fragment.creations = response.body().getMyCreation();
                            if (response.body().getRetVal() == 1 || response.body().getRetVal() == -1) {
                                MyCreationAdapter creationAdapter = adapter.fragment.creationAdapter;
                                ArrayList<DownloadDataModel> downloads = AppState.downloads;
                                // The adapter and fragment now hold the same list object.
                                creationAdapter.creations = adapter.fragment.creations;
                                creationAdapter.notifyDataSetChanged();
                            }
                            else {
                                Toast.makeText(adapter.fragment.getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A non-2xx response leaves the list unchanged and shows a generic
                            // message.
                            Toast.makeText(adapter.fragment.getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        sweetAlertDialog.cancel();
    }
}
