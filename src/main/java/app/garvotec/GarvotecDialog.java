/*
 * Non-cancelable dialog fragment that shows one source image in four preview slots, sends it off
 * for processing and saves the chosen result. The source is either a file path or a bitmap, kept
 * in static fields that UploadClickListener and UploadCallback read directly. After a successful
 * upload the previews show the returned image. Tapping the status text then saves the current
 * preview through SaveBitmapTask and reports the file path, with the style number, to
 * OnResultListener.
 */
package app.garvotec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Util.ShapesImage;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;

import app.callbacks.ToggleClickListener;
import app.callbacks.ViewClickListener;

import java.io.File;
import java.io.FileOutputStream;

public class GarvotecDialog extends DialogFragment {
	/**
	 * Static, so it is shared by every instance; it is read only when imagePath is null.
	 */
	public static Bitmap backgroundBitmap;
	/**
	 * Set by the String constructor, cleared by the Bitmap constructor and replaced by the picker
	 * result; UploadCallback overwrites this file with the processed image.
	 */
	public static String imagePath;
	public TextView generateButton;
	public LottieAnimationView loadingView;
	public ShapesImage optionFour;
	public ShapesImage optionOne;
	public ShapesImage optionThree;
	public ShapesImage optionTwo;
	public ShapesImage preview;
	public ShapesImage previewFour;
	public ShapesImage previewOne;
	public ShapesImage previewThree;
	public ShapesImage previewTwo;
	public TextView saveButton;
	public int style = 0;
	public TextView statusText;
	public OnResultListener resultListener;

	/**
	 * Registered in a field initializer because registerForActivityResult must run before the
	 * fragment is created.
	 */
	public ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			if (data != null) {
				// A missing extra makes imagePath null, so a later upload finds no file and stops
				// early.
				imagePath = data.getStringExtra("bg_image_path");
				Glide.with(GarvotecDialog.this.getContext()).load(imagePath).placeholder(R.drawable.default_image).into(preview);
				Glide.with(GarvotecDialog.this.getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewOne);
				Glide.with(GarvotecDialog.this.getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewTwo);
				Glide.with(GarvotecDialog.this.getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewThree);
				Glide.with(GarvotecDialog.this.getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewFour);
			} else {
				showToast(getActivity(), getString(R.string.some_error));
			}
		}
	});

	/**
	 * When the framework recreates the fragment it uses this constructor, which leaves style at 0
	 * and resultListener null while the statics keep their earlier values.
	 */
	public GarvotecDialog() {
	}

	public GarvotecDialog(int style, String result, OnResultListener resultCallback) {
		this.style = style;
		// Assigns the static field, so the path changes for every instance.
		this.imagePath = result;
		this.resultListener = resultCallback;
	}

	public GarvotecDialog(int style, Bitmap result, OnResultListener resultCallback) {
		this.style = style;
		this.backgroundBitmap = result;
		imagePath = null;
		this.resultListener = resultCallback;
	}

	public static void showToast(Activity activity, String message) {
		Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
	}

	// Shows only the preview matching the given one
	public final void selectPreview(ShapesImage shapesImage) {

		// Passing previewTwo shows it and hides the other three; any other id changes nothing.
		switch (shapesImage.getId()) {
			case R.id.preview1:
				previewOne.setVisibility(View.VISIBLE);
				previewTwo.setVisibility(View.GONE);
				previewThree.setVisibility(View.GONE);
				previewFour.setVisibility(View.GONE);
				break;
			case R.id.preview2:
				previewOne.setVisibility(View.GONE);
				previewTwo.setVisibility(View.VISIBLE);
				previewThree.setVisibility(View.GONE);
				previewFour.setVisibility(View.GONE);
				break;
			case R.id.preview3:
				previewOne.setVisibility(View.GONE);
				previewTwo.setVisibility(View.GONE);
				previewThree.setVisibility(View.VISIBLE);
				previewFour.setVisibility(View.GONE);
				break;
			case R.id.preview4:
				previewOne.setVisibility(View.GONE);
				previewTwo.setVisibility(View.GONE);
				previewThree.setVisibility(View.GONE);
				previewFour.setVisibility(View.VISIBLE);
				break;

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_garvotec, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Back presses and outside touches no longer dismiss the dialog.
		this.setCancelable(false);

		new AdRequest.Builder().build();
		generateButton = view.findViewById(R.id.generate);
		saveButton = view.findViewById(R.id.save);
		statusText = view.findViewById(R.id.status);
		previewOne = view.findViewById(R.id.preview1);
		previewTwo = view.findViewById(R.id.preview2);

		previewThree = view.findViewById(R.id.preview3);
		previewFour = view.findViewById(R.id.preview4);

		loadingView = view.findViewById(R.id.loadingAnim);


		// A null path means the Bitmap constructor supplied the image.
		if (imagePath == null) {
			Glide.with(getContext()).load(backgroundBitmap).placeholder(R.drawable.default_image).into(previewOne);
			Glide.with(getContext()).load(backgroundBitmap).placeholder(R.drawable.default_image).into(previewTwo);
			Glide.with(getContext()).load(backgroundBitmap).placeholder(R.drawable.default_image).into(previewThree);
			Glide.with(getContext()).load(backgroundBitmap).placeholder(R.drawable.default_image).into(previewFour);

		} else {
			Glide.with(getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewOne);
			Glide.with(getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewTwo);
			Glide.with(getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewThree);
			Glide.with(getContext()).load(imagePath).placeholder(R.drawable.default_image).into(previewFour);

		}


		optionOne = view.findViewById(R.id.option1);
		optionTwo = view.findViewById(R.id.option2);
		optionThree = view.findViewById(R.id.option3);
		optionFour = view.findViewById(R.id.option4);
		// ConfirmClickListener saves the bitmap of whichever slot preview points at; it starts as
		// previewOne.
		preview = previewOne;
		optionOne.setOnClickListener(new ViewClickListener(this, 1));
		optionTwo.setOnClickListener(new ToggleClickListener(this, 1));
		optionThree.setOnClickListener(new app.callbacks.DialogClickListener(this, 1));
		optionFour.setOnClickListener(new OkClickListener(this, 0));

		generateButton.setOnClickListener(new UploadClickListener(this, 0));
		view.findViewById(R.id.close).setOnClickListener(new DialogClickListener(this, 0));
		// UploadCallback makes this text visible after a successful result; tapping it saves the
		// preview and closes the dialog.
		view.findViewById(R.id.status).setOnClickListener(new ConfirmClickListener(this, 0));
		saveButton.setOnClickListener(new CancelClickListener(this, 0));

	}

	/**
	 * Receives the constructor's style and the absolute path of the saved PNG.
	 */
	public interface OnResultListener {
		void output(int style, String oriPath);
	}

	// Writes the bitmap to a PNG in the cache dir off the main thread, showing a progress dialog meanwhile
	public static class SaveBitmapTask extends AsyncTask {
		public OnSaveListener listener;
		public Activity context;
		public Bitmap bitmap;
		public ProgressDialog progressDialog;

		/**
		 * Shows a blocking progress dialog and starts the task at once, so the task must be built
		 * on the main thread and its listener set right after.
		 */
		public SaveBitmapTask(Activity activity, Bitmap bitmap) {
			this.context = activity;
			this.bitmap = bitmap;
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			execute();
		}

		@Override
		public Object doInBackground(Object[] objects) {
			String root = context.getCacheDir().getAbsolutePath();
			// Files are named by the time in milliseconds, so two saves in the same millisecond
			// share one file.
			String fileName = System.currentTimeMillis() + ".png";
			File file = null;
			try {
				file = new File(root, fileName);
				if (!file.exists()) {
					file.createNewFile();
				}

				try (FileOutputStream out = new FileOutputStream(file)) {
					// PNG is lossless, so the quality value 70 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
					out.flush();
				}


			} catch (Exception e) {
				// Errors are printed and swallowed, and the File built before the failure is still
				// returned, so the listener gets a path even if the write failed.
				e.printStackTrace();

			}
			return file;
		}

		@Override
		public void onPostExecute(Object object) {
			File file = (File) object;
			super.onPostExecute(file);
			progressDialog.dismiss();
			// listener must be non-null by this point; the progress dialog closes before it runs.
			listener.onFileSaved(file);
		}

		public interface OnSaveListener {
			void onFileSaved(File oriPath);
		}
	}
}
