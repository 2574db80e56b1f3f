/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package v8;

/** A connection of the SDK that can be closed. */
public interface c_2 {

    void b();
}
