package helper;

import java.util.HashMap;

/** Fills a tag-to-layout-id table two entries at a time (the data binding mapper's LayoutIdLookup). */
public final class BeanToStringHelper {
  private BeanToStringHelper() {
  }

  public static void putPair(int firstId, HashMap<String, Integer> table, String firstTag, int secondId,
      String secondTag) {
    table.put(firstTag, firstId);
    table.put(secondTag, secondId);
  }
}
