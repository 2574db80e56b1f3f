/*
 * Mutable holder of layout, scrolling and page-indicator settings, exposed as public fields. The
 * constructor sets spanCount to 3 and lastPosition to -1. The two getters replace a null overflow
 * mode or orientation with NONE or HORIZONTAL on first read, and store that default for later
 * reads.
 */
package ui.layout;

import ui.animation.AnimationMode;

public final class ViewOptions {
   public boolean animated;
   public boolean expanded;
   public boolean fill;
   public int gravity;
   public int itemCount;
   public int lastPosition;
   public int marginEnd;
   public int marginStart;
   public Orientation orientation;
   public int paddingBottom;
   public int paddingEnd;
   public int paddingStart;
   public int paddingTop;
   public AnimationMode overflowMode;
   public int scrollPosition;
   public int selectedIndex;
   public long startTime;
   public int spanCount;
   public ToggleMode toggleMode;
   public boolean wrap;
   public float weight;
   public int maxLines;
   public int minSize;
   public long duration;
   // The page indicator's look and its animation's state.
   public int radius;
   public int stroke;
   public int strokeWidth;
   public float scaleFactor;
   public int selectedColor;
   public int unselectedColor;
   public long animationDuration;
   public boolean interactive;
   public int selectedPosition;
   public int selectingPosition;
   public int lastSelectedPosition;
   public int horizontalPadding;
   public int verticalPadding;

   public ViewOptions() {
      this.spanCount = 3;
      this.lastPosition = -1;
   }

   /**
    * The field itself stays null until this getter or a direct write sets it, so readers should go
    * through the getter.
    */
   public final AnimationMode getOverflowMode() {
      if (this.overflowMode == null) {
         this.overflowMode = AnimationMode.NONE;
      }

      return this.overflowMode;
   }

   public final Orientation getOrientation() {
      if (this.orientation == null) {
         this.orientation = Orientation.HORIZONTAL;
      }

      return this.orientation;
   }
}
