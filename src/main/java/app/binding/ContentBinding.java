/*
 * Declares the abstract data-binding base for a content layout built on a ConstraintLayout. The
 * layout holds two guideline views, left and right linear layouts, a custom scroll view, a button
 * and two plain divider views. A subclass calls the protected constructor with the views it has
 * located, and callers read them from the public final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.story.view.content.ui.ContentScrollView;
import com.gartavio.womancalendar.story.view.content.ui.GuidelineWithState;

public abstract class ContentBinding extends ViewDataBinding {

    /**
     * Passes the first three arguments to ViewDataBinding and keeps every view reference
     * unchanged, without null checks. Because the fields are final, they cannot be repointed after
     * construction.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, ContentScrollView contentScrollView, GuidelineWithState startGuideline, GuidelineWithState endGuideline, View divider, ConstraintLayout rootLayout, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.contentScrollView = contentScrollView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.bottomDivider = bottomDivider;
    }

    public final MaterialButton button;

    public final LinearLayoutCompat leftLayout;

    public final LinearLayoutCompat rightLayout;

    public final ContentScrollView contentScrollView;

    public final GuidelineWithState startGuideline;

    public final GuidelineWithState endGuideline;

    public final View divider;

    public final ConstraintLayout rootLayout;

    public final View bottomDivider;

}
