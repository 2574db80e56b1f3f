package androidx.lifecycle;

import java.math.BigInteger;

import app.window.Version;
import kotlin.jvm.functions.Function0;

/**
 * One value supplier whose kind picks the owner it works for:
 * 6: app.window.Version: the comparison key, major, minor and patch packed into one number
 * (32 bits each for minor and patch).
 */
public final class l0_2 implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public l0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6: {
                Version version = (Version) owner;
                return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor))
                        .shiftLeft(32).or(BigInteger.valueOf(version.patch));
            }
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
