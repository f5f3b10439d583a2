/*
 * Chains several Transformation instances into one. transform feeds each step's output into the
 * next step and returns the last result. updateDiskCacheKey lets every step write into the same
 * digest in list order, so changing the steps or their order changes the cache key. Equality and
 * hash code come from the ordered list, so two chains match only when their steps are equal and in
 * the same order.
 */
package app.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformationArray) {
        // Rejecting an empty chain means transform always runs at least one step.
        if (transformationArray.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.transformations = Arrays.asList(transformationArray);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        Iterator<Transformation<T>> iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Iterator<Transformation<T>> iterator = this.transformations.iterator();
        Resource<T> tmpResource = resource;
        // With steps A then B on input R, A returns R1 and nothing is recycled because tmpResource
        // is still R. B then returns R2, and R1 is recycled because it is neither R nor R2.
        while (iterator.hasNext()) {
            Transformation<T> current = iterator.next();
            Resource<T> newResource = current.transform(context, tmpResource, outWidth, outHeight);
            // Recycle intermediate results that are neither the input nor the latest output.
            if (tmpResource != null && !tmpResource.equals(resource) && !tmpResource.equals(newResource)) {
                tmpResource.recycle();
            }
            tmpResource = newResource;
        }
        // The caller's input is never recycled here; if every step returns its input unchanged,
        // the input itself comes back.
        return tmpResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) obj;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }

    public final List transformations;
}
