// Neighbour of circle.CircleIndicator, which is the page-indicator library's (com.rd) own circle
// drawer: the drawing state it reads, just enough for that code to compile.
package indicator;

import android.graphics.Paint;

public final class IndicatorState {
    /** The indicator's options (a ui.layout.ViewOptions). */
    public Object viewOptions;
    /** The paint for filled circles. */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The paint for the other circles. */
    public Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
