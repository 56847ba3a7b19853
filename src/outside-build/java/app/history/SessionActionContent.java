/*
 * A no-argument callback that hands its stored item to onClick and returns Unit. With id 0 the
 * item is cast to SessionEntity; with any other id it is cast to ScannedDevice. If the item does
 * not match the type for its id, the cast throws ClassCastException at call time.
 */
package app.history;

import be.meldario.zonetrainer.data.database.SessionEntity;
import be.meldario.zonetrainer.model.ScannedDevice;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionActionContent implements Function0 {
    public final int id;
    public final Function1 onClick;
    public final Object item;

    public SessionActionContent(Function1 function1, Object item, int i) {
        this.id = i;
        this.onClick = function1;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.onClick.invoke((SessionEntity) this.item);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke((ScannedDevice) this.item);
                return Unit.INSTANCE;
        }
    }
}
