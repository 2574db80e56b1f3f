/*
 * Displays an image overlay, or a text placeholder when no image path is set. inflateLayout builds
 * the binding from an image view and a text view. accept stores an OverlayConfig and then calls
 * refresh. refresh picks image or placeholder from the config, and when the f_2.S check passes it
 * also applies a rounded, stroked background. onSizeChanged shrinks the image by the stroke width
 * so it stays inside that border. Both methods read the overlay field and make no change from it
 * while it is null.
 */
package com.ixvinix.overlay.view.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.s_2;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;

import app.view.binding.ImageOverlayBinding;

import app.views.ViewFinder;

/**
 * ImageOverlay view
 */
public final class ImageOverlayView extends BaseMenuView implements OverlayCallback {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Set only through accept or setOverlay$Overlays_release; refresh returns early while it is
   * null.
   */
  public OverlayConfig overlay;
  /**
   * Created by inflateLayout; setPlaceholderVisible, refresh and onSizeChanged all read its image
   * and text views.
   */
  public ImageOverlayBinding binding;

  public ImageOverlayView(Context context) {
    super(context);
    // Gravity 17 is Gravity.CENTER, so the inflated children are centred.
    setGravity(17);
    this.inflateLayout();
  }

  @Override
  public final void accept(OverlayConfig overlay) {
    // The overlay must be stored before refresh runs, because refresh reads every setting from the
    // stored field.
    this.setOverlay$Overlays_release(overlay);
    this.refresh();
  }

  public final ImageOverlayBinding getBinding() {
    return this.binding;
  }

  public final OverlayConfig getOverlayConfig() {
    return this.overlay;
  }

  public final void refresh() {
    if (this.overlay == null) {
      return;
    }

    String imagePath = this.getOverlayConfig().imagePath;
    if (imagePath != null && imagePath.length() != 0) {
      // The image is prepared only when nothing is drawn yet or the context is an Activity;
      // otherwise an image already in place is left as it is.
      if (this.getBinding().image.getDrawable() == null || this.getContext() instanceof Activity) {
        this.setPlaceholderVisible(false);
        // A MeasureSpec of 0 is UNSPECIFIED, so the image computes its natural size before the
        // global-layout listener fires.
        this.getBinding().image.measure(0, 0);
        this.getBinding().image.getViewTreeObserver().addOnGlobalLayoutListener(new s_2(this, 4));
      }
    } else {
      this.setPlaceholderVisible(true);
    }

    // Clears any earlier rounded background first, so a config whose radius and stroke are both 0
    // ends with no background.
    this.setBackground(null);
    // For example, cornerRadius 0 with strokeWidth 2 still builds the drawable, which gets a 2px
    // border and square corners.
    if (f_2.S(this.getContext()) && (this.getOverlayConfig().cornerRadius > 0 || this.getOverlayConfig().strokeWidth > 0)) {
      GradientDrawable drawable = new GradientDrawable();
      // Shape 0 is GradientDrawable.RECTANGLE; setCornerRadius rounds its corners.
      drawable.setShape(0);
      drawable.setColor(this.getOverlayConfig().backgroundColor);
      drawable.setStroke(this.getOverlayConfig().strokeWidth, this.getOverlayConfig().strokeColor);
      drawable.setCornerRadius(this.getOverlayConfig().cornerRadius);
      this.setBackground(drawable);
    }

  }

  public final void inflateLayout() {
    // Inflating with this as root attaches the layout's children directly to this view.
    LayoutInflater.from(this.getContext()).inflate(R.layout.image_overlay_view, this);
    // missingId follows whichever lookup runs next, so the exception names the first view that is
    // absent.
    int missingId = R.id.image_view;
    AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findView(R.id.image_view, this);
    if (imageView != null) {
      missingId = R.id.text_view;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findView(R.id.text_view, this);
      if (textView != null) {
        this.setBinding$Overlays_release(new ImageOverlayBinding(this, imageView, textView));
        // During construction overlay is still null, so this call returns without changes.
        this.refresh();
        return;
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setPlaceholderVisible(boolean visible) {
    int textVisibility = 0;
    // Visibility 8 is GONE and 0 is VISIBLE. true hides the image and shows the text; false does
    // the reverse.
    this.getBinding().image.setVisibility(visible ? 8 : 0);
    AppCompatTextView text = this.getBinding().text;
    if (!visible) {
      textVisibility = 8;
    }

    text.setVisibility(textVisibility);
  }

  @Override
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Example: with a 200x100 size and strokeWidth 4, the image is set to 192x92, which leaves 4px
    // of border on each side.
    if (f_2.S(this.getContext()) && this.overlay != null && this.getOverlayConfig().strokeWidth > 0) {
      ViewGroup.LayoutParams layoutParams = this.getBinding().image.getLayoutParams();
      layoutParams.height = height - 2 * this.getOverlayConfig().strokeWidth;
      layoutParams.width = width - 2 * this.getOverlayConfig().strokeWidth;
      this.getBinding().image.setLayoutParams(layoutParams);
    }

  }

  public final void setBinding$Overlays_release(ImageOverlayBinding binding) {
    this.binding = binding;
  }

  public final void setOverlay$Overlays_release(OverlayConfig overlay) {
    this.overlay = overlay;
  }

  public ImageOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(17);
    this.inflateLayout();
  }

  public ImageOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setGravity(17);
    this.inflateLayout();
  }

  /**
   * Skips gravity and inflation, so binding stays null until setBinding$Overlays_release is
   * called.
   */
  public ImageOverlayView(Context context, int flags) {
    super(context);
  }

}
