package ru.pellalor.platform.clickstream.clickstreamlite.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Wraps an upstream so each call to collect builds a fresh ForwardingCollector, sharing no collector
 * state between calls.
 */
public final class ClickstreamCollector implements Flow {
   public final Flow upstream;
   public final FeedItem collector;

   public ClickstreamCollector(Flow upstream, FeedItem collector) {
      this.upstream = upstream;
      this.collector = collector;
   }

   @Override
   public final Object collect(FlowCollector downstream, Continuation continuation) {
      // Collects the upstream through a collector bound to this item; a suspension marker is passed on as is.
      Object result = this.upstream.collect(new ForwardingCollector(downstream, this.collector), continuation);
      // Any other result is replaced by one constant, so the upstream's own value never reaches
      // the caller.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
