package app.offline.db;

import app.offline.SongEntity;

import java.util.ArrayList;

/**
 * Queue of SongEntity items. The lists are raw ArrayList, so element types are not checked.
 */
public interface PlayQueue {
    void addItem(SongEntity entity);

    void clear();

    ArrayList getItems();

    void setItems(ArrayList arrayList);
}
