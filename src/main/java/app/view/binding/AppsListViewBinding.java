/*
 * Wraps the views that OverlayViewBindings.inflateAppsList finds in typed final fields. inflate
 * runs the lookup and hands the result to the private constructor, which casts each untyped field
 * once, so callers get concrete widget types without casting themselves.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.overlay.view.overlay.BaseMenuView;

import overlay.ui.OverlayViewBindings;

/**
 * The apps_list_view layout's views, typed, for the apps list and the notifications history
 * overlays. The lookups are OverlayViewBindings.inflateAppsList's, with the same field names.
 */
public final class AppsListViewBinding {
    public final BaseMenuView root;
    public final AppCompatImageView clearButton;
    public final AppCompatEditText filterField;
    public final AppCompatTextView filterLabel;
    public final RecyclerView recyclerView;
    /**
     * Kept as a plain View, so any widget type under that id fits here.
     */
    public final View anchorView;
    public final AppCompatTextView emptyLabel;
    public final AppCompatImageView imageView;
    public final LinearLayout emptyContainer;
    public final AppCompatImageView searchIcon;

    /**
     * Each cast throws ClassCastException if the layout holds a view of another type under that
     * id, so changing a widget's class in the layout needs the matching field type changed here.
     */
    private AppsListViewBinding(OverlayViewBindings views) {
        root = (BaseMenuView) views.root;
        clearButton = (AppCompatImageView) views.clearButton;
        filterField = (AppCompatEditText) views.filterField;
        filterLabel = (AppCompatTextView) views.filterLabel;
        recyclerView = (RecyclerView) views.recyclerView;
        anchorView = (View) views.anchorView;
        emptyLabel = (AppCompatTextView) views.emptyLabel;
        imageView = (AppCompatImageView) views.imageView;
        emptyContainer = (LinearLayout) views.emptyContainer;
        searchIcon = (AppCompatImageView) views.searchIcon;
    }

    /** Inflates apps_list_view into parent; a missing view throws NullPointerException. */
    public static AppsListViewBinding inflate(LayoutInflater inflater, BaseMenuView parent) {
        // This is the only way to build the binding, since the constructor is private; the fields
        // hold references to the inflated views themselves.
        return new AppsListViewBinding(OverlayViewBindings.inflateAppsList(inflater, parent));
    }
}
