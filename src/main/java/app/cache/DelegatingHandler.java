/*
 * Routes many unrelated callback interfaces through one class, with the field kind choosing the
 * behaviour and delegate holding the object that the behaviour acts on. Each constructor fixes
 * kind and either takes the delegate or builds it, such as a helper around an EditText, a Flutter
 * channel or a ModelCache. Most methods cast delegate straight to the type they expect. A method
 * only works for the kinds whose delegate matches that type. A few methods branch on kind: build,
 * onCloseMenu, onOpenSubMenu and toString.
 */
package app.cache;

import work.Named;

import insets.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.helpers.accessibility.OtSdkHelper;

import bridge.EditTextHelper;

import datastore.DataFlow;

import eu.quamera.pia.utils.StringUtils;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import loaders.CachedModelLoader;
import loaders.DefaultModelLoader;
import loaders.ModelCache;
import loaders.ModelLoader;
import loaders.LoaderFactory;
import loaders.ModelRegistry;
import loaders.MultiLoaderFactory;
import loaders.ResourceModelLoader;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

import appbar.AppCompatDelegateImpl;
import appbar.ToolbarMenuState;

import assets.StorageConfig;

import bottomsheet.BottomSheetDialogHolder;
import bottomsheet.InsetsApplier;

import builtins.JvmBuiltInsCustomizer;

import kotlin.coroutines.Continuation;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import functions.FlowCollector;

import javaclasses.LazyJavaClassDescriptor;

import surfaces.RendererHolder;
import surfaces.RendererListener;

import menu.DelayedMenuTask;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import menu.MenuCloseListener;
import menu.MenuDispatcher;
import menu.MenuEntry;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import strings.PathUtils;

import types.KotlinType;

import widget.ActionMenuCallback;
import widget.MenuPresenterState;
import widget.MenuViewCallback;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;

public final class DelegatingHandler implements DataFlow, ModelRegistry, LoaderFactory, content.ContentSource, MenuPresenter.Callback, MenuCloseListener, Named, RendererListener, lifecycle.AvailabilityListener, channels.MessageHandler, ActionMenuCallback, MenuViewCallback, fragments.Neighbors, input.InputListener, ObjectConstructor, OnApplyWindowInsetsListener, tracking.Tracker {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * Each method casts this to its own expected type, so calling a method whose cast does not fit
     * the runtime type throws ClassCastException.
     */
    public Object delegate;

    /**
     * Generic constructor: the caller picks the kind and supplies a delegate of the type that the
     * methods used for that kind will cast it to.
     */
    public DelegatingHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 9 wraps the given EditText in a new EditTextHelper rather than storing the view itself.
     */
    public DelegatingHandler(EditText editText) {
        this.kind = 9;
        this.delegate = new EditTextHelper(editText);
    }

    /**
     * Kind 27 stores the string as delegate, and getName returns it unchanged.
     */
    public DelegatingHandler(String query) {
        this.kind = 27;
        this.delegate = query;
    }

    /**
     * Kind 22 builds a BasicMessageChannel on "flutter/keyevent" using the JSON message codec and
     * keeps it as delegate.
     */
    public DelegatingHandler(BinaryMessenger binaryMessenger) {
        this.kind = 22;
        this.delegate = new BasicMessageChannel(binaryMessenger, "flutter/keyevent", JSONMessageCodec.INSTANCE);
    }

    /**
     * Kind 24 registers a SpellCheckHandler that is given this instance on the
     * "flutter/spellcheck" method channel and leaves delegate null. Every other kind builds a
     * "flutter/navigation" channel with the JSON method codec, stores it as delegate, and then
     * attaches the handler.
     */
    public DelegatingHandler(BinaryMessenger binaryMessengerHolder, int kind) {
        this.kind = kind;
        switch (kind) {
            case 24: {
                final spellcheck.SpellCheckHandler spellCheckHandler = new spellcheck.SpellCheckHandler(10, this);
                new MethodChannel(binaryMessengerHolder, "flutter/spellcheck", StandardMethodCodec.INSTANCE).setMethodCallHandler(spellCheckHandler);
                return;
            }
            default: {
                final OtSdkHelper otSdkHelper = new OtSdkHelper(24);
                final MethodChannel messageChannel = new MethodChannel(binaryMessengerHolder, "flutter/navigation", JSONMethodCodec.INSTANCE);
                this.delegate = messageChannel;
                messageChannel.setMethodCallHandler(otSdkHelper);
                return;
            }
        }
    }

    /**
     * Kind 25 takes its delegate from the lengths array of NOT_SUPPORTED_CREDIT_CARD, which is the
     * int[] that isValidLength reads. Any other kind gets a new ModelCache built with 7.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                this.delegate = cards.CardErrorCode.NOT_SUPPORTED_CREDIT_CARD.lengths;
                return;
            default:
                this.delegate = new ModelCache(7);
                return;
        }
    }

    // Digits, '#' and '*'.
    public static boolean isDialable(int n) {
        return ((48 <= n && n <= 57) || n == 35 || n == 42);
    }

    @Override
    public ModelLoader build(MultiLoaderFactory multiModelLoaderFactory) {
        switch (this.kind) {
            default: {
                return new DefaultModelLoader(this);
            }
            case 2: {
                return new CachedModelLoader(1, (ModelCache) this.delegate);
            }
            case 3: {
                return new ResourceModelLoader((Resources) this.delegate, multiModelLoaderFactory.build(Uri.class, InputStream.class));
            }
        }
    }

    @Override
    public void cancelPending(MenuBuilder menuBuilder, MenuItem request) {
        ((MenuDispatcher) this.delegate).subMenuHoverHandler.removeCallbacksAndMessages(menuBuilder);
    }

    // Collects the Java analogues of the class descriptors behind the direct supertypes.
    @Override
    public Iterable getNeighbors(Object item) {
        final ClassDescriptor classDescriptor = (ClassDescriptor) item;
        final JvmBuiltInsCustomizer customizer = (JvmBuiltInsCustomizer) this.delegate;
        final Collection supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        final ArrayList list = new ArrayList<>();
        for (KotlinType supertype : (Iterable<KotlinType>) supertypes) {
            final ClassifierDescriptor declared = supertype.getConstructor().getDeclarationDescriptor();
            LazyJavaClassDescriptor analogue = null;
            ClassifierDescriptor original;
            // A supertype adds nothing to the result when it has no declaration descriptor, when
            // its original is not a class, or when the customizer returns no Java analogue. The
            // returned list can therefore be empty.
            if (declared != null) {
                original = declared.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptor originalClass;
            if (original instanceof ClassDescriptor) {
                originalClass = (ClassDescriptor) original;
            } else {
                originalClass = null;
            }
            if (originalClass != null) {
                analogue = customizer.getJavaAnalogue(originalClass);
            }
            if (analogue != null) {
                list.add(analogue);
            }
        }
        return list;
    }

    @Override
    public void checkAvailability(Object obj) {
        final location.LocationHolder holder = (location.LocationHolder) obj;
        final LocationAvailability availability = (LocationAvailability) this.delegate;
        // The holder's lock is held across the check. Error 3 is reported only when location is
        // unavailable and location services are off.
        synchronized (holder) {
            if (!availability.isLocationAvailable()) {
                if (!location.LocationServiceChecks.isLocationServiceEnabled(holder.context)) {
                    final errors.ErrorCallback errorCallback = holder.client.errorCallback;
                    if (errorCallback != null) {
                        errorCallback.onError(3);
                    }
                }
            }
        }
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        wrappers.CollectWrapper collectWrapper = new wrappers.CollectWrapper(flowCollector, null);
        return ((DataFlow)this.delegate).collect(collectWrapper, continuation);
    }

    // Consumes the incoming message; no reply is sent.
    @Override
    public void onMessage(ByteBuffer byteBuffer, BinaryMessenger.BinaryReply messageReply) {
        channels.ByteCodec.read(byteBuffer);
    }

    @Override
    public results.DataResult getData() {
        // Forwards directly to the delegate flow.
        return ((DataFlow)this.delegate).getData();
    }

    @Override
    public String getName() {
        // Only meaningful for kind 27, whose constructor stores the string.
        return (String)this.delegate;
    }

    /**
     * Strips the pattern from the input first, and an input that is empty after stripping is
     * rejected. Otherwise the cleaned length is compared with each entry of the int[] delegate.
     * For example, with lengths {15, 16} a cleaned 16-character number returns true and a
     * 14-character one returns false.
     */
    public boolean isValidLength(String cardNumberClean) {
        cardNumberClean = StringUtils.cleanPatternFromContent(cardNumberClean);
        if (cardNumberClean.isEmpty()) {
            return false;
        } else {
            int[] validLengths = (int[]) this.delegate;
            final int length = validLengths.length;
            int i = 0;
            while(i < length) {
                if (validLengths[i] == cardNumberClean.length()) {
                    return true;
                } else {
                    ++i;
                }
            }
        }
        return false;
    }

    @Override
    public Object construct() {
        final Class t = (Class)this.delegate;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(t);
        }
        catch (final Exception cause) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Unable to create instance of ");
            sb.append(t);
            sb.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
            throw new RuntimeException(sb.toString(), cause);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean b) {
        switch (this.kind) {
            default: {
                if (menuBuilder instanceof SubMenuBuilder) {
                    ((SubMenuBuilder)menuBuilder).getRootMenu().close(false);
                }
                final MenuPresenter.Callback callback = ((MenuPresenterState) this.delegate).callback;
                if (callback != null) {
                    callback.onCloseMenu(menuBuilder, b);
                    return;
                }
                break;
            }
            case 7: {
                ((AppCompatDelegateImpl) this.delegate).checkCloseActionMenu(menuBuilder);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder next) {
        switch (this.kind) {
            default: {
                final MenuPresenterState menuPresenterState = (MenuPresenterState) this.delegate;
                final MenuBuilder rootMenu = menuPresenterState.menu;
                boolean onOpenSubMenu = false;
                if (next != rootMenu) {
                    ((SubMenuBuilder) next).getItem().getClass();
                    menuPresenterState.getClass();
                    final MenuPresenter.Callback callback = menuPresenterState.callback;
                    if (callback != null) {
                        onOpenSubMenu = callback.onOpenSubMenu(next);
                    }
                }
                return onOpenSubMenu;
            }
            case 7: {
                final Window.Callback callback = ((AppCompatDelegateImpl) this.delegate).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, next);
                    return true;
                }
                return true;
            }
        }
    }

    @Override
    public void onResume() {
        final RendererHolder rendererHolder = (RendererHolder) this.delegate;
        final FlutterRenderer renderer = rendererHolder.renderer;
        if (renderer != null) {
            renderer.addIsDisplayingFlutterUiListener(rendererHolder.displayListener);
        }
    }

    @Override
    public void reportResult(int n, Serializable serializable) {
        String s;
        switch (n) {
            default: {
                s = "";
                break;
            }
            case 11: {
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 10: {
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 8: {
                s = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 7: {
                s = "RESULT_IO_EXCEPTION";
                break;
            }
            case 6: {
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 5: {
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 4: {
                s = "RESULT_NOT_WRITABLE";
                break;
            }
            case 3: {
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 2: {
                s = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 1: {
                s = "RESULT_INSTALL_SUCCESS";
                break;
            }
        }
        if (n == 6 || n == 7 || n == 8) {
            Log.e("ProfileInstaller", s, (Throwable)serializable);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(n);
    }

    @Override
    public void release() {
        final RendererHolder rendererHolder = (RendererHolder) this.delegate;
        rendererHolder.view.setAlpha(0.0f);
        final FlutterRenderer renderer = rendererHolder.renderer;
        if (renderer != null) {
            renderer.removeIsDisplayingFlutterUiListener(rendererHolder.displayListener);
        }
        rendererHolder.renderer = null;
    }

    @Override
    public void scheduleSubMenuOpen(MenuBuilder menuBuilder, MenuItem menuRequest) {
        final MenuDispatcher menuDispatcher = (MenuDispatcher) this.delegate;
        menuDispatcher.subMenuHoverHandler.removeCallbacksAndMessages(null);
        final ArrayList showingMenus = menuDispatcher.showingMenus;
        final int size = showingMenus.size();
        int index = -1;
        for (int i = 0; i < size; ++i) {
            if (menuBuilder == ((MenuEntry) showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        // A menu that is not in the showing list schedules nothing.
        if (index == -1) {
            return;
        }
        Object subMenuOpenTask;
        // The entry after the given menu, if there is one, goes to the delayed task. For example,
        // with showing menus [A, B, C] and menu B, the index is 1 and C is passed. For C there is
        // no next entry and null is passed.
        if (index + 1 < showingMenus.size()) {
            subMenuOpenTask = showingMenus.get(index + 1);
        }
        else {
            subMenuOpenTask = null;
        }
        subMenuOpenTask = new DelayedMenuTask(this, (MenuEntry)subMenuOpenTask, menuRequest, menuBuilder);
        final long now = SystemClock.uptimeMillis();
        // The task runs 200 ms later in uptime terms. It is tagged with the menu so that
        // cancelPending can remove it before it runs.
        menuDispatcher.subMenuHoverHandler.postAtTime((Runnable)subMenuOpenTask, (Object)menuBuilder, now + 200L);
    }

    @Override
    public fetchers.DataFetcher openFetcher(Uri uri) {
        return new fetchers.ContentFetcher((ContentResolver) this.delegate, uri, 0);
    }

    @Override
    public void attachRenderer(FlutterRenderer renderer) {
        final RendererHolder rendererHolder = (RendererHolder) this.delegate;
        final FlutterRenderer previous = rendererHolder.renderer;
        if (previous != null) {
            previous.removeIsDisplayingFlutterUiListener(rendererHolder.displayListener);
        }
        rendererHolder.renderer = renderer;
    }

    @Override
    public String toString() {
        if (this.kind != 17) {
            return super.toString();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{fragment=");
        sb.append((androidx.fragment.app.Fragment) this.delegate);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Passes the assets directory of the stored application info, the platform file separator and
     * the given name to PathUtils.join.
     */
    public String buildPath(final String s) {
        final StorageConfig storageConfig = (StorageConfig) this.delegate;
        return PathUtils.join(new StringBuilder().append((String) storageConfig.applicationInfo.assetsDir), File.separator, s);
    }

    @Override
    public void toggleMenu(MenuBuilder menuBuilder) {
        final ToolbarMenuState toolbarMenuState = (ToolbarMenuState) this.delegate;
        if (toolbarMenuState.decorToolbar.toolbar.isOverflowMenuShowing()) {
            toolbarMenuState.windowCallback.onPanelClosed(108, menuBuilder);
        } else if (toolbarMenuState.windowCallback.onPreparePanel(0, (View) null, menuBuilder)) {
            toolbarMenuState.windowCallback.onMenuOpened(108, menuBuilder);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final WindowInsetsCompat windowInsetsCompat, final View view) {
        final BottomSheetDialogHolder bottomSheetDialogHolder = (BottomSheetDialogHolder) this.delegate;
        final InsetsApplier previous = bottomSheetDialogHolder.edgeToEdgeCallback;
        if (previous != null) {
            bottomSheetDialogHolder.behavior.removeBottomSheetCallback(previous);
        }
        bottomSheetDialogHolder.edgeToEdgeCallback = new InsetsApplier(windowInsetsCompat, bottomSheetDialogHolder.container);
        bottomSheetDialogHolder.edgeToEdgeCallback.setWindow(bottomSheetDialogHolder.getWindow());
        final BottomSheetBehavior behavior = bottomSheetDialogHolder.behavior;
        final InsetsApplier current = bottomSheetDialogHolder.edgeToEdgeCallback;
        // The behavior adds the same applier only once.
        behavior.addBottomSheetCallback(current);
        return windowInsetsCompat;
    }

    @Override
    public void onEvent(final tracking.Event event) {
    }
}
