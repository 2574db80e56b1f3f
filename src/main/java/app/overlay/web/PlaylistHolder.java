package app.overlay.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.util.List;

import app.media2.MediaQueue;
import app.view.binding.SlideshowViewBinding;

/**
 * Plays a slideshow overlay's pictures: shows one picture of the playlist at a time, moves on
 * every interval while playing (wrapping round at the end), and shows the controls for a few
 * seconds after each touch.
 */
public final class PlaylistHolder {
    public static final long CONTROLS_TIMEOUT_MS = 3000L;

    public final SlideshowViewBinding binding;
    public final MediaQueue playlist;
    public final LinearLayout controls;
    public final AppCompatImageView imageView;
    public final Handler controlsHandler = new Handler(Looper.getMainLooper());
    public final Handler slideHandler = new Handler(Looper.getMainLooper());
    public int index;
    public boolean isPlaying;
    /** Set once the user has moved between pictures by hand. */
    public boolean userNavigated;
    /** Set while the show was started by itself rather than by the user. */
    public boolean autoAdvance;
    public long intervalMs = 2000L;

    public final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            int count = playlist.getItems().size();
            if (!isPlaying || count == 0) {
                return;
            }
            index = (index + 1) % count;
            showSlide(index);
            slideHandler.postDelayed(this, intervalMs);
        }
    };

    public PlaylistHolder(SlideshowViewBinding binding, MediaQueue playlist) {
        this.binding = binding;
        this.playlist = playlist;
        this.controls = binding.slideshowControls;
        this.imageView = binding.slideshowImage;
    }

    public final Handler getHandler() {
        return slideHandler;
    }

    public final int getPosition() {
        return index;
    }

    public final void setPosition(int position) {
        index = position;
    }

    public final boolean isRunning() {
        return isPlaying;
    }

    public final void setRunning(boolean running) {
        isPlaying = running;
    }

    /** Shows the controls, and hides them again after CONTROLS_TIMEOUT_MS. */
    public final void showControls() {
        controls.setVisibility(View.VISIBLE);
        controlsHandler.removeCallbacksAndMessages(null);
        controlsHandler.postDelayed(() -> controls.setVisibility(View.GONE), CONTROLS_TIMEOUT_MS);
    }

    /** Stops moving on by itself; the current picture stays. */
    public final void stopAutoAdvance() {
        isPlaying = false;
        slideHandler.removeCallbacksAndMessages(null);
    }

    /** Shows picture i of the playlist; a picture that cannot be read leaves the view empty. */
    public final void showSlide(int i) {
        List<MediaDescriptionCompat> items = playlist.getItems();
        if (i < 0 || i >= items.size()) {
            return;
        }
        Uri uri = items.get(i).getMediaUri();
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream stream = imageView.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Plays from the first picture. */
    public final void start() {
        isPlaying = true;
        slideHandler.removeCallbacksAndMessages(null);
        showSlide(index);
        slideHandler.postDelayed(nextSlide, intervalMs);
    }

    /** Plays from picture position. */
    public final void playAt(int position) {
        index = position;
        start();
    }

    public final void stop() {
        stopAutoAdvance();
        index = 0;
    }

    /** Seconds between pictures; a running show keeps going at the new pace. */
    public final void setInterval(long seconds) {
        intervalMs = Math.max(1L, seconds) * 1000L;
        if (isPlaying) {
            slideHandler.removeCallbacksAndMessages(null);
            slideHandler.postDelayed(nextSlide, intervalMs);
        }
    }
}
