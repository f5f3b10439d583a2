/*
 * One Function1 class serves two ListenFragment callbacks, chosen by selector. A selector of 0
 * passes a FavoriteFolderListBean to onFolderPage, and any other value passes an ArrayList to
 * onCatalogueItems, both with the stored fragment.
 */
package com.fenlator.mvc.mine.home;

import java.util.ArrayList;

import app.favorite.FavoriteFolderListBean;
import kotlin.jvm.functions.Function1;

public final class ListenFragmentDelegateFunction implements Function1 {
    public final int selector;
    public final ListenFragment this$0;

    public ListenFragmentDelegateFunction(ListenFragment listenFragment, int i) {
        this.selector = i;
        this.this$0 = listenFragment;
                }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any selector other than 0 falls into default, so only 0 reaches the folder path.
        switch (this.selector) {
            case 0:
                return ListenFragment.onFolderPage(this.this$0, (FavoriteFolderListBean) obj);
            default:
                return ListenFragment.onCatalogueItems(this.this$0, (ArrayList) obj);
        }
    }
}
