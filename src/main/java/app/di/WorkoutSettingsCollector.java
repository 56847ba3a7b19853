package app.di;

import app.billing.ZoneSettings;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument coroutine body that combines the latest settings and the optional target zone into
 * one Pair value.
 */
public final class WorkoutSettingsCollector extends SuspendLambda
  implements Function3<ZoneSettings, Integer, Continuation<? super Pair<ZoneSettings, Integer>>, Object> {

 public ZoneSettings pendingSettings;

 public Integer pendingTargetZone;

   public WorkoutSettingsCollector(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      ZoneSettings settings = this.pendingSettings;
      Integer targetZone = this.pendingTargetZone;
      // The target zone may be null, in which case WorkoutSettingsHandler falls back to
      // settings.targetZoneIndex.
      return new Pair(settings, targetZone);
   }

   @Override
   public final Object invoke(ZoneSettings settings, Integer targetZone, Continuation<? super Pair<ZoneSettings, Integer>> completion) {
      // A fresh instance per call keeps concurrent invocations from sharing the pending fields.
      WorkoutSettingsCollector collector = new WorkoutSettingsCollector(3, completion);
      collector.pendingSettings = settings;
      collector.pendingTargetZone = targetZone;
      return collector.invokeSuspend(Unit.INSTANCE);
   }
}
