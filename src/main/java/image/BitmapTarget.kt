package image

import com.bumptech.glide.request.target.CustomTarget as c_2
import com.bumptech.glide.request.transition.Transition as b_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import common.result.CommonResult
import top.wangchenyan.common.CommonApp as a_2

internal class BitmapTarget(
    private val continuation: Ref.ObjectRef<((CommonResult<Bitmap>) -> Unit)?>
) :
    c_2<Bitmap>() {
    /**
     * Each result is delivered once: the callback is cleared after success or error, so a later
     * call does nothing.
     */
    override fun onResourceReady(resource: Bitmap, transition: b_2<in Bitmap>?) {
        continuation.element?.invoke(
            CommonResult(
                a_2.b().d.e,
                resource,
                null
            )
        )
        continuation.element = null
    }

    /**
     * A cleared placeholder leaves the result pending.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.element?.invoke(CommonResult.fail())
        continuation.element = null
    }
}
