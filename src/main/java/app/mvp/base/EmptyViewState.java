/*
 * A Moxy view state for MvpView that adds no commands of its own.
 */
package app.mvp.base;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<MvpView> implements MvpView {


}
