/*
 * Packs and unpacks ZIP and GZIP data, either from a zip file into a directory or between byte
 * arrays in memory. unzipFileToDir passes over the entries twice, first creating directory entries
 * and then writing file entries, and every entry path goes through entryFile so it stays under the
 * target directory. compressByteArray stores the input as one named entry, and decompressByteArray
 * reads back only the first entry of an archive. isZippedByteArray checks the leading bytes, and
 * the gzip pair are plain in-memory inverses of each other.
 */
package hr.fer.zpm.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Klasa za (de)komprimiranje datoteka/byte niza
 */
public class ZipUtilities {

    public static final String UNNAMED = "unnamed";

    /**
     * Ubacuje sve entrye iz zadane zip datoteke u naznačeni direktorij
     */
    public static void unzipFileToDir(String filename, String targetDir) throws FileNotFoundException, IOException {
        // The path overload only wraps the name in a File and delegates.
        File file = new File(filename);
        unzipFileToDir(file, targetDir);
    }

    /**
     * Ubacuje sve entrye iz zadane zip datoteke u naznačeni direktorij
     */
    public static void unzipFileToDir(File file, String targetDir) throws FileNotFoundException, IOException {
        ZipFile zipFile = new ZipFile(file);

        //Create directories first!
        for(Enumeration en = zipFile.entries(); en.hasMoreElements();) {
        	ZipEntry entry = (ZipEntry) en.nextElement();
        	// Directory entries get their own first pass so that empty directories in the archive
        	// are created too.
        	if(entry.isDirectory()) {
        		File dir = entryFile(targetDir, entry);
        		// mkdirs also creates any missing parent directories.
        		dir.mkdirs();
        	}
        }

        // A second full enumeration writes file entries; their parents are created again below
        // because an archive need not list its directories as entries.
        for(Enumeration en = zipFile.entries(); en.hasMoreElements();) {
        	ZipEntry entry = (ZipEntry) en.nextElement();
        	if(!entry.isDirectory()) {
        		BufferedInputStream in =
        			new BufferedInputStream(zipFile.getInputStream(entry));
        		File outFile = entryFile(targetDir, entry);
        		outFile.getParentFile().mkdirs();
        		
        			// The entry is copied with one read and one write whose size comes from
        			// available(); when that reports 0, no output file is created for the entry.
        			int len = in.available();
        			if(len>0){
        				byte[] b = new byte[len];        			
        				in.read(b, 0, len);
        				BufferedOutputStream out = 
        					new BufferedOutputStream (
        							new FileOutputStream(
        								outFile
        							));
        				out.write(b, 0, len);
        				out.flush();
        				out.close();
        			}
        			in.close();        		
        	}
        }        
        zipFile.close();
    }

    /**
     * Both paths are made canonical so that "." and ".." segments are resolved before the check.
     * For example, with target "/out" and entry "../x" the result is "/x", which does not start
     * with "/out/", so an IOException is thrown. Adding the separator stops "/outside" from
     * passing as a path under "/out".
     */
    private static File entryFile(String targetDir, ZipEntry entry) throws IOException {
        String basePath = new File(targetDir, ".").getCanonicalPath();
        File dest = new File(targetDir, entry.getName());
        String destPath = dest.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!destPath.equals(basePath) && !destPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
        }
        return dest;
    }

    /**
     * Comprimira byte[] koristeci zip algoritam
     */
    public static byte[] compressByteArray(byte[] input) throws IOException {
        //Using unnamed as zip entry file name
        return compressByteArray(input, ZipUtilities.UNNAMED);
    }

    /**
     * Comprimira byte[] koristeci zip algoritam
     * @param entryName Ime datoteke (samo zapis u zip formatu)
     */
    public static byte[] compressByteArray(byte[] input, String entryName) throws IOException {
        //dohvacanje zipa
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(bos);
        // DEFLATED lets entries be written without setting their size and CRC beforehand.
        zos.setMethod(ZipOutputStream.DEFLATED);

        //dodavanje entry-ja
        ZipEntry ze = new ZipEntry(Conversion.toCZS(entryName));
        zos.putNextEntry(ze);

        //pisanje
        zos.write(input);
        zos.closeEntry();

        //zatvaranje
        zos.flush();
        // Closing the stream writes the archive's central directory, so the byte array is only
        // complete after this call.
        zos.close();
        bos.flush();
        bos.close();

        //pretvaranje u byte[]
        return bos.toByteArray();
    }

    /**
     * The leading bytes that isZippedByteArray compares against the start of its input.
     */
    private static byte[] zipBegin_bytes = {80, 75, 3, 4};

    /**
     * Checks whether a byte array is a zipped byte array
     */
    public static boolean isZippedByteArray(byte[] input) {
        // An empty array is rejected here. A shorter array is compared only over its own length,
        // so a prefix of these bytes returns true.
        if(input.length==0) return false;

        for(int i = 0; i<zipBegin_bytes.length && i<input.length; i++) {
            if(input[i] != zipBegin_bytes[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dekomprimira zipani byte [] (koristeci ZIP algoritam)
     */
    public static byte[] decompressByteArray(byte[] input) throws IOException {
        //dohvacanje zipa
        ByteArrayInputStream bis = new ByteArrayInputStream(input);
        // Only the first entry is read. If the archive has no entries, read returns -1 at once and
        // an empty array is returned.
        ZipInputStream zis = new ZipInputStream(bis);

        //dohvacanje prvog entrya datoteke
        zis.getNextEntry();

        //petlja za citanje i pisanje
        byte[] buffer = new byte[2048];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int size;
        while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, size);
        }

        //zatvaranje
        zis.closeEntry();
        zis.close();
        bos.flush();

        //pretvaranje u byte[]
        return bos.toByteArray();
    }

    public static byte[] gzipByteArray(byte[] input) throws IOException {
        // The input length is only the starting capacity; the buffer grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        GZIPOutputStream os = new GZIPOutputStream(bos);
        os.write(input);
        os.flush();
        // Closing writes the gzip trailer, which must happen before toByteArray.
        os.close();
        bos.close();
        return bos.toByteArray();
    }

    public static byte[] ungzipByteArray(byte[] input) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(input);
        InputStream is = new GZIPInputStream(bis);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int size;
        // Reads until end of stream, copying only the number of bytes each read returned.
        while ((size = is.read(buf)) > -1) {
            bos.write(buf, 0, size);
        }
        bis.close();
        is.close();
        bos.close();
        return bos.toByteArray();
    }

}
