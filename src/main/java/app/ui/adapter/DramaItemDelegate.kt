/*
 * Fills one drama row with a cover, name, an episode-plus-synopsis tagline, play count, update
 * badge, VIP tier and one chip per label. A tap on the row goes through MenuClickListener with
 * kind 0, which passes the position and item to listener.onItemClick.
 */
package app.ui.adapter

import top.wangchenyan.common.ext.loadImage
import android.view.LayoutInflater
import android.view.View
import app.common.CommonUtils
import app.model2.MediaBean
import recycler.ItemBinder
import com.fenlator.R
import com.fenlator.databinding.ItemDramaBinding
import com.fenlator.databinding.ItemDramaTagBinding
import listener.ItemClickListener
import com.fenlator.utils.RoundedCornersTransform

class DramaItemDelegate(
    val listener: ItemClickListener<MediaBean>,
    val fallbackCount: Int?
) : ItemBinder<MediaBean, ItemDramaBinding>() {

    override fun bind(binding: ItemDramaBinding, item: MediaBean, position: Int) {
        val btnRoot = MenuClickListener(this, item, position, 0)
        val container = binding.root

        container.setOnClickListener(btnRoot)
        // setPadding takes raw pixels, so this inset does not scale with screen density.
        container.setPadding(38, 8, 38, 8)

        val coverView = binding.coverImage
        val meta0 = item.getCoverImgUrl()
        val radius = CommonUtils.roundFloatToInt(6f)
        coverView.loadImage(meta0, RoundedCornersTransform(radius))

        binding.fifthText.text = item.getName()

        val context = container.context
        // Non-positive category ids fall back to the delegate's default.
        val categoryId = item.getCategoryId()?.takeIf { it > 0 } ?: fallbackCount
        val episodeHint = CommonUtils.getEpisodeLabel(context, categoryId, item.getCategoryName())
        val bodyText = item.getSynopsis()
        // Null or blank parts are dropped, so a single part shows without a separator and no parts
        // give an empty line.
        val taglineText = listOfNotNull(
            episodeHint,
            bodyText?.takeIf { it.isNotBlank() }
        )
            .joinToString(separator = " · ")
        binding.thirdText.text = taglineText

        val meta1 = item.getPlayNum()
        val viewCount = binding.fourthText
        if (meta1 > 0) {
            binding.imageView.visibility = View.VISIBLE
            viewCount.visibility = View.VISIBLE
            val playCount = item.getPlayNum().toInt()
            // Counts under 10000 show as they are, and 25000 shows the people-watching string with
            // 2.
            viewCount.text = if (playCount < 10000) {
                playCount.toString()
            } else {
                container.context.getString(R.string.people_watching, playCount / 10000)
            }
        } else {
            binding.imageView.visibility = View.GONE
            viewCount.visibility = View.GONE
        }

        val meta2 = item.getUpdateStatus()
        val latestTag = binding.firstText
        // Status 1 shows the collect string. Any other value shows the last chapter number, or 0
        // when there is no last chapter.
        if (meta2 == 1) {
            latestTag.text = container.context.getString(R.string.collect)
        } else {
            latestTag.text = container.context.getString(
                R.string.up_to_episode,
                (item.getLastChapterVo()?.getLastChapterNum() ?: 0).toString()
            )
        }

        val permissionTag = item.getPermission()
        val vipTag = binding.secondText
        vipTag.visibility = View.VISIBLE
        // Permission 1 shows VIP and 2 shows SVIP. Null or any other value hides the badge.
        if (permissionTag != null && permissionTag == 1) {
            vipTag.text = "VIP"
        } else if (permissionTag != null && permissionTag == 2) {
            vipTag.text = "SVIP"
        } else {
            vipTag.visibility = View.GONE
        }

        val flexbox = binding.flexboxLayout
        // Chips are cleared first so that a recycled row does not keep the previous item's labels.
        flexbox.removeAllViews()

        item.getLabelList().forEach {
            val chipView = ItemDramaTagBinding.inflate(LayoutInflater.from(container.context), flexbox, true).rootView
            chipView.text = it
        }
    }
}
