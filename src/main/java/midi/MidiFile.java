package midi;

import lib.core.midi.util.ByteUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MidiFile {

    /**
     * The identifier at the start of a MIDI header chunk ("MThd")
     */
    public static final byte fileIdentifier[] = {0x4D, 0x54, 0x68, 0x64};

    /**
     * The number of tracks in the MIDI file
     */
    private int trackCount;

    /**
     * The resolution of the MIDI file, in ticks per beat
     */
    private int ticksPerQuarterNote;

    /**
     * A list of MIDI tracks
     */
    private ArrayList<Track> tracks;

    /**
     * Instantiates a new MIDI file without tracks. Default ticks per
     * quarter note = 480
     */
    public MidiFile() {
        this(480);
    }

    /**
     * Instantiates a new MIDI file without tracks.
     *
     * @param ticksPerBeat The resolution of the MIDI file, in ticks per beat
     */
    public MidiFile(int ticksPerBeat) {
        this(ticksPerBeat, new ArrayList<Track>());
    }

    /**
     * Instantiates a new MIDI file with the provided tracks and ticks per beat
     *
     * @param ticksPerQuarterNote The resolution of the MIDI file, in ticks per beat
     * @param tracks              A list of MIDI tracks to add to the file
     */
    public MidiFile(int ticksPerQuarterNote, ArrayList<Track> tracks) {
        // A negative resolution falls back to 480. Zero is kept as given.
        if (ticksPerQuarterNote < 0) {
            ticksPerQuarterNote = 480;
        }
        this.ticksPerQuarterNote = ticksPerQuarterNote;

        // A null list becomes an empty one. A given list is stored as is, not copied.
        if (tracks == null) tracks = new ArrayList<>();
        this.tracks = tracks;

        // trackCount mirrors the list size and is recomputed after every insert.
        trackCount = tracks.size();
    }

    /**
     * Reads MIDI data from the input stream and constructs a MidiFile.
     *
     * @param is The input stream containing the MIDI data.
     * @throws IOException If reading from the stream fails.
     */
    public MidiFile(InputStream is) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);

        // The header chunk is 14 bytes: a 4-byte id and a 4-byte length, then format, track count
        // and resolution as 2 bytes each at offsets 8, 10 and 12.
        byte headerBuffer[] = new byte[14];
        bis.read(headerBuffer);
        parseHeader(headerBuffer);

        tracks = new ArrayList<Track>();
        // Tracks are read one after another from the same buffered stream, so each Track must
        // consume exactly its own chunk.
        for (int i = 0; i < trackCount; i++) {
            tracks.add(new Track(bis));
        }
    }

    /**
     * Parses the header to obtain the number of tracks and
     * the resolution of the MIDI file.
     *
     * @param header A byte array containing the header chunk.
     */
    private void parseHeader(byte header[]) {
        // On a wrong id, the file is treated as empty with resolution 480 instead of failing.
        if (!ByteUtils.bytesEqual(header, fileIdentifier, 0, 4)) {
            System.out.println("File identifier not MThd. Exiting");
            trackCount = 0;
            ticksPerQuarterNote = 480;
            return;
        }

        // Format field, read but not used
        ByteUtils.bytesToInt(header, 8, 2);
        trackCount = ByteUtils.bytesToInt(header, 10, 2);
        ticksPerQuarterNote = ByteUtils.bytesToInt(header, 12, 2);
    }

    /**
     * Adds a MIDI track to the file
     *
     * @param track A track to add to the file
     */
    public void addTrack(Track track) {
        insertTrack(track, tracks.size());
    }

    /**
     * Inserts a MIDI track into the file at the specified position
     *
     * @param track    A track to insert into the file
     * @param position The position where the track will be placed
     */
    public void insertTrack(Track track, int position) {
        // Out-of-range positions are clamped. For example, -3 becomes 0, and 10 on a 4-track file
        // appends at index 4.
        if (position > tracks.size()) position = tracks.size();
        else if (position < 0) position = 0;

        tracks.add(position, track);
        trackCount = tracks.size();
    }

    /**
     * @return The MIDI ticks per quarter note resolution.
     */
    public int getTicksPerQuarterNote() {
        return ticksPerQuarterNote;
    }

    /**
     * Returns the list itself, not a copy. Changes made through it do not update trackCount.
     */
    public ArrayList<Track> getTracks() {
        return tracks;
    }
}
