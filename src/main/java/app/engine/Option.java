/*
 * Describes a named option with a default value and an Updater that feeds its value into a
 * disk-cache digest. Options looks values up by Option and, when one is absent, falls back to the
 * default held here. It also stores the key's encoded bytes in cachedKeyBytes the first time it
 * digests the option. Identity rests on the key alone, so options with the same key but different
 * defaults or updaters are equal and collide as map keys.
 */
package app.engine;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.utils.ToStringHelper;

import java.security.MessageDigest;

public final class Option<T> {
    @NonNull
    public static <T> Option<T> of(@Nullable T value, @NonNull String key) {
        // Options built through of use EMPTY_UPDATER, so their values add nothing to the disk
        // cache key.
        return new Option(key, value, EMPTY_UPDATER);
    }

    static {
        EMPTY_UPDATER = new Updater<Object>() {
            @Override
            public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                // Leaves the digest unchanged.
            }
        };
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option option = (Option) obj;
            return key.equals(option.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return ToStringHelper.finish(sb, this.key, "'}");
    }

    /**
     * Feeds an option's key bytes and value into a message digest.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    public static final Updater<Object> EMPTY_UPDATER;
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile makes one thread's write visible to
     * others, and a race only recomputes identical bytes.
     */
    public volatile byte[] cachedKeyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;
}
