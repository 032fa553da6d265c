package app.dialogs;

/**
 * Told which row of a first-run choice list was tapped.
 */
public interface CategorySelectionCallback {
    void onSelected(String selection);
}
