/*
 * Buffers prediction-screen calls for PredictionView instances using Moxy's view state. Each
 * method records a command through beforeApply and skips delivery when no view is attached;
 * otherwise it calls every attached view and then afterApply. Symptoms, availability and
 * prediction use AddToEndSingleStrategy, so only the latest of each is kept and replayed to a view
 * that attaches later. showResult uses SkipStrategy and reaches only the views present at call
 * time.
 */
package app.prediction.view;

import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomItem.SymptomItem;

import app.cycle3.CyclePhase;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import symptoms.EntryPoint;
import symptoms.SymptomsResult;

import app.analytics2.TagPrediction;

public class SymptomsViewState extends MvpViewState<PredictionView> implements PredictionView {

    /**
     * The command stores the list reference as given, so changes made to that list after the call
     * appear when the command is replayed.
     */
    @Override
    public void showSymptoms(List<SymptomItem> symptoms) {
        UpdateSymptomsCommand command = new UpdateSymptomsCommand(symptoms);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.showSymptoms(symptoms);
        }
        viewCommands.afterApply(command);
}

    public class UpdateSymptomsCommand extends ViewCommand<PredictionView> {
        public final List<SymptomItem> symptoms;

        UpdateSymptomsCommand(List<SymptomItem> params) {
            super("showSymptoms", AddToEndSingleStrategy.class);
            symptoms = params;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.showSymptoms(symptoms);
        }
    }

    /**
     * The tag "showAvailability" is matched on: a newer flag replaces the queued one. For example,
     * false followed by true leaves only true to replay.
     */
    @Override
    public void showAvailability(boolean options) {
        ManageApplyStateCommand command = new ManageApplyStateCommand(options);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.showAvailability(options);
        }
        viewCommands.afterApply(command);
}

    public class ManageApplyStateCommand extends ViewCommand<PredictionView> {
        public final boolean applying;

        ManageApplyStateCommand(boolean params) {
            super("showAvailability", AddToEndSingleStrategy.class);
            applying = params;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.showAvailability(applying);
        }
    }

    @Override
    public void showPrediction(EntryPoint state, TagPrediction cycle, CyclePhase info) {
        ApplyUiCommand command = new ApplyUiCommand(state, cycle, info);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.showPrediction(state, cycle, info);
        }
        viewCommands.afterApply(command);
}

    /**
     * Field info holds the TagPrediction argument and field options holds the CyclePhase argument.
     * apply passes state, info and options in the method's parameter order, so the replayed call
     * matches the original.
     */
    public class ApplyUiCommand extends ViewCommand<PredictionView> {
        public final EntryPoint state;
        public final TagPrediction info;
        public final CyclePhase options;

        ApplyUiCommand(EntryPoint params, TagPrediction cycle, CyclePhase info) {
            super("showPrediction", AddToEndSingleStrategy.class);
            state = params;
            this.info = cycle;
            options = info;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.showPrediction(state, info, options);
        }
    }

    /**
     * Skip strategy: a result produced while no view is attached is dropped and never replayed.
     */
    @Override
    public void showResult(SymptomsResult closeState) {
        CloseCommand command = new CloseCommand(closeState);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PredictionView view : views) {
            view.showResult(closeState);
        }
        viewCommands.afterApply(command);
}

    public class CloseCommand extends ViewCommand<PredictionView> {
        public final SymptomsResult closeState;

        CloseCommand(SymptomsResult params) {
            super("showResult", SkipStrategy.class);
            closeState = params;
        }

        @Override
        public void apply(PredictionView mvpView) {
            mvpView.showResult(closeState);
        }
    }
}
