package inthash;

/**
 * One step of a value class's hash over its fields: the int's hash is added to the hash so far,
 * and the sum is multiplied for the next field.
 */
public final class IntHashUtils {
    private IntHashUtils() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
