/*
 * Supplies Glide with a rewinder for ByteBuffer data. The factory wraps each buffer model, and
 * each rewind moves the buffer's position back to zero so the next reader starts at the first
 * byte. Cleanup has nothing to release.
 */
package app.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public final void cleanup() {
    }

    public static final class ByteBufferFactory implements DataRewinder.Factory {
        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataRewinder build(Object model) {
            ByteBuffer byteBuffer = (ByteBuffer) model;
            return new ByteBufferFetcher(byteBuffer);
        }
    }
}
