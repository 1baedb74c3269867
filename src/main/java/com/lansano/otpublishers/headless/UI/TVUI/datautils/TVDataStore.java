/*
 * One eagerly created instance is shared through getInstance, the private constructor blocks
 * others, and its public fields may be changed by any holder.
 */
package com.lansano.otpublishers.headless.UI.TVUI.datautils;

import org.json.JSONObject;

/**
 * What the TV consent screens share while they show: the screen on top (0 banner, otherwise the
 * preference center) and the subgroups of each parent group.
 */
public final class TVDataStore {
    private static final TVDataStore instance = new TVDataStore();

    public int currentScreen;
    public JSONObject children = new JSONObject();

    private TVDataStore() {
    }

    public static TVDataStore getInstance() {
        return instance;
    }
}
