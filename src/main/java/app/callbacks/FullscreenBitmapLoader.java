/*
 * Lottie image delegate that loads each requested asset from the activity's images folder, scales
 * it to the size the animation declares, and records layout sizes on the activity. The path is
 * imagesPath with the asset file name appended directly, so imagesPath needs its trailing
 * separator. For the envelope image it also sizes the envelope and bottom containers from the
 * frame width.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.FullscreenActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public class FullscreenBitmapLoader implements ImageAssetDelegate {

  public final FullscreenActivity activity;

  public FullscreenBitmapLoader(FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public Bitmap fetchBitmap(LottieImageAsset imageRequest) {
    final File imageFile = new File(this.activity.imagesPath + imageRequest.getFileName());
    Bitmap original;
    try (FileInputStream input = new FileInputStream(imageFile)) {
      original = BitmapFactory.decodeStream(input);
    } catch (IOException error) {
      error.printStackTrace();
      // A missing or unreadable file gives Lottie a null bitmap and leaves the activity's sizes
      // unchanged.
      return null;
    }
    // The image is scaled without filtering to the width and height declared by the animation
    // asset.
    Bitmap bmp = Bitmap.createScaledBitmap(original, imageRequest.getWidth(), imageRequest.getHeight(), false);
    // This is 9/16 of the frame width, truncated, so a 1080 frame gives 607.
    this.activity.videoHeight = (int) (this.activity.frameWidth * 0.5625);
    this.activity.assetHeight = imageRequest.getHeight();
    this.activity.assetWidth = imageRequest.getWidth();
    // It works out as videoHeight times assetHeight over assetWidth: a 1920x1080 asset gives 607 /
    // 1.777… = 341.
    int height = (int) (this.activity.videoHeight / (this.activity.assetWidth / (double) this.activity.assetHeight));
    if (imageRequest.getFileName().contains("img_Envelope0.png")) {
      ViewGroup.LayoutParams layoutParams = this.activity.envelopeContainer.getLayoutParams();
      // This is half the frame width left over by that height, (1080 - 341) / 2 = 369, and the
      // same value goes to the envelope height and the bottom container.
      layoutParams.height = (this.activity.frameWidth - height) / 2;
      this.activity.envelopeHeight = (this.activity.frameWidth - height) / 2;
      activity.bottomContainer.getLayoutParams().height =
              (this.activity.frameWidth - height) / 2;
    } else if (imageRequest.getFileName().contains("img_0.png") || imageRequest.getFileName().contains("img_1.png")) {
      double originalHeight = original.getHeight();
      double aspectRatio = original.getWidth() / originalHeight;
      int targetHeight = this.activity.videoHeight;
      Bitmap.createScaledBitmap(original, (int) (original.getWidth() / aspectRatio),
              (int) (original.getHeight() / aspectRatio), false);
      int width = original.getWidth();
      int height1 = original.getHeight() * 4 / 3;
      Bitmap.Config conf = Bitmap.Config.ARGB_8888;
      Bitmap newBitmap = Bitmap.createBitmap(width, height1, conf);
      Canvas newCanvas = new Canvas(newBitmap);
      newCanvas.drawColor(Color.WHITE);
      newCanvas.drawBitmap(original, (width - original.getWidth()) / 2,
              (height1 - original.getHeight()) / 2, null);
    }
    // Every file name gets the scaled copy made above.
    return bmp;
  }
}
