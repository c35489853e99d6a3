package com.gartavio.womancalendar.onboarding.step.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import moxy.MvpDelegate;
import moxy.MvpView;
import onboardingstep.OnBoardingStepModel;

/**
 * Base of the view-based onboarding steps. The activity hands each step its own MVP delegate as
 * parent; the step's presenters live in the child delegate the subclass builds under it, which is
 * created once and attached while the view is in a window. A step that is done calls
 * completeStep, which runs the callback the activity set.
 */
public abstract class OnBoardingStepView extends FrameLayout {

    @Nullable
    private MvpDelegate<?> parentDelegate;
    @Nullable
    private MvpDelegate<? extends MvpView> mvpDelegate;
    @Nullable
    private Function0<Unit> completeStepCallback;

    public OnBoardingStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new delegate for this step, keyed under getParentDelegate().
     */
    @NonNull
    public abstract MvpDelegate<? extends MvpView> getChildDelegate();

    @NonNull
    public abstract View getContentView();

    @Nullable
    public abstract OnBoardingAnimatedImageView getOnBoardingAnimatedImageView();

    @Nullable
    public MvpDelegate<?> getParentDelegate() {
        return parentDelegate;
    }

    /**
     * Must be set before the view is attached, as the child delegate is keyed under it.
     */
    public void setParentDelegate(@NonNull MvpDelegate<?> parentDelegate) {
        this.parentDelegate = parentDelegate;
    }

    @NonNull
    public MvpDelegate<? extends MvpView> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = getChildDelegate();
        }
        return mvpDelegate;
    }

    public void setCompleteStepCalllback(@Nullable Function0<Unit> completeStepCallback) {
        this.completeStepCallback = completeStepCallback;
    }

    protected void completeStep() {
        if (completeStepCallback != null) {
            completeStepCallback.invoke();
        }
    }

    /**
     * Shows the step: with animate the illustration slides in (from the left when reverse, i.e.
     * when going back) and the content fades in; without it both are shown at once.
     */
    public void showStep(@NonNull OnBoardingStepModel step, boolean animate, boolean reverse) {
        final OnBoardingAnimatedImageView imageView = getOnBoardingAnimatedImageView();
        final View contentView = getContentView();
        if (animate) {
            if (imageView != null) {
                imageView.animateSlide(!reverse);
            }
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).withEndAction(this::onStepShown).start();
        } else {
            if (imageView != null) {
                imageView.showEndFrame();
            }
            contentView.setAlpha(1f);
            onStepShown();
        }
    }

    /**
     * Called once the step is fully shown.
     */
    public void onStepShown() {
    }

    /**
     * The user left the step backwards: its presenters are dropped, so coming back starts it anew.
     */
    public void cancelStep() {
        destroyMvpDelegates();
        onViewReset();
    }

    public void destroyMvpDelegates() {
        getMvpDelegate().onDestroyView();
        getMvpDelegate().onDestroy();
    }

    public void onViewReset() {
    }

    public void onAttachedView() {
    }

    public void onDetach() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
        onAttachedView();
    }

    @Override
    protected void onDetachedFromWindow() {
        onDetach();
        getMvpDelegate().onDetach();
        super.onDetachedFromWindow();
    }
}
