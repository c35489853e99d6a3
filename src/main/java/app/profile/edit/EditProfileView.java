/*
 * Only the year-of-birth picker launch uses SkipStrategy, so it reaches only the views attached
 * when it is called. Every other command is kept, the latest per method, and replayed to a view
 * that attaches later.
 */
package app.profile.edit;

import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that EditProfileViewState records commands for; one method per command. */
public interface EditProfileView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void launchYearOfBirthEdit(int dialogTheme, int position, int size, int start);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setYearOfBirth(int year);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setName(String username);

    /**
     * close is also kept for replay, so a view that attaches after it is closed again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void close();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageSaveState(boolean manage);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateAvatarList(List<AvatarItem> array);
}
