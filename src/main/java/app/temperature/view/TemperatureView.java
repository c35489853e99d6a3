/*
 * Declares the Moxy view commands for the temperature screen, and each method's annotation sets
 * whether the command is kept in view state and replayed when a view attaches again.
 */
package app.temperature.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/** The view that TemperatureViewState records commands for; one method per command. */
public interface TemperatureView extends MvpView {
    /**
     * SkipStrategy commands are not stored, so a view attaching later never repeats a finish call.
     */
    @StateStrategyType(SkipStrategy.class)
    void finishWithAddedTemperature(Float temperature);

    /**
     * AddToEndSingleStrategy keeps only this method's latest call, replacing earlier ones, and
     * replays it on re-attach.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateEditUI(boolean editable, boolean showSave);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateMeasuredAt(LocalDate measuredAt);

    @StateStrategyType(SkipStrategy.class)
    void finishWithEditedTemperature(Float temperature);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageTemperatureState(boolean enabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSystem(boolean system);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageSaveBtn(boolean enabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateBasalTemperature(Float temperature, float basalDelta, boolean state);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateState(boolean state);
}
