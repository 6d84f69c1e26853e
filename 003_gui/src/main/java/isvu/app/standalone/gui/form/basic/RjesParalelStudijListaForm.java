/*
 * Builds a grid listing of RjesParalelStudijWrapper records, with columns for the enrolment year,
 * the institution and the student. setDefaultWrapper attaches a RowWrapperExpandConstraint before
 * any columns are bound, and the constructor then calls setDefaultFormFields and addToForm. The
 * column bindings read the rjesParalelStudij field, which is null until setDefaultWrapper assigns
 * it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesParalelStudijWrapper;

public class RjesParalelStudijListaForm extends GridForm {
	protected RjesParalelStudijWrapper rjesParalelStudij;

	public RjesParalelStudijListaForm(FormFrame formFrame) {
		super(formFrame);
		// Must run first, since the constraint and fetch fields belong to the wrapper that the
		// columns below bind to.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setDetachPattern("/rjesParalelStudij/upisGodine/studVU/orgJed/*|/rjesParalelStudij/upisGodine/studVU/stud/*|/rjesParalelStudij/upisGodine/studVU/smjer/*|/rjesParalelStudij/upisGodine/centarVU/*|/rjesParalelStudij/upisGodine/studStudijVU/*|/rjesParalelStudij/upisGodine/upisGodinePreth/*");
		setWrapper(rjesParalelStudij = new RjesParalelStudijWrapper(rwec));
		rjesParalelStudij.setDefaultOrderBy();
		// The fetch list holds the wrapper, the whole upisGodine object, only nazOrgJed from the
		// organisational unit, and the whole stud object, whose OIB and name fields become
		// columns.
		setFetchFields(new Object[] {
				rjesParalelStudij,
				rjesParalelStudij.upisGodine,
				rjesParalelStudij.upisGodine.studVU.orgJed.nazOrgJed,
				rjesParalelStudij.upisGodine.studVU.stud
				});
	}

	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField(
				"F.sifUpGod", "Upis godine", "", 5, this);
		// Only this key column passes the flags false and true.
		addFormField(sifUpGodFF, rjesParalelStudij.sifUpGod, false, true);

		FormField upisGodineSifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, rjesParalelStudij.upisGodine.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField(
				"F.orgJedNazOrgJed", "Naziv VU", "", 19, this);
		addFormField(orgJedNazOrgJedFF,
				rjesParalelStudij.upisGodine.studVU.orgJed.nazOrgJed);
		
		FormField upisGodineJMBAGFF = new TextFormField("F.JMBAG",
				"JMBAG", "", 15, this);
		addFormField(upisGodineJMBAGFF, rjesParalelStudij.upisGodine.JMBAG);

		FormField oibFF = new TextFormField("F.OIB",
				"OIB", "", 15, this);
		// OIB and both name columns are read through upisGodine.studVU.stud, which the fetch list
		// includes as a whole.
		addFormField(oibFF, rjesParalelStudij.upisGodine.studVU.stud.OIB);
		
		FormField imeStudFF = new TextFormField("F.imeStud",
				"Ime", "", 20, this);
		addFormField(imeStudFF, rjesParalelStudij.upisGodine.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud",
				"Prezime", "", 25, this);
		addFormField(prezStudFF, rjesParalelStudij.upisGodine.studVU.stud.prezStud);
		
		FormField upisGodineAkGodinaFF = new TextFormField(
				"F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, rjesParalelStudij.upisGodine.akGodina);

		FormField upisGodineNastGodinaFF = new TextFormField(
				"F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF,
				rjesParalelStudij.upisGodine.nastGodina);

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje",
				"Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesParalelStudij.datumRjesenje);

		FormField upisGodineParalelniStudijFF = new TextFormField(
				"F.upisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF,
				rjesParalelStudij.upisGodine.paralelniStudij);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja",
				"", 15, this);
		// The two decision-number columns pass both flags as false explicitly, unlike the other
		// columns, which pass none.
		addFormField(brojRjesenjeFF, rjesParalelStudij.brojRjesenje, false, false);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja",
				"", 4, this);
		addFormField(genBrojRjesenjeFF, rjesParalelStudij.genBrojRjesenje, false, false);
}
}
