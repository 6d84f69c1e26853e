/*
 * Edit form for one record about a change of a student's main study. The constructor binds a
 * RjesGlavniStudijWrapper and lays out fields for the institution, the student, the old and new
 * main-study data and the decision details, then adds everything to the form. Query and insert
 * hooks prefill the institution from Globals.temUstanova. Insert also sets today's date, reason 1
 * and a generated decision number from a stored procedure. afterFieldInsert reacts to the focused
 * field with database lookups that fill related fields, and the delete action is refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesGlavniStudijWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * The hooks below look up fields through keys such as F.JMBAG with getFormField, so renaming a key
 * in setDefaultFormFields means changing every lookup that uses it.
 */
public class RjesGlavniStudijForm extends FreeForm {

	/** Wrapper koji je vezan na ovu formu */
	protected RjesGlavniStudijWrapper rjesGlavniStudij;

	/** Konstruktor klase, treba navesti formu na kojoj se nalazi */
	public RjesGlavniStudijForm(FormFrame frame) {
		super(frame);

		// The wrapper must exist before setDefaultFormFields, because each addFormField call binds
		// to one of its fields; addToForm runs last, after all fields are registered.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}
	
	/** Postavlja default wrapper koji je vezan na ovu formu */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The paths attach the joined data the form shows: studVU/orgJed gives the institution
		// name and studVU/stud the student's names. beforeInsert switches the orgJed node off and
		// on by the same path string.
		rwec.setAttachPattern("/rjesGlavniStudij/studVU/orgJed|/rjesGlavniStudij/studVU/stud");
		setWrapper(rjesGlavniStudij = new RjesGlavniStudijWrapper(rwec));
		
		rjesGlavniStudij.setDefaultOrderBy();
	}

	/** Postavlja i kreira sva polja polja na ovoj formi */
	public void setDefaultFormFields() {
		// Both icons are used only when getGuiVersion is not 1, in the two yes/no combo boxes.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, rjesGlavniStudij.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 36, this);
		addFormField(nazVUFF, rjesGlavniStudij.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 9, this);
		addFormField(JMBAGFF, rjesGlavniStudij.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
		addFormField(imeStudFF, rjesGlavniStudij.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 16, this);
		addFormField(prezStudFF, rjesGlavniStudij.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");		
		
		
		simpleLayoutAddNewline();
		
		JLabel labela1 = new FormLabel("Stari glavni studij");
		addFormLabel(labela1, 3, 2, 10, 1);
		addGraphicLine(3, 11, 19);
		labela1.setForeground(Color.blue.darker().darker());
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(4);
		
		// Stored codes map to display texts by position: N shows Ne and a digit shows its ordinal,
		// for example 3 shows Treći; the default is N.
		String [] values2 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" }; 
		String [] displayValues2 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };

		FormField paralelniStudijStariFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudijStari", "Paralelni studij", "", 3, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijStariFF, rjesGlavniStudij.paralelniStudijStari);
		// Update is disabled, so the stored old parallel-study value cannot be changed on an
		// existing record.
		paralelniStudijStariFF.setUpdateEnabled(false);
		
		String [] valuesDN = { "D", "N" }; 
		String [] displayValuesDN = { "Da", "Ne" };

		FormField oznGlavniStudijFF = null;
		// Version 1 gets a text-only combo. Other versions get the same D/N values with icons in
		// the same order, so D shows the accept icon and N the error icon.
		if (GUIApplicationContext.getGuiVersion() == 1)
			oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudijStari", "Glavni studij", "", 3, valuesDN, displayValuesDN, "N", false, this);
		else
			oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudijStari", "Glavni studij", "", 3, valuesDN, displayValuesDN, new Icon [] { yesIcon, noIcon }, "N", false, false, this);
		
		addFormField(oznGlavniStudijFF, rjesGlavniStudij.oznGlavniStudijStari);
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(3);

		FormField nazSmjerStariFF = new TextFormField("F.nazSmjerStari", "Upisani smjerovi", "", 39, this);
		addFormField(nazSmjerStariFF, rjesGlavniStudij.nazSmjerStari);
		nazSmjerStariFF.setDefaultToolTip("Smjerovi koje je student upisao na studiju");		

		simpleLayoutAddNewline();
		
		JLabel labela2 = new FormLabel("Novi glavni studij");
		addFormLabel(labela2, 6, 2, 10, 1);
		addGraphicLine(6, 11, 19);
		labela2.setForeground(Color.blue.darker().darker());
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(4);

		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 3, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, rjesGlavniStudij.paralelniStudij);
		paralelniStudijFF.setUpdateEnabled(false);
		
		FormField oznGlavniStudijNoviFF = null;
		if (GUIApplicationContext.getGuiVersion() == 1)
			oznGlavniStudijNoviFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudijNovi", "Glavni studij", "", 3, valuesDN, displayValuesDN, "N", false, this);
		else
			oznGlavniStudijNoviFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudijNovi", "Glavni studij", "", 3, valuesDN, displayValuesDN, new Icon [] { yesIcon, noIcon }, "N", false, false, this);
		
		addFormField(oznGlavniStudijNoviFF, rjesGlavniStudij.oznGlavniStudijNovi);
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(3);
		
		FormField nazSmjerNoviFF = new TextFormField("F.nazSmjerNovi", "Upisani smjerovi", "", 39, this);
		addFormField(nazSmjerNoviFF, rjesGlavniStudij.nazSmjerNovi);
		nazSmjerNoviFF.setDefaultToolTip("Smjerovi koje je student upisao na studiju");
		
		simpleLayoutAddNewline();
		
		JLabel labela3 = new FormLabel("Podaci o rješenju");
		addFormLabel(labela3, 9, 2, 10, 1);

		addGraphicLine(9, 11, 19);
		labela3.setForeground(Color.blue.darker().darker());
		
		simpleLayoutAddNewline();

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 8, this);
		addFormField(datumRjesenjeFF, rjesGlavniStudij.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Br. rješenja", "", 10, this);
		addFormField(brojRjesenjeFF, rjesGlavniStudij.brojRjesenje);

		simpleLayoutAddSpaces(-1);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani br. rješenja", "", 5, this);
		addFormField(genBrojRjesenjeFF, rjesGlavniStudij.genBrojRjesenje);
		// beforeInsert fills this value from the stored procedure, so the user can neither type it
		// on insert nor change it later.
		genBrojRjesenjeFF.setInputEnabled(false);
		genBrojRjesenjeFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();

		String [] values = { "1", "2" }; 
		String [] displayValues = { "Rješenje o promjeni glavnog studija", "Završio studij" };

		// Codes 1 and 2 map to the two texts by position. Default 1 matches the value beforeInsert
		// sets, and with input and update disabled the reason stays as the code sets it.
		FormField razlogPromjeneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPromjene", "Razlog promjene", "", 17, values, displayValues, "1", false, this);
		addFormField(razlogPromjeneFF, rjesGlavniStudij.razlogPromjene);
		razlogPromjeneFF.setUpdateEnabled(false);
		razlogPromjeneFF.setInputEnabled(false);
		
		simpleLayoutAddNewline();

		FormField opisRazlogPromjeneFF = new TextFormField("F.opisRazlogPromjene", "Napomena", "", 34, this);
		addFormField(opisRazlogPromjeneFF, rjesGlavniStudij.opisRazlogPromjene);
	}

	/**
	 * Only the action whose code equals the delete label, including its key hint, is denied, so
	 * records cannot be deleted from this form; every other code is decided by the superclass.
	 */
	protected boolean isActionPermittedRoot(String actionCode) {
		if (actionCode.equals("Obriši (F3)")) return false;
		return super.isActionPermittedRoot(actionCode);
	}
	
	/**
	 * A query starts with the current institution's code and name filled in, and focus moves to
	 * JMBAG.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		
		moveFocus(getFormField("F.JMBAG"));
	}

	public void beforeInsert() {
		// The orgJed node is switched off while the defaults below are written and switched back
		// on as the last step.
		disableCheckAreaNode("/rjesGlavniStudij/studVU/orgJed");
		
		setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		setValue(getFormField("F.razlogPromjene"), 1);
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		
		try {
			// The procedure takes the institution code read from rjesGlavniStudij.sifVU, so it
			// relies on the setValue above having put the code there. Its single result is written
			// into genBrojRjesenje, and wrapperToForm then shows the wrapper values on screen.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesGlavniStudij(" + rjesGlavniStudij.sifVU.getQuotedFormatted() + ") ", 
								new WrapperField [] { rjesGlavniStudij.genBrojRjesenje });
		} catch (SQLException sqle) {
			// On failure the error is shown and the method stops, so wrapperToForm, the focus move
			// and the re-enabling step are skipped.
			setMessage(sqle);
			return;
		}
		
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
		enableCheckAreaNode("/rjesGlavniStudij/studVU/orgJed");
	}

	public void afterFieldInsert() {
		// The lookup runs only while JMBAG has focus and both JMBAG and the institution code hold
		// values; if either is null, nothing is read.
		if (isFocusedField("F.JMBAG") && !getFormField("F.JMBAG").getWrapperField().isNull() && !getFormField("F.sifVU").getWrapperField().isNull()) {
			CharField x = new CharField();
			try {			
				// Reads into x the paralelniStudij value of the student's studStudijVU row at this
				// institution whose oznGlavniStudij is D.
				DbStatement.executeSelectIntoAndRelease("SELECT paralelniStudij FROM studStudijVU WHERE " +
									"sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
									" AND JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
									" AND oznGlavniStudij = 'D'", 
								new WrapperField [] { x });
			} catch (SQLException sqle) {
				setMessage(sqle);
			}
			
			// This also runs after a caught SQLException, and x then keeps the content it had when
			// it was created.
			setValue(getFormField("F.paralelniStudijStari"), x);
		} else if ((isFocusedField("F.paralelniStudij") || isFocusedField("F.paralelniStudijStari")) && !getFormField("F.JMBAG").getWrapperField().isNull() && !getFormField("F.sifVU").getWrapperField().isNull()) {
			// With the same non-null JMBAG and institution conditions, focus on either
			// parallel-study field calls the procedure with the institution code, the JMBAG and
			// the focused field's value.
			CharField x = new CharField();
			try {			
				String upit = "EXECUTE PROCEDURE getNazSmjerOnParalelStudij(" + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
									", " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();

				// Example: with focus on F.paralelniStudij holding 2, the quoted 2 becomes the
				// third argument and the result fills nazSmjerNovi. Focus on
				// F.paralelniStudijStari sends its value instead and fills nazSmjerStari.
				if (isFocusedField("F.paralelniStudij"))
					upit += ", " + getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")";
				else
					upit += ", " + getFormField("F.paralelniStudijStari").getWrapperField().getQuotedFormatted() + ")";

				DbStatement.executeSelectIntoAndRelease(upit, 
									new WrapperField [] { x });
			} catch (SQLException sqle) {
				setMessage(sqle);
			}
			
			if (isFocusedField("F.paralelniStudijStari"))
				setValue(getFormField("F.nazSmjerStari"), x);
			else
				setValue(getFormField("F.nazSmjerNovi"), x);
		}
	}	
}
