/*
 * Receives events and forwards each one, together with a stored q_2 owner, to one of five static
 * q_2.a overloads. The opcode decides which event type the object is cast to.
 */
package app.delegates;

import bo.app.q_2;
import bo.app.s_2;
import bo.app.t_2;
import bo.app.w2_2;
import bo.app.wa;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class UserEventSubscriber implements IEventSubscriber {
    public final int opcode;
    public final q_2 owner;

    public UserEventSubscriber(q_2 owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Opcode 0 expects wa, 1 expects t_2, 2 expects s_2, 3 expects BrazeUserChangeEvent, and
        // anything else expects w2_2. A mismatched event throws ClassCastException, while a null
        // event passes the cast.
        switch (this.opcode) {
            case 0:
                q_2.a(this.owner, (wa) event);
                return;
            case 1:
                q_2.a(this.owner, (t_2) event);
                return;
            case 2:
                q_2.a(this.owner, (s_2) event);
                return;
            case 3:
                q_2.a(this.owner, (BrazeUserChangeEvent) event);
                return;
            default:
                q_2.a(this.owner, (w2_2) event);
                return;
        }
    }
}
