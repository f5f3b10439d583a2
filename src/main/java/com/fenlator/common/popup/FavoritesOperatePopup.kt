/*
 * A popup for creating a favourites folder. bindListeners routes both buttons to onClick and sends
 * createResult to DispatchObserver kind 5. On submit, onClick checks the name and sends the create
 * request in the popup's lifecycleScope. It then turns the outcome into a ResultState, posts it to
 * createResult, and calls c() only when the request succeeded.
 */
package com.fenlator.common.popup

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api.ApiServices
import app.favorite.FavoriteFolderBody
import app.ui.DispatchObserver
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.databinding.PopupFavoritesCreateBinding
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 创建收藏夹弹框: a folder name and a blurb; submit creates the folder (POST /v2/folder/create), and a
 * created folder is reported to the listener as 10000001 before the popup closes.
 */
class FavoritesOperatePopup(context: Context) : BaseCenterPopup<PopupFavoritesCreateBinding, Any>(context) {

    /** The result of the create request, observed through DispatchObserver kind 5. */
    val createResult = MutableLiveData<ResultState<Boolean>>()

    override fun bindListeners() {
        // The popup is the lifecycle owner, so DispatchObserver receives results only while the
        // popup's lifecycle is active.
        createResult.observe(this, DispatchObserver(5, this))
        binding.createClose.setOnClickListener(this)
        binding.createSubmit.setOnClickListener(this)
    }

    override fun bindData() {
    }

    override fun onClick(v: View) {
        if (v === binding.createClose) {
            c()
            return
        }
        if (v === binding.createSubmit) {
            val name = binding.createName.text.toString().trim()
            // The name is trimmed first, so an all-space name counts as empty: the field's hint
            // shows as a toast and nothing is sent.
            if (name.isEmpty()) {
                ToastUtils.showShort(binding.createName.hint)
                return
            }
            val blurb = binding.createBlurb.text.toString().trim()
            lifecycleScope.launch {
                val result = runCatching {
                    // A folder made here is never the default one (isDefault 0); the trimmed blurb
                    // may be empty.
                    ApiServices.getApiService().createFolder(FavoriteFolderBody(folderName = name, synopsis = blurb, isDefault = 0))
                }
                val response = result.getOrNull()
                createResult.value = when {
                    // A missing response is treated as a thrown call, and its exception is wrapped
                    // with AppException.of.
                    response == null -> ResultState.onAppError(AppException.of(result.exceptionOrNull()!!))
                    response.isSuccess -> ResultState.onAppSuccess(true)
                    else -> ResultState.onAppError(AppException(response.code, response.msg))
                }
                // c() runs after createResult is set, so the observer sees the result first; a
                // failure leaves the typed text in place.
                if (response?.isSuccess == true) c()
            }
        }
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
