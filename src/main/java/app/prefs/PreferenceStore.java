package app.prefs;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_MainActivity_HH;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ids the backend knows for the first-run and filter choices: languages, religions and
 * categories, each looked up by name or by list position, case-insensitively.
 */
public final class PreferenceStore {
    /** Religion names as the lists show them, in each language (lower case), to the keys the id table uses. */
    public static final Map<String, String> RELIGION_KEYS = new HashMap<>();

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private final Map<String, Map<String, String>> ids = new HashMap<>();

    private PreferenceStore() {
        put("language", "1", "english", "0");
        put("language", "2", "hindi", "1");
        put("language", "3", "gujarati", "2");
        put("language", "4", "other", "3");
        String[][] religions = {{"Hindu", "hindu"}, {"Muslim", "muslim"}, {"Punjabi", "punjabi - sikh"},
                {"Buddhism", "buddhism"}, {"christian", "christianity"}, {"Jain", "jain"}, {"Other", "other"}};
        for (int i = 0; i < religions.length; i++) {
            put("religion", String.valueOf(i + 1), religions[i][0], String.valueOf(i));
            RELIGION_KEYS.put(religions[i][1], religions[i][0]);
            for (List<String> names : Hamsavahini_MainActivity_HH.RELIGIONS.values()) RELIGION_KEYS.put(names.get(i).toLowerCase(), religions[i][0]);
        }
        String[] categories = {"Wedding", "Wedding Events", "Birthday", "Anniversary", "Baby shower",
                "House Warming", "Kids", "Others"};
        for (int i = 0; i < categories.length; i++) {
            put("category", String.valueOf(i + 1), categories[i]);
        }
    }

    private void put(String kind, String id, String... names) {
        Map<String, String> table = ids.computeIfAbsent(kind, k -> new HashMap<>());
        for (String name : names) table.put(name.toLowerCase(Locale.ROOT), id);
    }

    /** The id of name in kind, or null when it has none. */
    public String lookup(String kind, String name) {
        Map<String, String> table = ids.get(kind);
        return table == null || name == null ? null : table.get(name.toLowerCase(Locale.ROOT));
    }

    /** The id of name in kind, or name itself when it has none. */
    public Object getValue(String kind, String name) {
        String id = lookup(kind, name);
        return id != null ? id : name;
    }
}
