/*
 * Click listener whose index picks one of two actions on a BaseSearchFragment. Index 0 resets its
 * loaded state, starts the spin animation on binding.third and loads data again; any other index
 * hides the binding's third and fourth views.
 */
package app.overlay.iconpicker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;
import runtime.NullChecks;

public final class ViewClickHandler implements View.OnClickListener {

    public final BaseSearchFragment fragment;
    public final int index;

    public ViewClickHandler(BaseSearchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                BaseSearchFragment current = fragment;
                NullChecks.checkParameterNotNull("this$0", current);

                current.resetLoadedState();
                AppUtils.startSpinAnimation((AppCompatImageView) current.getBinding().third);
                current.loadData();
                break;

            default:
                // Both views are set to GONE, so they also give up their layout space.
                current = fragment;
                NullChecks.checkParameterNotNull("this$0", current);

                ((TextView) current.getBinding().fourth).setVisibility(View.GONE);
                ((AppCompatImageView) current.getBinding().third).setVisibility(View.GONE);
                break;
        }
    }

}
