package n2;

import android.content.Context;

import app.sqlite.DatabaseConnection;

/**
 * The framework open helper that an open-helper factory builds from its configuration: the
 * database name, its callback and whether it lives in the no-backup directory. The app's
 * databases are opened by Room's own framework helper, so this one hands out no connection.
 */
public final class DatabaseOpenHelper implements DatabaseConnection {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;
    public boolean writeAheadLoggingEnabled;

    public DatabaseOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        writeAheadLoggingEnabled = enabled;
    }

    @Override
    public c_2 getConnection() {
        throw new UnsupportedOperationException("Databases are opened through Room's framework open helper");
    }

    @Override
    public void close() {
    }
}
