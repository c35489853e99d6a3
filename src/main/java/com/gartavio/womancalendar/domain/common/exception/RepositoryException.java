/*
 * Domain exception that can be created empty, with a message, or wrapping another throwable as its
 * cause.
 */
package com.gartavio.womancalendar.domain.common.exception;

public class RepositoryException extends DomainException {

    public RepositoryException() { }

    public RepositoryException(String message) {
        super(message);
    }

    public RepositoryException(Throwable exception) {
        super(exception);
    }

}
