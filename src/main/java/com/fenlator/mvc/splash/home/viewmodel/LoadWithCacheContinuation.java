/*
 * Generic continuation for SplashViewModel.loadWithCache that keeps the resumed value, a state
 * label and six value slots, and re-enters that method with itself on each resume.
 */
package com.fenlator.mvc.splash.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

	@DebugMetadata(f = "SplashViewModel.kt", l = {220, 229, 234}, m = "loadWithCache", c = "com.fenlator.mvc.splash.home.viewmodel.SplashViewModel")
		//SplashViewModel$loadWithCache
public final class LoadWithCacheContinuation<T> extends ContinuationImpl {
	final SplashViewModel viewModel;

	Object local0;
	Object local1;
	Object local2;
	Object local3;
	Object local4;
	Object local5;
	int label;
	Object result;

	public LoadWithCacheContinuation(SplashViewModel splashViewModel, ContinuationImpl continuation) {
		super(continuation);
		viewModel = splashViewModel;
	}

	/**
	 * from SuspendContinuation
	 **/
	@Override
	public final Object invokeSuspend(Object obj) {
		// Stores the value or failure the coroutine resumed with, for the re-entered method to
		// read.
		result = obj;
		label |= 0x80000000;
		// All six arguments are null here, so the resumed method must draw what it needs from this
		// continuation, not from its parameters.
		return viewModel.loadWithCache(null, null, null, null, null, null, this);
	}
}
