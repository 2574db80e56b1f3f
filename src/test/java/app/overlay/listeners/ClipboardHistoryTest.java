package app.overlay.listeners;

import static org.junit.Assert.assertEquals;

import app.App;
import app.storage.records.Clipboard;
import app.tracking.SqlQuery;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import queries.QueryCallable;

/** The clipboard overlay's history: a copied text is saved in the app's database and read back as the overlay reads it. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardHistoryTest {

    @Test
    public void aCopiedTextIsSavedAndListed() throws Exception {
        // As ClipboardWatcher does: the save runs on a thread of its own.
        Thread saver = new Thread(new TextTaskRunnable("copied text", 0));
        saver.start();
        saver.join();
        List<Object> rows = (List<Object>) Executors.newSingleThreadExecutor().submit(new QueryCallable(App.database.clipboardDao(),
                SqlQuery.acquire(0, "SELECT * FROM Clipboard ORDER BY cid DESC, copied DESC"), QueryCallable.CLIPBOARD)).get();
        assertEquals(1, rows.size());
        assertEquals(new Clipboard("copied text"), rows.get(0));
    }
}
