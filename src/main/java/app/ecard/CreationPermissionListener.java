/*
 * Reacts to the result of a Dexter multi-permission request made for one creation row. When every
 * permission is granted it runs the export named by the fragment's pendingAction field. When any
 * permission is permanently denied it asks the fragment to show its settings dialog. Each export
 * reads the creation's template pages from the database into the fragment's templates field,
 * rebuilds an empty folder under Downloads/Invitation Design, and then copies the page images
 * there, builds a PDF from them, or hands the result to a share chooser. pendingAction is read
 * only when the result arrives, so it must be set before the request completes.
 */
package app.ecard;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fragment whose fields every export reads and overwrites (templates, creations,
 * pendingAction) and the index of the row being exported.
 */
public class CreationPermissionListener implements MultiplePermissionsListener {

    public final CreationsFragment fragment;
    /**
     * Index into fragment.creations. Each step reads that list again, so the list must still hold
     * the same row at this index when the callback fires.
     */
    public final int position;

    public CreationPermissionListener(CreationsFragment creationsFragment, int position) {
        this.fragment = creationsFragment;

        this.position = position;
    }

    /**
     * The two checks are independent. A report with some permissions granted and none permanently
     * denied does nothing, so the user can tap again to be asked again. A permanently denied
     * permission is never granted, so at most one branch runs.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // check if all permissions are granted

        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Runs inside this callback call, so file copies and PDF building finish before
            // onPermissionsChecked returns.
            runPendingAction();
        }

        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // The settings dialog is the only route left to the user here, because no prompt is
            // shown again for a permanently denied permission.
            fragment.showSettingsDialog();

        }
    }

    /** The export that pendingAction names; DownloadTask runs it straight away from Android 11. */
    public void runPendingAction() {
        {
            // pending action: 2 saves the images, 11 saves a PDF, 3 shares the images, 10 shares a PDF
            if (fragment.pendingAction == 2) {
                // Fetches the creation's pages by UserVideoReqID with the "USER" argument and
                // stores them on the fragment, replacing whatever list it held. The handler is
                // closed straight after the read, since nothing below queries it again.
                Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(fragment.getActivity().getApplicationContext());
                fragment.templates = db.getTemplateListcreatidvice("USER",fragment.creations.get(position).getUserVideoReqID(),true);
                db.close();
                long timeMilli2 = System.currentTimeMillis();
                // The folder is named after the request ID alone, so the two image actions (2 and
                // 3) write to the same folder for a creation. For example, ID 57 gives
                // Downloads/Invitation Design/57, while the PDF actions use a prefix and give
                // PDF57.
                String date22 = "" + fragment.creations.get(position).getUserVideoReqID();
                Environment.getExternalStorageDirectory().toString();
                File file22 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "/Invitation Design/" + date22);
                 // Any earlier export for the same creation is deleted first, so the folder holds
                 // only this run's files and page numbers from an older, longer export can't
                 // linger.
                 if (file22.exists()) {
                     fragment.deleteRecursively(file22);
                     file22.mkdirs();
                 } else {
                     file22.mkdirs();
                 }
                ArrayList<String> shareImage = new ArrayList<String>();
                // A null or empty template list skips everything below, including the toast, so
                // the user gets no message and the new folder stays empty.
                if (fragment.templates != null && fragment.templates.size() > 0) {
                    // i counts pages from 1 in template order, giving Invitation1.png,
                    // Invitation2.png and so on.
                    int i = 0;
                    for (Tatparaya_TemplateInfo_TT item : fragment.templates) {
                        i++;
                        // Payment status 1 copies the TEMP_PATH image. Any other status copies the
                        // file named by THUMB_URI, which is used here as a local path.
                        if (fragment.creations.get(position).getPaymentStatusID() == 1) {
                            String imgName = "Invitation" + i + ".png";
                            String pictureFile = file22.getPath() + File.separator + imgName;
                            try {
                                // A failed copy skips that page and the loop goes on; the
                                // toast below reports it.
                                fragment.copyFile(new File(item.getTEMP_PATH()), new File(pictureFile));
                                shareImage.add(pictureFile);
                            } catch (IOException e) {
                            }
                        } else {
                            String imgName = "Invitation" + i + ".png";
                            String pictureFile = file22.getPath() + File.separator + imgName;
                            try {
                                fragment.copyFile(new File(item.getTHUMB_URI()), new File(pictureFile));
                                shareImage.add(pictureFile);
                            } catch (IOException e) {
                            }

                        }
                    }

                    // The content URI comes from the app's "<package>.provider" FileProvider
                    // authority. getUriForFile throws IllegalArgumentException if the folder lies
                    // outside the paths that provider declares.
                    Uri fileee = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", file22);
                    fragment.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileee));
                    // Comparing counts shows whether any copy failed. With 3 templates and 2
                    // successful copies, the partial message is shown.
                    if (shareImage.size() < fragment.templates.size()) {
                        Toast.makeText(fragment.getContext(), "Some images could not be saved in " + file22 + " Location", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(fragment.getContext(), "Image Saved in " + file22 + " Location", Toast.LENGTH_LONG).show();
                    }
                    // Each saved image is also scanned directly. The result is only logged.
                    MediaScannerConnection.scanFile(fragment.getContext(),
                            shareImage.toArray(new String[0]), null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("ExternalStorage", "Scanned " + path + ":");
                                    Log.i("ExternalStorage", "-> uri=" + uri);
                                }
                            });
                }

            } else if (fragment.pendingAction == 11) {
                Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(fragment.getActivity().getApplicationContext());
                fragment.templates = db.getTemplateListcreatidvice("USER",fragment.creations.get(position).getUserVideoReqID(),true);
                db.close();
                long timeMilli2 = System.currentTimeMillis();
                // Unlike the image actions, the PDF actions copy nothing. They only collect source
                // paths, and createPdf writes its output into the fresh folder.
                String date22 = "PDF" + fragment.creations.get(position).getUserVideoReqID();
                Environment.getExternalStorageDirectory().toString();
                File file22 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS),"/Invitation Design/"+ date22);
                 if (file22.exists()) {
                     fragment.deleteRecursively(file22);
                     file22.mkdirs();
                 } else {
                     file22.mkdirs();
                 }

                ArrayList<String> pdfImages = new ArrayList<String>();
                if (fragment.templates != null && fragment.templates.size() > 0) {
                    // Each page's source follows the same payment-status rule as the image copy:
                    // TEMP_PATH for status 1, THUMB_URI otherwise.
                    for (Tatparaya_TemplateInfo_TT item : fragment.templates) {
                        if (fragment.creations.get(position).getPaymentStatusID() == 1) {
                            pdfImages.add(item.getTEMP_PATH());
                        } else {
                            pdfImages.add(item.getTHUMB_URI());
                        }
                    }
                    // createPdf receives the page paths and the target folder and returns the
                    // written file. If it returns null, the method ends before any toast or scan.
                    File pdfFile = fragment.createPdf(pdfImages, file22);
                    if (pdfFile == null) return;
                    Uri uritoShare = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", pdfFile);
                    Toast.makeText(fragment.getContext(), "PDF Saved in " + file22 + " Location", Toast.LENGTH_LONG).show();
                    String[] filePaths = new String[]{pdfFile.getAbsolutePath()};
                    String[] mimeTypes = new String[]{"application/pdf"};

                    // Only the PDF itself is scanned, with its MIME type given explicitly so it is
                    // indexed as a document.
                    MediaScannerConnection.scanFile(fragment.getContext(), filePaths, mimeTypes,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("MediaScan", "Scanned " + path + ":");
                                    Log.i("MediaScan", "-> uri=" + uri);
                                }
                            });
                }
            } else if (fragment.pendingAction == 3) {
                // Fetch, folder rebuild and page copying work as in action 2. The difference is
                // that the copies are sent to a chooser rather than announced with a toast and
                // scanned.
                Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(fragment.getActivity().getApplicationContext());
                fragment.templates = db.getTemplateListcreatidvice("USER",fragment.creations.get(position).getUserVideoReqID(),true);
                db.close();
                long timeMilli2 = System.currentTimeMillis();
                String date22 ="" + fragment.creations.get(position).getUserVideoReqID();
                Environment.getExternalStorageDirectory().toString();
                File file22 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS),"/Invitation Design/"+ date22);
                if (file22.exists()) {
                    fragment.deleteRecursively(file22);
                    file22.mkdirs();
                } else {
                    file22.mkdirs();
                }
                ArrayList<String> shareImage = new ArrayList<String>();
                if (fragment.templates != null && fragment.templates.size() > 0) {
                    int i = 0;
                    for (Tatparaya_TemplateInfo_TT item : fragment.templates) {
                        i++;

                        if(fragment.creations.get(position).getPaymentStatusID() == 1) {
                            String imgName = "Invitation" + i + ".png";
                            String pictureFile = file22.getPath() + File.separator + imgName;
                            try {
                                fragment.copyFile(new File(item.getTEMP_PATH()), new File(pictureFile));
                                // The path is added only when the copy succeeded.
                                shareImage.add(pictureFile);
                            } catch (IOException e) {
                            }
                        }else{
                            String imgName = "Invitation" + i + ".png";
                            String pictureFile = file22.getPath() + File.separator + imgName;
                            try {
                                fragment.copyFile(new File(item.getTHUMB_URI()), new File(pictureFile));
                                shareImage.add(pictureFile);
                            } catch (IOException e) {
                            }
                        }
                    }
                    // Only images that were copied successfully are wrapped as FileProvider
                    // content URIs, so a failed page is left out of the share.
                    ArrayList<Parcelable> imgsToWhatsapp = new ArrayList<Parcelable>();
                    for (String img : shareImage) {
                        File w = new File(img);
                        Uri u = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", w);
                        imgsToWhatsapp.add(u);
                    }
                    // ACTION_SEND_MULTIPLE with a list in EXTRA_STREAM lets the chosen app receive
                    // every page at once, typed as any image.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imgsToWhatsapp);
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app
                    // The chooser opens even when every copy failed, and then carries an empty
                    // list.
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share images to.."));
                }
            } else if (fragment.pendingAction == 10) {
                // Builds the PDF the same way as action 11. The file is sent through a single-item
                // ACTION_SEND chooser instead of being announced with a toast and scanned.
                Tatparaya_DatabaseHandler_TT db = Tatparaya_DatabaseHandler_TT.getDbHandler(fragment.getActivity().getApplicationContext());
                fragment.templates = db.getTemplateListcreatidvice("USER",fragment.creations.get(position).getUserVideoReqID(),true);
                db.close();
                long timeMilli2 = System.currentTimeMillis();
                String date22 = "PDF" + fragment.creations.get(position).getUserVideoReqID();
                Environment.getExternalStorageDirectory().toString();
                File file22 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS),"/Invitation Design/"+ date22);
                 if (file22.exists()) {
                     fragment.deleteRecursively(file22);
                     file22.mkdirs();
                 } else {
                     file22.mkdirs();
                 }
                ArrayList<String> pdfImages = new ArrayList<String>();
                if (fragment.templates != null && fragment.templates.size() > 0) {
                    for (Tatparaya_TemplateInfo_TT item : fragment.templates) {
                        if(fragment.creations.get(position).getPaymentStatusID() == 1) {
                            pdfImages.add(item.getTEMP_PATH());
                        }else{
                            pdfImages.add(item.getTHUMB_URI());
                        }
                    }
                    File pdfFile = fragment.createPdf(pdfImages, file22);
                    // A null result from createPdf ends the method with no chooser and no message.
                    if (pdfFile == null) return;
                    Uri uritoShare = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", pdfFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uritoShare);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share PDF using"));
                }
            }
        }
    }



    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request without showing any rationale, so the system prompt appears at
        // once.
        permissionToken.continuePermissionRequest();
    }
}
