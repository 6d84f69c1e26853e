/*
 * Static precondition checks that throw AssertException when a condition fails. Each check has two
 * overloads: one splices a caller-supplied argument into a {0} template through MessageFormat, the
 * other uses a fixed default text. Both forms route through throwExceptionIfNotTrue, the only
 * place that throws.
 */
package hr.fer.zpm.common;

import java.text.MessageFormat;

public class Assert {
    /**
     * Templates for the overloads taking msgArg; e.g. isNotNull(null, "user") fails with
     * "Assertion failed: Object must be != null : user." once AssertException adds its prefix.
     */
    private static final String isNullMsg = "Object must be == null : {0}.";
    private static final String isNotNullMsg = "Object must be != null : {0}.";
    private static final String isEmptyMsg = "Object's length must be == 0 : {0}.";
    private static final String isNotEmptyMsg = "Object's length must be > 0 : {0}.";
    private static final String isTrueMsg = "Expression must be == true  : {0}.";
    private static final String isNotTrueMsg = "Expression must be != true : {0}.";
    private static final String hasTextMsg = "String must contain text : {0}.";

    /**
     * Fixed texts for the single-argument overloads, which skip formatting.
     */
    private static final String isNullDefaultMsg = "Object must be == null.";
    private static final String isNotNullDefaultMsg = "Object must be != null.";
    private static final String isEmptyDefaultMsg = "Object's length must be == 0.";
    private static final String isNotEmptyDefaultMsg = "Object's length must be > 0.";
    private static final String isTrueDefaultMsg = "Expression must be == true.";
    private static final String isNotTrueDefaultMsg = "Expression must be != true.";
    private static final String hasTextDefaultMsg = "String must contain text.";



    /**
     * The message is built by the caller before this check, so formatting runs whether or not the
     * check fails.
     */
    private static void throwExceptionIfNotTrue(boolean arg, String msg) {
        if (!arg)
	         throw new AssertException(msg);
    }

    /**
     * Only the constant templates act as patterns; msgArg is passed as an argument, so braces or
     * apostrophes in it are inserted literally.
     */
    private static String formatMsg(String msgFormat, Object[] args) {
        return MessageFormat.format(msgFormat, args);

    }

    private static String formatMsg(String msgFormat, Object arg) {
        return formatMsg(msgFormat, new Object[]{arg});
    }

    public static void isTrue(boolean arg, String msgArg) {
        throwExceptionIfNotTrue(arg, formatMsg(isTrueMsg, msgArg));
    }

    public static void isTrue(boolean arg) {
        throwExceptionIfNotTrue(arg, isTrueDefaultMsg);
    }

    /**
     * Passes the negated flag, so the check fails exactly when arg is true.
     */
    public static void isNotTrue(boolean arg, String msgArg) {
        throwExceptionIfNotTrue(!arg, formatMsg(isNotTrueMsg, msgArg));
    }

    public static void isNotTrue(boolean arg) {
        throwExceptionIfNotTrue(!arg, isNotTrueDefaultMsg);
    }

    public static void isNull(Object object, String msgArg) {
        throwExceptionIfNotTrue(object == null, formatMsg(isNullMsg, msgArg));
    }

    public static void isNull(Object object) {
        throwExceptionIfNotTrue(object == null, isNullDefaultMsg);
    }

    public static void isNotNull(Object object, String msgArg) {
        throwExceptionIfNotTrue(object != null, formatMsg(isNotNullMsg, msgArg));
    }

    public static void isNotNull(Object object) {
        throwExceptionIfNotTrue(object != null, isNotNullDefaultMsg);
    }

    /**
     * The array must be non-null; a null array throws NullPointerException from .length, not
     * AssertException. The String overloads below behave the same way.
     */
    public static void isEmpty(Object[] array, String msgArg) {
        throwExceptionIfNotTrue(array.length == 0, formatMsg(isEmptyMsg, msgArg));
    }

    public static void isEmpty(Object[] array) {
        throwExceptionIfNotTrue(array.length == 0, isEmptyDefaultMsg);
    }

    public static void isNotEmpty(Object[] array, String msgArg) {
        throwExceptionIfNotTrue(array.length != 0, formatMsg(isNotEmptyMsg, msgArg));
    }

    public static void isNotEmpty(Object[] array) {
        throwExceptionIfNotTrue(array.length != 0, isNotEmptyDefaultMsg);
    }

    public static void isEmpty(String str, String msgArg) {
        throwExceptionIfNotTrue(str.length() == 0, formatMsg(isEmptyMsg, msgArg));
    }

    public static void isEmpty(String str) {
        throwExceptionIfNotTrue(str.length() == 0, isEmptyDefaultMsg);
    }

    public static void isNotEmpty(String str, String msgArg) {
        throwExceptionIfNotTrue(str.length() != 0, formatMsg(isNotEmptyMsg, msgArg));
    }

    public static void isNotEmpty(String str) {
        throwExceptionIfNotTrue(str.length() != 0, isNotEmptyDefaultMsg);
    }

    /**
     * Fails for an empty or whitespace-only string, because trim strips leading and trailing
     * characters up to U+0020; e.g. "  " fails and " a " passes.
     */
    public static void hasText(String str, String msgArg) {
        throwExceptionIfNotTrue(!"".equals(str.trim()), formatMsg(hasTextMsg, msgArg));
    }

    public static void hasText(String str) {
        throwExceptionIfNotTrue(!"".equals(str.trim()), hasTextDefaultMsg);
    }
}
