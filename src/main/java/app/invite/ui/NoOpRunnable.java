/*
 * Runnable whose run method does nothing; constructing it keeps no state.
 */
package app.invite.ui;

public class NoOpRunnable
        implements Runnable {
    public NoOpRunnable(TemplateCategoryAdapter templateCategoryAdapter) {
    }

    @Override
    public void run() {
    }
}
