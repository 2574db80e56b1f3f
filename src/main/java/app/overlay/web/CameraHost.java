package app.overlay.web;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import com.ixvinix.overlay.view.overlay.CameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the camera of a camera overlay: it opens the camera (cameraId), shows its preview on the
 * overlay's surface while that exists, and keeps the parameters and the flash modes the camera
 * offers for the flash button.
 */
@SuppressWarnings("deprecation")
public class CameraHost implements SurfaceHolder.Callback {
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public SurfaceHolder holder;
    public Context context;
    public Camera camera;
    public Camera.Parameters parameters;
    public List flashModes = new ArrayList();
    public CameraView cameraView;
    public ImageView shootButton;

    /** Opens camera cameraId and starts its preview on the surface. */
    public final void openCamera() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        flashModes = modes != null ? new ArrayList(modes) : new ArrayList();
        camera.setDisplayOrientation(90);
        startPreview(holder);
    }

    public final void startPreview(SurfaceHolder surfaceHolder) {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // No preview on this surface; the camera stays open.
        }
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // Not previewing yet.
        }
        startPreview(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        releaseCamera();
    }
}
