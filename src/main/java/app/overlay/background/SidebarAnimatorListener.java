/*
 * Finishes a sidebar animation for a SidebarService. The mode given at construction chooses which
 * end-of-animation cleanup runs on the service's sidebar.
 */
package app.overlay.background;

import tasks.ReceiverDelayTask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import com.ixvinix.overlay.service.SidebarService;
import com.bumptech.glide.f_2;

public final class SidebarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SidebarService service;

    public SidebarAnimatorListener(SidebarService sidebarService, int i) {
        this.mode = i;
        this.service = sidebarService;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 hides the sidebar (visibility 4 is INVISIBLE), clears its animating flag, passes
        // the window manager and sidebar to f_2.d0, then schedules a ReceiverDelayTask with
        // argument 5 to run 50 ms later. Any other mode only clears the animating flag.
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                SidebarService sidebarService = this.service;
                sidebarService.sideBar.setVisibility(4);
                sidebarService.sideBar.setAnimating(false);
                f_2.d0(sidebarService.windowManager, sidebarService.sideBar);
                // The service's handler is created on first use and then reused, so later runs
                // post to the same main-looper Handler.
                if (sidebarService.handler == null) {
                    sidebarService.handler = new Handler(Looper.getMainLooper());
                }
                sidebarService.handler.postDelayed(new ReceiverDelayTask(this, 5), 50L);
                return;
            default:
                super.onAnimationEnd(animator);
                this.service.sideBar.setAnimating(false);
                return;
        }
    }
}
