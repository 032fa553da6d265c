/*
 * Shows a web page full-screen in a dialog fragment and saves PDFs the page exposes as blob URLs.
 * newInstance shows the fragment and puts URL, title and context in static fields that
 * onViewCreated reads to load the page. onCreateView configures the WebView, wipes its stored data
 * and registers PdfBlobBridge as the page's Android object; once permission request 1 is granted,
 * the static blobUrl becomes a script that sends the blob back to that bridge as base64, which is
 * written to Downloads and announced by a notification. onCreate separately sends a dashboard-data
 * request.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.api.MainApiProvider;
import app.garvotec.AppState;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.models.Envelope.Example;
import com.FenroVel.EViteMaker.models.RequestModel.ReqGetEnvDashBoardData;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewDialogFragment extends DialogFragment {

    /**
     * Static, so every instance shares one URL, title, blob URL and context; each newInstance call
     * overwrites them.
     */
    public static String webUrl = "";
    public static String blobUrl = "";
    public static String title;
    public WebView webView;
    public Fetch downloader;
    public TextView titleView;
    public Toolbar toolbar;
    public static Context appContext;

    public WebViewDialogFragment() {
        new Handler();
    }

    /*
    This method takes url of a page to view & title of the page(can be null).
*/
    public static WebViewDialogFragment newInstance(FragmentManager fragmentManager, String url, Context context, String str, int i) {

        WebViewDialogFragment fragment = new WebViewDialogFragment();
        // show() commits a transaction that runs later, so the static values set just below are in
        // place when onViewCreated reads them.
        fragment.show(fragmentManager, "example_dialog");
        webUrl = url;
        title = str;
        appContext = context;
        return fragment;
    }


    /**
     * Exposed to page scripts as Android in onCreateView; the script from buildBlobScript calls
     * its getBase64FromBlobData.
     */
    public static class PdfBlobBridge {
        /**
         * Static, so it is shared by every bridge; it arms one delivery per blob script built.
         */
        private static final AtomicBoolean blobRequestPending = new AtomicBoolean(false);

        public Context context;

        public PdfBlobBridge(Context context) {
            this.context = context;
        }

        public static String buildBlobScript(String blobUrl) {
            // Only a URL starting with blob arms the flag and gets the fetch script; anything else
            // gets a script that just logs to the page console.
            if (blobUrl.startsWith("blob")) {
                blobRequestPending.set(true);
                // The script downloads the blob through XMLHttpRequest inside the page, reads it
                // as a data URL and passes that text to the bridge; a non-200 status sends
                // nothing, so the flag stays set.
                return "javascript: " +
                        "var xhr = new XMLHttpRequest();" +
                        "xhr.open('GET', '" + blobUrl + "', true);" +
                        "xhr.setRequestHeader('Content-type','application/pdf');" +
                        "xhr.responseType = 'blob';" +
                        "xhr.onload = function(e) {" +
                        "    if (this.status == 200) {" +
                        "        var blobPdf = this.response;" +
                        "        var reader = new FileReader();" +
                        "        reader.readAsDataURL(blobPdf);" +
                        "        reader.onloadend = function() {" +
                        "            base64data = reader.result;" +
                        "            Android.getBase64FromBlobData(base64data);" +
                        "        }" +
                        "    }" +
                        "};" +
                        "xhr.send();";
            } else return "javascript: console.log('It is not a Blob URL');";
        }

        @JavascriptInterface
        public void getBase64FromBlobData(String base64Data) throws IOException {
            // compareAndSet lets only the first call after each armed script through and clears
            // the flag; calls the page makes on its own are dropped.
            if (!blobRequestPending.compareAndSet(true, false)) {
                return;
            }
            DateFormat dateFormat = DateFormat.getDateTimeInstance();
            Date date = new Date();
            String timestamp = dateFormat.format(date);

            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String fileName1 = "EventCards" + timestamp + "_.pdf";
            String PathHolder = path + "/" + fileName1;
            // replaceAll covers the whole path, turning the colons of the formatted time into
            // underscores, so hh:mm becomes hh_mm.
            PathHolder = PathHolder.replaceAll(":", "_");
            File file = new File(PathHolder);
            convertBase64StringToPdfAndStoreIt(base64Data, context, file);
        }

        private void convertBase64StringToPdfAndStoreIt(String base64PDf, Context context, File file) throws IOException {
            // A fixed id, so each new download notification replaces the previous one.
            final int notificationId = 1;
            // Only a leading PDF data URL prefix is stripped; the rest is decoded as standard
            // Base64 with flags 0.
            byte[] pdfAsBytes = Base64.decode(base64PDf.replaceFirst("^data:application/pdf;base64,", ""), 0);

            FileOutputStream os;
            // Append is false, so an existing file of the same name is overwritten; finally closes
            // the stream even when write or flush throws.
            os = new FileOutputStream(file, false);
            try {
                os.write(pdfAsBytes);
                os.flush();
            } finally {
                os.close();
            }

            if (file.exists()) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The authority is the package name plus .provider, and getUriForFile needs a
                // FileProvider registered under that authority.
                Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.setDataAndType(fileUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The read grant lets the viewing app open the content URI; the PendingIntent is
                // immutable with request code 1.
                PendingIntent pIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // From Android O on, a notification needs a channel, so the low-importance
                // MYCHANNEL channel is created before notify; older versions use
                // NotificationCompat with low priority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel("MYCHANNEL", "name", importance);


                    Notification notification = new Notification.Builder(context, "MYCHANNEL")
                            .setContentText("You have got something new!")
                            .setContentTitle("File downloaded")
                            .setContentIntent(pIntent)
                            .setChannelId("MYCHANNEL")
                            .setSmallIcon(android.R.drawable.sym_action_chat)
                            .build();
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                        notificationManager.notify(notificationId, notification);
                    }

                } else {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MYCHANNEL");
                    builder.setPriority(Notification.PRIORITY_LOW);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setSmallIcon(android.R.drawable.sym_action_chat);
                    builder.setContentTitle("EventCards");
                    builder.setContentText("Pdf Downloafing...");
                    if (notificationManager != null) {
                        notificationManager.notify(notificationId, builder.build());
                        // Posts a CancelNotificationTask holding this bridge and the manager, to
                        // run one second later.
                        new Handler().postDelayed(new CancelNotificationTask(this, notificationManager), 1000L);
                    }
                }
            }
            // The toast is shown even when file.exists() is false.
            Toast.makeText(context, "PDF FILE DOWNLOADED in Download Directory.", Toast.LENGTH_SHORT).show();
        }
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WebViewDialogTheme);

        ReqGetEnvDashBoardData reqGetEnvDashBoardData = new ReqGetEnvDashBoardData();
        reqGetEnvDashBoardData.setDeviceID(AppState.deviceId);
        // A user ID that is not a number is sent as -1.
        try {
            reqGetEnvDashBoardData.setUserID(Integer.parseInt(AppState.dashBoardData.getDashBoardData().getUserID().toString()));
        } catch (final NumberFormatException e) {
            reqGetEnvDashBoardData.setUserID(-1);
        }

        // Retrofit on Android delivers these callbacks on the main thread; neither one reads the
        // response body.
        MainApiProvider.createMainApi().getEnvDashBoardData(reqGetEnvDashBoardData).enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onFailure(final retrofit2.Call<Example> call, final Throwable t) {

                // The activity is held weakly and checked for null and finishing before its window
                // is touched, so a detached fragment is skipped.
                WeakReference<Activity> activityRef = new WeakReference<Activity>(getActivity());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = activityRef.get();
                        if (activity != null && !activity.isFinishing()) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    }
                };
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.runOnUiThread(runnable);
                }


            }

            @Override
            public void onResponse(final retrofit2.Call<Example> call, final retrofit2.Response<Example> response) {

                Activity activity = getActivity();
                // getActivity() is null once the fragment is detached, and then the reply is
                // ignored.
                if (activity == null) {
                    return;
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (!response.isSuccessful()) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.webview_dialog, container, false);
        titleView = view.findViewById(R.id.title);
        webView = view.findViewById(R.id.webview);
        CircularProgressBar progressBar = view.findViewById(R.id.progress_bar);

        // The blob script needs JavaScript; compatibility mode lets an HTTPS page load some HTTP
        // content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true);

        // Stored web data, cookies, cache, form data, history and SSL choices are wiped before any
        // page loads, so each dialog starts without an earlier session.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.setDownloadListener(new app.callbacks.DownloadStartListener(this));

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The name Android must match the object the blob script calls.
        webView.addJavascriptInterface(new PdfBlobBridge(getContext()), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        toolbar = view.findViewById(R.id.toolbar);
        // Allows three downloads at once with logging off; onDestroyView closes the instance.
        final FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getContext())
                .enableLogging(false)
                .setDownloadConcurrentLimit(3)
                .build();

        downloader = Fetch.Impl.getInstance(fetchConfiguration);


        return view;

    }

    @Override
    public void onDestroyView() {
        // Closed and cleared before super, so a repeated destroy does not close it twice.
        if (downloader != null) {
            downloader.close();
            downloader = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // 0 is PERMISSION_GRANTED; only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // Loading a javascript: URL runs the script in the current page, where the blob
                // URL can be read.
                webView.loadUrl(PdfBlobBridge.buildBlobScript(blobUrl));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, once the dialog window exists, so the dialog fills the screen in
            // both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.WebViewDialogAnimation);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kind 0 of DialogClickListener dismisses this fragment.
        toolbar.setNavigationOnClickListener(new app.callbacks.DialogClickListener(this, 0));

        titleView.setText(title);
        // Uses the static values newInstance stored.
        webView.loadUrl(webUrl);
    }
}
