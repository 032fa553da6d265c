/*
 * Saves one photoshoot creation as an image in Downloads/Invitation Design. A click queues a
 * download of the creation's HDVideoPath into PosterResorcestest. The success callback decodes the
 * file, stamps a logo on it when the payment status isn't 1, and writes the result back as PNG
 * over the downloaded file. It then copies that file into a freshly emptied folder named after the
 * TemplateFileID and asks the media scanner to index the folder.
 */
package app.ecard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class SaveImageClickListener implements View.OnClickListener {

    public final CreationsFragment.PhotoshootAdapter holder;
    public final int position;

    public SaveImageClickListener(CreationsFragment.PhotoshootAdapter photoshootAdapter, int position) {
        holder = photoshootAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Hidden again when the copy in onSuccess ends or the download fails.
        holder.fragment.progressBar.setVisibility(View.VISIBLE);
        // This reads the row from the adapter's own creations list, not from the fragment's.
        String imgUrl = holder.creations.get(position).getHDVideoPath();
        final String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        final ArrayList<String> filePaths = new ArrayList<String>();
        filePaths.add(imgUrl);
        String folderPath = AppState.ecardDataDirectory + "/PosterResorcestest/";
        final String profilePath = AppState.ecardDataDirectory + "/PosterResorcestest/" + fileName;
        final File fileDir = new File(profilePath);
        // A copy left from an earlier download is deleted, so decoding below works on the new
        // file.
        if (fileDir.exists()) {
            fileDir.delete();
        }
        Tatparaya_ImageDownloadManager_TT.getInstance(holder.fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, filePaths, folderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
            @Override
            public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason failureReason) {
                android.util.Log.d("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + failureReason);
                holder.fragment.progressBar.setVisibility(View.GONE);
                // The failure reason is only logged. The user gets a generic retry message.
                Toast.makeText(holder.fragment.getContext(), "Something went wrong Please try again", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> fileUris) {
                // The name is rebuilt from the task's first URL, which matches the file the
                // download wrote.
                final String imgName = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                FileOutputStream fos = null;
                Bitmap result;
                try {
                    String profilePath = task.folderPath + imgName;
                    Bitmap mainImage = BitmapFactory.decodeFile(profilePath);
                    Bitmap logo = BitmapFactory.decodeResource(holder.fragment.getResources(),
                            R.drawable.watermark);
                    // Status 1 keeps the decoded image as it is, but it is still re-encoded as PNG
                    // below.
                    if (holder.creations.get(position).getPaymentStatusID() == 1) {
                        result = mainImage;
                    } else {
                        // unpaid creations get the logo drawn in the bottom-left corner
                        Objects.requireNonNull(holder.fragment);
                        int width = mainImage.getWidth();
                        int height = mainImage.getHeight();
                        // The logo is scaled to 100x100 and drawn 20 px from the left and bottom
                        // edges. On a 1080x1440 image it covers x 20–120 and y 1320–1420.
                        Bitmap smallMarker = Bitmap.createScaledBitmap(logo, 100, 100, false);
                        // The new bitmap uses the source's config, so the stamped copy keeps the
                        // same pixel format.
                        result = Bitmap.createBitmap(width, height, mainImage.getConfig());
                        Canvas canvas = new Canvas(result);
                        canvas.drawBitmap(mainImage, 0f, 0f, null);
                        canvas.drawBitmap(smallMarker, 20, height - smallMarker.getHeight() - 20, null);
                    }
                    // Writing over the downloaded file means the copy below picks up the stamped
                    // version. If decoding or writing throws, the trace is printed and the
                    // downloaded file is copied as it stands.
                    fos = new FileOutputStream(profilePath);
                    result.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long timeMilli2 = System.currentTimeMillis();
                // Unlike the creation exports, which use UserVideoReqID, this folder is named
                // after TemplateFileID. It is emptied before each save, so it holds only this
                // image.
                String date22 = "" + holder.creations.get(position).getTemplateFileID();
                Environment.getExternalStorageDirectory().toString();
                File file22 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "/Invitation Design/" + date22);
                if (file22.exists()) {
                    holder.fragment.deleteRecursively(file22);
                    file22.mkdirs();
                } else {
                    file22.mkdirs();
                }
                ArrayList<String> shareImage = new ArrayList<String>();
                Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news ");
                // The saved file keeps the downloaded name, for example card12.png.
                String pictureFile = file22.getPath() + File.separator + imgName;
                try {
                    holder.fragment.copyFile(new File(task.folderPath + imgName), new File(pictureFile));
                    // The scan broadcast and the scanFile call both target the folder, not the
                    // image file.
                    holder.fragment.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileProvider.getUriForFile(holder.fragment.getActivity(), holder.fragment.getActivity().getPackageName() + ".provider", new File(pictureFile).getParentFile())));
                    Toast.makeText(holder.fragment.getContext(), "Image Saved in " + new File(pictureFile).getParent() + " Location", Toast.LENGTH_LONG).show();
                    MediaScannerConnection.scanFile(holder.fragment.getContext(),
                            new String[]{new File(pictureFile).getParent()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("ExternalStorage", "Scanned " + path + ":");
                                    Log.i("ExternalStorage", "-> uri=" + uri);
                                }
                            });
                    holder.fragment.progressBar.setVisibility(View.GONE);
                } catch (IOException e) {
                    // A failed copy hides the progress bar but tells the user nothing.
                    holder.fragment.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }
        }));
    }


}
