/*
 * XOR transform of byte arrays and whole files with a repeating key built once from the Conversion
 * tables. encrypt and decrypt run the same XOR, so applying it twice restores the input. The file
 * methods read the source into memory, transform it and write it to dest.
 */
package hr.fer.zpm.common;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * XOR kriptiranje kljucem izvedenim iz tablica u Conversion.
 */
public class Encryption {

    private static byte[] key;

    static {
        int max = Conversion.czs.length;
        key = new byte[3*max];
        int j = 0;

        for(int i = 0; i < max; i++){
            key[j++] = (byte) Conversion.czs[i];
            key[j++] = (byte) Conversion.iso[i];
            key[j++] = (byte) Conversion.uni[i];
        }
    }

    private Encryption() {}

    public static void encryptFile(String dest, String source)
        throws FileNotFoundException, IOException {
        FileInputStream in = new FileInputStream(source);
        FileOutputStream out = new FileOutputStream(dest);

        int length   = in.available();
        byte[] data   = new byte[length];

        in.read(data, 0, length);

        encrypt(data);
        out.write(data);
        out.flush();

        in.close();
        out.close();
    }

    public static void decryptFile(String dest, String source)
        throws FileNotFoundException, IOException {
        FileInputStream in = new FileInputStream(source);
        FileOutputStream out = new FileOutputStream(dest);
        int length   = in.available();

        byte[] data   = new byte[length];

        in.read(data, 0, length);

        decrypt(data);
        out.write(data);
        out.flush();

        in.close();
        out.close();
    }

    public static void encrypt(byte[] data){
        xorEncryption(data);
    }

    public static void decrypt(byte[] data){
        xorEncryption(data);
    }

    /**
     * The key position wraps with a modulo; e.g. with a 6-byte key, data byte 7 is XORed with
     * key[1].
     */
    private static void xorEncryption(byte[] data) {
        int keysize = key.length;
        int j = 0;
        for(int i = 0; i < data.length; i++) {
            data[i] ^= key[j++];
            j %= keysize;
        }
    }
}
