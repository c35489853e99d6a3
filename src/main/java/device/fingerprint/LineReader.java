/*
 * Reads a file into a set of its non-blank lines, kept untrimmed; duplicate lines collapse and
 * line order is lost. IOException propagates, and the reader is closed on both paths.
 */
package device.fingerprint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

public abstract class LineReader {
    public static HashSet readLines(File file) throws IOException {
        HashSet hashSet = new HashSet();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return hashSet;
                }
                if (!readLine.trim().isEmpty()) {
                    hashSet.add(readLine);
                }
            }
        }
    }
}
