/*
 * No-argument task that may throw RepositoryException or IOException to its caller.
 */
package functions;

import com.gartavio.womancalendar.domain.common.exception.RepositoryException;

import java.io.IOException;

public interface ThrowingRunnable {
    void run() throws RepositoryException, IOException;
}
