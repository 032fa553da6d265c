/*
 * A Runnable that does nothing when run and keeps no reference to the adapter passed in.
 */
package app.invite.ui;

public class IdleRunnable implements Runnable {

    public IdleRunnable(CategoryVideoAdapter adapter) {
    }

    @Override
    public void run() {

    }
}
