/*
 * Tests SongListRepository and PackDownloader against a local CatalogServer, wired the way the
 * program builds them: a Retrofit client over OkHttp, an on-disk game database and a temporary
 * pack folder. Before each test the server is seeded with songs 1 and 2, song 2 featured, and
 * started; after each test it is stopped. The sync test builds two repositories over one database
 * to show that the second sync asks with the kept timestamp, drops the deleted song and adds the
 * new one. The pack test downloads song 2's pack and checks the unpacked MIDI and WAV files and
 * the rewritten track paths.
 */
package com.dradario.guitar.songlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import app.common.domain.AppPreferences;
import app.net.songs.SongDataSource;
import app.net.songs.dbo.GameSongDbo;
import app.songs.model.GameSong;
import app.songs.model.GameTrack;
import com.dradario.guitar.catalog.api.CatalogApi;
import com.dradario.guitar.catalog.api.NetworkMonitor;
import com.dradario.guitar.chords.mapper.ChordMapper;
import com.dradario.guitar.data.db.game.GameDbHelper;
import com.dradario.guitar.data.db.game.GameRepository;
import com.dradario.guitar.packs.PackDownloader;
import com.dradario.guitar.songlist2.SongListPrefs;
import com.google.gson.GsonBuilder;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import midi.MidiFile;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.catalog.CatalogServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongCatalogTest {
    /**
     * Each test gets a fresh pack folder, removed when the test ends.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<GameSong> featured = new ArrayList<>();
    /**
     * Always reports a feature pending and records each featured song in the list, so the sync's
     * featured pick can be checked; the clock is fixed at 1.
     */
    private final AppPreferences prefs = new AppPreferences() {
        public boolean isFeaturePending() { return true; }
        public void setFeatured(GameSong song) { featured.add(song); }
        public Clock getClock() { return () -> 1; }
    };
    private CatalogServer server;

    @Before
    public void startServer() throws Exception {
        server = new CatalogServer();
        server.putSong("1", "Band", "One", 0, false, 40, 45);
        server.putSong("2", "Band", "Two", 0, true, 50, 55);
        server.setFeatured("2");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** As di/NetworkModuleConfig builds it: OkHttp with 15 s timeouts, a plain Gson, the RxJava 2 adapter. */
    private CatalogApi catalogApi() {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        // The RxJava 2 call adapter lets CatalogApi methods return Rx types, and Gson turns the
        // JSON bodies into its response objects.
        return new retrofit2.Retrofit.Builder().baseUrl(server.getBaseUrl()).client(client).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().create())).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build().create(CatalogApi.class);
    }

    /** As di/DatabaseModule builds it. */
    private SongDataSource gameDatabase() {
        // A named on-disk database; the sync test passes the same SongDataSource to both
        // repositories, so the second sync starts from the rows the first stored.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(app)
                .name("guitar_game").callback(new GameDbHelper(app)).build();
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
        return new GameRepository(new f.l.a.d.c().a().a(helper, io.reactivex.schedulers.Schedulers.io()));
    }

    private PackDownloader packs(CatalogApi api) {
        // Packs are unpacked under the temporary folder, which the pack test then reads from.
        return new PackDownloader(folder.getRoot().getPath(), api, new NetworkMonitor(app));
    }

    private SongListRepository repository(SongDataSource database) {
        CatalogApi api = catalogApi();
        // ChordMapper gets an empty chord list supplier; each call builds a new CatalogApi and
        // PackDownloader but uses the database the caller passes.
        return new SongListRepository(api, new ChordMapper(Collections::emptyList), new SongListPrefs(app), prefs, database, packs(api));
    }

    private static Map<String, GameSong> byId(List<GameSong> songs) {
        // A TreeMap keeps the ids sorted, so keySet can be compared with a list such as ["1", "2"]
        // whatever order the repository returns.
        Map<String, GameSong> map = new TreeMap<>();
        for (GameSong song : songs) map.put(song.getId(), song);
        return map;
    }

    @Test
    public void syncStoresNewSongsRemovesDeletedOnesAndAsksSinceTheKeptTimestamp() {
        SongDataSource database = gameDatabase();
        SongListRepository repository = repository(database);
        // The first status value must be true within 20 seconds.
        assertTrue(repository.observeStatus().timeout(20, TimeUnit.SECONDS).blockingFirst());
        Map<String, GameSong> songs = byId(repository.getSongs().blockingFirst());
        assertEquals(Arrays.asList("1", "2"), new ArrayList<>(songs.keySet()));
        assertTrue(songs.get("2").isLockedByAds());
        assertEquals(2, songs.get("2").getTracks().size());
        // Read through a fresh SongListPrefs, so the kept value outlives the repository's own
        // instance; it is what the second sync sends.
        String kept = new SongListPrefs(app).getSavedPath();
        assertNotNull(kept);
        // The featured song handed to the fake preferences carries the id "2featured", not the
        // catalog id "2".
        assertEquals("2featured", featured.get(0).getId());

        server.deleteSong("1");
        server.putSong("3", "Band", "Three", 2, false, 60, 64);
        // The next start syncs again, asking for the changes since the kept timestamp.
        repository = repository(database);
        assertTrue(repository.observeStatus().timeout(20, TimeUnit.SECONDS).blockingFirst());
        songs = byId(repository.getSongs().blockingFirst());
        assertEquals(Arrays.asList("2", "3"), new ArrayList<>(songs.keySet()));
        assertTrue(songs.get("3").isLockedByLevel());
        assertFalse(songs.get("2").isLockedByLevel());
        // The server records the since value of each request: none on the first sync, the kept
        // timestamp on the second.
        assertEquals(Arrays.asList(null, kept), server.getSinceAsked());
        List<GameSongDbo> stored = database.getSongs().blockingFirst();
        // Song 1's row is gone from the database too, not only from the list the repository
        // returns.
        assertEquals(2, stored.size());
    }

    @Test
    public void aPackIsDownloadedAndUnzippedIntoTheSongsFolder() throws Exception {
        // Track paths start as relative server paths; downloadPack replaces them with local file
        // paths, as checked below.
        GameSong song = new GameSong("2", "two", "Band", "Two", null, false, false, Arrays.asList(
                new GameTrack(GameTrack.TrackType.GAME, "packs/2/game.mid", ""),
                new GameTrack(GameTrack.TrackType.BACKGROUND, "packs/2/background.wav", "")),
                0, 0, 0, 0, 100, 0, false);
        PackDownloader packs = packs(catalogApi());
        assertFalse(packs.isPackExists(song).blockingFirst());

        // Waits up to 20 seconds for the download and unzip to complete.
        packs.downloadPack(song).blockingAwait(20, TimeUnit.SECONDS);

        File game = new File(folder.getRoot(), ".tracks/2/game.mid");
        assertEquals(game.getPath(), song.getTracks().get(0).getPath());
        try (FileInputStream in = new FileInputStream(game)) {
            // Parsing the file with MidiFile checks that it is a readable MIDI file holding one
            // track.
            assertEquals(1, new MidiFile(in).getTracks().size());
        }
        byte[] background = Files.readAllBytes(new File(folder.getRoot(), ".tracks/2/background.wav").toPath());
        // A WAV file starts with the ASCII bytes RIFF.
        assertEquals("RIFF", new String(background, 0, 4, "US-ASCII"));
        assertTrue(packs.isPackExists(song).blockingFirst());
    }
}
