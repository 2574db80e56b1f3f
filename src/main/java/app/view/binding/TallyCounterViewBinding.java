package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The tally_counter_view layout's views, typed. TallyCounterView looks the views up itself and
 * fills these fields; the names do not describe the views (root holds the add button, searchIcon
 * the title field, and so on).
 */
public final class TallyCounterViewBinding {
    public AppCompatTextView root;
    public LinearLayout clearButton;
    public AppCompatTextView filterField;
    public View filterLabel;
    public AppCompatImageView anchorView;
    public AppCompatImageView recyclerView;
    public LinearLayout emptyLabel;
    public FrameLayout imageView;
    public RecyclerView emptyContainer;
    public AppCompatEditText searchIcon;
}
