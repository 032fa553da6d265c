// Stand-in for the Firebase component that the carried androidx/lifecycle/ViewUtils builds from
// two container instances (Firebase components are not served): it keeps both.
package bindings;

public class ComponentPair {
    public final ComponentBinder binder;
    public final dependencies.ContextDependency context;

    public ComponentPair(ComponentBinder binder, dependencies.ContextDependency context) {
        this.binder = binder;
        this.context = context;
    }
}
