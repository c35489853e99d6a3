package kotlin.jvm.internal

class v0_2() : qj0.r_2 {
    companion object {
        /** Renders a type parameter with its variance prefix, e.g. "out T". */
        fun a(typeParameter: qj0.r_2): String {
            val sb = StringBuilder()
            // INVARIANT adds no prefix, so the text is just the name, e.g. "T".
            when (typeParameter.m()) {
                qj0.t_2.INVARIANT -> Unit
                qj0.t_2.IN -> sb.append("in ")
                qj0.t_2.OUT -> sb.append("out ")
            }
            sb.append(typeParameter.name)
            return sb.toString()
        }
    }
}
