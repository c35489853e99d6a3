/*
 * Empty type that is both an MVP view and an MvpViewState over MvpView.
 */
package calendar.edit.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class BaseEditView extends MvpViewState<MvpView> implements MvpView {
}
