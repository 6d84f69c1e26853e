/*
 * Shows the student at the head of the password printout: JMBAG, first name, surname and a
 * password status chosen from three states. The wrapper is ordered by surname, first name and
 * JMBG. Its lock step first copies the JMBAG into a separate student row. Insert, update and
 * delete are refused at the root level, and each query starts with the status set to 0.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudWrapper;
import isvu.db.wrapper.stud.PrintPsswdStudGlavaWrapper;

import java.sql.SQLException;

public class PrintPsswdStudGlavaForm extends FreeForm {
	
	
	private boolean is_first;
    
    protected PrintPsswdStudGlavaWrapper printPsswdStudGlava;

    public PrintPsswdStudGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
                

    }

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/printPsswdStudGlava/orgJed/genOrgJed");

		printPsswdStudGlava = new PrintPsswdStudGlavaWrapper(rwec){
			// Each wrapper instance gets its own student row, which is used only to receive the
			// JMBAG before locking.
			RowWrapper stud = new StudWrapper();
			// Copies the current JMBAG into the student row before locking
			@Override
			public boolean lock() throws SQLException{
				// JMBAG is the inherited header column. Its formatted text, not its raw value, is
				// what gets copied.
				stud.getWrapperField("JMBAG").
				setValue(JMBAG.getFormatted());
				return super.lock();
			}
		};
		setWrapper(printPsswdStudGlava);

		// Sorts by surname, then first name, then JMBG, so students who share a surname are
		// ordered by first name.
		printPsswdStudGlava.setOrderBy(new WrapperField[]{
				printPsswdStudGlava.prezStud, printPsswdStudGlava.imeStud,
				printPsswdStudGlava.JMBG
			});     
	}
	
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, printPsswdStudGlava.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 16, this);
		addFormField(imeStudFF, printPsswdStudGlava.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 17, this);
		addFormField(prezStudFF, printPsswdStudGlava.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();

		// Codes and texts pair by position: 0 means not generated, 1 generated but unchanged, and
		// 2 generated and changed. 0 is the default.
		String[] realValues = { "0", "1", "2" };

		
		String[] displayValues = { "Lozinka nije generirana", 
				"Lozinka generirana, ali nepromijenjena",
				"Lozinka generirana i promijenjena" };
		FormField psswdStatusFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.psswdStatus", "Status lozinke", "", 15, 
					realValues, displayValues, "0", false, this);
		
		addFormField(psswdStatusFF, printPsswdStudGlava.psswdStatus);
	}
	
    // Insert, update and delete are not allowed on this form
    protected boolean isActionPermittedRoot(String action) {
        boolean isPermitted;
        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)")) {
            isPermitted = false;
        } else {
            isPermitted = super.isActionPermittedRoot(action);
        }
        return isPermitted;
    }

	/**
	 * Resets the status to 0 and refreshes the display, so Lozinka nije generirana is shown each
	 * time a query starts.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.psswdStatus"), 0);
		wrapperToForm();
	}

}
