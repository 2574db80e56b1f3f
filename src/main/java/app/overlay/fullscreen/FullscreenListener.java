package app.overlay.fullscreen;

/**
 * Told when the browser's page enters (true) or leaves (false) fullscreen video.
 */
public interface FullscreenListener {

    void setFullscreen(boolean fullscreen);
}
