package app.loader;

import I0.k_2;

import android.net.Uri;

import j0.E_2;

import java.io.IOException;
import java.util.List;

/**
 * Loads through the wrapped loader, then applies transform with the stored list.
 */
public final class TransformingLoader<T extends ItemTransformer<T>> implements k_2.a_2<T> {
    public final k_2.a_2<? extends T> loader;
    public final List<E_2> transformers;

    public TransformingLoader(k_2.a_2<? extends T> loader, List<E_2> transformers) {
        this.loader = loader;
        this.transformers = transformers;
    }

    @Override
    public final Object a(Uri uri, p0.k_2 options) throws IOException {
        ItemTransformer item = (ItemTransformer) this.loader.a(uri, options);
        List<E_2> list = this.transformers;
        // A null or empty list returns the loaded item unchanged.
        return (list == null || list.isEmpty()) ? item : (ItemTransformer) item.transform(list);
    }
}
