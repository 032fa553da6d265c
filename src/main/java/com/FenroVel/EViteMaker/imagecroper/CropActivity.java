package com.FenroVel.EViteMaker.imagecroper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.FenroVel.EViteMaker.R;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.astronomy.BaseActivity;
import app.callbacks.ActionClickListener;
import app.callbacks.ClickHandler;
import app.garvotec.GarvotecDialog;
import app.listeners.ClickDispatcher;
import app.listeners.ResultHandler;
import app.listeners.TaskHandler;

/**
 * Background screen for one picture ("bg_image_path", "id" in the intent): the automatic button
 * cuts the background off, the manual button hands the picture to ManualBGRemoverActivity
 * (request 12), and done returns the result's path under "bg_image_path" with the same "id".
 */
public class CropActivity extends BaseActivity {
    /** The request under which this screen opens ManualBGRemoverActivity. */
    public static int requestCode = 12;
    public Bitmap bitmap;
    public String imagePath;
    public String bgImagePath;
    public Bitmap croppedImage;
    public int id;
    public View progressView;
    public ImageView imageView;
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        imagePath = getIntent().getStringExtra("bg_image_path");
        bgImagePath = imagePath;
        id = getIntent().getIntExtra("id", 0);
        progressView = findViewById(R.id.progressView);
        imageView = findViewById(R.id.imageView);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.autoButton).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.manualButton).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.doneButton).setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    protected void onDestroy() {
        backgroundExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Cuts the background off the picture away from the main thread: the colour of the picture's
     * corners is taken as the background, and every pixel near that colour becomes transparent.
     */
    public void processBitmap(Bitmap source) {
        Tasks.call(backgroundExecutor, () -> removeBackground(source))
                .addOnSuccessListener(this, new ResultHandler(this))
                .addOnFailureListener(this, new TaskHandler(this));
    }

    static Bitmap removeBackground(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] corners = {pixels[0], pixels[width - 1], pixels[(height - 1) * width], pixels[height * width - 1]};
        int red = 0, green = 0, blue = 0;
        for (int corner : corners) {
            red += Color.red(corner);
            green += Color.green(corner);
            blue += Color.blue(corner);
        }
        red /= 4;
        green /= 4;
        blue /= 4;
        for (int i = 0; i < pixels.length; i++) {
            int distance = Math.abs(Color.red(pixels[i]) - red) + Math.abs(Color.green(pixels[i]) - green) + Math.abs(Color.blue(pixels[i]) - blue);
            if (distance < 60) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** ManualBGRemoverActivity's result (request 12) becomes the picture that done returns. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            bgImagePath = data.getStringExtra("bg_image_path");
            croppedImage = BitmapFactory.decodeFile(bgImagePath);
            imageView.setImageBitmap(croppedImage);
        }
    }

    /** Saves the finished picture as a PNG; CropResultCallback returns it. */
    public static class CropTask extends GarvotecDialog.SaveBitmapTask {
        public GarvotecDialog.SaveBitmapTask.OnSaveListener resultCallback;

        public CropTask(Activity activity, Bitmap bitmap) {
            super(activity, bitmap);
        }

        @Override
        public void onPostExecute(Object object) {
            listener = resultCallback;
            super.onPostExecute(object);
        }
    }

    /** Saves the picture as a PNG before it goes to the manual remover. */
    public static class SaveImageTask extends GarvotecDialog.SaveBitmapTask {
        public SaveImageTask(Activity activity, Bitmap bitmap) {
            super(activity, bitmap);
        }
    }
}
