package theme3

import o3.d_2
import o3.t_2
import x1.g_2
import x1.k_2
import y1.b1_2
import y1.f1_2
import y1.j1_2
import y1.q_2
import y1.s1_2

object UnionRectShape : s1_2 {
    override fun a(size: k_2, layoutDirection: t_2, density: d_2): b1_2 {
        val path1 = q_2.a()

        // Covers the whole size, starting from the top-left corner.
        val r1 = g_2(0f, 0f, k_2.i(size), k_2.g(size))
        path1.u(r1)

        val path2 = q_2.a()

        // Spans from 60% of the width to the right edge, over the top 40% of the height. For a
        // size of 100x50 that is 60,0 to 100,20.
        val r2 = g_2(
            k_2.i(size) * 0.6f,
            0f,
            k_2.i(size),
            k_2.g(size) * 0.4f
        )

        path2.u(r2)

        // Union of both rectangles
        val path = f1_2.a.a(j1_2.a.a(), path1, path2)

        return b1_2.a_2(path)
    }
}
