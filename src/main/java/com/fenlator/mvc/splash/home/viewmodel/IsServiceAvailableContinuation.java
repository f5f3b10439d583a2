/*
 * Continuation for SplashViewModel.isServiceAvailable that stores the resumed value and re-enters
 * that method with itself on each resume.
 */
package com.fenlator.mvc.splash.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

	@DebugMetadata(f = "SplashViewModel.kt", l = {151}, m = "isServiceAvailable", c = "com.fenlator.mvc.splash.home.viewmodel.SplashViewModel")
	//SplashViewModel$isServiceAvailable
public final class IsServiceAvailableContinuation extends ContinuationImpl {
	final SplashViewModel viewModel;

	Object local0;
	Object local1;
	// Label tracks where the suspended method left off, and result holds what it resumed with.
	int label;
	Object result;

	public IsServiceAvailableContinuation(SplashViewModel splashViewModel, ContinuationImpl continuation) {
		super(continuation);
		viewModel = splashViewModel;
	}

	/**
	 * from SuspendContinuation
	 **/
	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Marks label by setting its top bit before re-entry. The null argument means resumption
		// relies on the state kept in this object.
		label |= 0x80000000;
		return viewModel.isServiceAvailable(null, this);
	}
}
