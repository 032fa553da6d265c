/*
 * Handles the filter sheet's submit button. It turns the first selected language, religion and
 * category into values through PreferenceStore and writes them into shared AppState fields. It
 * then builds a ReqUpdateUserFilterData request and posts it through the main API. The progress
 * bar is shown before the request and hidden in either callback, which also re-enables filtering
 * and dismisses the bottom sheet. Only element 0 of each selection array is read, so every array
 * must have at least one entry.
 */
package app.callbacks;

import static app.garvotec.AppState.draftAudioPath;
import static app.garvotec.AppState.draftImagePath;
import static app.garvotec.AppState.draftTitle;
import static app.garvotec.AppState.draftVideoPath;
import static app.garvotec.AppState.lastPosition;
import static app.garvotec.AppState.prefs;
import static app.garvotec.AppState.favReligionId;
import static app.garvotec.AppState.shareText;

import android.view.View;

import app.api.MainApiProvider;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;
import com.FenroVel.EViteMaker.models.EventItem;
import com.FenroVel.EViteMaker.models.Photoshootcat.CatPhotoshoot;
import com.FenroVel.EViteMaker.models.RequestModel.ReqUpdateUserFilterData;

import app.garvotec.CategoryItem2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.prefs.PreferenceStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class FilterSubmitClickListener implements View.OnClickListener {
    public final Hamsavahini_MainActivity_HH activity;
    public final String[] languages;
    public final String[] religions;
    public final String[] categories;
    public final CategoryItem2 dataHolder;
    public final BottomSheetDialog bottomSheet;

    public FilterSubmitClickListener(Hamsavahini_MainActivity_HH activity, String[] languages, String[] religions,
                                     String[] categories, CategoryItem2 dataHolder,
                                     BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.languages = languages;
        this.religions = religions;
        this.categories = categories;
        this.dataHolder = dataHolder;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        prefs.setString("isratednew", "okay");
        activity.progressBar.setVisibility(View.VISIBLE);

        // Strips the "varKeyLanguage" prefix before the lookup, so "varKeyLanguageHindi" is looked
        // up as "Hindi".
        String lang = languages[0].replace("varKeyLanguage", "");
        draftTitle = String.valueOf(PreferenceStore.INSTANCE.getValue("language", lang));

        // The religion name is lowercased before the RELIGION_KEYS lookup. A name missing from
        // that map is looked up as "Unknown" instead.
        String religionKey = PreferenceStore.RELIGION_KEYS.get(religions[0].toLowerCase());
        favReligionId = String.valueOf(PreferenceStore.INSTANCE.getValue("religion",
                religionKey == null ? "Unknown" : religionKey));

        draftAudioPath = String.valueOf(PreferenceStore.INSTANCE.getValue("category", categories[0]));
        draftImagePath = String.valueOf(dataHolder.value);

        // Only a category whose name contains "wedding", in any case, sends the number of selected
        // events. For example, three selected events give "3" and none give "-1". Other
        // categories, and a wedding category with no paymentDialogBuilder, send "-1".
        if (categories[0].toLowerCase().contains("wedding")) {
            if (activity.paymentDialogBuilder != null) {
                draftVideoPath = activity.paymentDialogBuilder.selectedEvents.size() == 0 ? "-1" :
                        new StringBuilder("").append(activity.paymentDialogBuilder.selectedEvents.size()).toString();

                ArrayList<String> eventNames = new ArrayList<>();
                for (EventItem event : activity.paymentDialogBuilder.selectedEvents) {
                    eventNames.add(event.getEventName());
                }
                // The chosen event names are saved under "selectevent". A non-wedding category
                // overwrites that key with an empty list, while a wedding category with no builder
                // leaves it as it was.
                prefs.setStringList("selectevent", eventNames);
            } else {
                draftVideoPath = "-1";
            }
        } else {
            draftVideoPath = "-1";
            prefs.setStringList("selectevent", new ArrayList<String>());
        }

        // Each numeric field is parsed in its own try block, so one bad value becomes -1 without
        // affecting the others. For example, a non-numeric category value such as "abc" yields
        // favCatID -1, and the remaining fields still parse.
        ReqUpdateUserFilterData data = new ReqUpdateUserFilterData();
        try {
            data.setFavCatID(Integer.parseInt(draftAudioPath));
        } catch (NumberFormatException e) {
            data.setFavCatID(-1);
        }

        try {
            data.setFavLanguageID(Integer.parseInt(draftTitle));
        } catch (NumberFormatException e) {
            data.setFavLanguageID(-1);
        }

        try {
            data.setFavReligionID(Integer.parseInt(favReligionId));
        } catch (NumberFormatException e) {
            data.setFavReligionID(-1);
        }

        try {
            data.setWeddingEventsRequired(Integer.parseInt(draftVideoPath));
        } catch (NumberFormatException e) {
            data.setWeddingEventsRequired(-1);
        }

        try {
            // lastPosition is joined with an empty string so that a value of any type can be
            // parsed as text.
            data.setUserID(Integer.parseInt(lastPosition + ""));
        } catch (NumberFormatException e) {
            data.setUserID(-1);
        }

        // The device id goes into the request as the raw shareText string, without any parsing.
        data.setDeviceID(shareText);

        try {
            data.setGarvotecVal(Integer.parseInt(draftImagePath));
        } catch (NumberFormatException e) {
            data.setGarvotecVal(-1);
        }

        Call<CatPhotoshoot> photoshootCall = MainApiProvider.createMainApi().getMRSelectedFilterData(data);
        // Both outcomes re-enable the filter and close the sheet. Only a response reloads the home
        // page with the new filters.
        photoshootCall.enqueue(new Callback<CatPhotoshoot>() {
            @Override
            public void onResponse(Call<CatPhotoshoot> call, Response<CatPhotoshoot> response) {
                // Reloads the dashboard with argument -1, then re-enables filtering and closes the
                // sheet. The response body is never read.
                activity.videoFragment.loadDashboard(-1);
                activity.filterEnabled = true;
                bottomSheet.dismiss();
                activity.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CatPhotoshoot> call, Throwable t) {
                activity.progressBar.setVisibility(View.GONE);
                activity.filterEnabled = true;
                bottomSheet.dismiss();
            }
        });
    }
}
