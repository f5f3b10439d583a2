package com.fenlator.mvc.feed.home.fragment;

/**
 * Injection target that HomeBaseFragment calls once, on the first attach.
 */
public interface HomeFragmentComponent {
    void inject(FeedChildFragment fragment);
}
