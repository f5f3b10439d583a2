/*
 * Captures a generic type at runtime, either from the type argument of an anonymous direct
 * subclass or from a Type passed in. It stores the canonicalized type, its raw class and its hash
 * in final fields that both constructors fill. equals compares captured types with
 * $Gson$Types.equals, and hashCode returns the stored hash.
 */
package util.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {

    public final int cachedHash;

    public final Class<? super T> rawType;
    public final Type runtimeType;

    public TypeCapture() {
        // E.g. new TypeCapture<List<String>>() {} has a generic superclass
        // TypeCapture<List<String>>, giving List<String> with raw type List.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // A subclass of a subclass has a superclass whose raw type is not TypeCapture, so it
            // falls through to the final exception.
            if (parameterized.getRawType() == TypeCapture.class) {
                this.runtimeType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
                // The hash is taken once, since runtimeType never changes afterwards.
                this.cachedHash = this.runtimeType.hashCode();
                return;
            }
        } else if (superclass == TypeCapture.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                            + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved."
            );
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    @Override
    public final boolean equals(Object o) {
        // Any TypeCapture subclass can be equal to this one; only the captured types are compared.
        return o instanceof TypeCapture && $Gson$Types.equals(this.runtimeType, ((TypeCapture<?>) o).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }

    public TypeCapture(Type type) {
        // Takes any Type without subclassing, including one built at runtime; a null type throws
        // NullPointerException before any field is set.
        type = Objects.requireNonNull(type);
        this.runtimeType = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.cachedHash = this.runtimeType.hashCode();
    }
}
