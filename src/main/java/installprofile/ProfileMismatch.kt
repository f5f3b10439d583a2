package installprofile

/**
 * Why FmApp's start wipes the local state: the stored install profile differs from this build's,
 * or a global build finds old state with no stored profile. NONE keeps everything.
 */
enum class ProfileMismatch {
    NONE,
    PROFILE_CHANGED,
    LEGACY_STATE_OPENED_BY_GLOBAL
}
