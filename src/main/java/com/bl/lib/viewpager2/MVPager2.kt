/*
 * Wraps a ViewPager2 in a FrameLayout that inflates its own pager, indicator row and root
 * ConstraintLayout, reading page and indicator styling from XML attributes once in init. Touch
 * takes two paths: dispatchTouchEvent pauses the shared AutoScrollTask on press and reposts it on
 * release, while onInterceptTouchEvent tells the parent whether it may take the drag, based on the
 * pager's orientation. Window focus changes start and stop the same task. toRealPosition maps
 * adapter positions back to data indexes and relies on callers keeping itemCount current.
 */
package com.bl.lib.viewpager2

import task.AutoScrollTask
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import banner.PagerStyleable
import com.fenlator.mvc.category.TitleClickListener
import com.fenlator.mvc.category.TitlePageCallback
import indicator.IndicatorAdapter
import app.ui.binding.DataSource
import kotlin.math.abs
import adapter.BannerAdapter

class MVPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /** 当前位置 */
    var currentItem = 0

    val viewPager: ViewPager2
    val indicatorContainer: LinearLayoutCompat
    val rootLayout: ConstraintLayout
    /** viewPager页面间距 */
    val pageSpacing: Int
    /** viewPager左右页面展示自定义值 */
    val pageMargin: Float
    /** viewPager和指示器间的距离边距 */
    private val indicatorSpacing: Float
    /** viewPager横向滑动的缩放值 */
    var pageScale = 2.0F
    /** 触摸是否可拖动开关 */
    var touchEnabled = true
    /** 循环模式下是否支持循环滚动，默认开启 */
    var isCyclical = true
        /**
         * It is assigned only from XML attribute index 4 in init, so it cannot change after
         * construction.
         */
        private set
    /** 页面切换回调 */
    var pageChangeCallback: TitlePageCallback? = null
    /** 指示器适配器 */
    private var indicatorAdapter: IndicatorAdapter? = null
    /** 当前轮播布局的页码数 */
    var itemCount = 0
    /** 轮播布局指示器模式 */
    private var indicatorMode = 1
    /** 是否循环滚动 */
    val isLooping = true
    /** 原始数据容器 */
    val pageList = mutableListOf<Any>()
    /** 轮播子布局容器 */
    private val childList = mutableListOf<Any>()
    // 添加子布局堆积数值判断
    var offscreenPageLimit = 2
    /** 页面点击回调 */
    var scrollCallback: TitleClickListener? = null
    /** banner被触摸就暂停 */
    var pauseOnTouch = true
    /** 自动轮播时间间隔 */
    var autoScrollInterval = 5000L
        /**
         * The autoTurnInterval property below writes through this private setter, so it is the
         * outside way to change the delay used when the task is reposted.
         */
        private set
    /** 指示器位置 */
    var selectedPosition = 0
        private set
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * This is the pixel distance a finger must move from the down point before
     * onInterceptTouchEvent decides the drag's direction.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Every repost in this class removes this single instance first, so this class never queues it
     * twice.
     */
    private val autoScrollTask = AutoScrollTask(2, this)
    var selectedDrawableId = R.drawable.black_content_circle
    var unselectedDrawableId = R.drawable.flexible_ring_button_bg
    private val noPosition = -1
    var started = true
    private var lastPosition = 0
    /** 数据源 */
    var dataSource: DataSource? = null
    /** 翻页方向：ViewPager2 的 ORIENTATION_HORIZONTAL 或 ORIENTATION_VERTICAL */
    var pagerOrientation = ViewPager2.ORIENTATION_HORIZONTAL
    /** 翻页动画时长（毫秒），非 0 时换用 LayoutManagerProxy */
    var scrollDuration = 0
    /** 是否自动轮播 */
    var autoTurn = false
    /** 轮播页面适配器 */
    var pagerAdapter: BannerAdapter? = null
    // The names the pager's setup code uses for the members above.
    var autoTurnInterval: Long get() = autoScrollInterval; set(value) { autoScrollInterval = value }
    var itemClickListener: TitleClickListener? get() = scrollCallback; set(value) { scrollCallback = value }
    var changedListener: TitlePageCallback? get() = pageChangeCallback; set(value) { pageChangeCallback = value }
    val models: MutableList<Any> get() = childList
    val isLoop: Boolean get() = isLooping
    val mViewPager2: ViewPager2 get() = viewPager
    val autoTurnTask: Runnable get() = autoScrollTask
    val indicatorLayout: LinearLayoutCompat get() = indicatorContainer
    val indicatorGravity: Int get() = indicatorMode
    /**
     * These indicator-named getters read the pager's own fields: size comes from pageSpacing,
     * selected scale from pageScale and margin from indicatorSpacing.
     */
    val indicatorSize: Int get() = pageSpacing
    val indicatorSelectedScale: Float get() = pageScale
    val indicatorMargin: Float get() = indicatorSpacing
    val indicatorSelectedRes: Int get() = selectedDrawableId
    val indicatorNormalRes: Int get() = unselectedDrawableId
    fun getRealPosition(position: Int) = toRealPosition(position)

    init {
        // Attributes are read by position in PagerStyleable.attrs, so each index below must match
        // that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, PagerStyleable.attrs)
        isCyclical = typedArray.getBoolean(4, true)
        pageMargin = typedArray.getDimension(
            0,
            0F
        )
        selectedDrawableId = typedArray.getResourceId(
            1,
            R.drawable.black_content_circle
        )
        unselectedDrawableId = typedArray.getResourceId(
            2,
            R.drawable.flexible_ring_button_bg
        )
        // Without the attribute, spacing defaults to a share of screen width using integer
        // division: a 1080 px wide screen gives 1080 / 80 = 13.
        pageSpacing = typedArray.getDimension(
            6,
            (context.resources.displayMetrics.widthPixels / 80).toFloat()
        ).toInt()
        indicatorSpacing = typedArray.getDimension(
            5,
            20F
        )
        pageScale = typedArray.getFloat(7, 2.0F)
        indicatorMode = typedArray.getInt(3, 1)
        typedArray.recycle()

        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below must come after it to fill the non-null view fields.
        LayoutInflater.from(context).inflate(R.layout.layout_pager_container, this)

        viewPager = findViewById(R.id.pager)
        indicatorContainer = findViewById(R.id.llNotice)
        rootLayout = findViewById(R.id.c_root)
    }
    /**
     * 通过position获取真实标记
     */
    fun toRealPosition(position: Int): Int {
        // An empty pager returns 0 here, which also avoids a mod by zero below.
        if (itemCount == 0) return itemCount
        if (!isLooping) return position
        // Positions are shifted back by two before wrapping, and Kotlin's mod keeps the result
        // non-negative: with itemCount 3, position 0 gives (-2).mod(3) = 1, position 2 gives 0 and
        // position 5 gives 0.
        return (position - 2).mod(itemCount)
    }

    /**
     * This runs before any child sees the event, so the pause on press applies even when the
     * ViewPager2 consumes the gesture; with touch disabled the task keeps running.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchEnabled && isLooping) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (pauseOnTouch) removeCallbacks(autoScrollTask)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> {
                    if (pauseOnTouch) {
                        // Removing before posting restarts the full interval from the moment of
                        // release instead of queuing a second run.
                        removeCallbacks(autoScrollTask)
                        if (isLooping) {
                            postDelayed(autoScrollTask, autoScrollInterval)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    fun get(): ViewPager2 = viewPager
    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val orientation = viewPager.orientation
        // 滑动方向与 ViewPager2 方向一致时禁止父布局拦截，否则交给父布局处理
        if (itemCount > 0 && touchEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.x
                    touchDownY = ev.y
                    // A press claims the gesture up front, so an outer scrolling parent cannot
                    // take it before the direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val xDiff = abs(ev.x - touchDownX)
                    val yDiff = abs(ev.y - touchDownY)
                    // Until the move passes touchSlop on either axis, the earlier request stays in
                    // force. For a horizontal pager with slop 8, dx 30 and dy 10 keep the parent
                    // out, while dx 5 and dy 20 let a vertical parent scroll.
                    if (xDiff > touchSlop || yDiff > touchSlop) {
                        val disallowIntercept = when {
                            orientation == ViewPager2.ORIENTATION_HORIZONTAL && xDiff > yDiff -> true
                            orientation == ViewPager2.ORIENTATION_VERTICAL && xDiff < yDiff -> true
                            else -> false
                        }
                        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        } else {
            // With no pages or touch disabled, the parent is always free to intercept.
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
    /**
     * Gaining focus restarts the countdown from a full interval and losing focus cancels the task,
     * but both happen only when pauseOnTouch is set.
     */
    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (pauseOnTouch) {
                removeCallbacks(autoScrollTask)
                if (isLooping) {
                    postDelayed(autoScrollTask, autoScrollInterval)
                }
            }
        } else {
            if (pauseOnTouch) removeCallbacks(autoScrollTask)
        }
    }
}
