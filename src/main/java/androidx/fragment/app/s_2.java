package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment under the short name its subclasses extend: the lifecycle calls of the real Fragment
 * are handed on to the short-named hooks that the subclasses override.
 */
public class s_2 extends Fragment implements FragmentCalls {
    /** Set once the subclass has turned its options menu on. */
    public boolean h0;
    /** Set by the subclasses' onAttach hooks, as the real one marks the call made. */
    public boolean j0;

    /** onActivityResult */
    public void F(int requestCode, int resultCode, Intent data) {
    }

    /** onAttach(Activity) */
    public void G(Activity activity) {
    }

    /** onAttach(Context) */
    public void H(FragmentActivity context) {
    }

    /** onAttachFragment */
    public void I(Fragment childFragment) {
    }

    /** onCreateView */
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** onRequestPermissionsResult */
    public void Q(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** onViewCreated */
    public void V(View view, Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        F(requestCode, resultCode, data);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        G(activity);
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
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        I(childFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return K(inflater, container, savedInstanceState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Q(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        V(view, savedInstanceState);
    }
}
