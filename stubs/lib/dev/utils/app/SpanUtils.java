// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.SpanUtils: builds styled text piece by piece
// (each style call applies to the text last appended) and sets it on the TextView given to with().
package dev.utils.app;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public final class SpanUtils {

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private CharSequence mText;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private boolean mIsUnderline;
    private boolean mIsBold;
    private ClickableSpan mClickSpan;

    private SpanUtils(final TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(final TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(final CharSequence text) {
        applyLast();
        mText = text;
        return this;
    }

    public SpanUtils setForegroundColor(final int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    public SpanUtils setUnderline() {
        mIsUnderline = true;
        return this;
    }

    public SpanUtils setBold() {
        mIsBold = true;
        return this;
    }

    public SpanUtils setClickSpan(final ClickableSpan clickSpan) {
        if (mTextView != null && mTextView.getMovementMethod() == null) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder get() {
        return mBuilder;
    }

    /** Applies the last piece and sets the whole text on the TextView. */
    public SpannableStringBuilder create() {
        applyLast();
        if (mTextView != null) mTextView.setText(mBuilder);
        return mBuilder;
    }

    private void applyLast() {
        if (mText != null) {
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (mHasForegroundColor) mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, flag);
            if (mIsUnderline) mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
            if (mIsBold) mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            if (mClickSpan != null) mBuilder.setSpan(mClickSpan, start, end, flag);
        }
        mText = null;
        mHasForegroundColor = false;
        mIsUnderline = false;
        mIsBold = false;
        mClickSpan = null;
    }
}
