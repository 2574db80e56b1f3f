/*
 * Shows a floating media playlist and plays it with ExoPlayer inside a media session. Construction
 * runs showPlayer, which wires the click and key listeners and builds playerHolder. For a real
 * overlay id it also observes that overlay's playlist from the database, with this view as the
 * lifecycle owner. Tapping a list item builds one concatenated source from the queue in
 * playerHolder, restores the saved play-when-ready flag and activates the session. stopPlayback
 * saves that flag and empties the player, and detaching from the window then disconnects and
 * releases the player and session in turn.
 */
package com.ixvinix.overlay.view.overlay

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapters.OverlayListAdapter
import app.adapters.PlaylistListener
import bindings.PlayerBinding
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.MediaSelectActivity
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.view.OverlayHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.App
import app.overlay.listeners.LazyTaskProvider
import app.overlay.listeners.MediaPlayRunnable
import app.overlay.listeners.MenuItemClickHandler
import app.overlay.listeners.MenuKeyListener
import app.overlay.listeners.OverlayCallback
import listeners.OverlayObserver
import app.overlay.listeners.PlayerClickListener
import app.overlay.listeners.PlayerSessionProvider
import listeners.PlaylistQueueNavigator
import app.analytics.Logger2
import app.overlay.menu.MenuItem2
import app.overlay.model.OverlayConfig
import app.media2.MediaQueue
import app.media2.PlayerController
import app.media2.PlayerState
import app.storage.records.Media
import app.overlay.background.TaskRunnable as AddUrlTask
import app.ads.loader.ActionMenuPopup
import app.ads.loader.AdCallbackAdapter
import app.util.AppUtils

/**
 * Acts as its own LifecycleOwner, so LiveData observers registered here follow the states this
 * view sets by hand.
 */
class PlayerOverlayView : BaseMenuView, OverlayCallback, LifecycleOwner, PlaylistListener {
    companion object {
        const val DEFAULT_FLAG = 0

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, flags: Int) : super(context, attributeSet, flags)

    /**
     * Property initializers run before the init block, so binding and lifecycleRegistry already
     * exist when init calls showPlayer.
     */
    val binding: PlayerBinding = PlayerBinding.inflate(LayoutInflater.from(context), this)
    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Sent to MediaSelectActivity as an extra; -1 is the same value that showPlayer treats as
     * having no playlist to observe.
     */
    var overlayId = -1
    val sessionHolder by lazy(PlayerSessionProvider(this, 0))
    /**
     * Built on first use from the session; the connector links the session to whatever player
     * setPlayer later gives it, and the queue navigator serves queue moves made through the
     * session.
     */
    val controllerHolder by lazy {
        val session = sessionHolder as MediaSessionCompat
        MediaSessionConnector(session).apply {
            setQueueNavigator(PlaylistQueueNavigator(this@PlayerOverlayView, session))
        }
    }
    val mediaQueueHolder by lazy(LazyTaskProvider(2))
    val playerStateHolder by lazy(LazyTaskProvider(1))

    /**
     * Assigned in showPlayer, which init calls, so it is set before any other method reads it; its
     * first, second, fourth and target slots are cast to MediaQueue, PlayerController, PlayerState
     * and Context where they are read.
     */
    lateinit var playerHolder: AdCallbackAdapter

    /**
     * Null and empty both count as having no media in updateModes.
     */
    var mediaList: ArrayList<Media>? = null
    var listAdapter: OverlayListAdapter? = null

    /**
     * Copied from the last OverlayConfig given to accept and passed on to the list adapter.
     */
    var textColor: Int? = null
    var textSize: Int? = null

    init {
        orientation = VERTICAL
        // Passing -1 sets up the listeners and playerHolder without observing any playlist.
        showPlayer(-1)
    }

    fun openMediaSelect(mediaType:String) {
        context.apply {
            Intent(context, MediaSelectActivity::class.java).also {
                // A view's context need not be an Activity, and starting an activity from a
                // non-Activity context requires NEW_TASK.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_OVERLAY_ID", overlayId)
                it.putExtra("com.ixvinix.overlay.activity.MediaSelectActivity.EXTRA_MEDIA_TYPE", mediaType)
                startActivity(it)
            }
        }
    }

    fun showRemoteInput() {
        binding.playerInputRemote.visibility = View.VISIBLE
        binding.playerEditText.hint = context.getString(R.string.player_remote_hint)
        binding.playerEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.playerEditText.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, as submitRemoteInput
        // does.
        imm.showSoftInput(binding.playerEditText, InputMethodManager.SHOW_FORCED)
    }

    fun submitRemoteInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden even when the text is empty and the method returns early, which
        // leaves the input row visible.
        imm.hideSoftInputFromWindow(binding.playerEditText.windowToken, 0)

        if (binding.playerEditText.text.isNullOrEmpty()) return

        // The text is turned into a String before the field is cleared on the next line, so the
        // background task keeps its own copy.
        Thread(AddUrlTask(8, this, binding.playerEditText.text.toString())).start()
        binding.playerEditText.text?.clear()
        binding.playerInputRemote.visibility = View.GONE
    }

    /**
     * The parameter shadows the overlayId property, which this method does not assign.
     */
    fun showPlayer(overlayId: Int) {
        // LiveData delivers updates to an observer only while its owner is at least STARTED, so
        // this state must be set before the observe call below.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        binding.playerList.layoutManager = LinearLayoutManager(context)
        binding.playerShuffle.setOnClickListener(PlayerClickListener(this, 0))
        binding.playerClear.setOnClickListener(PlayerClickListener(this, 1))
        binding.playerEditText.setOnKeyListener(MenuKeyListener(this, 3))

        // playerHolder is built inside this block from the lazy queue and state holders, the video
        // surface and this view; the session created for the block is released right after.
        MediaSessionCompat(context, context.packageName).also {
            playerHolder = AdCallbackAdapter(
                context, mediaQueueHolder as MediaQueue, playerStateHolder as PlayerState,  binding.playerVideo, this
            )
            it.release()
        }

        // Only a real overlay id gets a playlist observer, and LiveData removes that observer when
        // the lifecycle reaches DESTROYED.
        if (overlayId != -1) {
            App.database.mediaDao().getPlaylist(overlayId).observe(this, OverlayObserver(this, overlayId, 0))
        }
    }

    override fun onMenuButtonClicked() {
        // Offers five entries; a click on any of them goes to MenuItemClickHandler with this view,
        // and the popup is anchored to player_menu_anchor.
        ActionMenuPopup(
            context, listOf(
                MenuItem2(
                    R.id.menu_playlist_add_video, R.drawable.ic_video,
                    context.getString(R.string.player_menu_local_videos), null
                ),
                MenuItem2(
                    R.id.menu_playlist_add_audio, R.drawable.ic_audio,
                    context.getString(R.string.player_menu_local_audio), null
                ),
                MenuItem2(
                    R.id.menu_playlist_add_remote, R.drawable.ic_add, context.getString(R.string.player_menu_remote), null
                ),
                MenuItem2(
                    R.id.menu_playlist_clear, R.drawable.overlay_button_delete,
                    context.getString(R.string.player_menu_clear), null
                ),
                MenuItem2(
                    R.id.menu_playlist_paste, R.drawable.ic_paste, context.getString(R.string.player_menu_paste), null
                )
            ), MenuItemClickHandler(
                this, 1
            )
        ).show(findViewById(R.id.player_menu_anchor), false)
    }

    override fun onDetachedFromWindow() {
        // Moving to DESTROYED first drops the playlist observer, so no update arrives while the
        // player is being torn down.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // Runs before the release so the playing state is saved and the media cleared while the
        // player is still usable.
        stopPlayback()

        // The connector lets go of the player before the player is released; the session is
        // deactivated first and released only after the player.
        controllerHolder.setPlayer(null)
        (sessionHolder as MediaSessionCompat).isActive = false

        ((playerHolder.second as PlayerController).player as SimpleExoPlayer).release()

        Logger2.info(AppUtils.getClassSimpleName(playerHolder), "SimpleExoPlayer is released")

        (sessionHolder as MediaSessionCompat).release()

        super.onDetachedFromWindow()
    }

    /**
     * In this class the states come from showPlayer, which sets STARTED, and onDetachedFromWindow,
     * which sets DESTROYED.
     */
    override fun getLifecycle(): LifecycleRegistry {
        return lifecycleRegistry
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        try {
            // The view four levels up must be an OverlayHolder; a different hierarchy makes the
            // cast or a null parent throw, and that is caught and logged below.
            val parent = parent.parent.parent.parent as OverlayHolder
            if (parent.layoutParams is OverlaysParams) {
                val params = parent.layoutParams as OverlaysParams
                // Only a touch-down notifies the holder, and only while the params' exitAction is
                // false.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    if (!params.exitAction) {
                        parent.notifyHold()
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error(
                AppUtils.getClassSimpleName(this),
                "Failed receiving overlayHolder",
                e
            )
        }

        // Whether the touch is intercepted is left to the superclass; the holder notice above is
        // only a side effect.
        return super.onInterceptTouchEvent(motionEvent)
    }

    fun updateModes() {
        // Exactly one of the list and the empty message is visible; a null list counts as empty.
        binding.playerList.visibility = if (mediaList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.playerNoMedia.visibility = if (mediaList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun accept(config: OverlayConfig) {
        setBackgroundColor(config.backgroundColor)

        // When the policy resolves to 4, the menu row is hidden and neither its label colour nor
        // its click listener is set.
        if (config.resolveMovePolicy() == 4) {
            binding.playerMenuLayout.visibility = View.GONE
        } else {
            Logger2.info(AppUtils.getClassSimpleName(this), "No drag menu, showing controls")

            binding.playerMenuLayout.visibility = View.VISIBLE
            binding.playerMenuLabel.setTextColor(config.textColor)
            binding.playerMenuLabel.setOnClickListener(PlayerClickListener(this, 2))
        }

        textColor = config.textColor
        textSize = config.textSize

        // Copied into a local val so the smart cast to Int holds, since textColor is a mutable
        // property.
        val color = textColor
        if (color != null) {
            AppUtils.tintImageViewWithColor(binding.playerShuffle, color)
            AppUtils.tintImageViewWithColor(binding.playerClear, color)
            binding.playerEditText.setTextColor(color)
            binding.playerEditText.setHintTextColor(color)
        }

        // The adapter's popupMenu and tempItems receive the text colour and size, and
        // notifyDataSetChanged redraws every row with them; nothing happens while no adapter is
        // set.
        listAdapter?.apply {
            popupMenu = textColor
            tempItems = textSize

            notifyDataSetChanged()
        }

        // Runs last so the visibility matches the current mediaList after restyling.
        updateModes()
    }

    fun stopPlayback() {
        (playerHolder.second as PlayerController).also {
            // Read before stop, because stopping makes isPlaying false. For example, if media was
            // playing, whenReady becomes true and the next item click starts playback at once.
            val isPlaying = (it.player as SimpleExoPlayer).isPlaying
            (playerHolder.fourth as PlayerState).whenReady = isPlaying
            (it.player as SimpleExoPlayer).apply { stop(); clearMediaItems() }

            Logger2.info(AppUtils.getClassSimpleName(playerHolder), "SimpleExoPlayer is stopped")
        }
    }

    /**
     * Rebuilds the player's whole source from the queue on each click rather than from the clicked
     * media alone.
     */
    override fun onItemClick(position: Int, media: Media) {
        playerHolder.also {
            val controller = it.second as PlayerController
            val mediaSources = ArrayList<MediaSource>()
            for (description in (it.first as MediaQueue).items) {
                // Queue items without a media URI are skipped and add no source.
                val uri = description.mediaUri ?: continue
                mediaSources.add(
                    ProgressiveMediaSource.Factory(DefaultDataSourceFactory(it.target as Context), DefaultExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri(uri))
                )
            }
            val player = controller.player as SimpleExoPlayer
            // The sources are concatenated in reverse queue order
            player.setMediaSource(ConcatenatingMediaSource(*mediaSources.toTypedArray().reversedArray()))
            // Preparing after setMediaSource makes the player load the new concatenated source.
            player.prepare()
            controller.setPlayWhenReady((it.fourth as PlayerState).whenReady)
            // Moves to the window at the clicked position, starting from its beginning.
            controller.seekTo(position, 0L)
            Logger2.info(AppUtils.getClassSimpleName(it), "SimpleExoPlayer is started")
        }

        // The player is attached only after it is prepared, so session clients see a player with
        // media before the session is marked active.
        controllerHolder.setPlayer(playerHolder.second as PlayerController)
        (sessionHolder as MediaSessionCompat).isActive = true

        // The video surface replaces the placeholder once playback is set up.
        binding.playerPlaceholder.visibility = View.GONE
        binding.playerVideo.visibility = View.VISIBLE
    }

    override fun onDeleteItem(media: Media) {
        // The work with the deleted media runs on a new thread, off the main thread.
        Thread(MediaPlayRunnable(0, media)).start()
    }

}
