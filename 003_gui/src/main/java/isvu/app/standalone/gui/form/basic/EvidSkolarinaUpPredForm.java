/*
 * Builds a free-layout editing form for one EvidSkolarinaUpPred record. The constructor creates a
 * wrapper and binds one TextFormField to each of the wrapper's own columns and to columns of its
 * upisGodine, kompIzvPred and statUpPred members. It then hands the assembled fields to the form.
 * The wrapper stored in the field is the same instance registered with setWrapper, so every
 * binding refers to the object the form works with. The three setup calls run in a fixed order
 * because field binding reads members of the wrapper that exist only after setDefaultWrapper has
 * run.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EvidSkolarinaUpPredWrapper;

// Java klasa koja modelira izgled obrasca za omogućavanje upisa u razrade potpunog obrasca entiteta EvidSkolarinaUpPred
public class EvidSkolarinaUpPredForm extends FreeForm {
	// Instanca wrappera entiteta EvidSkolarinaUpPred
	protected EvidSkolarinaUpPredWrapper evidSkolarinaUpPred;

	/**
	 * The frame goes only to the FreeForm constructor; everything else in this class works from
	 * the wrapper created in setDefaultWrapper.
	 */
	public EvidSkolarinaUpPredForm(FormFrame frame) {
		super(frame);

		// Must come first: setDefaultFormFields dereferences this.evidSkolarinaUpPred, which is
		// null until this call assigns it, so swapping the two calls would throw a
		// NullPointerException.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		// Called last, after every field has been registered through addFormField, so it receives
		// the complete field list.
		this.addToForm();
	}

	// Metoda za povezivanje obrasca s pripadnim wrapperom
	public void setDefaultWrapper() {
		// The assignment inside the argument stores the new wrapper in the field and passes that
		// same instance to setWrapper, so this class and the form share one object.
		this.setWrapper(this.evidSkolarinaUpPred = new EvidSkolarinaUpPredWrapper());
		// Applied to the freshly created wrapper before any field is bound to it.
		this.evidSkolarinaUpPred.setDefaultOrderBy();
	}

	// Metoda za formiranje pojedinih polja obrasca
	public void setDefaultFormFields() {
		// Each field name is "F." plus its column path with the dots removed and the next letter
		// capitalised, e.g. upisGodine.JMBAG becomes "F.upisGodineJMBAG"; every name in this
		// method differs, and the second argument is the visible label.
		FormField sifTranUpPredFF = new TextFormField("F.sifTranUpPred", "Šifra transakcije", "", 4, this);
		this.addFormField(sifTranUpPredFF, this.evidSkolarinaUpPred.sifTranUpPred);
		// Called after every addFormField in this method, so the simple layout gets a break after
		// each field, in the order the fields are added here.
		this.simpleLayoutAddNewline();

		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upis godine", "", 4, this);
		this.addFormField(sifUpGodFF, this.evidSkolarinaUpPred.sifUpGod);
		this.simpleLayoutAddNewline();

		// From here through the sifPrethUpGod field, the columns are reached through the wrapper's
		// upisGodine member, so that member must already be set when this method runs.
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		this.addFormField(upisGodineJMBAGFF, this.evidSkolarinaUpPred.upisGodine.JMBAG);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		this.addFormField(upisGodineSifVUFF, this.evidSkolarinaUpPred.upisGodine.sifVU);
		this.simpleLayoutAddNewline();

		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		this.addFormField(upisGodineAkGodinaFF, this.evidSkolarinaUpPred.upisGodine.akGodina);
		this.simpleLayoutAddNewline();

		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2,
				this);
		this.addFormField(upisGodineNastGodinaFF, this.evidSkolarinaUpPred.upisGodine.nastGodina);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin",
				"Temelj financiranja studija", "", 2, this);
		this.addFormField(upisGodineSifTemeljFinFF, this.evidSkolarinaUpPred.upisGodine.sifTemeljFin);
		this.simpleLayoutAddNewline();

		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU",
				"Centar visokog učilišta", "", 3, this);
		this.addFormField(upisGodineOznCentarVUFF, this.evidSkolarinaUpPred.upisGodine.oznCentarVU);
		this.simpleLayoutAddNewline();

		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelni studij", "",
				2, this);
		this.addFormField(upisGodineParalelniStudijFF, this.evidSkolarinaUpPred.upisGodine.paralelniStudij);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1,
				this);
		this.addFormField(upisGodineSifIndUpisFF, this.evidSkolarinaUpPred.upisGodine.sifIndUpis);
		this.simpleLayoutAddNewline();

		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		this.addFormField(upisGodineNacinUpisaFF, this.evidSkolarinaUpPred.upisGodine.nacinUpisa);
		this.simpleLayoutAddNewline();

		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2,
				this);
		this.addFormField(upisGodineObavioSveFF, this.evidSkolarinaUpPred.upisGodine.obavioSve);
		this.simpleLayoutAddNewline();

		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		this.addFormField(upisGodineDatUpisFF, this.evidSkolarinaUpPred.upisGodine.datUpis);
		this.simpleLayoutAddNewline();

		// Created with an empty label, the only field in this form without one.
		FormField upisGodineStudentGostFF = new TextFormField("F.upisGodineStudentGost", "", "", 2, this);
		this.addFormField(upisGodineStudentGostFF, this.evidSkolarinaUpPred.upisGodine.studentGost);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod",
				"Šifra prethodnog upisa godine", "", 4, this);
		this.addFormField(upisGodineSifPrethUpGodFF, this.evidSkolarinaUpPred.upisGodine.sifPrethUpGod);
		this.simpleLayoutAddNewline();

		// Back to columns of the wrapper itself; sifPred, rbrIzvedba and rbrKompIzvPred are its
		// own members, not reached through a nested one.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		this.addFormField(sifPredFF, this.evidSkolarinaUpPred.sifPred);
		this.simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		this.addFormField(rbrIzvedbaFF, this.evidSkolarinaUpPred.rbrIzvedba);
		this.simpleLayoutAddNewline();

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		this.addFormField(rbrKompIzvPredFF, this.evidSkolarinaUpPred.rbrKompIzvPred);
		this.simpleLayoutAddNewline();

		// ECTSBod is the only column in this form read through kompIzvPred.
		FormField kompIzvPredECTSBodFF = new TextFormField("F.kompIzvPredECTSBod", "ECTS bodovi", "", 4, this);
		this.addFormField(kompIzvPredECTSBodFF, this.evidSkolarinaUpPred.kompIzvPred.ECTSBod);
		this.simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 2, this);
		this.addFormField(rbrElUstNastFF, this.evidSkolarinaUpPred.rbrElUstNast);
		this.simpleLayoutAddNewline();

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 2, this);
		this.addFormField(sifStatUpPredFF, this.evidSkolarinaUpPred.sifStatUpPred);
		this.simpleLayoutAddNewline();

		// The only column read through statUpPred, added right after the sifStatUpPred column of
		// the wrapper itself.
		FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred",
				"Opis statusa upisanog predmeta", "", 30, this);
		this.addFormField(statUpPredOpisStatUpPredFF, this.evidSkolarinaUpPred.statUpPred.opisStatUpPred);
		this.simpleLayoutAddNewline();

		// Shares the label "Način upisa" with the upisGodine.nacinUpisa field; the two are told
		// apart only by their names, "F.nacUpPred" and "F.upisGodineNacinUpisa".
		FormField nacUpPredFF = new TextFormField("F.nacUpPred", "Način upisa", "", 2, this);
		this.addFormField(nacUpPredFF, this.evidSkolarinaUpPred.nacUpPred);
		this.simpleLayoutAddNewline();

		FormField oslPolaganjaFF = new TextFormField("F.oslPolaganja", "Oslobođen od polaganja", "", 2, this);
		this.addFormField(oslPolaganjaFF, this.evidSkolarinaUpPred.oslPolaganja);
		this.simpleLayoutAddNewline();

		FormField datumEvidencijeFF = new TextFormField("F.datumEvidencije", "Datum evidencije", "", 12, this);
		this.addFormField(datumEvidencijeFF, this.evidSkolarinaUpPred.datumEvidencije);
		this.simpleLayoutAddNewline();

		FormField vrTranFF = new TextFormField("F.vrTran", "vrsta transakcije", "", 2, this);
		this.addFormField(vrTranFF, this.evidSkolarinaUpPred.vrTran);
		this.simpleLayoutAddNewline();

		FormField iznDugujeFF = new TextFormField("F.iznDuguje", "Iznos", "", 2, this);
		this.addFormField(iznDugujeFF, this.evidSkolarinaUpPred.iznDuguje);
		this.simpleLayoutAddNewline();

		// Last field; like every other, it is followed by a layout break, so the layout ends with
		// one.
		FormField operacijaFF = new TextFormField("F.operacija", "Operacija", "", 2, this);
		this.addFormField(operacijaFF, this.evidSkolarinaUpPred.operacija);
		this.simpleLayoutAddNewline();
	}
}
