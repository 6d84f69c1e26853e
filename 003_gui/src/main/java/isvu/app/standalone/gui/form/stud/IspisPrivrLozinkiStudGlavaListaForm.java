/*
 * Builds a grid listing of IspisPrivrLozinkiStudGlava rows with JMBAG, OIB, first name, surname
 * and psswdStatus columns. Rows are sorted by surname and then first name. The constructor builds
 * the wrapper first, then the fields bound to it, then the components. The wrapper is an anonymous
 * subclass whose lock first copies the formatted JMBAG into its own StudWrapper. Unlike the
 * single-record form, this one detaches branches instead of attaching them, and it fetches only
 * the root wrapper.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.IspisPrivrLozinkiStudGlavaWrapper;
import isvu.db.wrapper.stud.StudWrapper;

import java.sql.SQLException;

public class IspisPrivrLozinkiStudGlavaListaForm extends GridForm {
	protected IspisPrivrLozinkiStudGlavaWrapper ispisPrivrLozinkiStudGlava;

	/**
	 * An IspisPrivrLozinkiStudGlava list form with no title.
	 * @param frame The IspisPrivrLozinkiStudGlava form's frame.
	 */
	public IspisPrivrLozinkiStudGlavaListaForm(FormFrame frame) {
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
		// Eight '|'-separated paths whose nested wrappers are cut from the tree, so none of their
		// columns are joined. Any field added later from one of these branches would need its path
		// removed here.
		rwec.setDetachPattern(
			"/ispisPrivrLozinkiStudGlava/orgJed|" +
			"/ispisPrivrLozinkiStudGlava/opcina|" +
			"/ispisPrivrLozinkiStudGlava/mjesto|" +
			"/ispisPrivrLozinkiStudGlava/narod|" +
			"/ispisPrivrLozinkiStudGlava/skola|" +
			"/ispisPrivrLozinkiStudGlava/struka|" +
			"/ispisPrivrLozinkiStudGlava/progIzobrazbe|" +
			"/ispisPrivrLozinkiStudGlava/nivoPravaVlasnikP"
		);
		setWrapper(
			ispisPrivrLozinkiStudGlava =
				new IspisPrivrLozinkiStudGlavaWrapper(rwec) {
					// This StudWrapper comes from the isvu.db.wrapper.stud package imported above.
					RowWrapper stud = new StudWrapper();
					@Override
					public boolean lock() throws SQLException {
						// Copies the formatted JMBAG before delegating, so the StudWrapper holds
						// the current row's JMBAG when the lock runs.
						stud.getWrapperField("JMBAG").setValue(JMBAG.getFormatted());
						return super.lock();
					}
				}
		);
		ispisPrivrLozinkiStudGlava.setOrderBy(
			new WrapperField[] {
				ispisPrivrLozinkiStudGlava.prezStud,
				ispisPrivrLozinkiStudGlava.imeStud
			}
		);
		// Only the root wrapper is fetched, which matches the form fields below, since all of them
		// bind to root columns.
		setFetchFields(
			new Object[] {
				ispisPrivrLozinkiStudGlava
			}
		);

// Prints the resulting wrapper tree to standard output each time a list form is constructed.
System.out.println("Lista:\n" + ispisPrivrLozinkiStudGlava.getWrapperTree());
	}

	/**
	 * Creates default instances of IspisPrivrLozinkiStudGlava form fields.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF =
			new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(
			JMBAGFF, ispisPrivrLozinkiStudGlava.JMBAG
		);
		
		FormField oibFF =
			new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(
			oibFF, ispisPrivrLozinkiStudGlava.OIB
		);
		
		FormField imeStudFF =
			new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF,	ispisPrivrLozinkiStudGlava.imeStud);

		FormField prezStudFF =
			new TextFormField("F.prezStud", "Prezime", "", 20, this);
		addFormField(prezStudFF, ispisPrivrLozinkiStudGlava.prezStud);

		// The arrays are index-aligned, the same as in the single-record form. "0" is passed below
		// as the default real value.
		String[] realValues = { "0","1","2"};
		String[] displayValues = {
			"Privremena lozinka nije generirana",
			"Privremena lozinka je generirana i valjana",
			"Privremena lozinka nije valjana"
		};
		// Same status combo as the single-record form, but 15 wide to fit a grid column.
		FormField psswdStatusFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.psswdStatus","Status privremene lozinke","", 15, realValues, displayValues, "0", false, this
		);
		addFormField(psswdStatusFF, ispisPrivrLozinkiStudGlava.psswdStatus);
		
	}

}
