/*
 * Carries the state of one consent-logging step. Only context is final; store, identifier and
 * content are public mutable Objects that can be set after construction.
 */
package core;

import android.content.Context;

/**
 * A consent-logging session: its store (the SDK's preference file, or the request information),
 * the data subject's identifier and its content (the purposes, or a response's body).
 */
public final class ConsentSession {
    public final Context context;
    public Object store;
    /**
     * This is null until set, since the constructor fills only context and store.
     */
    public Object identifier;
    public Object content;

    public ConsentSession(Context context, Object store) {
        this.context = context;
        this.store = store;
    }
}
