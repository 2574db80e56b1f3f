/*
 * WebView that always claims to be a text editor.
 */
package com.ixvinix.overlay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LiveWebView extends WebView {

  public LiveWebView(Context context) {
    super(context);
  }

  public LiveWebView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public LiveWebView(Context context, AttributeSet attributeSet, int mDefStyleAttr) {
    super(context, attributeSet, mDefStyleAttr);
  }

  /**
   * Returning true lets the input method treat this view as a text target, so the soft keyboard
   * can open for page fields.
   */
  @Override
  public final boolean onCheckIsTextEditor() {
    return true;
  }
}
