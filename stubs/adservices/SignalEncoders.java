/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adservices;

import org.json.JSONObject;

/** Encodes collected signals; none are collected, so the dictionary stays empty. */
public final class SignalEncoders {

    public static final SignalEncoders INSTANCE = new SignalEncoders();

    public final SignalEncoders encoder = this;

    public Object encode(Object signals) {
        return new JSONObject();
    }
}
