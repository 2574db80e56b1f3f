/*
 * Chooses and sets the icon an AppCompatImageView shows for an overlay settings item. A null item
 * gets the default icon. A type 4 item with neither icon nor package gets an event icon, padded on
 * a background when backgroundNeeded is set. Otherwise the view shows a drawable the item already
 * has, or loads the icon by package through AppIconLoader. Failing both, type 2 items and type 3
 * items with an event type use the EventIcons table. iconPadding is computed once from the app
 * context when the class loads.
 */
package app.overlay.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import compat.ColorCompat;
import compat.ContextDrawables;

import core.AppContext;

import ext.Extensions;

import app.work.OverlayHelper;

import app.icons.AppIconLoader;

import app.overlay.model.OverlayAppSettings;

import app.overlay.support.EventIcons;

import tint.DrawableTint;

import java.util.ArrayList;

public abstract class IconBinder {
    public static final int iconPadding;

    static {
        OverlaysApp app = OverlaysApp.instance;
        iconPadding = f_2.n(AppContext.get(), 5);
    }

    public static void bindIcon(OverlayAppSettings item, AppCompatImageView imageView, boolean backgroundNeeded) {
        if (item == null) {
            imageView.setImageResource(R.drawable.app_default_icon);
            return;
        }

        // If the icon is not found, use a fallback and display it inside an icons holder
        if (item.type == 4 && item.icon == null) {
            String appPackage = item.appPackage;
            // Only a missing or empty package takes this branch; a type 4 item with a package
            // falls through to the package loader below.
            if (appPackage == null || appPackage.length() == 0) {
                imageView.setImageResource(OverlayHelper.iconFor(item.eventType));
                // With backgroundNeeded the tint is always black; without it the tint depends on
                // e_2.o(): kitkat when it equals the dark theme style, black otherwise.
                if (backgroundNeeded) {
                    int padding = iconPadding;
                    imageView.setPadding(padding, padding, padding, padding);
                    OverlaysApp app = OverlaysApp.instance;
                    imageView.setBackground(ContextDrawables.getDrawable(AppContext.get(), R.drawable.floating_app_background));
                    Extensions.tintImageViewWithTheme(imageView, android.R.color.black);
                } else if (e_2.o() == R.style.Overlays_Theme_Dark) {
                    Extensions.tintImageViewWithTheme(imageView, R.color.kitkat);
                } else {
                    Extensions.tintImageViewWithTheme(imageView, android.R.color.black);
                }
                // Returns early so the padding and background reset below does not undo what this
                // branch set.
                return;
            }
        }
        // Clears padding and background that an earlier fallback bind may have left on this view.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setBackground(null);
        Drawable icon = item.icon;
        if (icon != null) {
            imageView.setImageDrawable(icon);
        } else if (TextUtils.isEmpty(item.appPackage) && TextUtils.isEmpty(item.eventExtraDataIconPackage)) {
            int type = item.type;
            // Example: type 3 with eventType -1 takes the default icon here, while type 3 with
            // eventType 13 goes to EventIcons.
            if (type != 2 && (type != 3 || item.eventType == -1)) {
                imageView.setImageResource(R.drawable.app_default_icon);
            } else {
                ArrayList icons = EventIcons.events;
                Integer eventIcon = EventIcons.getEventIcon(item.eventType);
                // Unboxing requires getEventIcon to return non-null for this event type, or this
                // line throws NullPointerException.
                int iconRes = eventIcon;
                // -1 means no icon for this event, and the view then gets the default
                // icon.
                if (iconRes != -1) {
                    imageView.setImageResource(iconRes);
                    // Event type 13 is the only one whose icon is tinted, with app_color.
                    if (item.eventType == 13) {
                        Drawable drawable = imageView.getDrawable();
                        OverlaysApp app = OverlaysApp.instance;
                        DrawableTint.setTint(drawable, ColorCompat.getColor(AppContext.get(), R.color.app_color));
                    }
                } else {
                    imageView.setImageResource(R.drawable.app_default_icon);
                }
            }
        } else {
            Context context = imageView.getContext();
            AppIconLoader.loadIcon(
                    context,
                    !TextUtils.isEmpty(item.eventExtraDataIconPackage) ? item.eventExtraDataIconPackage : item.appPackage,
                    imageView
            );
        }
    }
}
