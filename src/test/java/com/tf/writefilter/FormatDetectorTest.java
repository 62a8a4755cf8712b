/*
 * Tests FormatDetector's checks on in-memory data: HTML, RTF, the UTF-8 byte order mark and Word
 * documents inside compound files. Text input becomes a stream one byte per character, and
 * compound files are written by POI into a byte array, so the Word check runs on real OLE2
 * containers. Further tests cover refusal of null and unmarkable streams, and how a corrupt
 * container fails.
 */
package com.tf.writefilter;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FormatDetectorTest {

    /**
     * ISO-8859-1 maps each character up to 255 to exactly one byte, so strings such as "{\\rtf1"
     * give the bytes as written.
     */
    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The stream is created at the root storage, and the filesystem is closed only after it has
     * been written out.
     */
    private static byte[] compoundFile(String streamName, byte[] content) throws IOException {
        POIFSFileSystem fs = new POIFSFileSystem();
        fs.createDocument(new ByteArrayInputStream(content), streamName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fs.writeFilesystem(out);
        fs.close();
        return out.toByteArray();
    }

    /**
     * Combines the two calls the way callers do, first opening the stream from the raw bytes, then
     * testing it.
     */
    private static boolean isWordDocument(byte[] raw) throws IOException {
        return FormatDetector.isWordDocument(FormatDetector.openWordDocumentStream(raw));
    }

    @Test
    public void htmlTagIsFoundAndStreamIsLeftWhereItWas() {
        ByteArrayInputStream page = stream("<!DOCTYPE html>\n<HTML><p>hello</p>");
        assertTrue(FormatDetector.isHtml(page, "page.htm"));
        // The next byte read is '<', the first byte of the page, so isHtml must leave the stream
        // where it started.
        assertEquals('<', page.read());
        // A fragment with only p and br tags doesn't count as HTML, and empty input gives false
        // rather than an error.
        assertFalse(FormatDetector.isHtml(stream("<p>no page tags</p><br>"), "page.htm"));
        assertFalse(FormatDetector.isHtml(stream(""), "empty.htm"));
    }

    @Test
    public void rtfSignature() throws IOException {
        assertTrue(FormatDetector.isRtf(stream("{\\rtf1\\ansi hello}")));
        assertFalse(FormatDetector.isRtf(stream("plain text")));
        assertFalse(FormatDetector.isRtf(stream("")));
        // Four bytes of the signature aren't enough to match, and short input gives false instead
        // of failing.
        assertFalse(FormatDetector.startsWithRtfSignature("{\\rt".getBytes(StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void textSignatureIsTheUtf8ByteOrderMark() throws IOException {
        // EF BB BF is the UTF-8 encoding of the byte order mark U+FEFF.
        byte[] bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'h', 'i'};
        assertTrue(FormatDetector.startsWithTextSignature(new ByteArrayInputStream(bom), "bom.txt"));
        assertFalse(FormatDetector.startsWithTextSignature(stream("plain text"), "plain.txt"));
    }

    @Test
    public void nullAndUnmarkableStreamsAreRefused() {
        // This stream doesn't override markSupported, so InputStream's default returns false; the
        // checks need mark and reset and refuse such a stream.
        final InputStream unmarkable = new InputStream() {
            public int read() {
                return -1;
            }
        };
        assertThrows(IllegalArgumentException.class, () -> FormatDetector.isRtf(null));
        assertThrows(IllegalArgumentException.class, () -> FormatDetector.isRtf(unmarkable));
        assertThrows(IllegalArgumentException.class, () -> FormatDetector.startsWithTextSignature(null, "a.txt"));
        assertThrows(IllegalArgumentException.class, () -> FormatDetector.startsWithTextSignature(unmarkable, "a.txt"));
    }

    @Test
    public void wordDocumentStreamWithWordMagic() throws IOException {
        // The WordDocument stream begins with the bytes EC A5 in that order; the next test swaps
        // them and expects false, so byte order matters.
        assertTrue(isWordDocument(compoundFile("WordDocument", new byte[] {(byte) 0xEC, (byte) 0xA5, 0, 0})));
    }

    @Test
    public void otherCompoundFilesAndOtherBytesAreNotWordDocuments() throws IOException {
        assertFalse(isWordDocument(compoundFile("WordDocument", new byte[] {(byte) 0xA5, (byte) 0xEC, 0, 0})));
        // The same bytes in a stream named Workbook give null, since only a stream named
        // WordDocument is looked for.
        assertNull(FormatDetector.openWordDocumentStream(compoundFile("Workbook", new byte[] {(byte) 0xEC, (byte) 0xA5})));
        // Bytes that aren't a compound file at all give null rather than an exception.
        assertNull(FormatDetector.openWordDocumentStream("{\\rtf1 not a compound file}".getBytes(StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void brokenCompoundFileIsAnIOException() throws IOException {
        final byte[] raw = compoundFile("WordDocument", new byte[] {(byte) 0xEC, (byte) 0xA5});
        raw[30] = 7; // sector size 2^7: no compound file has it
        // A container that has the compound file signature but a header POI can't read is reported
        // as IOException, not as null.
        assertThrows(IOException.class, () -> FormatDetector.openWordDocumentStream(raw));
    }
}
