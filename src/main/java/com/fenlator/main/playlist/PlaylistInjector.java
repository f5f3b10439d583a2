/*
 * Declares the entry point that fills a CurrentPlaylistFragment's injected fields.
 */
package com.fenlator.main.playlist;

public interface PlaylistInjector {
    public void inject(CurrentPlaylistFragment fragment);

}
