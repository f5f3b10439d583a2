/*
 * Contract for resolving a song through an interceptor chain, with a release hook for that song.
 */
package com.fenlator.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.Song;

public interface SongResolver {
    void release(Song song);

    /**
     * Returns either the result or a suspension marker, following the continuation-passing
     * convention.
     */
    Object resolve(Song song, InterceptorChain chain, ContinuationImpl continuation);
}
