/*
 * Matches exactly one char value and prints itself as a CharMatcher.is expression that holds that
 * char's unicode escape.
 */
package functional;

import com.google.android.gms.internal.ads.yh0;

import strings.StringUtils;

public final class CharEqualsPredicate extends CharPredicate {
    public final char character;

    public CharEqualsPredicate(char c) {
        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        // Renders the character as a Java unicode escape with four hex digits.
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        chars[2] = 0;
        chars[3] = 0;
        chars[4] = 0;
        chars[5] = 0;
        char c = this.character;
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c >>= 4;
        }
        String escaped = String.copyValueOf(chars);
        return StringUtils.concat(yh0.h(18, escaped), "CharMatcher.is('", escaped, "')");
    }
}
