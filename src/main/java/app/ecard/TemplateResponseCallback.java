/*
 * Handles the template-detail response for TemplateListAdapter's fragment. It first restores touch
 * and hides loadingBar. A successful body is stored in AppState.templateDetails, and retVal -1 or
 * 1 opens EditWeddingDatamanualNew with the template ID and video path. Any other result shows the
 * server message or the HTTP message in a long toast.
 */
package app.ecard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.garvotec.AppState;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;

public class TemplateResponseCallback implements retrofit2.Callback<TemplateDetails> {
  public final TemplateListAdapter adapter;

  public TemplateResponseCallback(TemplateListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onFailure(retrofit2.Call<TemplateDetails> call, Throwable t) {
    // The failure path posts its UI work to the main thread and needs the fragment to be attached,
    // because a null activity throws here.
    this.adapter.fragment.getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        TemplateResponseCallback.this.adapter.fragment.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        TemplateResponseCallback.this.adapter.fragment.loadingBar.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onResponse(retrofit2.Call<TemplateDetails> call, retrofit2.Response<TemplateDetails> response) {
    // These two steps run before any branch, so every path below starts with the window touchable
    // and the spinner hidden.
    this.adapter.fragment.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    this.adapter.fragment.loadingBar.setVisibility(View.GONE);
    if (response.isSuccessful()) {
      // The body is stored globally before retVal is checked, so a rejected response still
      // replaces the previous AppState.templateDetails. A null body throws on the next line.
      AppState.templateDetails = response.body();
      if (AppState.templateDetails.getRetVal().intValue() == -1 || AppState.templateDetails.getRetVal().intValue() == 1) {
        Intent intent = new Intent(this.adapter.fragment.getContext(), EditWeddingDatamanualNew.class);
        AppState.selectedMusicPath = "";
        // Both extras are strings, and the numeric template ID is converted with toString.
        intent.putExtra("Templateid", AppState.templateDetails.getTemplateData().getTemplateFileID().toString());
        intent.putExtra("videopath", AppState.templateDetails.getTemplateData().getHDVideoPath().toString());
        this.adapter.fragment.startActivity(intent);
        return;
      }
      // Any other retVal, such as 0 or 2, shows the server's RetMsg instead of opening the editor.
      Toast.makeText(this.adapter.fragment.getContext(), response.body().getRetMsg(), Toast.LENGTH_LONG).show();
    } else {
      // A non-2xx response shows response.message() in a toast.
      Toast.makeText(this.adapter.fragment.getContext(), response.message(), Toast.LENGTH_LONG).show();
    }
  }
}
