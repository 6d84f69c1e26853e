/*
 * Shows a student's card status row through StatusKarticeStudWrapper: institution, student JMBAG
 * and name, status code and name, and validity date. Query and insert both start by copying the
 * current institution from Globals.temUstanova into the form, afterFieldInput alerts on a status
 * code outside D, K and R, and delete runs a stored procedure instead of the default when
 * database.useReplication is "1". isActionPermittedRoot refuses the insert, update and delete
 * labels.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StatusKarticeStudWrapper;

import java.sql.SQLException;

/**
 * Forma koja prikazuje status kartice studenta. 
 */
public class StatusKarticeStudForm extends FreeForm {
	protected StatusKarticeStudWrapper statusKarticeStud;

	/** 
	 * Kontruktor za formu. U njemu se postavlja
	 * wrapper za formu i polja forme. 
	 */
	public StatusKarticeStudForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
			"/statusKarticeStud/studVU/orgJed/*" +
			"|/statusKarticeStud/studVU/stud/*" +
			"|/statusKarticeStud/studVU/smjer" +
			"|/statusKarticeStud/studVU/razlPrestPrava"
		);

		// Anonymous subclass replaces delete only; all other wrapper behaviour is inherited.
		statusKarticeStud = new StatusKarticeStudWrapper(rwec) {
			// Uz replikaciju se brise lokalna kopija zapisa preko procedure.
			@Override
			public int delete() throws SQLException {
				String useRepl = DbManager.getDatabaseProperty("database.useReplication");
				// With replication on, the procedure receives the JMBAG and sifVU values as
				// formatted by getQuotedFormatted, and the returned count comes from
				// executeUpdateAndRelease; any other property value, such as "0", uses the default
				// delete.
				if (useRepl.equals("1")) {
					String delUpit = "EXECUTE PROCEDURE _7statusKarticeStudDelLocalCopy(" + JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ");";
					return DbStatement.executeUpdateAndRelease(delUpit);
				} else {
					return super.delete();
				}
			}
		};
		setWrapper(statusKarticeStud);
		statusKarticeStud.setOrderBy(new WrapperField[] { statusKarticeStud.studVU.orgJed.nazOrgJed, statusKarticeStud.studVU.stud.prezStud, statusKarticeStud.studVU.stud.imeStud });
	}

	public void setDefaultFormFields() {
		// Sifra i naziv visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, statusKarticeStud.sifVU);
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 30, this);
		addFormField(nazOrgJedFF, statusKarticeStud.studVU.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();
		
		// JMBAG, ime i prezime studenta
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 9, this);
		addFormField(JMBAGFF, statusKarticeStud.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 11, this);
		addFormField(studImeStudFF, statusKarticeStud.studVU.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 15, this);
		addFormField(studPrezStudFF, statusKarticeStud.studVU.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");
		
		// Podaci o statusu kartice studenta
		simpleLayoutAddNewline();
		
		// Sifra i naziv statusa kartice studenta
		FormField sifStatusaKarticeFF = new TextFormField("F.sifStatusaKartice", "Status kartice", "", 2, this);
		addFormField(sifStatusaKarticeFF, statusKarticeStud.sifStatusaKartice);
		sifStatusaKarticeFF.setDefaultToolTip("Šifra");
		
		FormField statusKarticeNazStatusaKarticeFF = new TextFormField("F.statusKarticeNazStatusaKartice", "", "", 20, this);
		addFormField(statusKarticeNazStatusaKarticeFF, statusKarticeStud.statusKartice.nazStatusaKartice);
		statusKarticeNazStatusaKarticeFF.setDefaultToolTip("Naziv");
								
		FormField datValjanostiFF = new TextFormField("F.datValjanosti", "Vrijedi do", "", 7, this);
		addFormField(datValjanostiFF, statusKarticeStud.datValjanosti);
		
		simpleLayoutAddNewline();
	}		

	/** Prije upita u polja forme se upisuju sifra i naziv visokog učilišta. */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		// wrapperToForm runs before focus moves to JMBAG, the reverse of the order in
		// SmjerMikrokvalifikacijaForm.beforeQuery; Globals.temUstanova must be non-null.
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
	
	/**
	 * Insert reuses the query prefill, so a new row starts with the current institution code and
	 * name and focus on JMBAG.
	 */
	@Override
	public void beforeInsert() {
		beforeQuery();
	}

	public void afterFieldInput() {
		// Checks only while the status code field has focus and holds a non-null value; null
		// passes, and equals is case-sensitive, so "d" alerts while "D", "K" and "R" pass. After
		// the alert, focus returns to the same field.
		if (isFocusedField("F.sifStatusaKartice") &&
		    !statusKarticeStud.sifStatusaKartice.isNull() &&
		    !statusKarticeStud.sifStatusaKartice.getString().equals("D") &&
		    !statusKarticeStud.sifStatusaKartice.getString().equals("K") &&
		    !statusKarticeStud.sifStatusaKartice.getString().equals("R")) {
			setMessage("Unijeli ste nedopuštenu vrijednost za status kartice studenta!\n" +
				"Status kartice može poprimiti samo sljedeće vrijednosti:\n" +
				"   D - student je diplomirao\n" +
				"   K - studentu je istekao apsolventski rok\n" +
				"   R - student je upisao prekid\n", Message.ALERT);
		  moveFocus("F.sifStatusaKartice");
		}
	}

	/**
	 * Refuses the same three labels as SmjerMikrokvalifikacijaForm; any other label goes to
	 * FreeForm.
	 */
	@Override
	protected boolean isActionPermittedRoot(String actionName){
		if (actionName.equals("Unesi (F8)") ||
		    actionName.equals("Izmijeni (F9)") ||
		    actionName.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(actionName);
		}
	}
}
