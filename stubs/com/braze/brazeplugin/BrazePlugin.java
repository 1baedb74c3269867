// Stand-in for the Braze Flutter plugin's BrazePlugin class (the plugin is not in this build).
package com.braze.brazeplugin;

import kotlin.jvm.functions.Function1;

public class BrazePlugin {
    public static final class Companion {
        public static void g(Function1 callback, BrazePlugin plugin) {
        }
    }
}
