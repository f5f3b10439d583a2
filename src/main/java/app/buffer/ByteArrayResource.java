/*
 * Wraps a non-null byte array as a Glide resource. Its length is reported as the size, and each
 * get hands out that same array. Recycling does nothing, so the array is never released or reused
 * here.
 */
package app.buffer;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.data;
    }

    @Override
    public final void recycle() {
    }
}
