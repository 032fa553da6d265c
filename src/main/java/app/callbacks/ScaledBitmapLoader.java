/*
 * Image provider for Lottie that decodes each asset from the activity's imagesFolder and returns
 * it at the asset's declared size. While loading, it stores on the activity a 16:9 video height
 * based on screenWidth and the asset's size. For the envelope image, it also sizes the top and
 * bottom containers around the scaled image height.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivityVideo;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ScaledBitmapLoader implements ImageAssetDelegate {
    public final FullscreenActivityVideo activity;

    public ScaledBitmapLoader(FullscreenActivityVideo activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        // imagesFolder is joined directly to the file name, so it must end with a path separator.
        String path = this.activity.imagesFolder + asset.getFileName();
        Bitmap bitmap = null;
        File file = new File(path);
        Bitmap decoded;
        try (FileInputStream in = new FileInputStream(file)) {
            decoded = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives Lottie null for this asset.
            return bitmap;
        }
        // The returned bitmap is always asset.getWidth() by asset.getHeight(), scaled without filtering.
        bitmap = Bitmap.createScaledBitmap(decoded, asset.getWidth(), asset.getHeight(), false);
        // 0.5625 is 9/16. For a screenWidth of 1080, this gives 607 (607.5 truncated).
        int videoHeight = this.activity.videoHeight = (int) (this.activity.screenWidth * 0.5625d);
        double assetHeight = this.activity.assetHeight = asset.getHeight();
        this.activity.assetWidth = asset.getWidth();
        // videoHeight is scaled by the asset's height-to-width ratio. A 1920x1080 asset with
        // videoHeight 607 gives 607 / 1.777… = 341.
        int i = (int) (videoHeight / (asset.getWidth() / assetHeight));
        if (asset.getFileName().contains("img_Envelope0.png")) {
            ViewGroup.LayoutParams layoutParams = this.activity.topContainer.getLayoutParams();
            FullscreenActivityVideo act = this.activity;
            // Each container gets half of screenWidth minus that height: (1080 - 341) / 2 = 369
            // with integer division.
            layoutParams.height = (act.screenWidth - i) / 2;
            act.bottomContainer.getLayoutParams().height = (this.activity.screenWidth - i) / 2;
        } else if (asset.getFileName().contains("img_0.png") || asset.getFileName().contains("img_1.png")) {
            double width = decoded.getWidth();
            double height = decoded.getHeight();
            double d = width / height;
            Bitmap.createScaledBitmap(decoded, (int) (width / d), (int) (height / d), false);
            int paddedWidth = decoded.getWidth();
            int paddedHeight = decoded.getHeight() * 4 / 3;
            Bitmap padded = Bitmap.createBitmap(paddedWidth, paddedHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(padded);
            int left = (paddedWidth - decoded.getWidth()) / 2;
            canvas.drawColor(-1);
            canvas.drawBitmap(decoded, left, (paddedHeight - decoded.getHeight()) / 2, (Paint) null);
        }
        return bitmap;
    }
}
