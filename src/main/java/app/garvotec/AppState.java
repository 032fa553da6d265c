/*
 * Holds the app's process-wide state in static fields that screens read and write directly, and
 * sets up part of it when an AppState is constructed. The constructor creates a PrefsStore, seeds
 * the purchase and rating flags on first run, derives deviceId from the Android ID and build
 * properties, and fills in and creates the working directories, so these fields are empty or null
 * until it has run. Every later construction overwrites them again. The two base URLs are fixed
 * once, at class load, through host(), which can point them at another backend.
 */
package app.garvotec;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.ecard.CryptoHelper;
import com.FenroVel.EViteMaker.models.CatData.CategoryData;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.FenroVel.EViteMaker.models.DownloadDataModel;
import com.FenroVel.EViteMaker.models.Mycreation.MyCreationnew;
import com.FenroVel.EViteMaker.models.Photoshoot.Maindata;
import com.FenroVel.EViteMaker.models.Photoshootcat.PhotoShootCatDatum;
import com.FenroVel.EViteMaker.models.TemplateData.TemplateDetails;
import com.FenroVel.EViteMaker.models.ecardmodels.Catdataecard;
import com.FenroVel.EViteMaker.models.ecardmodels.Ecarddata;
import com.karumi.dexter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.danikula.videocache.HttpProxyCacheServer;
import app.payment.PaymentHelper;
import org.json.JSONArray;

/**
 * App global state
 */
public class AppState {
    public static class PendingItem {
    }

    /**
     * Set by the constructor; null until an AppState has been built.
     */
    public static PrefsStore prefs ;

    /**
     * Empty until the constructor fills it from the device identifiers.
     */
    public static String userId = "";

    public static String deviceId = "" ;

    public static String mediaType = "video";

    public static PaymentHelper paymentClient ;

    public static DashBoardData dashBoardData ;

    /**
     * The backend setting: when the system property "evite.backend" holds a base address (for
     * example http://127.0.0.1:8080), every host the app names is replaced by it and the path is
     * kept. Without it each URL stays as written.
     */
    public static String host(String url) {
        String backend = System.getProperty("evite.backend");
        if (backend == null || backend.isEmpty() || url == null) return url;
        return url.replaceFirst("^https?://[^/]+", backend.replaceAll("/+$", ""));
    }

    /**
     * Static initialisers run once when the class loads, so the backend property must be set
     * before AppState is first touched; changing it later does not move these two URLs.
     */
    public static String posterBaseUrl = host("https://poster-host.example/posterbackgound/") ;

    public static String apiBaseUrl = host("https://api-host.example/api/") ;

    public static String authToken = "" ;

    public static int retryCount = 0 ;

    public static String lastError = "" ;

    public static boolean isLoggedIn = false ;

    public static String selectedMusicPath = "";

    public static String countryCode = "" ;

    public static String currencyCode = "" ;

    public static String razorpayKey = "RAZORPAY_KEY_ID_PLACEHOLDER" ;

    public static HttpProxyCacheServer videoCacheProxy ;

    // Whether Pro is activated; nothing in the app activates it, so PRO templates stay behind
    // their rating or rewarded-ad gate.
    public static boolean autoPlay = false ;

    public static int gridColumns = 2 ;

    public static int selectedTab = 0 ;

    public static String shareText = "" ;

    public static String shareUrl = "" ;

    public static boolean soundEnabled = true ;

    public static boolean forceUpdate = false ;

    public static ArrayList<PendingItem> pendingItems = new ArrayList<PendingItem>() ;

    public static ArrayList<DownloadDataModel> downloads = new ArrayList<DownloadDataModel>() ;



    public static Catdataecard ecardCategoryData  ;

    public static Ecarddata ecardData  ;



    public static TemplateDetails templateDetails   ;

    public static CategoryData categoryData   ;

    public static boolean isSyncing = false ;


    public static String zipDirectory ;

    public static String ecardDataDirectory ;

    public static String musicDirectory ;

    public static String finalVideoDirectory ;

    public static String downloadDirectory ;

    public static List<MyCreationnew> myCreations = new ArrayList<MyCreationnew>();

    public static String draftTitle ="";
    public static String draftDescription ="";
    public static String draftImagePath="";
    public static String draftAudioPath="";
    public static String draftVideoPath="";
    public static String favReligionId="";


    public static Maindata photoShootData;
    public static ArrayList<PhotoShootCatDatum> photoShootCategories = new ArrayList<>();


    public static DisplayMetrics displayMetrics = new DisplayMetrics();

    public static JSONArray jsonArray = null;
    public static Integer lastPosition = 0;

    public static ArrayList<String> selectedFiles = new ArrayList<>();


    public AppState(Context context) {
        context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit();

        prefs = new PrefsStore(context);

        // Both flags are written only when isPurchased is missing, which is the first run with
        // empty preferences; after that the stored values are kept. They are stored as the string
        // "false", not as booleans.
        if (!prefs.hasKey("isPurchased")){
            prefs.prefs.edit().putString("isPurchased", "false").apply();
            prefs.prefs.edit().putString("israted", "false").apply();

        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Digits are summed up to TYPE, then TYPE and the last digit are appended
        String m_szDevIDShort = Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE +
                Build.USER.length() % 10;
        String uniqueId ;
        try {
            // Build.SERIAL is read by reflection, and any exception lands in the catch: a missing
            // field, a denied read, or a null value failing on toString. Each string hash is an
            // int that is widened to fill one long half of the UUID.
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            uniqueId = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // Without a serial the low half is a fixed number, so devices with equal build strings
            // get the same uniqueId.
            uniqueId = new UUID(m_szDevIDShort.hashCode(), -905839116).toString();
        }

        deviceId = CryptoHelper.combine(androidId, "$$", uniqueId);

        // The first four paths lie under internal storage, in a folder named after the app_name
        // string, and each ends with a slash. downloadDirectory instead points at the shared
        // Download folder on external storage.
        zipDirectory = context.getFilesDir() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + "ZipLocatopn/";
        ecardDataDirectory = context.getFilesDir() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + "ECardData/";
        musicDirectory = context.getFilesDir() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + "MusicDownload/";
        finalVideoDirectory = context.getFilesDir() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + "FinalVideo/";
        downloadDirectory = Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + context.getResources().getString(R.string.app_name) + File.separator;


        // Only the four internal folders are created here, and mkdirs also creates the app-name
        // parent; downloadDirectory is not created here.
        File zipDirectory1 = new File(zipDirectory);
        if (!zipDirectory1.exists()) {
            zipDirectory1.mkdirs();
        }

        File musicDirectory1 = new File(musicDirectory);
        if (!musicDirectory1.exists()) {
            musicDirectory1.mkdirs();
        }

        File finalVideoDirectory1 = new File(finalVideoDirectory);
        if (!finalVideoDirectory1.exists()) {
            finalVideoDirectory1.mkdirs();
        }

        File ecardvideo = new File(ecardDataDirectory);
        if (!ecardvideo.exists()) {
            ecardvideo.mkdirs();
        }
    }
}
