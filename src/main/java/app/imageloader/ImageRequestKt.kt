/*
 * Kotlin extension helpers used when building and running image requests. They register components
 * on an h_2.a_2 builder, choose which d_2 disposable a request gets from its target, and test
 * request properties.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import f8.d_2
import fm0.t0_2
import g8.k_2
import app.imageloader.g0_2
import app.imageloader.h_2
import app.imageloader.t_2
import app.imageloader.v_2
import u7.c_2
import u7.o_2
import u7.x_2
import app.image.fetch.b_2
import app.image.fetch.f_2
import image.mapper.e_2

/**
 * Registers k, j and h entries keyed by type, then the g entries, and returns the same builder for
 * chaining.
 */
fun h_2.a_2.registerComponents(options: v_2.a_2): h_2.a_2 {
    k(z7.a_2(), Uri::class)
    k(e_2(), Int::class)
    j(y7.a_2(), g0_2::class)
    h(w7.a_2.a_3(), g0_2::class)
    h(f_2.a_2(), g0_2::class)
    h(w7.n_2.a_2(), g0_2::class)
    h(w7.h_2.a_2(), Drawable::class)
    h(b_2.a_2(), Bitmap::class)

    // This single value is passed to both g registrations below.
    val memoryCacheLazy = pm0.l_2.b(t_2.b(options), 0, 2, null)

    // The x_2 entry is added only when hasCachePolicy holds; the c_2 entry is always added.
    if (options.hasCachePolicy()) {
        g(x_2.a_2(memoryCacheLazy))
    }
    g(c_2.c_3(memoryCacheLazy, t_2.a(options)))
    return this
}

internal fun createRequestDisposable(request: f8.f_2, job: t0_2<out f8.i_2>): d_2 {
    // Create and return the disposable.
    return when (val target = request.y()) {
        is h8.b_2<*> -> f8.u_2.a(target.view).b(job)
        else -> f8.l_2(job)
    }
}

private fun v_2.a_2.hasCachePolicy(): Boolean =
    t_2.c(this) && t_2.a(this) == o_2.c

internal fun f8.f_2.hasTarget(): Boolean =
    this.y() is h8.b_2<*> || this.x() is k_2 || f8.h_2.j(this) != null
