/*
 * Keeps the launcher, typed as a plain Object and fixed at construction.
 */
package scheduling;

/** Owns the launcher that starts and stops background work. */
public class WorkHolder {
    public final Object launcher;

    public WorkHolder(Object launcher) {
        this.launcher = launcher;
    }
}
