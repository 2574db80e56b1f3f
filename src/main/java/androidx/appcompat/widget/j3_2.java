package androidx.appcompat.widget;

/**
 * A holder of eight values under short names. WhatsNewDialog builds it as the binding of
 * whats_new_dialog: x the root ScrollView, y the "disliked" text, H the "liked" text, I the close
 * button, then J, K, L and M the two texts and the two version texts, in that order. Other readers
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

    public j3_2(Object x, Object y, Object H, Object I, Object J, Object K, Object L, Object M) {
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
