/*
 * Takes one of three roles, chosen by the constructor used. It reads stored consent state through
 * a Context, holds a server answer's body and RawResponse, or holds three collaborators in parts.
 * The preference methods need the Context form, since context stays null in the other forms. get
 * returns the session itself, so it can be passed wherever a ValueProvider is expected.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.y_2;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2;

import factories.SchedulerFactory;

import http.RawResponse;

import instances.InstanceProvider;

import json.JsonUtils;

import providers.ValueProvider;

/**
 * The consent session: with a context, what is stored about the user's consent; with a body and
 * status, the answer of a consent server; with providers, a piece of the event transport runtime.
 */
public final class ConsentSession implements ValueProvider {
    public final int kind;
    public Context context;
    /** The answer's body text. */
    public Object body;
    /** The answer's status, a RawResponse. */
    public Object response;
    public Object[] parts;

    public ConsentSession(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public ConsentSession(String body, RawResponse response) {
        // The body-and-response form always gets kind 0.
        this.kind = 0;
        this.body = body;
        this.response = response;
    }

    public ConsentSession(InstanceProvider contextProvider, ValueProvider storeProvider, JsonUtils clock, int kind) {
        this.kind = kind;
        // parts holds the context provider, the store provider and the clock, in that order.
        this.parts = new Object[]{contextProvider, storeProvider, clock};
    }

    public ConsentSession(SchedulerFactory scheduler, d_2 uploader, y_2 initializer, int kind) {
        this.kind = kind;
        this.parts = new Object[]{scheduler, uploader, initializer};
    }

    @Override
    public Object get() {
        return this;
    }

    /** The banner data last downloaded for the domain, "" when there is none. */
    public String getDomainData() {
        return new c_2(context, ".OT_CMP_DEFAULT_USER").b().getString("OT_CMP_BANNER_DATA", "");
    }

    /** Whether IAB consent data (a TCF string) is stored. */
    public boolean hasIabData() {
        return PreferenceManager.getDefaultSharedPreferences(context).contains("IABTCF_TCString");
    }

    /** Whether the limit-ad-tracking setting differs from the one last seen; the new one is kept. */
    public boolean isUpdateNeeded(boolean limitAdTracking) {
        SharedPreferences preferences = new c_2(context, ".OT_CMP_DEFAULT_USER").b();
        // Example: with no stored value the flag counts as changed, so the first call returns
        // true, and a later call with the same flag returns false.
        boolean changed = !preferences.contains("OT_GOOGLE_AD_LIMIT_TRACKING")
                || preferences.getBoolean("OT_GOOGLE_AD_LIMIT_TRACKING", false) != limitAdTracking;
        // The flag is written on every call, even when it is unchanged; apply updates the
        // in-memory preferences at once and saves to disk later.
        preferences.edit().putBoolean("OT_GOOGLE_AD_LIMIT_TRACKING", limitAdTracking).apply();
        return changed;
    }
}
