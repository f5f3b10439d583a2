package com.fenlator.mvc.mine.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiServices
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.customer.service.v3.ClickDispatcher
import kotlinx.coroutines.launch
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/**
 * The Mine tab's message page (one of MineFragment's pages): its station entry opens the station
 * inbox (MineStationMessageFragment), which finds the sender itself.
 */
class MessageOverviewFragment : Fragment(R.layout.fragment_mine_message_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.vStationMessage).setOnClickListener(ClickDispatcher(12, this))
        refreshData()
    }

    /** Loads the member's unread station messages into the count beside the station entry (also on the Mine page's refresh, TaskRunnable kind 8). */
    fun refreshData() {
        val count = view?.findViewById<TextView>(R.id.vStationMsgCount) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val unread = runCatching { ApiServices.getApiService().getUnreadMessages().data?.mailCount }.getOrNull()
            count.text = unread?.takeIf { it != "0" }.orEmpty()
        }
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
