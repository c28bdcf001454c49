// Stand-in: the song catalog server (https://api.example/v1/), a small working replacement on 127.0.0.1 serving records and song packs from the songs it holds.
package server.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves, under {@link #getBaseUrl()}:
 * <ul>
 * <li>{@code GET records?since=<timestamp>}: the songs changed after the timestamp (all live songs
 * when it is absent), deleted ones flagged {@code deleted}, with {@code meta.server_timestamp} (the
 * time of the latest change) and {@code meta.featured_record};</li>
 * <li>{@code GET packs/<id>/game.mid} and {@code packs/<id>/background.wav}: a song's game track
 * (a MIDI file of its notes) and its background track (silence as long as the notes), each zipped.
 * The records name these paths relative to the base URL.</li>
 * </ul>
 */
public final class CatalogServer {

    private static final int TICKS_PER_QUARTER = 480;
    private static final int SAMPLE_RATE = 8000;

    private static final class Song {
        final String id;
        final String author;
        final String title;
        final int level;
        final boolean adsLock;
        final int[] notes;
        final long changed;
        final boolean deleted;

        Song(String id, String author, String title, int level, boolean adsLock, int[] notes, long changed, boolean deleted) {
            this.id = id;
            this.author = author;
            this.title = title;
            this.level = level;
            this.adsLock = adsLock;
            this.notes = notes;
            this.changed = changed;
            this.deleted = deleted;
        }
    }

    private final Map<String, Song> songs = new LinkedHashMap<>();
    private final List<String> sinceAsked = new ArrayList<>();
    private String featuredId;
    private long lastChange;
    private HttpServer server;

    /** A catalog of three short songs, the second locked by ads, the third by level 2. */
    public static CatalogServer withSampleSongs() {
        CatalogServer catalog = new CatalogServer();
        catalog.putSong("1", "Studio Band", "Open Strings", 0, false, 40, 45, 50, 55, 59, 64);
        catalog.putSong("2", "Studio Band", "Low E Walk", 0, true, 40, 42, 44, 45, 47, 45, 44, 42);
        catalog.putSong("3", "Studio Band", "High Steps", 2, false, 64, 62, 60, 59, 57, 55, 57, 59);
        return catalog;
    }

    /** Adds the song, or changes it when the id is known; notes are MIDI pitches, one a beat. */
    public synchronized void putSong(String id, String author, String title, int level, boolean adsLock, int... notes) {
        songs.put(id, new Song(id, author, title, level, adsLock, notes.clone(), nextChange(), false));
    }

    /** Marks the song deleted: later records list it as deleted, and its packs are gone. */
    public synchronized void deleteSong(String id) {
        Song song = songs.get(id);
        if (song != null) {
            songs.put(id, new Song(id, song.author, song.title, song.level, song.adsLock, song.notes, nextChange(), true));
        }
    }

    /** The song sent as meta.featured_record; null sends none. */
    public synchronized void setFeatured(String id) {
        featuredId = id;
    }

    /** The since values of the records requests so far, in order; null where none was sent. */
    public synchronized List<String> getSinceAsked() {
        return new ArrayList<>(sinceAsked);
    }

    public synchronized CatalogServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/", this::handle);
        server.start();
        return this;
    }

    /** The base URL the program's catalog API is pointed at, ending in a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private long nextChange() {
        // Strictly increasing, so a change made after a reply is always newer than its timestamp.
        lastChange = Math.max(System.currentTimeMillis(), lastChange + 1);
        return lastChange;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/v1/".length());
            String[] parts = path.split("/");
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals("records")) {
                String since = query(exchange.getRequestURI().getRawQuery(), "since");
                send(exchange, 200, "application/json", records(since).getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 3 && parts[0].equals("packs")) {
                byte[] pack = pack(parts[1], parts[2]);
                if (pack == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/zip", pack);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, StandardCharsets.UTF_8).equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private synchronized String records(String since) {
        sinceAsked.add(since);
        long after = -1;
        if (since != null) {
            try {
                after = Long.parseLong(since.trim());
            } catch (NumberFormatException e) {
                after = -1;
            }
        }
        JsonArray data = new JsonArray();
        for (Song song : songs.values()) {
            // A client that has nothing yet gets the live songs only; one that synced before gets
            // every change since, deletions included.
            if (song.changed > after && !(song.deleted && after < 0)) {
                data.add(record(song));
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("server_timestamp", Long.toString(lastChange));
        Song featured = featuredId == null ? null : songs.get(featuredId);
        if (featured != null && !featured.deleted) {
            meta.add("featured_record", record(featured));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("meta", meta);
        return reply.toString();
    }

    private static JsonObject record(Song song) {
        JsonObject record = new JsonObject();
        record.addProperty("id", song.id);
        record.addProperty("author", song.author);
        record.addProperty("title", song.title);
        record.addProperty("guitar_type", 0);
        record.addProperty("slug", song.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        JsonArray tracks = new JsonArray();
        tracks.add(track("game", "packs/" + song.id + "/game.mid"));
        tracks.add(track("background", "packs/" + song.id + "/background.wav"));
        record.add("tracks", tracks);
        record.addProperty("ads_lock", song.adsLock);
        record.addProperty("deleted", song.deleted);
        record.addProperty("level", song.level);
        record.addProperty("points", song.notes.length * 10);
        record.addProperty("speed", 100);
        return record;
    }

    private static JsonObject track(String type, String url) {
        JsonObject track = new JsonObject();
        track.addProperty("type", type);
        track.addProperty("url", url);
        return track;
    }

    private synchronized byte[] pack(String id, String file) throws IOException {
        Song song = songs.get(id);
        if (song == null || song.deleted) {
            return null;
        }
        byte[] content;
        if (file.equals("game.mid")) {
            content = midi(song.notes);
        } else if (file.equals("background.wav")) {
            content = silence(song.notes.length);
        } else {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(file));
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * A one-track MIDI file at 120 beats a minute: each note a beat long, played open (the note-off
     * velocity is the fret plus one).
     */
    static byte[] midi(int[] notes) {
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x51, 3, 0x07, (byte) 0xA1, 0x20});
        for (int note : notes) {
            track.writeBytes(new byte[]{0, (byte) 0x90, (byte) note, 100});
            // 480 ticks as a variable-length delta: 0x83 0x60.
            track.writeBytes(new byte[]{(byte) 0x83, 0x60, (byte) 0x80, (byte) note, 1});
        }
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x2F, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, (byte) (TICKS_PER_QUARTER >> 8), (byte) TICKS_PER_QUARTER});
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k'});
        out.writeBytes(bigEndian(track.size(), 4));
        out.writeBytes(track.toByteArray());
        return out.toByteArray();
    }

    /** A mono 8-bit WAV file of silence, half a second a beat. */
    static byte[] silence(int beats) {
        int samples = beats * SAMPLE_RATE / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'R', 'I', 'F', 'F'});
        out.writeBytes(littleEndian(36 + samples, 4));
        out.writeBytes(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        out.writeBytes(littleEndian(16, 4));
        out.writeBytes(littleEndian(1, 2));            // PCM
        out.writeBytes(littleEndian(1, 2));            // mono
        out.writeBytes(littleEndian(SAMPLE_RATE, 4));
        out.writeBytes(littleEndian(SAMPLE_RATE, 4));  // bytes a second
        out.writeBytes(littleEndian(1, 2));            // block align
        out.writeBytes(littleEndian(8, 2));            // bits a sample
        out.writeBytes(new byte[]{'d', 'a', 't', 'a'});
        out.writeBytes(littleEndian(samples, 4));
        for (int i = 0; i < samples; i++) {
            out.write(0x80);
        }
        return out.toByteArray();
    }

    private static byte[] bigEndian(int value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[size - 1 - i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    private static byte[] littleEndian(int value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }
}
