/*
 * Centered text overlay. The constructor sets gravity 17, which is Gravity.CENTER, and inflates
 * TextOverlayBinding into this view. accept first runs the parent's handling, then applies text
 * size, color and text from the config. It adds a centered shadow around the glyphs only when
 * f_2.S on the context returns true.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.binding.TextOverlayBinding;

import app.overlay.model.OverlayConfig;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import checks.NullChecks;

/**
 * Text overlay view
 */
public final class TextOverlayView extends DummyView {
    public final TextOverlayBinding binding;

    public TextOverlayView(Context context) {
        this(context, null);
        NullChecks.checkNotNullParameter("context", context);
    }

    public TextOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkNotNullParameter("context", context);
        TextOverlayView.this.setGravity(17);
        binding = TextOverlayBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @Override
    public final void accept(OverlayConfig overlay) {
        NullChecks.checkNotNullParameter("overlay", overlay);
        super.accept(overlay);

        binding.textView.setTextSize(overlay.textSize);
        binding.textView.setTextColor(overlay.textColor);
        // A null or empty textValue falls back to the default_text_overlay string, so an unset
        // config still shows the default text.
        binding.textView.setText(overlay.textValue != null && overlay.textValue.length() != 0 ? overlay.textValue : getContext().getString(R.string.default_text_overlay));

        if (f_2.S(getContext())) {
            AppCompatTextView textView = binding.textView;
            float f = overlay.textStrokeWidth;
            int n = overlay.textStrokeColor;
            // Software layer so the shadow renders around the text
            textView.setLayerType(1, null);
            // Zero offsets keep the shadow centered on the glyphs, and textStrokeWidth serves as
            // the blur radius. A radius of 0 makes Android remove the shadow layer.
            textView.setShadowLayer(f, 0.0f, 0.0f, n);
        }
    }

}
