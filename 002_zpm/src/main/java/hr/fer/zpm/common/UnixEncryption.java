/*
 * Makes random passwords from a fixed alphabet and hashes passwords with commons-codec's
 * traditional crypt(3). Both generators share one SecureRandom and one helper that draws each
 * character independently and uniformly from its alphabet.
 */
package hr.fer.zpm.common;

import java.security.SecureRandom;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * Generiranje lozinki i njihovo kriptiranje Unix crypt(3) algoritmom.
 */
public class UnixEncryption {

    private static final String CHARS =
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String DIGITS = "0123456789";
    private static final int CHAR_PASSWORD_LENGTH = 8;

    private static SecureRandom random = new SecureRandom();

    /**
     * Kriptira lozinku uz slucajni salt; rezultat (13 znakova) pocinje saltom.
     */
    public static String encrypt(String password) {
        return UnixCrypt.crypt(password);
    }

    /**
     * Slucajna lozinka od 8 slova i znamenki.
     */
    public static String generateCharPassword() {
        return generate(CHARS, CHAR_PASSWORD_LENGTH);
    }

    /**
     * Slucajna lozinka od zadanog broja znamenki.
     */
    public static String generateNumericPassword(int length) {
        return generate(DIGITS, length);
    }

    /**
     * Each position takes random.nextInt(chars.length()), an index in 0..61 for CHARS or 0..9 for
     * DIGITS; length 0 gives an empty string and a negative length makes the StringBuffer
     * constructor throw.
     */
    private static String generate(String chars, int length) {
        StringBuffer sb = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
