/*
 * Domain exception that can only be created with a message.
 */
package com.gartavio.womancalendar.domain.common.exception;

public class ValidationException extends DomainException {

    public ValidationException(String message) {
        super(message);
    }

}
