/*
 * Lets a parsed item build a value of its own type from a list of stream keys.
 */
package app.loader;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface ItemTransformer<T> {
    T transform(List<StreamKey> list);
}
