package app.tasks

import com.fenlator.R

/**
 * The player's artwork styles. The key is what the settings store (playerDramaArtworkSkin,
 * playerMusicArtworkSkin) and what the skin picker publishes.
 */
enum class ArtworkSkin(val key: String, val nameRes: Int, val summaryRes: Int) {
    ClassicVinyl("classic_vinyl", R.string.artwork_skin_classic_vinyl, R.string.artwork_skin_classic_vinyl_summary),
    DreamPoster("dream_poster", R.string.artwork_skin_dream_poster, R.string.artwork_skin_dream_poster_summary),
    PolaroidCinema("polaroid_cinema", R.string.artwork_skin_polaroid_cinema, R.string.artwork_skin_polaroid_cinema_summary),
    ResonanceDisc("resonance_disc", R.string.artwork_skin_resonance_disc, R.string.artwork_skin_resonance_disc_summary);

    companion object {
        /** The skin stored under [key], or [fallback] for a missing or unknown key. */
        fun fromKey(key: String?, fallback: ArtworkSkin): ArtworkSkin =
            entries.firstOrNull { it.key == key } ?: fallback
    }
}
