package camera;

import app.overlay.web.CameraHost;

/**
 * The camera overlay's name for its CameraHost.
 */
public final class CameraController extends CameraHost {
}
