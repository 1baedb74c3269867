/*
 * Acts as a Gson ObjectConstructor. construct returns a new ArrayDeque when kind is 22 and a new
 * LinkedHashMap for any other kind, a fresh instance on each call. groupName picks the group-name
 * key by ConsentUtils.useCmpDefaultUser.
 */
package common;

import com.google.gson.internal.ObjectConstructor;

import consent.util.ConsentUtils;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Default instances for interface types: kind 22 a Queue (ArrayDeque), kind 23 a Map whose keys
 * are not strings (LinkedHashMap).
 */
public final class CollectionFactory implements ObjectConstructor {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 22 ? new ArrayDeque() : new LinkedHashMap();
    }

    /** A consent group's name, under the key of the SDK's data shape. */
    public static String groupName(JSONObject group) {
        return group.optString(ConsentUtils.useCmpDefaultUser ? "groupName" : "GroupName");
    }
}
