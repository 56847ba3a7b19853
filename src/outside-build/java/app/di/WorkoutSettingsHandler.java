package app.di;

import C4.i0_2;
import C4.z_2;
import app.billing.ZoneSettings;
import be.meldario.zonetrainer.WorkoutService;

public final class WorkoutSettingsHandler extends j4.i
  implements r4.e_2 {
   public final WorkoutService service;

    public Object pair;
   public WorkoutSettingsHandler(WorkoutService service, h4.c_2 completion) {
      super(2, completion);
      this.service = service;
   }

   @Override
   public final h4.c_2 create(Object pair, h4.c_2 completion) {
      WorkoutSettingsHandler handler = new WorkoutSettingsHandler(this.service, completion);
      handler.pair = pair;
      return handler;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      i4.a_2 suspended = i4.a_2.COROUTINE_SUSPENDED;
      Z0.f_2.I($result);
      d4.j_2 settingsPair = (d4.j_2)pair;
      ZoneSettings settings = (ZoneSettings)settingsPair.d;
      Integer interval = (Integer)settingsPair.e;
      WorkoutService service = this.service;
      // The same zone is written to both the session manager and lastValue.
      service.lastValue = service.getSessionManager().zone = settings.zone;
      // A non-null interval overrides the retry count stored in the settings.
      service.retryCount = interval != null ? interval.intValue() : settings.retryCount;
      // Converts seconds to milliseconds: 30 s gives 30000 ms. The long multiply keeps large
      // values from overflowing an int.
      long newTimeout = (long)settings.intervalSeconds * 1000L;
      // When the timeout is unchanged, any running timer is left alone.
      if (service.timeoutMillis != newTimeout) {
         service.timeoutMillis = newTimeout;
         // Restart the running timer so the new interval takes effect.
         if ((Boolean)((F4.X_2)service.getSessionManager().status.isRunning).getValue()) {
            // A missing previous timer is skipped; the new tick coroutine then replaces it in
            // primaryTimer.
            i0_2 previousTimer = service.primaryTimer;
            if (previousTimer != null) {
               previousTimer.c(null);
            }

            TimerTickCoroutine tick = new TimerTickCoroutine(service, null);
            service.primaryTimer = z_2.t(service.serviceScope, null, tick, 3);
         }
      }

      return d4.E_2.a;
   }

   @Override
   public final Object invoke(Object par1, Object c) {
      WorkoutSettingsHandler handler = (WorkoutSettingsHandler) create((d4.j_2) par1, (h4.c_2) c);
      d4.E_2 unit = d4.E_2.a;
      handler.invokeSuspend(unit);
      return unit;
   }

}
