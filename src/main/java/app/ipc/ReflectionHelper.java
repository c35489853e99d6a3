/*
 * Calls static methods by reflection and rethrows any failure without wrapping it.
 */
package app.ipc;

public final class ReflectionHelper {
    private static Object invokeStatic(Class cls, String str, Object obj, boolean z, Argument... argumentArr) {
        try {
            Class[] clsArr = new Class[argumentArr.length];
            Object[] objArr = new Object[argumentArr.length];
            if (argumentArr.length > 0) {
                // Arguments are not supported: any argument ends in a NullPointerException.
                Argument argument = argumentArr[0];
                ((Object) null).getClass();
                throw null;
            }
            // With no arguments, the lookup is for a parameterless method declared in cls itself,
            // not an inherited one, and the null receiver requires that method to be static.
            return cls.getDeclaredMethod(str, clsArr).invoke(null, objArr);
        } catch (Throwable th) {
            // Reflection errors, such as NoSuchMethodException or an InvocationTargetException
            // wrapping a failure inside the method, reach the caller unchanged and undeclared.
            throw rethrow(th);
        }
    }

    public static Object invokeIsolated(Class cls, String str, Argument... argumentArr) {
        // Invokes the static method isIsolated of cls and returns its result as an Object, boxed
        // if that method returns a primitive.
        return invokeStatic(cls, "isIsolated", null, false, argumentArr);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
