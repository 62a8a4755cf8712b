/*
 * Reads each file named on the command line whole into memory and prints one label for it, taken
 * from the first FormatDetector check that succeeds, in the order Word document, RTF, HTML, text
 * signature, else unknown. A file that can't be read, or whose check throws IOException, gets an
 * error line and the loop goes on to the next name.
 */
import com.tf.writefilter.FormatDetector;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Prints, for each file named, what FormatDetector finds it to be.
 */
public class DetectFormat {
    public static void main(String[] args) {
        for (String name : args) {
            try {
                System.out.println(name + ": " + detect(Files.readAllBytes(Paths.get(name)), name));
            } catch (IOException e) {
                System.out.println(name + ": can't be read (" + e + ")");
            }
        }
    }

    private static String detect(byte[] raw, String name) throws IOException {
        if (FormatDetector.isWordDocument(FormatDetector.openWordDocumentStream(raw))) {
            return "Word document";
        }
        // Each check gets a fresh ByteArrayInputStream over the same bytes, so no check starts
        // where another one stopped reading.
        if (FormatDetector.isRtf(new ByteArrayInputStream(raw))) {
            return "RTF";
        }
        if (FormatDetector.isHtml(new ByteArrayInputStream(raw), name)) {
            return "HTML";
        }
        if (FormatDetector.startsWithTextSignature(new ByteArrayInputStream(raw), name)) {
            return "text with signature";
        }
        return "unknown";
    }
}
