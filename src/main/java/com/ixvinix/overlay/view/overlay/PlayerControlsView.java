/*
 * Shows media playback controls for the device's active media session. setupControls runs from
 * every constructor. It gets a MediaSessionManager, registers a session-change listener tied to
 * the notification-listener component, starts a background load of media-session apps, and wires
 * six buttons. updateMetadata fills in title, artist and album art. When matchPalette is on, it
 * also derives primary and secondary colours from the art and recolours text, background and icons
 * through updateTextColors and applyControlColor. onDetachedFromWindow removes the listener that
 * setupControls added.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.b0_2;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.service.OverlaysNotificationListener;
import com.bumptech.glide.f_2;

import drawables.BackgroundTaskCoroutine;

import app.ads.loader.AdCallbackAdapter;
import app.ads.loader.SharedHolder;

import imaging.PaletteBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import app.overlay.listeners.OverlayCallback;
import app.overlay.listeners.PlayerControlsClickListener;

import app.analytics.Logger2;

import app.overlay.web.NotificationLoadTask;
import media.SessionsChangedListener;

import app.overlay.model.OverlayConfig;

import palette.ColorPalette;
import palette.ColorSwatch;
import palette.PaletteTarget;

import app.view.binding.PlayerControlsViewBinding;

import app.overlay.background.TaskRunnable;

import app.util.AppUtils;

public final class PlayerControlsView extends BaseMenuView implements OverlayCallback {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Field initialisers run after super() and before the constructor body, so the binding exists by
   * the time setupControls runs.
   */
  public final PlayerControlsViewBinding binding = PlayerControlsViewBinding.inflate(LayoutInflater.from(getContext()), this);
  /**
   * Its fourth field is a SharedHolder: third holds the MediaSessionManager, second holds the
   * session listener, and fourth holds an adapter whose first field is the Context.
   */
  public final AdCallbackAdapter mediaSessionHolder = new AdCallbackAdapter(this);
  /**
   * -1 is the reset value; the palette failure path restores it.
   */
  public int primaryColor = -1;
  public int secondaryColor = -1;
  /**
   * Only the (Context, OverlayConfig) constructor sets this before setup. Colour code reads it
   * only after the f_2.S check passes, so accept or that constructor must supply it first.
   */
  public OverlayConfig overlay;

  public PlayerControlsView(Context context, OverlayConfig overlay) {
    super(context);
    // Assigned before setupControls, so the config is available from the first callback.
    this.overlay = overlay;
    this.setupControls();
  }

  @Override
  public final void accept(OverlayConfig overlay) {
    this.overlay = overlay;
    // Stores the config right away, then posts the TaskRunnable so the update runs on this view's
    // message queue.
    this.post((Runnable) (new TaskRunnable(7, this, overlay)));
  }

  @Override
  public final void onMenuButtonClicked() {
  }

  public final void setupControls() {
    SharedHolder holder = (SharedHolder) this.mediaSessionHolder.fourth;
    MediaSessionManager manager = (MediaSessionManager) holder.third;
    Logger2 logger = Logger2.INSTANCE;
    AdCallbackAdapter adapter = (AdCallbackAdapter) holder.fourth;
    // The manager is looked up once and cached in the holder; "media_session" is
    // Context.MEDIA_SESSION_SERVICE.
    if (manager == null) {
      holder.third = (MediaSessionManager) ((Context) adapter.first).getSystemService("media_session");
      logger.info(AppUtils.getClassSimpleName(holder), "Init Media session service");
    }

    // addOnActiveSessionsChangedListener throws SecurityException if the notification-listener
    // component is not enabled; the catch then posts an adapter task to the main looper.
    try {
      ComponentName componentName = new ComponentName((Context) adapter.first, OverlaysNotificationListener.class);
      MediaSessionManager sessionManager = (MediaSessionManager) holder.third;
      if (sessionManager != null) {
        sessionManager.addOnActiveSessionsChangedListener((SessionsChangedListener) holder.second, componentName);
      }

      logger.info(AppUtils.getClassSimpleName(holder), "Execute media session apps");
      // Passes the holder, the component and the adapter to a task labelled loadMediaSessionApps.
      f_2.i0("loadMediaSessionApps", new NotificationLoadTask(holder, componentName, adapter, 0));
    } catch (Exception e) {
      (new Handler(Looper.getMainLooper())).post(new b0_2(adapter, 13));
    }

    // Each button gets the same listener class with its own index, 0 to 5, which selects the
    // action.
    PlayerControlsViewBinding controls = this.binding;
    ((AppCompatImageView) controls.controlsPrev).setOnClickListener(new PlayerControlsClickListener(this, 0));
    ((AppCompatImageView) controls.controlsPlay).setOnClickListener(new PlayerControlsClickListener(this, 1));
    ((AppCompatImageView) controls.controlsStop).setOnClickListener(new PlayerControlsClickListener(this, 2));
    ((AppCompatImageView) controls.controlsNext).setOnClickListener(new PlayerControlsClickListener(this, 3));
    ((AppCompatImageView) controls.controlsFfForward).setOnClickListener(new PlayerControlsClickListener(this, 4));
    ((AppCompatImageView) controls.controlsFfRewind).setOnClickListener(new PlayerControlsClickListener(this, 5));
  }

  /**
   * Update metadata
   */
  public final void updateMetadata(MediaMetadataCompat metadata) {
    // Example flow: a null metadata shows the "nothing is playing" strings and the default art,
    // then returns before any palette work.
    Logger2 logger = Logger2.INSTANCE;
    PlayerControlsViewBinding controls = this.binding;
    if (metadata == null) {
      ((AppCompatTextView) controls.title).setText(this.getContext().getString(R.string.nothing_is_playing));
      ((AppCompatTextView) controls.artist).setText(this.getContext().getString(R.string.nothing_is_playing_message));
      AppCompatImageView albumArt = (AppCompatImageView) controls.albumArt;
      // Clears any bitmap first so the default resource shows instead of the last track's art.
      albumArt.setImageBitmap(null);
      // fallback artwork
      albumArt.setImageResource(R.drawable.default_album_art);
      return;
    }

    TextView titleView = (AppCompatTextView) controls.title;
    Bundle bundle = metadata.getBundle();
    // These are the standard MediaMetadata title and artist keys; a missing key shows empty text.
    CharSequence title = bundle.getCharSequence("android.media.metadata.TITLE");
    titleView.setText(title != null ? title.toString() : null);
    TextView artistView = (AppCompatTextView) controls.artist;
    CharSequence artist = bundle.getCharSequence("android.media.metadata.ARTIST");
    artistView.setText(artist != null ? artist.toString() : null);

    Bitmap albumBitmap;
    // A stored value that is not a Bitmap throws on the cast, and is treated as having no art.
    try {
      albumBitmap = (Bitmap) bundle.getParcelable("android.media.metadata.ALBUM_ART");
    } catch (Exception e) {
      Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", e);
      albumBitmap = null;
    }

    AppCompatImageView albumArt = (AppCompatImageView) controls.albumArt;
    if (albumBitmap != null) {
      // Resets the resource before setting the bitmap so only the new art is shown.
      albumArt.setImageResource(0);
      albumArt.setImageBitmap(albumBitmap);
    } else {
      albumArt.setImageBitmap(null);
      albumArt.setImageResource(R.drawable.default_album_art);
    }

    // When the f_2.S check fails, the text and icon colours are left unchanged.
    if (!f_2.S(this.getContext())) {
      return;
    }

    if (this.overlay.matchPalette && albumArt.getDrawable() != null) {
      try {
        Object[] secondaryArgs = new Object[1];
        Object[] primaryArgs = new Object[1];
        Drawable drawable = albumArt.getDrawable();
        Bitmap bitmap = BackgroundTaskCoroutine.toBitmap(drawable);
        PaletteBuilder builder = new PaletteBuilder(bitmap);
        ArrayList filters = (ArrayList) builder.filters;
        filters.clear();
        filters.clear();
        ColorPalette palette = builder.generate();
        PaletteTarget target = PaletteTarget.DEFAULT;
        // A missing DEFAULT swatch makes requireNonNull throw, which sends control to the
        // default-colour catch.
        ColorSwatch swatch = (ColorSwatch) palette.swatches.getOrDefault(target, null);
        Objects.requireNonNull(swatch);
        swatch.computeColors();
        // drop the alpha channel by formatting the colour as #rrggbb
        primaryArgs[0] = swatch.primaryColor & 0xffffff;
        // Example: a primary colour of 0xFF3366AA masks to 0x3366AA and formats as "#3366AA".
        // After lowercasing, parseColor returns opaque 0xFF3366AA, so the alpha always ends up
        // fully opaque.
        String primaryHex = String.format("#%06X", Arrays.copyOf(primaryArgs, 1));
        Locale locale = Locale.ROOT;
        String primaryLower = primaryHex.toLowerCase(locale);
        this.primaryColor = Color.parseColor(primaryLower);
        swatch.computeColors();
        secondaryArgs[0] = swatch.secondaryColor & 0xffffff;
        String secondaryLower = String.format("#%06X", Arrays.copyOf(secondaryArgs, 1)).toLowerCase(locale);
        this.secondaryColor = Color.parseColor(secondaryLower);
        String tag = AppUtils.getClassSimpleName(this);
        int primary = this.primaryColor;
        int secondary = this.secondaryColor;
        logger.info(tag, "Switching swatch " + swatch + " @@@ primary " + primary + " secondary " + secondary);
        // Text is recoloured first, then the background takes the swatch's own colour, then the
        // icons take primaryColor.
        this.updateTextColors();
        this.setBackgroundColor(swatch.color);
        this.applyControlColor();
      } catch (Exception e) {
        logger.info(AppUtils.getClassSimpleName(this), "Switching to default swatch");
        this.primaryColor = -1;
        this.secondaryColor = -1;
        this.updateTextColors();
        this.setBackgroundColor(-13750738);
        this.applyControlColor();
      }
    }

  }

  public final void applyControlColor() {
    // Stays -1 unless the f_2.S check passes; after that, matchPalette picks primaryColor and
    // otherwise the config's iconColor is used.
    int color = -1;
    if (f_2.S(this.getContext())) {
      if (this.overlay.matchPalette) {
        color = this.primaryColor;
      } else {
        color = this.overlay.iconColor;
      }
    }

    PlayerControlsViewBinding controls = this.binding;
    AppCompatImageView controlsPrev = (AppCompatImageView) controls.controlsPrev;
    AppUtils.tintImageViewWithColor(controlsPrev, color);
    AppCompatImageView controlsNext = (AppCompatImageView) controls.controlsNext;
    AppUtils.tintImageViewWithColor(controlsNext, color);
    AppCompatImageView controlsStop = (AppCompatImageView) controls.controlsStop;
    AppUtils.tintImageViewWithColor(controlsStop, color);
    AppCompatImageView controlsPlay = (AppCompatImageView) controls.controlsPlay;
    AppUtils.tintImageViewWithColor(controlsPlay, color);
    AppCompatImageView controlsFfForward = (AppCompatImageView) controls.controlsFfForward;
    AppUtils.tintImageViewWithColor(controlsFfForward, color);
    AppCompatImageView controlsFfRewind = (AppCompatImageView) controls.controlsFfRewind;
    AppUtils.tintImageViewWithColor(controlsFfRewind, color);
  }

  public final void updateTextColors() {
    int color;
    // Without the check or matchPalette, the config's textColor is used.
    if (f_2.S(this.getContext()) && this.overlay.matchPalette) {
      color = this.primaryColor;
    } else {
      color = this.overlay.textColor;
    }

    PlayerControlsViewBinding controls = this.binding;
    ((AppCompatTextView) controls.title).setTextColor(color);
    ((AppCompatTextView) controls.artist).setTextColor(color);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    SharedHolder holder = (SharedHolder) this.mediaSessionHolder.fourth;
    // Nothing to remove if no manager was ever obtained.
    MediaSessionManager manager = (MediaSessionManager) holder.third;
    if (manager != null) {
      manager.removeOnActiveSessionsChangedListener((SessionsChangedListener) holder.second);
    }
  }

  public PlayerControlsView(Context context) {
    super(context);
    // overlay remains null here until accept supplies a config.
    this.setupControls();
  }

  public PlayerControlsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setupControls();
  }

  public PlayerControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.setupControls();
  }

}
