package app.host;

/**
 * Marks the main screen as the host that the profile, overlay and sidebar tabs hand their
 * requests to; they cast it to MainActivity.
 */
public interface MainActivityListener {
}
