/*
 * Chooses how to attach a suppressed throwable by the Android SDK level, which is read
 * reflectively once from Build.VERSION.SDK_INT and cached in a holder object.
 */
package app.exception.android

import app.exception.ThrowableSuppressor

open class AndroidThrowableSuppressor : ThrowableSuppressor() {
    object SdkIntHolder {
        val sdkInt: Int?

        init {
            var integer: Any? = null
            try {
                integer =
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (ignored: Throwable) {
            }
            var intNullable = if (integer is Int) {
                integer
            } else {
                null
            }
            // A failed lookup, a non-Int value or a level of zero or below all leave sdkInt null.
            if (intNullable == null || intNullable <= 0) {
                intNullable = null
            }
            sdkInt = intNullable
        }
    }

    final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // below API 19 the reflective lookup of the parent class is used
        if (sdkInt != null && sdkInt < 19) {
            super.suppress(cause, exception)
        } else {
            // A null level, such as when running off Android, also takes this direct call.
            cause.addSuppressed(exception)
        }
    }
}
