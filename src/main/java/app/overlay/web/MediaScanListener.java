/*
 * When the media scanner finishes indexing a saved picture, asks the owner's camera view, if one
 * exists, to reload its last photo. Connecting needs no action because the scan is started through
 * MediaScannerConnection.scanFile.
 */
package app.overlay.web;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixvinix.overlay.view.overlay.CameraView;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final PictureSaver owner;

    public MediaScanListener(PictureSaver owner) {
        this.owner = owner;
    }

    @Override
    public final void onMediaScannerConnected() {}

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        CameraHost host = owner.host;
        CameraView cameraView = host.cameraView;
        if (cameraView != null) {
            cameraView.loadLastPhoto();
        }
    }
}
