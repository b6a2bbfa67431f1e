/*
 * STAND-IN, not the real servers. One HTTPS server on 127.0.0.1:443 that replaces, with its state in
 * memory, the two servers the app talks to and that can't be had here:
 *  - the sign-in service, under /auth/realms/ce-api/ (KcSignInApi, KcActionsApi): registration and
 *    the password and refresh-token grants;
 *  - the app's back-end (CEApi's paths): every call needs "Authorization: Bearer <access token>" of a
 *    signed-in user, else 401. Grammar is checked for real by LanguageTool (American English).
 * Test-only call, never made by the app: POST /stub/paid?username=U&product=P marks U's subscription
 * paid for product P; until then GET subscription answers unpaid (productName null, not active).
 * GET /stub/events (with the user's token) lists the events that user posted.
 * GET api/account answers "premium" from the same state: true exactly when the user's subscription is
 * paid and active for the back-end's premium product, CE_PG_PRODUCT_NAME.
 *
 * Grammar answer (GrammarCheckModel): {"grammar": {"STATUS": "SUCCESS", "MESSAGE": "<n> issue(s) found",
 * "TEXT": the text, "SUGGESTION": {"<offset>:<flagged text>": [ErrorModel]}}}, one ErrorModel a finding:
 * ADVICE the rule's short message (its message when that is empty), ADVICE2 the full message without
 * markup, RULE_ID the finding's number in the text (1, 2, ...), SUGGESTION at most 5 replacements,
 * ERROR_TYPE the rule's category id (GRAMMAR, TYPOS, ...).
 *
 * Usage: java stubs.StubServer <PKCS12 key store> <password>; prints READY once it listens.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.languagetool.JLanguageTool;
import org.languagetool.language.AmericanEnglish;
import org.languagetool.rules.RuleMatch;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String REALM = "/auth/realms/ce-api/";
    private static final int MAX_SUGGESTIONS = 5;

    static final class User {
        String firstName, lastName, password, language;
        String product;
        boolean paid;
        final List<String> words = new ArrayList<>();
        final List<Object> events = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** Live access tokens to their user names, and live refresh tokens to their {user name, access token}. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();
    /** Used by one thread at a time. */
    private final JLanguageTool languageTool = new JLanguageTool(AmericanEnglish.getInstance());

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer();
        stub.check("Warm up the checker."); // loads LanguageTool's data before the first request
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            keys.load(in, args[1].toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("READY");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        Object[] answer;
        try {
            if (path.startsWith(REALM)) {
                answer = signIn(path.substring(REALM.length()), decode(body));
            } else if (path.equals("/stub/paid")) {
                User user = users.get(String.valueOf(query.get("username")));
                if (user == null) {
                    answer = reply(404, status("UNKNOWN_USER"));
                } else {
                    user.paid = true;
                    user.product = query.get("product");
                    answer = reply(200, status("SUCCESS"));
                }
            } else {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
                String name = accessTokens.get(token);
                answer = name == null ? reply(401, error("unauthorized", "No valid access token"))
                        : backEnd(exchange.getRequestMethod() + " " + path, users.get(name), name, token, body, query);
            }
        } catch (RuntimeException e) {
            answer = reply(400, error("bad_request", String.valueOf(e.getMessage())));
        }
        byte[] bytes = gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object[] signIn(String action, Map<String, String> form) {
        if (action.equals("login-actions/registration")) {
            for (String field : new String[]{"first_name", "last_name", "username", "password", "confirm_password"}) {
                if (form.getOrDefault(field, "").isEmpty()) {
                    return reply(400, status("MISSING_" + field.toUpperCase()));
                }
            }
            if (!form.get("password").equals(form.get("confirm_password"))) {
                return reply(400, status("PASSWORD_MISMATCH"));
            }
            User user = new User();
            user.firstName = form.get("first_name");
            user.lastName = form.get("last_name");
            user.password = form.get("password");
            if (users.putIfAbsent(form.get("username"), user) != null) {
                return reply(409, status("USERNAME_TAKEN"));
            }
            return reply(200, status("SUCCESS"));
        }
        if (action.equals("protocol/openid-connect/token") && !form.getOrDefault("client_id", "").isEmpty()) {
            String grant = form.getOrDefault("grant_type", "");
            if (grant.equals("password")) {
                String name = form.getOrDefault("username", "");
                User user = users.get(name);
                if (user != null && user.password.equals(form.get("password"))) {
                    return reply(200, tokens(name));
                }
                return reply(401, error("invalid_grant", "Invalid user credentials"));
            }
            if (grant.equals("refresh_token")) {
                String[] pair = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                if (pair != null) {
                    accessTokens.remove(pair[1]); // the old access token is retired
                    return reply(200, tokens(pair[0]));
                }
                return reply(401, error("invalid_grant", "Invalid refresh token"));
            }
        }
        return reply(401, error("unauthorized_client", "Unsupported request"));
    }

    private Object[] backEnd(String call, User user, String name, String token, String body, Map<String, String> query) {
        switch (call) {
            case "GET /api/account": {
                JsonObject settings = new JsonObject();
                settings.addProperty("name", user.firstName + " " + user.lastName);
                settings.addProperty("access_token", token);
                settings.addProperty("refresh_token", refreshTokenOf(token));
                settings.addProperty("premium", user.paid && "CE_PG_PRODUCT_NAME".equals(user.product));
                settings.addProperty("language", user.language);
                return reply(200, settings);
            }
            case "GET /subscription": {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("productName", user.product);
                subscription.addProperty("subscriptionActive", user.paid);
                return reply(200, subscription);
            }
            case "POST /track/session/activity":
                synchronized (user) {
                    user.events.add(gson.fromJson(body, Map.class));
                }
                return reply(200, status("SUCCESS"));
            case "GET /stub/events":
                synchronized (user) {
                    return reply(200, new ArrayList<>(user.events));
                }
            case "POST /proxy/grammar/score": {
                JsonObject request = gson.fromJson(body, JsonObject.class);
                if (request == null || !request.has("textData")) {
                    return reply(400, error("bad_request", "textData is missing"));
                }
                Map<String, Object> result = new HashMap<>();
                result.put("grammar", check(request.get("textData").getAsString()));
                return reply(200, result);
            }
            case "POST /api/resetPassword.ws": {
                Map<String, Object> reset = new LinkedHashMap<>();
                List<Object> fieldErrors = new ArrayList<>();
                String userName = query.getOrDefault("userName", "");
                if (!users.containsKey(userName)) {
                    fieldErrors.add(Map.of("message", "No account for " + userName));
                }
                reset.put("STATUS", fieldErrors.isEmpty() ? "SUCCESS" : "FAILURE");
                reset.put("fieldErrors", fieldErrors);
                return reply(200, reset);
            }
            case "POST /api/addtodictionary.ws":
                synchronized (user) {
                    String word = query.getOrDefault("word", "");
                    if (word.isEmpty()) {
                        return reply(400, status("MISSING_WORD"));
                    }
                    if (!user.words.contains(word)) {
                        user.words.add(word);
                    }
                    return reply(200, status("SUCCESS"));
                }
            case "GET /api/userdictionary.ws":
                synchronized (user) {
                    return reply(200, new ArrayList<>(user.words));
                }
            case "POST /api/userlanguage.ws":
                user.language = query.get("language");
                return reply(200, status("SUCCESS"));
            case "POST /api/logout":
                accessTokens.remove(token);
                return reply(200, status("SUCCESS"));
            default:
                return reply(404, error("not_found", call));
        }
    }

    /** The Grammar object of a GrammarCheckModel for the text, as the file's header describes. */
    private Map<String, Object> check(String text) {
        List<RuleMatch> matches;
        try {
            synchronized (languageTool) {
                matches = languageTool.check(text);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, List<Object>> suggestions = new LinkedHashMap<>();
        int number = 0;
        for (RuleMatch match : matches) {
            String message = match.getMessage().replaceAll("</?suggestion>", "\"");
            String shortMessage = match.getShortMessage();
            List<String> replacements = match.getSuggestedReplacements();
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("ADVICE", shortMessage == null || shortMessage.isEmpty() ? message : shortMessage);
            error.put("ADVICE2", message);
            error.put("RULE_ID", ++number);
            error.put("SUGGESTION", new ArrayList<>(replacements.subList(0, Math.min(MAX_SUGGESTIONS, replacements.size()))));
            error.put("ERROR_TYPE", match.getRule().getCategory().getId().toString());
            String key = match.getFromPos() + ":" + text.substring(match.getFromPos(), match.getToPos());
            suggestions.computeIfAbsent(key, k -> new ArrayList<>()).add(error);
        }
        Map<String, Object> grammar = new LinkedHashMap<>();
        grammar.put("STATUS", "SUCCESS");
        grammar.put("MESSAGE", matches.size() + (matches.size() == 1 ? " issue" : " issues") + " found");
        grammar.put("TEXT", text);
        grammar.put("SUGGESTION", suggestions);
        return grammar;
    }

    /**
     * The tokens issued here never expire, and the reply carries no expires_in field. An access
     * token stays valid until logout or until its refresh token is used, whereas OAuth 2.0 token
     * endpoints normally issue time-limited access tokens and report their lifetime in expires_in.
     */
    private JsonObject tokens(String name) {
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, name);
        refreshTokens.put(refresh, new String[]{name, access});
        JsonObject pair = new JsonObject();
        pair.addProperty("access_token", access);
        pair.addProperty("refresh_token", refresh);
        pair.addProperty("token_type", "Bearer");
        return pair;
    }

    private String refreshTokenOf(String access) {
        for (Map.Entry<String, String[]> entry : refreshTokens.entrySet()) {
            if (entry.getValue()[1].equals(access)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return java.util.HexFormat.of().formatHex(bytes);
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static Object[] reply(int code, Object body) {
        return new Object[]{code, body};
    }

    private static Map<String, String> status(String status) {
        return Map.of("STATUS", status);
    }

    private static Map<String, String> error(String error, String description) {
        return Map.of("error", error, "error_description", description);
    }
}
