package app.offline.db;

import app.offline.SongEntity;

import java.util.ArrayList;

/**
 * The play queue stored in music.db, one SongEntity per row of play_list.
 */
public interface PlayQueue {
    void addItem(SongEntity entity);

    void clear();

    ArrayList<SongEntity> all();

    void setItems(ArrayList<SongEntity> arrayList);
}
