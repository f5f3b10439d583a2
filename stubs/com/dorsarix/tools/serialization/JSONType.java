// Stand-in for the SDK's JSON type token (com.dorsarix.tools.serialization): subclassed anonymously to name the model class.
package com.dorsarix.tools.serialization;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JSONType<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
