/*
 * Serves many unrelated roles from one object: the int kind set by the constructor decides which
 * interface methods apply and what type the untyped value field holds. The roles are readers of a
 * copied notification Bundle, reflection visitors that turn declarations into function and
 * property objects over a member container, class lookup through package fragments, model-loader
 * and fetcher factories, HTTP callbacks that complete a future, resume a coroutine or process the
 * body on a new thread, window-insets listeners, a search listener that updates a view model, and
 * a task continuation that reroutes some failed app set ID requests. Each method casts value to
 * the type its kind stores, so calling a method meant for another kind throws ClassCastException.
 * Several visitor callbacks simply return null or do nothing.
 */
package app.notification;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import annotations.ArgumentVisitor;
import annotations.ArrayArgumentVisitor;

import apierrors.ApiFailure;

import appset.ClientHolder;

import arrays.ArrayCollector;


import binders.LocationBinder;
import binders.ParcelHelper;

import caches.CacheProvider;

import callables.FunctionImpl;
import callables.MemberContainer;
import callables.MutableProperty1Impl;
import callables.MutableProperty2Impl;
import callables.MutableProperty0Impl;
import callables.Property0Impl;
import callables.Property1Impl;
import callables.Property2Impl;

import checks.ArgumentChecks;

import classdata.ClassData;
import classdata.ClassDataFinder;

import collections.CollectionsExt;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;


import constants.ClassLiteral;

import coroutines.CancellableCall;

import creation.CreationContext;

import deserialized.TypeAliasDecl;

import descriptors.ClassEntry;
import descriptors.Classifier;
import descriptors.FragmentDescriptor;
import descriptors.FragmentProvider;
import descriptors.FragmentProviders;
import descriptors.ResolverComponent;
import descriptors.FunctionDescriptor;
import descriptors.DeclarationVisitor;

import engine.JobFactory;
import engine.TaskExecutor;

import factories.JsonUtils2;

import fetchers.AssetStreamFetcher;
import fetchers.ContentFetcher;
import fetchers.DataFetcher;

import fragments.JavaPackageScope;
import fragments.LazyPackageFragment;

import gestures.GestureListener;

import gmsapi.RemoteOptions;

import handlers.HandlerApi28;

import http.CallFuture;
import session.ConsentSession;
import http.DisclosureCallback;
import http.ExecRunnable;
import http.HttpCall;

import insets.InsetsListener;
import insets.WindowInsetsData;

import kotlin.reflect.KProperty;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javaclasses.ReflectJavaClassRef;

import layouts.InsetAwareLayout;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.ContentLoader;
import loaders.LoaderFactory;
import loaders.ModelLoader;
import loaders.MultiLoaderFactory;
import loaders.UriFetcherFactory;

import lookup.LookupLocation;

import members.ClassDecl;
import members.ConstructorDecl;
import members.ModuleDecl;
import members.PackageFragmentDecl;
import members.PackageViewDecl;
import members.PropertyDecl;
import members.PropertyGetterDecl;
import members.PropertySetterDecl;
import members.ReceiverParameterDecl;
import members.TypeParameterDecl;
import members.ValueParameterDecl;

import metadata.DeserializedFragment;

import modelloaders.HttpLoader;

import names.ClassKey;
import names.QualifiedName;
import names.SimpleName;

import org.json.JSONArray;
import org.json.JSONException;

import packages.PackageFragmentSource;

import parcels.ParcelableRequest;

import pools.ObjectPool;

import providers.ValueProvider;

import reflective.ReflectiveFactory;

import remote.ApiKeyHolder;
import remote.RemoteCall;

import runtime.FailureResult;
import runtime.ReflectionError;

import scopes.MemberScopeView;

import search.QueryListener;

import services.GmsClientBase;
import services.LocationClientImpl;
import services.LocationServiceProxy;

import storage.StorageUtils;

import suppliers.ObjectFactory;

import taskutil.TaskFactory;

import tasks.TaskImpl;
import tasks.TaskListener;
import tasks.TaskResult;
import tasks.TaskResultCallback;

import webview.flutter.pigeon.UiConfigHolder;
import webview.flutter.pigeon.TargetArgumentRunnable;

public class TaggedWrapper implements ResolverComponent, ArgumentVisitor, ValueProvider, InsetsListener, DisclosureCallback, ClassDataFinder, RemoteCall, QueryListener, ObjectFactory, DeclarationVisitor, TaskListener, LoaderFactory, AssetFetcherFactory, UriFetcherFactory {
    public static volatile TaggedWrapper instance;
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Payload whose runtime type follows from kind: a Bundle for 19, a MemberContainer for 25, a
     * LazyPackageFragment for 1, a Handler for 12, an AtomicInteger for 22, and so on.
     */
    public Object value;

    /**
     * Stores kind and payload unchecked; the caller must pass an object of the type the chosen
     * kind's methods cast to.
     */
    public TaggedWrapper(int i9, Object obj) {
        this.kind = i9;
        this.value = obj;
    }

    /**
     * A missing key gives null from getString and "1".equals(null) is false, so the result is true
     * only when the flag is exactly "1" under the short prefix or, failing that, under the long
     * "gcm.notification." form.
     */
    public static boolean isNotification(Bundle bundle) {
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            if (!"1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shortens keys for log text: "gcm.n.title" becomes "title" by dropping the six-character
     * prefix, while keys in the long form or with no prefix come back unchanged.
     */
    public static String userFriendlyKey(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * No reflection object is built for modules; null is returned and obj is ignored, as in the
     * other visit methods here that return null.
     */
    @Override
    public Object visitModule(ModuleDecl moduleDecl, Object obj) {
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDecl typeAliasDecl, Object obj) {
        return null;
    }

    /**
     * Delegate getter for a non-null Float property; the kind 16 constructor leaves value null, so
     * reading before any value is stored throws IllegalStateException naming the property.
     */
    public Object getValue(Object thisRef, KProperty property) {
        ArgumentChecks.checkParameter("property", property);
        Float current = (Float) this.value;
        if (current == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return current;
    }

    @Override
    public Object visitValueParameter(ValueParameterDecl valueParameterDecl, Object obj) {
        return null;
    }

    /**
     * Keeps only "from" and keys with the analytics prefix tested below; for {from, google.c.a.e,
     * gcm.n.title} the result is {from, google.c.a.e}. Keys are read from the original bundle
     * while removals go to the copy, so the set being iterated never changes.
     */
    public Bundle getAnalyticsParams() {
        Bundle bundle = new Bundle((Bundle) this.value);
        for (String str : ((Bundle) this.value).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public Object visitFunction(FunctionDescriptor descriptor, Object obj) {
        return new FunctionImpl((MemberContainer) this.value, descriptor);
    }

    /**
     * Nested classes recurse outward: for Outer$Inner the call first resolves Outer through its
     * package, then searches Outer's inner scope for the simple name "Inner". Recursion depth
     * equals nesting depth, and null comes back as soon as any step finds nothing.
     */
    public ClassEntry resolveClass(ReflectJavaClassRef javaClass) {
        ArgumentChecks.checkParameter("javaClass", javaClass);
        QualifiedName fqName = javaClass.fqName();
        Class cls = javaClass.klass;
        Class declaringClass = cls.getDeclaringClass();
        ClassEntry result = null;
        ReflectJavaClassRef outerJavaClass;
        if (declaringClass != null) {
            outerJavaClass = new ReflectJavaClassRef(declaringClass);
        } else {
            outerJavaClass = null;
        }
        if (outerJavaClass != null) {
            ClassEntry outerClass = resolveClass(outerJavaClass);
            MemberScopeView scope;
            if (outerClass != null) {
                scope = outerClass.innerScope();
            } else {
                scope = null;
            }
            Classifier classifier;
            if (scope != null) {
                classifier = scope.getContributedClassifier(SimpleName.identifier(cls.getSimpleName()), LookupLocation.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            // A classifier that exists but is not a ClassEntry also ends in null, since result is
            // still null here.
            return classifier instanceof ClassEntry ? (ClassEntry) classifier : result;
        }
        QualifiedName parent = fqName.parent();
        ArgumentChecks.checkExpression("fqName.parent()", parent);
        // Only the first fragment registered for the parent package is searched; an empty list
        // leaves fragment null and the method returns null.
        LazyPackageFragment fragment = (LazyPackageFragment) CollectionsExt.firstOrNull(((PackageFragmentSource) this.value).getPackageFragments(parent));
        if (fragment != null) {
            JavaPackageScope javaScope = fragment.packageScope.javaScope;
            result = javaScope.findClass(SimpleName.identifier(cls.getSimpleName()), javaClass);
        }
        return result;
    }

    @Override
    public ModelLoader build(MultiLoaderFactory multiLoaderFactory) {
        switch (this.kind) {
            case 27:
                return new AssetLoader((AssetManager) this.value, 0, this);
            case 28:
                return new ContentLoader(this);
            default:
                return new HttpLoader((UiConfigHolder) this.value);
        }
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDecl packageFragmentDecl, Object obj) {
        return null;
    }

    @Override
    public Object visitClass(ClassDecl classDecl, Object obj) {
        return null;
    }

    @Override
    public void recordMemberName(SimpleName name, ClassLiteral classLiteral) {
    }

    /**
     * "1" or "true" in any case gives true; null, empty or any other text gives false, since
     * Boolean.parseBoolean(null) is false.
     */
    public boolean getBoolean(String key) {
        String str = getString(key);
        return "1".equals(str) || Boolean.parseBoolean(str);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDecl typeParameterDecl, Object obj) {
        return null;
    }

    @Override
    public DataFetcher buildAssetFetcher(AssetManager assetManager, String str) {
        // Uses the manager passed in, not value, so this works for any kind that reaches it
        // through the asset loader.
        return new AssetStreamFetcher(assetManager, str, 0);
    }

    @Override
    public Object then(TaskResult task) {
        ClientHolder holder = (ClientHolder) this.value;
        // The cast to TaskImpl is how the canceled flag is read, so the task passed in must be of
        // that class.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int code = ((ApiFailure) exception).status.code;
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        task = TaskFactory.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (code == 15) {
                        task = TaskFactory.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // Hand the request to the wrapped client on its own executor.
                    ClientHolder wrapped = (ClientHolder) holder.payload;
                    TaskResultCallback callback = new TaskResultCallback();
                    ExecRunnable runnable = new ExecRunnable(wrapped, 20, callback);
                    ((ExecutorService) wrapped.payload).execute(runnable);
                    // Returning the callback's pending task lets the caller chain on the outcome
                    // of the resent request instead of the first failure.
                    task = callback.task;
                }
            }
        }
        return task;
    }

    @Override
    public void onResponse(HttpCall call, ConsentSession response) {
        switch (this.kind) {
            case 8:
                ((CallFuture) this.value).complete(response);
                return;
            case 9:
                ArgumentChecks.checkValue("call", call);
                ((CancellableCall) this.value).resumeWith(response);
                return;
            default:
                OTLogger.b(4, "TV Vendor", "IAB Vendor Disclosure API Success");
                TargetArgumentRunnable runnable = new TargetArgumentRunnable(this, 15, response);
                new Thread(runnable).start();
                return;
        }
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public DataFetcher buildUriFetcher(Uri uri) {
        // Value must be the ContentResolver for this kind; each URI gets its own ContentFetcher.
        return new ContentFetcher((ContentResolver) this.value, uri, 1);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                Context context = (Context) ((TaggedWrapper) this.value).value;
                return new CreationContext(context, new ReflectiveFactory(6), new JsonUtils2(5));
            default:
                return this.value;
        }
    }

    @Override
    public ClassData findClassData(ClassKey classId) {
        ArgumentChecks.checkParameter("classId", classId);
        QualifiedName packageName = classId.packageName();
        ArgumentChecks.checkExpression("classId.packageFqName", packageName);
        for (FragmentDescriptor fragment : (ArrayList<FragmentDescriptor>) FragmentProviders.packageFragments((FragmentProvider) this.value, packageName)) {
            if (fragment instanceof DeserializedFragment) {
                ClassData classData = ((DeserializedFragment) fragment).classDataFinder.findClassData(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    @Override
    public ArgumentVisitor visitAnnotation(ClassKey classId, SimpleName name) {
        return null;
    }

    @Override
    public void onFailure(HttpCall call, Throwable th) {
        switch (this.kind) {
            case 8:
                ((CallFuture) this.value).completeExceptionally(th);
                return;
            case 9:
                ArgumentChecks.checkValue("call", call);
                FailureResult failure = new FailureResult(th);
                ((CancellableCall) this.value).resumeWith(failure);
                return;
            default:
                OTLogger.b(6, "TV Vendor", "IAB Vendor Disclosure API Failed :  " + th.getMessage());
                return;
        }
    }

    @Override
    public void visitEnum(SimpleName name, ClassKey enumClassId, SimpleName enumEntryName) {
    }

    @Override
    public ArrayArgumentVisitor findPropertyDescriptor(SimpleName name) {
        if ("b".equals(name.asString())) {
            return new ArrayCollector(this, 2);
        }
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDecl packageViewDecl, Object obj) {
        return null;
    }

    /**
     * Absent or empty values give null; "12" gives 12, while "12a" or " 12" throw
     * NumberFormatException, which is logged with the shortened key and turned into null instead
     * of propagating.
     */
    public Integer getInteger(String key) {
        String str = getString(key);
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(key) + "(" + str + ") into an int");
                return null;
            }
        }
        return null;
    }

    @Override
    public Object visitConstructor(ConstructorDecl constructorDecl, Object obj) {
        // Constructors are exposed as functions, so they get the same FunctionImpl wrapper.
        return visitFunction(constructorDecl, obj);
    }

    @Override
    public void onQueryTextChange(String newText) {
        ArgumentChecks.checkParameter("newText", newText);
        int length = newText.length();
        com.lansano.otpublishers.headless.UI.fragment.PhoneVendorListFragment fragment = (com.lansano.otpublishers.headless.UI.fragment.PhoneVendorListFragment) this.value;
        if (length == 0) {
            com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel viewModel = (com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel) fragment.r.getValue();
            viewModel.g = "";
            viewModel.f();
        } else {
            com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel viewModel = (com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel) fragment.r.getValue();
            viewModel.g = newText;
            viewModel.f();
        }
    }

    @Override
    public void onQueryTextSubmit(String query) {
        // Submitting does the same work as a text change, with the final query.
        ArgumentChecks.checkParameter("query", query);
        com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel viewModel = (com.lansano.otpublishers.headless.UI.viewmodel.VendorListViewModel) ((com.lansano.otpublishers.headless.UI.fragment.PhoneVendorListFragment) this.value).r
                .getValue();
        viewModel.g = query;
        viewModel.f();
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDecl receiverParameterDecl, Object obj) {
        return null;
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            GmsClientBase gmsClient = (LocationClientImpl) client;
            TaskResultCallback callback = (TaskResultCallback) completion;
            LocationBinder locationBinder = (LocationServiceProxy) gmsClient.getService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(locationBinder.descriptor);
            int marker = ParcelHelper.marker;
            ParcelableRequest request = (ParcelableRequest) this.value;
            // A leading 0 or 1 tells the receiver whether request contents follow, so a null
            // request still produces a well-formed parcel.
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                // No reply parcel and flag 1, the binder one-way flag, so the call does not wait
                // for the remote side to process the request.
                locationBinder.remote.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
            callback.setResult(null);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object create() {
        com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2 holder = (com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2) this.value;
        CacheProvider firstCache = (CacheProvider) holder.a_2;
        TaskExecutor firstExecutor = (TaskExecutor) holder.e;
        TaskExecutor secondExecutor = (TaskExecutor) holder.f;
        CacheProvider secondCache = (CacheProvider) holder.b;
        CacheProvider thirdCache = (CacheProvider) holder.c;
        CacheProvider fourthCache = (CacheProvider) holder.d;
        ObjectPool pool = (ObjectPool) holder.g;
        return new JobFactory(firstCache, secondCache, thirdCache, fourthCache, firstExecutor, secondExecutor, pool);
    }

    @Override
    public Object visitGetter(PropertyGetterDecl getterDecl, Object obj) {
        return visitFunction(getterDecl, obj);
    }

    /**
     * Null for an absent or empty value; text such as ["a",1] gives a two-element array, and
     * malformed JSON is logged and gives null instead of throwing.
     */
    public JSONArray getJSONArray(String key) {
        String str = getString(key);
        if (!TextUtils.isEmpty(str)) {
            try {
                return new JSONArray(str);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(key) + ": " + str + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                LazyPackageFragment fragment = (LazyPackageFragment) this.value;
                return fragment + ": " + ((Map) StorageUtils.getValue(fragment.binaryClasses, LazyPackageFragment.properties[0])).keySet();
            case 16:
                return androidx.datastore.preferences.protobuf.p_2.l(new StringBuilder("NotNullProperty("),
                        (Float) this.value != null ? "value=" + (Float) this.value : "value not initialized yet", ')');
            default:
                return super.toString();
        }
    }

    /**
     * Lookup order: the key itself, then a string resource named by key+"_loc_key", formatted with
     * the JSON array under key+"_loc_args". Null comes back when both are missing, the resource
     * does not exist or format arguments run short.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String direct = getString(key);
        if (!TextUtils.isEmpty(direct)) {
            return direct;
        }
        String locKey = getString(key.concat("_loc_key"));
        boolean empty = TextUtils.isEmpty(locKey);
        String result = null;
        if (!empty) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            // getIdentifier returns 0 when no such resource exists, which is why zero is the
            // not-found case.
            if (identifier == 0) {
                Log.w("NotificationParams",
                        userFriendlyKey(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                JSONArray array = getJSONArray(key.concat("_loc_args"));
                String[] args;
                if (array == null) {
                    args = null;
                } else {
                    int length = array.length();
                    args = new String[length];
                    for (int i9 = 0; i9 < length; i9++) {
                        // Elements are turned into text, so a numeric argument 3 is passed as "3".
                        args[i9] = array.optString(i9);
                    }
                }
                // An absent, empty or malformed args value leaves args null and the raw string is
                // used; an empty array "[]" instead formats with zero arguments, which fails if
                // the string has placeholders.
                if (args == null) {
                    result = resources.getString(identifier);
                } else {
                    try {
                        result = resources.getString(identifier, args);
                    } catch (MissingFormatArgumentException e) {
                        Log.w("NotificationParams",
                                "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args)
                                + " Default value will be used.", e);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void visit(SimpleName name, Object obj) {
    }

    /**
     * If "gcm.n.title" is missing but "gcm.notification.title" exists, the long form is read; a
     * key present in the short form always wins, and a key missing in both forms gives null.
     */
    public String getString(String key) {
        BaseBundle bundle = (Bundle) this.value;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String alternateKey;
            if (!key.startsWith("gcm.n.")) {
                alternateKey = key;
            } else {
                alternateKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(alternateKey)) {
                key = alternateKey;
            }
        }
        return bundle.getString(key);
    }

    @Override
    public WindowInsetsData onApplyInsets(WindowInsetsData insets, View view) {
        switch (this.kind) {
            case 6: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
                // The served CoordinatorLayout keeps its last insets and its status-bar flag
                // private. Its own insets listener stores them when they changed (which avoids a
                // relayout on repeated identical dispatches), draws the status bar area while the
                // top inset is positive, hands the insets to the children's behaviors and lays
                // out again.
                ViewCompat.dispatchApplyWindowInsets(coordinatorLayout, WindowInsetsCompat.toWindowInsetsCompat(insets.impl.insets));
                return insets;
            }
            default: {
                int bottom = insets.bottomInset();
                InsetAwareLayout layout = (InsetAwareLayout) this.value;
                layout.insetBottom = bottom;
                layout.insetLeft = insets.leftInset();
                layout.insetRight = insets.rightInset();
                layout.applyInsets();
                return insets;
            }
        }
    }

    @Override
    public Object visitSetter(PropertySetterDecl setterDecl, Object obj) {
        return visitFunction(setterDecl, obj);
    }

    @Override
    public Object visitProperty(PropertyDecl descriptor, Object obj) {
        ArgumentChecks.checkParameter("descriptor", descriptor);
        int receiverCount = (descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver != null ? 1 : 0);
        boolean mutable = descriptor.isVar;
        MemberContainer container = (MemberContainer) this.value;
        if (mutable) {
            if (receiverCount == 0) {
                return new MutableProperty0Impl(container, descriptor);
            }
            if (receiverCount == 1) {
                return new MutableProperty1Impl(container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutableProperty2Impl(container, descriptor);
            }
        } else {
            if (receiverCount == 0) {
                return new Property0Impl(container, descriptor);
            }
            if (receiverCount == 1) {
                return new Property1Impl(container, descriptor);
            }
            if (receiverCount == 2) {
                return new Property2Impl(container, descriptor);
            }
        }
        throw new ReflectionError("Unsupported property: " + descriptor, 2);
    }

    public TaggedWrapper(RemoteOptions remoteOptions, ApiKeyHolder apiKeyHolder) {
        // Kind 13 holds the remote options as its payload.
        this.kind = 13;
        this.value = remoteOptions;
    }

    public TaggedWrapper(MemberContainer container) {
        // Kind 25 backs the declaration visitors, which build every function and property object
        // over this container.
        this.kind = 25;
        ArgumentChecks.checkParameter("container", container);
        this.value = container;
    }

    public TaggedWrapper(LazyPackageFragment packageFragment) {
        // Kind 1 is used by toString to print the fragment with its binary-class names.
        this.kind = 1;
        ArgumentChecks.checkParameter("packageFragment", packageFragment);
        this.value = packageFragment;
    }

    /**
     * Builds a default payload per kind: 12 an asynchronous main-looper Handler, 16 nothing (value
     * stays null until set), 22 a counter at 0, 29 the config holder that build uses by default,
     * and every other kind an empty HashSet.
     */
    public TaggedWrapper(int i9) {
        this.kind = i9;
        switch (i9) {
            case 12: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 an async handler comes from the public factory; older releases call
                // the hidden three-argument constructor with async true through reflection, so its
                // messages are not held back by sync barriers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be reached, a plain synchronous handler on
                        // the main looper is used instead, with a warning.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unchecked causes are rethrown as they are so callers see the real
                        // failure; a checked cause is wrapped in a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            }
            case 16:
                return;
            case 22:
                this.value = new AtomicInteger(0);
                return;
            case 29:
                this.value = new UiConfigHolder(23);
                return;
            default:
                this.value = new HashSet<>();
                return;
        }
    }

    public TaggedWrapper(Bundle bundle) {
        this.kind = 19;
        // Copying means later changes to the caller's bundle do not change what the notification
        // readers in this class see.
        this.value = new Bundle(bundle);
    }

    public TaggedWrapper(Context context, GestureListener gestureListener) {
        this.kind = 15;
        // A null Handler makes the detector use the calling thread's looper, so construct it on a
        // looper thread such as the main thread.
        this.value = new GestureDetector(context, gestureListener, null);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; the declared
     * return type lets callers write throw rethrowUnchecked(th) so the compiler sees the path end,
     * though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
