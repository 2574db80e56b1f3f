/*
 * Lets the user drag and resize a sidebar bar on a dimmed screen, and saves its height and top
 * offset separately for each orientation. onCreate binds the two edge indicators and the bar to
 * the shared onTouch handler, fills displayMetrics and calls updateBarLayout, which applies the
 * stored sizes to the bar's layout params. Move events edit those params in place within the
 * screen bounds, and every ACTION_UP writes the current height and margin back to Prefs.
 * onConfigurationChanged refills displayMetrics and reapplies the sizes for the new orientation,
 * so displayMetrics must exist before any layout or touch code reads it.
 */
package com.ixvinix.overlay.activity

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixvinix.overlay.R
import com.bumptech.glide.f_2
import app.overlay.support.Prefs
import tasks.DeferredTask

class SidebarSwipeAreaActivity : Activity(), View.OnTouchListener {
    private lateinit var topIndicator: ImageView
    private lateinit var bottomIndicator: ImageView
    private lateinit var bar: FrameLayout
    /**
     * Raw screen Y of the last accepted touch point; each move measures its delta from this value.
     */
    private var lastTouchY: Int = 0
    /**
     * Shared by updateBarLayout and the bounds checks in onTouch, and refilled in place on each
     * configuration change.
     */
    private lateinit var displayMetrics: DisplayMetrics

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getMetrics(displayMetrics)

        updateBarLayout()
    }

    /**
     * Landscape and portrait keep separate size pairs: index 0 is the height added to the fixed
     * f_2.m(this, 50) base, and index 1 is the top margin.
     */
    fun updateBarLayout() {
        val params = bar.layoutParams as FrameLayout.LayoutParams
        val orientation = resources.configuration.orientation
        var sizes = Prefs.getSidebarSize()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sizes = Prefs.getSidebarSizeLandscape()
        }

        // Nothing stored yet: initialize and read the sizes again
        if (sizes[0] == 0) {
            f_2.K(this)
            sizes = Prefs.getSidebarSize()
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                sizes = Prefs.getSidebarSizeLandscape()
            }
        }

        val heightHeight = sizes[0]
        // Example: a stored value of 400 gives a height of f_2.m(this, 50) + 400, and onTouch
        // subtracts the same term before saving, so the pair round-trips unchanged.
        params.height = f_2.m(this, 50) + heightHeight
        params.topMargin = sizes[1]

        // When the stored position is 1, the bar is pinned to the right by setting its left margin
        // to the screen width minus the layout width.
        if (Prefs.getSidebarPosition() == 1) {
            bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            params.leftMargin = displayMetrics.widthPixels - params.width
        }

        // Needed because the params object was edited in place and never reassigned to the bar.
        bar.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sidebar_editor)

        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added next.
        window.attributes.dimAmount = 0.75f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL

        layout.post(
            DeferredTask(this, 20)
        )

        topIndicator = findViewById<ImageView>(R.id.sidebar_editor_top_indicator)!!
        bottomIndicator = findViewById<ImageView>(R.id.sidebar_editor_bottom_indicator)!!
        bar = findViewById<FrameLayout>(R.id.sidebar_editor_bar)!!

        topIndicator.setOnTouchListener(this)
        bottomIndicator.setOnTouchListener(this)
        bar.setOnTouchListener(this)

        // Must be created before updateBarLayout, which reads widthPixels from it.
        displayMetrics = DisplayMetrics()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getMetrics(displayMetrics)

        updateBarLayout()

    }

    /**
     * Any ACTION_UP on any of the three views saves the current size pair for the current
     * orientation; orientations other than landscape or portrait save nothing.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val sizes = IntArray(2)
            val params = bar.layoutParams as FrameLayout.LayoutParams
            sizes[0] = params.height - f_2.m(this, 50)
            sizes[1] = params.topMargin

            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> Prefs.setSidebarSizeLandscape(sizes)
                Configuration.ORIENTATION_PORTRAIT -> Prefs.setSidebarSize(sizes)
            }

            return true
        }

        when (view?.id) {
            R.id.sidebar_editor_top_indicator, R.id.sidebar_editor_bottom_indicator -> {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    lastTouchY = event.rawY.toInt()
                    return true
                } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                    val y = event.rawY.toInt()
                    val deltaY = y - lastTouchY
                    val params = bar.layoutParams as FrameLayout.LayoutParams

                    // Example: with bar.bottom at 1800 and heightPixels at 1920, a drag of +100
                    // passes (1900 < 1920) and grows the height by 100; shrinking stops before the
                    // height would reach three indicator heights.
                    if (view === bottomIndicator) {
                        // Bottom edge: resize downwards, keeping a minimum height
                        var isAllowed = false
                        if (deltaY > 0) {
                            if (bar.bottom + deltaY < displayMetrics.heightPixels) {
                                isAllowed = true
                            }
                        } else if (deltaY < 0) {
                            if (params.height + deltaY > topIndicator.height * 3) {
                                isAllowed = true
                            }
                        }

                        if (isAllowed) {
                            // lastTouchY advances only on an accepted step, so a rejected drag
                            // keeps measuring from the last accepted point.
                            lastTouchY = y
                            params.height += deltaY
                            bar.layoutParams = params
                            return true
                        }
                        return false
                    }

                    // Top edge: resize upwards by moving the top margin
                    var isAllowed = false
                    if (deltaY > 0) {
                        if (params.height - deltaY > topIndicator.height * 3) {
                            isAllowed = true
                        }
                    } else if (deltaY < 0) {
                        // Upward moves stop once the top edge would come within 1 pixel of the
                        // layout's top.
                        if (bar.top + deltaY > 1) {
                            isAllowed = true
                        }
                    }

                    if (isAllowed) {
                        lastTouchY = y
                        // Cutting the height by deltaY while raising the top margin by the same
                        // amount keeps the bottom edge fixed; for example, +40 on a height of 300
                        // gives 260 and moves the top down 40.
                        params.height -= deltaY
                        params.topMargin += deltaY
                        bar.layoutParams = params
                        return true
                    }
                }
            }
            // Dragging the body moves the bar without resizing it, by shifting only the top
            // margin.
            R.id.sidebar_editor_bar -> if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                lastTouchY = event.rawY.toInt()
                return true
            } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                val y = event.rawY.toInt()
                val deltaY = y - lastTouchY
                // Unlike the indicators, lastTouchY advances before the bounds check, so a blocked
                // step's distance is dropped rather than carried into the next move.
                lastTouchY = y

                var isAllowed = false
                if (deltaY > 0) {
                    if (bar.bottom + deltaY < displayMetrics.heightPixels) {
                        isAllowed = true
                    }
                } else if (deltaY < 0) {
                    if (bar.top + deltaY > 1) {
                        isAllowed = true
                    }
                }
                if (isAllowed) {
                    val params = bar.layoutParams as FrameLayout.LayoutParams
                    params.topMargin += deltaY
                    bar.layoutParams = params
                    return true
                }
            }
        }

        // A rejected top-edge move or any unhandled action falls through to false.
        return false
    }
}
