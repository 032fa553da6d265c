/*
 * Click handler that shows the video screen's loading bar and controls. It then installs a
 * BgImageAdapter, built with this listener and a connected flag of true, on the template list, so
 * tapping a background starts its download.
 */
package app.callbacks;

import android.view.View;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

public class EnvelopeLoadListener implements View.OnClickListener {
    public final FullscreenActivityVideo video;

    public EnvelopeLoadListener(FullscreenActivityVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        video.loadingBar.setVisibility(View.VISIBLE);
        video.controlsLayout.setVisibility(View.VISIBLE);
        video.dashBoardData.getLandScapeList().getEnvData();

        BgImageAdapter bgImageAapter = new BgImageAdapter(EnvelopeLoadListener.this, video.getApplicationContext(), video.dashBoardData, true);
        video.templateList.setAdapter(bgImageAapter);
    }
}
