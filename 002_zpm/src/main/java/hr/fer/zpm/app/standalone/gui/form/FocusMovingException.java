/*
 * Unchecked exception that carries any object to whoever catches it.
 */
package hr.fer.zpm.app.standalone.gui.form;

public class FocusMovingException extends RuntimeException {
	
	private Object object;
	
	public FocusMovingException(Object obj) {
		this.object = obj;
	}

	public Object getObject() {
		return object;
	}

}
