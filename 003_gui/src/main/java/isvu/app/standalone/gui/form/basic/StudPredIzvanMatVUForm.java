/*
 * Builds an edit form for one record of StudPredIzvanMatVUWrapper, with one labelled text field
 * per column, each on its own layout row. Most fields bind to the wrapper's own columns. Some
 * reach into related wrappers through studLA.studPeriodBoravakIzvanMatVU, kompIzvPred and upPred,
 * so the form can show linked values next to the row's own. The constructor must create the
 * wrapper before building fields, because every addFormField call dereferences it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudPredIzvanMatVUWrapper;

public class StudPredIzvanMatVUForm extends FreeForm {
	
	/**
	 * Typed handle to the same object passed to setWrapper; null until setDefaultWrapper runs, so
	 * field binding must come after it.
	 */
	protected StudPredIzvanMatVUWrapper studPredIzvanMatVU;

	public StudPredIzvanMatVUForm(FormFrame frame) {
		super(frame);
		
		// Order matters: setDefaultFormFields reads studPredIzvanMatVU, which only this call
		// assigns, and addToForm needs the fields already registered.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		// Assigning inside the call keeps the form's generic wrapper and this typed field pointing
		// at one and the same instance.
		setWrapper(studPredIzvanMatVU = new StudPredIzvanMatVUWrapper());
		studPredIzvanMatVU.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
// Each TextFormField gets a form-unique key ("F." plus the column name), the label shown to the
// user, and is then bound to its wrapper column by addFormField.
FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
addFormField(JMBAGFF, studPredIzvanMatVU.JMBAG);
// Called after every field, so each field sits alone on its own row in the simple layout.
simpleLayoutAddNewline();
FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
addFormField(sifVUFF, studPredIzvanMatVU.sifVU);
simpleLayoutAddNewline();
FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
addFormField(paralelniStudijFF, studPredIzvanMatVU.paralelniStudij);
simpleLayoutAddNewline();
FormField rbrBoravakFF = new TextFormField("F.rbrBoravak", "Rbr. boravka", "", 2, this);
addFormField(rbrBoravakFF, studPredIzvanMatVU.rbrBoravak);
simpleLayoutAddNewline();
FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. god.", "", 4, this);
addFormField(akGodinaFF, studPredIzvanMatVU.akGodina);
simpleLayoutAddNewline();
FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
addFormField(oznElUstNastFF, studPredIzvanMatVU.oznElUstNast);
simpleLayoutAddNewline();
FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
addFormField(rbrElustNastFF, studPredIzvanMatVU.rbrElustNast);
simpleLayoutAddNewline();
// This and the next two fields read the stay period through studLA, not columns of this row; their
// keys carry the whole path in the name to stay unique.
FormField studPeriodBoravakIzvanMatVUIzvanSemestraFF = new TextFormField("F.studPeriodBoravakIzvanMatVUIzvanSemestra", "Izvan semestra", "", 2, this);
addFormField(studPeriodBoravakIzvanMatVUIzvanSemestraFF, studPredIzvanMatVU.studLA.studPeriodBoravakIzvanMatVU.izvanSemestra);
simpleLayoutAddNewline();
FormField studPeriodBoravakIzvanMatVUDatumOdFF = new TextFormField("F.studPeriodBoravakIzvanMatVUDatumOd", "Boravi od", "", 7, this);
addFormField(studPeriodBoravakIzvanMatVUDatumOdFF, studPredIzvanMatVU.studLA.studPeriodBoravakIzvanMatVU.datumOd);
simpleLayoutAddNewline();
FormField studPeriodBoravakIzvanMatVUDatumDoFF = new TextFormField("F.studPeriodBoravakIzvanMatVUDatumDo", "Boravi do", "", 7, this);
addFormField(studPeriodBoravakIzvanMatVUDatumDoFF, studPredIzvanMatVU.studLA.studPeriodBoravakIzvanMatVU.datumDo);
simpleLayoutAddNewline();
FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
addFormField(sifPredFF, studPredIzvanMatVU.sifPred);
simpleLayoutAddNewline();
FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
addFormField(rbrIzvedbaFF, studPredIzvanMatVU.rbrIzvedba);
simpleLayoutAddNewline();
FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
addFormField(rbrKompIzvPredFF, studPredIzvanMatVU.rbrKompIzvPred);
simpleLayoutAddNewline();
FormField kompIzvPredECTSBodFF = new TextFormField("F.kompIzvPredECTSBod", "ECTS bodovi", "", 4, this);
// ECTS credits come from the linked kompIzvPred component, not from the row itself.
addFormField(kompIzvPredECTSBodFF, studPredIzvanMatVU.kompIzvPred.ECTSBod);
simpleLayoutAddNewline();
FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
addFormField(sifUpGodFF, studPredIzvanMatVU.sifUpGod);
simpleLayoutAddNewline();
FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave", "", 4, this);
addFormField(sifSmjerFF, studPredIzvanMatVU.sifSmjer);
simpleLayoutAddNewline();
FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar prema NP", "", 2, this);
addFormField(rbrElUstNastSlusaFF, studPredIzvanMatVU.rbrElUstNastSlusa);
simpleLayoutAddNewline();
FormField upPredRbrIzvedbaFF = new TextFormField("F.upPredRbrIzvedba", "Rbr. izvedbe", "", 2, this);
// From here on the fields show values of the linked upPred record, so rbrIzvedba appears twice:
// once for this row and once for upPred.
addFormField(upPredRbrIzvedbaFF, studPredIzvanMatVU.upPred.rbrIzvedba);
simpleLayoutAddNewline();
FormField upPredNacUpPredFF = new TextFormField("F.upPredNacUpPred", "Način upisa", "", 2, this);
addFormField(upPredNacUpPredFF, studPredIzvanMatVU.upPred.nacUpPred);
simpleLayoutAddNewline();
FormField upPredSifStatUpPredFF = new TextFormField("F.upPredSifStatUpPred", "Šifra statusa upisanog predmeta", "", 2, this);
addFormField(upPredSifStatUpPredFF, studPredIzvanMatVU.upPred.sifStatUpPred);
simpleLayoutAddNewline();
FormField upPredOslPolaganjaFF = new TextFormField("F.upPredOslPolaganja", "Oslobođen polaganja ispita", "", 2, this);
addFormField(upPredOslPolaganjaFF, studPredIzvanMatVU.upPred.oslPolaganja);
simpleLayoutAddNewline();
FormField upPredSifIzbGrupaFF = new TextFormField("F.upPredSifIzbGrupa", "Izborna grupa", "", 4, this);
addFormField(upPredSifIzbGrupaFF, studPredIzvanMatVU.upPred.sifIzbGrupa);
simpleLayoutAddNewline();
// This field and the next one have empty labels, so they appear on the form without visible
// captions.
FormField upPredNacinUnosaFF = new TextFormField("F.upPredNacinUnosa", "", "", 2, this);
addFormField(upPredNacinUnosaFF, studPredIzvanMatVU.upPred.nacinUnosa);
simpleLayoutAddNewline();
FormField upPredZaPraviloPrijenosFF = new TextFormField("F.upPredZaPraviloPrijenos", "", "", 2, this);
addFormField(upPredZaPraviloPrijenosFF, studPredIzvanMatVU.upPred.zaPraviloPrijenos);
simpleLayoutAddNewline();
	}

}
