package com.fenlator.mvc.mine.collect.song;

// Continuation state for the suspending CollectSongViewModel.collectSong.
@Q9.e_2(c = "com.fenlator.mvc.mine.collect.song.CollectSongViewModel", f = "CollectSongViewModel.kt", l = 42, m = "collectSong")
public final class CollectSongContinuation extends Q9.c_2 {
    /**
     * The resume path ORs the sign bit into label and keeps the lower 31 bits, so repeating it
     * changes nothing.
     */
    int label;
    Object result;
    final CollectSongViewModel this$0;

    public CollectSongContinuation(CollectSongViewModel collectSongViewModel, Q9.c_2 completion) {
        super(completion);
        this.this$0 = collectSongViewModel;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // collectSong is re-entered with this object as its continuation.
        return this.this$0.collectSong(0L, this);
    }
}
