package text;

/**
 * The end of a string template that compiled code builds in a StringBuilder: the last value and the closing
 * text are appended and the whole is returned as a string. The same helper under other names extends this
 * class.
 */
public class TextFormatter {

    protected TextFormatter() {
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String wrap(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendClosing(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendInt(StringBuilder builder, int value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendPatchAndSuffix(StringBuilder builder, int value, String suffix) {
        return finish(builder, value, suffix);
    }
}
