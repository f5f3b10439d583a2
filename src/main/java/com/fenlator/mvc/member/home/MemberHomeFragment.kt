/*
 * Member home fragment whose title bar holds a search field with start and end icons, plus a view
 * built from the cancel string. onInitView sets up the status bar and hides the clear icon. It
 * then attaches a text watcher and SearchClearTouchListener to the field and a click dispatcher to
 * the cancel view. The touch listener calls back into setClearVisible, and onBackPressed checks
 * the activity-scoped MemberViewModel before letting back through.
 */
package com.fenlator.mvc.member.home

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.databinding.FragmentMemberBinding
import com.fenlator.databinding.TitleSearchBinding
import com.fenlator.mvc.account.login.phone.FragmentTextWatcher
import com.fenlator.mvc.member.home.viewmodel.MemberViewModel

import top.wangchenyan.common.ext.viewBindings

import app.util.AppUtils

class MemberHomeFragment : MemberHomeBaseFragment() {

    private val memberBinding by viewBindings<FragmentMemberBinding>()
    /**
     * This is lazy because titleLayout and its contentView must exist before it is first read; the
     * !! throws if either is still null.
     */
    val searchBinding by lazy {
        val titleLayout = this.titleLayout
        TitleSearchBinding.bind(titleLayout!!.contentView!!)
    }
    /**
     * The view model is scoped to the activity, so this fragment shares it with other fragments in
     * the same activity.
     */
    val vm by activityViewModels<MemberViewModel>()

    /**
     * This always resets the start search icon and sets the end icon only when visible is true.
     * SearchClearTouchListener treats a non-null end drawable as a sign that the clear icon can be
     * tapped.
     */
    fun setClearVisible(visible: Boolean) {
        var drawableEnd: Drawable? = null
        if (visible) {
            drawableEnd =
                ContextCompat.getDrawable(requireContext(), R.drawable.chat_icon_search_delete)
        }
        val drawableStart =
            ContextCompat.getDrawable(requireContext(), R.drawable.chat_icon_search)
        searchBinding.secondEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableStart, null, drawableEnd, null
        )
    }

    private val rightTextView by lazy {
        titleLayout!!.b(getString(R.string.cancel))
    }

    /**
     * While isLoading is true, this sets loadingState to false and returns true to consume the
     * back press. Otherwise it returns false so the caller handles back.
     */
    fun onBackPressed(): Boolean {
        vm.run {
            if (isLoading.value) {
                loadingState.value = false
                return true
            }
        }

        return false
    }

    override fun createContentView(): View = memberBinding.root

    override fun onInitView() {
        super.onInitView()

        configWindowInsets {
            fillStatusBar()
            statusBarColor(AppUtils.getColor(this@MemberHomeFragment, 2131100870))
        }
        // The screen starts with no clear icon on the search field.
        setClearVisible(false)
        searchBinding.secondEdit.addTextChangedListener(FragmentTextWatcher(this, 1))
        searchBinding.secondEdit.setOnTouchListener(SearchClearTouchListener(this))
        rightTextView.setOnClickListener(DispatchingClickListener(11, this))

    }
}
