package com.fenlator.mvc.mine.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.customer.service.v3.ClickDispatcher
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/**
 * The Mine tab's message page (one of MineFragment's pages): its station entry opens the station
 * inbox (MineStationMessageFragment), which finds the sender itself.
 */
class MessageOverviewFragment : Fragment(R.layout.fragment_mine_message_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.vStationMessage).setOnClickListener(ClickDispatcher(12, this))
    }

    /** Runs the action of the entry [name]. */
    fun runClickAction(action: () -> Unit, name: String) = action()

    /** Opens the station inbox in the app's page container. */
    class OpenStationAction(private val fragment: MessageOverviewFragment) : () -> Unit {
        override fun invoke() {
            val context = fragment.requireContext()
            context.startActivity(
                FragmentContainerActivity.fill(Intent(context, MusicFragmentContainerActivity::class.java), MineStationMessageFragment::class.java)
            )
        }
    }
}
