package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * The short member names that the app's fragments call, each mapped to the Fragment member it
 * stands for. s_2, m_2, the preference fragment p_2 and the bottom sheet fragment implement it, so
 * every kind of fragment answers to the same names.
 */
public interface FragmentCalls {

    default Fragment self() {
        return (Fragment) this;
    }

    /** getActivity() */
    default FragmentActivity n() {
        return self().getActivity();
    }

    /** getContext() */
    default Context p() {
        return self().getContext();
    }

    /** requireContext() */
    default Context a0() {
        return self().requireContext();
    }

    /** requireView() */
    default android.view.View b0() {
        return self().requireView();
    }

    /** requireActivity() */
    default FragmentActivity Z() {
        return self().requireActivity();
    }

    /** getChildFragmentManager() */
    default FragmentManager o() {
        return self().getChildFragmentManager();
    }

    /** getResources() */
    default Resources w() {
        return self().getResources();
    }

    /** getString(int) */
    default String x(int resId) {
        return self().getString(resId);
    }

    /** setArguments(Bundle) */
    default void e0(Bundle args) {
        self().setArguments(args);
    }

    /** setMenuVisibility(boolean) */
    default void f0(boolean visible) {
        self().setMenuVisibility(visible);
    }

    /** setUserVisibleHint(boolean) */
    @SuppressWarnings("deprecation")
    default void h0(boolean visible) {
        self().setUserVisibleHint(visible);
    }

    /** isAdded() */
    default boolean B() {
        return self().isAdded();
    }

    /** isHidden() */
    default boolean C() {
        return self().isHidden();
    }

    /** startActivity(Intent) */
    default void i0(Intent intent) {
        self().startActivity(intent);
    }

    /** startActivityForResult(Intent, int) */
    @SuppressWarnings("deprecation")
    default void j0(int requestCode, Intent intent) {
        self().startActivityForResult(intent, requestCode);
    }

    /** requestPermissions(String[], int) */
    @SuppressWarnings("deprecation")
    default void Y(int requestCode, String[] permissions) {
        self().requestPermissions(permissions, requestCode);
    }
}
