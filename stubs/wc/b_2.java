// Stand-in for HashTagHelper (com.volokh.danylo.hashtaghelper), not served here: colours #tags and makes them clickable.
package wc;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.widget.HashtagHelper.OnHashtagClickListener;

public class b_2 {
    private final int color;
    public TextView b;
    public OnHashtagClickListener d;
    public final TextWatcher e = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            a(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public b_2(int color, OnHashtagClickListener listener) {
        this.color = color;
        this.d = listener;
    }

    // Colours every #tag of a spannable text, replacing the spans set by an earlier call.
    public void a(CharSequence text) {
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
            if (d != null) {
                d.onHashTagClicked(tag);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
            paint.setUnderlineText(false);
        }
    }
}
