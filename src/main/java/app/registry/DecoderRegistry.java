/*
 * Keeps an ordered list of type-to-encoder entries and returns the first encoder whose registered
 * type accepts a requested class.
 */
package app.registry;

import java.util.ArrayList;

import app.engine.ResourceEncoder;

public final class DecoderRegistry {

    public final ArrayList decoders = new ArrayList<DecoderEntry<?>>();

    public final static class DecoderEntry<T> {

        public final Class<T> type;
        public final ResourceEncoder<T> decoder;

        public DecoderEntry(Class<T> type, ResourceEncoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }

    }

    /**
     * Scans in insertion order, so earlier entries win when several types match; an entry for a
     * supertype matches any subclass, and null comes back when nothing matches.
     */
    public final synchronized <Z> ResourceEncoder<Z> findDecoder(Class<Z> clazz) {
        int size = decoders.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry<?> entry = (DecoderEntry<?>) decoders.get(i);
            if (entry.type.isAssignableFrom(clazz)) {
                return (ResourceEncoder<Z>) entry.decoder;
            }
        }
        return null;
    }

}
