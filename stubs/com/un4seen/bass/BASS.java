// Stand-in: BASS (com.un4seen.bass.BASS), the native audio library, which can't be had here: it keeps each channel's state (playing, paused, stopped), position, length and volume so that timing runs, and plays nothing.
package com.un4seen.bass;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channels are kept in memory. A playing channel's position advances with the wall clock at
 * 44100 Hz, 16-bit stereo (176400 bytes a second); a stream stops at its length and its END syncs
 * are called from a timer thread. A stream's length is read from the file: WAV from its data
 * chunk, MP3 from its frame headers.
 */
public class BASS {
    public static final int BASS_OK = 0;
    public static final int BASS_ERROR_FILEOPEN = 2;
    public static final int BASS_ERROR_INIT = 8;
    public static final int BASS_ERROR_HANDLE = 5;
    public static final int BASS_ERROR_FILEFORM = 41;

    public static final int BASS_ACTIVE_STOPPED = 0;
    public static final int BASS_ACTIVE_PLAYING = 1;
    public static final int BASS_ACTIVE_PAUSED = 3;

    public static final int BASS_ATTRIB_VOL = 2;
    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_SYNC_END = 2;

    static final double BYTES_PER_SECOND = 44100 * 4;

    public static class Utils {
        public static int MAKEWORD(int low, int high) {
            return (low & 0xff) | ((high & 0xff) << 8);
        }
    }

    /** A file in the app's assets. */
    public static class Asset {
        public AssetManager manager;
        public String file;

        public Asset() {
        }

        public Asset(AssetManager manager, String file) {
            this.manager = manager;
            this.file = file;
        }
    }

    public static class BASS_CHANNELINFO {
        public int freq;
        public int chans;
        public int flags;
        public int ctype;
        public int origres;
        public int plugin;
        public int sample;
        public String filename;
    }

    public interface SYNCPROC {
        void SYNCPROC(int handle, int channel, int data, Object user);
    }

    static final class Sync {
        final int handle;
        final int type;
        final SYNCPROC proc;
        final Object user;

        Sync(int handle, int type, SYNCPROC proc, Object user) {
            this.handle = handle;
            this.type = type;
            this.proc = proc;
            this.user = user;
        }
    }

    static final class Channel {
        final String name;
        /** -1 for a channel without an end (a MIDI stream). */
        final long length;
        long position;
        long playStarted;
        int state = BASS_ACTIVE_STOPPED;
        /** The end was reached (by whichever call brought the position up) and its END syncs are not yet called. */
        boolean endDue;
        final Map<Integer, Float> attributes = new HashMap<>();
        final List<Sync> syncs = new ArrayList<>();

        Channel(String name, long length) {
            this.name = name;
            this.length = length;
            attributes.put(BASS_ATTRIB_VOL, 1f);
        }

        /** Brings position up to now; at its end the channel stops and its END syncs fall due. */
        void update(long now) {
            if (state != BASS_ACTIVE_PLAYING) return;
            long elapsed = now - playStarted;
            playStarted = now;
            position += (long) (elapsed / 1e9 * BYTES_PER_SECOND);
            if (length >= 0 && position >= length) {
                position = length;
                state = BASS_ACTIVE_STOPPED;
                endDue = true;
            }
        }

        /** The END syncs that fell due since the last call, or null. */
        List<Sync> takeEndSyncs() {
            if (!endDue) return null;
            endDue = false;
            return endSyncs(this);
        }
    }

    private static final Object lock = new Object();
    private static final Map<Integer, Channel> channels = new HashMap<>();
    private static int nextHandle = 1;
    private static boolean initialized;
    private static int error = BASS_OK;
    private static Thread clock;

    /**
     * The device, rate and flags are ignored, and a second call succeeds again, unlike BASS, which
     * refuses a device that is already initialized and reports an error.
     */
    public static boolean BASS_Init(int device, int freq, int flags) {
        synchronized (lock) {
            initialized = true;
            error = BASS_OK;
            if (clock == null) {
                clock = new Thread(BASS::runClock, "BASS stand-in clock");
                clock.setDaemon(true);
                clock.start();
            }
            return true;
        }
    }

    public static boolean BASS_Free() {
        synchronized (lock) {
            initialized = false;
            channels.clear();
            error = BASS_OK;
            return true;
        }
    }

    public static boolean BASS_PluginFree(int handle) {
        return true;
    }

    public static int BASS_ErrorGetCode() {
        synchronized (lock) {
            return error;
        }
    }

    static int createChannel(String name, long length) {
        synchronized (lock) {
            if (!initialized) {
                error = BASS_ERROR_INIT;
                return 0;
            }
            int handle = nextHandle++;
            channels.put(handle, new Channel(name, length));
            error = BASS_OK;
            return handle;
        }
    }

    /**
     * Offset, length and flags are ignored, so the whole file is read and timed, unlike BASS,
     * which streams only the given part when an offset or length is set.
     */
    public static int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        byte[] bytes;
        try (InputStream in = new FileInputStream(new File(file))) {
            bytes = readAll(in);
        } catch (IOException e) {
            synchronized (lock) {
                error = BASS_ERROR_FILEOPEN;
            }
            return 0;
        }
        return createStream(file, bytes);
    }

    public static int BASS_StreamCreateFile(Asset asset, long offset, long length, int flags) {
        byte[] bytes;
        try (InputStream in = asset.manager.open(asset.file)) {
            bytes = readAll(in);
        } catch (IOException e) {
            synchronized (lock) {
                error = BASS_ERROR_FILEOPEN;
            }
            return 0;
        }
        return createStream(asset.file, bytes);
    }

    private static int createStream(String name, byte[] bytes) {
        double seconds = AudioLength.seconds(bytes);
        if (seconds < 0) {
            synchronized (lock) {
                error = BASS_ERROR_FILEFORM;
            }
            return 0;
        }
        return createChannel(name, (long) (seconds * BYTES_PER_SECOND));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Channel channel(int handle) {
        Channel channel = channels.get(handle);
        error = channel == null ? BASS_ERROR_HANDLE : BASS_OK;
        return channel;
    }

    /**
     * An unknown handle gives false without setting the error code, which BASS sets to a handle
     * error.
     */
    public static boolean BASS_StreamFree(int handle) {
        synchronized (lock) {
            return channels.remove(handle) != null;
        }
    }

    public static boolean BASS_MusicFree(int handle) {
        // Streams are not MOD music: nothing is freed, as BASS does for a stream handle.
        synchronized (lock) {
            error = BASS_ERROR_HANDLE;
            return false;
        }
    }

    /** Starts or resumes; restart rewinds first. */
    public static boolean BASS_ChannelPlay(int handle, boolean restart) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return false;
            long now = System.nanoTime();
            channel.update(now);
            if (restart || (channel.length >= 0 && channel.position >= channel.length)) {
                channel.position = 0;
            }
            channel.playStarted = now;
            channel.state = BASS_ACTIVE_PLAYING;
            return true;
        }
    }

    public static boolean BASS_ChannelPause(int handle) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null || channel.state != BASS_ACTIVE_PLAYING) return false;
            channel.update(System.nanoTime());
            if (channel.state == BASS_ACTIVE_PLAYING) channel.state = BASS_ACTIVE_PAUSED;
            return true;
        }
    }

    /** Stops; the position stays where it was, as with BASS. */
    public static boolean BASS_ChannelStop(int handle) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return false;
            channel.update(System.nanoTime());
            channel.state = BASS_ACTIVE_STOPPED;
            return true;
        }
    }

    public static int BASS_ChannelIsActive(int handle) {
        List<Sync> ended = null;
        int state;
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return BASS_ACTIVE_STOPPED;
            channel.update(System.nanoTime());
            ended = channel.takeEndSyncs();
            state = channel.state;
        }
        fire(ended);
        return state;
    }

    public static long BASS_ChannelGetPosition(int handle, int mode) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return -1;
            channel.update(System.nanoTime());
            return channel.position;
        }
    }

    public static boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return false;
            channel.update(System.nanoTime());
            channel.position = channel.length >= 0 ? Math.max(0, Math.min(pos, channel.length)) : Math.max(0, pos);
            channel.playStarted = System.nanoTime();
            return true;
        }
    }

    public static long BASS_ChannelGetLength(int handle, int mode) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return -1;
            return channel.length;
        }
    }

    /**
     * The conversion ignores the file's own sample rate and channel count, unlike BASS, which
     * converts by the channel's format.
     */
    public static double BASS_ChannelBytes2Seconds(int handle, long pos) {
        synchronized (lock) {
            if (channel(handle) == null) return -1;
        }
        return pos / BYTES_PER_SECOND;
    }

    public static long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        synchronized (lock) {
            if (channel(handle) == null) return -1;
        }
        return (long) (pos * BYTES_PER_SECOND);
    }

    public static boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return false;
            channel.attributes.put(attrib, value);
            return true;
        }
    }

    /**
     * Only the handle is checked and value is left as given, unlike BASS, which reports the
     * attribute's current setting.
     */
    public static boolean BASS_ChannelGetAttribute(int handle, int attrib, Float value) {
        synchronized (lock) {
            return channel(handle) != null;
        }
    }

    /**
     * Rate and channel count are fixed rather than read from the file, and the other fields stay
     * as given, unlike BASS, which fills them from the stream.
     */
    public static boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return false;
            info.freq = 44100;
            info.chans = 2;
            info.filename = channel.name;
            return true;
        }
    }

    /**
     * Only END syncs are ever called here, matched on the low byte of type, and param is ignored;
     * BASS also calls position, stall and other sync types.
     */
    public static int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return 0;
            Sync sync = new Sync(nextHandle++, type, proc, user);
            channel.syncs.add(sync);
            return sync.handle;
        }
    }

    public static boolean BASS_ChannelRemoveSync(int handle, int sync) {
        synchronized (lock) {
            Channel channel = channel(handle);
            if (channel == null) return false;
            return channel.syncs.removeIf(s -> s.handle == sync);
        }
    }

    private static List<Sync> endSyncs(Channel channel) {
        List<Sync> ended = new ArrayList<>();
        for (Sync sync : channel.syncs) {
            if ((sync.type & 0xff) == BASS_SYNC_END) ended.add(sync);
        }
        return ended;
    }

    private static void fire(List<Sync> syncs) {
        if (syncs == null) return;
        for (Sync sync : syncs) {
            int channelHandle = 0;
            synchronized (lock) {
                for (Map.Entry<Integer, Channel> entry : channels.entrySet()) {
                    if (entry.getValue().syncs.contains(sync)) channelHandle = entry.getKey();
                }
            }
            sync.proc.SYNCPROC(sync.handle, channelHandle, 0, sync.user);
        }
    }

    /** Brings playing channels up to date, so that a stream's end syncs run about when it ends. */
    private static void runClock() {
        while (true) {
            List<Sync> ended = new ArrayList<>();
            synchronized (lock) {
                long now = System.nanoTime();
                for (Channel channel : channels.values()) {
                    channel.update(now);
                    List<Sync> due = channel.takeEndSyncs();
                    if (due != null) ended.addAll(due);
                }
            }
            fire(ended);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
