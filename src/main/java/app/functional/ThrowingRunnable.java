/*
 * Action whose run declares RepositoryException and IOException, so callers must handle
 * IOException.
 */
package app.functional;

import com.gartavio.womancalendar.domain.common.exception.RepositoryException;

import java.io.IOException;

public interface ThrowingRunnable {
    void run() throws RepositoryException, IOException;
}
