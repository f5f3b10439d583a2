/*
 * Injection entry point the base fragment calls on attach for QrCodeLoginFragment.
 */
package com.fenlator.mvc.account.login.qrcode;

public interface QrCodeLoginFragmentComponent {
 void inject(QrCodeLoginFragment fragment);
}
