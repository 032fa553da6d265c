/*
 * Retrofit callback for the image upload. On a successful HTTP response it stores the returned
 * string in owner.fieldList at fieldIndex and redraws the fields through refreshFields; on any
 * other status it shows a toast asking to upload again. Every outcome hides the loading view, and
 * only onFailure clears the touch block here.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.widget.Toast;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

import android.view.View;


public class UploadResponseCallback implements retrofit2.Callback<String> {
    public final ImagePickListener imagePickListener;

    public UploadResponseCallback(ImagePickListener imagePickListener) {
        this.imagePickListener = imagePickListener;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        imagePickListener.clickListener.owner.loadingView.setVisibility(View.GONE);
        // isSuccessful covers HTTP 200 to 299; any other status, such as 500, shows the toast and
        // leaves fieldList unchanged.
        if (response.isSuccessful()) {
            try {
                String str = response.body().toString();
                imagePickListener.clickListener.owner.fieldList.get(imagePickListener.clickListener.fieldIndex).setFilldata(str);
                EditWeddingDatamanualNew.refreshFields(imagePickListener.clickListener.owner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(imagePickListener.clickListener.owner, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        imagePickListener.clickListener.owner.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        imagePickListener.clickListener.owner.loadingView.setVisibility(View.GONE);

        Toast.makeText(imagePickListener.clickListener.owner, "Error in Image Upload Please reupload", Toast.LENGTH_LONG).show();
    }
}
