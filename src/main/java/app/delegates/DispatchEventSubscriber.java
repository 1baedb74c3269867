/*
 * Routes each triggered event, together with a stored ub owner, to one of two static ub.a
 * overloads. The opcode fixed at construction decides the cast: wa for 0 and vb for any other
 * value.
 */
package app.delegates;

import bo.app.ub;
import bo.app.vb;
import bo.app.wa;

import com.braze.events.IEventSubscriber;

public final class DispatchEventSubscriber implements IEventSubscriber {
    public final int opcode;
    public final ub owner;

    public DispatchEventSubscriber(ub owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        switch (this.opcode) {
            case 0:
                // An event of the wrong type throws ClassCastException, and a null event passes
                // the cast.
                ub.a(this.owner, (wa) event);
                return;
            default:
                ub.a(this.owner, (vb) event);
                return;
        }
    }
}
