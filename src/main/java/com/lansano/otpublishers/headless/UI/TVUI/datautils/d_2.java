/*
 * Makes new instances of a holder with seven untyped public slots, and reads the consent store to
 * list the keys of the JSON object saved under the SDK group map key.
 */
package com.lansano.otpublishers.headless.UI.TVUI.datautils;

/** The providers an uploader is built from: context, backend, store, scheduler, executor, guards. */
public final class d_2 {
    public Object a_2;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    /** The TV screens' helper of this kind. */
    public static d_2 a() {
        // Each call returns a new instance, so callers never share state through this method.
        return new d_2();
    }

    /** The SDK list's purposes when none is chosen: every group that has SDKs. */
    public java.util.ArrayList<Object> b(android.content.Context context) {
        java.util.ArrayList<Object> purposes = new java.util.ArrayList<>();
        // A null context skips the store; otherwise the saved string, null when absent, goes to
        // parseJsonObject, and a null result leaves the list empty.
        org.json.JSONObject groupSdks = context == null ? null : com.lansano.otpublishers.headless.Internal.SdkUtils.parseJsonObject(
                new com.lansano.otpublishers.headless.cmp.CmpDataStore(context).b.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null));
        if (groupSdks != null) {
            for (java.util.Iterator<String> ids = groupSdks.keys(); ids.hasNext(); ) {
                purposes.add(ids.next());
            }
        }
        return purposes;
    }
}
