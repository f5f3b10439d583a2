/*
 * Draws a slide-puzzle check: an image with a darkened slot, a copy of that slot's image that
 * moves with a thumb on the track below, and a status line. setImageUrl stores the image list and
 * calls reset, which picks a random slot and starts ImageLoadTask; onPostExecute scales the image
 * to the view and cuts the piece at the slot. Dragging moves sliderOffset, used by onDraw for
 * thumb and piece alike; a release shows the verifying text and posts an ActionRunnable 500 ms
 * later.
 */
package com.fenlator.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.dispatch.ActionRunnable;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 滑动验证码视图
 * 提供滑动拼图验证功能
 */
public class SlideCaptchaView extends View {
    // 主要尺寸
    public final int width;           // 验证区域宽度
    public final int height;          // 验证区域高度
    public final int pieceSize;       // 拼图块大小
    public final int pieceHeight;     // 滑块高度
    public final int cornerRadius;    // 圆角半径
    public final int tolerance;       // how far the slider may stop from targetX and still pass

    // 背景和拼图
    public Bitmap background;         // 背景图片
    public Bitmap puzzlePiece;        // 拼图块
    /**
     * Set by reset in view pixels; the same corner is the crop origin for the piece and the
     * position of the slot drawn in onDraw.
     */
    public float targetX;             // 拼图目标X位置
    public float targetY;             // 拼图目标Y位置

    // 滑动状态
    public boolean dragging = false;  // 是否正在拖动
    public boolean verified = false;  // 是否已验证
    public boolean failed = false;    // 是否验证失败
    /**
     * True from a release until reset clears it; releases in between are ignored, so only one
     * check is posted per attempt.
     */
    public boolean resetting = false; // 是否正在重置
    /**
     * Left edge in pixels of both the thumb and the moving piece; AnimationUpdater type 0 also
     * writes it to shake the slider.
     */
    public float sliderOffset;        // 滑块偏移量
    public float downX;               // 触摸按下时的X坐标

    // 画笔
    public final Paint borderPaint;   // 边框画笔
    public final Paint trackPaint;    // 轨道画笔
    public final Paint thumbPaint;    // 滑块画笔
    public final Paint textPaint;     // 文本画笔
    public final Paint bitmapPaint;   // 位图画笔

    // 颜色配置 - 使用项目主色调
    public int primaryColor = Color.parseColor("#52CCBA"); // 默认备用颜色
    public int successColor = Color.parseColor("#52CCBA"); // 成功颜色默认与主色相同
    public int successTextColor = Color.parseColor("#52C41A"); // 成功文本
    public int defaultTextColor = Color.parseColor("#999999"); // 默认文本
    public int arrowColor = Color.parseColor("#999999");      // 箭头颜色
    public final String dragHint = "拖动滑块完成拼图";

    // 文本
    public String currentText;        // 当前显示文本
    public final String verifyingText = "验证中...";
    public final String successText = "验证通过";
    public final String failText = "验证失败";

    // 回调
    public CaptchaListener captchaListener;

    // 图片URL列表
    public List<String> imageUrls;

    // 主线程Handler，用于在主线程更新UI
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 动画
    public ValueAnimator animator;

    // 随机数生成器
    public final SecureRandom random = new SecureRandom();

    /**
     * 验证码监听器接口
     */
    public interface CaptchaListener {
        void onSuccess();
        void onFailure();
    }

    /**
     * 异步加载图片的任务
     */
    @SuppressLint("StaticFieldLeak")
    public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        public final AssetManager assets;

        public ImageLoadTask(AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            // Chooses by imageUrls.size() but reads the passed array; reset passes that list as an
            // array, so the sizes match. An empty list makes nextInt throw.
            String url = urls[new Random().nextInt(imageUrls.size())];

            if (!url.contains("http") && !url.contains("https")) {
                try (InputStream open = assets.open(url)) {
                    return BitmapFactory.decodeStream(open);
                } catch (IOException ignored) {
                    return null;
                }
            }

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
            OkHttpClient client = new OkHttpClient(clientBuilder);

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();

            // Only a 200 response is decoded; other codes, I/O errors and timeouts (5 s each for
            // connect and read) return null.
            try (Response response = client.newCall(request).execute()) {
                if (response.code() == 200)
                    return BitmapFactory.decodeStream(response.body().byteStream());
            } catch (IOException ignored) {
                return null;
            }
            return null;
        }

        /**
         * Runs on the main thread; a null bitmap leaves the old background and piece in place
         * without a redraw.
         */
        @Override
        public void onPostExecute(Bitmap bg) {
            if (bg != null) {
                // 调整背景以适应视图
                background = Bitmap.createScaledBitmap(bg, width, height, true);

                // 从背景中剪切拼图块
                if (background != null) {
                    // Stays inside the image because it was just scaled to width × height and
                    // reset keeps targetX + pieceSize at most width - 20dp - 1, and likewise for
                    // y.
                    Bitmap tmpPiece = Bitmap.createBitmap(
                            background,
                            (int) targetX,
                            (int) targetY,
                            pieceSize,
                            pieceSize
                    );

                    // 创建一个透明背景的拼图块
                    puzzlePiece = Bitmap.createBitmap(pieceSize, pieceSize, Bitmap.Config.ARGB_8888);

                    // 使用完整设置创建画布进行拼图块裁剪
                    Canvas canvas = new Canvas(puzzlePiece);

                    // The 5dp corners match the slot outline in onDraw; both temporaries are
                    // recycled after being copied into puzzlePiece.
                    Bitmap round = roundBitmap(tmpPiece, dpToPx(5));
                    canvas.drawBitmap(round, 0, 0, null);
                    tmpPiece.recycle();
                    round.recycle();

                }

                invalidate();
            }
        }
    }

    public void setImageUrl(String url) {
        setImageUrl(new LinkedList<String>(){{
            add(url);
        }});
    }

    public void setOnCaptchaListener(CaptchaListener listener) {
        this.captchaListener = listener;
    }

    /**
     * The list is kept by reference and reread on every reset, which needs it set and non-empty.
     */
    public void setImageUrl(List<String> urls) {
        // 保存URL列表，供重置时使用
        this.imageUrls = urls;

        // 重置验证码
        reset();
    }

    /**
     * Sizes are fixed here from density and truncated by the cast: at 2.625, 300dp is 787.5,
     * giving 787. trackPaint takes the theme color because applyThemeColors runs first. No image
     * loads until setImageUrl.
     */
    public SlideCaptchaView(Context context) {
        super(context, null, 0);

        // 从主题中获取颜色
        applyThemeColors(context);
        // 使用更简单的固定尺寸
        float density = context.getResources().getDisplayMetrics().density;

        // 使用明确的尺寸定义
        width = (int)(300 * density);  // 300dp
        height = (int)(200 * density); // 200dp
        pieceSize = (int)(50 * density); // 50dp
        pieceHeight = pieceSize; // 使拼图块和滑块高度相同
        cornerRadius = (int)(5 * density); // 5dp
        tolerance = (int)(3 * density); // 3dp

        // 默认文本设置
        currentText = dragHint;

        // 初始化画笔
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(0xfff0f0f0);

        // 为验证码容器准备的画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(0xfff7f9fa);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(dpToPx(1));

        // 滑动条轨道画笔
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(primaryColor);
        trackPaint.setStyle(Paint.Style.FILL);

        // 滑块画笔
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setShadowLayer(dpToPx(2), 0, dpToPx(4), 0x1A000000);

        // 文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xff999999); // #999999
        textPaint.setTextSize(dpToPx(14));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 位图画笔
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Draws an anti-aliased rounded rectangle as a mask, then draws the input with SRC_IN, so only
     * pixels inside the mask remain. The result is a new ARGB_4444 bitmap of the input's size.
     */
    public static Bitmap roundBitmap(Bitmap input, float roundPx) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, input.getWidth(), input.getHeight());
        canvas.drawRoundRect(rect, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, 0, 0, paint);

        return output;
    }

    /**
     * 从主题中应用颜色
     */
    public void applyThemeColors(Context context) {
        // 默认使用项目主色调
        int color = ContextCompat.getColor(context, 2131100881);

        // 尝试从主题中获取颜色
        TypedValue typedValue = new TypedValue();
        // References are followed (third argument true); when the result has no resourceId, data
        // already holds the color value itself.
        if (context.getTheme().resolveAttribute(2130968937, typedValue, true)) {
            // 有资源ID时按资源解析，否则直接使用颜色值
            color = typedValue.resourceId != 0 ?
                    ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
        }
        // One theme color drives primary, success, success text and arrow; defaultTextColor comes
        // from its own resource.
        primaryColor = color;
        successColor = color;
        successTextColor = color;

        // 使用项目中定义的颜色
        defaultTextColor = ContextCompat.getColor(context, 2131100998);
        arrowColor = color;
    }

    /**
     * 将dp转换为像素
     */
    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to nearest: 5dp at density 2.625 is 13.125, giving
        // 13.
        float density = getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    /**
     * 重置验证码状态
     */
    public void reset() {
        // Clears every drag and result flag, including resetting, so a new attempt can start.
        // Nothing is invalidated here; the redraw comes when the new image arrives.
        dragging = false;
        verified = false;
        failed = false;
        resetting = false;
        sliderOffset = 0;

        // 设置文本为"拖动滑块完成拼图"
        currentText = dragHint;

        // Keeps a 20dp margin at the right and bottom. At density 1 (300 × 200, piece 50), tempX
        // is 230 and tempY is 130.
        int tempX = width - pieceSize - dpToPx(20);
        int tempY = height - pieceSize - dpToPx(20);

        // 随机生成拼图目标位置，确保不与边界重叠
        targetX = random.nextInt(tempX - dpToPx(10)) + dpToPx(10);
        // Each coordinate is 10dp plus nextInt(temp - 10dp), so targetX lies in 10..229 and
        // targetY in 10..129; temp must exceed 10dp or nextInt throws.
        targetY = random.nextInt(tempY - dpToPx(10)) + dpToPx(10);

        // 异步加载背景图片
        new ImageLoadTask(getContext().getAssets()).execute(imageUrls.toArray(new String[0]));
    }

    /**
     * Formats the JSON by hand: sliderOffset 123.7 and targetX 120 give position 123 and target
     * 120. The token is the time in milliseconds, a dash and a random 0..999.
     */
    @SuppressLint("DefaultLocale")
    public String getValidateData() {
        // 返回JSON格式的验证数据
        return String.format(
                "{\"success\":%s,\"position\":%d,\"target\":%d,\"token\":\"%s\"}",
                verified, (int)sliderOffset, (int) targetX, System.currentTimeMillis() + "-" + random.nextInt(1000)
        );
    }

    /**
     * Theme colors are reread on attach, and trackPaint is set to the new primaryColor.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新应用主题颜色以确保与当前主题匹配
        applyThemeColors(getContext());
        if (trackPaint != null) trackPaint.setColor(primaryColor);

        invalidate();
    }

    /**
     * Paints in a fixed order, each layer over the last: image, slot, piece, track, progress,
     * thumb, icon, text.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        Paint roundPaint = new Paint();
        roundPaint.setAntiAlias(true);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, roundPaint);
        roundPaint.setXfermode(null);

        if (background != null) {
            canvas.drawBitmap(roundBitmap(background, dpToPx(10)), 0, 0, roundPaint);
        }

        // 绘制拼图轮廓
        Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        piecePaint.setColor(Color.parseColor("#7F000000"));

        // 创建圆角矩形替代拼图轮廓
        RectF pieceRect = new RectF(targetX, targetY, targetX + pieceSize, targetY + pieceSize);
        canvas.drawRoundRect(pieceRect, dpToPx(5), dpToPx(5), piecePaint);

        Paint pieceStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pieceStrokePaint.setColor(Color.WHITE);
        pieceStrokePaint.setStyle(Paint.Style.STROKE);
        pieceStrokePaint.setStrokeWidth(dpToPx(0.5f));
        canvas.drawRoundRect(pieceRect, dpToPx(5), dpToPx(5), pieceStrokePaint);

        // 绘制拼图块
        if (puzzlePiece != null)
        {
            // The piece keeps y at targetY and moves in x with sliderOffset, so it covers the slot
            // exactly when sliderOffset equals targetX.
            canvas.drawBitmap(puzzlePiece, sliderOffset, targetY, bitmapPaint);
            Paint boundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boundPaint.setColor(Color.WHITE);
            boundPaint.setStyle(Paint.Style.STROKE);
            boundPaint.setStrokeWidth(dpToPx(0.5f));

            Canvas roundCanvas = new Canvas(puzzlePiece);
            roundCanvas.drawRoundRect(new RectF(roundCanvas.getClipBounds()), dpToPx(5), dpToPx(5), boundPaint);
        }
        // 绘制滑块容器背景
        float containerTop = height + dpToPx(6); // 图片与滑块之间6dp间距
        // The track starts 6dp below the image, spans the full width and is pieceHeight tall; a
        // radius of pieceHeight / 2 makes its ends semicircles.
        RectF containerRect = new RectF(0, containerTop, width + 0, containerTop + pieceHeight);
        canvas.drawRoundRect(containerRect, pieceHeight / 2f, pieceHeight / 2f, borderPaint);
        borderPaint.setColor(0xffe4e7eb);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(1));
        canvas.drawRoundRect(containerRect, pieceHeight / 2f, pieceHeight / 2f, borderPaint);

        // borderPaint serves both the fill and the outline, so it is put back to the fill setup
        // for the next frame's first draw.
        borderPaint.setColor(0xfff7f9fa);
        borderPaint.setStyle(Paint.Style.FILL);

        // 绘制滑动轨道进度条
        if (sliderOffset > 0) {
            // Fill color follows state: success when verified, a fixed red when failed, otherwise
            // primary. It runs from 0 to sliderOffset + pieceHeight, reaching the thumb's right
            // edge.
            trackPaint.setColor(verified ? successColor : (failed ? 0xFFFF4D4F : primaryColor));
            RectF progressRect = new RectF(0,
                    containerTop,
                    0 + sliderOffset + pieceHeight,
                    containerTop + pieceHeight);
            canvas.drawRoundRect(progressRect, pieceHeight / 2f, pieceHeight / 2f, trackPaint);
        }

        // 绘制滑块
        float centerX = sliderOffset + pieceHeight / 2f;
        float centerY = containerTop + pieceHeight / 2f;

        // 滑块背景
        RectF thumbRect = new RectF(sliderOffset, containerTop, sliderOffset + pieceHeight, containerTop + pieceHeight);

        // 根据状态设置滑块颜色
        if (verified) {
            thumbPaint.setColor(successColor);
        } else if (failed) {
            thumbPaint.setColor(0xFFFF4D4F);
        } else {
            thumbPaint.setColor(Color.WHITE);
        }
        canvas.drawRoundRect(thumbRect, pieceHeight / 2f, pieceHeight / 2f, thumbPaint);

        // 绘制图标
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (verified) {
            // 勾号图标
            iconPaint.setColor(Color.WHITE);
            Path checkPath = new Path();
            float size = dpToPx(5);

            checkPath.moveTo(centerX - size, centerY);
            checkPath.lineTo(centerX - dpToPx(1.5f), centerY + dpToPx(3.5f));
            checkPath.lineTo(centerX + size, centerY - dpToPx(3));
            checkPath.close();

            canvas.drawPath(checkPath, iconPaint);
        } else if (failed) {
            iconPaint.setColor(Color.WHITE);
            // X形图标
            float size = dpToPx(4);
            canvas.drawLine(centerX - size, centerY - size, centerX + size, centerY + size, iconPaint);
            canvas.drawLine(centerX + size, centerY - size, centerX - size, centerY + size, iconPaint);
        }
        else {
            iconPaint.setColor(arrowColor);
            // 右箭头
            Path arrowPath = new Path();
            arrowPath.moveTo(centerX - dpToPx(3), centerY - dpToPx(4));
            arrowPath.lineTo(centerX + dpToPx(2), centerY);
            arrowPath.lineTo(centerX - dpToPx(3), centerY + dpToPx(4));
            arrowPath.close();

            canvas.drawPath(arrowPath, iconPaint);
        }

        int textColor = verified ? successTextColor : (failed ? 0xFFFF4D4F : defaultTextColor);
        textPaint.setColor(textColor);
        // Centers the text vertically on centerY: ascent is negative, so subtracting half of
        // descent + ascent lowers the baseline.
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;

        canvas.drawText(currentText, width / 2f, textY, textPaint);
    }

    /**
     * Measure specs are ignored: the size is always width by height + pieceHeight + 12dp, leaving
     * 6dp on each side of the track. At density 2 that is 600 by 524.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = width;
        // 验证容器 + 间距 + 滑块容器
        int measuredHeight = height + pieceHeight + dpToPx(12);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (verified) return true;

        float x = event.getX();
        float y = event.getY();
        float containerTop = height + dpToPx(6); // 图片与滑块之间6dp间距

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查是否点击了滑块
                if (x >= sliderOffset && x <= sliderOffset + pieceHeight &&
                        y >= containerTop && y <= containerTop + pieceHeight) {

                    // Only a down inside the thumb square starts a drag; it clears a failure and
                    // snaps the offset back to 0, with travel measured from this down.
                    dragging = true;
                    failed = false;
                    downX = x;
                    sliderOffset = 0;

                    // 更新状态显示为"拖动滑块完成拼图"
                    currentText = dragHint;

                    // 立即更新UI
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Offset is finger travel since the down, clamped to 0..width - pieceHeight: at
                // density 1 that is 0..250, so 300px of travel gives 250.
                if (dragging) {
                    // 强制更新滑块位置
                    sliderOffset = Math.max(0, Math.min(x - downX, width - pieceHeight));

                    // 强制立即重绘
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are handled alike; a drag started while a check is pending ends
                // here without posting another.
                if (dragging) {
                    // 只设置dragging标志为false
                    dragging = false;

                    // 如果已经重置或正在重置，不再处理
                    if (resetting) return true;

                    // 标记正在处理验证
                    resetting = true;

                    // 设置文本为"验证中..."
                    currentText = verifyingText;

                    invalidate();

                    // The check runs on the main looper 500 ms later, while the verifying text is
                    // shown.
                    mainHandler.postDelayed(new ActionRunnable(13, this), 500);
                }
                return true;
        }
        return true;
    }
}
