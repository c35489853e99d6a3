/*
 * Wraps a throwable in a domain exception that keeps it in its own field instead of the standard
 * cause, so callers read it through getWrappedThrowable or isCausedBy.
 */
package com.gartavio.womancalendar.domain.common.exception;

public final class UseCaseException extends DomainException {

    private final Throwable cause;

    private UseCaseException(Throwable exception) {
        cause = exception;
    }

    /**
     * Checks one wrapping level only.
     */
    public static boolean isCausedBy(Throwable throwable, Class<? extends Exception> causeClass) {
        if (throwable instanceof UseCaseException) {
            return causeClass.isInstance(((UseCaseException) throwable).cause);
        }
        return false;
    }

    public static UseCaseException wrap(Throwable exception) {
        return new UseCaseException(exception);
    }

    public Throwable getWrappedThrowable() {
        return cause;
    }
}
