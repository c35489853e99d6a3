/*
 * Builds h_2 services from OkHttp call factories, using a new OkHttpClient by default.
 */
package network.client

import b8.h_2
import b8.l_2
import e8.a_2
import okhttp3.Call
import okhttp3.OkHttpClient

private fun createDefaultClient(): h_2 = OkHttpClient().createService()

fun createServiceBuilder(): l_2.a_2 = l_2.a_2({ createDefaultClient() })

fun Call.Factory.createService(): h_2 = a_2.b(a_2.c(this))
