package app.ads3

/**
 * This anonymous object has no equals override, so it equals only itself.
 */
val tagKey: r5.a_2.c_2<String> = object : r5.a_2.c_2<String> { }
