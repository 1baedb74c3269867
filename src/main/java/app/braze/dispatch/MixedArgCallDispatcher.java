/*
 * Packs a two-argument call into a Kotlin Function0 so it can run later. kind selects one of
 * thirty targets, and invoke casts the two stored Objects to that target's parameter types before
 * calling it. Which field holds which argument depends on the constructor used, so the constructor
 * a caller picks must match the casts in the chosen case. Kinds 0 to 10 go to Braze push, image,
 * intent, web-content, action, step-data and view helpers; kinds 11 to 28 and the default go to
 * bo.app classes.
 */
package app.braze.dispatch;

import kotlin.jvm.internal.Ref;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.reflect.KProperty;

import bo.app.a9;
import bo.app.b6_2;
import bo.app.d7_2;
import bo.app.d8;
import bo.app.de_2;
import bo.app.f1_2;
import bo.app.f6_2;
import bo.app.gb;
import bo.app.h5_2;
import bo.app.h8;
import bo.app.he;
import bo.app.l3_2;
import bo.app.mc;
import bo.app.q5_2;
import bo.app.q_2;
import bo.app.qb;
import bo.app.r1_2;
import bo.app.rd;
import bo.app.s3_2;
import bo.app.sd;
import bo.app.ub;
import bo.app.vb;
import bo.app.y3_2;

import com.braze.enums.Channel;
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeImageUtils;
import com.braze.support.IntentUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.support.ViewUtils;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixedArgCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Typed Object because its runtime class changes with kind. Each case casts it, so a value
     * that doesn't match its kind fails with ClassCastException inside invoke, not at
     * construction.
     */
    public final Object firstArg;
    /**
     * Declared Object even though the first constructor only ever stores a String here. The second
     * constructor can store any type, which kinds such as 1, 2 and 6 need.
     */
    public final Object secondArg;

    /**
     * Stores obj as firstArg and the String as secondArg. This fits only the kinds whose second
     * cast is to String: 0, 3, 5, 9, 14, 17, 26 and 28. For kind 1, a String in secondArg would
     * fail the Uri cast.
     */
    public MixedArgCallDispatcher(int i, Object obj, String str) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = str;
    }

    @Override
    public final Object invoke() {
        // Each case casts only what it passes on, and a null passes any cast, so nulls reach the
        // target unchanged. Any kind outside 0 to 28, negative included, runs the default branch.
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) this.firstArg;
                String str = (String) this.secondArg;
                return BrazePushReceiver.Companion.x(intent, str);
            case 1:
                // Argument order at the call differs from field order: secondArg becomes the first
                // parameter and firstArg the second, as in many later cases.
                BitmapFactory.Options options = (BitmapFactory.Options) this.firstArg;
                return BrazeImageUtils.b((Uri) this.secondArg, options);
            case 2:
                URL url = (URL) this.secondArg;
                return BrazeImageUtils.t(url, (BitmapFactory.Options) this.firstArg);
            case 3:
                return BrazeImageUtils.j((String) this.secondArg, (Exception) this.firstArg);
            case 4:
                return IntentUtils.b((ComponentName) this.secondArg, (Intent) this.firstArg);
            case 5:
                File file = (File) this.firstArg;
                return WebContentUtils.j(file, (String) this.secondArg);
            case 6:
                Uri uri = (Uri) this.secondArg;
                return UriAction.g(uri, (Bundle) this.firstArg);
            case 7:
                return BrazeActionParser.j((Channel) this.secondArg, (Uri) this.firstArg);
            case 8:
                StepData stepData = (StepData) this.firstArg;
                return StepData.e((kotlin.ranges.IntRange) this.secondArg, stepData);
            case 9:
                return BackgroundInAppMessagePreparer.a((IInAppMessageZippedAssetHtml) this.firstArg, (String) this.secondArg);
            case 10:
                ViewGroup viewGroup = (ViewGroup) this.firstArg;
                return ViewUtils.f((View) this.secondArg, viewGroup);
            case 11:
                return a9.a(this.secondArg, (KProperty) this.firstArg);
            case 12:
                // The cast requires a HashSet specifically, although the target only takes a Set;
                // any other Set implementation throws here.
                Set set = (HashSet) this.firstArg;
                return b6_2.a((Class) this.secondArg, set);
            case 13:
                return de_2.a((d8) this.secondArg, (Ref.ObjectRef) this.firstArg);
            case 14:
                return f1_2.a((f1_2) this.firstArg, (String) this.secondArg);
            case 15:
                return f6_2.a((f6_2) this.secondArg, (d7_2) this.firstArg);
            case 16:
                return f6_2.a((f6_2) this.secondArg, (Set) this.firstArg);
            case 17:
                return h5_2.a((String) this.secondArg, (h5_2) this.firstArg);
            case 18:
                return he.a((he) this.secondArg, (d8) this.firstArg);
            case 19:
                return l3_2.a((Ref.ObjectRef) this.secondArg, (l3_2) this.firstArg);
            case 20:
                return l3_2.a((LinkedHashSet) this.secondArg, (Set) this.firstArg);
            case 21:
                return q_2.a((q_2) this.secondArg, (List) this.firstArg);
            case 22:
                return q5_2.a((Ref.ObjectRef) this.secondArg, (Ref.ObjectRef) this.firstArg);
            case 23:
                return r1_2.a((r1_2) this.secondArg, (JSONObject) this.firstArg);
            case 24:
                return r1_2.a((r1_2) this.secondArg, (JSONArray) this.firstArg);
            case 25:
                return r1_2.a((r1_2) this.secondArg, (mc) this.firstArg);
            case 26:
                return rd.a((h8) this.firstArg, (String) this.secondArg);
            case 27:
                return s3_2.a((y3_2) this.secondArg, (gb) this.firstArg);
            case 28:
                return sd.a((String) this.secondArg, (Map) this.firstArg);
            // Kind 29 lands here, as does any value not listed above.
            default:
                return ub.a((vb) this.secondArg, (qb) this.firstArg);
        }
    }

    /**
     * Takes the secondArg value first, the kind in the middle and the firstArg value last; this
     * parameter shape is what separates it from the String constructor. Example: new
     * MixedArgCallDispatcher(uri, 6, bundle) stores uri in secondArg and bundle in firstArg, which
     * is what case 6 casts.
     */
    public MixedArgCallDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }
}
