// Stand-in for the consent SDK's two remote servers, which cannot be had here: the consent data
// server (banner, preference center and vendor list of a domain) and the consent-log server. It
// serves the documents in stubs/consentserver/data on this machine, with the user's consent
// applied, and logs the consents it is sent. start() points the SDK at it (system property
// "ot.consent.server").
package consentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentServer {
    /** The SDK's setting that points its servers' address at this one. */
    public static final String SERVER_PROPERTY = "ot.consent.server";

    private final HttpServer server;
    private final File data;
    private final boolean bannerWanted;
    /** Each consent logged, in order: the body the app sent. */
    public final List<JSONObject> consentLog = Collections.synchronizedList(new ArrayList<>());

    private ConsentServer(File data, boolean bannerWanted) throws IOException {
        this.data = data;
        this.bannerWanted = bannerWanted;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cmp/v1/", this::serveDocument);
        server.createContext("/cfw/cmp/v1/save-log-consent", this::logConsent);
    }

    /**
     * Starts serving the data in stubs/consentserver/data and points the SDK here. With
     * bannerWanted false the banner document asks for no banner whatever the data says.
     */
    public static ConsentServer start(boolean bannerWanted) throws IOException {
        ConsentServer consentServer = new ConsentServer(new File(System.getProperty("user.dir"), "stubs/consentserver/data"), bannerWanted);
        consentServer.server.start();
        System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:" + consentServer.server.getAddress().getPort());
        return consentServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** GET /cmp/v1/{domain}/{banner | preference-center | vendor-list}: the document with the consent applied. */
    private void serveDocument(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            JSONObject consent = decode(exchange.getRequestHeaders().getFirst("OT-Consent-String"));
            JSONObject document;
            if (name.equals("banner")) {
                document = banner(consent);
            } else if (name.equals("preference-center")) {
                document = preferenceCenter(consent);
            } else if (name.equals("vendor-list")) {
                document = vendorList(consent);
            } else {
                reply(exchange, 404, "{}");
                return;
            }
            // Every document carries the domain's settings and the user's consent string; the
            // banner is asked for only while the user has not consented.
            JSONObject appConfig = document("banner").getJSONObject("appConfig");
            appConfig.put("showBanner", bannerWanted && consent == null && appConfig.optBoolean("showBanner"));
            document.put("appConfig", appConfig);
            document.put("otConsentString", consentString(consent));
            reply(exchange, 200, document.toString());
        } catch (JSONException e) {
            reply(exchange, 500, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    /** POST /cfw/cmp/v1/save-log-consent: logs the consent and answers its consent string and storage keys. */
    private void logConsent(HttpExchange exchange) throws IOException {
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            consentLog.add(body);
            JSONObject consent = new JSONObject()
                    .put("groups", body.optJSONObject("groups"))
                    .put("legInt", body.optJSONObject("legIntGroups"))
                    .put("sdks", body.optJSONObject("sdks"))
                    .put("vendors", body.optJSONObject("vendors"))
                    .put("date", Instant.now().toString());
            JSONObject answer = withConsent(new JSONObject(), consent)
                    .put("receipt", body.optString("identifier") + "-" + consentLog.size())
                    .put("appConfig", document("banner").getJSONObject("appConfig").put("showBanner", false));
            reply(exchange, 200, answer.toString());
        } catch (JSONException e) {
            reply(exchange, 400, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    /** The banner, with the stored consents: the user's, else each group's default. */
    private JSONObject banner(JSONObject consent) throws IOException, JSONException {
        JSONObject banner = document("banner");
        if (consent != null) {
            return withConsent(banner, consent);
        }
        JSONObject groups = new JSONObject();
        JSONObject sdks = new JSONObject();
        JSONArray purposes = document("preference-center").getJSONObject("pcUIData").getJSONObject("purposeTree").getJSONArray("purposes");
        for (JSONObject group : groups(purposes)) {
            int status = group.optInt("consentToggleStatus") == 2 ? 1 : group.optInt("defaultStatus");
            groups.put(group.getString("groupId"), status);
            JSONArray cookies = group.optJSONArray("firstPartyCookies");
            for (int i = 0; cookies != null && i < cookies.length(); i++) {
                sdks.put(cookies.getJSONObject(i).getString("sdkId"), status);
            }
        }
        banner.put("storageKeys", new JSONObject().put("OT_GroupConsents", groups).put("OT_SdkConsents", sdks));
        return banner;
    }

    /** Groups keep the legitimate-interest choice the user made. */
    private JSONObject preferenceCenter(JSONObject consent) throws IOException, JSONException {
        JSONObject preferenceCenter = document("preference-center");
        JSONObject legInt = consent == null ? null : consent.optJSONObject("legInt");
        JSONArray purposes = preferenceCenter.getJSONObject("pcUIData").getJSONObject("purposeTree").getJSONArray("purposes");
        for (JSONObject group : groups(purposes)) {
            if (group.has("legIntStatus") && legInt != null && legInt.has(group.getString("groupId"))) {
                group.put("legIntStatus", legInt.getInt(group.getString("groupId")));
            }
        }
        return preferenceCenter;
    }

    /** Each vendor carries its consent: the user's choice, else the default. */
    private JSONObject vendorList(JSONObject consent) throws IOException, JSONException {
        JSONObject vendorList = document("vendor-list");
        JSONObject chosen = consent == null ? null : consent.optJSONObject("vendors");
        JSONObject[] lists = {
                vendorList.getJSONObject("iab2V2Vendors").getJSONObject("vendors"),
                vendorList.getJSONObject("googleVendors").getJSONObject("vendors"),
                vendorList.getJSONObject("generalVendors")};
        String[] types = {"iab", "google", "general"};
        for (int type = 0; type < lists.length; type++) {
            JSONObject choices = chosen == null ? null : chosen.optJSONObject(types[type]);
            for (Iterator<String> ids = lists[type].keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject vendor = lists[type].getJSONObject(id);
                vendor.put("consentStatus", choices != null && choices.has(id) ? choices.getInt(id) : vendor.optInt("defaultStatus"));
            }
        }
        return vendorList;
    }

    /** The consent string and the storage keys of a consent. */
    private static JSONObject withConsent(JSONObject document, JSONObject consent) throws JSONException {
        return document.put("otConsentString", consentString(consent)).put("storageKeys", new JSONObject()
                .put("OT_GroupConsents", consent.optJSONObject("groups"))
                .put("OT_SdkConsents", consent.optJSONObject("sdks"))
                .put("OT_LastConsentedDate", consent.optString("date")));
    }

    /** A consent as a consent string; "" for none. */
    private static String consentString(JSONObject consent) {
        return consent == null ? "" : Base64.getUrlEncoder().withoutPadding().encodeToString(consent.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The consent in a consent string, or null when there is none or it cannot be read. */
    private static JSONObject decode(String consentString) {
        if (consentString == null || consentString.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(consentString), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /** The groups and their subgroups. */
    private static List<JSONObject> groups(JSONArray purposes) throws JSONException {
        List<JSONObject> groups = new ArrayList<>();
        for (int i = 0; i < purposes.length(); i++) {
            JSONObject group = purposes.getJSONObject(i);
            groups.add(group);
            JSONArray children = group.optJSONArray("children");
            for (int j = 0; children != null && j < children.length(); j++) {
                groups.add(children.getJSONObject(j));
            }
        }
        return groups;
    }

    private JSONObject document(String name) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(new File(data, name + ".json").toPath()), StandardCharsets.UTF_8));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
