/*
 * Recursively deletes everything inside a directory while leaving the directory itself.
 */
package hr.fer.zpm.common;

import java.io.File;

/**
 * Pomocne metode za rad s datotekama.
 */
public class FileUtilities {

    /**
     * Brise sav sadrzaj direktorija (i poddirektorije), a sam direktorij ostavlja.
     * Ako direktorij ne postoji, ne radi nista.
     */
    public static void cleanDirectory(File dir) {
        File[] files = dir.listFiles();
        // Null for a missing, non-directory or unreadable dir.
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            // Emptied first, because File.delete removes only empty directories.
            if (files[i].isDirectory()) {
                cleanDirectory(files[i]);
            }
            files[i].delete();
        }
    }
}
