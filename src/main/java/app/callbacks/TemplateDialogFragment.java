/*
 * A full-screen dialog that shows a title and a toolbar and, as soon as it is created, asks the
 * main API for envelope dashboard data. The request carries the device ID and user ID from
 * AppState. The callbacks only re-enable touches on the hosting activity and show a toast when the
 * server rejects the request. Building the view also opens a Fetch download client that lives
 * until the view is destroyed, and the toolbar's navigation button closes the dialog.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Envelope.Example;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetEnvDashBoardData;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

public class TemplateDialogFragment extends DialogFragment {

    /**
     * This is static, so one title is shared by every instance, and it must be set before
     * onViewCreated runs to appear.
     */
    public static String sharedTitle;
    public Fetch fetch;

    public TextView titleView;
    public Toolbar toolbar;

    {
        Handler handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WebViewDialogTheme);

        ReqGetEnvDashBoardData reqGetEnvDashBoardData = new ReqGetEnvDashBoardData();
        reqGetEnvDashBoardData.setDeviceID(AppState.deviceId);
        try {
            // A non-numeric user ID falls back to -1 instead of failing the fragment.
            reqGetEnvDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (NumberFormatException n) {
            reqGetEnvDashBoardData.setUserID(-1);
        }

        // enqueue runs the request asynchronously, so onCreate returns before any response
        // arrives.
        Call<Example> call = MainApiProvider.createMainApi().getEnvDashBoardData(reqGetEnvDashBoardData);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                final Activity activity = getActivity();
                // The fragment may be detached by the time the call ends, leaving no activity, and
                // the callback then does nothing.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
            }

            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Touches are re-enabled whether or not the response succeeded.
                activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (!response.isSuccessful()) {
                    // The server's message from the body is preferred, with the HTTP status text
                    // as the fallback.
                    String message = response.body() != null ? response.body().getRetMsg() : response.message();
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frag_main, container, false);
        this.titleView = view.findViewById(R.id.txtTitle);
        CircularProgressBar circularProgressBar = view.findViewById(R.id.progressBar);
        toolbar = view.findViewById(R.id.toolbar);
        FetchConfiguration fetchConfiguration = (new FetchConfiguration.Builder(getContext()))
                .enableLogging(false).setDownloadConcurrentLimit(3).build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closing releases the download client. Nulling it makes this check skip the close if the
        // method runs again before a new view creates another client.
        if (fetch != null) {
            fetch.close();
            fetch = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            int grantResult = grantResults[0];
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog returns null when the fragment is not shown as a dialog, so the window is
            // touched only when a dialog exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.WebViewDialogAnimation);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kind 0 makes the navigation button dismiss this fragment.
        toolbar.setNavigationOnClickListener(new ToggleClickListener(this, 0));
        titleView.setText(sharedTitle);
    }

}
