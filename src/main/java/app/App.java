package app;

import androidx.room.Room;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.model.room.AppDatabase;

/**
 * Holds the app's Room database, built on first use from the application that OverlaysApp sets
 * in attachBaseContext; callers take the DAOs from it.
 */
public final class App {

    public static final AppDatabase database = Room.databaseBuilder(OverlaysApp.instance, AppDatabase.class, AppDatabase.NAME).build();

    private App() {
    }
}
