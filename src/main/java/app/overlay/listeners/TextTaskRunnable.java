/*
 * Runs one of two jobs for a text: mode 0 stores it as a new Clipboard row, and any other mode
 * shows an alert titled with the text that says a purchase failed. ClipboardWatcher starts mode 0
 * on its own thread.
 */
package app.overlay.listeners;

import androidx.fragment.app.FragmentActivity;

import com.ixvinix.overlay.model.room.AppDatabase;
import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import dao.TabSessionDao;
import lf.Intrinsics;
import app.App;
import app.ads.loader.ClipboardDao;
import app.storage.records.Clipboard;
import app.overlay.ui.DialogClickListener;
import app.ads.OverlayController;
import app.dialogs.AlertBuilder;

/**
 * Either stores a clipboard text or shows a failed purchase dialog titled with the text.
 */
public final class TextTaskRunnable implements Runnable {

    public final int mode;
    public final String text;

    public TextTaskRunnable(String text, int mode){
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void run() {
        String text1 = text;
        switch (mode){
            case 0: {
                Clipboard clipboard = new Clipboard(text1);
                AppDatabase database = App.database;
                // Pruning runs before the insert's transaction begins, so a failed insert does not
                // roll it back.
                database.clipboardDao().prune();
                ClipboardDao dao = database.clipboardDao();
                RoomDatabase roomDatabase = (AppDatabase_Impl) dao.database;
                // Room refuses this write on the main thread, so mode 0 must run on a background
                // thread.
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                try {
                    ((TabSessionDao) dao.insertAdapter).insert(clipboard);
                    // Reached only when insert returns normally; without it, endTransaction in the
                    // finally block rolls the insert back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                break;
            }
            default: {
                // OverlayController.activity must be set, or checkNotNull fails before any dialog
                // is built.
                FragmentActivity activity = OverlayController.activity;
                Intrinsics.checkNotNull(activity);
                AlertBuilder builder = new AlertBuilder(activity).setTitle(text1);
                builder.params.message = "Purchase was unsuccessful, you will not be charged.";
                // The dialog's only button is OK, and its click goes to a DialogClickListener
                // built with 1.
                builder.setPositiveButton(android.R.string.ok, new DialogClickListener(1)).create().show();
            }
        }
    }
}
