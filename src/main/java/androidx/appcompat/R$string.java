/*
 * Holds int identifiers for the appcompat string resources, such as action bar and menu
 * descriptions, shortcut key labels and search view texts, so callers can pass them to Android
 * resource lookups instead of using literal text.
 */
package androidx.appcompat;

/**
 * Every field is a static final int set from a constant, so Java copies each value into the code
 * that reads it, and changing a value here does not reach classes already compiled against the old
 * one.
 */
public final class R$string {
    /**
     * The abc_ entries below rise by exactly one each, in name order.
     */
    public static final int abc_action_bar_home_description = 2131951653;
    public static final int abc_action_bar_up_description = 2131951654;
    public static final int abc_action_menu_overflow_description = 2131951655;
    public static final int abc_action_mode_done = 2131951656;
    public static final int abc_activity_chooser_view_see_all = 2131951657;
    public static final int abc_activitychooserview_choose_application = 2131951658;
    public static final int abc_capital_off = 2131951659;
    public static final int abc_capital_on = 2131951660;
    public static final int abc_menu_alt_shortcut_label = 2131951661;
    public static final int abc_menu_ctrl_shortcut_label = 2131951662;
    public static final int abc_menu_delete_shortcut_label = 2131951663;
    public static final int abc_menu_enter_shortcut_label = 2131951664;
    public static final int abc_menu_function_shortcut_label = 2131951665;
    public static final int abc_menu_meta_shortcut_label = 2131951666;
    public static final int abc_menu_shift_shortcut_label = 2131951667;
    public static final int abc_menu_space_shortcut_label = 2131951668;
    public static final int abc_menu_sym_shortcut_label = 2131951669;
    public static final int abc_prepend_shortcut_label = 2131951670;
    public static final int abc_search_hint = 2131951671;
    public static final int abc_searchview_description_clear = 2131951672;
    public static final int abc_searchview_description_query = 2131951673;
    public static final int abc_searchview_description_search = 2131951674;
    public static final int abc_searchview_description_submit = 2131951675;
    public static final int abc_searchview_description_voice = 2131951676;
    public static final int abc_shareactionprovider_share_with = 2131951677;
    public static final int abc_shareactionprovider_share_with_application = 2131951678;
    public static final int abc_toolbar_collapse_description = 2131951679;
    /**
     * This value stands outside the abc_ run, 464 above abc_toolbar_collapse_description.
     */
    public static final int search_menu_title = 2131952143;

    /**
     * A private constructor keeps the class from being instantiated, so it serves only as a holder
     * for the constants.
     */
    private R$string() {
    }
}
