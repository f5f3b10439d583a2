/*
 * Builds the "mine" screen from a fixed layout and wires the login label, the user name and three
 * header views to router paths. It sets up each grid menu cell from matching arrays of labels,
 * icons and routes. Every navigation goes through CRouter with the hosting activity. While the
 * view is at least started, it collects the user flow from UserService and shows the nickname, or
 * the login string, on the login label.
 */
package com.fenlator.mvc.mine.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenlator.R
import com.fenlator.mvc.account.service.UserService
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.wcy.router.CRouter

class MineFragment2 : HiltFragmentBase() {
    @Inject
    lateinit var userService: UserService
    /**
     * This is assigned in onViewCreated before the collector below starts, because that collector
     * writes to it.
     */
    lateinit var loginView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mine2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginView = view.findViewById<TextView>(R.id.tv_authorization)

        // The login label and the user name share one listener
        val loginClickListener = View.OnClickListener { v -> navigateToLogin() }
        loginView.setOnClickListener(loginClickListener)
        view.findViewById<View>(R.id.tv_mine_user_name).setOnClickListener(loginClickListener)
        view.findViewById<View>(R.id.tv_view_detail).setOnClickListener { v ->
            openRoute("/benefit")
        }
        view.findViewById<View>(R.id.cl_actionbar).setOnClickListener { v ->
            openRoute("/coupon/list")
        }
        view.findViewById<View>(R.id.cl_mine_test).setOnClickListener { v ->
            openRoute("/customer/service/v3")
        }

        val gridLayout = view.findViewById<GridLayout>(R.id.grid_view)
        // Labels, icons and routes are matched to grid children by index. A child past the end of
        // an array gets "◇", an empty label, or no route.
        val labelArray = resources.getStringArray(R.array.mine_menu_items)
        val iconArray = arrayOf("▤", "◉", "◇", "兑", "□", "⌕", "♡", "◡", "✎", "⚙")
        // A null entry means tapping that cell does nothing.
        val routeArray = arrayOf<String?>(
            null,
            "/benefit",
            "/coupon/list",
            null,
            "/activity/center",
            "/activity/center",
            "/benefit",
            "/customer/service/v3",
            "/customer/service/v3",
            "/settings"
        )

        for (index in 0 until gridLayout.childCount) {
            val child = gridLayout.getChildAt(index)
            // There are four columns per row, so child 5 lands in row 1, column 1. A width of 0
            // combined with column weight 1 makes the columns share the width equally.
            val params = GridLayout.LayoutParams(
                GridLayout.spec(index / 4),
                GridLayout.spec(index % 4, 1f)
            )
            params.width = 0
            // The height is 78 dp converted to pixels and truncated: at density 2.75, 214.5
            // becomes 214.
            params.height = (78f * resources.displayMetrics.density).toInt()
            child.layoutParams = params
            child.findViewById<TextView>(R.id.tv_menu_icon).text =
                if (index in 0..iconArray.lastIndex) iconArray[index] else "◇"
            child.findViewById<TextView>(R.id.tv_menu_text).text =
                if (index in 0..labelArray.lastIndex) labelArray[index] else ""
            child.setOnClickListener { v ->
                routeArray.getOrNull(index)?.let { route -> openRoute(route) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Because it is tied to the view lifecycle, it ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userService.userFlow().collect { userInfo ->
                    loginView.text =
                        userInfo?.nickname
                            ?.takeIf { it.isNotBlank() }
                            ?: getString(R.string.login)
                }
            }
        }
    }

    /**
     * This has the same effect as openRoute("/login").
     */
    fun navigateToLogin() {
        val request = CRouter.with(requireActivity())
        request.url("/login")
        request.start()
    }

    fun openRoute(route: String) {
        val request = CRouter.with(requireActivity())
        request.url(route)
        request.start()
    }
}
