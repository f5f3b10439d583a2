package app.actions;

/**
 * One step of a value class's hash over its fields: the boolean's hash is added to the hash so far,
 * and the sum is multiplied for the next field.
 */
public final class BooleanHashUtils {
    private BooleanHashUtils() {
    }

    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return addBooleanHash(hash, multiplier, value);
    }
}
