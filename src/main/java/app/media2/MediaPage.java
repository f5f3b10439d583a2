/*
 * A list of media items plus a hasMore flag; constructors set nothing.
 */
package app.media2;

import java.util.ArrayList;

public final class MediaPage {
    public boolean hasMore;
    public ArrayList<MediaItem> items;

    public MediaPage() {
    }

    public MediaPage(int i) {
    }
}
