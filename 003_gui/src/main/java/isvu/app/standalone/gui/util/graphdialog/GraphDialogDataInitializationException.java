/*
 * Checked exception whose message tells the user which consistency check in GraphDialogData's
 * constructor failed.
 */
package isvu.app.standalone.gui.util.graphdialog;

/**
 * Thrown when the data handed to GraphDialogData do not fit together, e.g. a marker without a
 * colour or a range whose lower bound is not below the upper one.
 */
public class GraphDialogDataInitializationException extends Exception {

	public GraphDialogDataInitializationException(String message) {
		super(message);
	}
}
