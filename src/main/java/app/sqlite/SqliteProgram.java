/*
 * Takes typed parameter values by index and is Closeable; bindDouble takes the value before the
 * index, unlike the other methods.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindDouble(double value, int index);
    void bindLong(int index, long value);
    void bindText(int index, String value);
    void bindBlob(int index, byte[] value);
    void bindNull(int index);
}
