/*
 * Copies one file over another with java.nio Files.copy, replacing an existing target.
 */
package hr.fer.zpm.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Kopiranje datoteke.
 */
public class FileCopy {

    /**
     * Kopira sadrzaj datoteke from u datoteku to; postojeca datoteka to se prepisuje.
     */
    public static void copy(File from, File to) throws IOException {
        // Failure throws IOException, and a missing target directory is not created.
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
