package sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentCalls;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment under the name the app's sheets extend: the real lifecycle
 * calls are handed on to the short-named hooks the subclasses override, as in m_2.
 */
public class SheetDialogFragment extends BottomSheetDialogFragment implements FragmentCalls {
    /** The arguments, kept from setArguments and refreshed in onCreate. */
    public Bundle L;
    /** The dialog that onCreateDialog made. */
    public Dialog M0;

    /** onCreateDialog */
    public Dialog l0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** onSaveInstanceState */
    public void S(Bundle outState) {
    }

    /** onCreateView */
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onViewCreated */
    public void V(View view, Bundle savedInstanceState) {
    }

    /** onAttach(Context) */
    public void H(FragmentActivity context) {
    }

    /** onStart */
    public void T() {
    }

    /** onActivityResult */
    public void F(int requestCode, int resultCode, Intent data) {
    }

    /** dismiss() */
    public void o0() {
        dismiss();
    }

    /** show(FragmentManager, String) */
    public void n0(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /** dismiss, or dismissAllowingStateLoss when allowStateLoss is true */
    public void k0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            H((FragmentActivity) context);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        F(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        T();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        L = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L = getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        M0 = l0(savedInstanceState);
        return M0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        S(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return K(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        V(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        n0(manager, tag);
    }
}
