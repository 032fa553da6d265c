/*
 * A Runnable that does nothing when run and keeps no reference to the adapter passed in.
 */
package app.invite.ui;

public class EmptyRunnable implements Runnable {

    public EmptyRunnable(MyCreationAdapter adapter) {
    }

    @Override
    public void run() {

    }
}
