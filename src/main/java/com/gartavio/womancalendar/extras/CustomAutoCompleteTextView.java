/*
 * Autocomplete text view that delivers its click listener on touch release instead of through the
 * normal click handling.
 */
package com.gartavio.womancalendar.extras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override @SuppressLint("ClickableViewAccessibility")
    public void setOnClickListener(final OnClickListener listener) {
        // Replaces any earlier touch listener; returning false lets the view's own touch handling
        // run as well.
        setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onClick(view);
            }
            return false;
        });
    }

}
