/*
 * An IOException that carries an HTTP status code and appends it to the message; for example,
 * "Failed" with 404 reads "Failed, status code: 404".
 */
package app.engine;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1L;

    public HttpException(String message, int statusCode, @Nullable IOException cause) {
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }

    private final int statusCode;
}
