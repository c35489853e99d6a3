/*
 * Holds the current StateModel and hands out new StateModel objects built from it, notifying the
 * base provider whenever the model is replaced.
 */
package app.state2;

import app.state.StateModel;
import app.state.StateResult;

public class StateProvider extends BaseStateProvider {
    private StateModel state;

    public StateProvider(StateModel appState) {
        // Setting the model through setState means the change notification fires at construction
        // too.
        setState(appState);
    }

    @Override
    public StateResult createState() {
        // Each call builds a fresh StateModel from the held model rather than returning the held
        // object itself.
        return new StateModel(state);
    }

    public void setState(StateModel state) {
        this.state = state;
        notifyStateChanged();
    }
}
