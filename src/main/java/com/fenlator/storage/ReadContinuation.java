/*
 * Carries a suspended read of AppStorageManager across its two suspension points: seven object
 * slots keep its locals while it is paused, and invokeSuspend stores the resumed value and
 * re-enters the manager through collect with this object.
 */
package com.fenlator.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * AppStorageManager::read 的协程续体，
 * 保存读取流程挂起时的状态。
 */
@DebugMetadata(c = "com.fenlator.storage.AppStorageManager", f = "AppStorageManager.kt", l = {35, 37}, m = "read")
public final class ReadContinuation extends ContinuationImpl {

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
    Object savedObject3;
    Object savedObject4;
    Object savedObject5;
    Object savedObject6;
    final AppStorageManager storageManager;

    /**
     * 构建一个协程续体，并绑定上层续体。
     */
    public ReadContinuation(AppStorageManager storageManager, ContinuationImpl continuation) {
        super(continuation);
        this.storageManager = storageManager;
    }

    /**
     * 入口，保存返回值并重启状态函数。
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so collect reads label and the saved slots here rather
        // than beginning a new pass.
        this.label |= Integer.MIN_VALUE;
        return this.storageManager.collect(null, this);
    }
}
