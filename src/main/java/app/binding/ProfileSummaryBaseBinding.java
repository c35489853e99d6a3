package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views for the profile summary as public final fields, set once by the constructor.
 */
public abstract class ProfileSummaryBaseBinding extends ViewDataBinding {
  public final ConstraintLayout clBody;

  public final ConstraintLayout clFooter;

  public final ConstraintLayout clHeader;

  public final ConstraintLayout clStats;

  public final ImageView ivAvatar;

  public final AppCompatTextView tvAge;

  public final AppCompatTextView tvCycleLength;

  public final AppCompatTextView tvLastPeriod;

  public final MaterialTextView tvNote;

  public final AppCompatTextView tvNextPeriod;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPeriodLength;

  /**
   * The order is the contract for subclasses. clStats follows ivAvatar rather than the other three
   * ConstraintLayouts, and six AppCompatTextViews run in a row from tvName to tvNextPeriod. A
   * misplaced argument of the same type compiles but binds the wrong view.
   */
  protected ProfileSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clBody, ConstraintLayout clFooter,
      ImageView ivAvatar, ConstraintLayout clStats, AppCompatTextView tvName,
      AppCompatTextView tvAge, AppCompatTextView tvCycleLength, AppCompatTextView tvPeriodLength,
      AppCompatTextView tvLastPeriod, AppCompatTextView tvNextPeriod, MaterialTextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clBody = clBody;
    this.clFooter = clFooter;
    this.ivAvatar = ivAvatar;
    this.clStats = clStats;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvCycleLength = tvCycleLength;
    this.tvPeriodLength = tvPeriodLength;
    this.tvLastPeriod = tvLastPeriod;
    this.tvNextPeriod = tvNextPeriod;
    this.tvNote = tvNote;
  }
}
