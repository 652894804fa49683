package com.oblatro.loop.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. While loading it waits until the
 * item count grows past the count seen before, so one page is asked for only once.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** Items left below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 4;

    private final LinearLayoutManager layoutManager;
    private boolean loading = true;
    private int previousTotal = 0;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int current_page);

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            onLoadMore(++currentPage);
        }
    }
}
