/*
 * Holds typed references to the views of a cycle-day screen: app bar and toolbar, buttons, a
 * cycle-day view, two side panels, a scroll container, two Compose hosts, a story list, a
 * predictions view and a pager. Nothing here reads or writes view content. A concrete subclass
 * locates the seventeen views and passes them to the protected constructor. That constructor
 * forwards the binding component, root and observable-field count to ViewDataBinding and then
 * stores each reference in its final field, fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.torroNix.day.CycleDayView;
import com.gartavio.womancalendar.prediction.center.UpdatingPredictionsCenterView;
import com.gartavio.womancalendar.story.list.ui.StoryListView;

public abstract class CycleDayScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CycleDayView cycleDayView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ComposeView is a classic View that hosts Jetpack Compose content; it stays empty until content
   * is set on it from outside this class.
   */
  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final StoryListView storyList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final UpdatingPredictionsCenterView predictionsView;

  /**
   * ViewPager2 displays no pages until an adapter is set on it; this binding only holds the
   * reference and sets none.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameter order must match the order a subclass uses when casting its mapped views. Swapping
   * two arguments of the same type, such as the two ComposeView or the two LinearLayout
   * parameters, compiles without error but binds each field to the wrong view.
   */
  protected CycleDayScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton actionButton,
      ConstraintLayout rootLayout, CycleDayView cycleDayView, FloatingActionButton addFab,
      ImageButton backButton, LinearLayout leftPanel, LinearLayout rightPanel,
      NestedScrollView scrollView, ComposeView composeTop, ComposeView composeBottom,
      StoryListView storyList, MaterialToolbar toolbar, MaterialTextView titleText,
      MaterialTextView subtitleText, UpdatingPredictionsCenterView predictionsView,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.cycleDayView = cycleDayView;
    this.addFab = addFab;
    this.backButton = backButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.scrollView = scrollView;
    this.composeTop = composeTop;
    this.composeBottom = composeBottom;
    this.storyList = storyList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.predictionsView = predictionsView;
    this.pager = pager;
  }
}
