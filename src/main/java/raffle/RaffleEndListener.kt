package raffle

import com.fenlator.ui.popup.RafflePopup
import com.fenlator.widget.game.LuckyView

/** The raffle wheel's end listener: LuckyView closes [popup] when the wheel stops. */
class RaffleEndListener(val popup: RafflePopup) : LuckyView.LuckAnimationEndListener
