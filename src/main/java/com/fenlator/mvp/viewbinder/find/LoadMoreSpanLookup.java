/*
 * Drives paging for a grid list through EndlessScrollListener. It reads page progress from a
 * shared DramaPageViewHolder and asks the host callback of DramaPageBinder for the next page.
 */
package com.fenlator.mvp.viewbinder.find;

import androidx.recyclerview.widget.GridLayoutManager;
import com.fenlator.ext.ToastKt;

/**
 * 发现页滚动加载更多
 */
public final class LoadMoreSpanLookup extends EndlessScrollListener {

    public final DramaPageBinder.DramaPageViewHolder pageState;
    public final DramaPageBinder presenter;

    /**
     * @param pageState     页面状态（当前页码与 over 标记）
     * @param presenter     用于加载下一页
     * @param layoutManager 列表使用的布局管理器
     */
    public LoadMoreSpanLookup(DramaPageBinder.DramaPageViewHolder pageState, DramaPageBinder presenter, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.pageState = pageState;
        this.presenter = presenter;
    }

    @Override
    public final boolean isLoading() {
        DramaPageBinder.DramaPageViewHolder state = this.pageState;
        // The over flag of the shared page state is what this listener reports as loading.
        return state.getOver();
    }

    @Override
    public final void onScrolling() {
        DramaPageBinder.DramaPageViewHolder state = this.pageState;
        // Only dereferences pageState, so it throws if that field is null; scrolling does no other
        // work here.
        state.getClass();
    }

    @Override
    public final void loadNextPage() {
        // curPage is only read here, not advanced; for curPage 2 the request is for page 3.
        int curPage = this.pageState.getCurPage() + 1;
        ToastKt.checkTagDebug(this.presenter.getTag());
        // Page size is fixed at 10 items for every request.
        Integer pageSize = Integer.valueOf(10);
        this.presenter.getHost().invoke(Integer.valueOf(curPage), pageSize);
    }
}
