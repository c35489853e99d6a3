/*
 * Ignores the source and passes null and the error to ObserverHub.Dispatcher.dispatchError.
 */
package notify;

public final class ObserverAdapter implements ObserverHub.Observer {
    public ObserverAdapter(ObserverHub.Source source) {
    }

    @Override
    public final void onError(ErrorEvent error) {
        ObserverHub.Dispatcher.dispatchError(null, error);
    }
}
