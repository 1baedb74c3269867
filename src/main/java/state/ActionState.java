/*
 * Holds one mutable flag, which is false until something sets it.
 */
package state;

/** Whether an action has been triggered. */
public class ActionState {
    public boolean triggered;
}
