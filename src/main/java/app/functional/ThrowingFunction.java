/*
 * One-argument function whose apply is declared to throw BiometricNotAvailableException.
 */
package app.functional;

import com.gartavio.womancalendar.domain.auth.exception.BiometricNotAvailableException;

public interface ThrowingFunction<T, R> {
    R apply(T value) throws BiometricNotAvailableException;
}
