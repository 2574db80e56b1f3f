/*
 * Callback that receives the icon pack and the key of the picked icon.
 */
package app.overlay.iconpicker;

import app.ads.IconPack;

public abstract interface OnIconSelectedListener {
    public abstract void onIconPicked(IconPack iconPack, String string);
}
