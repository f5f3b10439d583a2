package app.engine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

/**
 * Extends Key, so each transformation contributes to a digest. transform may return null, or the
 * same resource it received.
 */
public interface Transformation<T> extends Key {

    /**
     * Transforms the given {@link Resource} for the requested width and height.
     *
     * @param context   A {@link Context}.
     * @param resource  The {@link Resource} being transformed.
     * @param outWidth  The {@link Resource}'s ideal width.
     * @param outHeight The {@link Resource}'s ideal height.
     * @return The resulting {@link Resource}.
     */
    @Nullable
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
