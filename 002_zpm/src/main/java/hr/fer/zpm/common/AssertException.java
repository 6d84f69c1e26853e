/*
 * Unchecked exception thrown by Assert; every message gets the "Assertion failed: " prefix.
 */
package hr.fer.zpm.common;

public class AssertException extends RuntimeException {
    private static final String assertionFailed = "Assertion failed: ";

    public AssertException(String message) {
        super(assertionFailed + message);
    }
}
