package com.fenlator.mvc.comic.player;

@Q9.e_2(c = "com.fenlator.mvc.comic.player.ComicPlayerViewModel", f = "ComicPlayerViewModel.kt", l = {651}, m = "querySubscribeStatus")
public final class QuerySubscribeStatusContinuation extends Q9.c_2 {
    boolean Z$0;
    final ComicPlayerViewModel this$0;
    Object result;
    int label;

    public QuerySubscribeStatusContinuation(ComicPlayerViewModel comicPlayerViewModel, Q9.c_2 continuation) {
        super(continuation);
        this.this$0 = comicPlayerViewModel;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // OR adds only the sign bit to label; 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Calls back into querySubscribeStatus on the same view model.
        return this.this$0.querySubscribeStatus(0, 0L, false, this);
    }
}
