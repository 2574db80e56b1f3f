package com.google.android.material.navigation;

/**
 * A navigation bar's item-selected listener under its short name.
 */
public interface j extends NavigationBarView.OnItemSelectedListener {
}
