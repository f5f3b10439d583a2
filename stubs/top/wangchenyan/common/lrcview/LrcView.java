// Stand-in for android-common's LrcView (top.wangchenyan.common.lrcview): loads LRC lyrics, highlights the current line and scrolls to it; dragging picks a time to play from.
package top.wangchenyan.common.lrcview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {
    /** One lyric line: its start time in ms and its text. */
    public static class Entry implements Comparable<Entry> {
        public final long a;
        public final String b;

        public Entry(long time, String text) {
            a = time;
            b = text;
        }

        @Override
        public int compareTo(Entry other) {
            return Long.compare(a, other.a);
        }
    }

    /** Told the time of the line the user dragged to when the play button is tapped; true if it seeked. */
    public interface c_2 {
        boolean d(long time);
    }

    /** Told of a tap on the lyrics. */
    public interface d_2 {
        default void onTap(LrcView view, float x, float y) {}
    }

    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    /** The lines, sorted by time. */
    public final List<Entry> a = new ArrayList<>();
    /** The play-from-here listener. */
    public c_2 s;
    public d_2 tapListener;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";
    private int currentLine;
    private float offset;
    private boolean dragging;
    private float lastY;
    private float downY;
    private ValueAnimator animator;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes, colours, the label and the 300 ms scroll are fixed here, and attrs is only
        // passed on; the library's LrcView reads them from its lrc XML attributes.
        float density = getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(15 * density);
        normalPaint.setColor(0x99FFFFFF);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(16 * density);
        currentPaint.setColor(0xFFFFFFFF);
        currentPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float lineHeight() {
        return normalPaint.getTextSize() * 2.2f;
    }

    /** Loads lyrics from LRC text; an empty text clears them. */
    public void loadLrc(String lrcText) {
        k(() -> {
            reset();
            a.addAll(parse(lrcText));
            invalidate();
        });
    }

    public void loadLrc(File file) {
        // The file is read and parsed on the UI thread here, while the library's LrcView reads it
        // on a background thread before it shows the lines.
        k(() -> a(this, file));
    }

    /** Loads the lyrics in [file] on the UI thread. */
    public static void a(LrcView view, File file) {
        String text = "";
        try {
            if (file != null && file.exists()) text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            text = "";
        }
        view.reset();
        view.a.addAll(parse(text));
        view.invalidate();
    }

    /** Clears the lyrics. */
    public static void b(LrcView view) {
        view.reset();
        view.invalidate();
    }

    private void reset() {
        if (animator != null) animator.cancel();
        a.clear();
        currentLine = 0;
        offset = 0;
    }

    static List<Entry> parse(String text) {
        List<Entry> entries = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return entries;
        for (String line : text.split("\\r?\\n")) {
            Matcher m = TIME.matcher(line);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                long ms = Long.parseLong(m.group(1)) * 60_000 + Long.parseLong(m.group(2)) * 1000;
                String fraction = m.group(3);
                if (fraction != null) ms += Long.parseLong((fraction + "00").substring(0, 3));
                times.add(ms);
                end = m.end();
            }
            String content = line.substring(end).trim();
            if (times.isEmpty() || content.isEmpty()) continue;
            for (long time : times) entries.add(new Entry(time, content));
        }
        Collections.sort(entries);
        return entries;
    }

    public boolean hasLrc() {
        return !a.isEmpty();
    }

    public boolean h() {
        return hasLrc();
    }

    /** Text shown when there are no lyrics. */
    public void setLabel(String text) {
        k(() -> {
            label = text == null ? "" : text;
            invalidate();
        });
    }

    /** Runs [task] on the UI thread, at once when already there. */
    public void k(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else post(task);
    }

    /** Index of the line shown at [time], 0 before the first. */
    public int f(long time) {
        int index = 0;
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).a <= time) index = i;
            else break;
        }
        return index;
    }

    /** Moves the highlight to the line at [time] and scrolls to it. */
    public void updateTime(long time) {
        k(() -> {
            if (!hasLrc()) return;
            int line = f(time);
            if (line == currentLine) return;
            currentLine = line;
            if (!dragging) scrollTo(line);
            invalidate();
        });
    }

    private void scrollTo(int line) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, line * lineHeight());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (!hasLrc()) {
            canvas.drawText(label, centerX, centerY, currentPaint);
            return;
        }
        float lineHeight = lineHeight();
        int shown = dragging ? Math.round(offset / lineHeight) : currentLine;
        for (int i = 0; i < a.size(); i++) {
            float y = centerY + i * lineHeight - offset;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            Paint paint = i == shown ? currentPaint : normalPaint;
            // Each lyric line is cut to one row with an ellipsis, while the library's LrcView
            // wraps long lines over several rows.
            String text = TextUtils.ellipsize(a.get(i).b, new android.text.TextPaint(paint), getWidth(), TextUtils.TruncateAt.END).toString();
            canvas.drawText(text, centerX, y, paint);
        }
        if (dragging) canvas.drawLine(0, centerY + 4, getWidth(), centerY + 4, normalPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasLrc()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > lineHeight() / 4) dragging = true;
                if (dragging) {
                    float max = (a.size() - 1) * lineHeight();
                    offset = Math.max(0, Math.min(max, offset + lastY - event.getY()));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int line = Math.round(offset / lineHeight());
                    // Here any drag seeks when the finger is lifted; the library's LrcView draws a
                    // timeline with a play button while dragging and calls the listener only when
                    // that button is tapped.
                    boolean seeked = s != null && s.d(a.get(line).a);
                    if (seeked) currentLine = line;
                    scrollTo(currentLine);
                } else if (tapListener != null) {
                    tapListener.onTap(this, event.getX(), event.getY());
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
