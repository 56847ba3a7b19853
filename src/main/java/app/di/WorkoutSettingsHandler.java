package app.di;

import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.billing.ZoneSettings;
import be.meldario.zonetrainer.WorkoutService;

public final class WorkoutSettingsHandler extends SuspendLambda
  implements Function2<Pair<ZoneSettings, Integer>, Continuation<? super Unit>, Object> {
   public final WorkoutService service;

    public Object pair;
   public WorkoutSettingsHandler(WorkoutService service, Continuation completion) {
      super(2, completion);
      this.service = service;
   }

   @Override
   public final Continuation create(Object pair, Continuation completion) {
      WorkoutSettingsHandler handler = new WorkoutSettingsHandler(this.service, completion);
      handler.pair = pair;
      return handler;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      Pair settingsPair = (Pair)pair;
      ZoneSettings settings = (ZoneSettings)settingsPair.getFirst();
      Integer targetZone = (Integer)settingsPair.getSecond();
      // The same zone bounds are written to both the session manager and the service.
      service.zones = service.getSessionManager().zones = settings.zones;
      // A non-null target zone overrides the target zone index stored in the settings.
      service.targetZone = targetZone != null ? targetZone.intValue() : settings.targetZoneIndex;
      // Converts seconds to milliseconds: 30 s gives 30000 ms. The long multiply keeps large
      // values from overflowing an int.
      long newTimeout = (long)settings.alertInterval * 1000L;
      // When the timeout is unchanged, any running timer is left alone.
      if (service.alertIntervalMillis != newTimeout) {
         service.alertIntervalMillis = newTimeout;
         // Restart the running timer so the new interval takes effect.
         if (service.getSessionManager().monitoringFlagState.getValue()) {
            // A missing previous timer is skipped; the new tick coroutine then replaces it in
            // recapTimer.
            Job previousTimer = service.recapTimer;
            if (previousTimer != null) {
               previousTimer.cancel(null);
            }

            TimerTickCoroutine tick = new TimerTickCoroutine(service);
            service.recapTimer = BuildersKt.launch(service.getServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, tick);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Pair<ZoneSettings, Integer> pair, Continuation<? super Unit> completion) {
      WorkoutSettingsHandler handler = (WorkoutSettingsHandler) create(pair, completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

}
