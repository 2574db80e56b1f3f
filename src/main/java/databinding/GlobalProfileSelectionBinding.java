package databinding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of fragment_global_profile_selection, looked up by ProfileSelectDialog and stored as
 * given. The last argument is the kind number the caller passes (20) and selects nothing.
 */
public final class GlobalProfileSelectionBinding {
    public final LinearLayout root;
    public final AppCompatTextView add;
    public final ListView listView;
    public final AppCompatSpinner spinner;
    public final TextView title;

    public GlobalProfileSelectionBinding(LinearLayout root, AppCompatTextView add, ListView listView, AppCompatSpinner spinner, TextView title, int kind) {
        this.root = root;
        this.add = add;
        this.listView = listView;
        this.spinner = spinner;
        this.title = title;
    }
}
