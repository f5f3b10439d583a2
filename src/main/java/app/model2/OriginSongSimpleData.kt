/*
 * Describes a song, with only artists public. Absent keys keep defaults such as an empty artist
 * list or a fresh AlbumData.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class OriginSongSimpleData(
    @FieldKeyAnnotation("songId")
    private val songId: Int = 0,
    @FieldKeyAnnotation("name")
    private val name: String = "",
    @FieldKeyAnnotation("artists")
    val artists: List<ArtistData> = emptyList(),
    @FieldKeyAnnotation("albumMeta")
    private val albumMeta: AlbumData = AlbumData()
)
