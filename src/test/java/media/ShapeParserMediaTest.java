/*
 * Checks ShapeParser.isMp4Compatible on hand-built box headers, read both whole and in short
 * chunks, and checks ShapeParser.hasSuBinary against a PATH the test controls. Headers are written
 * by bytes() as a size followed by a four-letter type, the ISO base media box layout.
 */
package media;

import static org.junit.Assert.*;

import app.ads.util.ShapeParser;
import extractor.ExtractorInput;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import sun.misc.Unsafe;

public class ShapeParserMediaTest {
    static byte[] bytes(Object... parts) {
        // ByteBuffer writes each Integer as four big-endian bytes. More than 64 bytes of parts
        // would throw BufferOverflowException. The copy keeps only what was written.
        ByteBuffer b = ByteBuffer.allocate(64);
        for (Object p : parts) {
            if (p instanceof Integer) b.putInt((Integer) p); else b.put(((String) p).getBytes());
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    static boolean mp4(boolean fragmented, boolean heic, Object... parts) {
        return ShapeParser.isMp4Compatible(new ExtractorInput(bytes(parts)), fragmented, heic);
    }

    @Test
    public void isMp4Compatible() {
        // Size 20 covers size, "ftyp", major brand, minor version 0 and one compatible brand. A
        // plain moov passes only when fragmented is false. A moov holding mvex passes only when
        // fragmented is true.
        assertTrue(mp4(false, false, 20, "ftypisom", 0, "mp41", 8, "moov"));
        assertFalse(mp4(true, false, 20, "ftypisom", 0, "mp41", 8, "moov"));
        assertTrue(mp4(true, false, 20, "ftypabcd", 0, "3gp9", 16, "moov", 8, "mvex"));
        assertFalse(mp4(false, false, 20, "ftypabcd", 0, "3gp9", 16, "moov", 8, "mvex"));
        // An unknown major brand with no known compatible brand fails.
        assertFalse(mp4(false, false, 20, "ftypabcd", 0, "wxyz", 8, "moov"));
        // The heic brand passes only when heic is allowed. A lone size with no type, and a lone
        // free box, both fail.
        assertTrue(mp4(false, true, 16, "ftypheic", 0, 8, "moov"));
        assertFalse(mp4(false, false, 16, "ftypheic", 0, 8, "moov"));
        assertFalse(mp4(false, false, 24));
        assertFalse(mp4(false, false, 4, "free"));
    }

    // A streamed source hands over at most four bytes a peek.
    static boolean chunkedMp4(Object... parts) {
        return ShapeParser.isMp4Compatible(new ExtractorInput(bytes(parts)) {
            @Override
            public int peek(byte[] target, int offset, int length) {
                // Passes the request on with its length capped, so one peek returns fewer bytes
                // than asked.
                return super.peek(target, offset, Math.min(length, 4));
            }
        }, false, false);
    }

    @Test
    public void isMp4CompatibleOverChunkedInput() {
        assertTrue(chunkedMp4(20, "ftypabcd", 0, "mp41", 8, "moov"));
        // Size 1 means a 64-bit size follows the type. Its eight bytes (0, then 28) give 28, and
        // 16 header bytes plus brand, version and one compatible brand make 28.
        assertTrue(chunkedMp4(1, "ftyp", 0, 28, "abcd", 0, "mp41", 8, "moov"));
    }

    @Test
    public void hasSuBinary() throws Exception {
        // Reaches the field m behind System.getenv through Unsafe so PATH can be changed in this
        // process. The finally block puts the old value back.
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Unsafe u = (Unsafe) f.get(null);
        Map<String, String> env = System.getenv();
        @SuppressWarnings("unchecked")
        Map<String, String> m = (Map<String, String>) u.getObject(env, u.objectFieldOffset(env.getClass().getDeclaredField("m")));
        String path = m.get("PATH");
        File dir = Files.createTempDirectory("bin").toFile();
        try {
            // A missing directory comes first, so the search has to go past it. The temp directory
            // holds no su until the next step creates it.
            m.put("PATH", "/nonexistent:" + dir);
            // Reset to 0 before each check so the second check runs against the new file rather
            // than the state left by the first.
            ShapeParser.suCheckState = 0;
            assertFalse(ShapeParser.hasSuBinary());
            new File(dir, "su").createNewFile();
            ShapeParser.suCheckState = 0;
            assertTrue(ShapeParser.hasSuBinary());
        } finally {
            m.put("PATH", path);
        }
    }
}
