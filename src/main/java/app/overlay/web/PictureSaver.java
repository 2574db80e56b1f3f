/*
 * Writes each JPEG frame from the camera to Pictures/Overlays in public storage under a
 * timestamped name. It then asks the media scanner to index the file, and MediaScanListener
 * refreshes the camera view when that is done. Whether or not saving works, the finally block
 * restarts the preview and re-enables the shoot button.
 */
package app.overlay.web;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.view.View;

import app.analytics.Logger2;

public final class PictureSaver implements Camera.PictureCallback {
    public final CameraHost host;

    public PictureSaver(CameraHost host) {
        this.host = host;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        Logger2 logger = Logger2.INSTANCE;
        try {
            try {
                java.io.File picDir = new java.io.File(
                        (android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES) + "/Overlays/"));
                // The pattern gives month, day, two-digit year, then hour, minute and second.
                String timestamp = android.text.format.DateFormat.format("MMddyy_hhmmss", System.currentTimeMillis()).toString();
                java.io.File pictureFile = new java.io.File(picDir, timestamp + ".jpg");
                // The result of mkdirs is not checked. If the directory is still missing, opening
                // the stream throws FileNotFoundException, which is logged below.
                picDir.mkdirs();
                java.io.FileOutputStream fos = new java.io.FileOutputStream(pictureFile);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
                Context context = host.context;
                String[] paths = new String[]{pictureFile.getAbsolutePath()};
                MediaScannerConnection.scanFile(context, paths, null, new MediaScanListener(this));
            } catch (java.io.FileNotFoundException e) {
                logger.error("g", "File not found", e);
            } catch (java.io.IOException e) {
                logger.error("g", "IO", e);
            }
        } finally {
            // Runs after success and after any failure. Camera stops its preview once a picture is
            // taken, so the preview has to be started again here.
            CameraHost h = host;
            Camera cam = h.camera;
            if (cam != null) {
                cam.startPreview();
            }
            View btn = h.shootButton;
            if (btn != null) {
                btn.setEnabled(true);
            }
        }
    }
}
