package i2;

import androidx.room.RoomDatabase;

/**
 * RoomDatabase under the short names some callers use for its transaction steps: b checks the
 * thread, c begins, m marks success, j ends.
 */
public abstract class t_2 extends RoomDatabase {

    public final void b() {
        assertNotMainThread();
    }

    public final void c() {
        beginTransaction();
    }

    public final void m() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }

    public final void assertNotSuspending() {
        assertNotSuspendingTransaction();
    }
}
