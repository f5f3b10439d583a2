package helper

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.prefs.AppSettings
import app.tasks.ArtworkSkin
import com.fenlator.main.playing.PlayingActivity

/**
 * Applies the artwork skin sheet's result to the player (type 9): a chosen skin is stored for the
 * current kind of song and shown; the dynamic switch is stored and applied.
 */
class FmAppHelper(private val type: Int, private val activity: PlayingActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.containsKey("skin")) {
            val skin = ArtworkSkin.fromKey(result.getString("skin"), activity.artworkStyle)
            val song = activity.getPlayerService().playbackStateLiveData.value
            if (song != null && with(activity) { song.isVipOnlySong() }) {
                AppSettings.playerDramaArtworkSkin = skin.key
            } else {
                AppSettings.playerMusicArtworkSkin = skin.key
            }
            activity.setArtworkStyle(skin)
        }
        if (result.containsKey("dynamic_enabled")) {
            AppSettings.playerDynamicArtworkEnabled = result.getBoolean("dynamic_enabled")
            activity.setArtworkStyle(activity.artworkStyle)
        }
    }
}
