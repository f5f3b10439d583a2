package com.fenlator.mvc.feed.home.itembinder

import com.fenlator.mvc.feed.home.fragment.FeedChildFragment

/** The feed page that hosts a FeedItemBinder's items (the binder's listener). */
val FeedItemBinder.Listener.fragment: FeedChildFragment get() = this as FeedChildFragment
