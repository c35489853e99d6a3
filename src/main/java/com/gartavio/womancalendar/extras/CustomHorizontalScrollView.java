/*
 * Horizontal scroll view that passes each scroll change to one optional listener. When the
 * reverse_layout boolean resource is true, it also scrolls fully right 450 ms after attaching to a
 * window.
 */
package com.gartavio.womancalendar.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.gartavio.womancalendar.R;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged2(int l, int t, int oldL, int oldT);
    }

    public OnScrollChangedListener listener;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void scrollToReversedEdge() {
        if (getResources().getBoolean(R.bool.reverse_layout))
            postDelayed(() -> fullScroll(FOCUS_RIGHT), 450L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollToReversedEdge();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        // The listener runs after the base handling and gets the same new and old offsets; a null
        // listener is skipped.
        super.onScrollChanged(l, t, oldL, oldT);
        if (listener != null)
            listener.onScrollChanged2(l, t, oldL, oldT);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }
}
