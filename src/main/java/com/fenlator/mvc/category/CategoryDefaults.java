/*
 * Supplies a shared list of default category ids: 1, 2 and 3.
 */
package com.fenlator.mvc.category;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CategoryDefaults {

    public static final List<Integer> defaultCategoryIds = CollectionsKt.listOf(new Integer[]{1, 2, 3});
}
