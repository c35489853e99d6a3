/*
 * Two-argument callback returning nothing that may throw BiometricNotAvailableException or
 * ValidationException, so callers must catch or declare both.
 */
package functions;

import com.gartavio.womancalendar.domain.auth.exception.BiometricNotAvailableException;
import com.gartavio.womancalendar.domain.common.exception.ValidationException;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 key, T2 value) throws BiometricNotAvailableException, ValidationException;
}
