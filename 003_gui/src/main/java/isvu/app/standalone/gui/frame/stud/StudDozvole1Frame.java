/*
 * Runs the parent permissions setup, then sets its own help ID.
 */
package isvu.app.standalone.gui.frame.stud;

public class StudDozvole1Frame extends StudDozvoleFrame {

	protected void init() {
		super.init();
		setHelpIDString("ID_dozvole_za_pregled_zapisa_o_studentu");
	}
	
}
