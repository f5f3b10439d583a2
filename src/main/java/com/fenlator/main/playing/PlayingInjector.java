/*
 * Declares the entry point that fills a PlayingActivity's injected fields.
 */
package com.fenlator.main.playing;

public interface PlayingInjector {
    public void inject(PlayingActivity playingActivity);

}
