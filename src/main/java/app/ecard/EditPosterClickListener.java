/*
 * Opens the poster editor for one photoshoot creation. A click queues a download of the creation's
 * HDVideoPath file into the PosterResorcestest folder through Tatparaya_ImageDownloadManager_TT.
 * The success callback unzips that file into a folder named after it without its extension, then
 * starts Tatparaya_CreatePosterActivity_TT with the remote URL and the local file path. An
 * exception while queuing shows a prompt to create a new card instead.
 */
package app.ecard;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.garvotec.AppState;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_CreatePosterActivity_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_ImageDownloadManager_TT;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class EditPosterClickListener implements View.OnClickListener {

    /**
     * The adapter is kept only for its fragment, whose creations and filePaths fields this
     * listener reads and overwrites.
     */
    public final CreationsFragment.PhotoshootAdapter holder;
    public final int position;

    public EditPosterClickListener(CreationsFragment.PhotoshootAdapter photoshootAdapter, int position) {
        this.holder = photoshootAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        try {
            String imgUrl = holder.fragment.creations.get(position).getHDVideoPath();
            // The file name is the text after the last slash, so .../files/card12.zip gives
            // card12.zip. With no slash, lastIndexOf gives -1 and the whole URL is used.
            final String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
            // The fragment's filePaths is replaced with a one-item list, so the queued task
            // carries only this URL.
            holder.fragment.filePaths = new ArrayList<String>();
            holder.fragment.filePaths.add(imgUrl);
            String folderPath = AppState.ecardDataDirectory + "/PosterResorcestest/";
            final String profilePath = AppState.ecardDataDirectory + "/PosterResorcestest/" + fileName;
            final File fileDir = new File(profilePath);
            // A copy left from an earlier download is deleted, so the new download writes a fresh
            // file.
            if (fileDir.exists()) {
                fileDir.delete();
            }
            Tatparaya_ImageDownloadManager_TT.getInstance(holder.fragment.getContext()).addTask(new Tatparaya_ImageDownloadManager_TT.ImageDownloadTask(this, Tatparaya_ImageDownloadManager_TT.Task.DOWNLOAD, holder.fragment.filePaths, folderPath, new Tatparaya_ImageDownloadManager_TT.Callback() {
                @Override
                public void onFailure(Tatparaya_ImageDownloadManager_TT.ImageSaveFailureReason failureReason) {
                    // Failure is only logged and the user sees no message.
                    android.util.Log.d("Tatparaya_ImageDownloadManager_TT", "Image save fail news " + failureReason);
                    try {
                        Objects.requireNonNull(holder.fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(final Tatparaya_ImageDownloadManager_TT.ImageDownloadTask task, ArrayList<String> fileUris) {
                    // The name is rebuilt from the task's first URL, which gives the same name the
                    // click computed.
                    final String imgName = task.urls.get(0).substring(task.urls.get(0).lastIndexOf("/") + 1);
                    final String profilePath = task.folderPath + imgName;
                    Log.d("Tatparaya_ImageDownloadManager_TT", "Image save success news ");
                    // Unzipping and navigation run on the UI thread; they are skipped if the
                    // screen is gone when the download ends.
                    final Activity activity = holder.fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The replaceAll drops every dot-and-word run, so card12.zip gives
                                // card12 and a.b.zip gives a. An unzip error is only printed, and
                                // the checks below decide whether to go on.
                                CreationsFragment.unzip(new File(task.folderPath + imgName), new File(task.folderPath + imgName.replaceAll("\\.\\w+", "")));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            File zipDirect = new File(task.folderPath, imgName.replaceAll("\\.\\w+", ""));
                            if (!zipDirect.isDirectory()) {
                                Log.d("not exist", "not exist");
                            } else if (zipDirect.length() == 0) {
                                Log.d("File Empty", "File does not have any content");
                            } else {
                                // The editor gets a fixed 3:4 single-page layout flagged as coming
                                // from a photoshoot. It also gets the remote URL, and the local
                                // downloaded file's path as "profile".
                                Intent intent = new Intent(holder.fragment.getActivity(), Tatparaya_CreatePosterActivity_TT.class);
                                intent.putExtra("ratio", "3:4");
                                intent.putExtra("pos_id", "1");
                                intent.putExtra("loadUserFrame", true);
                                intent.putExtra("ismlutipage", false);
                                intent.putExtra("isfromphotoshoot", true);
                                intent.putExtra("imgurl", imgUrl);
                                intent.putExtra("profile", profilePath);
                                intent.putExtra("hex", "");
                                holder.fragment.startActivity(intent);
                            }
                        }
                    });
                }
            }));
        } catch (Exception e) {
            Toast.makeText(holder.fragment.getContext(), "Please Create New Card", Toast.LENGTH_LONG).show();
        }
    }
}
