/*
 * Grid version of the OcjenaIspitPov edit form, with the same ten text fields bound to the same
 * members in the same order but no row breaks. setDefaultWrapper also hands setFetchFields the
 * wrapper together with its nested djelIspitPov and studIspitPov objects, which are the sources of
 * four bound columns. The constructor must create the wrapper before setDefaultFormFields
 * dereferences it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaIspitPovWrapper;

public class OcjenaIspitPovListaForm extends GridForm {

	protected OcjenaIspitPovWrapper ocjenaIspitPov;

	public OcjenaIspitPovListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(ocjenaIspitPov = new OcjenaIspitPovWrapper());
		ocjenaIspitPov.setDefaultOrderBy();
		// The list matches the objects the columns below read from. They read the wrapper's own
		// members, plus studIspitPov.sifTerminIspitPov, oznRazlog and sifElemPraviloIspitPov, plus
		// djelIspitPov.rbrIspitPov.
		setFetchFields(new Object[]{ocjenaIspitPov, ocjenaIspitPov.djelIspitPov, ocjenaIspitPov.studIspitPov});
	}
	
	/**
	 * Columns follow the order of these calls.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, ocjenaIspitPov.JMBAG);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, ocjenaIspitPov.sifPred);

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, ocjenaIspitPov.datumRok);

		FormField studIspitPovSifTerminIspitPovFF = new TextFormField("F.studIspitPovSifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
		addFormField(studIspitPovSifTerminIspitPovFF, ocjenaIspitPov.studIspitPov.sifTerminIspitPov);

		FormField studIspitPovOznRazlogFF = new TextFormField("F.studIspitPovOznRazlog", "Razlog ispita pred povjerenstvom", "", 2, this);
		addFormField(studIspitPovOznRazlogFF, ocjenaIspitPov.studIspitPov.oznRazlog);

		FormField studIspitPovSifElemPraviloIspitPovFF = new TextFormField("F.studIspitPovSifElemPraviloIspitPov", "Pravilo za ispit pred povjerenstvom", "", 4, this);
		addFormField(studIspitPovSifElemPraviloIspitPovFF, ocjenaIspitPov.studIspitPov.sifElemPraviloIspitPov);

		// Shares its label with the studIspitPov column above but binds the wrapper's own
		// sifTerminIspitPov.
		FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
		addFormField(sifTerminIspitPovFF, ocjenaIspitPov.sifTerminIspitPov);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Član ispitnog povjerenstva", "", 4, this);
		addFormField(oznOsobaFF, ocjenaIspitPov.oznOsoba);

		// The only column reached through djelIspitPov.
		FormField djelIspitPovRbrIspitPovFF = new TextFormField("F.djelIspitPovRbrIspitPov", "Redni broj člana u ispitnom povjerenstvu", "", 1, this);
		addFormField(djelIspitPovRbrIspitPovFF, ocjenaIspitPov.djelIspitPov.rbrIspitPov);

		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena", "", 2, this);
		addFormField(sifOcjenaFF, ocjenaIspitPov.sifOcjena);

	}
	
}
