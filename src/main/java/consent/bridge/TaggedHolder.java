package consent.bridge;

import actionmode.ActionModeCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.work.impl.WorkDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import binders.LocationBinder;

import channels.MessageHandler;

import checks.ArgumentChecks;

import clients.FusedLocationClient;

import consent.util.ConsentUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.reflect.TypeToken;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;
import com.lansano.otpublishers.headless.cmp.CmpUiParser;

import common.CollectionFactory;

import compat.AnimationEndListener;
import compat.CompatDelegate;
import compat.ConstructorInstanceCreator;

import construct.ErrorFactory;
import com.google.gson.internal.ObjectConstructor;
import construct.TypeUtil;

import core.ConsentSession;
import core.DisclosureCallback;
import core.DisclosureRequest;
import core.EnumMapConstructor;
import core.EnumSetConstructor;

import creators.OrderedFactory;

import eu.quamera.pia.RegisterPaymentHandler;
import eu.quamera.pia.data.model.TransactionInfo;

import extras.CollectionUtils;

import factories.ConcurrentMapFactory;

import features.ApiFeature;
import app.helpers.accessibility.OtSdkHelper;

import fields.FieldArithmetic;
import fields.FieldPolynomial;

import jobs.JobRecord;

import listeners.ListenerHolder;
import listeners.ListenerKey;
import listeners.RemoteCall;

import location.LocationCallbackHolder;
import location.LocationCallbackStub;
import location.ParcelWriter;
import location.RequestWrapper;
import location.ResultCallbackBinder;
import location.StatusCallbackBinder;
import location.UpdateRegistration;
import location.UpdateRequest;

import app.cache.DelegatingHandler;
import app.cache.KeyedLock;

import androidx.appcompat.view.menu.MenuBuilder;

import messaging.CallbackExecutor;
import messaging.MessagingReceiver;
import messaging.ReplyContinuation;
import messaging.Subscription;

import pcdata.MenuProperty;
import pcdata.ObjectPool;

import preferencecenter.PcUiProperty;

import plugins.HandlerAdapter;

import reflection.ConstructorReflection;

import support.Provider;
import support.ResultCallback;

import tasks.PendingTask;
import tasks.TaskCompletionListener;
import tasks.TaskResult;
import tasks.TaskResultCallback;

import webview.flutter.pigeon.UiConfigHolder;

import utils.Preconditions;

import vendors.VendorCallback;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import prefs.JsonPreferenceWriter;

import services.LocationServiceProxy;

import wire.CodedWriter;
import wire.ExtendableMessage;
import wire.FieldDescriptor;
import wire.FieldSet;
import wire.GroupMessage;
import wire.ProtoEntrySet;
import wire.WireFieldType;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder of two slots; {@link #kind} tells which role the slots play.
 */
public final class TaggedHolder implements ResultCallback, DisclosureCallback, OTCallback, ActionModeCallback, RemoteCall, MessageHandler, RegisterPaymentHandler {

    /**
     * Role tag for the holder; in the code here only toString branches on it. Constructors either
     * take it as an argument or fix it (0, 3, 4, 6, 9, 11, 13, 25, 26, 28).
     */
    public final int kind;

    /**
     * First role-specific slot: a monitor, a map, an iterator, a wrapped callback, a preferences
     * wrapper and so on, depending on which constructor ran.
     */
    public Object first;

    /**
     * Second role-specific slot, paired with first; several methods read and also reassign it, for
     * example writeEntries advances it and initPreferenceCenterData replaces it with parsed JSON.
     */
    public Object second;

    /**
     * The first object argument goes into second and the second object argument into first, the
     * reverse of the (Object, int, Object) constructor, so callers must pass them in this order.
     */
    public TaggedHolder(
            int kind,
            Object o1,
            Object o2,
            boolean z) {
        this.kind = kind;
        this.second = o1;
        this.first = o2;
    }

    /**
     * Flattens the raw category array through parseCategories, then keeps only the CustomGroupId
     * of each flattened entry, in output order. An entry without that key, or one whose read
     * throws, is skipped after logging, so the list can be shorter than the flattened array. An
     * empty input gives an empty list.
     */
    public static ArrayList getCategoryIds(JSONArray jSONArray) {
        JSONArray jSONArrayParseCategories = parseCategories(jSONArray);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArrayParseCategories.length(); i++) {
            try {
                JSONObject jSONObject = jSONArrayParseCategories.getJSONObject(i);
                if (jSONObject.has("CustomGroupId")) {
                    arrayList.add(jSONObject.getString("CustomGroupId"));
                }
            } catch (JSONException e) {
                androidx.datastore.preferences.protobuf.p_2.r("Error on parsing Categories list to get category string list. Error msg = ", e, 6, "OTSDKListFilter");
            }
        }
        return arrayList;
    }

    /**
     * Appends zero or more {GroupName, CustomGroupId} entries to jSONArray2 for group i. Keys are
     * camelCase (type, children, firstPartyCookies, groupId) when ConsentUtils.useCmpDefaultUser
     * is set, otherwise PascalCase. A COOKIE group with first-party cookies and no non-empty
     * subgroup list is added itself. Groups with subgroups are handled by the loop below, which
     * either adds each qualifying subgroup or adds the parent once.
     */
    public static void collectCookieGroups(JSONArray jSONArray, JSONArray jSONArray2, int i, JSONObject jSONObject) throws JSONException {
        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
        String str = ConsentUtils.useCmpDefaultUser ? "showSDKListLink" : "ShowSDKListLink";
        String str2 = ConsentUtils.useCmpDefaultUser ? "children" : "SubGroups";
        // Outside CMP mode, a group with ShowSDKListLink present and false contributes nothing,
        // not even its subgroups. In CMP mode this flag is never checked.
        if (!ConsentUtils.useCmpDefaultUser && jSONObject2.has(str) && !jSONObject2.getBoolean(str)) {
            return;
        }
        // The parent is only added here when it has no children to expand. The jSONObject argument
        // becomes the appended entry, so callers pass a fresh object each time.
        if (jSONObject2.getString(ConsentUtils.useCmpDefaultUser ? "type" : "Type").equals("COOKIE") && jSONObject2.getJSONArray(ConsentUtils.useCmpDefaultUser ? "firstPartyCookies" : "FirstPartyCookies").length() > 0 && (!jSONObject2.has(str2) || jSONObject2.getJSONArray(str2).length() <= 0)) {
            addCookieGroup(jSONArray2, jSONObject, jSONObject2);
        }
        // Outside CMP mode, ShowSubgroup (false when absent) decides whether qualifying subgroups
        // are listed individually (true) or folded into one parent entry (false).
        boolean zOptBoolean = jSONObject2.optBoolean("ShowSubgroup", false);
        boolean z = false;
        // In CMP mode ShowSubgroup is ignored. Having non-empty children always means listing them
        // individually, and a COOKIE parent with children is still added after them through z.
        // Example: a COOKIE parent with two qualifying children yields child, child, parent.
        if (ConsentUtils.useCmpDefaultUser) {
            boolean z2 = (!jSONObject2.has(str2) || jSONObject2.getJSONArray(str2).length() <= 0) ? false : true;
            boolean zEquals = jSONObject2.getString(ConsentUtils.useCmpDefaultUser ? "type" : "Type").equals("COOKIE");
            if (zEquals && z2) {
                z = true;
            }
            zOptBoolean = z2;
        }
        if (jSONObject2.has(str2)) {
            JSONArray jSONArray3 = jSONObject2.getJSONArray(str2);
            for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                JSONObject jSONObject3 = new JSONObject();
                // A COOKIE subgroup missing its first-party cookie array makes getJSONArray throw.
                // The exception leaves this method and parseCategories stops processing the
                // remaining groups.
                if (jSONArray3.getJSONObject(i2).getString(ConsentUtils.useCmpDefaultUser ? "type" : "Type").equals("COOKIE") && jSONArray3.getJSONObject(i2).getJSONArray(ConsentUtils.useCmpDefaultUser ? "firstPartyCookies" : "FirstPartyCookies").length() > 0) {
                    if (zOptBoolean) {
                        addCookieGroup(jSONArray2, jSONObject3, jSONArray3.getJSONObject(i2));
                    } else {
                        // With ShowSubgroup false, any qualifying subgroup marks the parent for a
                        // single entry, even if the parent's own type is not COOKIE. Example: a
                        // parent with three qualifying subgroups still adds one entry.
                        z = true;
                    }
                }
            }
            // The parent is appended after its subgroups have been scanned, so it follows any
            // subgroup entries added in the same call.
            if (z) {
                addCookieGroup(jSONArray2, new JSONObject(), jSONObject2);
            }
        }
    }

    /**
     * Fills jSONObject and appends it to jSONArray. The output always uses the PascalCase keys
     * GroupName and CustomGroupId, whatever the mode, which is why getCategoryIds reads only
     * CustomGroupId. getString throws JSONException when the source has no id.
     */
    public static void addCookieGroup(JSONArray jSONArray, JSONObject jSONObject, JSONObject jSONObject2) throws JSONException {
        jSONObject.put("GroupName", CollectionFactory.groupName(jSONObject2));
        jSONObject.put("CustomGroupId", jSONObject2.getString(ConsentUtils.useCmpDefaultUser ? "groupId" : "CustomGroupId"));
        jSONArray.put(jSONObject);
    }

    /**
     * Counts full groups of {@code i2} among {@code i} items; a trailing group that is one short also counts.
     */
    public static int rowCount(int i, int i2) {
        int i3 = 0;
        int i4 = 0;
        // i3 counts items in the current run and i4 counts completed runs. Example rowCount(7, 3):
        // runs close after items 3 and 6, leaving i3 = 1, so the result is 2; rowCount(8, 3) also
        // returns 2, and rowCount(5, 1) returns 5.
        for (int i5 = 0; i5 < i; i5++) {
            if (++i3 == i2) {
                i4++;
                i3 = 0;
            } else if (i3 > i2) {
                i4++;
                i3 = 1;
            }
        }
        // For i2 of 1 or more, the loop always leaves i3 below i2, so this branch runs only when
        // i2 is 0 or negative. Example: rowCount(4, 0) counts every item and then adds one, giving
        // 5, and rowCount(0, 0) gives 1.
        if (i3 + 1 > i2) {
            return i4 + 1;
        }
        return i4;
    }

    /**
     * Creates or opens generatefid.lock in the app's files directory and blocks in
     * FileChannel.lock() until this process holds an exclusive lock on the whole file. The result
     * is a kind-18 holder with the channel in first and the lock in second, the layout releaseLock
     * expects. Returns null on any failure, so callers must check before calling releaseLock.
     */
    public static TaggedHolder createCrossProcessLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = fileChannel.lock();
            return new TaggedHolder(fileChannel, 18, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Undoes whatever was acquired before the failure: the lock first, then the channel.
            // Errors from this cleanup are swallowed because null is returned anyway.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    /**
     * Runs collectCookieGroups for every group in order into one output array. The first
     * JSONException ends the loop, and the entries gathered so far are still returned, so bad data
     * further on yields a partial list, never an exception.
     */
    public static JSONArray parseCategories(JSONArray jSONArray) {
        JSONArray jSONArray2 = new JSONArray();
        try {
            for (int i = 0; i < jSONArray.length(); i++) {
                collectCookieGroups(jSONArray, jSONArray2, i, new JSONObject());
            }
            return jSONArray2;
        } catch (JSONException e) {
            androidx.datastore.preferences.protobuf.p_2.r("Error on parsing Categories list. Error msg = ", e, 6, "OTSDKListFilter");
            return jSONArray2;
        }
    }

    /**
     * Returns an error message for interfaces and abstract classes and null for a concrete class.
     * The interface test must come first because reflection also reports interfaces as abstract;
     * swapping the tests would give interfaces the abstract-class message.
     */
    public static String abstractInstantiationMessage(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(cls.getName());
        }
        return null;
    }

    /**
     * Only valid on a holder from createCrossProcessLock (lock in second, channel in first). The
     * lock is released before the channel is closed. An IOException is logged and not rethrown,
     * and if release throws, the close below it is skipped.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * For the kind-8 layout: first is a plain monitor object and second a LinkedHashMap from
     * WorkGenerationId to JobRecord. Every map method here synchronizes on first, so reads and
     * writes from different threads do not interleave. Returns null when the id has no record.
     */
    public JobRecord removeEntry(WorkGenerationId workGenerationId) {
        JobRecord jobRecord;
        synchronized (this.first) {
            jobRecord = (JobRecord) ((LinkedHashMap) this.second).remove(workGenerationId);
        }
        return jobRecord;
    }

    /**
     * Collects matching entries into a separate map first and only then removes them from the
     * shared map. Calling remove on the shared map while iterating its entry set would throw
     * ConcurrentModificationException. Records come back in insertion order, and the list is empty
     * when nothing matches.
     */
    public List removeByWorkSpecId(String str) {
        List listN0;
        ArgumentChecks.checkParameter("workSpecId", str);
        synchronized (this.first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            Iterator it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (ArgumentChecks.areEqual(((WorkGenerationId) entry.getKey()).workSpecId, str)) {
                    linkedHashMap2.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator it2 = linkedHashMap2.keySet().iterator();
            while (it2.hasNext()) {
                ((LinkedHashMap) this.second).remove((WorkGenerationId) it2.next());
            }
            Collection collectionValues = linkedHashMap2.values();
            listN0 = CollectionUtils.toList((Iterable) collectionValues);
        }
        return listN0;
    }

    /**
     * Looking up and inserting under the same monitor means concurrent callers with equal ids get
     * the same JobRecord instance, never two different ones.
     */
    public JobRecord getOrCreateEntry(WorkGenerationId workGenerationId) {
        JobRecord jobRecord;
        synchronized (this.first) {
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
            Object jobRecord2 = linkedHashMap.get(workGenerationId);
            if (jobRecord2 == null) {
                jobRecord2 = new JobRecord(workGenerationId);
                linkedHashMap.put(workGenerationId, jobRecord2);
            }
            jobRecord = (JobRecord) jobRecord2;
        }
        return jobRecord;
    }

    /**
     * Writes the pending extension fields whose number is below {@code i}.
     */
    public void writeEntries(int i, CodedWriter codedWriter) {
        while (true) {
            Map.Entry entry = (Map.Entry) this.second;
            Map.Entry nextEntry = null;
            if (entry != null && ((FieldDescriptor) entry.getKey()).number < i) {
                FieldDescriptor fieldDescriptor = (FieldDescriptor) ((Map.Entry) this.second).getKey();
                Object value = ((Map.Entry) this.second).getValue();
                FieldSet fieldSet = FieldSet.DEFAULT;
                WireFieldType wireFieldType2 = fieldDescriptor.type;
                boolean z = fieldDescriptor.repeated;
                int i2 = fieldDescriptor.number;
                // A single group value is framed by a start-group tag (wire type 3) and an
                // end-group tag (wire type 4) with the same field number. Any other type gets one
                // tag with its own wire type, followed by the encoded value.
                if (!z) {
                    if (wireFieldType2 != WireFieldType.GROUP) {
                        codedWriter.writeTag(i2, wireFieldType2.wireType);
                        FieldSet.writeElement(codedWriter, wireFieldType2, value);
                    } else {
                        GroupMessage groupMessage = (GroupMessage) value;
                        codedWriter.writeTag(i2, 3);
                        groupMessage.writeTo(codedWriter);
                        codedWriter.writeTag(i2, 4);
                    }
                } else {
                    // Repeated values are written one tag per element, using the same group and
                    // non-group rules as single values. An empty list writes nothing for that
                    // field.
                    for (Object obj : (List) value) {
                        if (wireFieldType2 == WireFieldType.GROUP) {
                            GroupMessage groupMessage2 = (GroupMessage) obj;
                            codedWriter.writeTag(i2, 3);
                            groupMessage2.writeTo(codedWriter);
                            codedWriter.writeTag(i2, 4);
                        } else {
                            codedWriter.writeTag(i2, wireFieldType2.wireType);
                            FieldSet.writeElement(codedWriter, wireFieldType2, obj);
                        }
                    }
                }
                // Advances the cursor. When the iterator is exhausted, second becomes null, which
                // ends this call and makes later calls return immediately.
                Iterator it = (Iterator) this.first;
                if (it.hasNext()) {
                    nextEntry = (Map.Entry) it.next();
                }
                this.second = nextEntry;
            } else {
                return;
            }
        }
    }

    /**
     * Forwards to the wrapped callback (first) before tearing down the delegate's action-mode UI
     * (second). Cancels a scheduled popup, fades the context bar to alpha 0, tells the host the
     * mode finished and clears actionMode. The host is notified with the mode before the field is
     * cleared, so the order of those two lines matters.
     */
    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        ((ActionModeCallback) this.first).onActionModeFinished(actionMode);
        CompatDelegate compatDelegate = (CompatDelegate) this.second;
        if (compatDelegate.modePopup != null) {
            compatDelegate.window.getDecorView().removeCallbacks(compatDelegate.showPopupTask);
        }
        if (compatDelegate.contextView != null) {
            // A fade that is still running is cancelled so it cannot overlap the fade-out. The
            // fade-out is stored back in fadeAnimation so a later call can cancel it in turn.
            ViewPropertyAnimatorCompat viewAnimation = compatDelegate.fadeAnimation;
            if (viewAnimation != null) {
                viewAnimation.cancel();
            }
            ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(compatDelegate.contextView);
            fadeOut.alpha(0.0f);
            compatDelegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new AnimationEndListener(2, this));
        }
        ((AppCompatCallback) compatDelegate.host).onSupportActionModeFinished(compatDelegate.actionMode);
        compatDelegate.actionMode = null;
        ViewGroup viewGroup = compatDelegate.subDecor;
        ViewCompat.requestApplyInsets(viewGroup);
        compatDelegate.endFadeAnimation();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, MenuBuilder menuBuilder) {
        // Asks for insets to be applied again on the sub-decor, so layout can react to the action
        // bar, and then returns the wrapped callback's answer unchanged.
        ViewGroup viewGroup = ((CompatDelegate) this.second).subDecor;
        ViewCompat.requestApplyInsets(viewGroup);
        return ((ActionModeCallback) this.first).onPrepareActionMode(actionMode, menuBuilder);
    }

    /**
     * Decodes the raw bytes with the channel's codec and hands the decoded message to the handler
     * in first, along with a reply callback. A RuntimeException from decoding or from the handler
     * is logged under the channel name and answered with a null reply, so the sender still gets a
     * response.
     */
    @Override
    public void onMessage(ByteBuffer byteBuffer, BinaryMessenger.BinaryReply binaryReply) {
        BasicMessageChannel channelHolder = (BasicMessageChannel) this.second;
        try {
            ((BasicMessageChannel.MessageHandler) this.first).onMessage(((MessageCodec) channelHolder.codec).decodeMessage(byteBuffer), binaryReply::reply);
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + ((String) channelHolder.name), "Failed to handle message", e);
            binaryReply.reply(null);
        }
    }

    /**
     * Continuation step. A failed task, a null bundle, or a bundle without the "google.messenger"
     * key is returned as it is. Otherwise the request bundle in second is sent again through the
     * receiver in first, and a new task is returned, completed by a listener attached to that
     * retry.
     */
    @Override
    public Object processResult(TaskResult taskResult) {
        MessagingReceiver messagingReceiver = (MessagingReceiver) this.first;
        if (!taskResult.isSuccessful()) {
            return taskResult;
        }
        Bundle bundle = (Bundle) taskResult.getResult();
        if (bundle == null || !bundle.containsKey("google.messenger")) {
            return taskResult;
        }
        PendingTask pendingTaskA = messagingReceiver.sendRequest((Bundle) this.second);
        CallbackExecutor callbackExecutor = CallbackExecutor.INSTANCE;
        ReplyContinuation replyContinuation = ReplyContinuation.INSTANCE;
        PendingTask pendingTask = new PendingTask();
        TaskCompletionListener taskCompletionListener = new TaskCompletionListener(callbackExecutor, replyContinuation, pendingTask);
        // The listener is attached and notifyListeners is called straight away, so it also fires
        // if the retry task has already finished.
        pendingTaskA.listeners.add(taskCompletionListener);
        pendingTaskA.notifyListeners();
        return pendingTask;
    }

    /**
     * For the kind-28 layout, builds the transaction from second (transaction id) and first (base
     * URL). The boolean argument is not read. Any exception from the constructor is printed, and
     * null is returned to the caller.
     */
    @Override
    public TransactionInfo doRegisterPaymentRequest(boolean z) {
        TransactionInfo transactionInfo = null;
        try {
            transactionInfo = new TransactionInfo((String) this.second, (String) this.first);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transactionInfo;
    }

    /**
     * first is a one-element JSONObject array used as an out-slot, and second is the callback. The
     * slot is reset to an empty object first. When content is present it is parsed, stored and
     * delivered. Malformed JSON delivers an empty object. When content is null the callback is not
     * invoked and the slot stays empty.
     */
    @Override
    public void fetchVendorDisclosure(DisclosureRequest disclosureRequest, ConsentSession consentSession) {
        VendorCallback vendorCallback = (VendorCallback) this.second;
        JSONObject[] jSONObjectArr = (JSONObject[]) this.first;
        jSONObjectArr[0] = new JSONObject();
        Object obj = consentSession.content;
        OTLogger.b(4, "NetworkRequestHandler", "IAB Vendor Disclosure API Success : " + ((String) obj));
        if (obj != null) {
            try {
                jSONObjectArr[0] = new JSONObject((String) obj);
                vendorCallback.onResult(jSONObjectArr[0]);
            } catch (JSONException e) {
                androidx.datastore.preferences.protobuf.p_2.q("Error while fetching IAB Vendor Disclosure details:  ", e, 6, "NetworkRequestHandler");
                vendorCallback.onResult(new JSONObject());
            }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return ((ActionModeCallback) this.first).onActionItemClicked(actionMode, menuItem);
    }

    /**
     * For the kind-13 layout: first is the preferences wrapper holding consent log data, and
     * second is the session whose store holds the data subject identifier. Copies that identifier
     * (empty string when absent) into consentPayload.identifier of the stored log data and, if
     * present, of the default payload. Both are written back with apply, which commits
     * asynchronously.
     */
    public void updateConsentPayloadIdentifier() {
        com.lansano.otpublishers.headless.Internal.Preferences.c_2 preferences = (com.lansano.otpublishers.headless.Internal.Preferences.c_2) this.first;
        try {
            if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(preferences.b().getString("OTT_CONSENT_LOG_DATA", ""))) {
                OTLogger.b(4, "consentLoggingDH", "setting DSID to Consent payload");
                JSONObject jSONObject = new JSONObject(preferences.b().getString("OTT_CONSENT_LOG_DATA", ""));
                com.lansano.otpublishers.headless.Internal.Preferences.c_2 preferences2 = (com.lansano.otpublishers.headless.Internal.Preferences.c_2) ((ConsentSession) this.second).store;
                String strB = preferences2.b().getString("OTT_DATA_SUBJECT_IDENTIFIER", "");
                if (strB == null) {
                    strB = "";
                }
                // Throws when the stored log data has no consentPayload object. The catch below
                // logs it, and neither stored payload is changed.
                jSONObject.getJSONObject("consentPayload").put("identifier", strB);
                String string = jSONObject.toString();
                SharedPreferences.Editor editorEdit = preferences.b().edit();
                editorEdit.putString("OTT_CONSENT_LOG_DATA", string).apply();
                if (!preferences.b().getString("OT_CL_DEFAULT_PAYLOAD", "").isEmpty()) {
                    String string2 = preferences.b().getString("OT_CL_DEFAULT_PAYLOAD", "");
                    JSONObject jSONObject2 = new JSONObject(string2);
                    jSONObject2.getJSONObject("consentPayload").put("identifier", strB);
                    String string3 = jSONObject2.toString();
                    SharedPreferences.Editor editorEdit2 = preferences.b().edit();
                    editorEdit2.putString("OT_CL_DEFAULT_PAYLOAD", string3).apply();
                }
            }
        } catch (Exception e) {
            androidx.datastore.preferences.protobuf.p_2.q("error while setting DSID to consent payload", e, 6, "consentLoggingDH");
        }
    }

    /**
     * Loads preference-center data into second and its UI properties into first, then fills any
     * empty colour or filter-button fields from the JSON. In CMP mode the JSON comes from
     * OT_CMP_PC_DATA in the CMP default-user store, or in the active profile's store when
     * multi-profile is enabled. Otherwise both come from the SDK and MenuProperty. A JSONException
     * is logged and leaves the fields partly filled.
     */
    public void initPreferenceCenterData(int i, Context context, OTPublishersHeadlessSDK oTPublishersHeadlessSDK) {
        try {
            if (ConsentUtils.useCmpDefaultUser) {
                boolean zBooleanValue = false;
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                boolean z = ConsentUtils.useCmpDefaultUser;
                SharedPreferences sharedPreferences3 = null;
                SharedPreferences sharedPreferences2;
                if (z && ConsentUtils.parseBooleanFlag((z
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                        : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
                    sharedPreferences2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 0);
                    zBooleanValue = true;
                } else if (ConsentUtils.parseBooleanFlag((ConsentUtils.useCmpDefaultUser
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                        : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    sharedPreferences3 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 1);
                    zBooleanValue = true;
                    sharedPreferences2 = null;
                } else {
                    sharedPreferences2 = null;
                }
                if (ConsentUtils.useCmpDefaultUser && zBooleanValue) {
                    sharedPreferences = sharedPreferences2;
                } else if (zBooleanValue) {
                    sharedPreferences = sharedPreferences3;
                }
                String string = sharedPreferences.getString("OT_CMP_PC_DATA", "");
                // With no stored CMP data the method returns before touching either slot or any
                // property, so earlier values stay in place.
                if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(string)) {
                    return;
                }
                this.second = new JSONObject(string);
                UiConfigHolder uiConfigHolder = new UiConfigHolder(16, context);
                // The UI properties come from either a stored UI config (UiConfigHolder) or a
                // fresh parse of the preference-center JSON, with i passed to the parser.
                this.first = com.lansano.otpublishers.headless.Internal.Helper.f_2.firstNonNull(uiConfigHolder.uiConfig(), new CmpUiParser(i, 0, context).parsePcUi((JSONObject) this.second));
            } else {
                this.second = oTPublishersHeadlessSDK.getPreferenceCenterData();
                this.first = new MenuProperty(context).load(i);
            }
            PcUiProperty pcUiProperty = (PcUiProperty) this.first;
            String str = (String) pcUiProperty.backgroundColor;
            String strOptString = ((JSONObject) this.second).optString("PcBackgroundColor");
            // Each colour keeps its current value if set, else takes the JSON value, else a
            // built-in default. An i of 11 selects one default set and every other value selects
            // the other. Example: i = 11 with both empty gives "#2F2F2F".
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(str)) {
                if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(strOptString)) {
                    str = i == 11 ? "#2F2F2F" : "#FFFFFF";
                } else {
                    str = strOptString;
                }
            }
            pcUiProperty.backgroundColor = str;
            PcUiProperty pcUiProperty2 = (PcUiProperty) this.first;
            String str2 = (String) pcUiProperty2.activeColor;
            String strOptString2 = ((JSONObject) this.second).optString("PcButtonColor");
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(str2)) {
                if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(strOptString2)) {
                    str2 = i == 11 ? "#80BE5A" : "#6CC04A";
                } else {
                    str2 = strOptString2;
                }
            }
            pcUiProperty2.activeColor = str2;
            TextProperty textProperty = (TextProperty) ((PcUiProperty) this.first).primaryItem;
            String str3 = (String) textProperty.textColor;
            String strOptString3 = ((JSONObject) this.second).optString("PcTextColor");
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(str3)) {
                if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(strOptString3)) {
                    str3 = i == 11 ? "#FFFFFF" : "#696969";
                } else {
                    str3 = strOptString3;
                }
            }
            textProperty.textColor = str3;
            ButtonProperty buttonProperty = (ButtonProperty) ((PcUiProperty) this.first).secondaryItem;
            // optString returns an empty string for a missing key, so these filter-button fields
            // can stay empty when neither the properties nor the JSON set them; no built-in
            // default applies here.
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(buttonProperty.text)) {
                buttonProperty.text = ((JSONObject) this.second).optString("PCenterApplyFiltersText");
            }
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(buttonProperty.textColor)) {
                buttonProperty.textColor = ((JSONObject) this.second).optString("PcButtonTextColor");
            }
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(buttonProperty.backgroundColor)) {
                buttonProperty.backgroundColor = ((JSONObject) this.second).optString("PcButtonColor");
            }
            TextProperty textProperty2 = ((PcUiProperty) this.first).labelProperty;
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty((String) textProperty2.text)) {
                textProperty2.text = ((JSONObject) this.second).optString("PCenterCancelFiltersText");
            }
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty((String) textProperty2.textColor)) {
                textProperty2.textColor = ((JSONObject) this.second).optString("PcTextColor");
            }
            TextProperty textProperty3 = (TextProperty) ((PcUiProperty) this.first).primaryItem;
            if (com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty((String) textProperty3.textColor)) {
                textProperty3.textColor = ((JSONObject) this.second).optString("PcTextColor");
            }
        } catch (JSONException e) {
            StorageHelper.logException("failed to initialize SDK list filter data, e: ", e, 6, "OTSDKListFilter");
        }
    }

    /**
     * Even on failure the callback receives a result, an empty JSON object, so callers waiting on
     * it are not left hanging.
     */
    @Override
    public void onVendorDisclosureFailure(DisclosureRequest disclosureRequest, Throwable th) {
        OTLogger.b(6, "NetworkRequestHandler", "IAB Vendor Disclosure API Failed :  " + th.getMessage());
        JSONObject jSONObject = new JSONObject();
        ((VendorCallback) this.second).onResult(jSONObject);
    }

    /**
     * Does nothing when the new identifier equals the stored one (a missing stored value counts as
     * empty). Otherwise it saves the identifier and rewrites both stored payloads through
     * updateConsentPayloadIdentifier. It then re-sends the consent log when the consent status is
     * 1 and the payload has at least one purpose. JSON errors, such as a missing purposes array or
     * consentApi, propagate to the caller.
     */
    public void overrideSubjectIdentifier(Context context, String str) throws JSONException {
        OTLogger.b(4, "consentLoggingDH", "override data subject identifier : " + str);
        JSONObject jSONObject = new JSONObject();
        ConsentSession consentSession = (ConsentSession) this.second;
        String strB = ((com.lansano.otpublishers.headless.Internal.Preferences.c_2) consentSession.store).b().getString("OTT_DATA_SUBJECT_IDENTIFIER", "");
        if (strB == null) {
            strB = "";
        }
        if (!strB.equals(str)) {
            StorageHelper.saveString((com.lansano.otpublishers.headless.Internal.Preferences.c_2) consentSession.store, "OTT_DATA_SUBJECT_IDENTIFIER", str);
            updateConsentPayloadIdentifier();
            com.lansano.otpublishers.headless.Internal.Preferences.c_2 preferences = (com.lansano.otpublishers.headless.Internal.Preferences.c_2) this.first;
            if (!com.lansano.otpublishers.headless.Internal.SdkUtils.isNullOrEmpty(preferences.b().getString("OTT_CONSENT_LOG_DATA", ""))) {
                jSONObject = new JSONObject(preferences.b().getString("OTT_CONSENT_LOG_DATA", ""));
            }
            // The object is only non-empty when consent log data was stored. Without it, no store
            // lookup or network call happens.
            if (jSONObject.length() > 0) {
                boolean z = ConsentUtils.useCmpDefaultUser;
                boolean zV = false;
                SharedPreferences sharedPreferences;
                SharedPreferences sharedPreferences2;
                SharedPreferences sharedPreferences3;
                // Picks the store that holds the consent status: the CMP default-user store in CMP
                // mode, otherwise the default-user store (logged as unexpected). In either case
                // the active profile's store is used instead when multi-profile is enabled.
                if (z) {
                    sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                    boolean z2 = ConsentUtils.useCmpDefaultUser;
                    if (z2 && androidx.datastore.preferences.protobuf.p_2.v(Boolean.FALSE, (z2
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b(), "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
                        sharedPreferences2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 0);
                        zV = true;
                        sharedPreferences3 = null;
                    } else if (androidx.datastore.preferences.protobuf.p_2.v(Boolean.FALSE, (ConsentUtils.useCmpDefaultUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b(), "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        sharedPreferences3 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 1);
                        sharedPreferences2 = null;
                        zV = true;
                    } else {
                        sharedPreferences2 = null;
                        sharedPreferences3 = null;
                    }
                    if (!ConsentUtils.useCmpDefaultUser || !zV) {
                        if (zV) {
                            sharedPreferences = sharedPreferences3;
                        }
                    } else {
                        sharedPreferences = sharedPreferences2;
                    }
                } else {
                    sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow");
                    boolean z2 = ConsentUtils.useCmpDefaultUser;
                    if (z2 && androidx.datastore.preferences.protobuf.p_2.v(Boolean.FALSE, (z2
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b(), "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
                        sharedPreferences2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 0);
                        zV = true;
                        sharedPreferences3 = null;
                    } else if (androidx.datastore.preferences.protobuf.p_2.v(Boolean.FALSE, (ConsentUtils.useCmpDefaultUser
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b(), "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        sharedPreferences3 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 1);
                        sharedPreferences2 = null;
                        zV = true;
                    } else {
                        sharedPreferences2 = null;
                        sharedPreferences3 = null;
                    }
                    if (!ConsentUtils.useCmpDefaultUser || !zV) {
                        if (zV) {
                            sharedPreferences = sharedPreferences3;
                        }
                    } else {
                        sharedPreferences = sharedPreferences2;
                    }
                }
                // A status of -1 (absent) or any value other than 1 skips sending. An empty
                // purposes array also skips it, so the stored payload is only re-sent when consent
                // was given for at least one purpose.
                if (sharedPreferences.getInt("OTT_USER_CONSENT_STATUS", -1) == 1) {
                    OTLogger.b(4, "consentLoggingDH", "Consent logging with overridden data subject identifier");
                    if (jSONObject.getJSONObject("consentPayload").getJSONArray("purposes").length() > 0) {
                        String string = jSONObject.getString("consentApi");
                        new com.lansano.otpublishers.headless.Internal.Network.NetworkRequestHandler(context).sendConsentLog(1, string, jSONObject.getJSONObject("consentPayload").toString());
                    }
                }
            }
        }
    }

    /**
     * Builds {consentApi, consentPayload: {identifier, purposes, requestInformation}} from the
     * callback's session and stores it as both the consent log data and the default payload.
     */
    public void storeConsentLogData(ConsentStartCallback callback) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        jSONObject.put("identifier", (String) ((ConsentSession) callback.session).identifier);
        jSONObject.put("purposes", (JSONArray) ((ConsentSession) callback.session).content);
        jSONObject.put("requestInformation", (String) ((ConsentSession) callback.session).store);
        jSONObject2.put("consentApi", (String) callback.consentApi);
        jSONObject2.put("consentPayload", jSONObject);
        StringBuilder sb = new StringBuilder("data");
        sb.append(jSONObject2);
        OTLogger.b(3, "consent data", sb.toString());
        String string = jSONObject2.toString();
        com.lansano.otpublishers.headless.Internal.Preferences.c_2 preferences = (com.lansano.otpublishers.headless.Internal.Preferences.c_2) this.first;
        StorageHelper.saveString(preferences, "OTT_CONSENT_LOG_DATA", string);
        JsonPreferenceWriter.write(jSONObject2, preferences.b().edit(), "OT_CL_DEFAULT_PAYLOAD");
        // When a default payload is present, its purposes are replaced with the array stored under
        // OT_CL_DEFAULT_TRANSACTION_VALUES. If that value is empty or not a JSON array, JSONArray
        // throws to the caller, and the consent log data saved above stays in place.
        if (!preferences.b().getString("OT_CL_DEFAULT_PAYLOAD", "").isEmpty()) {
            String string2 = preferences.b().getString("OT_CL_DEFAULT_PAYLOAD", "");
            String string3 = preferences.b().getString("OT_CL_DEFAULT_TRANSACTION_VALUES", "");
            JSONObject jSONObject3 = new JSONObject(string2);
            JSONArray jSONArray = new JSONArray(string3);
            jSONObject3.getJSONObject("consentPayload").put("purposes", jSONArray);
            OTLogger.b(3, "consentLoggingDH", "default payload " + jSONObject3);
            JsonPreferenceWriter.write(jSONObject3, preferences.b().edit(), "OT_CL_DEFAULT_PAYLOAD");
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, MenuBuilder menuBuilder) {
        return ((ActionModeCallback) this.first).onCreateActionMode(actionMode, menuBuilder);
    }

    /**
     * For a TvPreferenceCenterFragment in first: hides the progress bar (visibility 8 is
     * View.GONE), passes action 23 to the fragment's listener if one is set, and logs the
     * response. A null progressBar makes the check throw before anything changes.
     */
    @Override
    public void onFailure(OTResponse oTResponse) {
        ArgumentChecks.checkParameter("e", oTResponse);
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment tvPreferenceCenterFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment) this.first;
        View view = tvPreferenceCenterFragment.progressBar;
        if (view == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        view.setVisibility(8);
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment tvMainFragment = tvPreferenceCenterFragment.listener;
        if (tvMainFragment != null) {
            tvMainFragment.onAction(23);
        }
        OTLogger.b(6, "TVPreferenceCenter", "Failed to fetch PC Data : " + oTResponse);
    }

    /**
     * Hides the progress bar, shows the main layout (0 is View.VISIBLE) and writes false under
     * OT_CMP_PC_DATA_FETCH_REQUIRED. It then populates the fragment from the view held in second,
     * so populateFields runs only after the flag is written.
     */
    @Override
    public void onSuccess(OTResponse oTResponse) {
        ArgumentChecks.checkParameter("otSuccessResponse", oTResponse);
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment tvPreferenceCenterFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvPreferenceCenterFragment) this.first;
        View view = tvPreferenceCenterFragment.progressBar;
        SharedPreferences sharedPreferences = null;
        if (view == null) {
            ArgumentChecks.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        view.setVisibility(8);
        View view2 = tvPreferenceCenterFragment.mainLayout;
        ArgumentChecks.checkNotNull(view2);
        view2.setVisibility(0);
        Context context = tvPreferenceCenterFragment.fragmentActivity;
        ArgumentChecks.checkNotNull(context);
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
        boolean z2 = ConsentUtils.useCmpDefaultUser;
        boolean z = true;
        SharedPreferences sharedPreferences3;
        // Picks the store for the flag. With multi-profile enabled in CMP mode it uses the active
        // profile store with mode 0, and with the flag set outside CMP mode mode 1. Otherwise it
        // keeps the CMP default-user store.
        if (z2 && androidx.datastore.preferences.protobuf.p_2.v(Boolean.FALSE, (z2
                ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b(), "OT_ENABLE_MULTI_PROFILE")) {
            String profileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
            sharedPreferences3 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences2, profileId, 0);
        } else if (androidx.datastore.preferences.protobuf.p_2.v(Boolean.FALSE, (ConsentUtils.useCmpDefaultUser
                ? new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, ".OT_CMP_DEFAULT_USER")
                : new com.lansano.otpublishers.headless.Internal.Preferences.c_2(0, context, "OTT_DEFAULT_USER")).b(), "OT_ENABLE_MULTI_PROFILE")) {
            String profileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
            sharedPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences2, profileId, 1);
            sharedPreferences3 = null;
        } else {
            sharedPreferences3 = null;
            z = false;
        }
        if (ConsentUtils.useCmpDefaultUser && z) {
            sharedPreferences2 = sharedPreferences3;
        } else if (z) {
            sharedPreferences2 = sharedPreferences;
        }
        ArgumentChecks.checkExpression("OTSharedPreference(conte\u2026T_USER).sharedPreferences", sharedPreferences2);
        SharedPreferences.Editor editorEdit = sharedPreferences2.edit();
        ArgumentChecks.checkExpression("editor", editorEdit);
        editorEdit.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false);
        editorEdit.apply();
        tvPreferenceCenterFragment.populateFields((View) this.second);
    }

    /**
     * obj is the service stub and obj2 the task callback, while first holds the client and second
     * the LocationRequest. The service is checked for feature "location_updates_with_callback" at
     * version 1 or more, and that result picks one of two registration calls. Both are made while
     * holding the stub's listener map lock, so registrations for the same key do not interleave.
     */
    @Override
    public void requestLocationUpdates(Object obj, Object obj2) {
        TaskResultCallback taskResultCallback = (TaskResultCallback) obj2;
        LocationCallbackStub locationCallbackStub = (LocationCallbackStub) obj;
        FusedLocationClient fusedLocationClient = (FusedLocationClient) this.first;
        LocationRequest locationRequest = (LocationRequest) this.second;
        ListenerHolder listenerHolder = fusedLocationClient.listenerHolder();
        ListenerKey listenerKey = (ListenerKey) listenerHolder.key;
        Objects.requireNonNull(listenerKey);
        ApiFeature[] features = locationCallbackStub.availableFeatures();
        boolean z = false;
        // A null feature list, or no feature with that name, means the older registration path. A
        // matching feature below version 1 also counts as absent.
        if (features != null) {
            ApiFeature feature = null;
            int i = 0;
            while (true) {
                if (i >= features.length) {
                    break;
                }
                ApiFeature feature2 = features[i];
                if ("location_updates_with_callback".equals(feature2.name)) {
                    feature = feature2;
                    break;
                }
                i++;
            }
            if (feature != null && feature.version() >= 1) {
                z = true;
            }
        }
        synchronized (locationCallbackStub.listeners) {
            LocationCallbackHolder previousHolder = (LocationCallbackHolder) locationCallbackStub.listeners.get(listenerKey);
            LocationCallbackHolder locationCallbackHolder;
            // On the older path, an existing holder for this key is reused and rebound to the new
            // ListenerHolder, and the old holder's listener and key are cleared.
            if (previousHolder != null && !z) {
                FusedLocationClient holderClient = previousHolder.client;
                synchronized (holderClient) {
                    ListenerHolder currentRef = (ListenerHolder) holderClient.holder;
                    if (currentRef != listenerHolder) {
                        currentRef.listener = null;
                        currentRef.key = null;
                        holderClient.holder = listenerHolder;
                    }
                    locationCallbackHolder = previousHolder;
                    previousHolder = null;
                }
            } else {
                // On the newer path, or when no holder exists yet, a fresh holder replaces any map
                // entry for the key. The previous holder, if any, is sent with the registration on
                // the newer path.
                locationCallbackHolder = new LocationCallbackHolder(fusedLocationClient);
                locationCallbackStub.listeners.put(listenerKey, locationCallbackHolder);
            }
            if (z) {
                LocationBinder locationBinder = (LocationServiceProxy) locationCallbackStub.service();
                // The registration tag is the listener key type plus "@" plus the identity hash of
                // the listener object, so two listeners of one type get different tags.
                int iIdentityHashCode = System.identityHashCode(listenerKey.listener);
                StringBuilder sb = new StringBuilder();
                sb.append(listenerKey.type);
                sb.append("@");
                sb.append(iIdentityHashCode);
                UpdateRegistration updateRegistration = new UpdateRegistration(2, previousHolder, locationCallbackHolder, null, sb.toString());
                StatusCallbackBinder statusCallbackBinder = new StatusCallbackBinder(null, taskResultCallback);
                Parcel parcelZ = locationBinder.obtainParcel();
                ParcelWriter.writeParcelable(parcelZ, updateRegistration);
                ParcelWriter.writeParcelable(parcelZ, locationRequest);
                parcelZ.writeStrongBinder(statusCallbackBinder);
                locationBinder.transact(parcelZ, 88);
            } else {
                LocationBinder locationBinder2 = (LocationServiceProxy) locationCallbackStub.service();
                boolean z2 = false;
                // The older request wraps the LocationRequest with all four flags false and
                // Long.MAX_VALUE as its last value, and delivers results through a binder that
                // holds both the task callback and the location holder.
                RequestWrapper requestWrapper = new RequestWrapper(locationRequest, null, z2, z2, z2, z2, Long.MAX_VALUE);
                ResultCallbackBinder resultCallbackBinder = new ResultCallbackBinder(taskResultCallback, locationCallbackHolder);
                int iIdentityHashCode2 = System.identityHashCode(listenerKey.listener);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(listenerKey.type);
                sb2.append("@");
                sb2.append(iIdentityHashCode2);
                UpdateRequest updateRequest = new UpdateRequest(1, requestWrapper, null, locationCallbackHolder, null, resultCallbackBinder, sb2.toString());
                Parcel parcelZ2 = locationBinder2.obtainParcel();
                ParcelWriter.writeParcelable(parcelZ2, updateRequest);
                locationBinder2.transact(parcelZ2, 59);
            }
        }
    }

    /**
     * Checked under the same monitor as the other job-map methods, but the answer can be out of
     * date as soon as the lock is released.
     */
    public boolean containsEntry(WorkGenerationId workGenerationId) {
        boolean zContainsKey;
        synchronized (this.first) {
            zContainsKey = ((LinkedHashMap) this.second).containsKey(workGenerationId);
        }
        return zContainsKey;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 10 holds lower and upper Insets, and kind 24 prints its map. Other kinds
            // use Object.toString.
            case 10:
                return "Bounds{lower=" + ((Insets) this.first) + " upper=" + ((Insets) this.second) + "}";
            case 24:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Chooses how to create instances of a type: enum collection constructors, then an accessible
     * no-arg constructor, then default collection and map factories, then an error factory for
     * abstract types. For a concrete class with none of these it falls back to DelegatingHandler
     * for the raw class. A no-arg constructor that cannot be made accessible yields an
     * ErrorFactory carrying the reason, so the failure shows when an instance is requested.
     */
    public ObjectConstructor getConstructor(TypeToken typeRef) {
        ObjectConstructor enumConstructor;
        Map map = (Map) this.first;
        Type type = typeRef.getType();
        if (map.get(type) != null) {
            throw new ClassCastException();
        }
        Class cls = typeRef.getRawType();
        if (map.get(cls) != null) {
            throw new ClassCastException();
        }
        // EnumSet and EnumMap are handled before constructor lookup, and the element or key type
        // comes from the full generic type.
        if (EnumSet.class.isAssignableFrom(cls)) {
            enumConstructor = new EnumSetConstructor(type);
        } else if (cls == EnumMap.class) {
            enumConstructor = new EnumMapConstructor(type);
        } else {
            enumConstructor = null;
        }
        if (enumConstructor != null) {
            return enumConstructor;
        }
        TypeUtil.applyFilters((List) this.second);
        ObjectConstructor defaultConstructor = null;
        // Abstract classes and interfaces skip the constructor lookup. NoSuchMethodException from
        // a class without a no-arg constructor falls through to the factories below.
        if (!Modifier.isAbstract(cls.getModifiers())) {
            try {
                Constructor declaredConstructor = cls.getDeclaredConstructor(null);
                String messageForAccessibility = null;
                try {
                    declaredConstructor.setAccessible(true);
                } catch (Exception e) {
                    messageForAccessibility = "Failed making constructor '" + ConstructorReflection.describe(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage();
                }
                if (messageForAccessibility != null) {
                    return new ErrorFactory(messageForAccessibility, 1);
                }
                defaultConstructor = new ConstructorInstanceCreator(declaredConstructor);
            } catch (NoSuchMethodException unused) {
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Checks run from most to least specific: SortedSet before Set, and ConcurrentNavigableMap
        // before ConcurrentMap and SortedMap, because the narrower interfaces extend the wider
        // ones. Swapping them would return the wrong factory. Example: a declared List reaches the
        // last collection case.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                return new ConcurrentMapFactory(21);
            }
            if (Set.class.isAssignableFrom(cls)) {
                return new OrderedFactory(21);
            }
            if (Queue.class.isAssignableFrom(cls)) {
                return new CollectionFactory(22);
            }
            return new OtSdkHelper(22);
        }
        if (Map.class.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                return new com.lansano.otpublishers.headless.Internal.Helper.f_2(22);
            }
            if (ConcurrentMap.class.isAssignableFrom(cls)) {
                return new ConcurrentMapFactory(22);
            }
            if (SortedMap.class.isAssignableFrom(cls)) {
                return new OrderedFactory(22);
            }
            // A parameterized map whose key type is not String gets its own factory. Example:
            // Map<Integer, V> returns CollectionFactory(23), while Map<String, V> or a raw Map
            // falls through to OtSdkHelper(23).
            if (type instanceof ParameterizedType) {
                Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                Objects.requireNonNull(keyType);
                Type canonicalKeyType = TypeUtil.canonicalize(keyType);
                Class keyClass = TypeUtil.rawType(canonicalKeyType);
                canonicalKeyType.hashCode();
                if (!String.class.isAssignableFrom(keyClass)) {
                    return new CollectionFactory(23);
                }
            }
            return new OtSdkHelper(23);
        }
        String strAbstractInstantiationMessage = abstractInstantiationMessage(cls);
        if (strAbstractInstantiationMessage != null) {
            return new ErrorFactory(strAbstractInstantiationMessage, 0);
        }
        return new DelegatingHandler(21, cls);
    }

    /**
     * Reads long_value for the key from the Preference table. Returns null when no row matches or
     * the column is NULL. The cursor is closed and the query released in finally, even if reading
     * throws.
     */
    public Long getLongPreference(String str) {
        RoomSQLiteQuery roomSqlQueryA = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        roomSqlQueryA.bindString(1, str);
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.first;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursorD = DBUtil.query(workDatabase, roomSqlQueryA, false);
        try {
            return (cursorD.moveToFirst() && !cursorD.isNull(0)) ? Long.valueOf(cursorD.getLong(0)) : null;
        } finally {
            cursorD.close();
            roomSqlQueryA.release();
        }
    }

    /**
     * Runs the insert through the PreferenceInsert in second inside a transaction. If insert
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back before
     * the exception propagates.
     */
    public void insertPreference(PreferenceEntry preferenceEntry) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.first;
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((PreferenceInsert) this.second).insert(preferenceEntry);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Clears only the first SparseIntArray; for a kind-23 holder the one in second keeps its
     * entries.
     */
    public void clearSparseArray() {
        ((SparseIntArray) this.first).clear();
    }

    /**
     * For the kind-17 layout: first maps keys to KeyedLock and second is the pool of spare locks.
     * Lowers the lock's interested-thread count and, at zero, removes it from the map and offers
     * it to the pool while the pool holds fewer than 10. The lock is unlocked only after leaving
     * the holder's monitor. Example: a count of 2 becomes 1 and the entry stays.
     */
    public void releaseKeyLock(String str) {
        KeyedLock keyedLock;
        synchronized (this) {
            Object obj = ((HashMap) this.first).get(str);
            Preconditions.checkNotNull("Argument must not be null", obj);
            keyedLock = (KeyedLock) obj;
            int i = keyedLock.interestedThreads;
            // Releasing a key that is not in the map fails the null check, and a count below 1
            // throws IllegalStateException; in both cases the lock is not unlocked.
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + keyedLock.interestedThreads);
            }
            keyedLock.interestedThreads = i - 1;
            if (keyedLock.interestedThreads == 0) {
                KeyedLock keyedLock2 = (KeyedLock) ((HashMap) this.first).remove(str);
                // Guards against the map having changed under this key: removal must return the
                // same lock object that was just counted down, else IllegalStateException.
                if (!keyedLock2.equals(keyedLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + keyedLock + ", but actually removed: " + keyedLock2 + ", safeKey: " + str);
                }
                ObjectPool objectPool = (ObjectPool) this.second;
                synchronized (((ArrayDeque) objectPool.pool)) {
                    if (((ArrayDeque) objectPool.pool).size() < 10) {
                        ((ArrayDeque) objectPool.pool).offer(keyedLock2);
                    }
                }
            }
        }
        keyedLock.lock.unlock();
    }

    /**
     * Sets only the kind; both slots stay null until a method or the caller fills them.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 9: the ListenerHolder goes into first and the Subscription into second.
     */
    public TaggedHolder(Subscription subscription, ListenerHolder listenerHolder, int i) {
        this.kind = 9;
        this.second = subscription;
        this.first = listenerHolder;
    }

    /**
     * General form that keeps argument order: obj into first and obj2 into second.
     * createCrossProcessLock uses it with the channel first and the lock second.
     */
    public TaggedHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 13 for the consent-log methods. Creates a default-user preferences wrapper in first and
     * a ConsentSession built on that same wrapper in second.
     */
    public TaggedHolder(Context context) {
        this.kind = 13;
        com.lansano.otpublishers.headless.Internal.Preferences.c_2 preferences = new com.lansano.otpublishers.headless.Internal.Preferences.c_2(context, "OTT_DEFAULT_USER");
        this.first = preferences;
        this.second = new ConsentSession(context, preferences);
    }

    /**
     * Kind 11: records the thread that built the holder in second, next to the supplied object in
     * first.
     */
    public TaggedHolder(Object obj) {
        this.kind = 11;
        this.first = obj;
        this.second = Thread.currentThread();
    }

    /**
     * Kind 0 for getLongPreference and insertPreference: the Room database in first and its
     * PreferenceInsert in second.
     */
    public TaggedHolder(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new PreferenceInsert(workDatabase, 1);
    }

    /**
     * Preset layouts: kind 8 (monitor object and LinkedHashMap) serves the job-record methods, and
     * kind 17 (map and lock pool) serves releaseKeyLock. Kinds 23 and 29 get two SparseIntArrays
     * or two lists. Any other kind gets a ReentrantLock and a LinkedHashMap.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.first = new Object();
                this.second = new LinkedHashMap();
                break;
            case 17:
                this.first = new HashMap();
                this.second = new ObjectPool(29);
                break;
            case 23:
                this.first = new SparseIntArray();
                this.second = new SparseIntArray();
                break;
            case 29:
                this.first = new ArrayList();
                this.second = new ArrayList();
                break;
            default:
                this.first = new ReentrantLock();
                this.second = new LinkedHashMap();
                break;
        }
    }

    /**
     * Kind 3: keeps the field arithmetic and starts the polynomial list with the constant
     * polynomial 1 (coefficients {1}), so the list is never empty after construction.
     */
    public TaggedHolder(FieldArithmetic fieldArithmetic) {
        this.kind = 3;
        this.first = fieldArithmetic;
        ArrayList arrayList = new ArrayList();
        this.second = arrayList;
        arrayList.add(new FieldPolynomial(fieldArithmetic, new int[]{1}));
    }

    /**
     * Kind 28 for doRegisterPaymentRequest. baseUrl, merchantId and transactionId are passed to
     * ArgumentChecks.checkParameter, then baseUrl is stored in first and transactionId in second;
     * neither merchantId nor the first string is kept.
     */
    public TaggedHolder(String str, String str2, String str3, String str4) {
        this.kind = 28;
        ArgumentChecks.checkParameter("baseUrl", str2);
        ArgumentChecks.checkParameter("merchantId", str3);
        ArgumentChecks.checkParameter("transactionId", str4);
        this.first = str2;
        this.second = str4;
    }

    /**
     * Kind 6: the provider in first and a new kind-5 holder in second, which gets the default
     * ReentrantLock-and-LinkedHashMap layout.
     */
    public TaggedHolder(Provider provider) {
        this.kind = 6;
        TaggedHolder taggedHolder = new TaggedHolder(5);
        this.first = provider;
        this.second = taggedHolder;
    }

    /**
     * Kind 25: opens a "flutter/localization" method channel with the JSON codec, keeps it in
     * first and routes incoming calls to a handler adapter that refers to this holder, so calls
     * can arrive as soon as the handler is set.
     */
    public TaggedHolder(BinaryMessenger messenger) {
        this.kind = 25;
        HandlerAdapter handlerAdapter = new HandlerAdapter(1, this);
        MethodChannel platformChannel = new MethodChannel(messenger, "flutter/localization", JSONMethodCodec.INSTANCE);
        this.first = platformChannel;
        platformChannel.setMethodCallHandler(handlerAdapter);
    }

    /**
     * Kind 26: keeps the PackageManager in first and registers a handler on the
     * "flutter/processtext" channel with the standard codec; the channel object itself is not
     * kept.
     */
    public TaggedHolder(BinaryMessenger messenger, PackageManager packageManager) {
        this.kind = 26;
        HandlerAdapter handlerAdapter = new HandlerAdapter(6, this);
        this.first = packageManager;
        new MethodChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE).setMethodCallHandler(handlerAdapter);
    }

    /**
     * Kind 4 for writeEntries: keeps the extension entry iterator in first and preloads its first
     * entry into second. With no extensions, second stays null and writeEntries writes nothing.
     */
    public TaggedHolder(ExtendableMessage extendableMessage) {
        this.kind = 4;
        FieldSet fieldSet = extendableMessage.extensions;
        Iterator iterator = ((ProtoEntrySet) fieldSet.fields.entrySet()).iterator();
        this.first = iterator;
        if (iterator.hasNext()) {
            this.second = (Map.Entry) iterator.next();
        }
    }
}
