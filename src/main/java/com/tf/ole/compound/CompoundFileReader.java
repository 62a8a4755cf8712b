package com.tf.ole.compound;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.poifs.storage.HeaderBlockConstants;
import org.apache.poi.util.LittleEndian;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads an OLE2 compound file; the parsing is handed on to POI's POIFS.
 */
public class CompoundFileReader {
    /**
     * @param raw the whole file
     * @return the root storage, or null when raw doesn't start with the compound file signature
     * @throws CompoundFileException when raw is a compound file that can't be read
     */
    public static CompoundStorage parse(byte[] raw) throws CompoundFileException {
        // The 8-byte signature is checked first so that other input gets null rather than a POI
        // exception. Input shorter than 8 bytes can't hold the signature.
        if (raw.length < 8 || LittleEndian.getLong(raw, 0) != HeaderBlockConstants._signature) {
            return null;
        }
        try {
            return new CompoundStorage(new POIFSFileSystem(new ByteArrayInputStream(raw)).getRoot());
        } catch (IOException e) {
            // Copying the message lets callers read POI's reason without unwrapping the cause.
            throw new CompoundFileException(e.getMessage(), e);
        }
    }
}
