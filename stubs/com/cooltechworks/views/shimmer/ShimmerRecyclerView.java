/*
 * Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer, JitPack only, not on Maven
 * Central): a RecyclerView that shows shimmering placeholder rows while its list loads. The shimmer
 * comes from the served Facebook Shimmer library. setAdapter and setLayoutManager remember the
 * real adapter and layout manager; showShimmerAdapter swaps in the placeholder rows and
 * hideShimmerAdapter puts the real ones back.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerRecyclerView extends RecyclerView {
    private final PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter();
    private LinearLayoutManager placeholderLayoutManager;
    private RecyclerView.Adapter actualAdapter;
    private RecyclerView.LayoutManager actualLayoutManager;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the placeholder rows; the list does not scroll while they show. */
    public void showShimmerAdapter() {
        shimmering = true;
        if (placeholderLayoutManager == null) {
            placeholderLayoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        super.setLayoutManager(placeholderLayoutManager);
        super.setAdapter(placeholderAdapter);
    }

    /** Puts back the adapter and layout manager that were set last. */
    public void hideShimmerAdapter() {
        shimmering = false;
        super.setLayoutManager(actualLayoutManager != null ? actualLayoutManager : new LinearLayoutManager(getContext()));
        super.setAdapter(actualAdapter);
    }

    public boolean isShimmerShowing() {
        return shimmering;
    }

    public RecyclerView.Adapter getActualAdapter() {
        return actualAdapter;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        actualLayoutManager = layoutManager;
        if (!shimmering) {
            super.setLayoutManager(layoutManager);
        }
    }

    /** Ten grey rows, each in a running ShimmerFrameLayout. */
    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            ShimmerFrameLayout row = new ShimmerFrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (72 * density)));
            int margin = (int) (8 * density);
            row.setPadding(margin, margin, margin, margin);
            View bar = new View(parent.getContext());
            bar.setBackgroundColor(Color.LTGRAY);
            row.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ShimmerFrameLayout) holder.itemView).startShimmer();
        }

        @Override
        public int getItemCount() {
            return 10;
        }
    }
}
