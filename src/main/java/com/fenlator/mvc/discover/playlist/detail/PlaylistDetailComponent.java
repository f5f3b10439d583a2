package com.fenlator.mvc.discover.playlist.detail;

/**
 * Cast target of generatedComponent(); inject runs once per fragment instance.
 */
public interface PlaylistDetailComponent {

    // Classes that can be injected by this Component
    void inject(final PlaylistDetailFragment fragment);
}
