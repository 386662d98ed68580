package com.common.module.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.R;

/**
 * A RecyclerView that swaps itself for an empty view while it has no adapter or the adapter has no
 * items. The empty view holds tvEmptyTitle, tvEmptyDescription and pbLoader, which setEmptyData
 * fills. The adapter set through setAdapter is observed, so the empty view hides when items arrive
 * and shows again when the list empties.
 */
public class CustomRecyclerView extends RecyclerView {

    private View emptyView;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyState();
    }

    /** Sets the view shown in place of this list while it is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    /**
     * Fills the empty view: title into tvEmptyTitle (hidden when empty), text into
     * tvEmptyDescription, and pbLoader shown only while loading. The empty view then shows if the
     * list has nothing to display.
     */
    public void setEmptyData(String title, String text, boolean loading) {
        if (emptyView != null) {
            TextView tvTitle = emptyView.findViewById(R.id.tvEmptyTitle);
            TextView tvDescription = emptyView.findViewById(R.id.tvEmptyDescription);
            View pbLoader = emptyView.findViewById(R.id.pbLoader);
            if (tvTitle != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            }
            if (tvDescription != null) {
                tvDescription.setText(text);
            }
            if (pbLoader != null) {
                pbLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
        updateEmptyState();
    }

    /** Like setEmptyData(String, String, boolean) with no title. */
    public void setEmptyData(String text, boolean loading) {
        setEmptyData("", text, loading);
    }

    private void updateEmptyState() {
        if (emptyView == null) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
