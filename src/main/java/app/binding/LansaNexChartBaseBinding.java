/*
 * Gives callers fixed references to a LansaNexChartView and the views around it: an icon, a legend
 * container, and title and subtitle texts inside a root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.cycle.history.ui.adapter.holder.LansaNexChartView;

public abstract class LansaNexChartBaseBinding extends ViewDataBinding {
  public final LansaNexChartView lansaNexChart;

  public final ImageView ivIcon;

  public final LinearLayout llLegend;

  public final ConstraintLayout rootLayout;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  /**
   * tvTitle precedes tvSubtitle and both are MaterialTextView, so swapping the two arguments still
   * compiles but puts each text in the other's view.
   */
  protected LansaNexChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LansaNexChartView lansaNexChart, ImageView ivIcon,
      LinearLayout llLegend, MaterialTextView tvTitle, MaterialTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lansaNexChart = lansaNexChart;
    this.ivIcon = ivIcon;
    this.llLegend = llLegend;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
