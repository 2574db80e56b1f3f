package androidx.fragment.app;

/**
 * A fragment transition effect under the short name its callers use: e() is told that the effect
 * has ended, so the transition can finish.
 */
public interface f_2 {

    void e();
}
