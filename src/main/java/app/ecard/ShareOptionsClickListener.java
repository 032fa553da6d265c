/*
 * Opens a RateDialog as a four-way menu for one creation's invitation pages and acts on the star
 * count picked. On API level 30 and up, each choice loads the creation's templates into the
 * fragment's shared templates field, recreates an empty folder under Downloads/Invitation Design,
 * then copies the pages there as PNGs (1), builds a PDF (2), copies and shares the PNGs (3), or
 * builds and shares the PDF (4). On Android 10 and below a choice-specific pendingAction is set
 * and storage permission is requested instead. Exceptions end in a toast, and each of the four
 * choices dismisses the dialog.
 */
package app.ecard;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dialogs.RateDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_DatabaseHandler_TT;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.Tatparaya_TemplateInfo_TT;

import java.io.File;
import java.util.ArrayList;

public class ShareOptionsClickListener implements View.OnClickListener {

    public final CreationsFragment.EcardAdapter host;
    /**
     * position indexes fragment.creations and is fixed when the listener is built, so that list
     * must still hold this creation at that index when a choice is made.
     */
    public final int position;

    public ShareOptionsClickListener(CreationsFragment.EcardAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Declared final because the anonymous RateCallback below refers to it to dismiss the
        // dialog.
        final RateDialog questionaireDialog = new RateDialog(host.fragment.getActivity());
        questionaireDialog.listener = new RateDialog.RateCallback() {
            @Override
            public void onRateSelected(int starCount) {
                // Only star counts 1 to 4 are handled; any other value matches no case, so nothing
                // runs and the dialog is not dismissed here.
                switch (starCount) {
                    case 1:
                        try {
                            // SDK_INT above Q means API level 30 or later; only there is the work
                            // done right away, otherwise storage permission is requested.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                // The handler is obtained from the application context and closed
                                // as soon as the list is read; the result replaces whatever the
                                // fragment's templates field held.
                                Tatparaya_DatabaseHandler_TT dbHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(host.fragment.getActivity().getApplicationContext());
                                host.fragment.templates = dbHandler.getTemplateListcreatidvice("USER", host.fragment.creations.get(position).getUserVideoReqID(), true);
                                dbHandler.close();
                                long timeStamp = System.currentTimeMillis();
                                // The folder is named by the request id, so for id 42 the images
                                // go to Downloads/Invitation Design/42; the PDF choices use PDF42
                                // and so never touch this folder.
                                String projectName = "" + host.fragment.creations.get(position).getUserVideoReqID();
                                final String actualLocation = Environment.getExternalStorageDirectory().toString();
                                final File imageSrcFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Invitation Design" + "/" + projectName);
                                // An existing folder is deleted with its contents and made again,
                                // so files from an earlier export of the same creation are removed
                                // and numbering starts fresh.
                                if (imageSrcFolder.exists()) {
                                    host.fragment.deleteRecursively(imageSrcFolder);
                                    imageSrcFolder.mkdirs();
                                } else {
                                    imageSrcFolder.mkdirs();
                                }

                                ArrayList<String> images = new ArrayList<>();
                                // With no templates nothing is written or announced, though the
                                // folder has already been recreated and the dialog still closes.
                                if (host.fragment.templates != null && host.fragment.templates.size() > 0) {
                                    int temp = 1;
                                    for (Tatparaya_TemplateInfo_TT template : host.fragment.templates) {
                                        // A PaymentStatusID of 1 copies the file at TEMP_PATH; any
                                        // other status copies the file at THUMB_URI.
                                        if (host.fragment.creations.get(position).getPaymentStatusID() == 1) {
                                            // temp numbers the copies in template order, so three
                                            // templates give Invitation1.png, Invitation2.png and
                                            // Invitation3.png.
                                            String fileName = "Invitation" + temp + ".png";
                                            String path = imageSrcFolder.getPath() + File.separator + fileName;
                                            host.fragment.copyFile(new File(template.getTEMP_PATH()), new File(path));
                                            temp = temp + 1;
                                        } else {
                                            String fileName = "Invitation" + temp + ".png";
                                            String path = imageSrcFolder.getPath() + File.separator + fileName;
                                            host.fragment.copyFile(new File(template.getTHUMB_URI()), new File(path));
                                            temp = temp + 1;
                                        }
                                    }

                                    Context context = host.fragment.getContext();
                                    // The content URI uses the authority package name plus
                                    // ".provider"; getUriForFile throws IllegalArgumentException
                                    // if the provider does not cover this path, which lands in the
                                    // catch below.
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileProvider.getUriForFile(host.fragment.getContext(), host.fragment.getContext().getPackageName() + ".provider", imageSrcFolder)));

                                    Toast.makeText(host.fragment.getContext(), "Image Saved in " + imageSrcFolder + " Location", Toast.LENGTH_LONG).show();
                                    // The folder path is also handed to MediaScannerConnection
                                    // with no MIME types; the completion callback only logs the
                                    // scanned path and URI.
                                    MediaScannerConnection.scanFile(host.fragment.getContext(), new String[]{imageSrcFolder.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.i("ExternalStorage", "Scanned " + path + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        }
                                    });
                                }
                            } else {
                                // On API level 29 and below, pendingAction 2 is recorded and
                                // permission is requested with the HD video path and position
                                // instead of saving now.
                                host.fragment.pendingAction = 2;
                                host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
                            }
                        } catch (Exception e) {
                            // Any exception in the branch above ends here with a toast, and the
                            // dialog is still dismissed below.
                            Toast.makeText(host.fragment.getContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                        }

                        // Dismissal sits after the try so it runs whether the save succeeded,
                        // failed or wrote nothing.
                        questionaireDialog.dismiss();
                        break;
                    case 2:
                        try {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                Tatparaya_DatabaseHandler_TT dbHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(host.fragment.getActivity().getApplicationContext());
                                host.fragment.templates = dbHandler.getTemplateListcreatidvice("USER", host.fragment.creations.get(position).getUserVideoReqID(), true);
                                dbHandler.close();
                                long timeStamp = System.currentTimeMillis();
                                // Same folder rule as choice 1 but with a PDF prefix, for example
                                // Downloads/Invitation Design/PDF42 for id 42.
                                String projectName = "PDF" + host.fragment.creations.get(position).getUserVideoReqID();
                                final String actualLocation = Environment.getExternalStorageDirectory().toString();
                                File imageSrcFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Invitation Design" + "/" + projectName);
                                if (imageSrcFolder.exists()) {
                                    host.fragment.deleteRecursively(imageSrcFolder);
                                    imageSrcFolder.mkdirs();
                                } else {
                                    imageSrcFolder.mkdirs();
                                }

                                ArrayList<String> images = new ArrayList<>();
                                if (host.fragment.templates != null && host.fragment.templates.size() > 0) {
                                    // Unlike choice 1, nothing is copied: the source paths
                                    // themselves, TEMP_PATH when PaymentStatusID is 1 and
                                    // THUMB_URI otherwise, go to createPdf.
                                    for (Tatparaya_TemplateInfo_TT template : host.fragment.templates) {
                                        if (host.fragment.creations.get(position).getPaymentStatusID() == 1) {
                                            images.add(template.getTEMP_PATH());
                                        } else {
                                            images.add(template.getTHUMB_URI());
                                        }
                                    }
                                    // createPdf writes into the fresh folder and returns the file,
                                    // which is then scanned as application/pdf so the media store
                                    // indexes it.
                                    File newFile = host.fragment.createPdf(images, imageSrcFolder);
                                    Uri contentUri1 = FileProvider.getUriForFile(host.fragment.getContext(), host.fragment.getContext().getPackageName() + ".provider", newFile);
                                    Toast.makeText(host.fragment.getContext(), "PDF Saved in " + imageSrcFolder + " Location", Toast.LENGTH_LONG).show();
                                    MediaScannerConnection.scanFile(host.fragment.getContext(), new String[]{newFile.getAbsolutePath()}, new String[]{"application/pdf"}, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.i("MediaScan", "Scanned " + path + ":");
                                            Log.i("MediaScan", "-> uri=" + uri);
                                        }
                                    });
                                }
                            } else {
                                // Older versions record pendingAction 11, the same value
                                // ExportPdfClickListener sets.
                                host.fragment.pendingAction = 11;
                                host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
                            }
                        } catch (Exception e) {
                            // Failures in this case are logged and the user is told the PDF was not saved.
                            e.printStackTrace();
                            Toast.makeText(host.fragment.getContext(), "Unable to save PDF", Toast.LENGTH_LONG).show();
                        }
                        questionaireDialog.dismiss();
                        break;
                    case 3:
                        try {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                Tatparaya_DatabaseHandler_TT dbHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(host.fragment.getActivity().getApplicationContext());
                                host.fragment.templates = dbHandler.getTemplateListcreatidvice("USER", host.fragment.creations.get(position).getUserVideoReqID(), true);
                                dbHandler.close();
                                long timeStamp = System.currentTimeMillis();
                                String projectName = "" + host.fragment.creations.get(position).getUserVideoReqID();
                                final String actualLocation = Environment.getExternalStorageDirectory().toString();
                                File imageSrcFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Invitation Design" + "/" + projectName);
                                if (imageSrcFolder.exists()) {
                                    host.fragment.deleteRecursively(imageSrcFolder);
                                    imageSrcFolder.mkdirs();
                                } else {
                                    imageSrcFolder.mkdirs();
                                }

                                ArrayList<String> images = new ArrayList<>();
                                if (host.fragment.templates != null && host.fragment.templates.size() > 0) {
                                    // Copies the pages exactly as choice 1 does, and also keeps
                                    // each destination path so the copies, not the sources, are
                                    // shared.
                                    int temp = 1;
                                    for (Tatparaya_TemplateInfo_TT template : host.fragment.templates) {
                                        if (host.fragment.creations.get(position).getPaymentStatusID() == 1) {
                                            String fileName = "Invitation" + temp + ".png";
                                            String path = imageSrcFolder.getPath() + File.separator + fileName;
                                            host.fragment.copyFile(new File(template.getTEMP_PATH()), new File(path));
                                            temp = temp + 1;
                                            images.add(path);
                                        } else {
                                            String fileName = "Invitation" + temp + ".png";
                                            String path = imageSrcFolder.getPath() + File.separator + fileName;
                                            host.fragment.copyFile(new File(template.getTHUMB_URI()), new File(path));
                                            temp = temp + 1;
                                            images.add(path);
                                        }
                                    }

                                    ArrayList<Uri> uris = new ArrayList<Uri>();
                                    for(String file : images) {
                                        File fileIn = new File(file);
                                        Uri u = FileProvider.getUriForFile(host.fragment.getContext(), host.fragment.getContext().getPackageName() + ".provider", fileIn);
                                        uris.add(u);
                                    }

                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                    intent.setType("image/*");
                                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the
                                    // URIs in EXTRA_STREAM; the chooser asks the user for a target
                                    // each time.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    host.fragment.startActivity(Intent.createChooser(intent, "Share images to.."));
                                }
                            } else {
                                // Older versions record pendingAction 3, the value
                                // ShareVideoClickListener and DownloadVideoClickListener also use.
                                host.fragment.pendingAction = 3;
                                host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(host.fragment.getContext(), "Unable to share images", Toast.LENGTH_LONG).show();
                        }

                        // Also reached after an exception; errors in this case are logged and
                        // shown to the user as a toast.
                        questionaireDialog.dismiss();
                        break;
                    case 4:
                        try {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                Tatparaya_DatabaseHandler_TT dbHandler = Tatparaya_DatabaseHandler_TT.getDbHandler(host.fragment.getActivity().getApplicationContext());
                                host.fragment.templates = dbHandler.getTemplateListcreatidvice("USER", host.fragment.creations.get(position).getUserVideoReqID(), true);
                                dbHandler.close();
                                long timeStamp = System.currentTimeMillis();
                                // Builds the PDF in the same PDF-prefixed folder as choice 2,
                                // removing any earlier one for this creation first.
                                String projectName = "PDF" + host.fragment.creations.get(position).getUserVideoReqID();
                                final String actualLocation = Environment.getExternalStorageDirectory().toString();
                                File imageSrcFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Invitation Design" + "/" + projectName);
                                if (imageSrcFolder.exists()) {
                                    host.fragment.deleteRecursively(imageSrcFolder);
                                    imageSrcFolder.mkdirs();
                                } else {
                                    imageSrcFolder.mkdirs();
                                }

                                ArrayList<String> images = new ArrayList<>();
                                if (host.fragment.templates != null && host.fragment.templates.size() > 0) {
                                    for (Tatparaya_TemplateInfo_TT template : host.fragment.templates) {
                                        if (host.fragment.creations.get(position).getPaymentStatusID() == 1) {
                                            images.add(template.getTEMP_PATH());
                                        } else {
                                            images.add(template.getTHUMB_URI());
                                        }
                                    }
                                    File newFile = host.fragment.createPdf(images, imageSrcFolder);
                                    Uri contentUri1 = FileProvider.getUriForFile(host.fragment.getContext(), host.fragment.getContext().getPackageName() + ".provider", newFile);
                                    // The PDF goes out as a single content URI in EXTRA_STREAM,
                                    // with read permission granted to whichever app the user
                                    // picks.
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("application/pdf");
                                    share.putExtra(Intent.EXTRA_STREAM, contentUri1);
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    host.fragment.startActivity(Intent.createChooser(share, "Share PDF using"));
                                }
                            } else {
                                // Older versions record pendingAction 10, matching
                                // ViewPdfClickListener.
                                host.fragment.pendingAction = 10;
                                host.fragment.requestStoragePermissions(host.fragment.creations.get(position).getHDVideoPath(), position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(host.fragment.getContext(), "Unable to share PDF", Toast.LENGTH_LONG).show();
                        }

                        // As in case 3, exceptions here are reported with a toast and the dialog still closes.
                        questionaireDialog.dismiss();
                        break;
                }
            }
        };
        // setLayout follows show(); it makes the dialog span the screen width while its height
        // wraps its content.
        questionaireDialog.show();
        questionaireDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
