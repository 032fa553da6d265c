/*
 * Runs the home screen: onCreate wires the toolbar, the category drawer and six bottom tabs, then
 * openRequestedPage picks the first page from the launching intent, and onNewIntent does the same
 * for later intents. showPage replaces the single fragment in pageHost and recolours the tabs, and
 * createPage maps each PAGE_* index to a new fragment. The filter button builds a bottom sheet
 * whose tabs swap lists in one RecyclerView. One-element arrays hold the chosen category, language
 * and religion, so the sheet's listeners and its submit listener share them. Static tables, built
 * once, map each language to its religion names and each religion name to its wedding occasions
 * and icons.
 */
package com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FenroVel.EViteMaker.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.FilterListAdapter;
import app.astronomy.BaseActivity;
import app.callbacks.CategoryClickListener;
import app.callbacks.CategoryFilterClickListener;
import app.callbacks.CategorySelectionListener;
import app.callbacks.DrawerOpenListener;
import app.callbacks.DrawerStateListener;
import app.callbacks.FilterSubmitClickListener;
import app.callbacks.PlayerErrorHandler;
import app.callbacks.SelectionClickListener;
import app.callbacks.SelectionClickListener2;
import app.callbacks.SheetDismissClickListener;
import app.callbacks.SheetDismissListener;
import app.callbacks.ShowTemplatesListener;
import app.callbacks.StringChoiceCallback;
import app.ecard.CreationsFragment;
import app.ecard.DashboardFragment;
import app.ecard.ECardFragment;
import app.ecard.InviteTemplatesFragment;
import app.ecard.PhotoshootFragment;
import app.ecard.SettingsFragment;
import app.garvotec.AppState;
import app.garvotec.CategoryItem2;
import app.invite.ui.EventAdapter;
import app.invite.ui.MainCategoryAdapter;
import app.prefs.PreferenceStore;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The home screen that the splash and the first-run screens lead to. It hosts the pages (home,
 * e-card home, photoshoot, favourites, my creations, settings) behind a bottom tab row, a drawer
 * of the catalogue's categories, and the filter sheet whose choices the home page loads with.
 * Screens that finish a creation open it again with "selectedrow"="download" (and "from"), which
 * shows the creations page. It receives the Razorpay result of payments its pages start.
 */
public class Hamsavahini_MainActivity_HH extends BaseActivity implements PaymentResultWithDataListener {
    public static int DEFAULT_INDEX = 0;
    /**
     * Page indexes; each equals the position of its tab in onCreate's tabIds and in tabs, so
     * showPage(i) colours tab i.
     */
    public static final int PAGE_HOME = 0, PAGE_ECARD = 1, PAGE_PHOTOSHOOT = 2, PAGE_FAVOURITES = 3, PAGE_DOWNLOADS = 4, PAGE_SETTINGS = 5;

    /**
     * Category rows of the filter sheet, given the values 1 to 8 in this order; nameOf matches the
     * stored category against each name.
     */
    public static final String[] CATEGORY_NAMES = {"Wedding", "Wedding Events", "Birthday", "Anniversary", "Baby shower",
            "House Warming", "Kids", "Others"};
    /**
     * Language keys in the order the sheet lists them (values 1 to 4); they are also the keys of
     * RELIGIONS and of each EVENTS table, and the first is the fallback everywhere.
     */
    public static final String[] LANGUAGE_KEYS = {"varKeyLanguageEnglish", "varKeyLanguageHindi", "varKeyLanguageGujarati", "varKeyOther"};

    public DrawerLayout drawerLayout;
    public View pageHost;
    public RecyclerView drawerCategories;
    public View progressBar;
    public View weddingLayout, weddingLayoutExtra;
    public TextView filterTextAll, filterTextLanguage, filterTextReligion, filterTextOccasion, filterTextGarvotec;
    public RecyclerView filterRecyclerView;
    public FilterListAdapter filterAdapter;
    /** The occasion list of the filter sheet (its selectedEvents are the chosen occasions). */
    public EventAdapter paymentDialogBuilder;
    /** The religions listed for the chosen language. */
    public List<String> languageOptions = new ArrayList<>();
    /** False while the filter sheet is open or being submitted, so only one opens. */
    public boolean filterEnabled = true;
    /**
     * Stays -1 until the first showPage call, which onCreate always makes.
     */
    public int currentPage = -1;
    /** The home page, which the filter sheet reloads. */
    public DashboardFragment videoFragment;
    /**
     * The "from" extra of the last intent that asked for the creations page; null if that intent
     * had none, and left unchanged by other intents.
     */
    public String creationsFrom;
    /**
     * Six tab labels, filled by onCreate in PAGE_* order; showPage loops over all of them, so it
     * needs onCreate to have run.
     */
    public final TextView[] tabs = new TextView[6];
    /** The filter sheet's option lists, each with the adapter that lists it. */
    private final Map<List, FilterListAdapter> filterLists = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hamsavahini_activity_main);
        setSupportActionBar(findViewById(R.id.mainToolbar));
        drawerLayout = findViewById(R.id.drawerLayout);
        pageHost = findViewById(R.id.pageHost);
        progressBar = findViewById(R.id.mainProgress);
        drawerCategories = findViewById(R.id.drawerCategories);
        drawerCategories.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.menuButton).setOnClickListener(new DrawerOpenListener(this));
        drawerLayout.addDrawerListener(new DrawerStateListener(this));
        findViewById(R.id.filterButton).setOnClickListener(v -> showFilterSheet());
        int[] tabIds = {R.id.navHome, R.id.navEcard, R.id.navPhotoshoot, R.id.navFavourites, R.id.navDownloads, R.id.navSettings};
        for (int i = 0; i < tabIds.length; i++) {
            // Each tab captures its own index, because the lambda needs an effectively final copy
            // of i.
            int page = i;
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(v -> showPage(page));
        }
        // Decides the first page from the launching intent; without this call pageHost stays
        // empty.
        openRequestedPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that first
        // created the screen.
        setIntent(intent);
        openRequestedPage(intent);
    }

    /** "selectedrow"="download" opens the creations page (on its "from" tab); anything else home. */
    public void openRequestedPage(Intent intent) {
        // Comparing from the literal side also covers a missing extra: null simply leads to the
        // home page.
        if ("download".equals(intent.getStringExtra("selectedrow"))) {
            creationsFrom = intent.getStringExtra("from");
            showPage(PAGE_DOWNLOADS);
        } else {
            showPage(PAGE_HOME);
        }
    }

    public void showPage(int page) {
        currentPage = page;
        // The selected tab is purple and the rest near black; a page outside 0..5 leaves every tab
        // unselected.
        for (int i = 0; i < tabs.length; i++) tabs[i].setTextColor(i == page ? Color.parseColor("#6A1B9A") : Color.parseColor("#212121"));
        // commitNow applies the replace before returning, so the new fragment is attached when
        // showPage ends; each call builds a fresh fragment, even for the page already shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.pageHost, createPage(page)).commitNow();
    }

    public Fragment createPage(int page) {
        switch (page) {
            case PAGE_HOME:
                // Kept in videoFragment so the filter sheet can reload the home page that was
                // created here.
                return videoFragment = new DashboardFragment();
            case PAGE_ECARD:
                return new ECardFragment();
            case PAGE_PHOTOSHOOT:
                return new PhotoshootFragment();
            case PAGE_FAVOURITES:
                return new InviteTemplatesFragment();
            case PAGE_SETTINGS:
                return new SettingsFragment();
            case PAGE_DOWNLOADS:
                return new CreationsFragment();
            default:
                // An unknown index shows an empty fragment instead of failing.
                return new Fragment();
        }
    }

    /** Fills the drawer with the catalogue's categories, once the home page has loaded them. */
    public void populateCategories() {
        // If the home page has not yet loaded its data, this does nothing and the drawer keeps its
        // previous adapter or none.
        if (AppState.dashBoardData == null || AppState.dashBoardData.getDashBoardData() == null) return;
        drawerCategories.setAdapter(new MainCategoryAdapter(this, AppState.dashBoardData.getDashBoardData().getAllCategoryData()));
    }

    /** The event table's key for a language key; languages it has no names for use English. */
    public String toDisplayLanguageKey(String languageKey) {
        // Any key outside LANGUAGE_KEYS, null included, maps to varKeyLanguageEnglish; known keys
        // come back unchanged.
        return Arrays.asList(LANGUAGE_KEYS).contains(languageKey) ? languageKey : LANGUAGE_KEYS[0];
    }

    /** Shows one filter tab: the list that source is (or whose options items are) and the tab marked. */
    public void updateFilterList(Object source, List items, TextView tab) {
        // When source is not an adapter, as with the CategoryItem2 that showFilterSheet passes,
        // the adapter is found in filterLists by its option list; an unregistered list gives null
        // and an empty list view.
        FilterListAdapter adapter = source instanceof FilterListAdapter ? (FilterListAdapter) source : filterLists.get(items);
        // A fresh layout manager is set each time, because one RecyclerView shows every tab's list
        // in turn.
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterRecyclerView.setAdapter(adapter);
        for (TextView other : new TextView[]{filterTextAll, filterTextLanguage, filterTextReligion, filterTextOccasion, filterTextGarvotec}) {
            other.setTextColor(other == tab ? Color.parseColor("#6A1B9A") : Color.parseColor("#212121"));
        }
    }

    /**
     * Builds one row per name with values[i] as its value, so values needs at least as many
     * entries as names; a row starts selected when its name equals selected, ignoring case.
     */
    private List<CategoryItem2> options(String group, String[] names, int[] values, String selected) {
        List<CategoryItem2> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) list.add(new CategoryItem2(names[i], group, values[i], names[i].equalsIgnoreCase(selected)));
        return list;
    }

    /**
     * Returns the first name whose stored id equals id, looking each up under kind with any
     * varKeyLanguage prefix removed (varKeyLanguageHindi becomes Hindi, varKeyOther stays as is);
     * a null id or no match gives fallback.
     */
    private static String nameOf(String kind, String[] names, String id, String fallback) {
        for (String name : names) {
            if (id != null && id.equals(PreferenceStore.INSTANCE.lookup(kind, name.replace("varKeyLanguage", "")))) return name;
        }
        return fallback;
    }

    /**
     * The filter sheet: category, language, religion, occasion (for weddings) and AI-face tabs,
     * starting from the filters in AppState. Apply sends them with UpdateUserFilterData and the
     * home page reloads with them.
     */
    public void showFilterSheet() {
        // Stops a second sheet from opening while one is open; cancelling the sheet sets the flag
        // back to true.
        if (!filterEnabled) return;
        filterEnabled = false;
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.main_filter_sheet, null);
        sheet.setContentView(view);
        sheet.setOnCancelListener(dialog -> filterEnabled = true);
        filterTextAll = view.findViewById(R.id.filterTextAll);
        filterTextLanguage = view.findViewById(R.id.filterTextLanguage);
        filterTextReligion = view.findViewById(R.id.filterTextReligion);
        filterTextOccasion = view.findViewById(R.id.filterTextOccasion);
        filterTextGarvotec = view.findViewById(R.id.filterTextGarvotec);
        filterRecyclerView = view.findViewById(R.id.filterRecyclerView);
        weddingLayout = view.findViewById(R.id.weddingLayout);
        weddingLayoutExtra = view.findViewById(R.id.weddingLayoutExtra);

        // Each choice is a one-element array so the listeners built below can replace it and the
        // submit listener reads the latest value.
        String[] category = {nameOf("category", CATEGORY_NAMES, AppState.draftAudioPath, CATEGORY_NAMES[0])};
        String[] language = {nameOf("language", LANGUAGE_KEYS, AppState.draftTitle, LANGUAGE_KEYS[0])};
        // The stored religion is matched against the English names whatever the language,
        // defaulting to Hindu.
        String[] religion = {nameOf("religion", RELIGIONS.get(LANGUAGE_KEYS[0]).toArray(new String[0]), AppState.favReligionId, "Hindu")};
        // Hindu is in the English list, so indexOf finds it; Math.max keeps the index at 0 if it
        // ever does not.
        int[] religionIndex = {Math.max(0, RELIGIONS.get(LANGUAGE_KEYS[0]).indexOf(religion[0]))};
        // nameOf returns one of LANGUAGE_KEYS or its first entry, so this index is always 0 to 3.
        int[] languageIndex = {Arrays.asList(LANGUAGE_KEYS).indexOf(language[0])};
        // Occasion rows show only for the Wedding category.
        boolean wedding = category[0].equalsIgnoreCase("wedding");
        weddingLayout.setVisibility(wedding ? View.VISIBLE : View.GONE);
        weddingLayoutExtra.setVisibility(wedding ? View.VISIBLE : View.GONE);

        List<CategoryItem2> categories = options("category", CATEGORY_NAMES, new int[]{1, 2, 3, 4, 5, 6, 7, 8}, category[0]);
        filterLists.put(categories, new FilterListAdapter(categories, new CategorySelectionListener(this, category, categories)));
        List<CategoryItem2> languages = options("language", LANGUAGE_KEYS, new int[]{1, 2, 3, 4}, language[0]);
        filterLists.put(languages, new FilterListAdapter(languages, new StringChoiceCallback(language, languages, languageIndex)));
        // A missing or empty stored AI-face filter counts as -1, the value of All templates.
        String garvotecValue = AppState.draftImagePath == null || AppState.draftImagePath.isEmpty() ? "-1" : AppState.draftImagePath;
        // Values are -1, 1 and 0; the empty selected name leaves every row unselected until the
        // loop below marks one.
        List<CategoryItem2> garvotec = options("garvotec", new String[]{"All templates", "With AI face", "Without AI face"}, new int[]{-1, 1, 0}, "");
        CategoryItem2 garvotecChoice = new CategoryItem2("garvotec", "garvotec", -1, false);
        // Marks the row whose value, as text, equals the stored one: with "1", With AI face is
        // selected and garvotecChoice.value becomes 1; with no match nothing is selected and the
        // choice stays -1.
        for (CategoryItem2 option : garvotec) {
            option.selected = garvotecValue.equals(String.valueOf(option.value));
            if (option.selected) garvotecChoice.value = option.value;
        }
        // Tapping a row sets the choice to that row's value.
        filterLists.put(garvotec, new FilterListAdapter(garvotec, (index, name) -> garvotecChoice.value = garvotec.get(index).value));
        // Clears any occasion list left from an earlier sheet.
        paymentDialogBuilder = null;

        filterTextAll.setOnClickListener(new SelectionClickListener(this, categories.get(0), categories));
        filterTextLanguage.setOnClickListener(new SelectionClickListener2(this, languages.get(0), languages));
        filterTextReligion.setOnClickListener(new CategoryFilterClickListener(this, language, RELIGIONS, language, religionIndex, religion));
        filterTextOccasion.setOnClickListener(new CategoryClickListener(this, language, religion, EVENTS));
        filterTextGarvotec.setOnClickListener(new ShowTemplatesListener(this, garvotecChoice, garvotec));
        view.findViewById(R.id.filterClose).setOnClickListener(new SheetDismissClickListener(this, sheet));
        view.findViewById(R.id.filterSubmit).setOnClickListener(new FilterSubmitClickListener(this, language, religion, category, garvotecChoice, sheet));
        // Religion names for the current language; varKeyOther shares the English list.
        languageOptions = RELIGIONS.get(language[0]);
        // The sheet opens on the category tab.
        updateFilterList(categories.get(0), categories, filterTextAll);
        sheet.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it asks before leaving, and
        // super.onBackPressed is never called, so back alone does not end the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Exit")
                .setContentText("Do you want to close the app?")
                .setConfirmText("Yes")
                .setCancelText("No")
                .setConfirmClickListener(new PlayerErrorHandler(this))
                .show();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Toast.makeText(this, "Purchase Successful", Toast.LENGTH_LONG).show();
        // A completed purchase shows the creations page and keeps the last creationsFrom.
        showPage(PAGE_DOWNLOADS);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        Toast.makeText(this, "Purchase Failed..", Toast.LENGTH_LONG).show();
    }

    /** The religions as each language lists them (the first-run religion screen's names). */
    public static final Map<String, List<String>> RELIGIONS = new HashMap<>();
    /**
     * The wedding occasions per religion: under each religion's name (in every language) its event
     * names per language key, and under its lower-case name the same map with the "Icons".
     */
    public static final Map<String, Map<String, List>> EVENTS = new HashMap<>();

    static {
        RELIGIONS.put("varKeyLanguageEnglish", Arrays.asList("Hindu", "Muslim", "Punjabi - Sikh", "Buddhism", "Christianity", "Jain", "Other"));
        RELIGIONS.put("varKeyLanguageHindi", Arrays.asList("हिंदू", "मुसलमान", "पंजाबी - सिख", "बुद्ध", "ईसाई", "जैन", "अन्य"));
        RELIGIONS.put("varKeyLanguageGujarati", Arrays.asList("હિંદુ", "મુસ્લીમ", "પંજાબી - શીખ", "બૌદ્ધ", "ખ્રીસ્તી", "જૈન", "અન્ય"));
        // varKeyOther reuses the English list object, so RELIGIONS.values() yields it twice and
        // the loop below only rewrites the same entries.
        RELIGIONS.put("varKeyOther", RELIGIONS.get("varKeyLanguageEnglish"));
        // One table per religion, in the order of each language's religion list (Hindu, Muslim,
        // Punjabi - Sikh); each table has as many icons as names.
        List<Map<String, List>> events = Arrays.asList(
                events(new String[]{"Engagement", "Haldi", "Mehandi", "Sangeet", "Baraat", "Wedding", "Varmala", "Phera", "Reception"},
                        new String[]{"सगाई", "हल्दी", "मेहंदी", "संगीत", "बारात", "शादी", "वरमाला", "फेरे", "स्वागत"},
                        new String[]{"સગાઈ", "હલ્દી", "મહેંદી", "સંગીત", "જાન", "લગ્ન", "વરમાળા", "ફેરા", "સ્વાગત"},
                        R.drawable.astronomy_ic_sagai, R.drawable.astronomy_ic_haldi, R.drawable.astronomy_ic_mehndi, R.drawable.astronomy_ic_sangit,
                        R.drawable.astronomy_ic_julus_ghodi, R.drawable.astronomy_ic_wedding, R.drawable.astronomy_ic_varmala, R.drawable.astronomy_ic_gang,
                        R.drawable.astronomy_ic_wedding),
                events(new String[]{"Engagement", "Haldi", "Mehandi", "Nikah", "Walima"},
                        new String[]{"सगाई", "हल्दी", "मेहंदी", "निकाह", "वलीमा"},
                        new String[]{"સગાઈ", "હલ્દી", "મહેંદી", "નિકાહ", "વાલીમા"},
                        R.drawable.astronomy_ic_sagai, R.drawable.astronomy_ic_haldi, R.drawable.astronomy_ic_mehndi, R.drawable.astronomy_ic_gang,
                        R.drawable.astronomy_ic_varmala),
                events(new String[]{"Engagement", "Mehandi", "Sangeet", "Baraat", "Anand Karaj", "Reception"},
                        new String[]{"सगाई", "मेहंदी", "संगीत", "बारात", "आनंद कारज", "स्वागत"},
                        new String[]{"સગાઈ", "મહેંદી", "સંગીત", "જાન", "આનંદ કરજ", "સ્વાગત"},
                        R.drawable.astronomy_ic_sagai, R.drawable.astronomy_ic_mehndi, R.drawable.astronomy_ic_sangit, R.drawable.astronomy_ic_julus_ghodi,
                        R.drawable.astronomy_ic_gang, R.drawable.astronomy_ic_wedding));
        // Pairs the first events.size() (3) religions of every language with the tables by
        // position, so Hindu, मुसलमान and પંજાબી - શીખ all reach their tables, while later
        // religions such as Jain get no entry; the lower-case put adds a new key only for Latin
        // names (Hindu also as hindu).
        for (List<String> names : RELIGIONS.values()) {
            for (int i = 0; i < events.size(); i++) {
                EVENTS.put(names.get(i), events.get(i));
                EVENTS.put(names.get(i).toLowerCase(), events.get(i));
            }
        }
    }

    /**
     * varKeyOther reuses the English names, and icons[i] belongs to each language's i-th name.
     */
    private static Map<String, List> events(String[] english, String[] hindi, String[] gujarati, Integer... icons) {
        Map<String, List> table = new HashMap<>();
        table.put("varKeyLanguageEnglish", Arrays.asList(english));
        table.put("varKeyLanguageHindi", Arrays.asList(hindi));
        table.put("varKeyLanguageGujarati", Arrays.asList(gujarati));
        table.put("varKeyOther", Arrays.asList(english));
        table.put("Icons", Arrays.asList(icons));
        return table;
    }
}
