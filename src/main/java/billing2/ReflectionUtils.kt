/*
 * Wraps Java reflection lookup and invocation so that failures give null instead of an exception.
 * Each method returns null at once when CrashGuard shields this class. Expected failures, such as
 * a missing class or method, denied access or an exception inside the invoked method, are
 * swallowed without a report; any other Throwable goes to CrashGuard.guard. A caller typically
 * finds a class, then a method on it, then invokes it, and must treat null at each step as
 * unavailable.
 */
package billing2

import android.content.Context
import app.annotation.MethodMarker
import crash.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    @MethodMarker
    fun findClassByName(className: String): Class<*>? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        try {
            // Class.forName uses the calling class's loader and initializes the class, while
            // findClassWithContext uses the context's loader, whose loadClass does not initialize
            // it.
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // Class not found.
        } catch (t: Throwable) {
            CrashGuard.guard(t, ReflectionUtils::class.java)
        }
        return null
    }

    @MethodMarker
    fun findClassWithContext(context: Context, className: String): Class<*>? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        try {
            return context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            // Class not found.
        } catch (t: Throwable) {
            CrashGuard.guard(t, ReflectionUtils::class.java)
        }
        return null
    }

    @MethodMarker
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        try {
            // getDeclaredMethod finds methods of any visibility declared on clazz itself but none
            // inherited. findPublicMethod below finds only public ones, including inherited ones.
            return clazz.getDeclaredMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            // Method not found.
        } catch (t: Throwable) {
            CrashGuard.guard(t, ReflectionUtils::class.java)
        }
        return null
    }

    @MethodMarker
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        try {
            return clazz.getMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            // Method not found.
        } catch (t: Throwable) {
            CrashGuard.guard(t, ReflectionUtils::class.java)
        }
        return null
    }

    @MethodMarker
    fun invokeMethod(clazz: Class<*>, method: Method, target: Any?, vararg args: Any?): Any? {
        if (CrashGuard.isShielded(ReflectionUtils::class.java)) return null
        try {
            // A target that is not an instance of clazz makes cast throw ClassCastException, which
            // is reported through the Throwable branch. A null target is passed through, as a
            // static method needs.
            val castedTarget = target?.let { clazz.cast(it) }
            // Void methods also give null here, so a null result cannot be told apart from a
            // failed call.
            return method.invoke(castedTarget, *args)
        } catch (e: IllegalAccessException) {
            // Not allowed to access method.
        } catch (e: InvocationTargetException) {
            // Exception raised by method.
        } catch (t: Throwable) {
            CrashGuard.guard(t, ReflectionUtils::class.java)
        }
        return null
    }
}
