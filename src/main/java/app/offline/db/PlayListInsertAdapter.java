package app.offline.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.offline.SongEntity;

/**
 * Variant 0 inserts SongEntity rows into play_list. Any other value inserts into SystemIdInfo.
 */
public final class PlayListInsertAdapter extends EntityInsertionAdapter {
    // Selects which of the tables below this instance inserts into.
    public final int variant;

    public PlayListInsertAdapter(RoomDatabase roomDatabase, int i) {
        this.variant = i;
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // OR REPLACE overwrites a row that clashes on a unique or primary key instead of
                // failing. There are fourteen placeholders, bound in this column order.
                return "INSERT OR REPLACE INTO `play_list` (`type`,`song_id`,`title`,`artist`,`artist_id`,`album`,`album_id`,`album_cover`,`duration`,`uri`,`path`,`file_name`,`file_size`,`unique_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(F1.f_2 statement, Object obj) {
        // bind casts obj by variant, so passing an object of the other variant's type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                SongEntity songEntity = (SongEntity) obj;
                statement.A(1, songEntity.type);
                statement.A(2, songEntity.songId);
                statement.m(3, songEntity.title);
                statement.m(4, songEntity.artist);
                statement.A(5, songEntity.artistId);
                statement.m(6, songEntity.album);
                statement.A(7, songEntity.albumId);
                statement.m(8, songEntity.albumCover);
                statement.A(9, songEntity.duration);
                statement.m(10, songEntity.uri);
                statement.m(11, songEntity.path);
                statement.m(12, songEntity.fileName);
                statement.A(13, songEntity.fileSize);
                // uniqueKey fills the unique_id column, the last of the fourteen.
                statement.m(14, songEntity.uniqueKey);
                break;
            default:
                // Fields a, b and c fill work_spec_id, generation and system_id in that order.
                U1.g_2 systemIdInfo = (U1.g_2) obj;
                statement.m(1, systemIdInfo.a);
                statement.A(2, systemIdInfo.b);
                statement.A(3, systemIdInfo.c);
                break;
        }
    }
}
