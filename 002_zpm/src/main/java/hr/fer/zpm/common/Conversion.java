/*
 * Character substitution between code-page tables held as parallel char arrays. Each converter
 * passes a source and a destination table to replace, which swaps every source char for the char
 * at the same index in the destination table.
 */
package hr.fer.zpm.common;

public final class Conversion {

    //popuni ovo po zelji
    public static final char[] czs = {};
    public static final char[] iso = {};
    public static final char[] cp1250 = {};
    public static final char[] uni = {};

    private Conversion() {}

    public static String ISOToUnicode(String source) {
        return replace(iso, uni, source);
    }

    public static String Cp1250ToUnicode(String source) {
        return replace(cp1250, uni, source);
    }

    public static String UnicodeToISO(String source) {
        return replace(uni, iso, source);
    }

    public static String UnicodeToCp1250(String source) {
        return replace(uni, cp1250, source);
    }

    public static String toCZS(String source) {
        return replace(uni, czs, source);
    }

    /**
     * The loop bound is uni.length, so both tables need at least that many entries; a null source
     * is returned unchanged, and a char produced by an earlier pass can be replaced again by a
     * later one.
     */
    public static String replace(char[] sourceCodapage, char[] destCodepage, String source) {
        if (source != null) {
            for (int i = 0; i < uni.length; i++) {
                source = source.replace(sourceCodapage[i], destCodepage[i]);
            }
        }
        return source;
    }
}
