/*
 * Holds a map from Option to its set value and serves as a cache Key. get returns the stored value
 * when the option is present, otherwise the option's default. updateDiskCacheKey hands every
 * entry's key bytes and value to that option's own Updater. Equality, hash code and toString all
 * delegate to the map.
 */
package app.engine;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Options implements Key {
    public Options() {
        this.values = new CachedHashCodeArrayMap();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            CachedHashCodeArrayMap map = this.values;
            if (i < map.size()) {
                Option<Object> option = (Option) map.keyAt(i);
                Object tmpValue = map.valueAt(i);
                Option.Updater<Object> updater = option.updater;
                // Key bytes are encoded once with Key.CHARSET and reused on later digests.
                if (option.cachedKeyBytes == null) {
                    option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.cachedKeyBytes, tmpValue, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final <T> T get(@NonNull Option<T> option) {
        CachedHashCodeArrayMap map = this.values;
        // Testing containsKey rather than null means an option stored with a null value returns
        // null, not its default.
        return (T) (map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            Options options = (Options) obj;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }

    public final CachedHashCodeArrayMap values;
}
