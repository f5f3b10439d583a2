package app.loader;

import j0.E_2;

import java.util.List;

public interface ItemTransformer<T> {
    /**
     * TransformingLoader calls this only with a non-null, non-empty list.
     */
    T transform(List<E_2> list);
}
