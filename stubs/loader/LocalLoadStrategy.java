// Stand-in for the HMS strategy that loads a module bundled with the app (not served).
package loader;

public class LocalLoadStrategy implements ModuleLoadStrategy {
}
