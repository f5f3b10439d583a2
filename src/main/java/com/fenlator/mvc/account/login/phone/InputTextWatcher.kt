/*
 * Reacts to edits in a text field for one of two screens, chosen by the action code. Action 0 only
 * refreshes the phone login button after each change. Any other code treats the target as the
 * search screen: it keeps the clear icon, cursor and keyword flag in step with the text, then
 * feeds the trimmed text to the view model, which searches on non-empty input and clears its
 * result and searching flags on empty input.
 */
package com.fenlator.mvc.account.login.phone

import android.text.Editable
import android.text.TextWatcher
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.mvc.search.SearchFragment

class InputTextWatcher(
    val target: BaseUserPrefsFragment,
    val action: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (action) {
            0 -> Unit
            else -> {
                // A non-zero action requires the target to be a SearchFragment, or this cast
                // throws.
                val searchFragment = target as SearchFragment
                val hasText = !s.isNullOrEmpty()
                searchFragment.updateClearIcon(hasText)
                if (!searchFragment.hasKeyword || !s.isNullOrEmpty()) {
                    searchFragment.titleBinding.secondEdit.isCursorVisible = true
                }
                if (searchFragment.hasKeyword &&
                    (s.isNullOrEmpty() || s.toString() != searchFragment.keyword)
                ) {
                    searchFragment.hasKeyword = false
                }
                val keyword = s?.toString().orEmpty().trim()
                val viewModel = searchFragment.viewModel
                viewModel.inputFlow.value = keyword
                if (keyword.isNotEmpty()) {
                    viewModel.seekSearch(keyword)
                    searchFragment.adapter.keyword = keyword
                } else {
                    viewModel.hasSeekResults.value = false
                    if (viewModel.isSearchingState.value) {
                        viewModel.isSearching.value = false
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (action) {
            0 -> (target as PhoneLoginFragment).updateLoginButtonEnabled()
            else -> Unit
        }
    }
}
