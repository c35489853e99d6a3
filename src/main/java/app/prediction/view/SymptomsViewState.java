package app.prediction.view;

import com.gartavio.womancalendar.symptom.question.mvp.SymptomItem;

import app.cycle3.CyclePhase;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import symptoms.EntryPoint;
import symptoms.SymptomsResult;

import app.analytics2.TagPrediction;

/**
 * Records prediction screen calls for Moxy. Update and state commands are queued for views that
 * attach later; close is not.
 */
public class SymptomsViewState extends MvpViewState<PredictionView> implements PredictionView {

    @Override
    public void updateSymptoms(List<? extends SymptomItem> symptoms) {
        UpdateSymptomsCommand command = new UpdateSymptomsCommand(symptoms);
        // beforeApply must come before the hasNotView return so the latest symptoms are queued
        // even while no view is attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.updateSymptoms(symptoms);
        }
        viewCommands.afterApply(command);
}

    public class UpdateSymptomsCommand extends ViewCommand<PredictionView> {
        public final List<? extends SymptomItem> symptoms;

        UpdateSymptomsCommand(List<? extends SymptomItem> params) {
            // A newer call replaces any queued one with the same tag, so a reattached view gets
            // only the last symptom list.
            super("updateSymptoms", AddToEndSingleStrategy.class);
            symptoms = params;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.updateSymptoms(symptoms);
        }
    }

    @Override
    public void manageApplyState(boolean options) {
        ManageApplyStateCommand command = new ManageApplyStateCommand(options);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.manageApplyState(options);
        }
        viewCommands.afterApply(command);
}

    public class ManageApplyStateCommand extends ViewCommand<PredictionView> {
        public final boolean applying;

        ManageApplyStateCommand(boolean params) {
            // Only the latest flag is replayed. For example, true followed by false leaves just
            // false in the queue.
            super("manageApplyState", AddToEndSingleStrategy.class);
            applying = params;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.manageApplyState(applying);
        }
    }

    @Override
    public void applyUI(EntryPoint state, TagPrediction cycle, CyclePhase info) {
        ApplyUiCommand command = new ApplyUiCommand(state, cycle, info);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.applyUI(state, cycle, info);
        }
        viewCommands.afterApply(command);
}

    public class ApplyUiCommand extends ViewCommand<PredictionView> {
        public final EntryPoint state;
        public final TagPrediction info;
        public final CyclePhase options;

        /**
         * Fields are filled by position, not by the parameter names. state holds the EntryPoint,
         * info holds the TagPrediction and options holds the CyclePhase, and apply passes them
         * back in that order.
         */
        ApplyUiCommand(EntryPoint params, TagPrediction cycle, CyclePhase info) {
            super("applyUI", AddToEndSingleStrategy.class);
            state = params;
            this.info = cycle;
            options = info;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.applyUI(state, info, options);
        }
    }

    @Override
    public void close(SymptomsResult closeState) {
        CloseCommand command = new CloseCommand(closeState);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.close(closeState);
        }
        viewCommands.afterApply(command);
}

    public class CloseCommand extends ViewCommand<PredictionView> {
        public final SymptomsResult closeState;

        CloseCommand(SymptomsResult params) {
            // close uses SkipStrategy, so a view that attaches after this call is not closed
            // again.
            super("close", SkipStrategy.class);
            closeState = params;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.close(closeState);
        }
    }
}
