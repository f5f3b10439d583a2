/*
 * Continuation for a suspending SplashViewModel call; each resume re-enters
 * viewModel.selectReachableDomain with itself.
 */
package com.fenlator.mvc.splash.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

	@DebugMetadata(f = "SplashViewModel.kt", l = {121}, m = "findAvailableApiDomain", c = "com.fenlator.mvc.splash.home.viewmodel.SplashViewModel")
	//SplashViewModel$findAvailableApiDomain
public final class FindAvailableApiDomainContinuation extends ContinuationImpl {
	final SplashViewModel viewModel;

	Object local0;
	Object local1;
	Object local2;
	// State label read by the resumed method to decide where to continue.
	int label;
	Object result;

	public FindAvailableApiDomainContinuation(SplashViewModel splashViewModel, ContinuationImpl continuation) {
		super(continuation);
		viewModel = splashViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets the top bit of label, then passes null as the argument, so the resumed call works
		// from this object's stored state rather than fresh arguments.
		label |= 0x80000000;
		return viewModel.selectReachableDomain(null, this);
	}
}
