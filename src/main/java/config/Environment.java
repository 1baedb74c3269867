/*
 * A process-wide static flag that starts false until code sets it.
 */
package config;

/** Which terminal the payment SDK talks to: the test terminal while isTest is set. */
public final class Environment {
    public static boolean isTest;

    private Environment() {
    }
}
