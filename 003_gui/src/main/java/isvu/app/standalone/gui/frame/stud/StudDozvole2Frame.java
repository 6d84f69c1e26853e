/*
 * Runs exactly the parent permissions setup and adds nothing.
 */
package isvu.app.standalone.gui.frame.stud;

public class StudDozvole2Frame extends StudDozvoleFrame {

	protected void init() {
		super.init();
	}
	
}
