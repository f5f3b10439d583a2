/*
 * Draws a preview of the reader's tap zones: a rounded panel inset from the edges, split into a 12
 * by 18 grid. Each cell is coloured by the NavButton that gridMode.buttonAt returns for the cell's
 * centre. Labels are drawn over the grid, and a legend of swatches sits in the strip below it.
 * Callers set gridMode, highlighted and the three labels as plain properties. Setting them does
 * not redraw the view, so a redraw needs invalidate().
 */
package com.fenlator.mvc.comic.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

class ReaderControlsView(context: Context) : View(context) {
    var gridMode: TapZone = TapZone.SIDES
    var highlighted = false
    var prevLabel: String = ""
    var menuLabel: String = ""
    var nextLabel: String = ""
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0F111318")
        style = Paint.Style.FILL
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        typeface = Typeface.DEFAULT_BOLD
    }
    private val subLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF666666")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#22333333")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1).toFloat()
    }
    private val gridRect = RectF()

    /**
     * Rounds to the nearest pixel, e.g. 18dp at density 2.75 gives 49.5 + 0.5 = 50.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val padH = dpToPx(18).toFloat()
        val padTop = dpToPx(4).toFloat()
        val padBot = dpToPx(26).toFloat()
        // The bottom inset is 26dp plus 4dp, which leaves the strip that the legend row is drawn
        // into.
        gridRect.set(padH, padTop, width - padH, height - padBot - dpToPx(4))
        // Returns early on a view too small for the panel, so no cells with zero or negative size
        // are drawn.
        if (gridRect.width() <= 0 || gridRect.height() <= 0) return
        canvas.drawRoundRect(gridRect, dpToPx(8).toFloat(), dpToPx(8).toFloat(), bgPaint)

        // Colour each grid cell by the button its centre resolves to in the current mode
        val cols = 12
        val rows = 18
        val cellW = gridRect.width() / cols
        val cellH = gridRect.height() / rows
        for (col in 0 until cols) {
            for (row in 0 until rows) {
                val left = gridRect.left + col * cellW
                val top = gridRect.top + row * cellH
                // The sample point is relative to the panel's own origin, not the canvas, and the
                // panel size is truncated to whole pixels; e.g. with cellW 30, column 0 is sampled
                // at x 15.
                cellPaint.color = buttonColor(gridMode.buttonAt(col * cellW + cellW / 2, row * cellH + cellH / 2, gridRect.width().toInt(), gridRect.height().toInt(), highlighted))
                cellPaint.style = Paint.Style.FILL
                canvas.drawRect(left, top, left + cellW, top + cellH, cellPaint)
            }
        }
        // The outline is drawn after the cells so it sits on top of them.
        canvas.drawRoundRect(gridRect, dpToPx(8).toFloat(), dpToPx(8).toFloat(), linePaint)
        val labels = listOf(
            NavButton.PREV to gridRect.left + gridRect.width() * 0.18f,
            NavButton.MENU to gridRect.centerX(),
            NavButton.NEXT to gridRect.left + gridRect.width() * 0.82f
        )
        // ascent is negative, so subtracting half of descent plus ascent centres the text
        // vertically on the panel's midline.
        val baseLineY = gridRect.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2f
        labels.forEach { (button, centerX) ->
            val label = when (button) {
                NavButton.PREV -> prevLabel
                NavButton.MENU -> menuLabel
                NavButton.NEXT -> nextLabel
            }
            // Blank labels are skipped over the grid, but the legend below still draws them.
            if (label.isNotBlank()) {
                canvas.drawText(label, centerX, baseLineY, labelPaint)
            }
        }

        // Legend row below the preview: colour swatch followed by the button label
        val legendY = gridRect.bottom + dpToPx(17)
        val items = listOf(
            NavButton.PREV to prevLabel,
            NavButton.MENU to menuLabel,
            NavButton.NEXT to nextLabel
        )
        // The legend splits the full view width, not the panel width, into three equal slots.
        val itemSlotWidth = width.toFloat() / items.size
        items.forEachIndexed { index, (kind, label) ->
            val slotCenterX = index * itemSlotWidth + itemSlotWidth / 2f
            val legendSize = dpToPx(8).toFloat()
            // The swatch starts 24dp left of the slot centre, and its centred label sits 10dp
            // right of the centre.
            val legendLeft = slotCenterX - dpToPx(24)
            val legendTop = legendY - legendSize / 2f
            cellPaint.color = buttonColor(kind)
            cellPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(RectF(legendLeft, legendTop, legendLeft + legendSize, legendTop + legendSize), dpToPx(2).toFloat(), dpToPx(2).toFloat(), cellPaint)
            val labelX = slotCenterX + dpToPx(10)
            canvas.drawText(label, labelX, legendY - (subLabelPaint.descent() + subLabelPaint.ascent()) / 2f, subLabelPaint)
        }
    }

    companion object {
        /**
         * Grid cells and legend swatches both take their colour from here, so they always match.
         */
        fun buttonColor(button: NavButton): Int = when (button) {
            NavButton.PREV -> Color.parseColor("#66E15A7A")
            NavButton.NEXT -> Color.parseColor("#6653B878")
            NavButton.MENU -> Color.parseColor("#663F86F6")
        }
    }
}
