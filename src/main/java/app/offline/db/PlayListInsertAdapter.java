/*
 * Inserts entities through Room with one of two statements, picked by the variant fixed at
 * construction: variant 0 writes a SongEntity into play_list, and any other value writes a
 * WorkManager SystemIdInfo. createQuery and bind switch on the same variant, so an instance must
 * only be given the entity type its variant expects, or the cast in bind throws
 * ClassCastException.
 */
package app.offline.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.offline.SongEntity;

public final class PlayListInsertAdapter extends EntityInsertionAdapter {
    // Selects which of the tables below this instance inserts into.
    public final int variant;

    public PlayListInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // The statement lists fourteen columns, and bind fills indices 1 to 14 in this
                // order, ending with unique_id taken from getUniqueKey. OR REPLACE overwrites a
                // row that conflicts on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `play_list` (`type`,`song_id`,`title`,`artist`,`artist_id`,`album`,`album_id`,`album_cover`,`duration`,`uri`,`path`,`file_name`,`file_size`,`unique_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                SongEntity songEntity = (SongEntity) obj;
                statement.bindLong(1, songEntity.getType());
                statement.bindLong(2, songEntity.getSongId());
                statement.bindString(3, songEntity.getTitle());
                statement.bindString(4, songEntity.getArtist());
                statement.bindLong(5, songEntity.getArtistId());
                statement.bindString(6, songEntity.getAlbum());
                statement.bindLong(7, songEntity.getAlbumId());
                statement.bindString(8, songEntity.getAlbumCover());
                statement.bindLong(9, songEntity.getDuration());
                statement.bindString(10, songEntity.getUri());
                statement.bindString(11, songEntity.getPath());
                statement.bindString(12, songEntity.getFileName());
                statement.bindLong(13, songEntity.getFileSize());
                statement.bindString(14, songEntity.getUniqueKey());
                break;
            default:
                // workSpecId and systemId are read as fields, while generation goes through its
                // getter; indices 1 to 3 follow the column order of the SystemIdInfo statement.
                androidx.work.impl.model.SystemIdInfo systemIdInfo = (androidx.work.impl.model.SystemIdInfo) obj;
                statement.bindString(1, systemIdInfo.workSpecId);
                statement.bindLong(2, systemIdInfo.getGeneration());
                statement.bindLong(3, systemIdInfo.systemId);
                break;
        }
    }
}
