// Stand-in for a Firebase component type that the carried androidx/lifecycle/ViewUtils asks its
// container for (Firebase components are not served); it carries nothing.
package bindings;

public class ComponentBinder {
}
