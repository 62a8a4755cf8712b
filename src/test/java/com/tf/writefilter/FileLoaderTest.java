/*
 * Checks that FileLoader can be written as a lambda taking an XFile and a name resolver, and that
 * the bytes come from the file whose name the resolver returns.
 */
package com.tf.writefilter;

import com.tf.io.XFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;

public class FileLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void callerLoadsAnXFileThroughItsResolver() throws Exception {
        byte[] content = {1, 2, 3};
        Files.write(folder.newFile("doc.bin").toPath(), content);
        FileLoader loader = (xfile, resolver) ->
                Files.readAllBytes(new File(xfile.getParentFile(), resolver.resolve(xfile.getName())).toPath());
        XFile xfile = new XFile(new File(folder.getRoot(), "doc.tmp").getPath());
        // doc.tmp doesn't exist; the resolver maps it to doc.bin, so the three bytes come back
        // only if the loader uses the resolved name.
        assertArrayEquals(content, loader.load(xfile, name -> name.replace(".tmp", ".bin")));
    }
}
