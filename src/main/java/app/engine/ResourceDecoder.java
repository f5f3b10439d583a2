package app.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Both methods may throw IOException, and decode may return null even for a source that handles
 * accepted, so callers must handle both outcomes.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns whether this decoder is able to decode the given source with the given options.
     *
     * @param source  A non-null source of data.
     * @param options The options to apply when decoding.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Decodes the given source into a resource of type Z.
     *
     * @param source  A non-null source of data.
     * @param width   The requested width of the resource in pixels.
     * @param height  The requested height of the resource in pixels.
     * @param options The requested options to apply when decoding the source to the type Z.
     * @return The decoded resource.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
