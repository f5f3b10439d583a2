/*
 * Shows the results of a GuessYouLikeViewModel in a RecyclerView as either a single-column list or
 * a three-column grid. The adapter is built once in the constructor. observeData connects the view
 * model's guess, paging and refresh states to this unit, and onFirstLayout rebuilds the spacing,
 * layout manager and adapter binding for the current listMode.
 */
package com.fenlator.common.unit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.MultiListener;
import decoration.GridSpacingDecoration;
import app.callback.ResultDispatcher;
import goods.AppStorageInfo;
import app.ui.DispatchObserver;
import app.ui.ErrorObserver;

import com.fenlator.databinding.UnitGuessYouLikeBinding;
import com.fenlator.mvc.search.GuessYouLikeViewModel;

public class GuessYouLikeUnit extends BaseGeneratedUnit<UnitGuessYouLikeBinding, Object> {

    public static final int DEFAULT_FLAG = 0;

    public final GuessYouLikeViewModel searchViewModel = new GuessYouLikeViewModel();
    public final AppStorageInfo adapter;
    /**
     * The default is the grid; the adapter starts at 100001 until onFirstLayout copies this value
     * over.
     */
    public int listMode = 100002;
    public int displayMode = 1;
    private GridSpacingDecoration spacingDecoration;

    public GuessYouLikeUnit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Layout and click view ids are fixed resource ids passed as raw numbers.
        AppStorageInfo guessAdapter = new AppStorageInfo(2131558492, 0);
        guessAdapter.listMode = 100001;
        guessAdapter.addClickViewId(2131362592);
        guessAdapter.addClickViewId(2131362585);
        this.adapter = guessAdapter;
    }

    @Override
    public final void observeData() {
        // Observers are tied to lifecycleOwner, so they stop when it is destroyed.
        searchViewModel.getGuessState().observe(lifecycleOwner, new ErrorObserver(4, this));
        searchViewModel.getPagingState().observe(lifecycleOwner, new DispatchObserver(8, this));
        searchViewModel.getRefreshState().observe(lifecycleOwner, new ResultDispatcher(8, this));
    }

    @Override
    public final void onFirstLayout() {
        // 100001: single-column list, 100002: three-column grid
        if (spacingDecoration != null) {
            binding.guessList.removeItemDecoration(spacingDecoration);
            spacingDecoration = null;
        }
        // Any other mode adds no decoration and keeps whatever layout manager is already set.
        if (listMode == 100001) {
            spacingDecoration = new GridSpacingDecoration(1, 18, false);
            binding.guessList.addItemDecoration(spacingDecoration);
            binding.guessList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        if (listMode == 100002) {
            spacingDecoration = new GridSpacingDecoration(3, 18, false);
            binding.guessList.addItemDecoration(spacingDecoration);
            binding.guessList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // Keeps the adapter's mode in step with the layout just chosen.
        adapter.listMode = this.listMode;
        binding.guessList.setAdapter(adapter);
        // The listener is set after the adapter is attached and is replaced on every call.
        adapter.listener = new MultiListener(3, this);
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
        // Relayouts at once, so it needs the binding to already exist.
        onFirstLayout();
    }

    public void setBusinessId(long moduleId) {

    }

    public void setTitleMode(int mode) {
        // Only makes views visible; no mode hides a view that is already shown.
        if (mode == 200002) {
            binding.guessText.setVisibility(VISIBLE);
        }
        if (mode == 200003) {
            binding.guessIcon.setVisibility(VISIBLE);
        }
    }

}
