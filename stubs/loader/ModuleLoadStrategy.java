// Stand-in for the HMS dynamic-module load strategy type (not served).
package loader;

public interface ModuleLoadStrategy {
}
