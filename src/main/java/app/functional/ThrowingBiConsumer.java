/*
 * Two-argument callback whose accept is declared to throw BiometricNotAvailableException.
 */
package app.functional;

import com.gartavio.womancalendar.domain.auth.exception.BiometricNotAvailableException;

public interface ThrowingBiConsumer<T, T2> {
    void accept(T first, T2 second) throws BiometricNotAvailableException;
}
