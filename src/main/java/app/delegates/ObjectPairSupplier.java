/*
 * Keeps two untyped objects and an opcode. On invoke it casts them to the types that the chosen
 * branch needs, then calls one of six static methods and returns that result.
 */
package app.delegates;

import android.content.Context;
import android.net.Uri;

import bo.app.gd;
import bo.app.v2_2;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;

import java.util.Map;

import org.json.JSONArray;

public final class ObjectPairSupplier implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final int opcode;
    public final Object second;

    /**
     * The opcode sits between the two objects, so call sites pass first, opcode, second.
     */
    public ObjectPairSupplier(Object first, int opcode, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                // For opcode 0 only second is cast, to JSONArray, and first is passed as a plain
                // Object. Opcode 4 and the default both call DefaultBrazeImageLoader, and any
                // value from 5 upward takes the default.
                return v2_2.a(this.first, (JSONArray) this.second);
            case 1:
                return bo.app.z0_2.b((String) this.first, (gd) this.second);
            case 2:
                return bo.app.z0_2.b((String) this.first, (String[]) this.second);
            case 3:
                return Braze.C((Braze) this.first, (Context) this.second);
            case 4:
                return DefaultBrazeImageLoader.d((Map.Entry) this.first, (Uri) this.second);
            default:
                return DefaultBrazeImageLoader.b((String) this.first, (DefaultBrazeImageLoader) this.second);
        }
    }
}
