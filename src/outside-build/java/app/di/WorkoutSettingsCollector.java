package app.di;

import app.billing.ZoneSettings;

/**
 * Three-argument coroutine body that combines the latest settings and the optional interval into
 * one d4.j_2 value.
 */
public final class WorkoutSettingsCollector extends j4.i
  implements r4.f_2 {

 public ZoneSettings pendingSettings;

 public Integer pendingInterval;

   public WorkoutSettingsCollector(int arity, h4.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      i4.a_2 suspended = i4.a_2.COROUTINE_SUSPENDED;
      Z0.f_2.I($result);
      ZoneSettings settings = this.pendingSettings;
      Integer interval = this.pendingInterval;
      // The interval may be null, in which case WorkoutSettingsHandler falls back to
      // settings.retryCount.
      return new d4.j_2(settings, interval);
   }

   @Override
   public final Object invoke(Object settings, Object interval, Object completion) {
      ZoneSettings pair = (ZoneSettings) settings;
      Integer t2 = (Integer) interval;
      h4.c_2 c = (h4.c_2) completion;
      // A fresh instance per call keeps concurrent invocations from sharing the pending fields.
      WorkoutSettingsCollector collector = new WorkoutSettingsCollector(3, c);
      collector.pendingSettings = pair;
      collector.pendingInterval = t2;
      return collector.invokeSuspend(d4.E_2.a);
   }
}
