package app.viewmodel

import banner.cache.Banner
import app.viewmodel2.a_2

/**
 * TrackEventViewModelFactory reads the Banner under this key and throws when it is absent.
 */
val trackEventKey: a_2.c_2<Banner> = object : a_2.c_2<Banner>() {}
