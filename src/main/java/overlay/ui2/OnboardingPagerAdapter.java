package overlay.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.OnboardingActivity;

/**
 * The pages of two pagers. mode 0 is the onboarding: a welcome page, then the permissions page
 * whose buttons open the system screens for drawing over other apps and for the battery
 * exemption (done ones are disabled). mode 1 is the upgrade dialog: one page per pro feature,
 * in the order the dialog's sources jump to (general, overlays, sidebar, tasker, blacklist,
 * animations, z order, events).
 */
public final class OnboardingPagerAdapter extends PagerAdapter {
    public static final int REQUEST_DRAW_PERMISSION = 7001;
    public static final int REQUEST_BATTERY = 7002;

    /** The onboarding activity, or the upgrade dialog fragment. */
    public final Object owner;
    public final int mode;

    public OnboardingPagerAdapter(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public final Context context() {
        return owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
    }

    @Override
    public int getCount() {
        return mode == 0 ? 2 : context().getResources().getStringArray(R.array.upgrade_pro_page_titles).length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on every change, so the permission buttons show the current state. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View page;
        if (mode == 0) {
            if (position == 0) {
                page = inflater.inflate(R.layout.onboarding_page_welcome, container, false);
            } else {
                page = inflater.inflate(R.layout.onboarding_page_permissions, container, false);
                bindPermissions(page);
            }
        } else {
            page = inflater.inflate(R.layout.upgrade_pro_page, container, false);
            String[] titles = page.getResources().getStringArray(R.array.upgrade_pro_page_titles);
            String[] texts = page.getResources().getStringArray(R.array.upgrade_pro_page_texts);
            ((TextView) page.findViewById(R.id.upgrade_pro_page_title)).setText(titles[position]);
            ((TextView) page.findViewById(R.id.upgrade_pro_page_text)).setText(texts[position]);
        }
        container.addView(page);
        return page;
    }

    public final void bindPermissions(View page) {
        OnboardingActivity activity = (OnboardingActivity) owner;
        View draw = page.findViewById(R.id.onboarding_permission_draw);
        View battery = page.findViewById(R.id.onboarding_permission_battery);
        draw.setEnabled(!activity.getDrawPermissionGranted());
        battery.setEnabled(!activity.getBatteryOptimizationIgnored());
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        draw.setOnClickListener(v -> activity.startActivityForResult(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri), REQUEST_DRAW_PERMISSION));
        battery.setOnClickListener(v -> {
            try {
                activity.startActivityForResult(
                        new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri), REQUEST_BATTERY);
            } catch (RuntimeException e) {
                activity.startActivityForResult(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), REQUEST_BATTERY);
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
