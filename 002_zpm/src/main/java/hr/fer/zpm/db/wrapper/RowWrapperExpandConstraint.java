package hr.fer.zpm.db.wrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class RowWrapperExpandConstraint {

    private static Logger logger = Logger.getLogger(RowWrapperExpandConstraint.class);

    private static final String PATTERN_DELIMITER="|";
    private static final String SUBPATTERN_DELIMITER="/";
    private static final String ASTERISKS = "********************************************\n";
    //lists of lists of strings, tokenized pattern elements
    private List attachPatternLists = null;
    private List detachPatternLists = null;

    public RowWrapperExpandConstraint() {
        setAttachPattern(null);
        setDetachPattern(null);
    }

    public RowWrapperExpandConstraint(String attachPattern, String detachPattern) {
        setAttachPattern(attachPattern);
        setDetachPattern(detachPattern);
    }

    public String toString() {
        StringBuffer rez = new StringBuffer();
        rez.append("AttachPatterns:");
        if (attachPatternLists != null) {
            for (int i=0; i< attachPatternLists.size(); i++) {
                List pattern = (List) attachPatternLists.get(i);
                for (int j=0; j<pattern.size(); j++) {
                    rez.append( (String) pattern.get(j) + "\n");
                }
            }
        }
        rez.append("\nDetachPatterns:");
        if (detachPatternLists != null) {
            for (int i=0; i< detachPatternLists.size(); i++) {
                List pattern = (List) detachPatternLists.get(i);
                for (int j=0; j<pattern.size(); j++) {
                    rez.append( (String) pattern.get(j) + "\n");
                }
            }
        }
        return rez.toString();
    }

    public void setAttachPattern(String attachPattern) {
        if (attachPattern == null) {
            attachPatternLists = null;
        } else {
            attachPatternLists = tokenizePattern(attachPattern, true);
            // Only logged; the field stays null, so matches then treats the attach side as absent.
            if (attachPatternLists == null) logger.fatal("can't continue: attachPatternLists is null!");
        }
    }

    public void setDetachPattern(String detachPattern) {
        if (detachPattern == null) {
            detachPatternLists = null;
        } else {
            detachPatternLists = tokenizePattern(detachPattern, false);
            if (detachPatternLists == null) logger.fatal("can't continue: detachPatternLists is null!");
        }
    }

    public boolean matches(String wrapperElement) {
        // No attach and no detach pattern means every element is accepted.
        if (attachPatternLists == null && detachPatternLists == null) return true;
        // The element is parsed as a pattern, so it must follow the same syntax: a single
        // subpattern starting with "/", with no blank and no trailing "/". A malformed element
        // makes tokenizePattern return null, and elements.get(0) then throws.
        List elements = tokenizePattern(wrapperElement, false);
        if (attachPatternLists == null) {
            return !matchesPatterns(detachPatternLists, (List) elements.get(0) );
        }
        if (detachPatternLists == null) {
            return matchesPatterns(attachPatternLists, (List) elements.get(0) );
        }
        // An element must match some attach pattern and match no detach pattern.
        return (matchesPatterns(attachPatternLists, (List) elements.get(0)) &&
                !matchesPatterns(detachPatternLists, (List) elements.get(0))
               );
    }

    private static boolean matchesPatterns(List patternLists, List elements) {
        for (int i=0; i< patternLists.size(); i++) {
            List pattern = (List) patternLists.get(i);
            if (matches(pattern, 0, elements, 0)) return true;
        }
        return false;
    }

    // checks weather pattern from index patternIndex matches elements from index elementIndex
    private static boolean matches(List pattern, int patternIndex, List elements, int elementIndex) {
        // 1. if not matching because one of indexes is the size count then we have match if
        // both indexes are exact sizes of pattern and elements
        if (patternIndex == pattern.size() || elementIndex == elements.size()) {
            // Both indexes must be exhausted together; a pattern that ends while elements remain,
            // or the reverse, is not a match.
            if (patternIndex == pattern.size() && elementIndex == elements.size()) {
                return true;
            } else {
                return false;
            }
        }
        // 2. we have here pattern element - patternIndex in "pattern" (pe)
        // and element element - elementIndex int "elements" (ee)
        String p = (String) pattern.get(patternIndex);
        String e = (String) elements.get(elementIndex);
        // "*" stands for exactly one element of any name, so both indexes advance by one.
        if (p.equals("*")) {
            // 3. if pe is * then match only if remaining elements match remaining pattern
            return matches(pattern, patternIndex+1, elements, elementIndex+1);
        } else {
            // A "/" token here is the second slash of a "//" pair, which tokenizeSubPattern keeps
            // as its own token; it matches zero or more elements.
            if (p.equals("/")) {
                // 4. if pe is / then try to match all remaining elements in all possible ways
                // remaining pattern
                for (int i=elementIndex; i<=elements.size(); i++) {
                    if (matches(pattern, patternIndex+1, elements, i)) return true;
                }
                return false;
            } else {
                if (p.equals(e)) {
                    // 5. if pe equals ee then match only if remaining elements match remaining pattern
                    return matches(pattern, patternIndex+1, elements, elementIndex+1);
                } else {
                    return false;
                }
            }
        }
    }

    // takes string and divides it by patternDelimiter into elements. for every
    // element it calls tokenizeSubPattern and adds result to List.
    // Example:
    // string = "/a/b/c|/d/*|/e//f|//g"
    // it will return a list with four elements, every element is List.
    // - element 1 will be: {"a", "b", "c"}
    // - element 2 will be: {"d", "*"}
    // - element 3 will be: {"e", "/", "f"}
    // - element 4 will be: {"/", "g"}
    // For wish list patterns, missing prefixes of every subpattern are added as
    // additional elements.
    private static List tokenizePattern(String string, boolean isWishListPattern) {
        string = string.trim();
        if (string.length() == 0) {
            logger.error("wrapper path pattern is empty");
            return null;
        }
        // A leading or trailing "|" would leave an empty alternative. StringTokenizer would
        // silently drop it, so it is rejected here instead.
        if (string.substring(0, 1).equals(PATTERN_DELIMITER)) {
            logger.error("wrapper path pattern starts with " + PATTERN_DELIMITER);
            logger.error("string=" + string);
            return null;
        }
        if (string.substring(string.length()-1, string.length()).equals(PATTERN_DELIMITER)) {
            logger.error("wrapper path pattern ends with " + PATTERN_DELIMITER);
            logger.error("string=" + string);
            return null;
        }
        if (string.indexOf(" ") != -1) {
            logger.error("wrapper path contains blank");
            logger.error("string=" + string);
            return null;
        }
        // Because delimiters are not returned, "a||b" also yields just two tokens, so empty
        // alternatives in the middle pass without error.
        StringTokenizer st = new StringTokenizer(string, PATTERN_DELIMITER, false);
        List list = new ArrayList(5);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            List subPatternList = tokenizeSubPattern(token, isWishListPattern);
            // A single invalid subpattern makes the whole pattern invalid (null).
            if (subPatternList == null) return null;
            list.add(subPatternList);
            if (isWishListPattern) {
                // For a wish-list subpattern of n tokens, prefixes of length 2 to n-1 are added
                // once each. For example "/a/b/c" also adds {"a","b"}, but never {"a"} alone or
                // the whole list a second time.
                for (int i = 1; i < subPatternList.size()-1; i++) {
                    boolean postoji = false;
                    for (int k = 0; k < list.size(); k++) {
                        List spl = (List) list.get(k);
                        // Only earlier lists of the same length as the prefix are compared, so the
                        // token-by-token loop below never runs past either list.
                        if (spl.size() == i+1) {
                            boolean dobar = true;
                            int ii = 0;
                            for (; ii < spl.size(); ii++) {
                                String splString = (String) spl.get(ii);
                                String newString = (String) subPatternList.get(ii);
                                if (!splString.equals(newString)) {
                                    dobar = false;
                                    break;
                                }
                            }
                            if (dobar) {
                                postoji = true;
                            }
                        }
                    }
                    if (!postoji) {
                        List additionalSubPatternList = new ArrayList(i + 1);
                        int j = 0;
                        for (; j <= i; j++) {
                           additionalSubPatternList.add(subPatternList.get(j));
                        }
                        // The prefix is appended to the same list that is being scanned, so later
                        // subpatterns see it and do not add it again.
                        list.add(additionalSubPatternList);
                    }
                }
            }
        }
        return list;
    }

    // splits a string to tokens delimited with subPatternDelimiter. A single
    // delimiter is not returned, a second delimiter directly following another
    // one is returned as a separate "/" token, i.e. "/a//b" splits to:
    // "a", "/", "b"
    public static List tokenizeSubPattern(String string, boolean isWishListPattern) {
        string = string.trim(); // ignore spaces at the beginning and end
        // The string is assumed to be non-empty. An empty token cannot come from tokenizePattern,
        // but a direct public call with "" throws StringIndexOutOfBoundsException.
        if (!string.substring(0, 1).equals(SUBPATTERN_DELIMITER)) {
            logger.error("wrapper path subpattern does not start with " + SUBPATTERN_DELIMITER);
            logger.error("string=" + string);
            return null;
        }
        if (string.indexOf(" ") != -1) {
            logger.error("wrapper subpath contains blank");
            logger.error("string=" + string);
            return null;
        }
        if (string.substring(string.length()-1, string.length()).equals(SUBPATTERN_DELIMITER)) {
            logger.error("wrapper path subpattern ends with " + SUBPATTERN_DELIMITER);
            logger.error("string=" + string);
            return null;
        }
        // Delimiters are returned so that a doubled "/" can be told apart from a single one.
        StringTokenizer st = new StringTokenizer(string, SUBPATTERN_DELIMITER, true);
        boolean lastDelimiterWasDelimiter = false;
        List list = new ArrayList(10);
        final int NORMAL = 1;
        final int SINGLE_WILDCARD = 2;
        final int DOUBLE_WILDCARD = 3;
        int level = NORMAL;
        boolean willBeErrorIfNotLast = false;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();

            if (isWishListPattern) {
                // Set when "*" follows "//". In a wish-list pattern that "*" must be the last
                // token, so any further token is rejected.
                if (willBeErrorIfNotLast) {
                    logger.error("include wrapper path pattern: '//' exists before '*'");
                    logger.error("string=" + string);
                    return null;
                }
            }
            // implementation of "//".equals("/")-->true code starts
            if (token.equals(SUBPATTERN_DELIMITER)) {
                // The first "/" of a run is swallowed. Only the second one of a pair is kept, and
                // the flag is then reset, so "///" yields a single "/" token.
                if (!lastDelimiterWasDelimiter) {
                    lastDelimiterWasDelimiter = true;
                    continue; // do not insert this "/" delimiter token, just remember we have found it
                } else {
                    lastDelimiterWasDelimiter = false;
                }
            } else {
                lastDelimiterWasDelimiter = false;
            }
            // implementation of "//".equals("/")-->true code ends

            if (isWishListPattern) {
                // In wish-list patterns, a concrete name may not follow "//" or "*". Wildcards are
                // allowed only at the tail.
                if (token.equals(SUBPATTERN_DELIMITER)) {
                    level = DOUBLE_WILDCARD;
                } else {
                    if (token.equals("*")) {
                        if (level > SINGLE_WILDCARD) { // if last was //
                            if (isWishListPattern) willBeErrorIfNotLast = true;
                        }
                        level = SINGLE_WILDCARD;
                    } else {
                        // normal name (not *) found
                        if (level == DOUBLE_WILDCARD) {
                            logger.error("include wrapper path pattern: '//' exists before wrapperName");
                            logger.error("string=" + string);
                            return null;
                        }
                        if (level == SINGLE_WILDCARD) {
                            logger.error("include wrapper path pattern: '*' exists before wrapperName");
                            logger.error("string=" + string);
                            return null;
                        }
                    }
                }
            }
            list.add(token);
        }
        return list;
    }
}
