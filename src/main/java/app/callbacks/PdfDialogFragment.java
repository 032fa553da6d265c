/*
 * Full-screen dialog that shows a shared link in a WebView with three buttons whose roles depend
 * on a numeric mode, and that can save or share the linked PDF. newInstance shows the dialog and
 * then fills static fields (link, title, mode, context), which onCreateView and onViewCreated read
 * once the show transaction runs. Saving goes through downloadPdf. It queues the file on a Fetch
 * instance built in onCreateView, blocks touches on the host activity, and drives a circular
 * progress bar from a FetchListener until completion or error. Blob links go through PdfJsBridge
 * instead: a generated script reads the blob inside the page and passes it back as base64, and the
 * bridge writes it to the Downloads folder and posts a notification. onDestroyView closes Fetch
 * and lifts the touch block.
 */
package app.callbacks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.FenroVel.EViteMaker.R;
import com.karumi.dexter.Dexter;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ornach.nobobutton.NoboButton;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import org.jetbrains.annotations.NotNull;

import es.dmoral.toasty.Toasty;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import resources.DrawableLoader;
import app.garvotec.AppState;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PdfDialogFragment extends DialogFragment {
    public WebView webView;
    public Toolbar toolbar;
    public NoboButton firstButton, secondButton,thirdButton;
    public TextView titleView;
    /**
     * These are static, so only one link, title, mode and context are held at a time, and a second
     * newInstance call overwrites them for any dialog still open.
     */
    public static String shareUrl = "";
    /**
     * Selects the button set: 1 is copy, share and save PDF; 2 and 3 are replay, copy and share; 5
     * is replay only. Any other value leaves the buttons as inflated.
     */
    public static int mode;
    public static Context appContext;
    public CircularProgressBar progressBar;
    public Fetch fetch;
    public static String title;
    /**
     * Read by onRequestPermissionsResult. The empty default does not start with "blob", so it
     * produces the script that only logs to the console.
     */
    public static  String blobUrl ="";
    /**
     * onViewCreated appends the raw link to this prefix, without encoding, for links ending in
     * .pdf.
     */
    public String viewerUrlPrefix = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
    /**
     * Holds the listener from the latest downloadPdf call. onCompleted removes whatever this field
     * refers to at the time it fires.
     */
    public FetchListener fetchListener;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructed the
     * fragment. onProgress uses it to move progress-bar updates onto that thread.
     */
    public Handler handler = new Handler();



    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen app theme before the dialog is created. onStart then stretches
        // the window to match its parent.
        setStyle(STYLE_NORMAL, R.style.AppTheme);

    }

    /**
     * Puts value on the clipboard as plain text and shows a long info toast. The toast is built
     * from the static appContext set in newInstance, not from the context argument.
     */
    public static void copyLinkToClipboard(PdfDialogFragment classObject, Context context,String value)
    {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text",value);
        clipboard.setPrimaryClip(clip);
        Toasty.custom(appContext, "Link Copied", AppCompatResources.getDrawable(appContext,es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(appContext, es.dmoral.toasty.R.color.infoColor), ContextCompat.getColor(appContext, es.dmoral.toasty.R.color.defaultTextColor), Toast.LENGTH_LONG, true, true).show();
    }
    /**
     * Asks for read and write external storage through Dexter on the calling thread. The result
     * goes to a PermissionsListener built with this fragment and option, and errors go to
     * DrawableLoader. The buttons only take this path on API 29 and below.
     */
    public static void requestStoragePermissions(PdfDialogFragment classObject,int option,int mode)
    {
        Dexter.withActivity(classObject.getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionsListener(classObject,option))
                .withErrorListener(new DrawableLoader(classObject))
                .onSameThread()
                .check();
    }
    /**
     * Shows the dialog first and sets the statics afterwards. show() only commits a fragment
     * transaction, so the views are created later and read the new values.
     */
    public static PdfDialogFragment newInstance(FragmentManager fragmentManager, String url, Context context, String webtitle, int buttonsMode) {
        PdfDialogFragment fragment = new PdfDialogFragment();
        fragment.show(fragmentManager, "example_dialog");
        PdfDialogFragment.shareUrl = url;
        PdfDialogFragment.title = webtitle;
        PdfDialogFragment.mode = buttonsMode;
        PdfDialogFragment.appContext = context;
        return fragment;
    }

    @SuppressLint("NewApi")
    public void downloadPdf(final String url,final int mode) {
        try {
                Uri tempuri = Uri.parse(url);
                // The name comes from the content display name or the last path segment, e.g.
                // .../files/invite.pdf gives invite.pdf.
                String filename = getFileName(tempuri);
                final File newFile = new File(AppState.downloadDirectory);
                if (!newFile.exists()) {
                    // mkdir creates only the last level of downloadDirectory.
                    newFile.mkdir();
                }
                // Paths are built by plain concatenation, so downloadDirectory must end with a
                // separator for the file to land inside it. file_path below is the same string
                // computed a second time.
                File directory = new File(AppState.downloadDirectory + filename);
                String file_path = AppState.downloadDirectory + getFileName(tempuri);
                // Final copy, so the listener's onCompleted can reach the target file.
                final File finalDirectory = directory;

            if (directory.exists()) {
                if (mode==0)
                {
                    Toast.makeText(getContext(), "PDF alreday Saved", Toast.LENGTH_LONG).show();

                }
                else
                {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("application/pdf");
                    Uri screenshotUri = Uri.fromFile(finalDirectory);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.sharetext));
                    startActivity(Intent.createChooser(sharingIntent, "Share Your PDF!"));


                }
            } else {

                // Blocks all touches on the host activity while the download runs. onCompleted
                // and the error callbacks clear this flag and hide the progress bar.
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        // Resets the bar to zero for each new download; onProgress raises it from
                        // there.
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0f);

                        // Fetch writes straight to file_path. NetworkType.ALL allows any kind of
                        // connection.
                        Request request = new Request(url, file_path);
                        request.setPriority(Priority.HIGH);
                        request.setNetworkType(NetworkType.ALL);
                        // The success callback is empty and the error callback only restores the
                        // UI, so otherwise the UI is driven by fetchListener below.
                        fetch.enqueue(request, updatedRequest -> {
                            //Request was successfully enqueued for download.
                        }, error -> {
                            //An error occurred enqueuing the request.
                            progressBar.setVisibility(View.GONE);
                            getActivity().getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        });
                        // Each downloadPdf call builds a fresh listener and overwrites the field.
                        // Only completion, progress and error do any work; the other callbacks are
                        // empty. The callbacks do not compare the download with this request, so
                        // any download on this Fetch instance triggers them.
                        fetchListener = new FetchListener() {
                            @Override
                            public void onQueued(@NotNull Download download, boolean waitingOnNetwork) {

                            }

                            @Override
                            public void onWaitingNetwork(@NotNull Download download) {

                            }

                            @Override
                            public void onCompleted(@NotNull Download download) {
                                // This download is completed
                                progressBar.setVisibility(View.GONE);
                                // Lifts the touch block set before enqueue, before the save or
                                // share step runs.
                                getActivity().getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                if (mode==0) {
                                    Toast.makeText(getContext(), "PDF Saved in " + finalDirectory.getAbsolutePath() + " Location", Toast.LENGTH_LONG).show();
                                    // Saving: reports the absolute path and asks the media scanner
                                    // to index the file, with MediaScanListener2 receiving the
                                    // scan callback.
                                    MediaScannerConnection.scanFile(getContext(),
                                            new String[]{finalDirectory.getAbsolutePath()}, null,
                                            new MediaScanListener2(PdfDialogFragment.this));
                                }
                                else {
                                    // Same share intent as the branch for an existing file, now
                                    // built for the file just downloaded.
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("application/pdf");
                                    Uri screenshotUri = Uri.fromFile(finalDirectory);
                                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.sharetext));
                                    startActivity(Intent.createChooser(sharingIntent, "Share Your PDF!"));

                                }
                                // Detaches the listener held in the field, so later downloads on
                                // the same Fetch instance do not repeat the save or share step.
                                fetch.removeListener(fetchListener);
                            }

                            @Override
                            public void onAdded(@NotNull Download download) {
                            }

                            @Override
                            public void onProgress(@NotNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                                // Fetch reports progress as a percentage. It is captured in a
                                // final local so the posted Runnable can use it.
                                final int progress = download.getProgress();
                                // Posted through handler, so the bar animation runs on the thread
                                // the fragment was built on.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgressWithAnimation(progress);
                                    }
                                });
                            }

                            @Override
                            public void onStarted(@NotNull Download download, @NotNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {

                            }

                            @Override
                            public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
                                // Only the UI is restored: no message is shown and the listener
                                // stays attached.
                                progressBar.setVisibility(View.GONE);
                                getActivity().getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }

                            @Override
                            public void onRemoved(@NotNull Download download) {

                            }

                            @Override
                            public void onCancelled(@NotNull Download download) {

                            }

                            @Override
                            public void onDeleted(@NotNull Download download) {

                            }

                            @Override
                            public void onPaused(@NotNull Download download) {


                            }

                            @Override
                            public void onResumed(@NotNull Download download) {
                            }

                            @Override
                            public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int totalBlocks) {

                            }
                        };
                        // Registered after enqueue on the same Fetch instance. It stays attached
                        // until onCompleted removes it.
                        fetch.addListener(fetchListener);

                    }
        }
    catch (Exception e)
    {
        // Any exception from parsing the URI, naming the file or queueing the download is only
        // printed; the dialog shows no message.
        e.printStackTrace();
    }
    }

    /**
     * For content: URIs it prefers the provider's display name; otherwise it takes the text after
     * the last '/' of the path.
     */
    public String getFileName(Uri uri) {
        String result = null;

        // Only content: URIs are asked for a display name. Other schemes go straight to the path
        // fallback.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Reads the first row only. A cursor with no rows leaves result null,
                        // which falls through to the path.
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading the column
                    // throws.
                    cursor.close();
                }
            }

        }


        // Path fallback: /files/invite.pdf has its last '/' at index 6, so substring(7) gives
        // invite.pdf. A path with no '/' is returned whole.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.pdf_viewer_dialog, container, false);
        webView = view.findViewById(R.id.webview);
        titleView = view.findViewById(R.id.title);
        firstButton = view.findViewById(R.id.first_button);
        secondButton = view.findViewById(R.id.second_button);
        thirdButton = view.findViewById(R.id.third_button);
        progressBar = view.findViewById(R.id.circularProgressBar);
        webView.getSettings().setJavaScriptEnabled(true);



        // Scripts, DOM storage and mixed content are switched on so both direct pages and the
        // embedded viewer can run.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true);
        // WebStorage and CookieManager are process-wide. Every time this view is created, web
        // storage and cookies are wiped for every WebView in the app, not just this one.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // Clears this view's cache, form data, history and SSL choices, so each dialog opens with
        // no page state left over.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();

        // File downloads started by the page go to WebDownloadListener, which receives this
        // fragment.
        webView.setDownloadListener(new WebDownloadListener(PdfDialogFragment.this));

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Enable database
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Exposed as "Android", the name the generated blob script calls getBase64FromBlobData on.
        // The bridge keeps the context returned by getContext() when the view is created.
        webView.addJavascriptInterface(new PdfJsBridge(getContext()), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        toolbar = view.findViewById(R.id.toolbar);
        // Only the button look is set here. The actions come from the click listeners below, which
        // test mode separately, so the two must be kept in step.
        switch (mode) {
            case 2: {
                int color1 = Color.parseColor("#8B8000");//yellow
                firstButton.setBackgroundColor(color1);
                firstButton.setDrawableResource(R.drawable.anim_refresh_black_24dp);
                firstButton.setText("REPlay        ");
                int color2 = Color.parseColor("#50C878");//Green
                secondButton.setBackgroundColor(color2);
                secondButton.setDrawableResource(R.drawable.ic_content_copy_black_24dp);
                secondButton.setText("Copy Link");
                int color3 = Color.parseColor("#87CEEB");//sky
                thirdButton.setBackgroundColor(color3);
                thirdButton.setDrawableResource(R.drawable.ic_share_black_24dp);
                thirdButton.setText("Share Link");
                break;
            }
            case 1: {
                int color1 = Color.parseColor("#50C878");//Green
                firstButton.setBackgroundColor(color1);
                firstButton.setDrawableResource(R.drawable.ic_content_copy_black_24dp);
                firstButton.setText("Copy Link");
                int color2 = Color.parseColor("#87CEEB");//sky
                secondButton.setBackgroundColor(color2);
                secondButton.setDrawableResource(R.drawable.ic_share_black_24dp);
                secondButton.setText("Share Link");
                int color3 = Color.parseColor("#4682B4");//steel blue
                thirdButton.setBackgroundColor(color3);
                thirdButton.setDrawableResource(R.drawable.ic_cloud_download_black_24dp);
                thirdButton.setText("Save PDF");
                break;
            }
            // Mode 3 looks the same as mode 2. Its clicks differ only in the wording of the third
            // button's share text.
            case 3: {
                int color1 = Color.parseColor("#8B8000");//yellow
                firstButton.setBackgroundColor(color1);
                firstButton.setDrawableResource(R.drawable.anim_refresh_black_24dp);
                firstButton.setText("REPlay        ");
                int color2 = Color.parseColor("#50C878");//Green
                secondButton.setBackgroundColor(color2);
                secondButton.setDrawableResource(R.drawable.ic_content_copy_black_24dp);
                secondButton.setText("Copy Link");
                int color3 = Color.parseColor("#87CEEB");//sky
                thirdButton.setBackgroundColor(color3);
                thirdButton.setDrawableResource(R.drawable.ic_share_black_24dp);
                thirdButton.setText("Share Link");
                break;
            }
            // Mode 5 hides the second and third buttons, leaving only replay.
            case 5: {
                int color1 = Color.parseColor("#8B8000");//yellow
                firstButton.setBackgroundColor(color1);
                firstButton.setDrawableResource(R.drawable.anim_refresh_black_24dp);
                firstButton.setText("REPlay        ");
                int color2 = Color.parseColor("#50C878");//Green
                secondButton.setBackgroundColor(color2);
                secondButton.setDrawableResource(R.drawable.ic_content_copy_black_24dp);
                secondButton.setText("Copy Link");
                secondButton.setVisibility(View.GONE);
                int color3 = Color.parseColor("#87CEEB");//sky
                thirdButton.setBackgroundColor(color3);
                thirdButton.setDrawableResource(R.drawable.ic_share_black_24dp);
                thirdButton.setText("Share Link");
                thirdButton.setVisibility(View.GONE);
                break;
            }
        }
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 1 copies the link. Every other mode reloads the page, matching the replay
                // label.
                if (mode==1)
                {
                    copyLinkToClipboard(PdfDialogFragment.this,appContext,shareUrl);
                }
                else if(mode==2)
                {
                    webView.reload();
                }
                else {
                    webView.reload();
                }
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mode==1)
                {
                    // Above API 29 the download starts straight away. On API 29 and below, storage
                    // permission is requested first, with option 1 handed to PermissionsListener.
                    if (Build.VERSION.SDK_INT > 29) {
                        // In mode 1 this button is labelled Share Link. It calls downloadPdf with
                        // mode 1, which downloads the PDF and shares the file itself.
                        downloadPdf(shareUrl,1);
                    } else {

                                    requestStoragePermissions(PdfDialogFragment.this,1,2);
                                }
                }
                else if(mode==2)
                {
                    copyLinkToClipboard(PdfDialogFragment.this,appContext,shareUrl);
                }
                else {
                    copyLinkToClipboard(PdfDialogFragment.this,appContext,shareUrl);
                }

            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 1 saves the PDF (downloadPdf with mode 0). Mode 2 shares the link with
                // image-invitation text; other modes share it with video-invitation text.
                if(mode==1)
                {
                    if (Build.VERSION.SDK_INT > 29) {
                        downloadPdf(shareUrl,0);
                    } else {

                        requestStoragePermissions(PdfDialogFragment.this,0,1);
                    }
                }
                else if(mode==2) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "FenroVel");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "\nHere is your Online Invitation Image E-Link Share with your freinds and family\n\n"
                                    + shareUrl + "\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));

                }
                else
                {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "FenroVel");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "\nHere is your Online Invitation Video E-Link Share with your freinds and family\n\n"
                                    + shareUrl + "\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
            }
        });
        // A new Fetch is built each time the view is created, with logging off and at most three
        // parallel downloads. onDestroyView closes it.
        final FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getContext())
                .enableLogging(false)
                .setDownloadConcurrentLimit(3)
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 with a first result of 0, which is PackageManager.PERMISSION_GRANTED,
        // runs the blob script in the page. A denial does nothing.
        if (requestCode == 1){
            if (grantResults[0] == 0){
                //PERMISSION was granted
                webView.loadUrl(PdfJsBridge.buildBlobDownloadScript(blobUrl));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog's window exists by then. It stretches the dialog
            // to full screen and sets its enter and exit animation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        }
    }

    @Override
    public void onDestroyView() {
        if (fetch != null) {
            // Shuts down this view's Fetch instance along with any downloads it is running.
            fetch.close();
        }
        // close() drops fetchListener, so a download still running can no longer clear the flag.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE && getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar navigation is handled by ViewClickListener, built with this fragment and 0.
        toolbar.setNavigationOnClickListener(new ViewClickListener(this,0));
        titleView.setText(title);
        // Links ending in .pdf open inside the embedded viewer; others load directly. endsWith is
        // case-sensitive, so a link ending in .PDF loads directly.
        if (shareUrl.endsWith(".pdf")) {
            webView.loadUrl(viewerUrlPrefix + shareUrl);
        } else {
            webView.loadUrl(shareUrl);
        }
    }

    /**
     * Bridge between page script and app: it builds the blob-reading script and receives its
     * base64 result. The pending flag is static, so every bridge instance shares it.
     */
    public static class PdfJsBridge {

        public Context context;

        /**
         * Set when a blob script is built and cleared by the first callback after it, so one
         * script yields at most one file.
         */
        private static final AtomicBoolean blobDownloadPending = new AtomicBoolean(false);

        public PdfJsBridge(Context context) {
            this.context = context;
        }

        public static String buildBlobDownloadScript(String blobUrl) {

            // Non-blob URLs get a script that only logs to the console and leaves the pending flag
            // untouched.
            String result = "javascript: console.log('It is not a Blob URL');";

            if (blobUrl.startsWith("blob")) {
                blobDownloadPending.set(true);
                // The URL is spliced into the JavaScript string literal as it is. The script
                // fetches the blob, turns it into a data URL with FileReader, and calls
                // Android.getBase64FromBlobData only on status 200.
                result =  "javascript: var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '" + blobUrl + "', true);" +
                        "xhr.setRequestHeader('Content-type','application/pdf');" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function(e) {" +
                        "    if (this.status == 200) {" +
                        "        var blobPdf = this.response;" +
                        "        var reader = new FileReader();" +
                        "        reader.readAsDataURL(blobPdf);" +
                        "        reader.onloadend = function() {" +
                        "            base64data = reader.result;"+
                        "            Android.getBase64FromBlobData(base64data);" +
                        "        }" +
                        "    }" +
                        "};" +
                        "xhr.send();";

            }
            return result;

        }
        @JavascriptInterface
        public void getBase64FromBlobData(String base64Data) throws IOException {
            // compareAndSet lets only the first call after a script was built get through.
            // Repeated or unsolicited calls return without writing anything.
            if (!blobDownloadPending.compareAndSet(true, false)) {
                return;
            }
            // The file name comes from the current date-time: Downloads/Vinviter<date time>_.pdf.
            // Every ':' in the path becomes '_', so a time such as 3:04:05 becomes 3_04_05.
            String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
            String folder_main = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"";
            String destPath = folder_main +"/Vinviter"+ currentDateTimeString+"_" + ".pdf";
            destPath=destPath.replaceAll(":","_");
            File file=new File(destPath);
            // Strips the data-URL header that FileReader adds. Only a header naming
            // application/pdf is removed.
            String base64=base64Data.replaceFirst("^data:application/pdf;base64,","");
            // Flag 0 is Base64.DEFAULT.
            byte[] pdfAsBytes = Base64.decode(base64, 0);
            FileOutputStream os;
            // false means an existing file at this path is overwritten, not appended to.
            os = new FileOutputStream(file, false);
            try {
                os.write(pdfAsBytes);
                os.flush();
            } finally {
                os.close();
            }
            if (file.exists())
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Tapping the notification opens the file through a FileProvider URI. The
                // authority is the package name plus ".provider", and FileProvider accepts it only
                // if a provider with that authority is declared for the app.
                Uri finalURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.setDataAndType(finalURI, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                int color = Color.WHITE;
                // An explicit mutability flag is required when targeting Android 12 and later.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // From Android 8 on, a channel must exist before notifying. Creating the same
                // channel id again on later calls does not add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String NOTIFICATION_CHANNEL_ID = "MYCHANNEL";
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "name", importance);
                    Notification notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                            .setContentText("You have got something new!")
                            .setContentTitle("File downloaded")
                            .setContentIntent(pendingIntent)
                            .setChannelId(NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(android.R.drawable.sym_action_chat)
                            .build();
                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(notificationChannel);
                        // Fixed id 1, so each new download notice replaces the previous one.
                        mNotificationManager.notify(1/* ID of notification */, notification);
                    }
                } else {
                    // Before Android 8 the channel id is ignored. This notice has no content
                    // intent, and CancelNotificationRunnable is posted 1000 ms later with the
                    // manager.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MYCHANNEL");
                    builder.setColor(color);
                    long when = System.currentTimeMillis();
                    builder.setWhen(when);
                    builder.setSmallIcon(android.R.drawable.sym_action_chat);
                    builder.setContentTitle("Fenrovel");
                    builder.setContentText("Pdf Downloafing...");
                    if (mNotificationManager != null) {
                        mNotificationManager.notify(1, builder.build());
                        new Handler().postDelayed(new CancelNotificationRunnable(PdfJsBridge.this,mNotificationManager), 1000);
                    }
                }
            }
            // Shown after every completed write, whether or not the exists check above passed.
            Toast.makeText(context, "PDF FILE DOWNLOADED in Download Directory.", Toast.LENGTH_SHORT).show();
        }
    }
}
