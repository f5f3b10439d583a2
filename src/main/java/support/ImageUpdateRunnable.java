package support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;

import com.fenlator.widget.view.ImageView;

import okhttp3.Call;

/**
 * Hands an ImageView's network load result to the view on the UI thread. A result whose request id
 * is no longer the view's current one is dropped; no bitmap shows the placeholder.
 */
public final class ImageUpdateRunnable implements Runnable {

    private final ImageView view;
    private final long requestId;
    private final Call call;
    @Nullable
    private final Bitmap result;

    public ImageUpdateRunnable(ImageView view, long requestId, Call call, @Nullable Bitmap result) {
        this.view = view;
        this.requestId = requestId;
        this.call = call;
        this.result = result;
    }

    @Override
    public void run() {
        if (view.requestId != requestId) return;
        if (view.call == call) view.call = null;
        if (result == null) {
            view.showPlaceholder();
            return;
        }
        view.stopAnimation();
        // 2 is the view's local source type: the bitmap is drawn instead of the loading animation.
        view.setDrawableImage(new BitmapDrawable(view.getResources(), result), 2);
    }
}
