/*
 * Marker type that the collect-song sheet casts its generated component to on attach.
 */
package com.fenlator.mvc.mine.collect.song;

public interface CollectSongInjector {
}
