/*
 * Exposes the views of a calendar screen as final fields: a CalendarView with a today button, a
 * header layout, a scroll view, a spacer and three text lines. A subclass resolves the views and
 * passes them to the protected constructor, and the references never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CalendarBinding2 extends ViewDataBinding {
    public final MaterialButton todayButton;
    public final CalendarView calendarView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerLayout;
    public final ScrollView scrollView;
    public final Space spacer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView footerText;

    /**
     * The first three arguments are forwarded unchanged to ViewDataBinding, and the nine views are
     * then stored one to one in parameter order. A subclass must pass them in exactly this
     * sequence, because two of the text views share a type.
     */
    protected CalendarBinding2(Object localFieldCount, View obj, int i, MaterialButton todayButton, CalendarView calendarView, ConstraintLayout rootLayout, LinearLayout headerLayout, ScrollView scrollView, Space spacer, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView footerText) {
        super(localFieldCount, obj, i);
        this.todayButton = todayButton;
        this.calendarView = calendarView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
