/*
 * Runs a JDK HTTP server on a free loopback port; each request's query is decoded into a map, both
 * languages become word-list columns, and the text is split after sentence punctuation plus
 * whitespace and translated piece by piece.
 */
package translateservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Stand-in for the public translation web service, on 127.0.0.1: GET ?sl=..&tl=..&q=.. answers
 * with the service's nested array, one segment per sentence, each [translated, source], then
 * null and the source language. Words are translated one by one from a small Russian, Uzbek and
 * English word list; unknown words are kept as they are.
 */
public final class TranslationServer {
    private static final String[] LANGUAGES = {"ru", "uz", "en"};
    private static final String[][] WORDS = {
            {"привет", "salom", "hello"}, {"мир", "dunyo", "world"}, {"спасибо", "rahmat", "thanks"},
            {"да", "ha", "yes"}, {"нет", "yo'q", "no"}, {"книга", "kitob", "book"},
            {"вода", "suv", "water"}, {"друг", "do'st", "friend"}, {"хорошо", "yaxshi", "good"},
            {"дом", "uy", "house"}, {"мама", "ona", "mother"}, {"хлеб", "non", "bread"}};
    private static final Pattern WORD = Pattern.compile("[\\p{L}']+");
    private static final Pattern SENTENCE_END = Pattern.compile("(?<=[.!?]\\s)");

    private final HttpServer server;

    private TranslationServer(HttpServer server) {
        this.server = server;
    }

    public static TranslationServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/translate", TranslationServer::answer);
        server.start();
        return new TranslationServer(server);
    }

    /** The address to put in the app's translation service setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int from = column(query.get("sl"));
        int to = column(query.get("tl"));
        String text = query.get("q");
        byte[] body;
        int status;
        // Any language other than ru, uz or en maps to column -1 and gets status 400 here.
        if (from < 0 || to < 0 || text == null) {
            status = 400;
            body = "unknown language or no text".getBytes(StandardCharsets.UTF_8);
        } else {
            JSONArray segments = new JSONArray();
            for (String sentence : SENTENCE_END.split(text)) {
                segments.put(new JSONArray().put(translate(sentence, from, to)).put(sentence));
            }
            status = 200;
            body = new JSONArray().put(segments).put((Object) null).put(query.get("sl"))
                    .toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int column(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return -1;
    }

    private static String translate(String sentence, int from, int to) {
        Matcher words = WORD.matcher(sentence);
        StringBuilder out = new StringBuilder();
        while (words.find()) {
            String word = words.group();
            String translated = word;
            for (String[] row : WORDS) {
                if (row[from].equals(word.toLowerCase(Locale.ROOT))) {
                    // A capital first letter carries over, so Привет from ru to uz gives Salom.
                    translated = Character.isUpperCase(word.charAt(0))
                            ? Character.toUpperCase(row[to].charAt(0)) + row[to].substring(1) : row[to];
                }
            }
            words.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        words.appendTail(out);
        return out.toString();
    }
}
