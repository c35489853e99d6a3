package ru.pellalor.platform.clickstream.clickstreamlite.internal;

import dn0.g_2;
import dn0.h_2;

import oj0.h0_2;

import tj0.f_2;
import uj0.b_2;

/**
 * Wraps an upstream so each call to b builds a fresh ForwardingCollector, sharing no collector
 * state between calls.
 */
public final class ClickstreamCollector implements g_2 {
   public final g_2 upstream;
   public final FeedItem collector;

   public ClickstreamCollector(g_2 upstream, FeedItem collector) {
      this.upstream = upstream;
      this.collector = collector;
   }

   @Override
   public final Object b(h_2 downstream, f_2 continuation) {
      // Collects the upstream through a collector bound to this item; a suspension marker is passed on as is.
      Object result = this.upstream.b(new ForwardingCollector(downstream, this.collector), continuation);
      // Any other result is replaced by one constant, so the upstream's own value never reaches
      // the caller.
      return result == b_2.f() ? result : h0_2.a;
   }
}
