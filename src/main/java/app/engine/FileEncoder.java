package app.engine;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Implementations report failure through the boolean result, since encode declares no checked
 * exception.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file and returns whether the write succeeded.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options to apply when encoding.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
