/*
 * Runs the QR-code login from QrcodeLoginViewModel. onLoad makes a tap on the image ask for a new
 * code, then collects three flows on the view lifecycle: the QR text, which becomes a bitmap; the
 * hint text; and the logged-in flag. Last, it requests the first code. Because the collectors use
 * viewLifecycleOwner, they stop when the view is destroyed.
 */
package com.fenlator.mvc.account.login.qrcode

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.databinding.FragmentQrcodeLoginBinding
import com.fenlator.utils.DisplayUtils
import kotlinx.coroutines.launch
import qrcode.QrCodeEncoder
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.ui.fragment.BaseFragment

/**
 * The login page's QR-code mode: shows the key's QR code, a tap on it asks for a new one, and a
 * confirmed key closes the login page like a password login does.
 */
class QrCodeLoginFragment : QrCodeLoginBaseFragment() {

    private val binding by viewBindings<FragmentQrcodeLoginBinding>()
    private val viewModel: QrcodeLoginViewModel by viewModels()

    override fun getContentView(): View = binding.root

    override fun onLoad() {
        super.onLoad()
        binding.qrcodeImage.setOnClickListener { refreshQrCode() }
        // 200 dp is converted to pixels once, so every code is drawn at the same square size.
        val size = DisplayUtils.dpToPx(requireContext(), 200f)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.qrUrl.collect { url ->
                binding.qrcodeImage.setImageBitmap(url?.let { QrCodeEncoder.encode(size, it) })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hint.collect { binding.hintText.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loggedIn.collect { loggedIn ->
                if (loggedIn) {
                    ToastUtils.showShort(getString(R.string.login_success))
                    BaseFragment.N(this@QrCodeLoginFragment)
                }
            }
        }
        // The first code is requested on load, and later codes only through refreshQrCode.
        refreshQrCode()
    }

    fun refreshQrCode() {
        viewModel.refresh()
    }
}
