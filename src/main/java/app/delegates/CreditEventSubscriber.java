/*
 * Routes each triggered event, together with a stored x3_2 owner, to one of two static x3_2.a
 * overloads. The opcode fixed at construction decides the event type used in the cast: yc for 0
 * and ad otherwise.
 */
package app.delegates;

import bo.app.ad;
import bo.app.x3_2;
import bo.app.yc;

import com.braze.events.IEventSubscriber;

public final class CreditEventSubscriber implements IEventSubscriber {
    public final int opcode;
    public final x3_2 owner;

    public CreditEventSubscriber(x3_2 owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        switch (this.opcode) {
            case 0:
                // An event of the wrong type throws ClassCastException here, while a null event
                // passes the cast.
                x3_2.a(this.owner, (yc) event);
                return;
            default:
                x3_2.a(this.owner, (ad) event);
                return;
        }
    }
}
