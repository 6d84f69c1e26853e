/*
 * Builds a free-layout edit form over an OcjenaIspitPovWrapper with ten text fields, each followed
 * by a row break. Six fields bind to the wrapper's own members, but four reach through its nested
 * studIspitPov and djelIspitPov objects, so those must already be non-null once the wrapper is
 * constructed. As in the other forms, the constructor creates the wrapper, binds the fields, then
 * calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaIspitPovWrapper;

public class OcjenaIspitPovForm extends FreeForm {

	protected OcjenaIspitPovWrapper ocjenaIspitPov;

	public OcjenaIspitPovForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(ocjenaIspitPov = new OcjenaIspitPovWrapper());
		ocjenaIspitPov.setDefaultOrderBy();
	}
	
	/**
	 * Fields are registered in block order, and two of them carry the same label. Only their
	 * F.-prefixed names tell them apart.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, ocjenaIspitPov.JMBAG);
		simpleLayoutAddNewline();
	
	
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, ocjenaIspitPov.sifPred);
		simpleLayoutAddNewline();
	
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, ocjenaIspitPov.datumRok);
		simpleLayoutAddNewline();
	
		// This is the first of three fields read through studIspitPov. Its label is the same as
		// the later sifTerminIspitPov field, which binds the wrapper's own member instead.
		FormField studIspitPovSifTerminIspitPovFF = new TextFormField("F.studIspitPovSifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
		addFormField(studIspitPovSifTerminIspitPovFF, ocjenaIspitPov.studIspitPov.sifTerminIspitPov);
		simpleLayoutAddNewline();
	
		FormField studIspitPovOznRazlogFF = new TextFormField("F.studIspitPovOznRazlog", "Razlog ispita pred povjerenstvom", "", 2, this);
		addFormField(studIspitPovOznRazlogFF, ocjenaIspitPov.studIspitPov.oznRazlog);
		simpleLayoutAddNewline();
	
		FormField studIspitPovSifElemPraviloIspitPovFF = new TextFormField("F.studIspitPovSifElemPraviloIspitPov", "Pravilo za ispit pred povjerenstvom", "", 4, this);
		addFormField(studIspitPovSifElemPraviloIspitPovFF, ocjenaIspitPov.studIspitPov.sifElemPraviloIspitPov);
		simpleLayoutAddNewline();
	
		// Bound directly on the wrapper, not through studIspitPov, despite sharing the label
		// above.
		FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
		addFormField(sifTerminIspitPovFF, ocjenaIspitPov.sifTerminIspitPov);
		simpleLayoutAddNewline();
	
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Član ispitnog povjerenstva", "", 4, this);
		addFormField(oznOsobaFF, ocjenaIspitPov.oznOsoba);
		simpleLayoutAddNewline();
	
		// Reads rbrIspitPov from the nested djelIspitPov object. It is the only field that goes
		// through djelIspitPov, since oznOsoba above binds the wrapper itself.
		FormField djelIspitPovRbrIspitPovFF = new TextFormField("F.djelIspitPovRbrIspitPov", "Redni broj člana u ispitnom povjerenstvu", "", 1, this);
		addFormField(djelIspitPovRbrIspitPovFF, ocjenaIspitPov.djelIspitPov.rbrIspitPov);
		simpleLayoutAddNewline();
	
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena", "", 2, this);
		addFormField(sifOcjenaFF, ocjenaIspitPov.sifOcjena);
		simpleLayoutAddNewline();
	
	}
	
}
