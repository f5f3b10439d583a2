package com.fenlator.mvc.search;

import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Pushes each selected page index into the view model's pageNo.
 */
public final class SearchPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final SearchFragment searchFragment;

    public SearchPageChangeListener(SearchFragment searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }

    /**
     * Callback method to be invoked when a new page is selected in the ViewPager2.
     *
     * This method updates the current page number in the [SearchViewModel] when the user scrolls
     * to a different page in the ViewPager2.
     *
     * @param position The zero-based position of the newly selected page.
     */
    @Override
    public final void onPageSelected(int position) {
        int defaultPosition = SearchFragment.DEFAULT_POSITION;
        // The view model is looked up from the fragment on every selection, not once at
        // construction.
        SearchViewModel viewModel = searchFragment.getViewModel();
        MutableStateFlow pageNo = viewModel.pageNo;
        // The zero-based position is passed boxed and unchanged.
        pageNo.setValue(Integer.valueOf(position));
    }
}
