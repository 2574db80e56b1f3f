/*
 * Declares fixed int constants named after the CardView shadow colours and its light and dark
 * backgrounds.
 */
package cardview;

public abstract class CardViewColors {
    public static final int cardview_shadow_end_color = 2131099708;
    public static final int cardview_shadow_start_color = 2131099709;
    public static final int cardview_light_background = 2131099707;
    public static final int cardview_dark_background = 2131099706;

}
