/*
 * Lists icon pack names and, for each bound row, queues a background task that loads a preview for
 * that pack through the IconPack loader. The IconResultCallback built with this adapter and the
 * row's image view receives the result.
 */
package app.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.ads.IconPack;
import app.callbacks.IconResultCallback;
import app.executors.AppExecutors;
import app.overlay.background.TaskRunnable2;

import com.ixvinix.overlay.R;

import java.util.ArrayList;

public final class IconPackAdapter extends BaseAdapter {
    public IconPack iconLoader;
    public Handler uiHandler;
    public FragmentActivity activity;
    public ArrayList<String> packNames;


    @Override
    public final int getCount() {
        return this.packNames.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.packNames.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        String pack = (String) this.packNames.get(position);
        if (view == null) {
            FragmentActivity activity = this.activity;
            view = LayoutInflater.from(activity).inflate(R.layout.select_pack_icon_item, viewGroup, false);
        }

        ImageView imageView = view.findViewById(R.id.select_icon_dialog_item_icon);
        // Creates the shared executor holder before first use, so its background executor exists
        // for the task below.
        if (AppExecutors.instance == null) {
            synchronized (AppExecutors.class) {
                AppExecutors.instance = new AppExecutors();
            }
        }

        // A task is queued on every call, recycled views included, so scrolling back to a row
        // loads its icon again.
        TaskRunnable2 taskRunnable = new TaskRunnable2(
                this.iconLoader,
                pack,
                new IconResultCallback(5, this, imageView)
        );

        AppExecutors.instance.background.execute(taskRunnable);
        return view;
    }

}
