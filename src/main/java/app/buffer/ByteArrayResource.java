package app.buffer;

import C6.c_2;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Null is rejected here, so the other methods never need to check.
        c_2.h(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final int b() {
        // Size in bytes, for example 1024 for a 1 KB array.
        return this.data.length;
    }

    @Override
    public final Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public final Object get() {
        // Returns the held array itself.
        return this.data;
    }

    @Override
    public final void recycle() {
    }
}
