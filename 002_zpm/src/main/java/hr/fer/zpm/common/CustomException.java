/*
 * Checked exception for non-internal errors that carries one chained exception, set and read
 * through setNextException and getNextException, separate from the standard cause.
 */
package hr.fer.zpm.common;

/**
 * Klasu naslijediti kod izrade svih exceptiona koji nisu interni.
 */
public class CustomException extends Exception {

    private static final long serialVersionUID = 6817517363818850176L;
    private Exception nextException = null;

    public CustomException(String str) {
        super(str);
    }

    public void setNextException(Exception nextException) {
        this.nextException = nextException;
    }

    public Exception getNextException() {
        return nextException;
    }
}
