/*
 * Plays video like a VideoView but measures itself to the video's own shape. setVideoURI reads the
 * pixel width and height from the file's metadata before handing the URI to the superclass, and
 * onMeasure shrinks one side of the space it is offered to keep that ratio. Until a URI has been
 * set both sizes stay zero, so the view takes the default measured size.
 */
package com.FenroVel.EViteMaker.Hamsavahini_AdaptersManager_HH;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomRecycleView extends VideoView {
    public int videoWidth;
    public int videoHeight;

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shrink one side so the measured size keeps the video's aspect ratio
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);

        if (videoWidth > 0 && videoHeight > 0) {

            // Ratios are compared by cross-multiplying, so no fractions are formed: a 1920x1080
            // video offered 1000x1000 gives 1920*1000 > 1000*1080, so height becomes
            // 1000*1080/1920 = 562.
            if ( videoWidth * height > width * videoHeight ) {
                height = width * videoHeight / videoWidth;
            } else if ( videoWidth * height < width * videoHeight ) {
                width = height * videoWidth / videoHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void setVideoURI(Uri uri) {
        MediaMetadataRetriever ret = new MediaMetadataRetriever();
        try {
            ret.setDataSource(getContext(), uri);
            videoWidth = Integer.parseInt(ret.extractMetadata( MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(ret.extractMetadata( MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } finally {
            try {
                ret.release();
            } catch (Exception ignored) {
            }
        }
        super.setVideoURI(uri);
    }
}
