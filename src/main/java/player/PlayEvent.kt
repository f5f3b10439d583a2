/*
 * Pairs a playback event's source with its action and makes the pair Parcelable by storing each
 * enum as its integer code. writeToParcel emits the source code and then the action code, and
 * PlayEventCreator reads them back in that order, maps each code to its constant and falls back to
 * DEFAULT when none matches.
 */
package player

import android.os.Parcel
import android.os.Parcelable

class PlayEvent(
    private var source: PlaySource = PlaySource.DEFAULT,
    private var action: PlayAction = PlayAction.DEFAULT
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayEvent) return false

        if (source != other.source) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields, consistent with equals, so equal events hash alike.
        return source.hashCode() * 31 + action.hashCode()
    }

    override fun toString(): String {
        return "PlayEvent(source=$source, action=$action)"
    }

    /**
     * Order must match createFromParcel: source first, then action.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(source.getSrc())
        parcel.writeInt(action.getAct())
    }

    class PlayEventCreator : Parcelable.Creator<PlayEvent> {
        override fun createFromParcel(parcel: Parcel): PlayEvent {
            val src = parcel.readInt()
            var playSource: PlaySource? = null
            // Scans every constant without stopping; codes are distinct, so at most one matches. A
            // read value of 9, for example, matches none and leaves playSource null.
            PlaySource.values().forEach {
                if (it.getSrc() == src) playSource = it
            }
            // The empty let yields Unit, so the elvis branch runs only when nothing matched and
            // substitutes DEFAULT, which keeps the later !! from failing.
            playSource?.let {

            } ?: let {
                playSource = PlaySource.DEFAULT
            }

            val act = parcel.readInt()
            var playAction: PlayAction? = null
            PlayAction.values().forEach {
                if (it.getAct() == act) playAction = it
            }
            // Same fallback as for the source: an unknown action code becomes DEFAULT.
            playAction?.let {

            } ?: let {
                playAction = PlayAction.DEFAULT
            }
            return PlayEvent(
                playSource!!,
                playAction!!
            )
        }

        override fun newArray(size: Int): Array<PlayEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PlayEventCreator()
    }

    //事件来源
    enum class PlaySource(private val src: Int) {
        DEFAULT(0),
        DIALOG(1),
        FLOAT(2),
        FULLSCREEN(3);

        fun getSrc(): Int {
            return src
        }
    }

    //播放事件
    enum class PlayAction(private val act: Int) {
        DEFAULT(0),
        PLAY(1),
        PAUSE(2),
        MINIMIZE(3),
        CLOSE(4),
        FULLSCREEN(5),
        SEEK(6);

        fun getAct(): Int {
            return act
        }
    }
}
