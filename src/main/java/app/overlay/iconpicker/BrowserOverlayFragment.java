/*
 * Bottom sheet with address and title fields, a column of shortcut rows and a save view. K
 * inflates the layout, looks up the four child views and stores them with the root in a
 * SharedHolder, failing fast if one is absent. V depends on that binding: it adds one clickable
 * TextView per entry of the fixed shortcuts map and attaches a b0_2 click listener to the save
 * view.
 */
package app.overlay.iconpicker;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvinix.overlay.R;
import com.bumptech.glide.e_2;
import com.google.android.exoplayer2.ui.b0_2;

import app.ads.loader.SharedHolder;
import app.dialogs.BottomSheetAppDialog;
import app.overlay.listeners.ViewClickListener;
import collections.CollectionUtils;
import runtime.NullChecks;
import tuples.IndexPair;
import app.views.ViewFinder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bottom sheet for setting up the browser overlay, with a list of shortcut sites.
 */
public final class BrowserOverlayFragment extends BottomSheetAppDialog {

    /**
     * Maps each name to its URL, filled in the instance initializer; LinkedHashMap keeps the
     * listed order, and that is the order in which V adds the rows.
     */
    public final LinkedHashMap shortcuts;
    public SharedHolder binding;
    public Object listener;

    {
        Map<String, String> map = new LinkedHashMap<>(CollectionUtils.capacityFor(11));
        CollectionUtils.putPairs(map, new IndexPair[]{
                new IndexPair("Youtube", "https://m.youtube.com"),
                new IndexPair("Youtube Music", "https://music.youtube.com"),
                new IndexPair("Twitch", "https://m.twitch.tv"),
                new IndexPair("Facebook", "https://m.facebook.com/"),
                new IndexPair("Twitter", "https://mobile.twitter.com/home"),
                new IndexPair("Instagram", "https://instagram.com"),
                new IndexPair("Telegram", "https://web.telegram.org"),
                new IndexPair("Pocket", "https://getpocket.com"),
                new IndexPair("Pinterest", "https://pinterest.com"),
                new IndexPair("Keep", "https://keep.google.com"),
                new IndexPair("Reddit", "https://reddit.com")
        });
        shortcuts = (LinkedHashMap) map;
    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        NullChecks.checkParameterNotNull("inflater", inflater);

        View view = inflater.inflate(R.layout.custom_browser_overlay_dialog, parent, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below reports that view: if browser_save is absent, id is browser_save when control
        // falls through.
        int id = R.id.browser_address;

        EditText address = (EditText) ViewFinder.findChildViewById(R.id.browser_address, view);
        if (address != null) {
            id = R.id.browser_apps_list;

            LinearLayout appsList = (LinearLayout) ViewFinder.findChildViewById(R.id.browser_apps_list, view);
            if (appsList != null) {
                id = R.id.browser_save;

                TextView saveView = (TextView) ViewFinder.findChildViewById(R.id.browser_save, view);
                if (saveView != null) {
                    id = R.id.browser_title;

                    EditText titleView = (EditText) ViewFinder.findChildViewById(R.id.browser_title, view);
                    if (titleView != null) {
                        // The inflated root itself must be a LinearLayout; it is both the returned
                        // view and the first holder argument.
                        LinearLayout rootView = (LinearLayout) view;
                        binding = new SharedHolder(rootView, address, appsList, saveView, titleView);

                        return rootView;
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        // Reached only when a lookup fails; getResourceName gives the full package:type/entry name
        // of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void V(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull("view", view);

        Set<Map.Entry> entrySet = shortcuts.entrySet();
        for (Map.Entry entry : entrySet) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();

            // Each row is a new TextView showing the site name, with the URL stored as its tag.
            TextView shortcutItem = new TextView(n());
            shortcutItem.setPadding(e_2.j(8), e_2.j(12), 0, e_2.j(12));
            shortcutItem.setText(key);
            shortcutItem.setTag(value);
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true the theme attribute is followed to a concrete resource, whose
            // resourceId then becomes the row background.
            shortcutItem.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            shortcutItem.setBackgroundResource(typedValue.resourceId);
            TextView view2 = shortcutItem;

            shortcutItem.setOnClickListener(new ViewClickListener(3, this, view2));
            // binding is re-read and checked on each pass; a null value means K has not run and
            // ends in throwUninitialized.
            SharedHolder binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((LinearLayout) binding.second).addView(shortcutItem);
        }

        SharedHolder binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        TextView saveButton = (TextView) binding.third;
        b0_2 lambda = new b0_2(this, 20);

        saveButton.setOnClickListener(lambda);
    }

}
