/*
 * Lets the user crop an image, given as the "URI" extra, with a fixed aspect ratio, saves the crop
 * as a PNG in the app's files directory and uploads it through DramaViewModel2. The upload result
 * comes back on folderLiveData. createObserver watches that LiveData and sends each state through
 * dispatchResultState. A success hands the returned ossId and url to finishActivity, and an error
 * shows its message as a toast.
 */
package com.fenlator.main.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import me.hgj.jetpackmvvm.network.AppException
import app.update.bean.FilesUpdateBean
import com.fenlator.R
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.databinding.ActivityCropImageBinding
import com.fenlator.main.account.MemberInfoActivity
import com.fenlator.mvc.drama.DramaViewModel2
import com.fenlator.mvc.drama.v2UploadFile
import imaging.writeToFile
import java.io.File
import java.io.IOException
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c
import me.hgj.jetpackmvvm.state.ResultState
import com.blankj.utilcode.util.ToastUtils

class CropImageActivity : BaseActivityV2<BaseViewModel, ActivityCropImageBinding>(), View.OnClickListener {
    /**
     * Created directly rather than through the generic BaseViewModel, and its folderLiveData is
     * where upload results are observed.
     */
    private val dramaRequest = DramaViewModel2()

    override fun createObserver() {
        // Observed with this activity as lifecycle owner, so states are only delivered while the
        // activity is active.
        dramaRequest.folderLiveData.observe(this) { resultState ->
            dispatchResultState(this, resultState)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.cropMenu.setMaxTitle(getString(R.string.activity_member_menu_albums))
        mDatabind.cropMenu.applyTheme()
        mDatabind.cropView.setAutoZoomEnabled(false)
        // Keeps the crop box locked to one aspect ratio, and the ratio itself is not set here.
        mDatabind.cropView.setFixedAspectRatio(true)
        mDatabind.cropView.setImageUriAsync(intent.getParcelableExtra<Uri>("URI"))
        mDatabind.cropConfirm.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view) {
            mDatabind.cropConfirm -> {
                val bitmap = mDatabind.cropView.croppedImage
                // The name comes from this activity's hashCode, so repeated confirms reuse one
                // name, and an existing file is kept rather than recreated.
                val fileName = "${hashCode()}.png"
                val imageFile = try {
                    File(filesDir, fileName).apply {
                        if (!exists()) {
                            createNewFile()
                        }
                    }
                } catch (e: IOException) {
                    // A failed create still hands null on to writeToFile, and only a null fileUri
                    // leads to the generic error toast below.
                    null
                }
                val fileUri = bitmap.writeToFile(imageFile)
                if (fileUri != null) {
                    dramaRequest.c({ v2UploadFile(fileUri) }, dramaRequest.folderLiveData)
                } else {
                    ToastUtils.showShort(getString(R.string.base_error_system))
                }
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun dispatchResultState(activity: CropImageActivity, resultState: ResultState<*>) {
            // Success data is cast to FilesUpdateBean, so any other payload throws here;
            // Loading does nothing.
            when (resultState) {
                is ResultState.Success<*> -> activity.onSuccess(resultState.data as FilesUpdateBean)
                is ResultState.Error -> activity.onError(resultState.error)
                is ResultState.Loading -> {}
            }
        }
    }

    /**
     * Passes the uploaded file's ossId and url, addressed to MemberInfoActivity, together with
     * code 6000001 to finishActivity.
     */
    private fun onSuccess(data: FilesUpdateBean) {
        finishActivity(
            Intent(this, MemberInfoActivity::class.java)
                .putExtra("ossId", data.ossId)
                .putExtra("url", data.url),
            6000001
        )
    }

    private fun onError(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
