/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package appset;

public final class AppSetIdException extends Exception {

    public AppSetIdException(String message) {
        super(message);
    }
}
