package hash;

/**
 * One step of a value class's hash over its fields: the long's hash is added to the hash so far,
 * and the sum is multiplied for the next field.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int addLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
