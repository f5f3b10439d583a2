/*
 * Represents one song as an Android Parcelable. Identity rests on uniqueKey, which the full
 * constructor derives from type and songId through buildMediaId, and equals and hashCode both read
 * it. writeToParcel and CREATOR move the thirteen constructor values in one fixed order, and the
 * key is rebuilt on the receiving side rather than sent.
 */
package app.offline

import android.os.Parcel
import android.os.Parcelable
import com.fenlator.utils.buildMediaId

class SongEntity : Parcelable {
    val type: Int

    val songId: Long

    val title: String

    val artist: String

    val artistId: Long

    val album: String

    val albumId: Long

    val albumCover: String

    val duration: Long

    /**
     * uri is the only mutable song field, and changing it leaves uniqueKey and therefore equality
     * untouched.
     */
    var uri: String

    val path: String

    val fileName: String

    val fileSize: Long

    // Identity used by equals and hashCode.
    var uniqueKey: String

    /**
     * Fixes type and artistId to 0 and forwards every other value to the full constructor.
     */
    constructor(
        songId: Long = 0,
        title: String = "",
        artist: String = "",
        album: String = "",
        albumId: Long = 0,
        albumCover: String = "",
        duration: Long = 0,
        uri: String = "",
        path: String = "",
        fileName: String = "",
        fileSize: Long = 0
    ) : this(
        0, songId, title, artist, 0, album, albumId, albumCover, duration, uri, path, fileName,
        fileSize
    )

    constructor(
        type: Int,
        songId: Long,
        title: String,
        artist: String,
        artistId: Long,
        album: String,
        albumId: Long,
        albumCover: String,
        duration: Long,
        uri: String,
        path: String,
        fileName: String,
        fileSize: Long
    ) {
        this.type = type
        this.songId = songId
        this.title = title
        this.artist = artist
        this.artistId = artistId
        this.album = album
        this.albumId = albumId
        this.albumCover = albumCover
        this.duration = duration
        this.uri = uri
        this.path = path
        this.fileName = fileName
        this.fileSize = fileSize
        // Computed last from type and songId only, so two songs with the same pair are equal even
        // when title, path or uri differ.
        uniqueKey = buildMediaId(type, songId)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SongEntity) {
            return false
        }
        return other.uniqueKey == this.uniqueKey
    }

    override fun hashCode(): Int {
        return uniqueKey.hashCode()
    }

    override fun toString(): String {
        return "SongEntity(type=$type, songId=$songId, title=$title, artist=$artist, " +
                "artistId=$artistId, album=$album, albumId=$albumId, " +
                "albumCover=$albumCover, duration=$duration, uri=$uri, path=$path, " +
                "fileName=$fileName, fileSize=$fileSize)"
    }

    /**
     * Ignores flags and writes fields in the exact order createFromParcel reads them; adding,
     * removing or reordering a field here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.type)
        out.writeLong(this.songId)
        out.writeString(this.title)
        out.writeString(this.artist)
        out.writeLong(this.artistId)
        out.writeString(this.album)
        out.writeLong(this.albumId)
        out.writeString(this.albumCover)
        out.writeLong(this.duration)
        out.writeString(this.uri)
        out.writeString(this.path)
        out.writeString(this.fileName)
        out.writeLong(this.fileSize)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SongEntity> = object : Parcelable.Creator<SongEntity> {
            // Reads values by position; the !! makes any string that comes back null throw
            // NullPointerException instead of producing a song.
            override fun createFromParcel(source: Parcel): SongEntity {
                return SongEntity(
                    source.readInt(), source.readLong(), source.readString()!!, source.readString()!!,
                    source.readLong(), source.readString()!!, source.readLong(), source.readString()!!,
                    source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<SongEntity?> {
                return arrayOfNulls<SongEntity>(size)
            }
        }
    }
}
