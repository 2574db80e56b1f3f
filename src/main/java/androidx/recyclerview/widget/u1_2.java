package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under the short name the app's holders extend.
 */
public class u1_2 extends RecyclerView.ViewHolder {
    /** itemView */
    public final View x;

    public u1_2(View itemView) {
        super(itemView);
        this.x = itemView;
    }

    /** getAdapterPosition() */
    @SuppressWarnings("deprecation")
    public final int h() {
        return getAdapterPosition();
    }
}
