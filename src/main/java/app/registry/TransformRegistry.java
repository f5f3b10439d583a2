/*
 * Groups source-to-target transforms into named buckets and reports which target classes can be
 * reached from a data class within a wanted resource class. bucketFor creates buckets on demand
 * and records the order of their keys, and findTransforms walks the keys in that order. Both
 * methods lock on the registry instance.
 */
package app.registry;

import app.engine.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TransformRegistry {

    /**
     * Bucket names in first-request order; this order sets the order of findTransforms results.
     */
    public final ArrayList<String> keys = new ArrayList<>();

    public final HashMap<String, List<Transform<?, ?>>> transformsByKey = new HashMap<>();

    public final static class Transform<T, R> {

        public final Class<T> sourceType;

        public final Class<R> targetType;

        public final ResourceDecoder<T, R> transcoder;

        public Transform(
                Class<T> sourceType,
                Class<R> targetType,
                ResourceDecoder<T, R> transcoder
        ) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.transcoder = transcoder;
        }
    }

    /**
     * Returns the live list, so callers add transforms straight into it, and repeated calls with
     * one key give back the same list.
     */
    public final synchronized List<Transform<?, ?>> bucketFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<Transform<?, ?>> transforms = transformsByKey.get(key);
        if (transforms == null) {
            transforms = new ArrayList<Transform<?, ?>>();
            transformsByKey.put(key, transforms);
        }
        return transforms;
    }

    public final synchronized <T, R> ArrayList<Class<R>> findTransforms(
            Class<T> dataClass,
            Class<R> resourceClass
    ) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Transform<?, ?>> transforms = transformsByKey.get(key);
            if (transforms == null) {
                continue;
            }
            for (Transform<?, ?> transform : transforms) {
                // Both checks widen: a transform from Object matches any data class, and asking
                // for Object accepts any target; a target class found in several buckets is added
                // once.
                if (transform.sourceType.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(transform.targetType)) {
                    if (!result.contains(transform.targetType)) {
                        result.add((Class<R>) transform.targetType);
                    }
                }
            }

        }
        return result;
    }
}
