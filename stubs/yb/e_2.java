/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package yb;

/** A result of the SDK that comes later. */
public interface e_2<V> {
}
