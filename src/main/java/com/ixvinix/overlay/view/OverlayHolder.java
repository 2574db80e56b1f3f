/*
 * Wraps one overlay view in a holder layout that adds edit buttons, a sizing view, an optional
 * drag bar with menu buttons, and a status text for missing widgets. setOverlay installs the view
 * and its OverlayConfig, then updateModes works out from preferences and the config whether the
 * holder may move, whether it shows a drag bar, and whether edit mode starts. Touches pass through
 * onInterceptTouchEvent, onTouchEvent and onTouch, which track the down point, tell taps, holds,
 * double taps and moves apart, and either forward drags to the shared DragTouchHandler or resize
 * the layout params directly. User actions leave through the HolderCallback, and most branches
 * fork on whether the context is an OverlayService.
 */
package com.ixvinix.overlay.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.overlay.BaseMenuView;

import app.analytics.Analytics;
import app.analytics.Logger2;

import core.AppContext;

import app.overlay.database.ProfileDao;

import app.ads.DragTouchHandler;
import app.ads.OverlayServiceController;

import holder.HolderCallback;
import holder.OverlayClickAction;
import holder.OverlayDelayedAction;

import java.lang.reflect.Field;

import androidx.core.content.ContextCompat;

import lf.Intrinsics;

import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;

import androidx.core.graphics.drawable.DrawableCompat;

import app.overlay.support.DragResizeMode;
import app.overlay.support.OverlayNames;
import app.overlay.support.Prefs;

/**
 * Holder for the overlay views
 */
public class OverlayHolder extends LinearLayout implements View.OnTouchListener, View.OnClickListener {

    /**
     * Root row whose orientation setDragArea switches between vertical (top or bottom bar) and
     * horizontal (side bar).
     */
    public final LinearLayout holderParent;
    public final ImageView settingButton;
    public final ImageView resizeButton;
    public final ImageView cornerResizeButton;
    public final ImageView removeButton;
    public final ImageView cancelButton;
    public final TextView noWidgetText;
    /**
     * Shown in edit mode; touches on it select DRAG in onTouch and may reveal the resize button.
     */
    public final View sizingView;
    /**
     * Shared touch state. Drags go to its handleTouch, and the resize code in onTouch reads and
     * writes its start point, resizing flag, params, minSize and maxX/maxY bounds.
     */
    public final DragTouchHandler dragState;
    /**
     * Holds exactly the current overlay view; its clicks reach onClick, and its alpha and
     * background come from invalidate.
     */
    public final FrameLayout overlayContainer;
    /**
     * Carries the hold action that onInterceptTouchEvent posts 500 ms after ACTION_DOWN. Any move
     * past the threshold or any touch end clears it, so the hold only fires while the finger stays
     * still.
     */
    public final Handler mainHandler;
    /**
     * Carries the 200 ms single-tap action used for double-tap detection, kept apart from
     * mainHandler so each can be cancelled on its own.
     */
    public final Handler doubleTapHandler;
    /**
     * True when the holder was built with an OverlayService context. Service and non-service
     * holders differ in edit mode, dragging and tap dispatch.
     */
    public final boolean fromService;
    public final Context context;
    /**
     * Set by setOverlay or setOverlayData. Touch, click and invalidate code read it without a null
     * check, so it must be set before the holder gets events or is redrawn.
     */
    public OverlayConfig overlayData;
    public ViewGroup overlayView;
    /**
     * Null until setDragArea picks either the top-left or the bottom-right drag area view.
     */
    public FrameLayout dragArea;

    /**
     * Copy of overlayData.type taken in setOverlay. setOverlayData does not refresh it, while some
     * paths read overlayData.type directly, so the two can differ.
     */
    public int overlayType;
    /**
     * Raw down point for presses on the edit buttons, compared against a 10 px slop in onTouch.
     */
    public int startY;
    public int startX;
    public HolderCallback callback;
    public String pendingText = "";

    /**
     * One-shot flag that makes the next onClick return at once. It is set when the touch path has
     * already dispatched a tap, or when a press on an edit button moved more than 10 px.
     */
    public boolean suppressClick;
    /**
     * Edit mode; the holder reports it through isInEditMode.
     */
    public boolean operationMode;
    /**
     * True when this overlay shows a drag bar. It is computed in updateModes and stops plain
     * service dragging in forwardTouch and onInterceptTouchEvent.
     */
    public boolean navigationBar;
    /**
     * Set while a resize button is held. It makes checkMoveThreshold return false, and makes the
     * next onTouchEnd clear it and skip tap handling.
     */
    public boolean resizing;
    public DragResizeMode dragMode;
    public boolean allowMove;
    /**
     * True from ACTION_DOWN until the pointer moves more than 12 px; onTouchEnd only treats the
     * gesture as a tap while it is still true.
     */
    public boolean touchDown;
    /**
     * While true, onInterceptTouchEvent swallows every event and clears this flag on ACTION_UP.
     */
    public boolean ignoreTouch;
    public boolean doubleTapPending;
    /**
     * Raw screen coordinates of the last ACTION_DOWN seen by onInterceptTouchEvent, used for the
     * 12 px move threshold.
     */
    public float downX;
    public float downY;
    /**
     * Single-entry cache filled by getWidgetInfo.
     */
    public OverlayAppSettings widgetInfo;
    /**
     * Backs the isAttachedToWindow override and is kept by the attach and detach callbacks.
     */
    public boolean attached;
    public boolean currentlyBlacklisted;

    public OverlayHolder(Context context, DragTouchHandler touchHandler) {
        super(context, null);
        this.context = context;
        // Decided once here; a holder never switches between service and non-service behaviour.
        this.fromService = context instanceof OverlayService;
        // The layout must be inflated into this view before any findViewById below can find its
        // children.
        inflate(getContext(), R.layout.overlay_holder, this);

        holderParent = findViewById(R.id.overlay_holder_parent);
        settingButton = findViewById(R.id.overlay_holder_button_setting);
        resizeButton = findViewById(R.id.overlay_holder_button_resize);
        cornerResizeButton = findViewById(R.id.overlay_holder_button_corner_resize);
        removeButton = findViewById(R.id.overlay_holder_button_remove);
        cancelButton = findViewById(R.id.overlay_holder_button_cancel);
        noWidgetText = findViewById(R.id.overlay_holder_text_no_widget);
        sizingView = findViewById(R.id.overlay_sizing_view);
        overlayContainer = findViewById(R.id.overlay_holder_view_overlay_container);

        // Each of these is routed through onTouch, which picks DRAG or RESIZE from the view id.
        // The remove and settings buttons also get click listeners, so a press that did not move
        // still clicks.
        resizeButton.setOnTouchListener(this);
        cornerResizeButton.setOnTouchListener(this);
        removeButton.setOnTouchListener(this);
        settingButton.setOnTouchListener(this);
        sizingView.setOnTouchListener(this);
        cancelButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        overlayContainer.setOnClickListener(this);

        // Only for service holders where the f_2.S check on the context is true. The four edit
        // buttons get the tint colour from Prefs and a shared alpha read from a content query.
        if (fromService && com.bumptech.glide.f_2.S(getContext())) {
            DrawableCompat.setTint(resizeButton.getDrawable().mutate(), Prefs.getOverlayButtonsColor());
            DrawableCompat.setTint(cancelButton.getDrawable().mutate(), Prefs.getOverlayButtonsColor());
            DrawableCompat.setTint(removeButton.getDrawable().mutate(), Prefs.getOverlayButtonsColor());
            DrawableCompat.setTint(cornerResizeButton.getDrawable().mutate(), Prefs.getOverlayButtonsColor());

            // Alpha is a percentage. A missing row or null cursor keeps 100, and a stored -2 also
            // gives 100. For example, a stored 40 becomes 0.4 below.
            int alpha = 100;
            final var uri = com.bumptech.glide.d_2.e(2, 100, "prefs_overlay_buttons_alpha");

            // The try-with-resources closes the cursor even when getColumnIndexOrThrow throws
            // because the "value" column is absent.
            try (var cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    alpha = (value == -2) ? 100 : value;
                }
            }
            final var currentAlpha = alpha / 100f;
            resizeButton.setAlpha(currentAlpha);
            cancelButton.setAlpha(currentAlpha);
            removeButton.setAlpha(currentAlpha);
            cornerResizeButton.setAlpha(currentAlpha);
        }

        this.dragState = touchHandler;
        // Both handlers post to the main looper, so their delayed actions run on the UI thread
        // alongside the touch code that cancels them.
        mainHandler = new Handler(Looper.getMainLooper());
        doubleTapHandler = new Handler(Looper.getMainLooper());
        // Only four buttons are resized; the corner resize button keeps its layout size.
        int size = getResources().getDimensionPixelSize(R.dimen.overlay_holder_buttons_size);

        resizeButton.getLayoutParams().height = size;
        resizeButton.getLayoutParams().width = size;
        settingButton.getLayoutParams().height = size;
        settingButton.getLayoutParams().width = size;
        removeButton.getLayoutParams().height = size;
        removeButton.getLayoutParams().width = size;
        cancelButton.getLayoutParams().height = size;
        cancelButton.getLayoutParams().width = size;
    }

    /** The name the overlay manager uses for setOverlay. */
    public void setContent(ViewGroup overlayViewGroup, OverlayConfig overlayData) {
        setOverlay(overlayViewGroup, overlayData);
    }

    /**
     * Always swaps in the new view. Config, type, modes, corner resize button and visuals change
     * only when overlayData is non-null; with null, the earlier config stays in place.
     */
    public void setOverlay(ViewGroup overlayViewGroup, OverlayConfig overlayData) {
        overlayView = overlayViewGroup;
        // Clearing first leaves the container with one child, the new view.
        overlayContainer.removeAllViews();
        overlayContainer.addView(overlayView);

        if (overlayData != null) {
            this.overlayData = overlayData;
            // overlayType is cached before updateModes, because updateModes and the corner check
            // below both read it.
            overlayType = this.overlayData.type;

            // Must run before the corner check, since it computes allowMove.
            updateModes();

            if (this.overlayData.allowResize) {
                final int type = overlayType;
                // The corner resize button appears only when the overlay allows resize,
                // isAlwaysResize is set, the holder may move, and the type is not in the excluded
                // list. Nothing here hides it again, so it stays visible across later calls.
                if (type != 7 &&
                        type != 8 &&
                        type != 9 &&
                        type != 19 &&
                        type != 20 &&
                        type != 29 &&
                        type != 102 &&
                        type != 104 &&
                        type != 106 &&
                        type != 107 &&
                        this.overlayData.isAlwaysResize &&
                        allowMove) {
                    cornerResizeButton.setVisibility(VISIBLE);
                }
            }
            // Applies the new config's alpha, background and padding.
            invalidate();
        }
    }

    public void updateModes() {
        final var overlay = overlayData;
        Intrinsics.e("overlay", overlay);
        // Prefs policy 0 or 4 always allows moving, and any value other than 0, 3 or 4 forbids it.
        // Policy 3 defers to the overlay: if it also resolves to 3, it needs disableEdit off and
        // its own allowMove flag; otherwise it must resolve to 0 or 4. For example, Prefs 3 with
        // the overlay resolving to 4 gives allowMove true.
        allowMove = switch (Prefs.getAllowMovePolicy()) {
            case 0, 4 -> true;
            case 3 -> {
                if (overlay.resolveMovePolicy() == 3) {
                    yield !overlay.disableEdit && overlay.allowMove;
                } else {
                    final var projected = overlay.resolveMovePolicy();
                    yield (projected == 0 || projected == 4);
                }
            }
            default -> false;
        };

        // The drag bar depends only on the overlay resolving its policy to 4, not on the global
        // Prefs value. The overlay must also be clickable, and types 8, 9, 102, 104 and 107 are
        // excluded.
        navigationBar = (overlayData.resolveMovePolicy() == 4) && overlayData.clickable
                && overlayType != 102
                && overlayType != 104
                && overlayType != 107
                && overlayType != 8
                && overlayType != 9;

        Logger2.INSTANCE.info("OverlayHolder",
                "allowMove: " + allowMove + " Navigation bar: " + navigationBar);

        // Non-service holders and movable service holders without a bar enter edit mode and notify
        // the callback. For a movable service holder, setOperationModeEnabled(true) changes
        // nothing, so only the callback runs. Service holders with a bar build the bar before edit
        // mode and skip the callback. A service holder that neither moves nor has a bar is left as
        // is.
        if (!fromService || (allowMove && !navigationBar)) {
            setOperationModeEnabled(true);
            if (callback != null) {
                callback.onOperationModeEnabled(this);
            }
            if (navigationBar) {
                setDragArea();
            }
        } else if (fromService && navigationBar) {
            setDragArea();
            setOperationModeEnabled(true);
        }

        // In the editor, a drag bar left over from an earlier config is hidden once the overlay no
        // longer uses one.
        if (!fromService && !navigationBar && dragArea != null) {
            dragArea.setVisibility(GONE);
        }
    }

    /**
     * Dispatches the tap to the callback when the overlay has a click action or is of type 9.
     *
     * Returns `true` when a click was dispatched.
     */
    public boolean handleTap() {
        // Every dispatch requires a service holder and a callback. With a click action, type 9
        // goes to onAlternateClick and other types to onOverlayClick. Without one, only type 9
        // dispatches.
        if (!TextUtils.isEmpty(overlayData.clickAction) && fromService) {
            if (overlayType != 9) {
                if (callback != null) {
                    // Set before the callback so the framework click from the same gesture is
                    // dropped in onClick instead of being handled twice.
                    suppressClick = true;
                    callback.onOverlayClick(this);
                    return true;
                }
            } else {
                if (callback != null) {
                    suppressClick = true;
                    callback.onAlternateClick(this);
                    return true;
                }
            }
        } else if (overlayType == 9 && fromService) {
            if (callback != null) {
                suppressClick = true;
                callback.onAlternateClick(this);
                return true;
            }
        }
        return false;
    }

    /**
     * Queries ProfileDao again only when nothing is cached or the id changed. A null result is
     * stored but never matches, so a missing profile is queried on every call.
     */
    public OverlayAppSettings getWidgetInfo(final int widgetId) {
        if (widgetInfo == null || widgetInfo.id != widgetId) {
            widgetInfo = ProfileDao.getProfileById(widgetId);
        }

        return widgetInfo;
    }

    @Override
    public void invalidate() {
        // Visibility is a percentage mapped to alpha; for example, 75 becomes 0.75. It applies to
        // the overlay content and the drag bar, not the edit buttons.
        overlayContainer.setAlpha(overlayData.visibility / 100f);
        if (dragArea != null) {
            dragArea.setAlpha(overlayData.visibility / 100f);
        }
        // Rounded overlays get a transparent container when the f_2.S check passes; otherwise the
        // container uses the config's background colour.
        if (com.bumptech.glide.f_2.S(getContext()) && overlayData.cornerRadius > 0) {
            overlayContainer.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        } else {
            overlayContainer.setBackgroundColor(overlayData.backgroundColor);
        }
        // Types 0 and 10 have their content padding cleared, which requires overlayView to be set.
        if (overlayType == 0 || overlayType == 10) {
            overlayView.setPadding(0, 0, 0, 0);
        }
        super.invalidate();
    }

    @Override
    public boolean isAttachedToWindow() {
        return attached;
    }

    @Override
    public boolean isInEditMode() {
        return operationMode;
    }

    /**
     * Reached on ACTION_UP from both onInterceptTouchEvent and onTouchEvent. The event is
     * forwarded first so the drag handler also sees the release. An active resize ends here with
     * no click.
     */
    public void onTouchEnd(MotionEvent event) {
        forwardTouch(event);

        if (resizing) {
            resizing = false;
            return;
        }

        // A tap needs touchDown still true, meaning the pointer never moved past 12 px, and
        // ignoreTouch false.
        if (touchDown && !ignoreTouch) {
            Logger2.INSTANCE.info("OverlayHolder", "Click has occurred");
            // Service holders hide the resize button on a tap.
            if (fromService) {
                if (resizing) {
                    resizing = false;
                }
                setResizeVisible(false);
            }

            // A tap that handleTap dispatched skips the normal click routing but still cancels the
            // pending hold.
            if (handleTap()) {
                ignoreTouch = false;
                mainHandler.removeCallbacksAndMessages(null);
                return;
            }

            if (callback != null) {
                final var type = overlayData.type;
                // Types 28, 30 and 32 and minimizers use double-tap detection. For example, an up
                // at 0 ms posts OverlayDelayedAction(this, 1) for 200 ms and marks a tap as
                // pending. A second up at 150 ms finds the pending flag, cancels that action and
                // calls onDoubleTap.
                if (type == 28 || type == 30
                        || type == 32 || OverlayNames.isMinimizer(type)) {
                    // Cancels the pending single-tap action first, so it cannot run after a double
                    // tap has been recognised.
                    doubleTapHandler.removeCallbacksAndMessages(null);
                    if (doubleTapPending) {
                        doubleTapPending = false;
                        Analytics.INSTANCE.logEvent("service usage", -1,
                                "double tap  ".concat(OverlayNames.getOverlayName(overlayType, false)));
                        callback.onDoubleTap(this);
                        ignoreTouch = false;
                        mainHandler.removeCallbacksAndMessages(null);
                        return;
                    } else {
                        doubleTapHandler.postDelayed(new OverlayDelayedAction(this, 1), 200);
                        doubleTapPending = true;
                    }
                } else {
                    // While the status text shows, types 0 and 10 report a click on the missing
                    // widget; other types report an ordinary overlay click.
                    if (noWidgetText.getVisibility() == VISIBLE) {
                        if ((overlayType == 0 || overlayType == 10)) {
                            callback.onNoWidgetClick(this);
                        } else {
                            callback.onOverlayClick(this);
                        }
                    } else {
                        callback.onOverlayClick(this);
                    }
                }
            }
        } else {
            Logger2.INSTANCE.info("OverlayHolder", "No click but still clicks");
        }

        // Resets the swallow flag and cancels everything on mainHandler, including the 500 ms hold
        // posted on ACTION_DOWN, so a quick tap never turns into a hold later.
        ignoreTouch = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Types 102, 104 and 107 always forward in the editor. In a service they forward only when
     * their profile is missing or has longPressMinimizer off. Separately, a movable service holder
     * without a drag bar forwards every event it is given.
     */
    public void forwardTouch(MotionEvent event) {
        boolean minimizaiblesetting = false;
        if (overlayData.type == 102
                || overlayData.type == 104
                || overlayData.type == 107) {
            if (!fromService) {
                minimizaiblesetting = true;
            } else {
                final var settings = getWidgetInfo(overlayData.profileId);
                if (settings == null || !settings.longPressMinimizer) {
                    minimizaiblesetting = true;
                }
            }

            if (minimizaiblesetting) {
                dragState.handleTouch(OverlayHolder.this, event);
            }
        }

        if (fromService && !navigationBar && allowMove) {
            dragState.handleTouch(OverlayHolder.this, event);
        }
    }

    /**
     * Returns false during a resize without forwarding. Otherwise it forwards the event and
     * reports a move once either axis exceeds 12 px. For example, a down at (100, 100) and a move
     * to (110, 113) gives dy = 13, so touchDown is cleared, the hold is cancelled and true is
     * returned.
     */
    public boolean checkMoveThreshold(MotionEvent event) {
        if (resizing) {
            return false;
        }
        forwardTouch(event);
        if (Math.abs(downX - event.getRawX()) > 12 || Math.abs(downY - event.getRawY()) > 12) {
            touchDown = false;
            mainHandler.removeCallbacksAndMessages(null);
            return true;
        }
        return false;
    }

    public void notifyHold() {
        if (callback != null) {
            callback.onHold(this);
        }
    }

    /**
     * Always shows the status text, which also changes how onTouchEnd routes taps. Status -1 shows
     * success, 0 configure, and 2 not installed; any other value, 1 included, shows unknown.
     * Nothing here hides the text again.
     */
    public void setWidgetStatus(int status) {
        noWidgetText.setVisibility(VISIBLE);

        switch (status) {
            case -1 -> noWidgetText.setText(R.string.widget_status_success);
            case 0 -> noWidgetText.setText(R.string.widget_status_configure);
            case 2 -> noWidgetText.setText(R.string.widget_status_not_installed);
            default -> noWidgetText.setText(R.string.widget_status_unknown);
        }
    }

    /**
     * Only overlays that allow resizing but are not always-resize are affected; for others the
     * button is left unchanged.
     */
    public void setResizeVisible(boolean visible) {
        if (!overlayData.isAlwaysResize && overlayData.allowResize) {
            resizeButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Sets the callback for several user interactions with this view holder
     *
     * @param callback The callback to use
     */
    public void setCallback(HolderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set after super so isAttachedToWindow reports true for the rest of the holder's life in
        // the window.
        attached = true;
        // Reaches the hidden View.mAttachInfo object and sets its mHasWindowFocus flag, so the
        // view tree treats its window as focused. If either field cannot be found or accessed, the
        // Throwable is printed and attaching continues.
        try {
            // Marks the view's attach info as having window focus.
            Field mAttachInfo = View.class.getDeclaredField("mAttachInfo");
            mAttachInfo.setAccessible(true);
            Object mAttachInfoObject = mAttachInfo.get(this);
            if (mAttachInfoObject != null) {
                Field mHasWindowFocus = mAttachInfoObject.getClass().getDeclaredField("mHasWindowFocus");
                mHasWindowFocus.setAccessible(true);
                mHasWindowFocus.setBoolean(mAttachInfoObject, true);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops exactly one click after a tap was already dispatched, or after an edit button was
        // dragged.
        if (suppressClick) {
            suppressClick = false;
            return;
        }
        if (!operationMode) {
            // Outside edit mode, a click on the content of a clickable, non-movable overlay goes
            // to handleTap. Clicks on the container that fail these checks fall through and do
            // nothing.
            if (v == overlayContainer && overlayData != null && overlayData.clickable && !allowMove) {
                handleTap();
                return;
            }
        }
        if (v == removeButton) {
            if (callback != null) {
                callback.onRemove(this);
            }
        } else if (v == settingButton) {
            Analytics.INSTANCE.logEvent("overlays configuration", -1, "overlay enter settings");
            if (callback != null) {
                callback.onSettings(this);
            }
        } else if (operationMode) {
            setOperationModeEnabled(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Service overlays with editing disabled get default handling, so their children receive
        // every event untouched.
        if (fromService && overlayData.disableEdit) {
            return super.onInterceptTouchEvent(event);
        }

        // While ignoreTouch is set, the whole gesture is taken away from the children until it
        // ends.
        if (ignoreTouch) {
            // -- swallow events until the gesture ends
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ignoreTouch = false;
            }
            return true;
        }
        // In edit mode, a service holder lets its buttons and children handle touches normally.
        if (fromService && operationMode) {
            return super.onInterceptTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A service holder without a drag bar takes over the gesture once the move
                // threshold is crossed. Other holders still update touchDown but leave the gesture
                // with the children.
                if (fromService && !navigationBar) {
                    return checkMoveThreshold(event);
                } else {
                    checkMoveThreshold(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchEnd(event);
                break;
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here, not in onTouchEvent, because intercept sees
                // ACTION_DOWN before any child does.
                touchDown = true;
                downX = event.getRawX();
                downY = event.getRawY();
                if (fromService
                        && (overlayData.type == 102
                        || overlayData.type == 104
                        || overlayData.type == 107)) {
                    // Service minimizers of types 102, 104 and 107 whose profile is missing or has
                    // longPressMinimizer off get no hold timer.
                    final var settings = getWidgetInfo(overlayData.profileId);
                    if (settings == null || !settings.longPressMinimizer) {
                        break;
                    }
                }

                // Only non-movable service holders get the 500 ms hold action; movable ones use
                // the press to drag instead.
                if (fromService && !allowMove) {
                    mainHandler.postDelayed(new OverlayDelayedAction(this, 0), 500);
                }

                break;
        }

        // Apart from the stolen moves above, events continue to the children.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When neither edit mode nor moving applies, this calls the superclass onTouchEvent
        // directly, bypassing the override in this class.
        if (!operationMode && !allowMove) {
            return super.onTouchEvent(event);
        }

        // The view id picks dragMode. dragMode is a field, so an id matched by none of the cases
        // keeps the previous mode.
        switch (v.getId()) {
            case R.id.overlay_holder_button_setting,
                 R.id.overlay_holder_button_cancel,
                 R.id.overlay_holder_button_remove -> {
                // Edit buttons drag the holder. A move of more than 10 px marks the press as a
                // drag, so lifting does not also click remove or settings.
                dragMode = DragResizeMode.DRAG;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN -> {
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                    }

                    case MotionEvent.ACTION_MOVE -> {
                        if (!suppressClick) {
                            if (Math.abs(event.getRawX() - startX) > 10 ||
                                    Math.abs(event.getRawY() - startY) > 10) {
                                suppressClick = true;
                            }
                        }
                    }
                }
            }

            case R.id.overlay_holder_button_resize,
                 R.id.overlay_holder_button_corner_resize -> {
                // resizing is not cleared here on ACTION_UP; the next onTouchEnd clears it.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    resizing = true;
                }
                dragMode = DragResizeMode.RESIZE;
            }

            // The sizing view and both drag areas drag the holder. For resizable, not
            // always-resize, non-excluded types, they also reveal the resize button.
            case R.id.overlay_sizing_view,
                 R.id.overlay_holder_top_left_drag_area,
                 R.id.overlay_holder_bottom_right_drag_area -> {
                int type = overlayType;
                if (type != 7 &&
                        type != 8 &&
                        type != 9 &&
                        type != 19 &&
                        type != 20 &&
                        type != 29 &&
                        type != 102 &&
                        type != 104 &&
                        type != 106 &&
                        type != 107) {
                    if (overlayData.allowResize && !overlayData.isAlwaysResize) {
                        resizeButton.setVisibility(VISIBLE);
                    }
                }
                dragMode = DragResizeMode.DRAG;
            }

            default -> {
            }
        }

        // Down, up and move return false, and any other action returns true.
        if (dragMode == DragResizeMode.RESIZE) {
            boolean handled = false;
            switch (event.getAction()) {
                // Stores the start point and opens the resize in the shared drag state.
                case MotionEvent.ACTION_DOWN -> {
                    dragState.startX = (int) event.getRawX();
                    dragState.startY = (int) event.getRawY();
                    dragState.resizing = true;
                }
                case MotionEvent.ACTION_UP -> {
                    dragState.resizing = false;
                    // The drag state's callback must be an OverlayServiceController, or the cast
                    // fails. A null callback skips the notification.
                    ContextWrapper service = dragState.callback;
                    if (service != null) {
                        ((OverlayServiceController) service).onResizeFinished(this);
                    }
                }
                case MotionEvent.ACTION_MOVE -> {
                    if (dragState.resizing) {
                        // A holder in its own window has WindowManager params, updated through the
                        // window manager. Otherwise the params are cast to FrameLayout params and
                        // applied with setLayoutParams.
                        if (getLayoutParams() instanceof WindowManager.LayoutParams) {
                            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                            dragState.windowParams = layoutParams;
                            final var overlay = overlayData;
                            // Each move starts from the size saved in the config for the current
                            // orientation, with altPosition choosing the landscape pair. The
                            // result is written back, so the config stays the source of truth
                            // between moves.
                            if (dragState.altPosition) {
                                layoutParams.width = overlay.widthLand;
                                layoutParams.height = overlay.heightLand;
                            } else {
                                layoutParams.width = overlay.width;
                                layoutParams.height = overlay.height;
                            }
                            // Wider-than-tall overlays follow the vertical delta and derive the
                            // width; others follow the horizontal delta. For example, 400x200
                            // moved down 20 px gives a height of 220 and a width of 400*220/200 =
                            // 440. With 300x200 moved down 1 px, the width becomes 301 after
                            // integer division and the ratio differs, so the step is rejected. The
                            // start point then stays put and the delta keeps growing.
                            if (overlay.type == 6) {
                                // keep the aspect ratio
                                int height = layoutParams.height;
                                int width = layoutParams.width;
                                int newHeight;
                                int newWidth;
                                if (height < width) {
                                    newHeight = (int) (event.getRawY() - dragState.startY + height);
                                    WindowManager.LayoutParams params = dragState.windowParams;
                                    newWidth = params.width * newHeight / params.height;
                                } else {
                                    newWidth = (int) (event.getRawX() - dragState.startX + width);
                                    WindowManager.LayoutParams params = dragState.windowParams;
                                    newHeight = params.height * newWidth / params.width;
                                }
                                int minSize = dragState.minSize;
                                if (newWidth > minSize) {
                                    WindowManager.LayoutParams params = dragState.windowParams;
                                    if (params.x + newWidth <= dragState.maxX && newHeight > minSize
                                            && params.y + newHeight <= dragState.maxY
                                            && (float) newHeight / newWidth == (float) params.height / params.width) {
                                        params.width = newWidth;
                                        params.height = newHeight;
                                        dragState.startX = (int) event.getRawX();
                                        dragState.startY = (int) event.getRawY();
                                    }
                                }
                            } else {
                                // Width and height change independently. Each axis is accepted
                                // only above minSize and inside the bound, and only an accepted
                                // axis moves its start point. For example, width 300, startX 100
                                // and raw x 140 give 340, kept if x + 340 <= maxX.
                                float currentWidth = layoutParams.width;
                                int newWidth = (int) (event.getRawX() - dragState.startX + currentWidth);
                                // windowParams is the same object as layoutParams, set just above.
                                float currentHeight = dragState.windowParams.height;
                                int newHeight = (int) (event.getRawY() - dragState.startY + currentHeight);
                                if (newWidth > dragState.minSize) {
                                    WindowManager.LayoutParams params = dragState.windowParams;
                                    if (params.x + newWidth <= dragState.maxX) {
                                        params.width = newWidth;
                                        dragState.startX = (int) event.getRawX();
                                    }
                                }
                                if (newHeight > dragState.minSize) {
                                    WindowManager.LayoutParams params = dragState.windowParams;
                                    if (params.y + newHeight <= dragState.maxY) {
                                        params.height = newHeight;
                                        dragState.startY = (int) event.getRawY();
                                    }
                                }
                            }
                            // A failed update, such as one on a view that is no longer attached,
                            // is logged and the resize goes on.
                            ViewManager windowManager = dragState.windowManager;
                            WindowManager.LayoutParams params = dragState.windowParams;
                            try {
                                windowManager.updateViewLayout(this, params);
                            } catch (IllegalArgumentException ex) {
                                Logger2.INSTANCE.error("f", "fatal exception: safelyUpdateWindowManager", ex);
                            } catch (NullPointerException ex) {
                                Logger2.INSTANCE.error("f", "fatal exception: safelyUpdateWindowManager", ex);
                            } catch (Exception ex) {
                                Logger2.INSTANCE.error("f", "fatal exception: safelyRemoveFromWindowManager", ex);
                            }
                            // Saves the applied size back into the config pair for the current
                            // orientation.
                            if (dragState.altPosition) {
                                overlay.widthLand = dragState.windowParams.width;
                                overlay.heightLand = dragState.windowParams.height;
                            } else {
                                overlay.width = dragState.windowParams.width;
                                overlay.height = dragState.windowParams.height;
                            }
                        } else {
                            // Mirrors the window path, using leftMargin and topMargin as the
                            // position inside the parent.
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                            dragState.frameParams = layoutParams;
                            final var overlay = overlayData;
                            if (dragState.altPosition) {
                                layoutParams.width = overlay.widthLand;
                                layoutParams.height = overlay.heightLand;
                            } else {
                                layoutParams.width = overlay.width;
                                layoutParams.height = overlay.height;
                            }
                            if (overlay.type == 6) {
                                // keep the aspect ratio
                                int height = layoutParams.height;
                                int width = layoutParams.width;
                                int newHeight;
                                int newWidth;
                                if (height < width) {
                                    newHeight = (int) (event.getRawY() - dragState.startY + height);
                                    FrameLayout.LayoutParams params = dragState.frameParams;
                                    newWidth = params.width * newHeight / params.height;
                                } else {
                                    newWidth = (int) (event.getRawX() - dragState.startX + width);
                                    FrameLayout.LayoutParams params = dragState.frameParams;
                                    newHeight = params.height * newWidth / params.width;
                                }
                                int minSize = dragState.minSize;
                                if (newWidth > minSize) {
                                    FrameLayout.LayoutParams params = dragState.frameParams;
                                    if (params.leftMargin + newWidth <= dragState.maxX && newHeight > minSize
                                            && params.topMargin + newHeight <= dragState.maxY
                                            && (float) newHeight / newWidth == (float) params.height / params.width) {
                                        params.width = newWidth;
                                        params.height = newHeight;
                                        dragState.startX = (int) event.getRawX();
                                        dragState.startY = (int) event.getRawY();
                                    }
                                }
                            } else {
                                float currentWidth = layoutParams.width;
                                int newWidth = (int) (event.getRawX() - dragState.startX + currentWidth);
                                float currentHeight = dragState.frameParams.height;
                                int newHeight = (int) (event.getRawY() - dragState.startY + currentHeight);
                                if (newWidth > dragState.minSize) {
                                    FrameLayout.LayoutParams params = dragState.frameParams;
                                    if (params.leftMargin + newWidth <= dragState.maxX) {
                                        params.width = newWidth;
                                        dragState.startX = (int) event.getRawX();
                                    }
                                }
                                if (newHeight > dragState.minSize) {
                                    FrameLayout.LayoutParams params = dragState.frameParams;
                                    if (params.topMargin + newHeight <= dragState.maxY) {
                                        params.height = newHeight;
                                        dragState.startY = (int) event.getRawY();
                                    }
                                }
                            }
                            // Reapplies the mutated params so the parent lays the holder out at
                            // the new size.
                            setLayoutParams(dragState.frameParams);
                            Logger2.INSTANCE.debug("SIZE", "CURRENT SIZE IS - "
                                    + dragState.frameParams.width + " " + dragState.frameParams.height);
                            if (dragState.altPosition) {
                                overlay.widthLand = dragState.frameParams.width;
                                overlay.heightLand = dragState.frameParams.height;
                            } else {
                                overlay.width = dragState.frameParams.width;
                                overlay.height = dragState.frameParams.height;
                            }
                        }
                    }
                }
                default -> handled = true;
            }
            return handled;
        } else if (dragMode == DragResizeMode.DRAG) {
            // Drags return whatever the shared handler reports.
            return dragState.handleTouch(OverlayHolder.this, event);
        } else {
            // Reached when dragMode was never set.
            return false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the flag after super, so isAttachedToWindow reports false from here on.
        attached = false;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                touchDown = true;
                return true;
            }
            case MotionEvent.ACTION_MOVE -> checkMoveThreshold(event);
            case MotionEvent.ACTION_UP -> onTouchEnd(event);
            // Outside touches are only reported to the callback; tap and drag state are left
            // untouched.
            case MotionEvent.ACTION_OUTSIDE -> {
                if (callback != null) {
                    callback.onOutsideTouch(this);
                }
            }
        }

        // Move, up and outside events still reach the superclass.
        return super.onTouchEvent(event);
    }

    public void setCurrentlyBlacklisted(boolean currentlyBlacklisted) {
        this.currentlyBlacklisted = currentlyBlacklisted;
    }

    /**
     * Builds the drag bar. Each setting comes from the config when dragAreaOverride is set, and
     * otherwise from a content query with a default. overlayView must be a BaseMenuView, because
     * its binding supplies the bar's buttons and menu layout.
     */
    public void setDragArea() {
        String dragAreaPosition;
        final var overlayConfig = overlayData;
        final var useOverride = overlayConfig.dragAreaOverride;
        if (useOverride) {
            dragAreaPosition = overlayConfig.dragAreaPosition;
        } else {
            // Defaults to the top position key. A stored "unset", or a value equal to that
            // default, keeps the default.
            var defValue = AppContext.get().getString(R.string.prefs_key_sidebar_position_top);
            final var uri = com.bumptech.glide.d_2.e(1, defValue, "prefs_drag_area_position");
            try (var cursor = AppContext.get().getContentResolver().query(uri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
                    defValue = (Intrinsics.areEqual(value, "unset") || Intrinsics.areEqual(value, defValue))
                            ? defValue
                            : value;
                }
            }
            dragAreaPosition = defValue;
        }
        int dragAreaSize;
        if (useOverride) {
            dragAreaSize = overlayConfig.dragAreaSize;
        } else {
            // Defaults to 25, and a stored -2 also gives 25. The result is passed through f_2.n
            // with the context to get the bar thickness.
            dragAreaSize = 25;
            final var sizeUri = com.bumptech.glide.d_2.e(2, 25, "prefs_drag_area_size");
            try (var cursor = AppContext.get().getContentResolver().query(sizeUri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    dragAreaSize = (value == -2) ? 25 : value;
                }
            }
        }
        int dragAreaWidth = com.bumptech.glide.f_2.n(getContext(), dragAreaSize);

        // The top and left bars use the top-left drag area, and the bottom and any other value use
        // the bottom-right one. The thickness becomes the height for top and bottom bars and the
        // width for side bars; the other dimension matches the parent.
        if (dragAreaPosition.equals(context.getString(R.string.prefs_key_sidebar_position_top))) {
            holderParent.setOrientation(VERTICAL);
            this.dragArea = findViewById(R.id.overlay_holder_top_left_drag_area);
            this.dragArea.getLayoutParams().height = dragAreaWidth;
            this.dragArea.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        } else if (dragAreaPosition.equals(context.getString(R.string.prefs_key_sidebar_position_bottom))) {
            holderParent.setOrientation(VERTICAL);
            this.dragArea = findViewById(R.id.overlay_holder_bottom_right_drag_area);
            this.dragArea.getLayoutParams().height = dragAreaWidth;
            this.dragArea.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        } else if (dragAreaPosition.equals(context.getString(R.string.prefs_key_sidebar_position_left))) {
            holderParent.setOrientation(HORIZONTAL);
            this.dragArea = findViewById(R.id.overlay_holder_top_left_drag_area);
            this.dragArea.getLayoutParams().width = dragAreaWidth;
            this.dragArea.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        } else {
            holderParent.setOrientation(HORIZONTAL);
            this.dragArea = findViewById(R.id.overlay_holder_bottom_right_drag_area);
            this.dragArea.getLayoutParams().width = dragAreaWidth;
            this.dragArea.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // In a horizontal row, the overlay wrapper gets zero width with weight 1, so it fills
        // whatever the side bar leaves.
        if (holderParent.getOrientation() == HORIZONTAL) {
            ((FrameLayout) findViewById(R.id.overlay_holder_overlay_wrapper)).setLayoutParams(
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }

        // The menu buttons run down a side bar and across a top or bottom bar.
        if (dragAreaPosition.equals(context.getString(R.string.prefs_key_sidebar_position_left)) ||
                dragAreaPosition.equals(context.getString(R.string.prefs_key_sidebar_position_right))) {
            ((LinearLayout) ((BaseMenuView) overlayView).binding.buttonsLayout).setOrientation(VERTICAL);
        } else {
            ((LinearLayout) ((BaseMenuView) overlayView).binding.buttonsLayout).setOrientation(HORIZONTAL);
        }

        // Each visibility setting uses the override flag, or a query whose default 1 and stored 1
        // mean shown. With an override, a false flag hides the button whatever the f_2.S check
        // returns. Without one, an off setting hides it only when that check passes. A shown
        // button gets OverlayClickAction with its own code.
        boolean showSetting = true;
        if (useOverride) {
            showSetting = overlayConfig.dragAreaShowMinimize;
        } else {
            final var minimizerUri = com.bumptech.glide.d_2.e(4, 1, "prefs_drag_area_minimize");
            try (var cursor = AppContext.get().getContentResolver().query(minimizerUri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var shown = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    showSetting = shown == 1;
                }
            }
        }
        if (useOverride && !overlayConfig.dragAreaShowMinimize
                || (!showSetting && com.bumptech.glide.f_2.S(getContext()))) {
            ((AppCompatImageView) ((BaseMenuView) overlayView).binding.minimizeButton).setVisibility(GONE);
        } else {
            ((AppCompatImageView) ((BaseMenuView) overlayView).binding.minimizeButton)
                    .setOnClickListener(new OverlayClickAction(this, 0));
        }

        // Same pattern as the minimize button, for close with action code 1.
        boolean showClose = true;
        if (useOverride) {
            showClose = overlayConfig.dragAreaShowClose;
        } else {
            final var closeUri = com.bumptech.glide.d_2.e(4, 1, "prefs_drag_area_close");
            try (var cursor = AppContext.get().getContentResolver().query(closeUri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var shown = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    showClose = shown == 1;
                }
            }
        }
        if (useOverride && !overlayConfig.dragAreaShowClose
                || (!showClose && com.bumptech.glide.f_2.S(getContext()))) {
            ((AppCompatImageView) ((BaseMenuView) overlayView).binding.closeButton).setVisibility(GONE);
        } else {
            ((AppCompatImageView) ((BaseMenuView) overlayView).binding.closeButton)
                    .setOnClickListener(new OverlayClickAction(this, 1));
        }

        // Same pattern again, for fullscreen with action code 2.
        boolean showFullscreen = true;
        if (useOverride) {
            showFullscreen = overlayConfig.dragAreaShowFullscreen;
        } else {
            final var fsUri = com.bumptech.glide.d_2.e(4, 1, "prefs_drag_area_fullscreen");
            try (var cursor = AppContext.get().getContentResolver().query(fsUri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var shown = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    showFullscreen = shown == 1;
                }
            }
        }
        if (useOverride && !overlayConfig.dragAreaShowFullscreen
                || (!showFullscreen && com.bumptech.glide.f_2.S(getContext()))) {
            ((AppCompatImageView) ((BaseMenuView) overlayView).binding.fullscreenButton).setVisibility(GONE);
        } else {
            ((AppCompatImageView) ((BaseMenuView) overlayView).binding.fullscreenButton)
                    .setOnClickListener(new OverlayClickAction(this, 2));
        }

        // Runs only while the drag area is still empty, so on repeated calls the button pruning
        // and menu insertion happen once.
        if (dragArea.getChildCount() == 0) {
            final var type = overlayType;
            // The action button stays only for the listed types; every other type hides it.
            if (type != 11 &&
                    type != 30 &&
                    type != 32 &&
                    type != 34 &&
                    type != 39 &&
                    type != 105 &&
                    type != 17 &&
                    type != 18 &&
                    type != 108 &&
                    type != 109 &&
                    type != 111 &&
                    type != 112 &&
                    type != 113) {

                ((AppCompatImageView) ((BaseMenuView) overlayView).binding.actionButton).setVisibility(GONE);
            }

            final var type2 = overlayType;
            // Fullscreen stays for the listed types and for types 30 to 32. For example, type 31
            // keeps fullscreen but loses the action button. This can hide a button that was given
            // a listener just above.
            if (type2 != 11 &&
                    type2 != 15 &&
                    type2 != 21 &&
                    type2 != 34 &&
                    type2 != 39 &&
                    type2 != 105 &&
                    type2 != 17 &&
                    type2 != 18 &&
                    type2 != 108 &&
                    type2 != 109 &&
                    type2 != 111 &&
                    type2 != 112) {

                switch (type2) {
                    case 30:
                    case 31:
                    case 32:
                        break;
                    default:
                        ((AppCompatImageView) ((BaseMenuView) overlayView).binding.fullscreenButton).setVisibility(GONE);
                        break;
                }
            }

            try {
                // Any failure to move the menu layout into the drag area, such as the layout
                // already having a parent, is logged and setup continues.
                this.dragArea.addView((LinearLayout) ((BaseMenuView) overlayView).binding.menuLayout);
            } catch (Exception ex) {
                Logger2.INSTANCE.logError("OverlayHolder",
                        "Error adding navigation bar to ".concat(OverlayNames.getOverlayName(overlayType, false)), ex, true);
            }
        }

        // Without an override, the four menu buttons share the button colour from Prefs.
        int defaultColor;
        if (useOverride) {
            defaultColor = overlayConfig.dragAreaButtonColor;
        } else {
            defaultColor = Prefs.getDragAreaButtonColor();
        }
        DrawableCompat.setTint(((AppCompatImageView) ((BaseMenuView) overlayView).binding.closeButton)
                .getDrawable().mutate(), defaultColor);
        DrawableCompat.setTint(((AppCompatImageView) ((BaseMenuView) overlayView).binding.minimizeButton)
                .getDrawable().mutate(), defaultColor);
        DrawableCompat.setTint(((AppCompatImageView) ((BaseMenuView) overlayView).binding.fullscreenButton)
                .getDrawable().mutate(), defaultColor);
        DrawableCompat.setTint(((AppCompatImageView) ((BaseMenuView) overlayView).binding.actionButton)
                .getDrawable().mutate(), defaultColor);
        // The bar's touches go to onTouch, where the drag area ids select DRAG.
        this.dragArea.setVisibility(VISIBLE);
        this.dragArea.setOnTouchListener(this);

        // Default background used when there is no override, no row, or a stored -2.
        int defaultBackgroundColor = -14606047;
        if (useOverride) {
            defaultBackgroundColor = overlayConfig.dragAreaColor;
        } else {
            final var colorUri = com.bumptech.glide.d_2.e(2, -14606047, "prefs_drag_area_color");
            try (var cursor = AppContext.get().getContentResolver().query(colorUri, null, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    final var value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
                    defaultBackgroundColor = (value == -2) ? -14606047 : value;
                }
            }
        }
        dragArea.setBackgroundColor(defaultBackgroundColor);
        // Queues b_2, built from this holder, useOverride and 4, on the drag area's message queue
        // instead of running it now.
        dragArea.post(new com.google.android.exoplayer2.ui.b_2(OverlayHolder.this, useOverride, 4));
    }

    public void setOperationModeEnabled(boolean enabled) {
        if (enabled) {
            // Enabling does nothing for a movable service holder. Otherwise edit mode is switched
            // on before the minimizer check, so a minimizer whose profile is missing or has
            // longPressMinimizer off ends up in edit mode with no buttons shown.
            if (!fromService || !allowMove) {
                operationMode = true;
                if (OverlayNames.isMinimizer(overlayData.type)) {
                    final var settings = getWidgetInfo(overlayData.profileId);
                    if (settings == null || !settings.longPressMinimizer) {
                        return;
                    }
                }
                if (OverlayNames.isSelectable(overlayType)) {
                    resizeButton.setVisibility(VISIBLE);
                }
                final var type = overlayType;
                // The settings button is editor-only and skips types 29, 102, 104, 107 and 113.
                // The remove button is editor-only and skips minimizers. The cancel button is
                // service-only.
                if (!fromService
                        && type != 29
                        && type != 102
                        && type != 104
                        && type != 107
                        && type != 113) {
                    settingButton.setVisibility(VISIBLE);
                }
                if (!OverlayNames.isMinimizer(overlayData.type) && !fromService) {
                    removeButton.setVisibility(VISIBLE);
                }
                sizingView.setVisibility(VISIBLE);
                if (fromService) {
                    cancelButton.setVisibility(VISIBLE);
                }
            }
        } else {
            // Edit mode is cleared before the early returns, so the buttons below can stay visible
            // while the holder reports it is not in edit mode.
            operationMode = false;

            final var type = overlayData.type;
            if (type == 102 || type == 104 || type == 107) {
                final var settings = getWidgetInfo(overlayData.profileId);
                if (settings == null || !settings.longPressMinimizer) {
                    return;
                }
            }
            if (fromService && allowMove) {
                // keep edit mode on if on a service and movable
                return;
            }
            // The corner resize button is not touched here; only setOverlay changes it.
            resizeButton.setVisibility(GONE);
            settingButton.setVisibility(GONE);
            removeButton.setVisibility(GONE);
            sizingView.setVisibility(GONE);
            cancelButton.setVisibility(GONE);
        }
    }

    /**
     * Replaces only the config; overlayType, modes and visuals stay as they were until setOverlay
     * or the matching updates run.
     */
    public void setOverlayData(OverlayConfig overlayData) {
        this.overlayData = overlayData;
    }

    /** Lets the overlay's window take focus, and so the keyboard, by clearing FLAG_NOT_FOCUSABLE. */
    public void makeFocusable() {
        setWindowFocusable(true);
    }

    /**
     * Sets or clears the window's FLAG_NOT_FOCUSABLE and pushes the params to the window manager.
     * Holders that are not in a window of their own (FrameLayout params) are left alone.
     */
    public void setWindowFocusable(boolean focusable) {
        // Holders without window params, or built without a drag handler, are left unchanged.
        if (!(getLayoutParams() instanceof WindowManager.LayoutParams) || dragState == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        // The flag bit is changed in place on the live params, which are then passed to f_2.e0
        // together with the window manager and this view.
        if (focusable) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        com.bumptech.glide.f_2.e0(dragState.windowManager, params, this);
    }
}
