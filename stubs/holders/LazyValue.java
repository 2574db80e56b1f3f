// Stand-in for the lazily created value of the Firebase component runtime (not served to this
// build), as the merged Firebase code in the app reads it: get returns the value.
package holders;

public interface LazyValue {
    Object get();
}
