/*
 * Holds the paused state of a BuyViewModel product-list load across three suspension points: three
 * objects and an int keep its locals, and invokeSuspend stores the resumed value and re-enters
 * through the static BuyViewModel.fetchProducts with this object.
 */
package com.fenlator.ui.popup.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * BuyViewModel::loadProductListFromNetwork 的协程续体。
 * 保存商品列表加载流程挂起时的状态。
 */
@DebugMetadata(c = "com.fenlator.ui.popup.viewmodel.BuyViewModel", f = "BuyViewModel.kt", l = {425, 427, 508}, m = "loadProductListFromNetwork")
public final class LoadProductListContinuation extends ContinuationImpl {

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
    Object savedObject2;
    int savedInt0;

    /**
     * 所属的 BuyViewModel。
     */
    final BuyViewModel viewModel;

    /**
     * 构建一个协程续体，并绑定上层续体。
     */
    public LoadProductListContinuation(BuyViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so fetchProducts reads label and the saved fields
        // rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return BuyViewModel.fetchProducts(viewModel, 0, this);
    }
}
