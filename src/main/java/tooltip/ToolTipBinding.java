package tooltip;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;

import com.ixvinix.overlay.R;

import java.util.ArrayList;
import java.util.Locale;

import app.overlay.model.OverlayAppSettings;
import app.settings2.AppsTabFragment;
import app.settings2.ProfilesFragment;

/**
 * One listener class whose kind picks the owner it works for:
 * 16: the search box of the apps tab (target is the AppsTabFragment): the list shows the apps
 * whose title holds the query;
 * 17: the action mode of the profiles list (target is the ProfilesFragment): select all and delete
 * act on the selected profiles, and closing the mode clears the selection.
 * Other kinds only hold their target for the code that reads it.
 */
public final class ToolTipBinding implements ActionMode.Callback, SearchView.OnQueryTextListener {
    public final Object target;
    public final int kind;

    public ToolTipBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (kind != 17) {
            return false;
        }
        mode.getMenuInflater().inflate(R.menu.profiles_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (kind != 17) {
            return false;
        }
        ProfilesFragment fragment = (ProfilesFragment) target;
        int id = item.getItemId();
        if (id == R.id.menu_profiles_select_all) {
            ProfilesFragment.setAllSelected(fragment, true);
            return true;
        }
        if (id == R.id.menu_profiles_delete) {
            fragment.confirmDelete();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (kind != 17) {
            return;
        }
        // The mode is gone, so it is dropped before the selection is cleared; clearing would
        // otherwise finish it a second time.
        ProfilesFragment fragment = (ProfilesFragment) target;
        fragment.actionMode = null;
        ProfilesFragment.setAllSelected(fragment, false);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return kind == 16 && onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (kind != 16) {
            return false;
        }
        AppsTabFragment fragment = (AppsTabFragment) target;
        if (fragment.adapter == null) {
            return false;
        }
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        ArrayList shown = new ArrayList();
        for (Object app : fragment.apps) {
            String title = ((OverlayAppSettings) app).title;
            if (needle.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(needle))) {
                shown.add(app);
            }
        }
        fragment.adapter.items = shown;
        fragment.adapter.notifyDataSetChanged();
        return true;
    }

    /** Called when a swiped view is dismissed; no kind that the app builds reacts to it. */
    public void onDismiss(View view) {
    }
}
