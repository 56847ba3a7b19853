/*
 * Binder holding a WorkoutService, so code that receives this binder can reach that service object
 * directly.
 */
package app.di;

import android.os.Binder;

import be.meldario.zonetrainer.WorkoutService;

public final class WorkoutServiceBinder extends Binder{

    public final WorkoutService service;

    public WorkoutServiceBinder(WorkoutService service) {
        super();
        this.service = service;
    }
}
