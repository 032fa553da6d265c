package app.actions;

/**
 * Something a view's click hands its work to (DispatchClickListener action 2).
 */
public interface ActionHandler {
    void handleClick();
}
