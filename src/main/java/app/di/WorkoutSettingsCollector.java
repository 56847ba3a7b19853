package app.di;

import app.billing.ZoneSettings;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument coroutine body that combines the latest settings and the optional interval into
 * one Pair value.
 */
public final class WorkoutSettingsCollector extends SuspendLambda
  implements Function3<ZoneSettings, Integer, Continuation<? super Pair<ZoneSettings, Integer>>, Object> {

 public ZoneSettings pendingSettings;

 public Integer pendingInterval;

   public WorkoutSettingsCollector(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      ZoneSettings settings = this.pendingSettings;
      Integer interval = this.pendingInterval;
      // The interval may be null, in which case WorkoutSettingsHandler falls back to
      // settings.retryCount.
      return new Pair(settings, interval);
   }

   @Override
   public final Object invoke(ZoneSettings settings, Integer interval, Continuation<? super Pair<ZoneSettings, Integer>> completion) {
      // A fresh instance per call keeps concurrent invocations from sharing the pending fields.
      WorkoutSettingsCollector collector = new WorkoutSettingsCollector(3, completion);
      collector.pendingSettings = settings;
      collector.pendingInterval = interval;
      return collector.invokeSuspend(Unit.INSTANCE);
   }
}
