package extensions

import com.fenlator.utils.parseIdFromMediaId
import media.Song
import top.wangchenyan.common.CommonApp
import java.io.File

/**
 * The lyric file saved earlier for this song (saveLrcFile and saveRemoteLrcFile write it to
 * music_lrc under the song's media id), or null when there is none.
 */
fun getLrcUrlFromSong(song: Song): String? {
    val dir = CommonApp.a().getExternalFilesDir("music_lrc") ?: return null
    val file = File(dir, song.parseIdFromMediaId().toString())
    return if (file.isFile) file.path else null
}
