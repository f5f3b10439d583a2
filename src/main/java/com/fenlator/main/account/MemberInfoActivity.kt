/*
 * Shows the member's profile (avatar, name, signature, sex, birthday) and sends edits for each
 * field. createObserver attaches observers to the info, avatar and edit states, then starts the
 * first info fetch. Every edit result, success or error, starts another fetch, so the rows are
 * redrawn from the fetched UserInfo. Tapping the avatar starts an image pick, and the picked URI
 * goes to CropImageActivity. A later OK result that carries an ossId sends the avatar edit. Name
 * and signature use an input popup; sex and birthday use a select popup.
 */
package com.fenlator.main.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.popup.SimpleInputPopup
import com.fenlator.common.popup.SimpleSelectPopup
import com.fenlator.databinding.ActivityMemberInfoBinding
import com.fenlator.main.other.CropImageActivity
import com.fenlator.mvc.member.MemberRequest
import com.lxj.xpopup.core.BasePopupView
import device.DeviceIdHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import com.lxj.xpopup.core.PopupInfo
import prefs.AppPreferences
import me.hgj.jetpackmvvm.state.ResultState
import com.blankj.utilcode.util.ToastUtils
import user.UserInfo
import java.util.LinkedList

open class MemberInfoActivity() : BaseActivityV2<BaseViewModel, ActivityMemberInfoBinding>(), View.OnClickListener {

    private val memberRequest = MemberRequest()
    /**
     * Labels in index order 0, 1, 2. onUserInfoLoaded indexes them by the fetched sex value and
     * uses index 2 when sex is null.
     */
    private val sexList = LinkedList<String>()
    private var nickname = ""
    /**
     * Last loaded birthday, or empty when absent. It seeds the date picker in
     * openSimpleSelectPopup.
     */
    private var birthday = ""
    /**
     * Non-null while that popup is open. onClick won't open another popup of the same kind until
     * its result handler resets this field to null.
     */
    private var simpleInputPopup: SimpleInputPopup? = null
    private var simpleSelectPopup: SimpleSelectPopup? = null

    override fun createObserver() {
        memberRequest.infoState.observe(this) { onLoadResult(it) }

        memberRequest.v2MemberInfo()

        memberRequest.avatarState.observe(this) { onStateEvent(it) }

        memberRequest.editInfoState.observe(this) { onDetailResult(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.infoMenu.setMaxTitle(getString(2131953351))
        mDatabind.infoMenu.applyTheme()

        // Cleared before filling, so the list holds exactly three labels even if initView runs
        // again. Their order fixes the index mapping.
        sexList.clear()
        sexList.add(getString(2131952534))
        sexList.add(getString(2131952533))
        sexList.add(getString(2131952535))

        mDatabind.infoHeader.setOnClickListener(this)
        mDatabind.infoName.setOnClickListener(this)
        mDatabind.infoSignature.setOnClickListener(this)
        mDatabind.infoSex.setOnClickListener(this)
        mDatabind.infoBirthday.setOnClickListener(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Two separate checks on one result. An extra requestCode of 6000001 brings an ossId to
        // set as the avatar. Request code 202000 marks the gallery pick. The data!! means every OK
        // result must carry an Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (data!!.getIntExtra("requestCode", 0) == 6000001) {
                val ossId = data.getStringExtra("ossId")!!
                memberRequest.v2MemberEditAvatar(ossId)
            }

            if (requestCode == 202000) {
                val intent = Intent(this, CropImageActivity::class.java)
                intent.putExtra("URI", data.data)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mDatabind.infoHeader) {
            // Opens a picker over images in shared external storage. Its result is expected under
            // request code 202000.
            val intent = Intent("android.intent.action.PICK", null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            DeviceIdHelper.activity.startActivityForResult(intent, 202000)
        }

        // Name opens with 1000000 and signature with 1000001. onInputPopupResult picks the edit by
        // these same two values as eventType.
        if (v == mDatabind.infoName && simpleInputPopup == null) {
            openSimpleInputPopup(1000000)
        }

        if (v == mDatabind.infoSignature && simpleInputPopup == null) {
            openSimpleInputPopup(1000001)
        }

        // Mode 1000000 is for sex and 1000001 for birthday. onSelectPopupResult matches the same
        // values as eventType.
        if (v == mDatabind.infoSex && simpleSelectPopup == null) {
            openSimpleSelectPopup(1000000)
        }

        if (v == mDatabind.infoBirthday && simpleSelectPopup == null) {
            openSimpleSelectPopup(1000001)
        }
    }

    fun onLoadResult(resultState: ResultState<UserInfo>) {
        me.hgj.jetpackmvvm.ext.c_2.a(resultState) { onUserInfoLoaded(it) }
    }

    /**
     * Saves the info's toString() through AppPreferences with "usr", then fills every row from the
     * info.
     */
    fun onUserInfoLoaded(it: UserInfo) {
        AppPreferences.put(it.toString(), "usr")

        mDatabind.infoHeaderSet.setDataSource(it.avatar)

        mDatabind.infoNameText.text = it.userName.toString()

        // A null signature shows as an empty row.
        val signature = it.signature
        val text = if (signature == null) "" else it.signature
        mDatabind.infoSignatureText.text = text

        val birthday = it.birthday
        this.birthday = birthday ?: ""
        // A value A-B-C shows B and C, and a two-part B-C shows both parts. A single part shows
        // nothing. "B-C-" also takes the two-part branch.
        if (this.birthday.isNotEmpty()) {
            // Trailing empty parts are dropped, as with String.split in Java
            val dateParts = this.birthday.split("-").dropLastWhile { part -> part.isEmpty() }
            if (dateParts.size >= 3) {
                mDatabind.infoBirthdayText.text = getString(2131951751, dateParts[1], dateParts[2])
            } else if (dateParts.size == 2) {
                mDatabind.infoBirthdayText.text = getString(2131951751, dateParts[0], dateParts[1])
            } else {
                mDatabind.infoBirthdayText.text = ""
            }
        } else {
            mDatabind.infoBirthdayText.text = ""
        }

        // sex is used directly as a sexList index, so only 0 to 2 are valid.
        if (it.sex == null) {
            mDatabind.infoSexText.text = sexList[2]
        } else {
            mDatabind.infoSexText.text = sexList[it.sex!!]
        }
    }

    /**
     * The flag is unused, so any Success refetches the profile.
     */
    private fun refreshInfo(success: Boolean) {
        memberRequest.v2MemberInfo()
    }

    /**
     * Shows the server's message, then refetches just as the success path does.
     */
    private fun showErrorAndRefresh(error: AppException) {
        ToastUtils.showShort(error.errorMsg)

        memberRequest.v2MemberInfo()
    }

    /**
     * Handles avatar edit results. Loading is ignored, and both outcomes end in a refetch.
     */
    private fun onStateEvent(resultState: ResultState<Boolean>) {
        if (resultState is ResultState.Success) {
            refreshInfo(resultState.data)
        } else if (resultState is ResultState.Error) {
            showErrorAndRefresh(resultState.error)
        } else if (resultState is ResultState.Loading) {
        }
    }

    /**
     * Same handling as onStateEvent, but for the name, signature, sex and birthday edits.
     */
    private fun onDetailResult(resultState: ResultState<Boolean>) {
        if (resultState is ResultState.Success) {
            refreshInfo(resultState.data)
        } else if (resultState is ResultState.Error) {
            showErrorAndRefresh(resultState.error)
        } else if (resultState is ResultState.Loading) {
        }
    }

    private fun openSimpleInputPopup(bizType: Int) {
        simpleInputPopup = SimpleInputPopup(this, bizType)

        val popupOptions = PopupInfo().apply {
            this.autoDismiss = true
            this.dismissWithBackPress = true
            this.dismissOnTouchOutside = true
            // Destroyed on dismiss, unlike the select popup, which sets this to false; both are
            // built anew on each open.
            this.isDestroyOnDismiss = true
            this.isCenterHorizontal = true
            this.isLightStatusBar = false
            this.isViewMode = true
        }

        simpleInputPopup?.a = popupOptions
        simpleInputPopup?.q()

        simpleInputPopup?.setOnSimpleInputListener { popup, eventType, bizType, event, data ->
            onInputPopupResult(popup, eventType, bizType, event, data)
        }
    }

    private fun onInputPopupResult(popup: BasePopupView?, eventType: Int, bizType: Int, event: View?, data: Any?) {
        simpleInputPopup = null

        // Only bizType 2000000 leads to an edit; any other value just clears the popup field.
        if (bizType == 2000000) {
            val currentName = mDatabind.infoNameText.text.toString()

            when (eventType) {
                1000000 -> {
                    nickname = data as String
                    memberRequest.v2MemberEditInfo(nickname)
                }
                1000001 -> {
                    val signature = data as String
                    // Resends the displayed name so it stays unchanged alongside the new
                    // signature.
                    memberRequest.v2MemberEditInfo(currentName, signature)
                }
            }
        }
    }

    private fun openSimpleSelectPopup(mode: Int) {
        simpleSelectPopup = SimpleSelectPopup(this)
        simpleSelectPopup?.mode = mode

        if (mode == 1000001) {
            // Seeds the date picker with the last loaded birthday, or empty if none was set.
            simpleSelectPopup?.setInitialCalendarValue(birthday)
        }

        val popupOptions = PopupInfo().apply {
            this.autoDismiss = true
            this.dismissWithBackPress = true
            this.dismissOnTouchOutside = true
            this.isDestroyOnDismiss = false
            this.isCenterHorizontal = true
            this.isLightStatusBar = false
            this.isViewMode = true
        }

        simpleSelectPopup?.a = popupOptions
        simpleSelectPopup?.q()

        simpleSelectPopup?.setOnSimpleInputListener { popup, eventType, bizType, event, data ->
            onSelectPopupResult(popup, eventType, bizType, event, data)
        }
    }

    private fun onSelectPopupResult(popup: BasePopupView?, eventType: Int, bizType: Int, event: View?, data: Any?) {
        // Unlike the input handler, there is no bizType check; eventType alone selects the edit.
        simpleSelectPopup = null

        val currentName = mDatabind.infoNameText.text.toString()

        when (eventType) {
            1000000 -> {
                val sexIndex = data as Int
                // Sends the chosen index with the current name and a null signature.
                memberRequest.v2MemberEditInfo(currentName, null, sexIndex)
            }
            1000001 -> {
                val dateArray = data as Array<String>
                // Needs at least three parts. Parts A, B, C are sent as "A-B-C", the dash form
                // that onUserInfoLoaded splits on reload.
                val fullDate = "${dateArray[0]}-${dateArray[1]}-${dateArray[2]}"
                memberRequest.v2MemberEditInfo(currentName, null, null, fullDate)
            }
        }
    }
}
