/*
 * Holds three fixed integer constants used as view tag identifiers.
 */
package ui.tags;

public abstract class ViewTags {
   public static final int fragment_container_view_tag = 2131362220;
   public static final int special_effects_controller_view_tag = 2131362735;
   public static final int visible_removing_fragment_view_tag = 2131362925;
}
