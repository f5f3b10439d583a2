package com.fenlator.mvc.feed.v3;

/**
 * Only injection entry point. FeedV3BaseFragment calls it once, on the first attach.
 */
public interface FeedV3Component {
    void inject(FeedV3Fragment fragment);
}
