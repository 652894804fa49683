// Stand-in for timehop's StickyRecyclerHeadersDecoration, in its plainest form: each section's
// header is drawn above the section's first item on screen (also in reverse layouts); it doesn't stick.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Header views stay cached by header id, so each is bound only once; this stub has no
     * invalidateHeaders(), which the real decoration offers for clearing that cache after data
     * changes.
     */
    private final Map<Long, View> headers = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader(parent, position)) {
            // Only a top offset is added, whatever the orientation, unlike the real decoration,
            // which also handles horizontal lists.
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasHeader(parent, position)) {
                View header = header(parent, position);
                canvas.save();
                canvas.translate(parent.getPaddingLeft(), child.getTop() + child.getTranslationY() - header.getHeight());
                header.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** The item opens its section on screen: the item drawn above it belongs to another one. */
    private boolean hasHeader(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
            return false;
        }
        boolean reverse = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
        int above = reverse ? position + 1 : position - 1;
        return above < 0 || above >= adapter.getItemCount()
                || adapter.getHeaderId(above) != adapter.getHeaderId(position);
    }

    /** The section's header view: made and bound once per header id, measured to the list's width. */
    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            headers.put(id, header);
        }
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int width = params != null && params.width >= 0 ? params.width
                : Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
