/*
 * Draws a raffle board of nine rounded cells and spins a highlight around it to a chosen cell. The
 * geometry is worked out in onSizeChanged and kept in mRects. Indices 0 to 7 run clockwise around
 * a 3x3 ring from the top-left corner, and index 8 is the centre. onDraw paints fills, borders,
 * prize icons and titles from the nine-item data list, using currentPosition to pick the lit cell.
 * Setting luckNum or calling setSelectId starts a ValueAnimator that steps currentPosition around
 * the ring; when it ends, the end listener is handed the prize bean under the final cell.
 */
package com.fenlator.widget.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.fenlator.R
import com.fenlator.ui.popup.RafflePopup
import com.fenlator.utils.DisplayUtils
import com.lxj.xpopup.core.BasePopupView
import app.lottery.LotteryListBean
import raffle.RaffleEndListener

/**
 * Touch handling only reacts to taps that both start and finish inside the centre cell.
 */
class LuckyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Expected to hold exactly nine entries, one per entry in mRects; onDraw draws nothing for any
     * other size.
     */
    private var mDatas: List<LotteryListBean>? = null
    /**
     * Holds nine cells after layout: 0 to 2 are the top row, 3 is the right middle, 4 to 6 are the
     * bottom row from right to left, 7 is the left middle and 8 is the centre.
     */
    private val mRects: ArrayList<RectF> = ArrayList()
    /**
     * Side length of one cell in pixels, one third of the board width derived from the screen
     * width.
     */
    private var mRectSize: Int = 0
    private var mCornerRadius = 6f
    private var mStrokeWidth = 2f
    /**
     * Alternating ring fills picked by index % 2; both entries are currently the same colour.
     */
    private val colors = intArrayOf(Color.parseColor("#E6F0D8"), Color.parseColor("#E6F0D8"))
    private var mFillPaint: Paint? = null
    private var mStrokePaint: Paint? = null
    /**
     * Full laps the highlight makes before it stops on the selected cell.
     */
    private val spinRounds = 5
    /**
     * Blocks a second spin while an animation is running; it turns false on the first frame and
     * back to true on end.
     */
    private var idle = true
    /**
     * Remembers whether ACTION_DOWN landed in the centre cell, so that ACTION_UP can tell a tap
     * from a drag that started outside.
     */
    private var touchingLuck = false
    private var mContext: Context? = null

    // 必中的下标
    private var mSelectId: Int = 3
    /**
     * Animator start value, which keeps each spin going on from the cell where the previous one
     * stopped.
     */
    private var startPosition = 0
    /**
     * Ring index currently lit; -1 before any spin, so no ring cell is highlighted.
     */
    private var currentPosition = -1
    private var mOnLuckStartListener: OnLuckStartListener? = null
    private var mLuckAnimationEndListener: LuckAnimationEndListener? = null

    /**
     * Assigning new data redraws the board at once.
     */
    var data: List<LotteryListBean>?
        get() = mDatas
        set(datas) {
            mDatas = datas
            invalidate()

        }

    /**
     * Writing a value both stores the target cell and starts a spin, as setSelectId does.
     */
    var luckNum: Int
        get() = mSelectId
        set(luckNum) {
            mSelectId = luckNum
            startLuckAnimation()
        }

    private var iconX: Float = 0.toFloat()
    private var iconY: Float = 0.toFloat()


    /**
     * Converts the corner radius and stroke width from dp to pixels once. The fill paint is reused
     * later for text, so its style and colour are reset inside onDraw.
     */
    init {
        mContext = context
        mCornerRadius = DisplayUtils.dpToPx(context, mCornerRadius).toFloat()
        mStrokeWidth = DisplayUtils.dpToPx(context, 1.5f).toFloat()
        mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mFillPaint!!.style = Paint.Style.FILL
        mFillPaint!!.strokeWidth = mStrokeWidth
        mStrokePaint = Paint()
        mStrokePaint!!.style = Paint.Style.STROKE
        mStrokePaint!!.strokeWidth = mStrokeWidth
        mContext = context
    }


    /**
     * Every animator frame goes through here, so each step of the spin triggers a redraw.
     */
    private fun setCurrentPosition(position: Int) {
        currentPosition = position
        invalidate()
    }

    fun setSelectId(selectId: Int) {
        mSelectId = selectId

        startLuckAnimation()

    }

    /**
     * Returns without effect while a spin is still running.
     */
    fun startLuckAnimation() {
        if (!idle) {
            return
        }
        // The end value is laps*8 plus the target. With the default start 0 and mSelectId 3, it
        // runs 0..43 and 43 % 8 = 3. The next spin then starts at 3.
        val animator = ValueAnimator.ofInt(startPosition, spinRounds * 8 + mSelectId)
                .setDuration((5000).toLong())
        animator.addUpdateListener { animation ->
            val position = animation.animatedValue as Int
            // Folding the running count by 8 keeps the highlight on ring cells 0 to 7 and never
            // lights the centre.
            setCurrentPosition(position % 8)
            idle = false
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                idle = true
                // Stores the landing cell so the next ValueAnimator begins from it rather than
                // from 0.
                startPosition = mSelectId
                if (mLuckAnimationEndListener != null) {
                    // After the final frame currentPosition equals mSelectId % 8, so this is the
                    // prize under the cell where the highlight stopped.
                    val bean = mDatas!![currentPosition]

                    // 结束监听来自抽奖弹窗：打印标题后关闭弹窗
                    val endListener = mLuckAnimationEndListener as RaffleEndListener
                    val popup: BasePopupView = endListener.popup as RafflePopup
                    Log.e("-----title", bean.title)
                    popup.c()
                }
            }
        })
        animator.start()
    }

    /**
     * Cell sizes come from the screen width, not from w or h, so the board assumes the view spans
     * that width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, on a 1080 px screen where 48 dp comes to 144 px: 972 - 144 = 828, giving
        // mRectSize 276.
        val width: Int = (DisplayUtils.getScreenWidth(mContext!!) * 0.9f).toInt() - DisplayUtils.dpToPx(mContext!!, 48f)
        mRectSize = width / 3


        // Cleared first so a second size change rebuilds the nine cells instead of appending to
        // them.
        mRects.clear()
        val viewWidth = this.width.toFloat()
        for (i in 0..2) {
            var left = 5f + mRectSize * i
            var right = mRectSize * (i + 1).toFloat()
            var top = DisplayUtils.dpToPx(mContext!!, 1f).toFloat()
            var bottom = mRectSize.toFloat()
            when (i) {
                0 -> {
                    left = DisplayUtils.dpToPx(mContext!!, 1f).toFloat()
                    right = mRectSize.toFloat()
                }
                1 -> {
                    left = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize).toFloat()
                    right = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize * 2).toFloat()

                }
                2 -> {
                    left = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 2).toFloat()
                    right = (DisplayUtils.dpToPx(mContext!!, 15f) + mRectSize * 3).toFloat()
                }
            }
            mRects.add(RectF(left, top, right, bottom))
        }
        // Right middle cell, index 3: third column, middle row. Rows and columns are about 8 dp
        // apart.
        var lastLeft = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 2).toFloat()
        var lastRight = (DisplayUtils.dpToPx(mContext!!, 15f) + mRectSize * 3).toFloat()
        var lastTop = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize).toFloat()
        var lastBottom = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize * 2).toFloat()
        mRects.add(RectF(lastLeft, lastTop, lastRight, lastBottom))


        // 下边
        for (i in 3 downTo 1) {

            // For i = 3, 2, 1 this adds indices 4, 5, 6, the bottom row from right to left, so
            // that the ring order stays clockwise.
            var left = viewWidth - (4 - i) * mRectSize + 5f
            var right = viewWidth - (3 - i) * mRectSize
            var top = (mRectSize * 2 + 5).toFloat()
            var bottom = (mRectSize * 3).toFloat()
            when (i) {
                3 -> {
                    left = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 2).toFloat()
                    right = (DisplayUtils.dpToPx(mContext!!, 15f) + mRectSize * 3).toFloat()
                    top = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 2).toFloat()
                    bottom = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 3).toFloat()
                }
                2 -> {
                    left = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize).toFloat()
                    right = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize * 2).toFloat()
                    top = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 2).toFloat()
                    bottom = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 3).toFloat()

                }
                1 -> {
                    left = DisplayUtils.dpToPx(mContext!!, 1f).toFloat()
                    right = mRectSize.toFloat()
                    top = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 2).toFloat()
                    bottom = (DisplayUtils.dpToPx(mContext!!, 16f) + mRectSize * 3).toFloat()

                }

            }
            mRects.add(RectF(left, top, right, bottom))
        }


        // 左边
        lastLeft = DisplayUtils.dpToPx(mContext!!, 1f).toFloat()
        // Left middle cell, index 7.
        lastRight = mRectSize.toFloat()
        lastTop = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize).toFloat()
        lastBottom = (DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize * 2).toFloat()
        mRects.add(RectF(lastLeft, lastTop, lastRight, lastBottom))
        // Centre cell, index 8, in the middle column and middle row. The touch handler hit-tests
        // this cell.
        lastLeft = DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize.toFloat()
        lastRight = DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize * 2.toFloat()
        lastTop = DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize.toFloat()
        lastBottom = DisplayUtils.dpToPx(mContext!!, 8f) + mRectSize * 2.toFloat()
        mRects.add(RectF(lastLeft, lastTop, lastRight, lastBottom))
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guards the fixed nine-cell indexing used below.
        if (mDatas == null || mDatas!!.size != 9) {
            return
        }
        // 矩形 和 矩形边框的绘制
        for (index in mRects.indices) {
            val rectF = mRects[index]
            // The centre cell always uses its own border and fill colours and is never
            // highlighted.
            if (index == 8) {
                mStrokePaint!!.color = Color.parseColor("#080808")
                mFillPaint!!.color = Color.parseColor("#ffEDC674")
            } else {
                mStrokePaint!!.color = Color.parseColor("#9CC569")
                if (currentPosition == index) {
                    mFillPaint!!.color = Color.parseColor("#9CC569")
                } else {
                    mFillPaint!!.color = colors[index % 2]
                }
            }
            // Fill first, then border, so the stroke stays visible on top.
            canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mFillPaint!!)
            canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mStrokePaint!!)
        }
        // 中奖物品图标
        for (i in mRects.indices) {
            val rect = mRects[i]
            // Starting a quarter cell in and drawing at half the cell width centres the icon
            // horizontally.
            iconX = rect.left + mRectSize / 4
            // 图标数据
            val bean = mDatas!![i]
            val bitmap: Bitmap
            // The centre always shows the same icon. Ring cells pick one of two by prizeType (0 or
            // not) and sit 20 px higher, leaving room for the title below.
            if (i == 8) {
                iconY = rect.top + (mRectSize / 4).toFloat()
                bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_award8)
            } else {
                iconY = rect.top + (mRectSize / 4).toFloat() - 20f
                bitmap = if (bean.prizeType == 0) {
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_award5)
                } else {
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_deposit_award)
                }

            }
            // Each frame decodes and scales the bitmaps again, to half the cell size.
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, mRectSize / 2, mRectSize / 2, true),
                    iconX, iconY, null)
        }
        // 背景文字的绘制
        for (i in mRects.indices) {
            val rectF = mRects[i]
            var hotX = rectF.left + mRectSize / 4
            // Titles sit on a baseline 30 px above the bottom of the cell.
            val y = rectF.top + (mRectSize).toFloat() - 30

            // 图标数据
            val bean = mDatas!![i]
            var hotRight = 0f
            // hotRight is set to twice the cell's centre x. For column 1, left 8dp+size gives
            // hotRight 3size+16dp, and half of that, 1.5size+8dp, is that cell's centre.
            when (i) {
                0, 6, 7 -> hotRight = rectF.left + mRectSize
                1, 5 -> hotRight = (rectF.left
                        + mRectSize * 2 + DisplayUtils.dpToPx(mContext!!, 8f))
                2, 3, 4 -> hotRight = (rectF.left + mRectSize * 3 + DisplayUtils.dpToPx(mContext!!, 16f))
            }
            Log.e("----矩形", "left=$hotRight" + "x=" + hotX + ",i=" + i + ",mRectSize=$mRectSize,title=${bean.title}")
            mFillPaint!!.color = Color.parseColor("#080808")
            mFillPaint!!.style = Paint.Style.FILL
            mFillPaint!!.textSize = 30f
            // The centre cell (last index) gets no title.
            if (i == mRects.size - 1) {
                canvas.drawText(
                        "",
                        hotX,
                        y, mFillPaint!!

                )
            } else {
                val titleLength = mFillPaint!!.measureText(bean.title)
                // (hotRight - textWidth) / 2 is the cell centre minus half the text width, which
                // centres the title horizontally.
                var remain = hotRight - titleLength
                remain /= 2
                canvas.drawText(
                        bean.title, remain,
                        y, mFillPaint!!

                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val luckRect = mRects

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Returning true on ACTION_DOWN is needed, otherwise the view would not receive the
            // matching ACTION_UP.
            touchingLuck = luckRect[8].contains(event.x, event.y)
            return true

        } else if (event.action == MotionEvent.ACTION_UP) {
            if (touchingLuck) {
                // 表示点击了
                if (luckRect[8].contains(event.x, event.y)) {   // 点击矩形
                    if (mOnLuckStartListener != null) {
                    }
                }
                // Reset after each release, so the next gesture starts from its own ACTION_DOWN.
                touchingLuck = false                            // 记得恢复
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnLuckStartListener(listener: OnLuckStartListener?) {
        mOnLuckStartListener = listener
    }

    /**
     * The listener stored here is cast to RaffleEndListener when a spin ends, so other
     * implementations of the interface fail that cast.
     */
    fun setLuckAnimationEndListener(listener: LuckAnimationEndListener?) {
        mLuckAnimationEndListener = listener
    }

    interface OnLuckStartListener

    interface LuckAnimationEndListener
}
