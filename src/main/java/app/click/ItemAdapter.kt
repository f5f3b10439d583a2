/*
 * Binds Column items into rows of a MultiType list. onCreateViewHolder inflates the row and
 * ItemHolder caches its five child views once. onBindViewHolder then fills them from one Column in
 * a fixed order: background, title and subtitle, optional icons, optional border, shared icon
 * tint, and finally click routing to home.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.feed.Column
import com.fenlator.mvc.discover.home.ColumnClickHandler
import com.drakeet.multitype.ItemViewBinder
import androidx.core.content.ContextCompat

class ItemAdapter(val home: ColumnClickHandler) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.tidal_icon_item, parent, false)
        return ItemHolder(view)
    }

    /**
     * Both casts throw ClassCastException unless the holder came from onCreateViewHolder and the
     * item is a Column. Each optional view gets its visibility set on both branches, so a recycled
     * row never shows a previous item's icons.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val itemHolder = holder as ItemHolder
        val column = item as Column
        val context = itemHolder.itemView.context

        // A resource id of zero or less means no background drawable, so the row gets a fixed
        // light color instead.
        if (column.backgroundRes > 0) {
            itemHolder.container.setBackground(ContextCompat.getDrawable(context, column.backgroundRes))
        } else {
            itemHolder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.md_blue_grey_50))
        }

        itemHolder.titleView.apply {
            text = column.title
            setTextSize(column.titleTextSize)
            // Text color resolves in steps: the column's own theme attribute, else the theme's
            // textColorPrimary, else md_grey_900. Each TypedArray is recycled right after it is
            // read.
            val themePrimary = context.obtainStyledAttributes(
                intArrayOf(android.R.attr.textColorPrimary)
            ).let { a -> a.getColor(0, ContextCompat.getColor(context, R.color.md_grey_900)).also { a.recycle() } }
            setTextColor(context.obtainStyledAttributes(intArrayOf(column.titleTextColorAttr)).let { a -> a.getColor(0, themePrimary).also { a.recycle() } })
        }

        itemHolder.subtitleView.apply {
            text = column.moreText
            setTextSize(column.moreTextSize)
            // This uses the same fallback chain as the title, based on textColorSecondary and
            // md_blue_grey_700.
            val themeSecondary = context.obtainStyledAttributes(
                intArrayOf(android.R.attr.textColorSecondary)
            ).let { a -> a.getColor(0, ContextCompat.getColor(context, R.color.md_blue_grey_700)).also { a.recycle() } }
            setTextColor(context.obtainStyledAttributes(intArrayOf(column.moreTextColorAttr)).let { a -> a.getColor(0, themeSecondary).also { a.recycle() } })
        }

        itemHolder.iconView.apply {
            if (column.iconRes > 0) {
                setImageResource(column.iconRes)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        itemHolder.actionView.apply {
            if (column.moreIcon > 0) {
                setImageResource(column.moreIcon)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Setup border styling
        if (column.borderWidth > 0 && column.borderColor > 0) {
            val ctx = itemHolder.container.context
            // borderWidth is scaled by the system density and truncated. For example, 2 at density
            // 2.75 gives 5.5, which becomes 5 px. borderColor is treated as a color resource id.
            val widthPx = (column.borderWidth * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
            val colorInt = ContextCompat.getColor(ctx, column.borderColor)

            val border = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = 0f
                setColor(Color.TRANSPARENT)
                setStroke(widthPx, colorInt)
            }

            // This replaces the background set earlier, so a bordered row shows only the stroke
            // over a transparent fill.
            itemHolder.container.background = border
        }

        // Themed tint color
        val iconTintAttr = context.obtainStyledAttributes(
            intArrayOf(android.R.attr.textColorSecondary)
        )
        val defaultIconColor = ContextCompat.getColor(context, R.color.md_blue_grey_700)
        // The tint is resolved once and shared by both icons.
        val iconTintColor = iconTintAttr.getColor(0, defaultIconColor)
        iconTintAttr.recycle()

        // Tint the primary icon (if used)
        itemHolder.iconView?.let {
            // SRC_IN keeps the icon's alpha shape but paints it entirely in the tint color.
            if (column.iconRes > 0) it.setColorFilter(iconTintColor, android.graphics.PorterDuff.Mode.SRC_IN)
        }

        // Tint the more icon
        itemHolder.actionView?.let {
            if (column.moreIcon > 0) it.setColorFilter(iconTintColor, android.graphics.PorterDuff.Mode.SRC_IN)
        }



        // Click handling
        itemHolder.actionView.setOnClickListener { home(column) }
        // Listeners are reassigned on every bind, so a recycled row passes its current column to
        // home, not an earlier one.
        itemHolder.subtitleView.setOnClickListener { home(column) }
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup = itemView.findViewById(R.id.root_container)
        val titleView: TextView = itemView.findViewById(R.id.txtTitle)
        val subtitleView: TextView = itemView.findViewById(R.id.txtSubtitle)
        val iconView: ImageView = itemView.findViewById(R.id.iconView)
        val actionView: ImageView = itemView.findViewById(R.id.actionView)
    }
}
