package app.otp;

import an0.l0_2;

import tj0.a_2;

import tj0.j_2;

import java.util.LinkedHashSet;

public final class LogoutErrorHandler extends a_2 implements l0_2 {

    public LogoutErrorHandler(l0_2.b_2 key) {
        super(key);
    }

    @Override
    public final void g0(j_2 coroutineContext, Throwable th) {
        LinkedHashSet handlers = Log.handlers;
        // Only logs the throwable at ERROR level; it is not rethrown.
        Log.log("Logout clear datastore error " + th, null, LogLevel.ERROR, null, 10);
    }
}
