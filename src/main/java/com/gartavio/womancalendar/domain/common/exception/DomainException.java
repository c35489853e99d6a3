/*
 * Abstract checked base for domain errors; its package-private constructors allow subclasses only
 * within this package.
 */
package com.gartavio.womancalendar.domain.common.exception;

public abstract class DomainException extends Exception {

    DomainException() { }

    DomainException(String message) {
        super(message);
    }

    DomainException(Throwable e) {
        super(e);
    }

}
