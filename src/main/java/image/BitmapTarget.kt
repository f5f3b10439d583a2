/*
 * Glide target that hands one loaded bitmap, or a failure, to a callback kept in a shared
 * reference, then clears that reference. A later ready or failed event on the same target
 * therefore finds null and calls nothing.
 */
package image

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import common.result.CommonResult
import top.wangchenyan.common.CommonApp

internal class BitmapTarget(
    private val continuation: Ref.ObjectRef<((CommonResult<Bitmap>) -> Unit)?>
) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The success result takes its first field from CommonApp.b().d.e, the bitmap as data and
        // no error.
        continuation.element?.invoke(
            CommonResult(
                CommonApp.b().d.e,
                resource,
                null
            )
        )
        // Nulling after the call keeps a second event from reaching the callback again.
        continuation.element = null
    }

    /**
     * Clearing the load neither notifies nor drops the pending callback.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.element?.invoke(CommonResult.fail())
        continuation.element = null
    }
}
