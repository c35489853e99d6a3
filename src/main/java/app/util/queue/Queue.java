/*
 * Minimal queue contract: offer returns a boolean, poll returns an element and may throw two
 * checked exceptions, and isEmpty and clear complete it.
 */
package app.util.queue;

import com.gartavio.womancalendar.domain.auth.exception.BiometricNotAvailableException;
import com.gartavio.womancalendar.domain.common.exception.ValidationException;

public interface Queue<T> {
    boolean offer(T data);

    T poll() throws BiometricNotAvailableException, ValidationException;

    boolean isEmpty();

    void clear();
}
