/*
 * Edits one LimitPotvrdeStudWrapper row: how many certificates of a given kind and purpose may be
 * issued to a student per academic year. The constructor builds the wrapper with an attach
 * pattern, pairs each code field with a name field from a related row, then assembles the form.
 * beforeQuery pre-fills the institution from Globals.temUstanova and puts focus on the student
 * field. beforeInsert reuses it with the orgJed check node switched off.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.LimitPotvrdeStudWrapper;

public class LimitPotvrdeStudForm extends FreeForm {

	protected LimitPotvrdeStudWrapper limitPotvrdeStud;

	public LimitPotvrdeStudForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pipe-separated paths name the row itself and the four related rows that the name
		// fields below read: stud for the student's names, orgJed for the institution name, and
		// potvrda and svrhaPotvrde for the two descriptions.
		rwec.setAttachPattern("/limitPotvrdeStud|" +
				"/limitPotvrdeStud/studVU/stud|" +
				"/limitPotvrdeStud/studVU/orgJed|" +
				"/limitPotvrdeStud/svrhaPotvrdeVU/potvrdaVU/potvrda|" +
				"/limitPotvrdeStud/svrhaPotvrdeVU/svrhaPotvrde"
		);
		setWrapper(limitPotvrdeStud = new LimitPotvrdeStudWrapper(rwec));
		limitPotvrdeStud.setDefaultOrderBy();	
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, limitPotvrdeStud.sifVU);

		// The key F.nazVU is looked up again in beforeQuery, which fills it with the institution
		// name.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 25, this); 
		addFormField(nazVUFF, limitPotvrdeStud.studVU.orgJed.nazOrgJed);
		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, limitPotvrdeStud.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 12, this); 
		addFormField(imeStudFF, limitPotvrdeStud.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 12, this); 
		addFormField(prezStudFF, limitPotvrdeStud.studVU.stud.prezStud);
		simpleLayoutAddNewline();

		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Potvrda", "", 4, this);
		addFormField(sifPotvrdaFF, limitPotvrdeStud.sifPotvrda);

		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda", "", "", 25, this); 
		addFormField(nazPotvrdaFF, limitPotvrdeStud.svrhaPotvrdeVU.potvrdaVU.potvrda.nazPotvrda);
		simpleLayoutAddNewline();

		FormField sifSvrhaPotvrdeFF = new TextFormField("F.sifSvrhaPotvrde", "Svrha potvrde", "", 4, this);
		addFormField(sifSvrhaPotvrdeFF, limitPotvrdeStud.sifSvrhaPotvrde);

		FormField nazSvrhaPotvrdeFF = new TextFormField("F.nazSvrhaPotvrde", "", "", 25, this); 
		addFormField(nazSvrhaPotvrdeFF, limitPotvrdeStud.svrhaPotvrdeVU.svrhaPotvrde.nazSvrhaPotvrde);
		simpleLayoutAddNewline();

		// The third argument carries the per-academic-year text, the only non-empty one in this
		// form.
		FormField dozvBrojFF = new TextFormField("F.dozvBroj", "Dozvoljeni broj izdanih potvrda", "po akademskoj godini", 3, this);
		addFormField(dozvBrojFF, limitPotvrdeStud.dozvBroj);
		simpleLayoutAddNewline();
	}

	@Override
	public void beforeQuery() {
		// Both institution fields take their values from Globals.temUstanova, so a new query
		// starts with the institution already chosen.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

	@Override
	public void beforeInsert() {

		// The orgJed node is switched off only while beforeQuery runs and is switched back on
		// right after, so later checks see it enabled.
		disableCheckAreaNode("/limitPotvrdeStud/studVU/orgJed");
		beforeQuery();
		enableCheckAreaNode("/limitPotvrdeStud/studVU/orgJed");
	}
}
