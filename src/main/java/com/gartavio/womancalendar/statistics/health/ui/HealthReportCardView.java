/*
 * Card view that lets the user generate a health report and shows progress while it runs. On
 * creation it injects its dependencies, including ReportGeneratePresenter, and inflates its
 * layout; on window attach and detach it drives a Moxy delegate linked to a parent delegate the
 * host supplies. Locked, the button runs a host unlock listener; unlocked, it asks the presenter
 * to generate the report, and the presenter answers through the ReportView methods, which animate
 * the progress bar and pass the report link to the host's ReportListener.
 */
package com.gartavio.womancalendar.statistics.health.ui;

import databinding.ViewHealthReportCardBinding;

import animation.ViewAnimations;

import app.report.model.ReportView;

import app.di2.Injector;

import component.DaggerHealthReportCardComponent;

import health.HealthReportCardModule;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter;

import javax.inject.Inject;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public final class HealthReportCardView extends FrameLayout implements ReportView {

    /**
     * Fade time in milliseconds for the progress bar, both in and out.
     */
    private static final long DEFAULT_FADE_DURATION = 300L;

    private final ViewHealthReportCardBinding binding;

    /**
     * Must be set through setMvpDelegate before the first attach, because getMvpDelegate reads it
     * only when it first creates the delegate.
     */
    @Nullable
    private MvpDelegate<?> parentDelegate;
    private MvpDelegate<HealthReportCardView> mvpDelegate;

    @Inject
    @InjectPresenter
    public ReportGeneratePresenter reportPresenter;

    @Nullable
    private ReportListener reportListener;

    public HealthReportCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Injection runs first so reportPresenter is already set when Moxy later asks
        // createReportPresenter for it.
        initDependencies();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true inflates the layout directly as children of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_health_report_card, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach creates then attaches the delegate; each detach saves state before
        // detaching.
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getMvpDelegate().onSaveInstanceState();
        getMvpDelegate().onDetach();
    }

    private void initDependencies() {
        DaggerHealthReportCardComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .healthReportCardModule(new HealthReportCardModule())
                .build()
                .inject(this);
    }

    private MvpDelegate<HealthReportCardView> getMvpDelegate() {
        // Created once, on first use; later changes to parentDelegate do not reach an existing
        // delegate.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
            mvpDelegate.setParentDelegate(parentDelegate, MvpDelegate.class.getClass().getSimpleName());
        }
        return mvpDelegate;
    }

    @ProvidePresenter
    public ReportGeneratePresenter createReportPresenter() {
        // Hands Moxy the injected instance.
        return getReportPresenter();
    }

    @Override
    public void openReportLink(@NonNull Uri reportLink) {
        if (reportListener != null) {
            reportListener.onReportLinkReady(reportLink);
        }
    }

    // ReportGeneratePresenter calls hideLoading when the report starts and showLoading when it ends.
    @Override
    public void hideLoading() {
        binding.btnGenerateReport.setText(null);
        // The button is cleared and disabled at once, while the progress bar fades in.
        binding.btnGenerateReport.setEnabled(false);

        // default duration
        ViewAnimations.INSTANCE.fadeIn(binding.progressBar, DEFAULT_FADE_DURATION);
    }

    @Override
    public void showLoading() {
        // default duration and delay
        ViewAnimations.INSTANCE.animateOut(binding.progressBar, 0f, 0L, DEFAULT_FADE_DURATION, () -> {
            // The button is re-enabled and its label restored only after the fade-out finishes.
            binding.btnGenerateReport.setEnabled(true);
            binding.btnGenerateReport.setText(R.string.health_report_generate);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showReport() {
        if (reportListener != null) {
            reportListener.onGenerateReportClicked();
        }
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(getContext(), R.string.health_report_generate_failed, Toast.LENGTH_SHORT).show();
    }

    public void setLocked(@NonNull View.OnClickListener unlockListener) {
        // Clicks now go to the unlock listener rather than report generation; any earlier
        // reportListener is kept.
        binding.btnGenerateReport.setIconResource(R.drawable.ic_lock);
        binding.btnGenerateReport.setOnClickListener(unlockListener);
    }

    public void setUnlocked(@NonNull ReportListener reportListener) {
        this.reportListener = reportListener;

        binding.btnGenerateReport.setText(R.string.health_report_generate);
        binding.btnGenerateReport.setIcon(null);
        // Each click starts generation with the source tag "Analytics"; progress and results come
        // back through hideLoading, showReport, openReportLink or showErrorMessage.
        binding.btnGenerateReport.setOnClickListener(v -> getReportPresenter().generateReport("Analytics"));
    }

    public void setMvpDelegate(@NonNull MvpDelegate<?> parentDelegate) {
        // Only stored; it takes effect when getMvpDelegate first builds the delegate.
        this.parentDelegate = parentDelegate;
    }

    public ReportGeneratePresenter getReportPresenter() {
        return reportPresenter;
    }

    public void setReportPresenter(ReportGeneratePresenter reportPresenter) {
        this.reportPresenter = reportPresenter;
    }

    /**
     * Host callbacks, used only after setUnlocked has registered them.
     */
    public interface ReportListener {
        void onGenerateReportClicked();

        void onReportLinkReady(@NonNull Uri reportUri);
    }
}
