/*
 * Builds a free-layout single-record form over one RjesPocElUstNastWrapper. The constructor first
 * creates the wrapper with an attach pattern that reaches the institution unit, the student and
 * studStudijVUPDS. It then binds labelled text fields and one combo field to the wrapper's
 * columns, and finally calls addToForm. Before an insert, the form fills in the institution from
 * Globals.temUstanova, today's date, and a decision number from the genBrojRjesPocElUstNast
 * database procedure. Before a query, it fills in only the institution. Every method works through
 * the shared rjesPocElUstNast field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesPocElUstNastWrapper;

import java.sql.SQLException;

public class RjesPocElUstNastForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper. Every form field is bound to one of its columns or nested
	 * columns, so it must be set before setDefaultFormFields runs.
	 */
	protected RjesPocElUstNastWrapper rjesPocElUstNast;

	public RjesPocElUstNastForm(FormFrame frame) {
		super(frame);
		// The order matters: setDefaultFormFields dereferences rjesPocElUstNast, which is still
		// null until setDefaultWrapper assigns it. Calling them the other way round would throw a
		// NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Alternatives are joined with "|". The studVU/orgJed and studVU/stud paths cover the
		// nested wrappers that the name and student fields below read from
		// (studVU.orgJed.nazOrgJed, studVU.stud.imeStud, studVU.stud.prezStud).
		rwec.setAttachPattern("/rjesPocElUstNast"
				+ "|/rjesPocElUstNast/studVU/orgJed"				
				+ "|/rjesPocElUstNast/studVU/stud"
				+ "|/rjesPocElUstNast/studStudijVUPDS"				
				);
		// The assignment inside the call stores the new wrapper in the field and also registers it
		// as the form's wrapper in one step.
		setWrapper(rjesPocElUstNast = new RjesPocElUstNastWrapper(rwec));
	
		rjesPocElUstNast.setDefaultOrderBy();
		System.out.println(rjesPocElUstNast.getWrapperTree());					
		}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, rjesPocElUstNast.sifVU);
		sifVUFF.setUpdateEnabled(false);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 43, this);
		addFormField(nazVUFF, rjesPocElUstNast.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();					
		addGraphicLine(2, 2, 63);
		simpleLayoutAddNewline();

		FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(jmbagFF, rjesPocElUstNast.JMBAG);
		jmbagFF.setUpdateEnabled(false);
		jmbagFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 19, this);
		addFormField(imeStudFF, rjesPocElUstNast.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
		addFormField(prezStudFF, rjesPocElUstNast.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();	

		FormField rbrElUstNastPocFF = new TextFormField("F.rbrElUstNastPoc", "Početni semestar studija", "", 2, this);
		addFormField(rbrElUstNastPocFF, rjesPocElUstNast.rbrElUstNastPoc);;

		simpleLayoutAddSpaces(29);

		// values and displayValues are paired by index: stored "N" is shown as "Ne", "1" as
		// "Prvi", and so on up to "9" as "Deveti". Both arrays must keep the same length and
		// order.
		String[] values = new String[] {"N", "1", "2", "3", "4", "5",
				"6", "7", "8", "9"};

		String[] displayValues = new String[] {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", 
				"Šesti", "Sedmi", "Osmi", "Deveti"};
		
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, values, displayValues, "", false, this);
		addFormField(paralelniStudijFF, rjesPocElUstNast.paralelniStudij);
		// The parallel-study combo is disabled for both input and update, so on this form it only
		// displays the stored code.
		paralelniStudijFF.setInputEnabled(false);
		paralelniStudijFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();					
		addGraphicLine(5, 2, 63);
		simpleLayoutAddNewline();
		
		FormField sifRjesPocElUstNastFF = new TextFormField("F.sifRjesPocElUstNast", "Šifra rješenja", "", 4, this);
		addFormField(sifRjesPocElUstNastFF, rjesPocElUstNast.sifRjesPocElUstNast, false);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 18, this);
		addFormField(brojRjesenjeFF, rjesPocElUstNast.brojRjesenje);		
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum", "", 7, this);
		addFormField(datumRjesenjeFF, rjesPocElUstNast.datumRjesenje);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this);
		addFormField(genBrojRjesenjeFF, rjesPocElUstNast.genBrojRjesenje);
		// The generated number is disabled for both input and update, so it can only come from
		// beforeInsert.
		genBrojRjesenjeFF.setInputEnabled(false);
		genBrojRjesenjeFF.setUpdateEnabled(false);

		simpleLayoutAddNewline();	

		FormField rjesenjeIzdanoTemeljemFF = new TextFormField("F.rjesenjeIzdanoTemeljem", "Rješenje izdano temeljem", "", 50, this);
		addFormField(rjesenjeIzdanoTemeljemFF, rjesPocElUstNast.rjesenjeIzdanoTemeljem);
	}

	@Override
	public void beforeInsert() {
		// The orgJed node check is switched off while the institution code and name are written,
		// and is switched back on as the last step after the form is refreshed.
		disableCheckAreaNode("/rjesPocElUstNast/studVU/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		// 0 is written first. The procedure result below replaces the number in the wrapper only
		// when it is positive.
		setValue(getFormField("F.genBrojRjesenje"), 0);
		try{
			WrapperField[] wf_genBrojRjesenje = new WrapperField[1];			
			wf_genBrojRjesenje[0] = new IntegerField();			
			// Runs genBrojRjesPocElUstNast with the wrapper's sifVU in quoted form as its single
			// argument. The one returned integer is read into the IntegerField held in the
			// one-element array.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesPocElUstNast(" + 
					rjesPocElUstNast.sifVU.getQuotedFormatted() + ") ", wf_genBrojRjesenje);
			// For example, a result of 12 sets the wrapper's genBrojRjesenje to 12. A result of 0
			// or below leaves that wrapper field unchanged.
			if (wf_genBrojRjesenje[0].getIntValue() > 0) {
				rjesPocElUstNast.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
			}
		}
		catch (SQLException e) {
			// On a database error, the message is shown and the method returns at once.
			// wrapperToForm, the focus move and the node re-enable that follow do not run.
			setMessage(e);
			return;
		}
		// Called only after the wrapper may have received the generated number. Focus then goes to
		// the student field, which is the first one left to fill.
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
		enableCheckAreaNode("/rjesPocElUstNast/studVU/orgJed");
	}

	@Override
	public void beforeQuery() {
		// A query starts with the current institution's code and name filled in, like an insert.
		// No date or number is set and no procedure is run.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}	

}
