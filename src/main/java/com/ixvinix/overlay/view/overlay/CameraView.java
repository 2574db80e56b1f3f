/*
 * Shows a camera preview inside an overlay, with flash, switch-camera, shutter and last-photo
 * controls. The constructor sets up the views and a CameraController only when an OverlayService
 * builds it. In any other case every view field and cameraController stay null, so onClick returns
 * at once and onMeasure skips each resize. The controller and this view hold references to each
 * other: onClick reads and changes the controller's camera, parameters and cameraId, and the
 * controller is given this view and the shutter button. accept supplies the profile id that the
 * last-photo click puts in its broadcast.
 */
package com.ixvinix.overlay.view.overlay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import imaging.AppContext;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;

import camera.CameraController;
import app.overlay.web.PictureSaver;

import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;
import app.overlay.task.TaskRunnable;
import app.util.AppUtils;
import app.analytics.Logger2;

import permissions.PermissionHelper;

import java.io.File;

public class CameraView extends BaseMenuView implements OverlayCallback,
        View.OnClickListener {

    /**
     * Application context used to inflate the layout, run the media query, show toasts and start
     * the gallery. Starting an activity from it needs FLAG_ACTIVITY_NEW_TASK, which the gallery
     * intent adds.
     */
    public final Context appContext;

    public SurfaceView surfaceView;

    public ImageView flashButton;
    public ImageView switchCameraButton;
    public ImageView shootButton;
    public LinearLayout buttonHolder;
    public ImageView lastPhotoImage;

    /**
     * -1 means accept has not yet supplied a profile. The last-photo click sends the minimizer
     * broadcast only when this is not -1.
     */
    public int profileId = -1;

    public CameraController cameraController;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);

        appContext = context.getApplicationContext();
        View.inflate(appContext, R.layout.camera_view, this);

        // Only an OverlayService host gets the views and the camera setup. Any other context
        // leaves these fields null, and onClick and onMeasure check for that.
        if (context instanceof OverlayService) {
            surfaceView = findViewById(R.id.camera_view_surface);
            flashButton = findViewById(R.id.camera_view_button_flash);
            switchCameraButton = findViewById(R.id.camera_view_button_switch_camera);
            shootButton = findViewById(R.id.camera_view_button_shoot);
            buttonHolder = findViewById(R.id.camera_view_button_holder);
            lastPhotoImage = findViewById(R.id.camera_view_image_last_photo);

            surfaceView.setVisibility(View.VISIBLE);
            shootButton.setVisibility(View.VISIBLE);
            shootButton.setOnClickListener(this);
            flashButton.setOnClickListener(this);
            switchCameraButton.setOnClickListener(this);

            // The controller starts on the back camera and is added as the surface holder's
            // callback, so it receives the surface's created, changed and destroyed events. The
            // transparent pixel format is set on the same holder.
            final CameraController controller = new CameraController();
            controller.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            controller.holder = surfaceView.getHolder();
            controller.holder.addCallback(controller);
            controller.holder.setFormat(PixelFormat.TRANSPARENT);
            controller.context = appContext;
            cameraController = controller;
            cameraController.cameraView = this;
            cameraController.shootButton = shootButton;

            lastPhotoImage.setOnClickListener(this);

            // The thumbnail is loaded once, at construction. Nothing else in this class refreshes
            // it.
            loadLastPhoto();
        }
    }

    /**
     * Finds the newest image in the external MediaStore and shows a small version of it. API 33
     * and later need READ_MEDIA_IMAGES; earlier versions need READ_EXTERNAL_STORAGE. Without the
     * permission a toast is shown and no query runs.
     */
    public final void loadLastPhoto() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.checkPermission(appContext, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(appContext, "Requires 'Read External Storage' permission", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            if (PermissionHelper.checkPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(appContext, "Requires 'Read External Storage' permission", Toast.LENGTH_LONG).show();
                return;
            }
        }

        final String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.MIME_TYPE};
        // Sorting by DATE_TAKEN descending puts the newest image first, so only the first row is
        // read.
        final Cursor cursor = appContext.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                        null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Index 1 is DATA in the projection above, the file path. The file must still
                // exist on disk before it is decoded.
                final String imageLocation = cursor.getString(1);
                final File imageFile = new File(imageLocation);

                if (imageFile.exists()) {
                    // The image is decoded at a 100 by 100 target. The result is passed to the
                    // thumbnail view through post, which runs the runnable on the UI thread.
                    Bitmap bitmap = AppContext.decodeSampledBitmap(100, 100, imageLocation);
                    lastPhotoImage.post(new TaskRunnable(6, this, bitmap, false));
                }
            }
            // The cursor is closed whether or not a row or a file was found.
            cursor.close();
        }
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        // Only the profile id is taken from the config.
        profileId = overlay.profileId;
    }

    @Override
    public void onClick(View view) {
        // Without a controller, as with a non-service host, every click is ignored.
        CameraController controller = cameraController;
        if (controller == null) {
            return;
        }
        Logger2 logger2 = Logger2.INSTANCE;

        int id = view.getId();
        if (id == R.id.camera_view_button_flash) {
            String currentFlashMode = controller.parameters.getFlashMode();
            // Moves to the next supported flash mode and wraps at the end. Example: with modes
            // off, auto, on and the current mode on, index 2 + 1 = 3 equals the size 3, so it
            // wraps to 0 and picks off. A current mode missing from the list gives indexOf -1, so
            // the first mode is chosen.
            int nextIndex = controller.flashModes.indexOf(currentFlashMode) + 1;
            if (nextIndex == controller.flashModes.size()) {
                nextIndex = 0;
            }

            controller.parameters.setFlashMode((String) controller.flashModes.get(nextIndex));
            try {
                // If setParameters throws, the exception is dropped and the icon is left as it
                // was.
                controller.camera.setParameters(controller.parameters);

                String flashMode = (String) controller.flashModes.get(nextIndex);

                // Modes other than on, torch, off and auto keep the current icon.
                if (flashMode.equals("on") || flashMode.equals("torch")) {
                    controller.cameraView.flashButton.setImageResource(R.drawable.ic_camera_flash_on);
                } else if (flashMode.equals("off")) {
                    controller.cameraView.flashButton.setImageResource(R.drawable.ic_camera_flash_off);
                } else if (flashMode.equals("auto")) {
                    controller.cameraView.flashButton.setImageResource(R.drawable.ic_camera_flash_auto);
                }
            } catch (Exception e) {
            }
        } else if (id == R.id.camera_view_button_shoot) {
            if (controller.camera != null && controller.shootButton != null) {
                // The button is disabled before takePicture, so it takes no further taps while the
                // capture is under way. This method turns it back on only when takePicture throws.
                controller.shootButton.setEnabled(false);
                try {
                    // The PictureSaver receives the controller, which also holds the shutter
                    // button.
                    controller.camera.takePicture(null, null, new PictureSaver(controller));
                } catch (Exception e) {
                    controller.shootButton.setEnabled(true);
                    Toast.makeText(controller.context, "Error taking picture",
                            Toast.LENGTH_LONG).show();
                    logger2.logError("g", "Error taking picture", e, true);
                }
            }
        } else if (id == R.id.camera_view_button_switch_camera) {
            // The facing id flips even when no camera is open. The current camera is released and
            // reopened only if one exists.
            controller.cameraId = controller.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            if (controller.camera != null) {
                // The preview is stopped and its callback cleared before release. The controller
                // then reopens using the new id.
                controller.camera.stopPreview();
                controller.camera.setPreviewCallback(null);
                controller.camera.release();
                controller.startPreview(controller.holder);
                controller.openCamera();

                // The flash button is hidden while the front camera is in use
                if (controller.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    controller.cameraView.flashButton.setVisibility(View.INVISIBLE);
                    // While the front camera is active the switch button shows the rear icon;
                    // otherwise it shows the front icon.
                    controller.cameraView.switchCameraButton.setImageResource(R.drawable.ic_camera_rear);
                } else {
                    controller.cameraView.flashButton.setVisibility(View.VISIBLE);
                    controller.cameraView.switchCameraButton.setImageResource(R.drawable.ic_camera_front);
                }
            }
        } else if (id == R.id.camera_view_image_last_photo) {
            // Sends a broadcast within this app asking to run the minimizer for the current
            // profile. It goes out before the gallery intent and is skipped while no profile is
            // set.
            if (profileId != -1) {
                AppUtils.sendBroadcastToSelf(getContext(), new Intent(OverlayService.TRIGGER_RUNTIME_MINIMIZER_ACTION)
                        .putExtra(OverlayService.EXTRA_PROFILE_ID, profileId));
            }

            try {
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity. A missing handler or any other failure is logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } catch (Exception e) {
                logger2.error("f", "Can't open Gallery", e);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Control sizes are the measured sizes divided by 5, with the axes swapped in landscape so
        // the sizes stay the same across rotation. Portrait 1080 by 1920 gives a holder height of
        // 384, a shutter of 216 by 384 and a 216 thumbnail. Landscape 1920 by 1080 gives the same
        // numbers.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        if (buttonHolder != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                buttonHolder.getLayoutParams().height = height / 5;
            } else {
                buttonHolder.getLayoutParams().height = width / 5;
            }
        }

        if (shootButton != null) {
            final ViewGroup.LayoutParams params = shootButton.getLayoutParams();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = width / 5;
                params.height = height / 5;
            } else {
                params.width = height / 5;
                params.height = width / 5;
            }
        }

        if (lastPhotoImage != null) {
            final ViewGroup.LayoutParams params = lastPhotoImage.getLayoutParams();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = params.height = width / 5;
            } else {
                params.width = params.height = height / 5;
            }
        }

        // The layout params are changed before this call, so this measure pass already uses the
        // new sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
