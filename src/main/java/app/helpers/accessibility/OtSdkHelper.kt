/*
 * Gathers unrelated helpers in one class. OtSdkHelper implements several library interfaces, and
 * the variant number fixed at construction picks what construct and create return. Its other
 * overrides do little or delegate: they create a fresh Bitmap per request, write a GIF's raw bytes
 * to a file, or build a QR BitMatrix. The companion holds static helpers. These parse JSON into
 * UcPurpose and its nested topic and preference models, check accessibility through
 * getEnabledAccessibilityManager, post delayed announcements to the main looper, build TV
 * navigation labels, and compare a package's single signature with TrustedCerts.certs.
 */
package app.helpers.accessibility

import app.cache.MessageDigestHolder
import builtins.FunctionClassKind
import builtins.KindWithArity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.UI.DataModels.UcCustomPreference
import com.lansano.otpublishers.headless.UI.DataModels.UcPreferenceOption
import com.lansano.otpublishers.headless.UI.DataModels.UcPurpose
import com.lansano.otpublishers.headless.UI.DataModels.UcTopic
import descriptors.Descriptor
import descriptors.DescriptorVisitor
import engine.LoadOptions
import engine.Resource
import engine.ResourceEncoder
import gif.GifDrawable
import gif.GifFrameLoader
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import logging.FlagLogger
import names.QualifiedName
import org.json.JSONException
import org.json.JSONObject
import paths.FilePath
import paths.FilePaths
import paths.TextBuffer
import pools.BitmapPool
import storage.StorageManager
import suppliers.ObjectFactory
import utils.ByteBufferUtils
import com.google.gson.internal.LinkedTreeMap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.gson.internal.ObjectConstructor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * One instance serves every implemented interface, so a caller that needs only one role still gets
 * an object whose construct and create results depend on variant.
 */
class OtSdkHelper : BitmapPool, ObjectFactory, DescriptorVisitor, ResourceEncoder, Lifecycle, ObjectConstructor<Any>, MethodChannel.MethodCallHandler, Writer {
    /**
     * Read only by construct and create. 22 makes construct return an ArrayList, 13 makes create
     * return a SHA-256 MessageDigestHolder, and any other value falls through to the else
     * branches.
     */
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Sets variant 6, which matches neither 22 nor 13, so construct yields a LinkedTreeMap and
     * create yields an ArrayList. The storageManager argument is not read.
     */
    constructor(storageManager: StorageManager) {
        variant = 6
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Nothing is pooled; every call allocates a new Bitmap of the requested size and config.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    /**
     * A null config falls back to ARGB_8888, so callers may omit it.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)

    /**
     * Recycles the bitmap instead of keeping it, so the caller must not draw or read it after
     * handing it back.
     */
    override fun put(bitmap: Bitmap) = bitmap.recycle()

    override fun removeListener(listener: LifecycleListener) {}

    override fun trimMemory(level: Int) {}

    /**
     * The data must be a Resource whose get() returns a GifDrawable. Any other type throws
     * ClassCastException, and only IOException is caught below.
     */
    override fun encode(data: Any, file: File, options: LoadOptions): Boolean {
        val drawable = (data as Resource).get() as GifDrawable
        return try {
            // asReadOnlyBuffer gives a view that shares the decoder's bytes but has its own
            // position, so writing it out leaves the decoder's buffer position unchanged.
            ByteBufferUtils.toFile((drawable.state.frameLoader as GifFrameLoader).gifDecoder.rawData.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // A write failure is logged only when the GifEncoder tag allows WARN, and it is
            // reported to the caller by returning false rather than by throwing.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun getEncodeStrategy(options: LoadOptions): Int = 1

    override fun clearMemory() {}

    /**
     * Unlike removeListener, this calls the listener right away instead of registering it.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * Example: defaultInstance has variant 17, so it reaches the else branch and returns a new
     * LinkedTreeMap; variant 22 returns an empty ArrayList.
     */
    override fun construct(): Any = when (variant) {
        22 -> ArrayList<Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

    /**
     * Answers every platform channel call with a null success, whatever the method name or
     * arguments.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.success(null)
    }

    override fun create(): Any = when (variant) {
        // A missing SHA-256 provider turns the checked NoSuchAlgorithmException into an unchecked
        // RuntimeException, so create keeps a signature without a throws clause.
        13 -> try {
            MessageDigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        else -> ArrayList<Any>()
    }

    override fun visit(descriptor: Descriptor): Any? {
        return null
    }

    // The requested format is ignored; always encodes a QR code
    @Throws(WriterException::class)
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix = QRCodeWriter()
        .encode(contents, BarcodeFormat.QR_CODE, width, height, hints)

    /**
     * Passes null hints, so QRCodeWriter uses its own defaults for error correction and margin.
     */
    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        encode(contents, format, width, height, null)

    companion object {
        // Built with variant 17, so construct returns a LinkedTreeMap and create returns an
        // ArrayList.
        val defaultInstance = OtSdkHelper(17)

        var sharedInstance: OtSdkHelper? = null

        // Splits a key into a function kind and its number. The kind must belong to packageFqName
        // and its classNamePrefix must start the key; if several kinds match, find takes the first
        // in values() order.
        fun parseIndexedKey(key: String, packageFqName: QualifiedName): KindWithArity? {
            val kind = FunctionClassKind.values()
                .find { it.packageFqName == packageFqName && key.startsWith(it.classNamePrefix) } ?: return null
            // For a kind with prefix P, the key P12 leaves the remainder 12. A key equal to the
            // bare prefix leaves an empty remainder and returns null.
            val remainder = key.substring(kind.classNamePrefix.length)
            if (remainder.isEmpty()) {
                return null
            }
            var arity = 0
            for (char in remainder) {
                // Char minus Char yields an Int code difference, so any non-digit character falls
                // below 0 or reaches 10 or more and the whole key is rejected.
                val digit = char - '0'
                if (digit < 0 || digit >= 10) {
                    return null
                }
                // Builds the number left to right. For the remainder 12, arity goes 0*10+1 = 1,
                // then 1*10+2 = 12.
                arity = arity * 10 + digit
            }
            return KindWithArity(kind, arity)
        }


        @Throws(JSONException::class)
        fun parseTopics(dataModel: UcPurpose, json: JSONObject) {
            // Without a topics key, dataModel.i keeps its previous value. A topics value that is
            // not an array, or an element that is not an object, throws JSONException to the
            // caller.
            if (json.has("topics")) {
                val topics = json.getJSONArray("topics")
                val topicGroups = ArrayList<UcTopic>()
                for (i in 0..<topics.length()) {
                    val topicModel = UcTopic()
                    // Starts each topic with an empty list, so a topic without options still holds
                    // a list rather than the model's default.
                    topicModel.b = ArrayList()
                    val topicGroup = topics.getJSONObject(i)
                    // Each has check keeps a missing key from overwriting the model's default.
                    // optString turns non-string JSON values into their text form.
                    if (topicGroup.has("name")) {
                        topicModel.a = topicGroup.optString("name")
                    }
                    if (topicGroup.has("options")) {
                        val options = topicGroup.getJSONArray("options")
                        val topicOptions = ArrayList<UcPreferenceOption>()
                        for (j in 0..<options.length()) {
                            val topicOption = UcPreferenceOption()
                            val option = options.getJSONObject(j)
                            if (option.has("id")) {
                                topicOption.a = option.optString("id")
                            }
                            if (option.has("name")) {
                                topicOption.c = option.optString("name")
                            }
                            if (option.has("integrationKey")) {
                                topicOption.d = option.optString("integrationKey")
                            }
                            if (option.has("customPreferenceId")) {
                                topicOption.i = option.optString("customPreferenceId")
                            }
                            if (option.has("purposeId")) {
                                topicOption.j = option.optString("purposeId")
                            }
                            if (option.has("userConsentStatus")) {
                                topicOption.h = option.optString("userConsentStatus")
                            }
                            if (option.has("purposeTopicId")) {
                                topicOption.l = option.optString("purposeTopicId")
                            }
                            topicOptions.add(topicOption)
                        }
                        topicModel.b = topicOptions
                    }
                    topicGroups.add(topicModel)
                }
                // Assigned only after every topic has parsed, so an exception part way through
                // leaves dataModel.i untouched.
                dataModel.i = topicGroups
            }
        }

        @Throws(JSONException::class)
        fun parseCustomPreferences(dataModel: UcPurpose, json: JSONObject) {
            // Follows the same rules as parseTopics. Missing customPreferences leaves dataModel.j
            // as it was, and non-array or non-object values throw JSONException.
            if (json.has("customPreferences")) {
                val customPreferences = json.getJSONArray("customPreferences")

                val preferenceList = ArrayList<UcCustomPreference>()

                for (i in 0..<customPreferences.length()) {
                    val preferenceDataModel = UcCustomPreference()
                    val preference = customPreferences.getJSONObject(i)

                    if (preference.has("id")) {
                        preferenceDataModel.a = preference.optString("id")
                    }
                    if (preference.has("name")) {
                        preferenceDataModel.b = preference.optString("name")
                    }
                    if (preference.has("description")) {
                        preferenceDataModel.c = preference.optString("description")
                    }
                    if (preference.has("selectionType")) {
                        preferenceDataModel.d = preference.optString("selectionType")
                    }
                    if (preference.has("purposeId")) {
                        preference.optString("purposeId")
                    }

                    //for getting list of preferenceOption objects
                    if (preference.has("customPreferenceOptions")) {
                        val options = preference.getJSONArray("customPreferenceOptions")
                        val preferenceOptionList = java.util.ArrayList<UcPreferenceOption>()
                        for (j in 0..<options.length()) {
                            val option = options.getJSONObject(j)
                            val preferenceOptionDataModel = UcPreferenceOption()
                            if (option.has("id")) {
                                preferenceOptionDataModel.a = option.optString("id")
                            }
                            if (option.has("label")) {
                                preferenceOptionDataModel.e = option.optString("label")
                            }
                            if (option.has("order")) {
                                preferenceOptionDataModel.f = option.optString("order")
                            }
                            if (option.has("isDefault")) {
                                preferenceOptionDataModel.g = option.optString("isDefault")
                            }
                            if (option.has("canDelete")) {
                                preferenceOptionDataModel.b = option.optString("canDelete")
                            }
                            if (option.has("purposeOptionsId")) {
                                preferenceOptionDataModel.i = option.optString("purposeOptionsId")
                            }
                            if (option.has("purposeId")) {
                                preferenceOptionDataModel.j = option.optString("purposeId")
                            }
                            if (option.has("userConsentStatus")) {
                                preferenceOptionDataModel.h = option.optString("userConsentStatus")
                            }
                            if (option.has("customPreferenceId")) {
                                preferenceOptionDataModel.k = option.optString("customPreferenceId")
                            }
                            preferenceOptionList.add(preferenceOptionDataModel)
                        }
                        // f is set only when "customPreferenceOptions" exists, so it keeps the
                        // default of UcCustomPreference otherwise.
                        preferenceDataModel.f = preferenceOptionList
                    }
                    preferenceList.add(preferenceDataModel)
                }
                // Set once the whole list is built, so a failure in any nested option leaves
                // dataModel.j unchanged.
                dataModel.j = preferenceList
            }
        }

        // Calls only has and optString, which do not throw, so it needs no JSONException
        // declaration. Keys missing from json keep the model's current values, so calling it on a
        // filled model overwrites only the keys present.
        fun parseConsentFields(dataModel: UcPurpose, json: JSONObject) {
            if (json.has("id")) {
                dataModel.a = json.optString("id")
            }
            if (json.has("label")) {
                dataModel.b = json.optString("label")
            }
            if (json.has("description")) {
                dataModel.c = json.optString("description")
            }
            if (json.has("status")) {
                dataModel.d = json.optString("status")
            }
            if (json.has("newVersionAvailable")) {
                dataModel.e = json.optString("newVersionAvailable")
            }
            if (json.has("type")) {
                dataModel.f = json.optString("type")
            }
            if (json.has("consentLifeSpan")) {
                dataModel.g = json.optString("consentLifeSpan")
            }
            if (json.has("version")) {
                dataModel.h = json.optString("version")
            }
            if (json.has("userConsentStatus")) {
                dataModel.k = json.optString("userConsentStatus")
            }
        }

        @JvmStatic
        fun getEnabledAccessibilityManager(context: Context): AccessibilityManager? {
            // The cast assumes getSystemService returns a manager for ACCESSIBILITY_SERVICE.
            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Returns null when accessibility is off, so callers can treat a null result as
            // disabled.
            return if (accessibilityManager.isEnabled) {
                accessibilityManager
            } else {
                null
            }
        }

        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean {
            val accessibilityManager = getEnabledAccessibilityManager(context)
            // Excludes devices for which isAmazonTvDevice is true. Those are covered by
            // isAccessibleAmazonDevice, so with accessibility on exactly one of the two methods
            // returns true.
            val result = (accessibilityManager != null) && !isAmazonTvDevice(context)
            FlagLogger.log(4, "Accessibility enabled = ", "otSDKAccessibilityLog", result)
            return result
        }

        fun isAccessibleAmazonDevice(context: FragmentActivity): Boolean {
            val accessibilityManager = getEnabledAccessibilityManager(context)
            return accessibilityManager != null && isAmazonTvDevice(context)

        }

        // Both conditions must hold: the current UI mode type is television, and
        // Build.MANUFACTURER matches ignoring case.
        fun isAmazonTvDevice(context: Context): Boolean {
            val uiModeManager =
                context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            //If manufacturer is Amazon and the type is TV
            return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals(
                "Amazon",
                ignoreCase = true
            )
        }

        // Returns quietly when accessibility is off. Otherwise the announcement runs on the main
        // looper 500 ms later, so it can be called from any thread.
        fun announceText(context: Context, text: String) {
            val accessibilityManager = getEnabledAccessibilityManager(context) ?: return
            if (!accessibilityManager.isEnabled) return
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(
                com.lansano.otpublishers.headless.accessibility.AccessibilityTextAnnouncer(
                    text,
                    accessibilityManager,
                    2
                ), 500
            )
        }

        @JvmStatic
        fun announceTextFromFragment(context: FragmentActivity, text: String) {
            val accessibilityManager = getEnabledAccessibilityManager(context)
            // Differs from announceText only in the mode value 0 given to
            // AccessibilityTextAnnouncer. The delay stays 500 ms.
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed(
                    com.lansano.otpublishers.headless.accessibility.AccessibilityTextAnnouncer(
                        text, accessibilityManager, 0
                    ), 500
                )
            }
        }

        @JvmStatic
        fun announceTextAfterShortDelay(context: FragmentActivity, text: String) {
            val accessibilityManager = getEnabledAccessibilityManager(context)
            // Uses the mode value 1 and a 100 ms delay, so this announcement is posted sooner than
            // those from the other two announce methods.
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed(
                    com.lansano.otpublishers.headless.accessibility.AccessibilityTextAnnouncer(
                        text,
                        accessibilityManager, 1
                    ), 100
                )
            }
        }

        // Uses the file's toString path text and never asks for normalization.
        fun fileToSource(file: File): FilePath = stringToSource(file.toString(), false)

        // Writes the string into a TextBuffer as UTF-8 before conversion, and passes normalize
        // through to FilePaths.toPath unchanged.
        fun stringToSource(string: String, normalize: Boolean): FilePath =
            FilePaths.toPath(TextBuffer().apply { writeUtf8(string) }, normalize)

        // Returns a fresh Path holding one straight segment from the start point to the end point.
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Fills the <X> and <Y> placeholders of the filter label with the first and last
         * character of the button label.
         * On Amazon TV navigation the selected text is put in front of it.
         */
        fun buildAccessibleButtonLabel(
            alphabetFilterAriaLabel: String,
            buttonLabel: String,
            isSdkTV: Boolean,
            isFromNavigation: Boolean,
            isTVAmazonDevice: Boolean,
            selectedText: String,
        ) = if (isSdkTV && isFromNavigation && isTVAmazonDevice) {
            "$selectedText. " + alphabetFilterAriaLabel.replace("<X>", buttonLabel.first().toString())
                .replace("<Y>", buttonLabel.last().toString())
        } else {
            // buttonLabel must not be empty, because first() and last() throw on an empty string.
            // Example: the label Filter <X> to <Y> with button AE gives Filter A to E, and with
            // all three flags true and selected text Sel it gives Sel. Filter A to E.
            alphabetFilterAriaLabel.replace("<X>", buttonLabel.first().toString())
                .replace("<Y>", buttonLabel.last().toString())
        }

        /*
       Puts the selected text in front of the aria label on Amazon TV navigation
     */
        fun composeAriaLabel(
            ariaLabel: String,
            isSdkTV: Boolean,
            isFromNavigation: Boolean,
            isTVAmazonDevice: Boolean,
            selectedText: String,
        ) = if (isSdkTV && isFromNavigation && isTVAmazonDevice) {
            "$selectedText. $ariaLabel"
        } else {
            // Example: ariaLabel Close with selected text Item gives Item. Close only when all
            // three flags are true; otherwise Close is returned unchanged.
            ariaLabel
        }

        fun isTrustedGooglePackage(packageInfo: PackageInfo?): Boolean {
            // Starts true, so every package except the two named below is compared against the
            // full TrustedCerts.certs list.
            var isGmsCore = true
            if (packageInfo != null) {
                // Play Store and Play services that are not system apps may only match the first certificate
                if ("com.android.vending" == packageInfo.packageName || "com.google.android.gms" == packageInfo.packageName) {
                    val applicationInfo = packageInfo.applicationInfo
                    // A copy of either named package without the system or updated-system flag, or
                    // with null applicationInfo, is compared only against TrustedCerts.certs[0].
                    isGmsCore = applicationInfo != null &&
                        ((applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0)
                }
            }

            // A null packageInfo or null signatures array gives false before any comparison.
            // Example: a non-system com.android.vending whose signature equals only certs[1]
            // returns false.
            return packageInfo != null && packageInfo.signatures != null
                    && (if (isGmsCore) findMatchingSignature(
                packageInfo,
                *TrustedCerts.certs
            )
            else findMatchingSignature(
                packageInfo,
                TrustedCerts.certs[0]
            )) != null
        }

        fun findMatchingSignature(
            packageInfo: PackageInfo,
            vararg validSignatures: CertData
        ): CertData? {
            if (packageInfo.signatures != null) {
                // Any count other than exactly one, zero included, logs the warning and returns
                // null.
                if (packageInfo.signatures!!.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                } else {
                    // Wraps the raw bytes of the single signature so that it can be compared with
                    // the CertData candidates.
                    val sig = RawCertData(packageInfo.signatures!![0].toByteArray())

                    for (i in validSignatures.indices) {
                        val validSig = validSignatures[i]
                        // Candidates are tried in order, and the first one whose equals accepts
                        // the wrapped signature is returned. The candidate itself is returned, not
                        // the wrapper.
                        if (validSig.equals(sig)) {
                            return validSignatures[i]
                        }
                    }

                    return null
                }
            } else {
                return null
            }
        }
    }
}
