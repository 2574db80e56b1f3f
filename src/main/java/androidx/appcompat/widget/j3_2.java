package androidx.appcompat.widget;

/**
 * A holder of eight values under short names. WhatsNewDialog builds it as the binding of
 * whats_new_dialog, from its views in id order: x the root ScrollView, H the "disliked" text, y the
 * "liked" text (WhatsNewDialog puts the like listener on y), I the close button, then J, K, L and M
 * the two texts and the two version texts, in that order. Other readers
 * take their own values out of the same names.
 */
public final class j3_2 {
    public final Object x;
    public final Object y;
    public final Object H;
    public final Object I;
    public final Object J;
    public final Object K;
    public final Object L;
    public final Object M;

    public j3_2(Object x, Object H, Object y, Object I, Object J, Object K, Object L, Object M) {
        this.x = x;
        this.y = y;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
    }
}
