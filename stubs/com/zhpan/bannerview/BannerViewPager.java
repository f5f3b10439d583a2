// Stand-in for zhpan BannerViewPager (not served by Maven Central): a ViewPager2 carousel of pages built by
// a BaseBannerAdapter, with endless paging, auto play, an indicator and page clicks.
// Members keep the one-letter names the callers use: fields i = page adapter, j = page-change callback
// (gets real positions), d = indicator view, b = that indicator sits outside the banner, n = lifecycle,
// g = settings (g.a(): d = indicator gravity, 0 centre; f/g = normal/checked mark width; k = page margin;
// l.c = indicator style); methods c(list) = create the pages, g(normal, checked) = indicator colours,
// h(px) = corner radius, i(visibility) = indicator visibility, j() = endless paging, k(listener) = page
// clicks, l(px) = how much of the neighbour pages shows, m(style) = page style (kept), n() = auto play,
// o() = start playing, p() = stop; the static a(banner) turns to the next page and posts the next turn.
// The library's own setter names (setAdapter, setIndicatorVisibility, setOnPageClickListener, setLifecycleRegistry) do the same.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    /** Told which page (real position) was tapped. */
    public interface b_2 {
        void d(int position, View view);
    }

    /** Told which page (real position) was tapped, under the library's own name. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public static class IndicatorOptions {
        public int c;
    }

    public static class Options {
        public int d;
        public int f;
        public int g;
        public int k;
        public final IndicatorOptions l = new IndicatorOptions();
    }

    public static class Settings {
        private final Options options = new Options();

        public Options a() {
            return options;
        }
    }

    private static final int INTERVAL = 3000;
    private static final int LOOP_PAGES = 1000;

    public final Settings g = new Settings();
    public BaseBannerAdapter<T> i;
    public ViewPager2.OnPageChangeCallback j;
    public IndicatorView d;
    public boolean b;
    public Lifecycle n;

    private final ViewPager2 pager;
    private final List<T> data = new ArrayList<>();
    private IndicatorView ownIndicator;
    private b_2 clickListener;
    private boolean loop;
    private boolean autoPlay;
    private boolean playing;
    private int indicatorVisibility = VISIBLE;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int revealWidth;
    private int pageStyle;
    private final Runnable turn = () -> a(this);

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (data.isEmpty()) {
                    return;
                }
                int real = position % data.size();
                IndicatorView indicator = indicator();
                if (indicator != null) {
                    indicator.setSelected(real);
                }
                if (j != null) {
                    j.onPageSelected(real);
                }
            }
        });
    }

    public static void a(BannerViewPager<?> banner) {
        if (!banner.playing || banner.data.size() < 2) {
            return;
        }
        int next = banner.pager.getCurrentItem() + 1;
        banner.pager.setCurrentItem(next < banner.pageCount() ? next : 0, next < banner.pageCount());
        banner.postDelayed(banner.turn, INTERVAL);
    }

    /** The index of the page shown (with loop on, it runs past the list size). */
    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void c(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        Options options = g.a();
        if (options.k > 0) {
            pager.setPageTransformer(new MarginPageTransformer(options.k));
        }
        View inner = pager.getChildAt(0);
        if (inner instanceof RecyclerView) {
            int padding = revealWidth + options.k;
            inner.setPadding(padding, 0, padding, 0);
            ((RecyclerView) inner).setClipToPadding(false);
        }
        pager.setAdapter(new PageAdapter());
        if (pageCount() > data.size()) {
            int middle = pageCount() / 2;
            pager.setCurrentItem(middle - middle % data.size(), false);
        }
        setUpIndicator();
        if (autoPlay) {
            o();
        }
    }

    public void g(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
        IndicatorView indicator = indicator();
        if (indicator != null) {
            indicator.setColors(normal, checked);
        }
    }

    public BannerViewPager<T> h(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> i(int visibility) {
        indicatorVisibility = visibility;
        IndicatorView indicator = indicator();
        if (indicator != null) {
            indicator.setVisibility(visibility);
        }
        return this;
    }

    public BannerViewPager<T> j() {
        loop = true;
        return this;
    }

    public BannerViewPager<T> k(b_2 listener) {
        clickListener = listener;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return i(visibility);
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        return k((position, view) -> listener.onPageClick(view, position));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        i = adapter;
        return this;
    }

    /** Plays and pauses with this lifecycle. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        n = lifecycle;
        return this;
    }

    public BannerViewPager<T> l(int width) {
        revealWidth = width;
        return this;
    }

    /**
     * The style is only stored: the library's setPageStyle scales or overlaps the neighbour pages
     * as they move, while this stub always shows plain pages.
     */
    public BannerViewPager<T> m(int style) {
        pageStyle = style;
        return this;
    }

    public BannerViewPager<T> n() {
        autoPlay = true;
        return this;
    }

    /**
     * The library's banner stops turning while a finger is down and starts again on release; this
     * stub has no touch handling, so the timer keeps turning pages during a drag.
     */
    public void o() {
        removeCallbacks(turn);
        playing = true;
        postDelayed(turn, INTERVAL);
    }

    public void p() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (autoPlay) {
            o();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        p();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        p();
    }

    /**
     * The library's banner starts playing again when it is reattached; this stub has no
     * onAttachedToWindow, so after detaching it plays again only on onResume, o() or c(list).
     */
    @Override
    protected void onDetachedFromWindow() {
        p();
        super.onDetachedFromWindow();
    }

    private int pageCount() {
        return loop && data.size() > 1 ? data.size() * LOOP_PAGES : data.size();
    }

    private IndicatorView indicator() {
        return d != null ? d : ownIndicator;
    }

    private void setUpIndicator() {
        Options options = g.a();
        if (d == null && ownIndicator == null) {
            ownIndicator = new IndicatorView(getContext());
        }
        IndicatorView indicator = indicator();
        if (!b && indicator.getParent() == null) {
            int gravity = Gravity.BOTTOM | (options.d == 0 ? Gravity.CENTER_HORIZONTAL : options.d);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            params.bottomMargin = indicator.getResources().getDisplayMetrics().densityDpi / 16;
            addView(indicator, params);
        }
        indicator.setColors(normalColor, checkedColor);
        indicator.setWidths(options.f, options.g);
        indicator.setStyle(options.l.c);
        indicator.setPageCount(data.size());
        indicator.setSelected(data.isEmpty() ? 0 : pager.getCurrentItem() % data.size());
        indicator.setVisibility(indicatorVisibility);
    }

    private class PageAdapter extends RecyclerView.Adapter<BaseViewHolder<T>> {
        @Override
        public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(i.b(), parent, false);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            BaseViewHolder<T> holder = new BaseViewHolder<>(page);
            page.setOnClickListener(view -> {
                int position = holder.getBindingAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    clickListener.d(position % data.size(), view);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
            i.a(holder, data.get(position % data.size()));
        }

        @Override
        public int getItemCount() {
            return pageCount();
        }
    }
}
