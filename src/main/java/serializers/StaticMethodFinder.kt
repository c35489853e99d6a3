@file:JvmName("StaticMethodFinder")

package serializers

import java.lang.reflect.Method
import java.lang.reflect.Modifier

fun findAnnotatedStaticMethod(data: Class<*>): Method? {
    return data.scanAnnotatedStaticMethod()
}

/**
 * Returns the first static method whose JsonValue annotation has a true value. declaredMethods has no
 * fixed order and skips inherited methods, so with several matches the pick is arbitrary.
 */
private fun Class<*>.scanAnnotatedStaticMethod(): Method? {
    for (method in declaredMethods) {
        // ignore all instance (non-static) methods
        if (!Modifier.isStatic(method.modifiers)) continue
        for (annotation in method.annotations) {
            if (annotation is com.fasterxml.jackson.annotation.JsonValue && annotation.value) {
                return method
            }
        }
    }
    return null
}
