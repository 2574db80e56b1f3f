/*
 * Handles clicks on SlideshowView's buttons, one listener instance per button, with the action
 * code picking the behavior. The codes cover toggling the control bar, the menu, starting the
 * slideshow (codes 2 and 4), returning to the playlist, next, previous and pause; the default
 * shows the controls again. Every branch except the menu and start codes works on the
 * PlaylistHolder from getSlideshowPlayer. Its shared index, handlers and userNavigated flag tie
 * the branches together. Next and previous first mark navigation as manual and stop auto-advance,
 * so a queued slide change cannot move the index while they do.
 */
package app.overlay.listeners;

import android.view.View;

import app.analytics.Logger2;
import app.view.binding.SlideshowViewBinding;
import com.ixvinix.overlay.view.overlay.SlideshowView;
import app.overlay.web.PlaylistHolder;
import app.util.AppUtils;

public final class SlideshowClickListener implements View.OnClickListener {
    public final int action;
    public final SlideshowView view;

    public SlideshowClickListener(SlideshowView slideshowView, int i) {
        this.action = i;
        this.view = slideshowView;
    }

    @Override
    public final void onClick(View view) {
        SlideshowView slideshowView = this.view;
        switch (this.action) {
            case 0: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                int visibility = slideshowView.getBinding().slideshowControls.getVisibility();
                PlaylistHolder playlistHolder = slideshowView.getSlideshowPlayer();
                // Visibility 0 is View.VISIBLE, so a visible bar is hidden (8 is View.GONE), and a
                // hidden one is shown through showControls.
                if (visibility == 0) {
                    // Clearing every pending callback keeps anything queued earlier from acting on
                    // the bar after it is hidden.
                    playlistHolder.controlsHandler.removeCallbacksAndMessages(null);
                    playlistHolder.controls.setVisibility(8);
                    return;
                } else {
                    playlistHolder.showControls();
                    return;
                }
            }
            case 1: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                slideshowView.showMenu();
                return;
            }
            case 2: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                slideshowView.startSlideshow();
                return;
            }
            case 3: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                Logger2 logger = Logger2.INSTANCE;
                logger.info(AppUtils.getClassSimpleName(slideshowView), "Showing playlist");
                PlaylistHolder playlistHolder = slideshowView.getSlideshowPlayer();
                playlistHolder.getClass();
                logger.info(AppUtils.getClassSimpleName(playlistHolder), "Stop slideshow");
                // Playback is stopped inline: the playing flag goes false, queued slide changes
                // are dropped, the index returns to 0, and the image is cleared.
                playlistHolder.isPlaying = false;
                playlistHolder.slideHandler.removeCallbacksAndMessages(null);
                playlistHolder.index = 0;
                playlistHolder.imageView.setImageBitmap(null);
                SlideshowViewBinding slideshowViewBinding = slideshowView.getBinding();
                // The playlist list becomes visible while the player area is removed from layout.
                slideshowViewBinding.slideshowPlaylist.setVisibility(0);
                slideshowViewBinding.slideshowPlayer.setVisibility(8);
                return;
            }
            case 4: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                slideshowView.startSlideshow();
                return;
            }
            case 5: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                PlaylistHolder playlistHolder = slideshowView.getSlideshowPlayer();
                playlistHolder.userNavigated = true;
                playlistHolder.stopAutoAdvance();
                playlistHolder.showControls();
                // The index moves forward only while it is below the last position. For example,
                // with 5 items index 4 stays at 4, and with an empty playlist the bound is -1, so
                // nothing happens.
                if (playlistHolder.index < playlistHolder.playlist.getItems().size() - 1) {
                    int next = playlistHolder.index + 1;
                    playlistHolder.index = next;
                    playlistHolder.showSlide(next);
                    return;
                }
                return;
            }
            case 6: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                PlaylistHolder playlistHolder = slideshowView.getSlideshowPlayer();
                playlistHolder.userNavigated = true;
                playlistHolder.stopAutoAdvance();
                playlistHolder.showControls();
                int current = playlistHolder.index;
                // Going back stops at index 0, so a click on the first slide only shows the
                // controls.
                if (current > 0) {
                    int previous = current - 1;
                    playlistHolder.index = previous;
                    playlistHolder.showSlide(previous);
                    return;
                }
                return;
            }
            case 7: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                PlaylistHolder playlistHolder = slideshowView.getSlideshowPlayer();
                playlistHolder.userNavigated = true;
                playlistHolder.stopAutoAdvance();
                SlideshowViewBinding slideshowViewBinding = slideshowView.getBinding();
                // Pausing swaps which of the two buttons is visible; playback itself stops through
                // stopAutoAdvance above.
                slideshowViewBinding.pauseButton.setVisibility(8);
                slideshowViewBinding.playButton.setVisibility(0);
                return;
            }
            default: {
                int index = SlideshowView.DEFAULT_INDEX;
                lf.g_2.e("this$0", slideshowView);
                // Any other code only shows the controls, leaving the index and playback state
                // unchanged.
                slideshowView.getSlideshowPlayer().showControls();
                return;
            }
        }
    }
}
