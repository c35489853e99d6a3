// Stand-in for kotlin.jvm.JvmStatic (obfuscated name; ij0 is kotlin.jvm, as ij0.d_2 is its KotlinReflectionNotSupportedError)
package ij0

typealias c_2 = kotlin.jvm.JvmStatic
