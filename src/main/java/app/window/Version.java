/*
 * Version made of major, minor and patch ints plus a pre-release string. Ordering uses
 * comparisonKey, a Lazy whose provider is l0_2 built from this and 6, and compareTo compares the
 * two BigInteger values it yields. equals and hashCode use only the three numbers, so "1.2.3-beta"
 * equals "1.2.3".
 */
package app.window;

import androidx.lifecycle.l0_2;

import builders.StringBuilders;

import java.math.BigInteger;

import intrinsics.Intrinsics;

import lang.Lazy;

import text.StringUtils;

public final class Version implements Comparable {
    /**
     * Version 0.1.0 with an empty pre-release string.
     */
    public static final Version ZERO_ONE;

    public final Lazy comparisonKey;
    public final int major;
    public final int minor;
    public final int patch;

    public final String preRelease;

    static {
        new Version(0, 0, 0, "");
        ZERO_ONE = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        l0_2 bigIntegerProvider = new l0_2(this, 6);
        this.comparisonKey = new Lazy(bigIntegerProvider);
    }

    @Override
    public final int compareTo(Object other) {
        Version other2 = (Version) other;
        Intrinsics.checkNotNullParameter("other", other2);
        // Each side's key comes from its own comparisonKey and is null-checked before the
        // BigInteger comparison.
        Object value = this.comparisonKey.getValue();
        Intrinsics.checkNotNullExpressionValue("<get-bigInteger>(...)", value);
        BigInteger thisBigInt = (BigInteger) value;
        Object value2 = other2.comparisonKey.getValue();
        Intrinsics.checkNotNullExpressionValue("<get-bigInteger>(...)", value2);
        return thisBigInt.compareTo((BigInteger) value2);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z10 = true;
        if (!(obj instanceof Version)) {
            return false;
        }
        Version other = (Version) obj;
        if (this.major != other.major || this.minor != other.minor || this.patch != other.patch) {
            z10 = false;
        }
        return z10;
    }

    @Override
    public final int hashCode() {
        // Version 1.2.3 hashes to ((527 + 1) * 31 + 2) * 31 + 3 = 507473.
        return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        String specialBuild = this.preRelease;
        // A blank pre-release string adds no suffix; "beta" becomes "-beta", which goes to
        // appendPatchAndSuffix with the patch after "major.minor.".
        if (!StringUtils.isBlank(specialBuild)) {
            specialBuild = Intrinsics.stringPlus("-", specialBuild);
        } else {
            specialBuild = "";
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.major);
        sb2.append('.');
        sb2.append(this.minor);
        sb2.append('.');
        return StringBuilders.appendPatchAndSuffix(sb2, this.patch, specialBuild);
    }
}
