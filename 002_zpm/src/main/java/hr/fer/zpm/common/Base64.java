/*
 * Encodes bytes to standard Base64 text with java.util.Base64's basic encoder, so no line breaks
 * are inserted.
 */
package hr.fer.zpm.common;

/**
 * Kodiranje binarnog sadrzaja u Base64 tekst (npr. za zapis slike u XML).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
