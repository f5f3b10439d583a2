package com.fenlator.main;

/**
 * Declares no members; ActivityInjectListener casts the splash component to it.
 */
public interface SplashComponent {
}
