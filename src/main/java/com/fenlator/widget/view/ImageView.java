/*
 * Displays one bitmap clipped to rounded corners. The bitmap can come from a Drawable, a drawable
 * resource, an InputStream or an http(s) URL fetched with a shared OkHttp client. Whenever
 * sourceType is SRC_NET, onDraw ignores the bitmap and paints one of five placeholder styles,
 * animated by a repeating ValueAnimator that writes progress. setDataSource(Drawable),
 * setDataStream and setDataSource(String) cancel the in-flight call and increment requestId before
 * switching source, and each remote result is posted to the UI thread with the id captured when
 * its request began. Attaching restarts a dropped load and the animator, and detaching cancels
 * both.
 */
package com.fenlator.widget.view;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import support.ImageUpdateRunnable;

import com.fenlator.StyleableAttrs;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageView extends View {

    /**
     * One client serves every instance; the static block below configures it once when the class
     * loads.
     */
    public static final OkHttpClient client;

    // 两项超时均为 15 秒，仅使用 HTTP/1.1
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // With retries off, a failed connection goes straight to onFailure instead of being
        // retried silently by OkHttp.
        builder.retryOnConnectionFailure(false);
        client = builder.build();
    }

    /**
     * Only SRC_NET changes drawing and loading; any other value makes onDraw paint the bitmap.
     * SRC_DEFAULT marks the placeholder image and SRC_LOCAL a caller-supplied image.
     */
    private static final int SRC_NONE = 0;
    private static final int SRC_NET = 1;
    private static final int SRC_LOCAL = 2;
    private static final int SRC_DEFAULT = 3;

    /**
     * animDuration is one loop of the loading animation in milliseconds, clamped to at least 300.
     * defaultStyle is the style used when shape is outside 1..5.
     */
    public final long animDuration;
    public final boolean animateEnabled;
    public final int defaultStyle;

    @NonNull
    public final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    @NonNull
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @NonNull
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int bgColor,accentColor,lineColor;
    @NonNull
    public final Path clipPath = new Path();
    @NonNull
    public final Path iconPath = new Path();
    @NonNull
    public final RectF bounds = new RectF();

    /**
     * Painted by onDraw for non-network sources and used by onMeasure for MM_BY_WIDTH. When null,
     * only the default View drawing happens.
     */
    @Nullable
    public Bitmap bitmap;

    @Nullable
    public String url;
    /**
     * The in-flight request, kept so that setters and onDetachedFromWindow can cancel it.
     * onAttachedToWindow reloads only while this is null.
     */
    @Nullable
    public Call call;

    /**
     * Drawable resource shown by showPlaceholder; attribute index 1 overrides it.
     */
    public int placeholderRes = 2131755154;
    public int sourceType = SRC_NONE;
    /**
     * Incremented on every URL, drawable or stream change and on each reload after attach;
     * loadRemote captures the current value for its callbacks.
     */
    public long requestId = 0L;
    /**
     * Eight values, an x/y radius pair for each of the four corners, in the form Path.addRoundRect
     * expects; all eight are always equal here.
     */
    public float[] cornerRadii = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    public ValueAnimator animator;
    /**
     * Loop position in 0..1 set by the animator, reset to 0 whenever animation stops.
     */
    public float progress;

    //属性
    public int shape = 0;
    /**
     * Selects the animation: 2 turns it off, 1 forces it on, and any other value follows
     * animateEnabled.
     */
    public int animMode = 0;
    public int measureMode = MM_FIXED;
    public int scaleMode = SM_NONE;

    /**
     * Reads the theme resources first, then the styled attributes. cornerRadii is set before the
     * initial image so that the first draw already clips.
     */
    public ImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        imagePaint.setColor(Color.WHITE);
        imagePaint.setFilterBitmap(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(SizeUtils.dp2px(1f));
        Resources res = context.getResources();
        defaultStyle = res.getInteger(2131427341);
        animateEnabled = res.getBoolean(2131034122);
        animDuration = Math.max(300,res.getInteger(2131427340));
        bgColor = ContextCompat.getColor(context,2131100075);
        accentColor = ContextCompat.getColor(context,2131100074);
        lineColor = ContextCompat.getColor(context,2131100076);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.imageView, 0, 0);
        // Attribute 4 is a radius in dp converted to pixels, e.g. 8 becomes dp2px(8) on every
        // corner.
        float radius = SizeUtils.dp2px(a.getFloat(4, 0f));
        shape = a.getInt(3, 0);
        animMode = a.getInt(2, 0);
        placeholderRes = a.getResourceId(1, 2131755154);
        Drawable tempSrc = a.getDrawable(0);
        a.recycle();

        cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // An XML source is shown as SRC_LOCAL; without one the placeholder is shown.
        if(tempSrc == null) {
            showPlaceholder();
        } else {
            setDrawableImage(tempSrc,SRC_LOCAL);
        }
    }

    /** 将 Drawable 转为位图并显示。 */
    public final void setDrawableImage(@NonNull Drawable drawable, int type) {
        Bitmap result;
        if (drawable instanceof BitmapDrawable bd && bd.getBitmap() != null) {
            result = bd.getBitmap();
        } else {
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        bitmap = result;
        sourceType = type;
        // A local or default image ends any loading animation.
        stopAnimation();
        refreshView();
    }

    /** 绘制透明度递减的圆环动画。 */
    public final void drawRipple(@NonNull Canvas canvas, float centerX, float centerY, float side, float cycle) {
        strokePaint.setColor(accentColor);
        strokePaint.setStrokeWidth(Math.max(2f, side * 0.025f));
        strokePaint.setAlpha((int) ((1f - cycle) * 120f));
        canvas.drawCircle(centerX, centerY, side * (0.10f + cycle * 0.32f), strokePaint);
        strokePaint.setStrokeWidth(SizeUtils.dp2px(1f));
    }

    /** 绘制图片占位图标。 */
    public final void drawIcon(@NonNull Canvas canvas,int width,int height, float alpha) {
        float side = Math.min(width, height);
        float centerX = width / 2f;
        float centerY = height / 2f;
        fillPaint.setColor(accentColor);
        fillPaint.setAlpha((int) (255 * alpha)); 
        canvas.drawCircle(centerX - side * 0.13f, centerY - side * 0.10f, Math.max(2f, side * 0.075f), fillPaint);
        iconPath.reset();
        iconPath.moveTo(centerX - side * 0.28f, centerY + side * 0.19f);
        iconPath.lineTo(centerX - side * 0.05f, centerY - side * 0.04f);
        iconPath.lineTo(centerX + side * 0.08f, centerY + side * 0.08f);
        iconPath.lineTo(centerX + side * 0.19f, centerY - side * 0.04f);
        iconPath.lineTo(centerX + side * 0.30f, centerY + side * 0.19f);
        iconPath.close();
        canvas.drawPath(iconPath, fillPaint);
    }

    /**
     * Does nothing unless a URL is set and the source is SRC_NET. OkHttp runs the callbacks on a
     * background thread, so each result is posted to the view's thread together with
     * currentRequestId and the call.
     */
    public final void loadRemote(final long currentRequestId) {
        if (url == null || sourceType != SRC_NET) return;
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        final Request request = builder.build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Cancellation by a setter or by detach posts nothing.
                if (call.isCanceled()) {
                    return;
                }
                ImageView.this.post(new ImageUpdateRunnable(ImageView.this,currentRequestId, call, null));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Bitmap result = null;
                // try-with-resources closes the response on every path. A failed status or an
                // empty body leaves result null, and that null is still posted.
                try (Response res = response) {
                    if (res.isSuccessful()) {
                        ResponseBody body = res.body();
                        if (body != null) {
                            InputStream stream = body.byteStream();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            // A sample size of 2 halves each dimension, so a 1000x800 image
                            // decodes to 500x400 in 16-bit RGB_565.
                            options.inSampleSize = 2;
                            result = BitmapFactory.decodeStream(stream, null, options);
                        }
                    }
                }catch(RuntimeException decodeError) {
                    Log.w("BrandImageView", "Image response decode failed: " + decodeError.getClass().getSimpleName());
                }
                ImageView.this.post(new ImageUpdateRunnable(ImageView.this,currentRequestId, call, result));
            }
        });
    }

    /**
     * While detached, the layout and redraw are deferred through post rather than dropped.
     */
    public final void refreshView() {
        if (isAttachedToWindow()) {
            requestLayout();
            invalidate();
        }else{
            post(() -> { requestLayout(); invalidate(); });
        }
    }

    /**
     * radius is in dp and is applied to all four corners.
     */
    public final void setCornerRadius(float radius) {
        float dp = SizeUtils.dp2px(radius);
        cornerRadii = new float[]{dp, dp, dp, dp, dp, dp, dp, dp};
        refreshView();
    }

    /**
     * Expects SM_NONE or SM_AUTO; onDraw only tests for SM_AUTO.
     */
    public void setShowMode(int mode) {
        scaleMode = mode;
        refreshView();
    }

    /**
     * 设置本地资源 Drawable
     */
    public void setDataSource(@NonNull Drawable drawable) {
        // Cancelling first lets the old call's onFailure return quietly, and the increment leaves
        // any earlier captured id different from the current one.
        if (call != null) { call.cancel();call = null; }
        requestId++;
        url = null;
        setDrawableImage(drawable, SRC_LOCAL);
    }

    /**
     * 设置本地资源图片
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setDataSource(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(),resId);
        if(drawable == null) { showPlaceholder();return;}
        setDataSource(drawable);
    }

    /**
     * 设置流来源
     */
    public void setDataStream(@Nullable InputStream stream) {
        if (call != null) { call.cancel();call = null; }
        requestId++;
        url = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 2;
        Bitmap result = BitmapFactory.decodeStream(stream, null, options);
        if (result == null) { showPlaceholder(); return; }
        bitmap = result;
        sourceType = SRC_LOCAL;
        stopAnimation();
        refreshView();
    }


    /**
     * 设置网络来源
     */
    public void setDataSource(@Nullable String value) {
        if (call != null) { call.cancel();call = null; }
        requestId++;
        String cleanUrl = value != null ? value.trim() : null;
        if (cleanUrl != null && (cleanUrl.startsWith("https://") || cleanUrl.startsWith("http://"))) {
            url = cleanUrl;
        } else {
            url = null;
        }

        if (url == null) { showPlaceholder(); return; }

        // sourceType must be SRC_NET before startAnimation, which returns early for any other
        // type, and before loadRemote, which checks it too.
        bitmap = null;
        sourceType = SRC_NET;
        startAnimation();
        refreshView();
        loadRemote(requestId);
    }


    /** 显示占位图。 */
    public final void showPlaceholder() {
        Drawable drawable = ContextCompat.getDrawable(getContext(),placeholderRes);
        // Even without a drawable the view is marked SRC_DEFAULT with no bitmap, so nothing is
        // drawn beyond the background.
        if(drawable == null) { bitmap = null;sourceType = SRC_DEFAULT ;stopAnimation(); refreshView();return;}
        setDrawableImage(drawable, SRC_DEFAULT);
    }

    public final void startAnimation() {
        // Animates only a network load in a view that is attached and shown.
        if (sourceType != SRC_NET || !isAttachedToWindow() || !isShown())
            return;

        // Before API 26 areAnimatorsEnabled is unavailable, so animators count as enabled. For
        // example, animMode 0 with animateEnabled false gives a still frame at progress 0.
        boolean animate = (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled())
                && animMode != 2 && (animMode == 1 || animateEnabled);
        // In this case progress is zeroed and any animator already running is left alone.
        if (!animate || animator != null) { progress = 0f; return;}
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // Each frame stores progress and invalidates, which drives the loading drawing in onDraw.
        animator.addUpdateListener(a -> { progress = (Float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    public final void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Listeners are removed so that a cancelled animator can no longer write progress or
            // invalidate.
            animator.removeAllUpdateListeners();
            animator = null;
        }
        progress = 0f;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow nulls call, so a network load dropped on detach restarts here with
        // a fresh id.
        if (sourceType == SRC_NET && call == null && url != null) {
            requestId++;
            loadRemote(requestId);
        }
        startAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        stopAnimation();
        if (call != null) { call.cancel();call = null; }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width <= 0 || height <= 0) return;

        // For SRC_NET the loading state is drawn inside the rounded clip: background fill, style
        // animation, then the border.
        int currentType = sourceType;
        if(currentType == SRC_NET) {
            int left = 0, top = 0, right = width, bottom = height;
            bounds.set(left, top, right, bottom);
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(clipPath);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(bgColor);
            fillPaint.setAlpha(255);
            canvas.drawRect(bounds, fillPaint);

            // A shape within 1..5 wins; otherwise defaultStyle if within 1..5; otherwise 1. For
            // example, shape 0 with defaultStyle 7 gives style 1, the static icon.
            int style = shape < 1 || shape > 5 ? (defaultStyle < 1 || defaultStyle > 5 ? 1 : defaultStyle) : shape;
            float t = progress <= 0f ? 0f : Math.min(progress, 1f);
            switch (style) {
                case 2 -> {
                    drawIcon(canvas, width, height, 0.34f);
                    float bandWidth = Math.max(SizeUtils.dp2px(28f), width * 0.24f);
                    // As t goes from 0 to 1, the band's left edge moves from -height-bandWidth to
                    // width+bandWidth, so the band fully enters and leaves the rotated view.
                    float offset = (width + height + bandWidth * 2f) * t + (-height - bandWidth);
                    fillPaint.setColor(accentColor);
                    fillPaint.setAlpha(105);
                    int rotateSave = canvas.save();
                    canvas.rotate(-18f, width / 2f, height / 2f);
                    canvas.drawRect(offset, -height, offset + bandWidth, height * 2f, fillPaint);
                    canvas.restoreToCount(rotateSave);
                }
                case 3 -> {
                    // A triangle wave: t 0 gives 0, t 0.25 gives 0.5, t 0.5 gives 1, then it falls
                    // back to 0. This yields a pulse with alpha 45..115 and radius 0.18..0.30 of
                    // the shorter side.
                    float wave = 1f - Math.abs(t * 2f - 1f);
                    float site = Math.min(width, height);
                    fillPaint.setColor(accentColor);
                    fillPaint.setAlpha((int) (45 + 70 * wave));
                    canvas.drawCircle(width / 2f, height / 2f, site * (0.18f + 0.12f * wave), fillPaint);
                    drawIcon(canvas, width, height, 0.36f + 0.24f * wave);
                }
                case 4 -> {
                    drawIcon(canvas, width, height, 0.38f);
                    float bandHeight = Math.max(SizeUtils.dp2px(12f), height * 0.15f);
                    // At t 0 the band sits just above the top edge; at t 1 it starts at the bottom
                    // edge.
                    float offset = -bandHeight + (height + bandHeight) * t;
                    fillPaint.setColor(accentColor);
                    fillPaint.setAlpha(105);
                    canvas.drawRect(0f, offset, width, offset + bandHeight, fillPaint);
                }
                case 5 -> {
                    float side = Math.min(width, height);
                    float centerX = width / 2f;
                    float centerY = height / 2f;
                    drawRipple(canvas, centerX, centerY, side,t);
                    // The second ring runs half a cycle ahead; for example, t 0.7 gives a second
                    // cycle of 0.2.
                    drawRipple(canvas, centerX, centerY, side,(t+0.5f)%1f);
                    drawIcon(canvas, width, height, 0.42f);
                }
                default -> drawIcon(canvas, width, height, 0.52f);
            }

            strokePaint.setColor(lineColor);
            strokePaint.setAlpha(150);
            // drawRoundRect takes one x and one y radius, so the largest entry of cornerRadii is
            // used for both.
            float sideRadius = 0f;
            for(float radius : cornerRadii)  sideRadius = Math.max(sideRadius,radius);
            float topRadius = 0f;
            for(float radius : cornerRadii)  topRadius = Math.max(topRadius,radius);
            canvas.drawRoundRect(bounds, sideRadius, topRadius, strokePaint);
            canvas.restoreToCount(save);
            // A network source never paints the bitmap, even when one is set.
            return;
        }

        if(bitmap == null) {
            super.onDraw(canvas);
            return;
        }

        int offsetTop = 0;
        // SM_AUTO fits the bitmap to the full width and centres it vertically. A 400x400 view with
        // a 200x100 bitmap gives newH 200, offsetTop 100 and bounds (0,100,400,300). A taller
        // image gets a negative offset, so the overflow spreads evenly above and below.
        if(scaleMode == SM_AUTO) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int newH = w <= 0 ? 0 : (int) (width / (float) w * h);
            offsetTop = (height - newH) / 2;
            height = offsetTop + newH;
        }

        bounds.set(0, offsetTop, width, height);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // A null source rectangle stretches the whole bitmap into bounds.
        canvas.drawBitmap(bitmap, null, bounds, imagePaint);
        canvas.restoreToCount(save);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (bitmap == null || measureMode != MM_BY_WIDTH || bitmap.getWidth() <= 0) {
            setMeasuredDimension(size, height);
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newH = w <= 0 ? 0 : (int) (size / (float) w * h);
        setMeasuredDimension(size, newH);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) startAnimation(); else stopAnimation();
    }

    // 测量模式：原图 / 按宽适配
    public static final int MM_FIXED = 10000;
    /**
     * Compared only by equality against measureMode.
     */
    public static final int MM_BY_WIDTH = 10001;

    // 内容模式
    // 不处理
    public static final int SM_NONE = 0x4e21;
    // 适应
    public static final int SM_AUTO = 0x4e22;


}
