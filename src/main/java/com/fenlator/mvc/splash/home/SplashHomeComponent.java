package com.fenlator.mvc.splash.home;

/**
 * Used by BaseSplashFragment on the first attach to inject SplashFragment.
 */
public interface SplashHomeComponent {
	/** Injects [SplashFragment] with dependencies */
	void inject(SplashFragment splashFragment);
}
