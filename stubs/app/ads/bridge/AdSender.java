/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.bridge;

import app.ads.context.ContextHolder;

/** Would send a request to the ads service; nothing is sent. */
public class AdSender {

    public void sendRequest(ContextHolder context, Object request, Object callback) {
    }
}
