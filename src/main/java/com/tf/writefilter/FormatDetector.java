/*
 * Detects a document's format from its leading bytes: HTML by scanning for known tag names, a
 * UTF-8 byte order mark, an RTF header, and a Word binary by the two-byte value at the start of
 * the WordDocument stream inside an OLE compound file. The stream checks mark, read, then reset,
 * so the caller can read again from the start. openWordDocumentStream finds that stream, and
 * isWordDocument then tests and closes it.
 */
package com.tf.writefilter;

import com.tf.ole.compound.CompoundFileException;
import com.tf.ole.compound.CompoundFileReader;
import com.tf.ole.compound.CompoundStorage;
import com.tf.ole.compound.CompoundStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class contains methods for format detection like DOC, RTF.
 */
public class FormatDetector {
    private static final byte[] RTF_SIGNATURE = new byte[] {'{', '\\', 'r', 't', 'f'};
    private static final byte[] TEXT_SIGNATURE = "\uFEFF".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    private static final int WORD_MAGIC = 0xa5ec;
    private static final int BUFFER_SIZE = 4096;

    public static final boolean isHtml(InputStream stream, String fileName){
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead = 0;
        try {
            // An IOException from mark, read or reset, such as a stream without mark support may
            // throw, makes the result false.
            stream.mark(BUFFER_SIZE);
            bytesRead = stream.read(buffer, 0, BUFFER_SIZE);
            stream.reset();
        } catch (IOException e) {
            return false;
        }
        // nothing could be read (empty stream)
        if (bytesRead < 0) {
            return false;
        }

        // Bytes are decoded with the platform default charset, and only the up to 4096 bytes read
        // here are scanned.
        String mayHtml = new String(buffer,0, bytesRead);
        int length = mayHtml.length();
        StringBuffer tagName = new StringBuffer();
        // Text between '<' and '>' becomes the tag name, compared whole and ignoring case:
        // "<HTML>" matches, while "</html>" or "<body class=x>" do not, since the slash or
        // attributes stay in the name.
        for(int i = 0; i < length; i++){
            char ch = mayHtml.charAt(i);
            switch(ch){
                case '<':
                    tagName.delete(0, tagName.length());
                    break;
                case '>':
                    String name = tagName.toString();

                    if(name.equalsIgnoreCase("html") ||
                            name.equalsIgnoreCase("body") ||
                            name.equalsIgnoreCase("head") ||
                            name.equalsIgnoreCase("table")){

                        try {
                            stream.reset();
                        } catch (IOException e) {
                            return false;
                        }
                        return true;
                    } else {
                        tagName.delete(0, tagName.length());
                    }
                    break;
                default:
                    tagName.append(ch);
            }
        }
        return false;
    }

    public static final boolean startsWithTextSignature(InputStream stream, String fileName) throws IOException {
        if (stream == null) {
            throw new IllegalArgumentException("null stream...");
        }
        if (!stream.markSupported()) {
            throw new IllegalArgumentException("InputStream must markSupported...");
        }
        // The UTF-8 byte order mark is three bytes, so only that many are read; a short read
        // leaves zero bytes, which fail the match.
        stream.mark(0);
        byte[] buffer = new byte[TEXT_SIGNATURE.length];
        stream.read(buffer);
        stream.reset();
        for (int i = 0; i < TEXT_SIGNATURE.length; i++) {
            if (buffer[i] != TEXT_SIGNATURE[i]) return false;
        }
        return true;
    }

    public static boolean isRtf(InputStream stream) throws IOException{
        if (stream == null) {
            throw new IllegalArgumentException("No RTF stream to read...");
        }
        if (!stream.markSupported()) {
            throw new IllegalArgumentException("InputStream must markSupported...");
        }
        // Up to 16 bytes are read, but only the first five must match; fewer than five read,
        // including -1 at end of stream, gives false.
        stream.mark(16);

        byte[] buf = new byte[16];
        int n = stream.read(buf);
        stream.reset();

        if (n < RTF_SIGNATURE.length) {
            return false;
        }
        else {
            return startsWithRtfSignature(buf);
        }
    }

    /**
     * Compares byte by byte with no case folding, so "{\RTF" is rejected.
     */
    public static boolean startsWithRtfSignature(byte[] buf){
        if (buf.length < RTF_SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < RTF_SIGNATURE.length; i++) {
            if (buf[i] != RTF_SIGNATURE[i]){
                return false;
            }
        }

        return true;
    }

    public static boolean isWordDocument(CompoundStream document) {
        if ( document == null ) {
            return false;
        }
        try {
            byte[] magic = new byte[2];
            // Only the first two bytes are read, and the stream is closed here, so the caller
            // cannot read it again.
            document.read(magic, 0, magic.length);
            document.close();
            if (readUnsignedShort(magic, 0) == WORD_MAGIC) {
                return true;
            }
            if (DebugLog.debugEnabled) {
                System.out.println("Word Magic Number: " + Integer.toHexString(readUnsignedShort(magic, 0)));
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Little-endian: bytes 0xEC then 0xA5 give 0xA5EC; offset + 1 must lie within the array.
     */
    public static int readUnsignedShort(byte[] source, int offset) {
        return  ((source[offset] & 0xff) |
                ((source[offset + 1] & 0xff) << 8 ));
    }

    /**
     * Returns null when the parser yields no root; a CompoundFileException becomes an IOException
     * with the same message and the original as its cause.
     */
    public static CompoundStream openWordDocumentStream(byte[] raw) throws IOException {
        try {
            CompoundStorage root = CompoundFileReader.parse(raw);
            if ( root == null ) {
                return null;
            }
            return root.openStream("WordDocument");
        } catch (CompoundFileException e) {
            IOException io = new IOException(e.getMessage());
            io.initCause(e);
            throw io;
        }
    }
}
