// Stand-in for Android-Image-Cropper (not served by Maven Central): shows an image fitted into the view with
// a crop window over it (square when the aspect ratio is fixed) that the user drags; getCroppedImage()
// cuts that window out of the image at its full resolution. Auto zoom is kept as a setting only.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {
    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private boolean autoZoomEnabled = true;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The flag is only stored: Android-Image-Cropper zooms into the image when the crop window
     * gets small, but this stub never zooms, whatever is set here.
     */
    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        placeCropWindow();
    }

    /** Decodes the image off the main thread and shows it when ready. */
    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            // The whole image is decoded at full size as stored, with no EXIF rotation;
            // Android-Image-Cropper samples the image down to the view and turns it by its EXIF
            // orientation.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // An unreadable image leaves the view empty.
            }
            Bitmap result = decoded;
            post(() -> {
                bitmap = result;
                placeCropWindow();
            });
        }).start();
    }

    /** The part of the image under the crop window, or null while no image is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp((cropRect.left - imageRect.left) * scale, bitmap.getWidth() - 1);
        int top = clamp((cropRect.top - imageRect.top) * scale, bitmap.getHeight() - 1);
        int width = Math.max(1, Math.min(Math.round(cropRect.width() * scale), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(cropRect.height() * scale), bitmap.getHeight() - top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private static int clamp(float value, int max) {
        return Math.max(0, Math.min(Math.round(value), max));
    }

    private void placeCropWindow() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        cropRect.set(imageRect);
        if (fixedAspectRatio) {
            float side = Math.min(width, height);
            cropRect.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
                    imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
        }
        cropRect.inset(cropRect.width() * 0.05f, cropRect.height() * 0.05f);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeCropWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(cropRect, frame);
    }

    /** Dragging moves the crop window, kept inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag only moves the window; Android-Image-Cropper also resizes it when an edge or
        // corner is dragged, which this stub cannot do, so the window keeps the size
        // placeCropWindow gave it.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.max(imageRect.left - cropRect.left, Math.min(event.getX() - lastX, imageRect.right - cropRect.right));
            float dy = Math.max(imageRect.top - cropRect.top, Math.min(event.getY() - lastY, imageRect.bottom - cropRect.bottom));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
