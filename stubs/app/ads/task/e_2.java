/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.task;

/** An ad request being built: a holds its data. */
public final class e_2 {

    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }
}
