package com.tf.ole.compound;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.Entry;

import java.io.IOException;

/**
 * A storage (directory) of a compound file.
 */
public class CompoundStorage {
    private DirectoryEntry directory;

    CompoundStorage(DirectoryEntry directory) {
        this.directory = directory;
    }

    /**
     * @param name name of a stream in this storage
     * @return the stream, or null where this storage has no stream of that name
     */
    public CompoundStream openStream(String name) throws IOException {
        // A missing entry and a sub-storage both give null, so callers can't tell them apart.
        if (!directory.hasEntry(name)) {
            return null;
        }
        Entry entry = directory.getEntry(name);
        if (!entry.isDocumentEntry()) {
            return null;
        }
        // Each call opens a new stream at the start of the entry.
        return new CompoundStream(new DocumentInputStream((DocumentEntry) entry));
    }
}
