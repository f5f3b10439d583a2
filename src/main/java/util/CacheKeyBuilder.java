package util;

/** Joins a message and a value into one string (the data binding mapper's "invalid tag" messages). */
public final class CacheKeyBuilder {
  private CacheKeyBuilder() {
  }

  public static String concat(Object value, String prefix) {
    return prefix + value;
  }
}
