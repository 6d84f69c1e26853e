/*
 * Checked exception for internal errors, holding an optional chained exception that stays null
 * until setNextException is called.
 */
package hr.fer.zpm.common;

public class CustomInternalException extends Exception {

    private Exception nextException = null;

    public CustomInternalException(String str) {
        super(str);
    }

    public void setNextException(Exception nextException) {
        this.nextException = nextException;
    }

    public Exception getNextException() {
        return nextException;
    }
}
