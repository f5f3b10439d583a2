/*
 * Shows two three-column grids of playlist tiles, filled from DiscoverViewModel's recommendations
 * and rankings flows. The lists load only when AppSettings holds a non-empty API domain. Otherwise
 * a tip appears, and a domain dialog is added when the page is shown. onInitView builds both
 * lists, clears the following flag and checks silently. onPageShown checks again with the dialog
 * enabled.
 */
package com.fenlator.mvc.benefit.home

import recycler.ItemAdapter
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.model2.Playlist
import app.ui.listener.PlaylistItemBinder
import com.blankj.utilcode.util.SizeUtils
import com.fenlator.R
import com.fenlator.common.ApiDomainDialogAction
import com.fenlator.customer.service.v3.MultiActionClickListener2
import com.fenlator.databinding.FragmentBenefitBinding
import com.fenlator.databinding.ItemDiscoverPlaylistBinding
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.discover.home.viewmodel.DiscoverViewModel
import com.fenlator.mvc.discover.playlist.square.PlaylistSquareFragment
import com.gyf.immersionbar.ImmersionBar
import app.ui.listener.MultiClickListener
import app.prefs.AppSettings
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.d_2
import top.wangchenyan.common.ext.ViewBindingLazy
import top.wangchenyan.common.widget.TitleLayout

internal class BenefitHomeFragment : BenefitHomeFragmentBase(), View.OnClickListener {
    private val logTag = BenefitHomeFragment::class.simpleName
    private val binding: ViewBindingLazy<FragmentBenefitBinding> =
        ViewBindingLazy(FragmentBenefitBinding::class) { layoutInflater }
    private val mViewModel: DiscoverViewModel by viewModels()
    /**
     * Created lazily and held by the fragment, so both adapters survive view recreation and are
     * refilled by the new view's collectors.
     */
    private val adapter by lazy { ItemAdapter<Any>() }
    private val secondaryAdapter by lazy { ItemAdapter<Any>() }

    lateinit var accountService: UserService

    public override fun onPageShown() {
        checkLogin(true)
    }

    /**
     * With a non-empty domain it loads data and returns, so no tip is shown. With an empty one it
     * always shows the tip, and builds the dialog only when showDialog is true. onInitView passes
     * false, and onPageShown passes true.
     */
    fun checkLogin(showDialog: Boolean) {
        val instance: AppSettings = AppSettings.instance
        if (instance.getApiDomain2().isNotEmpty()) {
            loadData()
            return
        }
        showTip(getString(R.string.benefit_api_domain_set_tip))
        if (showDialog) {
            val requireContext: Context = requireContext()
            if (instance.getApiDomain2().isEmpty()) {
                val message = requireContext.getString(R.string.benefit_api_domain_set_tip)
                // 254 is the default-argument mask of the dialog helper
                d_2.b(requireContext, message, null, ApiDomainDialogAction(requireContext), 254)
            }
        }
    }

    override fun onClick(view: View?) {}

    /** Set once the lists follow the view model, so a page shown again does not follow it twice. */
    private var following = false

    /**
     * Shows the view model's recommended playlists in the first list and its rankings in the
     * second; creating the view model requests both.
     */
    override fun loadData() {
        super.loadData()
        // loadData can run on every page showing, so without this guard each showing would add two
        // more collectors.
        if (following) return
        following = true
        // The collectors are bound to viewLifecycleOwner's scope, so they stop when the view is
        // destroyed. onInitView then clears following, so a recreated view starts fresh
        // collectors.
        viewLifecycleOwner.lifecycleScope.launch { mViewModel.recommendations.collect { adapter.refresh(it) } }
        viewLifecycleOwner.lifecycleScope.launch { mViewModel.rankings.collect { secondaryAdapter.refresh(it) } }
    }

    override fun onResume() {
        super.onResume()
        // The same bar setup as in onInitView is applied again on every resume.
        ImmersionBar.with(this).transparentBar().fitsSystemWindows(false).statusBarDarkFont(false).init()
    }

    override fun onCreateContentView(): View {
        return binding.value.root
    }

    override fun onInitView() {
        super.onInitView()
        ImmersionBar.with(this).transparentBar().fitsSystemWindows(false).statusBarDarkFont(false).init()
        binding.value.setClick(this)
        following = false
        // Three playlist tiles a row in each list; a tile opens its playlist.
        val imageSize = (resources.displayMetrics.widthPixels - SizeUtils.dp2px(32f)) / 3
        // Both pairs get the same binder and grid: rvGz shows recommendations and rvBd shows
        // rankings.
        listOf(adapter to binding.value.rvGz, secondaryAdapter to binding.value.rvBd).forEach { (items, list) ->
            items.register(PlaylistItemBinder(imageSize, PlaylistSquareFragment.PlaylistClickListener(this)), ItemDiscoverPlaylistBinding::class, Playlist::class)
            list.layoutManager = GridLayoutManager(requireContext(), 3)
            list.adapter = items
        }
        val titleLayout: TitleLayout? = titleLayout()
        if (titleLayout != null) {
            titleLayout.a(R.drawable.title_view_icon_2, true, true)
                .setOnClickListener(MultiClickListener(8, this))
        }
        val titleLayout2: TitleLayout? = titleLayout()
        if (titleLayout2 != null) {
            val contentView: View? = titleLayout2.getContentView()
            if (contentView != null) {
                contentView.setOnClickListener(MultiActionClickListener2(7, this))
            }
        }
        // Passing false shows only the tip when the domain is empty. The dialog waits for
        // onPageShown.
        checkLogin(false)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
