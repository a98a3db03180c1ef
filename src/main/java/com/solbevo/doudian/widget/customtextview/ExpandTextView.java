/*
 * Folds long text to a fixed number of lines that end in a coloured "...展开" toggle, and expands it
 * on tap. setCloseText lays the text out by hand from mWidth minus padding: nextLineStart finds
 * each line break and fit finds how many characters fit a width. onClick switches to the full text
 * plus "收起", and goes back through setCloseText to fold again. setCloseText folds with whatever
 * width and line count are set at that moment.
 */
package com.solbevo.doudian.widget.customtextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开/收起的文字：超过 setMaxLines 行时折叠成 "…展开"，点击展开全文并显示 "收起"，再点收起。
 * 折叠按 initWidth 给的宽度（像素）排版，先调 initWidth、setMaxLines，再 setCloseText。
 */
public class ExpandTextView extends TextView implements View.OnClickListener {

    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";
    private static final int TOGGLE_COLOR = 0xFF4495F2;

    private int mWidth;
    private int mFoldLines;
    private CharSequence mText = "";
    private boolean mFoldable;
    private boolean mExpanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    /**
     * 折叠时显示的行数（不限制展开后的行数）
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Does not call super, so TextView's own line limit is never applied and the expanded text
        // shows in full.
        mFoldLines = maxLines;
    }

    /**
     * 设置文字并以折叠状态显示
     */
    public void setCloseText(CharSequence text) {
        mText = text;
        mExpanded = false;
        int width = mWidth - getPaddingLeft() - getPaddingRight();
        int start = 0;
        for (int line = 1; line < mFoldLines; line++) {
            start = nextLineStart(text, start, width);
        }
        // Folding needs a positive line count, a positive width and some text left after the last
        // allowed line; otherwise the text is shown whole.
        mFoldable = mFoldLines > 0 && width > 0 && nextLineStart(text, start, width) < text.length();
        if (mFoldable) {
            int lineEnd = TextUtils.indexOf(text, '\n', start);
            // The last line is cut to the width left after reserving room for "...展开", and it
            // stops at that line's newline if there is one.
            int end = fit(text, start, lineEnd < 0 ? text.length() : lineEnd, width - getPaint().measureText("..." + EXPAND));
            while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            setText(withToggle(text.subSequence(0, end) + "...", EXPAND));
        } else {
            setText(text);
        }
    }

    /**
     * 从 start 起排一行（宽 width，遇换行符换行），返回下一行开头
     */
    private int nextLineStart(CharSequence text, int start, int width) {
        int newline = TextUtils.indexOf(text, '\n', start);
        int end = newline < 0 ? text.length() : newline;
        int next = fit(text, start, end, width);
        // If the segment fits up to its newline, the next line starts after that newline. For
        // example, "ab\ncd" with room for both gives 3, not 2.
        return next == end && newline >= 0 ? end + 1 : next;
    }

    /**
     * text 从 start 起（不超过 end）放得进 width 的最后位置
     */
    private int fit(CharSequence text, int start, int end, float width) {
        int i = start;
        // Returns start when not even one character fits.
        while (i < end && getPaint().measureText(text, start, i + 1) <= width) {
            i++;
        }
        return i;
    }

    @Override
    public void onClick(View v) {
        if (!mFoldable) {
            return;
        }
        if (mExpanded) {
            setCloseText(mText);
        } else {
            mExpanded = true;
            setText(withToggle(mText, CLOSE));
        }
    }

    private CharSequence withToggle(CharSequence text, String toggle) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(toggle);
        builder.setSpan(new ForegroundColorSpan(TOGGLE_COLOR), builder.length() - toggle.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
