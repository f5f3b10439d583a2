/*
 * Carries BuyViewModel.loadMediaChapterPriceData across its two suspension points: two objects, an
 * int and two longs keep its locals while it is paused, and invokeSuspend stores the resumed value
 * and calls the method again with this object.
 */
package com.fenlator.ui.popup.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * BuyViewModel::loadMediaChapterPriceData 的协程续体。
 * 保存按章节加载价格数据流程挂起时的状态。
 */
@DebugMetadata(c = "com.fenlator.ui.popup.viewmodel.BuyViewModel", f = "BuyViewModel.kt", l = {154, 158}, m = "loadMediaChapterPriceData")
public final class LoadMediaChapterPriceContinuation extends ContinuationImpl {

    /**
     * 用于协程重新恢复执行时保存返回值。
     */
    Object result;

    /**
     * 协程的状态机标识，记录当前挂起点。
     */
    int label;

    /**
     * 挂起时保存的局部变量。
     */
    Object savedObject0;
    Object savedObject1;
    int savedInt0;
    long savedLong0;
    long savedLong1;
    final BuyViewModel viewModel;

    /**
     * 构建一个协程续体，并绑定上层续体。
     */
    public LoadMediaChapterPriceContinuation(BuyViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    /**
     * 入口，保存返回值并重启状态函数。
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so the method reads label and the saved fields instead
        // of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMediaChapterPriceData(null, 0L, 0, 0L, this);
    }
}
