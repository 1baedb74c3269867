/*
 * Talks HTTP to the consent servers through HttpURLConnection. post sends a JSON body and wraps
 * the reply text and status in a ConsentSession, fetch returns a 2xx body or throws, and
 * saveConsent posts to the save-log-consent path on the host stored under OTT_BLOBLOCATION and
 * hands a non-empty 2xx answer to CmpDataStore. Every connection comes from open, which adds the
 * SDK headers and the four consent headers read from the public fields at that moment, so set
 * those fields before the call that should carry them. resolve rewrites every address first when
 * SERVER_PROPERTY is set.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Network.NetworkRequestHandler;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.cmp.CmpDataStore;

import consent.util.ConsentUtils;

import http.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import se.sfbio.mobile.android.R;

import session.ConsentSession;

/**
 * The calls to the consent servers: the consent data (banner, preference center, vendor list) and
 * the consent log. The system property {@link #SERVER_PROPERTY} (scheme, host and port, e.g.
 * "http://127.0.0.1:8080") sends every call to that server instead of the host in the address.
 */
public final class ConsentServerApi {
    public static final String SERVER_PROPERTY = "ot.consent.server";

    /** Sent with each call when set: the consent string, GPP (or TCF) string, GPP header, added consent. */
    public String consentString;
    public String gppString;
    public String gppHeader;
    public String addtlConsent;
    private final Context context;

    public ConsentServerApi(Context context) {
        this.context = context;
    }

    /** Posts a JSON body; the answer, or null when no server answered. */
    public ConsentSession post(String url, String body) throws MalformedURLException {
        // The URL is built outside the try, so a malformed address reaches the caller as
        // MalformedURLException; only I/O failures during the exchange turn into a null result.
        URL target = new URL(resolve(url));
        try {
            HttpURLConnection connection = open(target);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, so a failure's body still
            // reaches the caller next to its code; when that stream is null, read gives "".
            return new ConsentSession(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()), new RawResponse(code));
        } catch (IOException e) {
            OTLogger.b(6, "NetworkRequestHandler", "Consent server call failed: " + e);
            return null;
        }
    }

    /** The body of a document the server answers with a 2xx status; IOException otherwise. */
    public String fetch(String url) throws IOException {
        HttpURLConnection connection = open(new URL(resolve(url)));
        int code = connection.getResponseCode();
        // Unlike post, every status outside 200 to 299 throws, for example 404 becomes "HTTP 404
        // from " plus the address as passed in, before resolve rewrote it.
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " from " + url);
        }
        return read(connection.getInputStream());
    }

    /** Logs the stored consent under an interaction type, and stores the server's answer. */
    public void logConsent(String interactionType, String environment, boolean syncProfile, boolean unused) {
        // Only interactionType and syncProfile shape the body, and the true or false from
        // saveConsent is dropped here.
        saveConsent(interactionType, ConsentUtils.buildRequestBody(interactionType, syncProfile, context));
    }

    /** Sends a consent to the consent log and stores the answer; false when it was not logged. */
    public boolean saveConsent(String interactionType, String body) {
        // A static field on ConsentUtils is set before the post, so other code reading it sees the
        // last interaction type, even when the logging then fails.
        ConsentUtils.defaultVersion = interactionType;
        // resolve keeps only the path when SERVER_PROPERTY is set, so with a configured server
        // this stored host does not decide where the call goes.
        String host = new c_2(context, ".OT_CMP_DEFAULT_USER").b().getString("OTT_BLOBLOCATION", "");
        try {
            ConsentSession answer = post("https://" + host + "/cfw/cmp/v1/save-log-consent", body);
            // A null answer, where no server replied, counts as status 0 and falls into the
            // failure branch together with non-2xx codes and empty bodies.
            int code = answer == null ? 0 : ((RawResponse) answer.response).code;
            String data = answer == null ? null : (String) answer.body;
            if (code < 200 || code >= 300 || data == null || data.length() == 0) {
                OTLogger.b(6, "OTCMP", "Consent was not logged, status " + code);
                return false;
            }
            // Only a 2xx answer with a non-empty body gets here, so a failed call never overwrites
            // what CmpDataStore already holds.
            new CmpDataStore(context).i(data);
            return true;
        } catch (MalformedURLException e) {
            OTLogger.b(6, "OTCMP", "Consent was not logged: " + e.getMessage());
            return false;
        }
    }

    private HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Timeouts are in milliseconds: 10 seconds to connect, 20 seconds for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        Map<String, String> headers = NetworkRequestHandler.requestHeaders(context.getString(R.string.ot_sdk_version_name),
                com.lansano.otpublishers.headless.Internal.SdkUtils.getSdkParams(context));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        String[] names = {"OT-Consent-String", "OT-GPP-String", "OT-GPP-Header", "OT-Addtl-Consent"};
        String[] values = {consentString, gppString, gppHeader, addtlConsent};
        for (int index = 0; index < names.length; index++) {
            // Null or empty fields are left out, so a header is only sent when its field has text.
            if (values[index] != null && values[index].length() != 0) {
                connection.setRequestProperty(names[index], values[index]);
            }
        }
        return connection;
    }

    /** The address with its scheme, host and port replaced by the configured server, if one is set. */
    static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null, which reads as an empty body instead of throwing.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Bytes are gathered and decoded as UTF-8 only once at the end, so a multi-byte
            // character split across two reads still decodes whole.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
