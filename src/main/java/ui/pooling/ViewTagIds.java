/*
 * The two view tag keys used by the pooling code, fixed when the class is initialized.
 */
package ui.pooling;

public abstract class ViewTagIds {
    public static final int is_pooling_container_tag;
    public static final int pooling_container_listener_holder_tag;

    static {
        is_pooling_container_tag = 2131362271;
        pooling_container_listener_holder_tag = 2131362607;
    }
}
