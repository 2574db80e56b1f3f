package holder;

import android.view.View;

import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.OverlayHolder;

import app.overlay.ui.OverlayManager;

/**
 * The buttons of an overlay's drag area: kind 0 minimizes the overlay's profile, kind 1 closes
 * it, kind 2 switches the overlay between its fullscreen layout and its own. Only overlays the
 * overlay service shows have these buttons.
 */
public final class OverlayClickAction implements View.OnClickListener {
    public final OverlayHolder holder;
    public final int kind;

    public OverlayClickAction(OverlayHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (holder.overlayData == null) {
            return;
        }
        switch (kind) {
            case 0:
                if (holder.context instanceof OverlayService) {
                    ((OverlayService) holder.context).onOverlayMinimize(holder);
                }
                return;
            case 1:
                if (holder.context instanceof OverlayService) {
                    ((OverlayService) holder.context).onOverlayClose(holder);
                }
                return;
            default:
                OverlayManager.updateFullscreenLayout(holder, !holder.overlayData.isCollapsed);
        }
    }
}
