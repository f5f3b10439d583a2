package app.listeners

import listeners.BaseAdapter
import android.graphics.Point
import android.os.RemoteException
import android.view.View
import com.fenlator.ext.LogExt
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.ui.popup.ChooseCouponPopup
import com.google.common.collect.ImmutableList as T_2
import com.google.common.collect.ImmutableList as x_2
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import kotlin.jvm.internal.Ref
import listener.OnItemTapListener
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import model.KeywordList
import session.ControllerConnection
import session.SessionBinder
import trackselection.SelectorParameters
import trackselection.TrackInfo
import trackselection.ViewportTrackInfo
import util.Numbers
import java.util.Objects

/**
 * Shared callback acting on [source] with the extra [payload].
 */
class CouponTagCallback(
    @JvmField val source: Any?,
    @JvmField val payload: Any?
) : TrackInfo.Factory, TagFlowLayout.OnTagClickListener, OnItemTapListener, ControllerConnection.RemoteCall {
    /**
     * The popup is dismissed before the callback runs. The adapter is read from the ref at tap
     * time, so one assigned after this listener was created is still used.
     */
    override fun onItemTap(adapter: BaseAdapter, view: View, position: Int) {
        val popup = source as ChooseCouponPopup
        val ref = payload as Ref.ObjectRef<*>
        popup.dismiss()
        Objects.toString((ref.element as ChooseCouponPopup.CouponAdapter).items[position])
        LogExt.log(popup.logTag)
        popup.positiveCallBack.invoke(
            (ref.element as ChooseCouponPopup.CouponAdapter).items[position]
        )
    }

    /**
     * A tapped search tag puts its keyword into the search field and searches it. A tag's item is
     * a hot word or the keyword text itself.
     */
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        val fragment = payload as SearchFragment
        val item = (source as TagFlowLayout).adapter?.getItem(position)
        val keyword = (if (item is KeywordList) item.keyword else item?.toString()).orEmpty()
        fragment.titleBinding.secondEdit.setText(keyword)
        fragment.viewModel.search(keyword)
        return true
    }

    @Throws(RemoteException::class)
    override fun run(binder: SessionBinder, seq: Int) {
        val connection = source as ControllerConnection
        val bundle = (payload as MediaItem).toBundle(true)
        binder.sendMediaItem(connection.stub, seq, bundle)
    }

    override fun create(
        trackIndex: Int,
        tracks: TrackGroup,
        trackSupport: IntArray
    ): T_2<*> {
        // payload holds one value per renderer, looked up by trackIndex.
        val format = (payload as IntArray)[trackIndex]
        val selector = source as SelectorParameters
        // Smallest pixel count among tracks that fill at least 98% of the viewport.
        var maxAllowedPixels = Int.MAX_VALUE
        val viewportWidth = selector.viewportWidth
        // A viewport dimension of Int.MAX_VALUE means there is no viewport limit, and every track
        // is then treated as within constraints.
        if (viewportWidth != Int.MAX_VALUE && selector.viewportHeight != Int.MAX_VALUE) {
            val viewportHeight = selector.viewportHeight
            for (i in 0 until tracks.length) {
                val trackFormat = tracks.formats[i]
                val width = trackFormat.width
                // Tracks with unknown or zero dimensions cannot be scaled, so they are skipped.
                if (width > 0) {
                    val height = trackFormat.height
                    if (height > 0) {
                        val assumedViewportWidth: Int
                        val assumedViewportHeight: Int
                        // When orientation may change and the track's shape differs from the
                        // viewport's, the viewport is rotated. For example, a 1920x1080 track in a
                        // 1080x1920 viewport is fitted into 1920x1080.
                        if (selector.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            assumedViewportWidth = viewportHeight
                            assumedViewportHeight = viewportWidth
                        } else {
                            assumedViewportWidth = viewportWidth
                            assumedViewportHeight = viewportHeight
                        }
                        // Cross-multiplying fits the track's aspect ratio into the viewport. A
                        // 1920x1080 track in a 1080x1920 viewport with no rotation gives 3,686,400
                        // ≥ 1,166,400, so the fitted size is 1080x608.
                        val scaledWidth = width * assumedViewportHeight
                        val scaledHeight = height * assumedViewportWidth
                        val maxSizeWithinViewport = if (scaledWidth >= scaledHeight) {
                            Point(assumedViewportWidth, Numbers.ceilDivide(scaledHeight, width))
                        } else {
                            Point(Numbers.ceilDivide(scaledWidth, height), assumedViewportHeight)
                        }
                        val trackWidth = trackFormat.width
                        val maxPixels = trackWidth * height
                        // The 0.98 factor tolerates tracks slightly smaller than the viewport. The
                        // smallest qualifying track sets the pixel limit.
                        if (trackWidth >= (maxSizeWithinViewport.x * 0.98f).toInt() &&
                            height >= (maxSizeWithinViewport.y * 0.98f).toInt() &&
                            maxPixels < maxAllowedPixels
                        ) {
                            maxAllowedPixels = maxPixels
                        }
                    }
                }
            }
        }
        val builder = x_2.Builder<Any?>()
        for (i in 0 until tracks.length) {
            val pixelCount = tracks.formats[i].pixelCount
            // An unknown pixel count (-1) fails the check whenever a limit exists.
            val isWithinConstraints =
                maxAllowedPixels == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxAllowedPixels)
            val item = ViewportTrackInfo(
                trackIndex,
                tracks,
                i,
                selector,
                trackSupport[i],
                format,
                isWithinConstraints
            )
            builder.c(item)
        }
        return builder.h()
    }
}
