package mvpview;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Typed on MvpView, so any view type can attach; it adds no commands of its own.
 */
public class MvpViewStateBase extends MvpViewState<MvpView> implements MvpView {
}
