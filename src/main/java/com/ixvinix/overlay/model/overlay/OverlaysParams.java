package com.ixvinix.overlay.model.overlay;

import android.view.WindowManager;

/**
 * Window layout parameters that also carry the overlay's exitAction flag.
 */
public class OverlaysParams extends WindowManager.LayoutParams {
	public boolean exitAction;
}
