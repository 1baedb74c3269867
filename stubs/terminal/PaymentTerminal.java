// Stand-in for the payment terminal, the billing service that takes a card payment's data (the
// form POSTs to terminal/default.aspx of app.payment.network.TerminalApi). The real terminal cannot
// be had here: this one serves the same form on this machine (the setting pia.terminal.url points
// the app's client at it), keeps no card data and charges nothing. Every payment is unpaid, an
// error answer, unless a test's own call to approve() has approved its transaction; then it
// answers as the terminal does on success: a redirect to the merchant's redirect URL with
// responseCode=OK.
package terminal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentTerminal {
    private static final String PATH = "/terminal/default.aspx";
    private static final Map<String, String> approved = new ConcurrentHashMap<>();
    private static HttpServer server;

    private PaymentTerminal() {
    }

    /** Starts the terminal on a free local port, once; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext(PATH, PaymentTerminal::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A test's own call: the payment of this transaction is approved and ends at redirectUrl. */
    public static void approve(String transactionId, String redirectUrl) {
        approved.put(transactionId, redirectUrl);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String transactionId = form.getOrDefault("transactionId", "");
        boolean cancel = !form.containsKey("securityCode");
        boolean newCard = form.containsKey("pan");
        if (!"POST".equals(exchange.getRequestMethod()) || transactionId.isEmpty()
                || form.getOrDefault("merchantId", "").isEmpty()
                || (!cancel && form.get("securityCode").isEmpty())
                || (newCard && (form.get("pan").isEmpty() || form.getOrDefault("expiryDate", "").isEmpty()))) {
            answer(exchange, 400, "Bad request");
            return;
        }
        String query = "?transactionId=" + URLEncoder.encode(transactionId, StandardCharsets.UTF_8);
        if (cancel) {
            approved.remove(transactionId);
            answer(exchange, 200, "terminal/default.aspx" + query + "&error=cancelled");
            return;
        }
        String redirectUrl = approved.get(transactionId);
        if (redirectUrl == null) {
            answer(exchange, 200, "terminal/default.aspx" + query + "&error=unpaid");
        } else {
            String separator = redirectUrl.contains("?") ? "&" : "?";
            exchange.getResponseHeaders().set("Location", redirectUrl + separator + query.substring(1) + "&responseCode=OK");
            answer(exchange, 302, "");
        }
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
