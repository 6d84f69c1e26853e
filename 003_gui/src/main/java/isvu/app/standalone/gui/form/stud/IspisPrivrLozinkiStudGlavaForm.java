/*
 * Single-record form for querying IspisPrivrLozinkiStudGlava rows by JMBAG, first name, surname
 * and psswdStatus, ordered by surname and then first name. The constructor calls
 * setDefaultWrapper, setDefaultFormFields and addToForm in that order, because the fields need the
 * wrapper's fields to exist. Root-level insert, update and delete actions are refused. beforeQuery
 * resets the status combo and refreshes the form from the wrapper.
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
import isvu.db.wrapper.stud.IspisPrivrLozinkiStudGlavaWrapper;

import java.sql.SQLException;

public class IspisPrivrLozinkiStudGlavaForm extends FreeForm {
	/**
	 * Created as an anonymous subclass in setDefaultWrapper, so its lock behaviour differs from
	 * the plain wrapper class.
	 */
	protected IspisPrivrLozinkiStudGlavaWrapper ispisPrivrLozinkiStudGlava;

	/**
	 * An IspisPrivrLozinkiStudGlava form with no title.
	 * @param frame The IspisPrivrLozinkiStudGlava form's frame.
	 */
	public IspisPrivrLozinkiStudGlavaForm(FormFrame frame) {
		super(frame);

		// Default wrapper must be set first...
		setDefaultWrapper();

		// ... then default fields will know their wrapper fields.
		setDefaultFormFields();

		// Create visual components and add to this form.
		addToForm();
	}

	/**
	 * Creates default wrapper.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Joins only the orgJed branch and its genOrgJed child.
		rwec.setAttachPattern("/ispisPrivrLozinkiStudGlava/orgJed/genOrgJed");
		// The anonymous subclass copies the formatted JMBAG into the JMBAG field of its own
		// StudWrapper before each lock. The result of super.lock() is returned unchanged.
		setWrapper(
			ispisPrivrLozinkiStudGlava =
				new IspisPrivrLozinkiStudGlavaWrapper(rwec) {
					// One StudWrapper is created per wrapper instance, when this form's wrapper is
					// constructed.
					RowWrapper stud = new StudWrapper();
					@Override
					public boolean lock() throws SQLException {
						stud.getWrapperField("JMBAG").setValue(JMBAG.getFormatted());
						return super.lock();
					}
				}
		);
		// Rows sort by prezStud first. imeStud only breaks ties between equal surnames.
		ispisPrivrLozinkiStudGlava.setOrderBy(
			new WrapperField[] {
				ispisPrivrLozinkiStudGlava.prezStud,
				ispisPrivrLozinkiStudGlava.imeStud
			}
		);
	}

	/**
	 * Creates default instances of IspisPrivrLozinkiStudGlava form fields.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF =
			new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(
			JMBAGFF, ispisPrivrLozinkiStudGlava.JMBAG
		);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF =
			new TextFormField("F.imeStud", "", "", 16, this);
		addFormField(imeStudFF,	ispisPrivrLozinkiStudGlava.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF =
			new TextFormField("F.prezStud", "", "", 17, this);
		addFormField(prezStudFF, ispisPrivrLozinkiStudGlava.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		// Moves the status combo onto its own row in the simple layout.
		simpleLayoutAddNewline();
		
		// realValues and displayValues are index-aligned. Entry i of realValues is stored when
		// entry i of displayValues is chosen, so both arrays must keep the same length and order.
		String[] realValues = { "0","1","2"};
		String[] displayValues = {
			"Privremena lozinka nije generirana",
			"Privremena lozinka je generirana i valjana",
			"Privremena lozinka nije valjana"
		};
		FormField psswdStatusFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.psswdStatus","Status privremene lozinke","", 20, realValues, displayValues, "0", false, this
		);
		addFormField(psswdStatusFF, ispisPrivrLozinkiStudGlava.psswdStatus);
		
	}
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (
			action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)")||
			action.equals("Obriši (F3)")
		)
			return false;
		else
			return super.isActionPermittedRoot(action);
	}
	
	@Override
	public void beforeQuery() {
		// Sets the status field to 0, the combo's declared default, before each query, and then
		// copies the wrapper's values into the form.
		setValue(getFormField("F.psswdStatus"),0);
		wrapperToForm();
	}

}
