package playcore;

/**
 * A unique marker value, told apart only by identity; the name is for reading it in a debugger
 * or log.
 */
public final class PlayCoreLogger {
    public final String name;
    public final int kind;
    public final boolean flag;

    public PlayCoreLogger(String name, int kind, boolean flag) {
        this.name = name;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
