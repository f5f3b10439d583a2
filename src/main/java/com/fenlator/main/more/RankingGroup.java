/*
 * Holds one side tab's title, business type and rows, storing an empty string for a null title and
 * an empty immutable list for null rows, so readers never see null.
 */
package com.fenlator.main.more;

import java.util.Collections;
import java.util.List;

import app.model4.HomeInfoBean;

public final class RankingGroup {
    public final String title;
    public final int columnType;
    public final List<HomeInfoBean> items;

    public RankingGroup(String title, int columnType, List<HomeInfoBean> items) {
        this.title = title == null ? "" : title;
        this.columnType = columnType;
        this.items = items == null ? Collections.emptyList() : items;
    }
}
