/*
 * Handles the end of a reward ad on the edit screen. If the activity's proAdPending flag is clear,
 * dismissal only shows a toast. Otherwise the message in the holder's server response decides the
 * next step. A message without "submitted successfully" closes the activity. A message with it
 * pauses the music and opens the main activity at its download row. When the dashboard offers free
 * WhatsApp video, an InfoDialog asks first.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.EditWeddingDatamanualNew;
import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.Dashbordata.DashBoardData;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.net.URLEncoder;
import java.util.Locale;

import app.garvotec.AppState;
import app.dialogs.InfoDialog;

public class WhatsAppAdCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback2 holder;

    public WhatsAppAdCallback(RewardedAdLoadCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        EditWeddingDatamanualNew activity = holder.activity;
        // This early return also skips the dismissals and the flag reset at the end, so those run
        // only when proAdPending was set.
        if (!activity.proAdPending) {
            Toast.makeText(activity, "Watch Full Ad For Use PRO Template..", Toast.LENGTH_LONG).show();
            return;
        }

        // Reads the global dashboard settings in AppState, not the holder's response, to choose
        // between asking first and acting at once.
        if (AppState.dashBoardData.getDashBoardData().isFreeVideoonWhatsApp()) {
            InfoDialog shareWarn = new InfoDialog(holder.activity, "SUCCESS", ((DashBoardData) holder.response.body()).getRetMsg(), "Send me video on Whatsapp", "Continue..", true);

            shareWarn.listener = new InfoDialog.OptionListener() {
                @Override
                public void createListName(int i) {
                    // Option 1 opens a WhatsApp send link, option 2 goes to the main activity, and
                    // option 3 only closes the dialog; options 1 and 2 finish the activity when
                    // the message lacks the success phrase.
                    switch (i) {
                        case 1:
                            // Lower-casing with Locale.ROOT makes the phrase check ignore case, so
                            // "Submitted Successfully" also matches.
                            String msgPrimary = ((DashBoardData) holder.response.body()).getRetMsg().toLowerCase(Locale.ROOT);
                            if (!msgPrimary.contains("submitted successfully")) {
                                holder.activity.finish();
                            } else {
                                if (holder.activity.musicPlayer.isPlaying()) {
                                    holder.activity.musicPlayer.pause();
                                }
                                try {
                                    PackageManager pm = holder.activity.getPackageManager();
                                    Intent wa = new Intent(Intent.ACTION_VIEW);
                                    // Phone number and user id come from AppState; only the text
                                    // part is URL-encoded as UTF-8, so its spaces become plus
                                    // signs.
                                    String u1 = "https://api.whatsapp.com/send?phone=" + AppState.dashBoardData.getDashBoardData().getSupportPhoneNo() + "&text=" + URLEncoder.encode("Cardify-Android : My Userid is " + AppState.dashBoardData.getDashBoardData().getUserID() + ". Please send me video when generated...", "UTF-8");
                                    wa.setData(Uri.parse(u1));
                                    // resolveActivity returns null when no installed app handles
                                    // the link, which leads to the install toast instead of an
                                    // exception.
                                    if (wa.resolveActivity(pm) != null) {
                                        // 999 is the request code the activity's result callback
                                        // receives.
                                        holder.activity.startActivityForResult(wa, 999);
                                    } else {
                                        Toast.makeText(holder.activity.getApplicationContext(), "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    // Any failure while building or starting the intent, encoding
                                    // included, falls back to the same toast.
                                    Toast.makeText(holder.activity, "Plz Install WhatsApp", Toast.LENGTH_LONG).show();
                                }

                            }
                            shareWarn.dismiss();
                            break;
                        case 2:
                            String msg = ((DashBoardData) holder.response.body()).getRetMsg().toLowerCase(Locale.ROOT);
                            if (!msg.contains("submitted successfully")) {
                                holder.activity.finish();
                            } else {
                                if (holder.activity.musicPlayer.isPlaying()) {
                                    holder.activity.musicPlayer.pause();
                                }
                                Intent a2 = new Intent(holder.activity, Hamsavahini_MainActivity_HH.class);
                                a2.putExtra("selectedrow", "download");
                                a2.addFlags(32768);
                                // Shared state is updated before the main activity starts: the
                                // media type becomes video and the cached e-card data is cleared.
                                AppState.mediaType = "video";
                                a2.addFlags(268435456);
                                AppState.ecardData = null;
                                holder.activity.startActivity(a2);
                                holder.activity.finish();
                            }
                            shareWarn.dismiss();
                            break;
                        case 3:
                            shareWarn.dismiss();
                            break;
                    }
                }
            };

            shareWarn.show();
            shareWarn.getWindow().setLayout(-1, -2);
        } else {
            // The same success check as the dialog options, applied at once when WhatsApp video is
            // not offered.
            String msg = ((DashBoardData) holder.response.body()).getRetMsg().toLowerCase(Locale.ROOT);
            if (!msg.contains("submitted successfully")) {
                holder.activity.finish();
            } else {
                if (holder.activity.musicPlayer.isPlaying()) {
                    holder.activity.musicPlayer.pause();
                }
                Intent a1 = new Intent(holder.activity, Hamsavahini_MainActivity_HH.class);
                a1.putExtra("selectedrow", "download");
                a1.addFlags(32768);
                AppState.mediaType = "video";
                a1.addFlags(268435456);
                AppState.ecardData = null;
                holder.activity.startActivity(a1);
                holder.activity.finish();
            }
        }

        // Runs on every path past the early return, including the paths that already finished the
        // activity.
        holder.dialog.dismiss();
        // Hands the progress dialog to DispatchRunnable with kind 0, run on the UI thread.
        holder.activity.runOnUiThread(new DispatchRunnable(this, holder.progressDialog, 0));
        // Once cleared, a later dismissal only shows the toast unless proAdPending is set again.
        holder.activity.proAdPending = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a failed show, only the progress dialog is handled and a toast is shown; proAdPending
        // keeps its value.
        holder.activity.runOnUiThread(new AdFailureDismissRunnable(this, holder.progressDialog));
        Toast.makeText(holder.activity, "No Ad Available For Use PRO Template..", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }
}
