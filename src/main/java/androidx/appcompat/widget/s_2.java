package androidx.appcompat.widget;

import android.view.ViewTreeObserver;

import com.ixvinix.overlay.view.overlay.ImageOverlayView;

import app.overlay.background.TaskRunnable;

/**
 * A one-shot layout listener whose kind picks the owner it works for:
 * 4: ImageOverlayView: once its image view has been laid out, the overlay's image is decoded at
 * that size on a background thread (TaskRunnable kind 4 posts the result back).
 */
public final class s_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public s_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 4) {
            return;
        }
        ImageOverlayView view = (ImageOverlayView) owner;
        view.getBinding().image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new Thread(new TaskRunnable(4, view, view.getOverlayConfig().imagePath)).start();
    }
}
