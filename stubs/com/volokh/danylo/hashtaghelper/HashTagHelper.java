// Stand-in for HashTagHelper (com.volokh.danylo.hashtaghelper), not served here: colours #tags and makes them clickable.
package com.volokh.danylo.hashtaghelper;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class HashTagHelper {
    private final int color;
    public TextView mTextView;
    public OnHashTagClickListener mOnHashTagClickListener;
    public final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setColorsToAllHashTags(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Public here; in the library the constructor is private, helpers come from
     * HashTagHelper.Creator.create, and handle(TextView) attaches them, which this stub lacks.
     */
    public HashTagHelper(int color, OnHashTagClickListener listener) {
        this.color = color;
        this.mOnHashTagClickListener = listener;
    }

    // Colours every #tag of a spannable text, replacing the spans set by an earlier call.
    public void setColorsToAllHashTags(CharSequence text) {
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        for (TagSpan old : spannable.getSpans(0, spannable.length(), TagSpan.class)) {
            spannable.removeSpan(old);
        }
        int i = 0;
        while (i < spannable.length()) {
            if (spannable.charAt(i) != '#') {
                i++;
                continue;
            }
            int end = i + 1;
            while (end < spannable.length() && isTagChar(spannable.charAt(end))) {
                end++;
            }
            if (end > i + 1) {
                String tag = spannable.subSequence(i + 1, end).toString();
                spannable.setSpan(new TagSpan(tag), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
    }

    private static boolean isTagChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    private class TagSpan extends ClickableSpan {
        private final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            if (mOnHashTagClickListener != null) {
                mOnHashTagClickListener.onHashTagClicked(tag);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
            paint.setUnderlineText(false);
        }
    }

    /**
     * The method has an empty default body here, so implementors may skip it; in the library it is
     * abstract.
     */
    public interface OnHashTagClickListener {
        // The tag is given without its leading '#'.
        default void onHashTagClicked(String hashTag) {
        }
    }
}
