/*
 * A plain overlay whose only behaviour is its background, which accept sets from the config.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ixvinix.overlay.R;
import com.bumptech.glide.f_2;

import app.overlay.listeners.OverlayCallback;
import app.overlay.model.OverlayConfig;

public class DummyView extends BaseMenuView implements OverlayCallback {

    public DummyView(Context context) {
        this(context, null);
    }

    public DummyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.dummy_view, this);
    }

    @Override
    public void accept(OverlayConfig overlay) {
        GradientDrawable gd = null;
        // A rectangle with fill, stroke and rounded corners is built only when f_2.S passes and
        // the corner radius or stroke width is above zero. With both at 0 the else branch runs.
        if (f_2.S(getContext()) && (overlay.cornerRadius > 0 || overlay.strokeWidth > 0)) {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(overlay.backgroundColor);
            gd.setStroke(overlay.strokeWidth, overlay.strokeColor);
            gd.setCornerRadius(overlay.cornerRadius);

            setBackground(gd);
        } else {
            // The old background is cleared first, so without an icon the view ends up with no
            // background.
            setBackground(null);
            if (overlay.icon != null) {
                setBackground(overlay.icon);
            }
        }
    }
}
