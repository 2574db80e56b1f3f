package com.ixvinix.overlay.model.overlay;

import android.view.WindowManager;

/**
 * Window layout parameters that also carry the overlay's exitAction flag.
 */
public class OverlaysParams extends WindowManager.LayoutParams {
	public boolean exitAction;

	/** Whether the overlay's window can take focus (FLAG_NOT_FOCUSABLE is clear). */
	public boolean isFocusable() {
		return (flags & FLAG_NOT_FOCUSABLE) == 0;
	}
}
