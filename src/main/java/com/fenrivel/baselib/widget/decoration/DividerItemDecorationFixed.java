package com.fenrivel.baselib.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider that leaves no divider after the last row unless showLastDivider is set; with
 * showFirstDivider a divider (startDrawable when given) also goes above the first row.
 */
public class DividerItemDecorationFixed extends DividerItemDecoration {
    public Drawable startDrawable;
    public boolean showFirstDivider;
    public boolean showLastDivider;

    public DividerItemDecorationFixed(Context context, int orientation) {
        super(context, orientation);
    }

    private Drawable firstDivider() {
        return startDrawable != null ? startDrawable : getDrawable();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == state.getItemCount() - 1 && !showLastDivider) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
        Drawable first = firstDivider();
        if (position == 0 && showFirstDivider && first != null) {
            outRect.top = first.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        Drawable first = firstDivider();
        View child = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        if (showFirstDivider && first != null && child != null && parent.getChildAdapterPosition(child) == 0) {
            int bottom = child.getTop();
            first.setBounds(parent.getPaddingLeft(), bottom - first.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
            first.draw(canvas);
        }
    }
}
