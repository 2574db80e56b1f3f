package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface state of a view that shows spherical (360°) video: L is the texture the video is
 * drawn to, M the surface made from it, x the listeners told when the surface changes.
 */
public final class SphericalGLSurfaceView {

    public SurfaceTexture L;
    public Surface M;
    public final CopyOnWriteArrayList x = new CopyOnWriteArrayList();
}
