/*
 * Gives typed, final access to the views of a calendar screen: one button, a CalendarView, a
 * constraint layout, a linear layout, a scroll view, a spacer and four text views. A subclass
 * resolves the views and passes them to the protected constructor. That constructor hands the
 * binding component, root and local field count to ViewDataBinding before storing each view.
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

public abstract class CalendarScreenBinding2 extends ViewDataBinding {
  public final MaterialButton button;
  public final CalendarView calendarView;
  public final ConstraintLayout constraintLayout;
  public final LinearLayout linearLayout;
  public final ScrollView scrollView;
  public final Space space;
  public final MaterialTextView textView1;
  public final MaterialTextView textView2;
  public final MaterialTextView textView3;
  public final MaterialTextView textView4;

  /**
   * The four MaterialTextView parameters share a type, so passing them in the wrong order still
   * compiles and only shows up at run time as text in the wrong view.
   */
  protected CalendarScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, CalendarView calendarView, ConstraintLayout constraintLayout,
      LinearLayout linearLayout, ScrollView scrollView, Space space, MaterialTextView textView1,
      MaterialTextView textView2, MaterialTextView textView3, MaterialTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.calendarView = calendarView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.space = space;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
