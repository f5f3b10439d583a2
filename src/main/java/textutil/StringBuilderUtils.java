package textutil;

/** The end of a value class's toString: its last field, a long, then the closing text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
