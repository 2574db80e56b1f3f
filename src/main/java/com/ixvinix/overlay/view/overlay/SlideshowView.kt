/*
 * A vertical overlay panel that lists a media playlist and plays it as a timed slideshow. It is
 * its own lifecycle owner: construction sets it to STARTED and detaching sets it to DESTROYED, so
 * LiveData observed against it follows the view. Config styling, playlist clicks and the play
 * controls switch between the list and player panels, and several actions report back to the
 * OverlayHolder four parents up.
 */
package com.ixvinix.overlay.view.overlay

import app.adapters.OverlayListAdapter
import app.adapters.PlaylistListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.overlay.R
import com.ixvinix.overlay.model.overlay.OverlaysParams
import com.ixvinix.overlay.view.OverlayHolder
import common.Tags
import app.App
import app.view.binding.SlideshowViewBinding
import app.overlay.listeners.LazyTaskProvider
import app.overlay.listeners.MediaPlayRunnable
import app.overlay.listeners.MenuDataObserver
import app.overlay.listeners.MenuItemClickHandler
import app.overlay.listeners.MenuKeyListener
import app.overlay.listeners.OverlayCallback
import app.overlay.listeners.SlideshowClickListener
import app.analytics.Logger2
import app.media2.MediaQueue
import app.overlay.menu.MenuItem2
import app.overlay.model.OverlayConfig
import app.ads.loader.ActionMenuPopup
import app.storage.records.Media
import app.overlay.web.PlaylistHolder

class SlideshowView : BaseMenuView, OverlayCallback, LifecycleOwner, PlaylistListener {
    /**
     * Property initializers run in declaration order before the init block, so binding,
     * lifecycleRegistry and slideshowPlayer already exist when init calls setupListeners.
     */
    val binding = SlideshowViewBinding.inflate(LayoutInflater.from(context), this)
    val lifecycleRegistry = LifecycleRegistry(this)
    val mediaSource = lazy(LazyTaskProvider(3))
    /**
     * Reading mediaSource.value here runs the lazy initializer during construction, and the result
     * is cast to MediaQueue.
     */
    val slideshowPlayer = PlaylistHolder(binding, mediaSource.value as MediaQueue)
    var overlayId = -1
    /**
     * A null playlist is treated the same as an empty one by updateEmptyViews.
     */
    var playlist: ArrayList<Media>? = null
    var adapter: OverlayListAdapter? = null
    var textColor: Int? = null
    var textSize: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        // With oId fixed at -1, setupListeners skips the database playlist observer.
        val oId = -1

        // set up listeners
        setupListeners(oId)

    }

    override fun accept(config: OverlayConfig) {
        setBackgroundColor(config.backgroundColor)
        // Only a resolved move policy of 4 hides the no-drag menu; any other value shows it with
        // the config text colour and a click listener.
        if (config.resolveMovePolicy() == 4) {
            binding.slideshowNoDragMenu.visibility = GONE
        }
        else {
            Logger2.info(Tags.tagOf(this), "No drag menu, showing controls")
            binding.slideshowNoDragMenu.visibility = VISIBLE
            binding.slideshowMenu.apply {
                setTextColor(config.textColor)
                setOnClickListener(SlideshowClickListener(this@SlideshowView, 1))
            }
        }
        textColor = config.textColor
        textSize = config.textSize
        adapter?.apply {
            textColor = this@SlideshowView.textColor
            textSize = this@SlideshowView.textSize
            notifyDataSetChanged()
        }
        updateEmptyViews()
    }

    override fun onItemClick(position: Int, media: Media) {
        binding.slideshowPlaylist.visibility = GONE
        binding.slideshowPlayer.visibility = VISIBLE
        (parent.parent.parent.parent as OverlayHolder).run {
            callback?.onHolderUpdated(this)
        }
        // The running slideshow is stopped before playback restarts at the clicked position.
        slideshowPlayer.stop()
        slideshowPlayer.playAt(position)
    }

    override fun onDeleteItem(entity: Media) {
        // Deletion runs on a new thread, off the UI thread.
        Thread(MediaPlayRunnable(1, entity)).start()
    }

    /**
     * LiveData observers registered with this owner follow this registry, so they are active after
     * setupListeners sets STARTED and are removed when onDetachedFromWindow sets DESTROYED.
     */
    override fun getLifecycle(): LifecycleRegistry {
        return lifecycleRegistry
    }

    override fun onMenuButtonClicked() = showMenu()

    fun showMenu() {
        val items = listOf(
                MenuItem2(
                        R.id.menu_slideshow_add_images,
                        R.drawable.ic_overlay_image,
                        context.getString(R.string.slideshow_add_images),
                        null
                ),
                MenuItem2(
                        R.id.menu_slideshow_clear_playlist,
                        R.drawable.overlay_button_delete,
                        context.getString(R.string.player_menu_clear),
                        null
                )
        )

        // Menu clicks go to MenuItemClickHandler with code 3, and the popup is anchored to the
        // slideshow menu anchor view.
        ActionMenuPopup(
                context,
                items,
                MenuItemClickHandler(this, 3)
        ).apply {
            show(findViewById(R.id.slideshow_menu_anchor), false)
        }
    }

    fun hideInput() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            hideSoftInputFromWindow(binding.slideshowInterval.windowToken, 0)
        }
        (parent.parent.parent.parent as OverlayHolder).run {
            callback?.onHolderUpdated(this)
        }
    }

    fun setupListeners(oId: Int) {
        // STARTED is set before any observe call, so an observer registered below is active
        // straight away.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        binding.slideshowRecyclerview.run {
            layoutManager = LinearLayoutManager(context)
        }
        // Each control gets a SlideshowClickListener with its own integer code, and the listener
        // receives this view to act on.
        binding.slideshowPlay.setOnClickListener(
                SlideshowClickListener(this, 2)
        )
        binding.playlistButton.setOnClickListener(
                SlideshowClickListener(this, 3)
        )
        binding.playButton.setOnClickListener(
                SlideshowClickListener(this, 4)
        )
        binding.nextButton.setOnClickListener(
                SlideshowClickListener(this, 5)
        )
        binding.prevButton.setOnClickListener(
                SlideshowClickListener(this, 6)
        )
        binding.pauseButton.setOnClickListener(
                SlideshowClickListener(this, 7)
        )
        binding.slideshowNotFound.setOnClickListener(
                SlideshowClickListener(this, 8)
        )
        binding.slideshowInterval.setOnKeyListener(
                MenuKeyListener(this,4)
        )
        binding.slideshowImage.setOnClickListener(
                SlideshowClickListener(this, DEFAULT_INDEX)
        )
        // The database playlist is observed only when oId is not -1.
        if (oId != -1) {
            App.database.mediaDao().getPlaylist(oId).observe(
                    this, MenuDataObserver(this, oId, 2)
            )
        }
    }

    fun updateEmptyViews() {
        // Exactly one of the list and the empty placeholder is shown, and null counts as empty.
        binding.slideshowRecyclerview.visibility = if (playlist.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        binding.slideshowEmpty.visibility = if(playlist.isNullOrEmpty()) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun startSlideshow() {
        binding.pauseButton.visibility = VISIBLE
        binding.playButton.visibility = GONE
        hideInput()
        binding.slideshowPlaylist.visibility = GONE
        binding.slideshowPlayer.visibility = VISIBLE
        // Each start stops and restarts the player with autoAdvance off, and the interval is set
        // only after start.
        slideshowPlayer.stop()
        slideshowPlayer.autoAdvance = false
        slideshowPlayer.start()
        // An empty interval field is filled with 2 and that value is used, so a blank field gives
        // an interval of 2.
        if (binding.slideshowInterval.text.isNullOrEmpty()) {
            binding.slideshowInterval.setText("2")
            slideshowPlayer.setInterval(binding.slideshowInterval.text.toString().toLong())
        } else {
            slideshowPlayer.setInterval(binding.slideshowInterval.text.toString().toLong())
        }
    }

    override fun onDetachedFromWindow() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        Logger2.info(Tags.tagOf(slideshowPlayer), "Stop slideshow")
        // Clearing the running flag and every pending handler message stops further slides;
        // position goes back to 0 and the bitmap reference is dropped.
        slideshowPlayer.isRunning = false
        slideshowPlayer.handler.removeCallbacksAndMessages(null)
        slideshowPlayer.position = 0
        slideshowPlayer.imageView.setImageBitmap(null)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // notify the holder when a touch starts on this view
        try {
            
            (parent.parent.parent.parent as OverlayHolder).run {
                // The hold notice is sent only on ACTION_DOWN, and only when the holder's params
                // are OverlaysParams with exitAction false.
                if (layoutParams is OverlaysParams) {
                    with(layoutParams as OverlaysParams) {
                        if (ev.action == MotionEvent.ACTION_DOWN && exitAction == false)
                            notifyHold()
                    }
                }
            }
        } catch (e: Exception) {
            // A failed holder lookup or cast is logged and swallowed, so touch handling still goes
            // on.
            Logger2.error(Tags.tagOf(this), "Failed receiving overlayHolder", e)
        }
        return super.onInterceptTouchEvent(ev)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
