/*
 * Describes the bottom navigation tabs. Each tab carries a route string, a title string-resource
 * id and a Function0 factory, and each of the four nested subclasses holds one INSTANCE. ALL
 * exposes those four as a fixed-size read-only list; add, set and remove throw
 * UnsupportedOperationException, inherited from AbstractList.
 */
package com.fenlator.main;

import java.util.AbstractList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * 底部四 Tab 描述（route + 标题 + 工厂）。每个 Tab 是单例。
 */
public abstract class BottomTab {
    /**
     * ALL is ordered FIND, FEED, CATEGORY, MINE, which differs from the order of the classes
     * below. It reads each tab's INSTANCE object when an element is accessed.
     */
    public static final List<BottomTab> ALL = new AbstractList<BottomTab>() {
        @Override
        public BottomTab get(int index) {
            // Builds a new four-element array on every get. An index outside 0..3 throws
            // ArrayIndexOutOfBoundsException; for example, get(1) returns FEED.INSTANCE.
            return new BottomTab[]{FIND.INSTANCE, FEED.INSTANCE, CATEGORY.INSTANCE, MINE.INSTANCE}[index];
        }

        @Override
        public int size() {
            return 4;
        }
    };
    /**
     * Route key per tab: category, find, feed or mine.
     */
    public final String route;
    public final int titleRes;
    /**
     * Factory object supplied by each subclass; BottomTab only stores it and never calls it.
     */
    public final Function0 factory;

    public BottomTab(String route, int titleRes, Function0 factory) {
        this.route = route;
        this.titleRes = titleRes;
        this.factory = factory;
    }

    public static final class CATEGORY extends BottomTab {
        public static final CATEGORY INSTANCE = new CATEGORY("category", 2131953694, CategoryTabFactory.INSTANCE);

        public CATEGORY(String route, int titleRes, Function0 factory) {
            super(route, titleRes, factory);
        }
    }

    public static final class FIND extends BottomTab {
        public static final FIND INSTANCE = new FIND("find", 2131953695, DiscoverHomeFactory.INSTANCE);

        public FIND(String route, int titleRes, Function0 factory) {
            super(route, titleRes, factory);
        }
    }

    public static final class FEED extends BottomTab {
        public static final FEED INSTANCE = new FEED("feed", 2131953697, FeedTabFactory.INSTANCE);

        public FEED(String route, int titleRes, Function0 factory) {
            super(route, titleRes, factory);
        }
    }

    public static final class MINE extends BottomTab {
        public static final MINE INSTANCE = new MINE("mine", 2131953696, MineHomeFactory.INSTANCE);

        public MINE(String route, int titleRes, Function0 factory) {
            super(route, titleRes, factory);
        }
    }
}
