package app.player;

/**
 * A heart rating: unrated, or rated as loved or not.
 */
public final class Toggle implements BundleValue {

    public final boolean rated;
    public final boolean isHeart;

    public Toggle() {
        rated = false;
        isHeart = false;
    }

    public Toggle(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }
}
