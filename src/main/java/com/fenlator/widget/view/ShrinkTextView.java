/*
 * A block of text with a toggle label that switches between a short and a long maximum line count.
 * setShrinkText stores the long count, trims trailing line breaks, hides the toggle and registers
 * a ShrinkLayoutListener with the count. onClick flips expanded and swaps maxLines and the label
 * text, and it takes effect once onFirstLayout has attached it to the toggle.
 */
package com.fenlator.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.BaseBindingLayout;

import support.ShrinkLayoutListener;

import com.fenlator.databinding.ViewShrinkTextBinding;

public class ShrinkTextView extends BaseBindingLayout<ViewShrinkTextBinding, Object> implements View.OnClickListener {

    public static final int initialValue = 0;

    public int collapsedLines = 0;
    public int expandedLines = 2;
    public boolean expanded = false;

    public ShrinkTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFirstLayout() {
        // Clicks are wired here rather than in the constructor, so the toggle responds only after
        // the first layout callback.
        binding.shrinkClick.setOnClickListener(this);
    }


    public final void setShrinkText(int count,String text) {
        expandedLines = count;
        if(text == null) text = "";
        // Only a trailing run of CR/LF is removed: "a\nb\r\n\n" becomes "a\nb", and inner newlines
        // are kept.
        text = text.replaceAll("[\\r\\n]+$", "");
        binding.shrinkText.setText(text);
        binding.shrinkClick.setVisibility(GONE);
        // Every call adds another listener to the text view's tree observer.
        binding.shrinkText.getViewTreeObserver().addOnGlobalLayoutListener(new ShrinkLayoutListener(this,count));
    }

    public final void setTextColorAll(Integer color) {
        binding.shrinkText.setTextColor(color);
        binding.chrinkTitle.setTextColor(color);
        binding.shrinkClick.setTextColor(color);
    }

    @Override
    public final void onClick(View v) {
        if (expanded) {
            expanded = false;
            // With the default collapsedLines of 0, the collapsed text shows one line.
            binding.shrinkText.setMaxLines(1 + collapsedLines);
            binding.shrinkClick.setText("展开");
        } else {
            expanded = true;
            binding.shrinkText.setMaxLines(expandedLines);
            binding.shrinkClick.setText("收起");
        }
    }
}
