/*
 * Keeps an overlay player's media session queue and its transport action mask in step with the
 * player's timeline. publishQueue walks outward from the current window, taking next and previous
 * windows in turn, and publishes up to ten items whose ids are window indexes. The descriptions
 * come from the overlay's MediaQueue at the same index. getAvailableActions inspects the current
 * window and returns a bitmask. lastActiveId records the window index last published as current.
 */
package app.overlay.listeners;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.ixvinix.overlay.view.overlay.PlayerOverlayView;

import java.util.Collections;

import app.media2.MediaQueue;
import app.media2.PlayerController;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Window;

/**
 * Publishes the media session queue for the player overlay and computes the
 * transport actions available for the current item.
 *
 * <p>The queue holds at most ten items around the current position.</p>
 */
public final class PlaybackQueueManager {

    /**
     * -1 until a non-empty queue is published, and set back to -1 when an empty timeline clears
     * the queue.
     */
    public long lastActiveId;

    public final PlayerOverlayView overlayView;
    public final android.support.v4.media.session.MediaSessionCompat mediaSession;
    /**
     * One Window object that getAvailableActions refills on each call instead of allocating a new
     * one.
     */
    public final Window timeline;

    public PlaybackQueueManager(PlayerOverlayView overlayView, android.support.v4.media.session.MediaSessionCompat mediaSession) {
        this.overlayView = overlayView;
        this.mediaSession = mediaSession;
        this.lastActiveId = -1L;
        this.timeline = new Window();
    }

    /**
     * The player argument is not read. The result is the entry at queuePosition in the overlay's
     * mediaDescriptions, so that list must hold an entry for every window index the timeline
     * yields.
     */
    public final MediaDescriptionCompat getMediaDescription(Player clearTallyCoroutine, int queuePosition) {
        MediaDescriptionCompat descriptionCompat;
        MediaQueue value = (MediaQueue) overlayView.getMediaQueueHolder();
        descriptionCompat = (MediaDescriptionCompat) value.mediaDescriptions.get(queuePosition);
        return descriptionCompat;
    }

    public final long getAvailableActions(PlayerController player) {
        boolean enableSkipTo = false;
        boolean hasPrevious = false;
        boolean hasNext = false;
        Timeline timeline = player.getCurrentTimeline();
        BasePlayer player1;
        // An empty timeline or an ad in progress leaves all three flags false, which gives a mask
        // of 0.
        if (!timeline.isEmpty() && !(player1 = (BasePlayer) player.player).isPlayingAd()) {
            int windowIndex = player1.getCurrentWindowIndex();
            Window window = this.timeline;
            timeline.getWindow(windowIndex, window);
            enableSkipTo = timeline.getWindowCount() > 1;
            // hasPrevious holds for any window that is not live, even the first one, and hasNext
            // also holds for a live dynamic window.
            hasPrevious = player1.isCommandAvailable(5) || !window.isLive() || player1.isCommandAvailable(6);
            hasNext = window.isLive() && window.isDynamic || player1.isCommandAvailable(8);
        }
        // The flags map to the bits 4096, 0x10 and 0x20. For example, three windows with a
        // previous step but no next give 4096 | 0x10 = 4112.
        long actions = enableSkipTo ? 4096L : 0L;
        if (hasPrevious) {
            actions |= 0x10L;
        }
        return hasNext ? actions | 0x20L : actions;
    }

    public final void publishQueue(Player player) {
        Timeline timeline = player.getCurrentTimeline();

        if (timeline.isEmpty()) {
            this.mediaSession.setQueue(Collections.emptyList());
            lastActiveId = -1L;
            return;
        }

        final var queue = new java.util.ArrayDeque<MediaSessionCompat.QueueItem>();
        // The queue size limit is the smaller of 10 and the window count, for example 4 for a
        // four-window timeline.
        final var origin = Math.min(10, timeline.getWindowCount());
        final var current = player.getCurrentWindowIndex();
        final var currentActiveId = (long) current;

        // Add the first queue item corresponding to the current item
        queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, current), currentActiveId));

        // Fill queue alternating with next and/or previous queue items
        var previousIndex = current;
        var nextIndex = current;
        final var isShuffled = player.getShuffleModeEnabled();

        // Each pass adds at most one next window and then one previous window, and a side stops
        // for good once it returns -1. With five windows and current 2, the queue grows [2],
        // [2,3], [1,2,3], [1,2,3,4], [0,1,2,3,4]. With current 0 of twenty windows, only next
        // windows are found, giving 0 to 9.
        while (
                ((previousIndex != -1) || (nextIndex != -1))
                        && queue.size() < origin
                ) {
            if (nextIndex != -1) {
                // Repeat mode 0 is passed and the shuffle flag is honoured, so when shuffle is on,
                // neighbours follow the shuffle order rather than index order.
                nextIndex = timeline.getNextWindowIndex(nextIndex, 0, isShuffled);
                if (nextIndex != -1)
                    queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, nextIndex), nextIndex));
            }

            // Add previous items at the beginning
            if (previousIndex != -1 && queue.size() < origin) {
                previousIndex = timeline.getPreviousWindowIndex(previousIndex, 0, isShuffled);

                if (previousIndex != -1)
                    queue.addFirst(new MediaSessionCompat.QueueItem(getMediaDescription(player, previousIndex), previousIndex));
            }
        }

        // The deque is copied front to back, so previous windows come before the current one,
        // which comes before the next ones.
        this.mediaSession.setQueue(new java.util.ArrayList<MediaSessionCompat.QueueItem>(queue));

        // Assigned only after setQueue, so it changes once the new queue has been handed to the
        // session.
        this.lastActiveId = currentActiveId;
    }
}
