/*
 * Holds a cache of Glide load paths keyed by class-combination keys, a slot for a pending key, and
 * one shared fallback path that the static initializer builds once.
 */
package app.registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TranscodeRegistry {

    // Shared path over Object types with a single step
    public static final LoadPath<?, ?, ?> emptyChain;

    static {
        // The single decode step maps Object to Object with an empty decoder list and a
        // UnitTranscoder, so the fallback path fits any type triple.
        DecodePath hidden = new DecodePath<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new UnitTranscoder(),
                null
        );

        List steps = Collections.singletonList(hidden);
        emptyChain = new LoadPath<>(
                Object.class,
                Object.class,
                Object.class,
                steps,
                null
        );
    }

    /**
     * ArrayMap has no locking of its own, so concurrent reads and writes of this cache need
     * outside guarding.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> chains = new ArrayMap();
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();

}
