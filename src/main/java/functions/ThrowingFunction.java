/*
 * One-argument function that may throw BiometricNotAvailableException or ValidationException,
 * which every caller must catch or declare.
 */
package functions;

import com.gartavio.womancalendar.domain.auth.exception.BiometricNotAvailableException;
import com.gartavio.womancalendar.domain.common.exception.ValidationException;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws BiometricNotAvailableException, ValidationException;
}
