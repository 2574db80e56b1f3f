/*
 * Shows notification records in a RecyclerView, taking the displayed list and count from an async
 * list differ rather than from items. setItems hands a new list to the differ. The differ applies
 * a first or empty list at once and diffs any other change on a background executor. i binds each
 * row according to displayMode and dateMode, then applies optional text colour and size and an
 * attached image.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.u1_2;

import app.ads.AppLauncher;
import app.diff.NotificationDiffCallback;
import app.icons.AppIconLoader;
import app.overlay.web.NotificationLoadTask;
import app.storage.records.Notification2;
import app.util.AppUtils;

import com.ixvinix.overlay.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class NotificationAdapter extends androidx.recyclerview.widget.u0_2 {
    public final Context context;
    /**
     * Last list passed to setItems; rows change only once the differ takes it.
     */
    public ArrayList items;
    public final HistoryListener clickListener;
    /**
     * 0 is the compact form with two lines of text; any other value shows title and date, and 2
     * lets the text run to 100 lines.
     */
    public int displayMode;
    /**
     * Used only in displayMode 0: 1 hands the row to a load task, and 2 puts the date and flags in
     * the title.
     */
    public int dateMode;
    /**
     * Null leaves the layout's colour; when set, it tints the title, the text and the menu icon.
     */
    public Integer textColor;
    public Integer textSize;
    public final androidx.recyclerview.widget.g_2 differ;


    public NotificationAdapter(Context context, ArrayList data, HistoryListener appClickListener) {
        super();
        this.context = context;
        this.items = data;
        this.clickListener = appClickListener;
        this.dateMode = 1;
        NotificationDiffCallback diffCallback = new NotificationDiffCallback();
        this.differ = new androidx.recyclerview.widget.g_2(this, diffCallback);
    }

    public final int e() {
        return this.differ.f.size();
    }

    public final void i(u1_2 holder, int position) {
        NotificationViewHolder h = (NotificationViewHolder) holder;
        Object obj = this.differ.f.get(position);
        Notification2 app = (Notification2) obj;

        int displayMode = this.displayMode;
        Context context = this.context;
        TextView date = h.dateView;
        TextView desc = h.textView;
        TextView title = h.titleView;
        String packageName = app.packageName;
        long postTime = app.postTime;
        String titleString = app.title;

        if (displayMode == 0) {
            title.setText(titleString);
            desc.setMaxLines(2);
            int dateMode = this.dateMode;
            if (dateMode == 1) {
                com.bumptech.glide.f_2.i0("loadCount",
                        new NotificationLoadTask(this, app, h, 2));
            } else if (dateMode == 2) {
                // For example, a post made on 4 March with flags 7 gives the title "03/04 (7)",
                // and the date view is hidden.
                String formatedDate = new SimpleDateFormat("MM/dd",
                        Locale.getDefault(Locale.Category.FORMAT)).format(new Date(postTime));
                String flags = String.valueOf(app.flags);
                title.setText(formatedDate + " (" + flags + ")");
                date.setVisibility(8);
            }
        } else {
            // An empty title falls back to the app's launcher label for the package.
            if (!(titleString.length() == 0)) {
                title.setText(titleString);
            } else {
                title.setText(AppLauncher.getInstance(context).loadAppEntry(packageName).subtitle);
            }
            // setVisibility(0) undoes the hiding that dateMode 2 may have done on a recycled row.
            date.setVisibility(0);
            String formatedDate = new SimpleDateFormat("MM/dd HH:mm",
                    Locale.getDefault(Locale.Category.FORMAT)).format(new Date(postTime));
            date.setText(formatedDate);
            if (this.displayMode == 2) {
                desc.setMaxLines(100);
            }
        }

        desc.setText(app.text);
        AppCompatImageView icon = h.iconView;
        Context iconContext = icon.getContext();
        AppIconLoader.loadIcon(iconContext, packageName, icon);

        Integer textColor = this.textColor;
        if (textColor != null) {
            int textColorInt = textColor.intValue();
            title.setTextColor(textColorInt);
            desc.setTextColor(textColorInt);
            AppUtils.tintImageViewWithColor(h.menuButton, textColorInt);
        }

        Integer textSizeInt = this.textSize;
        if (textSizeInt != null) {
            title.setTextSize((float) textSizeInt.intValue());
        }

        AppCompatImageView imgV = h.imageView;
        byte[] image = app.image;
        // Decoded on every bind; a null image clears the view so a recycled row does not keep an
        // old picture.
        if (image != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            imgV.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        } else {
            imgV.setImageDrawable(null);
        }

    }

    public final u1_2 j(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).
                inflate(R.layout.notification_list_row_item, parent, false);
        return new NotificationViewHolder(this, inflate);
    }

    /**
     * A null argument keeps the current items and submits them again.
     */
    public final void setItems(ArrayList arrayList) {
        if (arrayList != null) {
            this.items = arrayList;
        }

        List newList = this.items;
        androidx.recyclerview.widget.g_2 differ = this.differ;
        // The new generation is passed to the background diff task, tying its result to this
        // submit.
        int generation = differ.g + 1;
        differ.g = generation;
        List list = differ.e;
        // The same list object is ignored, so changing items in place and passing the list back
        // does not refresh the rows.
        if (newList != list) {
            androidx.recyclerview.widget.ListUpdateCallback updateCallback = differ.a;
            if (newList == null) {
                int count = list.size();
                differ.e = null;
                differ.f = Collections.emptyList();
                updateCallback.onRemoved(0, count);
                differ.a();
            } else if (list == null) {
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                updateCallback.onInserted(0, newList.size());
                differ.a();
            } else {
                ((ExecutorService) differ.b.a)
                        .execute(new androidx.recyclerview.widget.e_2(differ, list, newList, generation));
            }
        }

    }

}
