/*
 * Builds the settings screen: onCreateView inflates the layout, finds each card and gives every
 * card its own click handler, which opens mail, a chat link, the intro, the store, a text share, a
 * policy page dialog or the feedback dialog, clears cached files, or shows a pro toast. The user
 * ID, support phone, purchased flag and autoPlay are read from AppState. The feedback card marks
 * the screen busy before showing GalleryItemView and leaves undoing that to the dialog's reply
 * handling. The lifecycle overrides keep the support action bar hidden while this fragment is in
 * the foreground.
 */
package app.ecard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.FenroVel.EViteMaker.Hamsavahini_ApplicationFolder_HH.Hamsavahini_CustomeTextView_HH;
import com.FenroVel.EViteMaker.R;
import com.FenroVel.EViteMaker.Util.JavaIntro;
import com.github.ybq.android.spinkit.style.DoubleBounce;

import java.io.File;
import java.net.URLEncoder;

import app.callbacks.WebViewDialogFragment;
import app.garvotec.AppState;

public class SettingsFragment
extends Fragment {
    public static final int defaultFlag = 0;
    public CardView clearCacheCard;
    public CardView deliveryCard;
    public CardView emailCard;
    public CardView feedbackCard;
    public CardView introCard;
    public CardView policyCard;
    public CardView proCard;
    public CardView rateCard;
    public CardView refundCard;
    public CardView shareCard;
    public CardView storeCard;
    public CardView termsCard;
    public Hamsavahini_CustomeTextView_HH userIdText;
    public CardView whatsappCard;
    public ProgressBar progressBar;

    /**
     * Deletes depth-first, children before their directory, since File.delete fails on a directory
     * that still has entries. The first child that cannot be removed makes it return false at
     * once, leaving later siblings and the directory itself in place. A plain file is just
     * deleted, null gives false, and a directory whose list() returns null still gets its own
     * delete attempted.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] stringArray = file.list();
            if (stringArray != null) {
                // Example: for dir holding a.txt and sub/b.txt, entries go in list() order, sub
                // losing b.txt before itself, and dir goes last; the result is true only if all
                // four deletes succeed.
                for (String string : stringArray) {
                    boolean success = SettingsFragment.deleteRecursively(new File(file, string));
                    if (success) continue;
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the host attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.ecardfragment_settings_new, viewGroup, false);
        this.clearCacheCard = (CardView)view.findViewById(R.id.clearcache);
        this.storeCard = (CardView)view.findViewById(R.id.store);
        this.policyCard = (CardView)view.findViewById(R.id.privacy);
        this.termsCard = (CardView)view.findViewById(R.id.terms);
        this.refundCard = (CardView)view.findViewById(R.id.refund);
        this.deliveryCard = (CardView)view.findViewById(R.id.delivery);
        this.proCard = (CardView)view.findViewById(R.id.purchasefeatures);
        this.shareCard = (CardView)view.findViewById(R.id.share);
        this.rateCard = (CardView)view.findViewById(R.id.rate);
        this.progressBar = (ProgressBar) view.findViewById(R.id.spl_tasks_pb);
        DoubleBounce doubleBounce = new DoubleBounce();
        // The DoubleBounce spinner replaces the default indeterminate drawable; the bar's
        // visibility is driven by the feedback flow.
        this.progressBar.setIndeterminateDrawable(doubleBounce);
        this.feedbackCard = (CardView)view.findViewById(R.id.feedback);
        this.emailCard = (CardView)view.findViewById(R.id.email);
        this.whatsappCard = (CardView)view.findViewById(R.id.whatsapp);
        this.introCard = (CardView)view.findViewById(R.id.introvideo);
        this.userIdText = (Hamsavahini_CustomeTextView_HH)view.findViewById(R.id.userest);
        this.emailCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // SENDTO with a mailto address limits the choice to mail apps, and the
                // resolveActivity check means a device with none ignores the tap instead of
                // throwing ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse((String)"mailto:feedback@sampleapp.example"));
                intent.putExtra("android.intent.extra.TEXT", (String)"SampleApp-Android : Here Is My Feedback..");
                intent.putExtra("android.intent.extra.SUBJECT", (String)"SampleApp-Feedback");
                if (intent.resolveActivity(SettingsFragment.this.getContext().getPackageManager()) != null) {
                    SettingsFragment.this.startActivity(intent);
                }
            }
        });
        this.feedbackCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Both the progress bar and the touch block set here are undone by
                // FeedbackResponseCallback through the dialog, on reply or on failure.
                SettingsFragment.this.progressBar.setVisibility(View.VISIBLE);
                // block touches while the feedback dialog is being handled
                SettingsFragment.this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The dialog receives this fragment; FeedbackResponseCallback later reaches
                // progressBar and the activity through its fmFragmentActivity.
                GalleryItemView galleryItemView = new GalleryItemView(SettingsFragment.this,SettingsFragment.this.getContext());
                galleryItemView.show();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog whose
                // height fits its content.
                galleryItemView.getWindow().setLayout(-1, -2);
            }
        });
        this.whatsappCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    PackageManager packageManager = SettingsFragment.this.getContext().getPackageManager();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The link carries the support phone number and a URL-encoded message with the
                    // user ID; a null dashBoardData or an encoding error lands in the catch below
                    // and shows the same toast as a missing app.
                    String string = "https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("SampleApp-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + " Here Is My Question...", "UTF-8");
                    intent.setData(Uri.parse((String)string));
                    if (intent.resolveActivity(packageManager) != null) {
                        SettingsFragment.this.startActivity(intent);
                    } else {
                        // The literal 1 is Toast.LENGTH_LONG, as in the other toasts here.
                        Toast.makeText((Context)SettingsFragment.this.getContext(), (CharSequence)"Plz Install WhatsApp", (int)1).show();
                    }
                }
                catch (Exception exception) {
                    Toast.makeText((Context)SettingsFragment.this.getContext(), (CharSequence)"Plz Install WhatsApp", (int)1).show();
                }
            }
        });
        this.introCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent((Context)SettingsFragment.this.getContext(), JavaIntro.class);
                // The flag is passed as the String "1", so JavaIntro has to read it as a String
                // extra.
                intent.putExtra("isfromsetting", "1");
                SettingsFragment.this.startActivity(intent);
            }
        });

        this.storeCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    // The store app's market scheme is tried first; only
                    // ActivityNotFoundException, raised when nothing handles it, falls back to the
                    // web page, and that fallback is not itself guarded.
                    SettingsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)"market://developer?id=SampleApp+Studio")));
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    SettingsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)"https://play.google.com/store/apps/developer?id=SampleApp+Studio")));
                }
            }
        });
        this.clearCacheCard.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public void onClick(View view) {
                // Deletes the cache directory itself and the Vinviter folder under the files
                // directory. The inner try lets a failure on Vinviter still reach the toast, and
                // deleteRecursively's false result is ignored, so the toast shows even after a
                // partial delete.
                Context context = SettingsFragment.this.getContext();
                try {
                    SettingsFragment.deleteRecursively(context.getCacheDir());
                    try {
                        SettingsFragment.deleteRecursively(new File(context.getFilesDir(), "Vinviter"));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Toast.makeText((Context)context, (CharSequence)"Cache Cleard....", (int)1).show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // The user ID label is filled only when dashBoardData is loaded; any exception from its
        // getters is swallowed and leaves the layout's own text.
        try {
            if (AppState.dashBoardData != null) {
                this.userIdText.setText((CharSequence)("My Userid is - " + AppState.dashBoardData.getDashBoardData().getUserID()));
            }
        }
        catch (Exception exception) {}
        this.rateCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    // Same fallback as the store card, with the details page built from this app's
                    // package name.
                    SettingsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)new StringBuilder("market://details?id=").append(SettingsFragment.this.getContext().getPackageName()).toString())));
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    SettingsFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)new StringBuilder("https://play.google.com/store/apps/details?id=").append(SettingsFragment.this.getContext().getPackageName()).toString())));
                }
            }
        });
        this.shareCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // A plain-text SEND with no chooser and no resolve check; the invitation text
                // comes from a string resource.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", SettingsFragment.this.getString(R.string.you_are_invited_download_app_from_play_store));
                intent.setType("text/plain");
                SettingsFragment.this.startActivity(intent);
            }
        });
        // Read once per view creation; only the exact text true hides the pro card further down,
        // and the empty default keeps it shown.
        String string = AppState.prefs.prefs.getString("isPurchased", "");
        this.proCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The tap reacts only when AppState.autoPlay is set; otherwise it does nothing.
                if (AppState.autoPlay) {
                    Toast.makeText((Context)SettingsFragment.this.getContext(), (CharSequence)"Pro Version Already Activated", (int)1).show();
                }
            }
        });
        this.policyCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The host context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
                // The same holds for the terms, delivery and refund cards.
                WebViewDialogFragment.newInstance(((AppCompatActivity)SettingsFragment.this.getContext()).getSupportFragmentManager(), AppState.host("https://docs.sampleapp.example/2022/10/policy.html"), SettingsFragment.this.getContext(), "Policy", 1);
            }
        });
        this.termsCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                WebViewDialogFragment.newInstance(((AppCompatActivity)SettingsFragment.this.getContext()).getSupportFragmentManager(), AppState.host("https://legal.sampleapp.example/2023/03/terms.html"), SettingsFragment.this.getContext(), "Terms", 1);
            }
        });
        this.deliveryCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                WebViewDialogFragment.newInstance(((AppCompatActivity)SettingsFragment.this.getContext()).getSupportFragmentManager(), AppState.host("https://legal.sampleapp.example/2023/04/delivery-policy.html"), SettingsFragment.this.getContext(), "Delivery", 1);
            }
        });
        this.refundCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                WebViewDialogFragment.newInstance(((AppCompatActivity)SettingsFragment.this.getContext()).getSupportFragmentManager(), AppState.host("https://legal.sampleapp.example/2023/04/cancellationrefund-policies.html"), SettingsFragment.this.getContext(), "Refund Policy", 1);
            }
        });

        // Compared with equals("true"), so stored values such as TRUE or 1 leave the card visible.
        if (string.equals("true")) {
            this.proCard.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The host activity must be an AppCompatActivity with a support action bar. onResume hides it,
     * while onStop and onDestroy show it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AppCompatActivity)this.getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onResume() {
        // Runs each time the fragment returns to the foreground, so the bar is hidden again after
        // onStop showed it.
        super.onResume();
        ((AppCompatActivity)this.getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        // Showing the bar in onStop as well as onDestroy restores it as soon as another screen
        // covers this one, not only when the fragment is destroyed.
        super.onStop();
        ((AppCompatActivity)this.getActivity()).getSupportActionBar().show();
    }

}
