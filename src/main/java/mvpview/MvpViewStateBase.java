package mvpview;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Typed on Object, so any view type can attach; it adds no commands of its own.
 */
public class MvpViewStateBase extends MvpViewState<Object> implements MvpView {
}
