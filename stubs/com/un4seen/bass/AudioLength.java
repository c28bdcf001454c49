// Stand-in: part of the BASS stand-in (com.un4seen.bass), which can't be had here: reads an audio file's length as BASS would decode it (WAV and MP3).
package com.un4seen.bass;

/** Length in seconds of a WAV or MP3 file's bytes; -1 when the format is not one of them. */
final class AudioLength {
    private AudioLength() {
    }

    static double seconds(byte[] b) {
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'A' && b[10] == 'V' && b[11] == 'E') {
            return wav(b);
        }
        return mp3(b);
    }

    private static int le32(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }

    private static double wav(byte[] b) {
        int byteRate = 0;
        int i = 12;
        while (i + 8 <= b.length) {
            int size = le32(b, i + 4);
            String id = new String(b, i, 4, java.nio.charset.StandardCharsets.US_ASCII);
            if (id.equals("fmt ")) byteRate = le32(b, i + 16);
            if (id.equals("data")) {
                if (byteRate <= 0) return -1;
                int dataSize = Math.min(size, b.length - i - 8);
                return dataSize / (double) byteRate;
            }
            i += 8 + size + (size & 1);
        }
        return -1;
    }

    private static final int[][] BITRATES = {
            // MPEG 1 layer III, MPEG 2/2.5 layer III (kbit/s)
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0}};
    private static final int[][] RATES = {{44100, 48000, 32000}, {22050, 24000, 16000}, {11025, 12000, 8000}};

    private static double mp3(byte[] b) {
        int i = 0;
        // An ID3v2 tag comes first.
        if (b.length >= 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        double seconds = 0;
        int frames = 0;
        while (i + 4 <= b.length) {
            int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
            if ((h & 0xffe00000) != 0xffe00000) {
                if (frames > 0) break;
                i++;
                continue;
            }
            int version = (h >> 19) & 3; // 3 = MPEG1, 2 = MPEG2, 0 = MPEG2.5
            int layer = (h >> 17) & 3; // 1 = layer III
            int bitrateIndex = (h >> 12) & 15;
            int rateIndex = (h >> 10) & 3;
            int padding = (h >> 9) & 1;
            if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                if (frames > 0) break;
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int bitrate = BITRATES[mpeg1 ? 0 : 1][bitrateIndex] * 1000;
            int rate = RATES[mpeg1 ? 0 : version == 2 ? 1 : 2][rateIndex];
            int samples = mpeg1 ? 1152 : 576;
            int size = samples / 8 * bitrate / rate + padding;
            seconds += samples / (double) rate;
            frames++;
            i += size;
        }
        return frames > 0 ? seconds : -1;
    }
}
