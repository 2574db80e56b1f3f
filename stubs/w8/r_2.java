/* Stand-in for the Google Mobile Ads SDK's client singleton, which no registry serves: d.c answers flag lookups from the stand-in flag store, whose flags keep their defaults. */
package w8;

import adsclient.AdsFlags;

import com.google.android.gms.internal.ads.re_2;

public final class r_2 {

    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    /** Flag lookups by flag. */
    public static final class Flags {
        public Object a(re_2 flag) {
            return AdsFlags.instance.store.get(flag);
        }
    }
}
