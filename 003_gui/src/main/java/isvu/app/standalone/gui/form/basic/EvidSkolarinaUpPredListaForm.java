/*
 * Builds a grid listing of EvidSkolarinaUpPred records from its own wrapper instance. It uses the
 * same columns, labels and arguments as EvidSkolarinaUpPredForm, in the same order. Unlike that
 * form, it also registers a fetch list with the grid and adds no layout breaks between fields. The
 * constructor fixes the order of setup. The wrapper and fetch list come first, then field binding,
 * which reads members of the wrapper, then addToForm with the complete field list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EvidSkolarinaUpPredWrapper;

// Java klasa koja modelira izgled obrasca za pregledavanje osnovnog obrasca entiteta EvidSkolarinaUpPred
public class EvidSkolarinaUpPredListaForm extends GridForm {
	// Instanca wrappera entiteta EvidSkolarinaUpPred
	protected EvidSkolarinaUpPredWrapper evidSkolarinaUpPred;

	public EvidSkolarinaUpPredListaForm(FormFrame frame) {
		super(frame);

		// Must precede setDefaultFormFields, which dereferences this.evidSkolarinaUpPred and its
		// nested members; before this call the field is null.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		// Runs once every column has been registered, so the grid is built from the full field
		// list.
		this.addToForm();
	}

	// Metoda za povezivanje obrasca s pripadnim wrapperom
	public void setDefaultWrapper() {
		// The assignment inside the argument both stores the new wrapper and registers that same
		// instance with the grid.
		this.setWrapper(this.evidSkolarinaUpPred = new EvidSkolarinaUpPredWrapper());
		this.evidSkolarinaUpPred.setDefaultOrderBy();
		// The fetch list names the wrapper and its three nested members upisGodine, kompIzvPred
		// and statUpPred; every column bound in setDefaultFormFields comes from one of these four
		// objects, e.g. opisStatUpPred through statUpPred.
		this.setFetchFields(new Object[] { this.evidSkolarinaUpPred, this.evidSkolarinaUpPred.upisGodine,
				this.evidSkolarinaUpPred.kompIzvPred, this.evidSkolarinaUpPred.statUpPred });
	}

	// Metoda za formiranje pojedinih polja obrasca
	public void setDefaultFormFields() {
		// No simpleLayoutAddNewline follows any addFormField here, unlike in
		// EvidSkolarinaUpPredForm; names and labels match that form one for one, e.g.
		// "F.sifTranUpPred" with "Šifra transakcije".
		FormField sifTranUpPredFF = new TextFormField("F.sifTranUpPred", "Šifra transakcije", "", 4, this);
		this.addFormField(sifTranUpPredFF, this.evidSkolarinaUpPred.sifTranUpPred);

		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upis godine", "", 4, this);
		this.addFormField(sifUpGodFF, this.evidSkolarinaUpPred.sifUpGod);

		// Columns from here through sifPrethUpGod are read through upisGodine, the second entry of
		// the fetch list.
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		this.addFormField(upisGodineJMBAGFF, this.evidSkolarinaUpPred.upisGodine.JMBAG);

		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		this.addFormField(upisGodineSifVUFF, this.evidSkolarinaUpPred.upisGodine.sifVU);

		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		this.addFormField(upisGodineAkGodinaFF, this.evidSkolarinaUpPred.upisGodine.akGodina);

		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2,
				this);
		this.addFormField(upisGodineNastGodinaFF, this.evidSkolarinaUpPred.upisGodine.nastGodina);

		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin",
				"Temelj financiranja studija", "", 2, this);
		this.addFormField(upisGodineSifTemeljFinFF, this.evidSkolarinaUpPred.upisGodine.sifTemeljFin);

		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU",
				"Centar visokog učilišta", "", 3, this);
		this.addFormField(upisGodineOznCentarVUFF, this.evidSkolarinaUpPred.upisGodine.oznCentarVU);

		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelni studij", "",
				2, this);
		this.addFormField(upisGodineParalelniStudijFF, this.evidSkolarinaUpPred.upisGodine.paralelniStudij);

		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1,
				this);
		this.addFormField(upisGodineSifIndUpisFF, this.evidSkolarinaUpPred.upisGodine.sifIndUpis);

		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		this.addFormField(upisGodineNacinUpisaFF, this.evidSkolarinaUpPred.upisGodine.nacinUpisa);

		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2,
				this);
		this.addFormField(upisGodineObavioSveFF, this.evidSkolarinaUpPred.upisGodine.obavioSve);

		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		this.addFormField(upisGodineDatUpisFF, this.evidSkolarinaUpPred.upisGodine.datUpis);

		// Registered with an empty label, as in the free form; it is the only such column here.
		FormField upisGodineStudentGostFF = new TextFormField("F.upisGodineStudentGost", "", "", 2, this);
		this.addFormField(upisGodineStudentGostFF, this.evidSkolarinaUpPred.upisGodine.studentGost);

		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod",
				"Šifra prethodnog upisa godine", "", 4, this);
		this.addFormField(upisGodineSifPrethUpGodFF, this.evidSkolarinaUpPred.upisGodine.sifPrethUpGod);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		this.addFormField(sifPredFF, this.evidSkolarinaUpPred.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
		this.addFormField(rbrIzvedbaFF, this.evidSkolarinaUpPred.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		this.addFormField(rbrKompIzvPredFF, this.evidSkolarinaUpPred.rbrKompIzvPred);

		// The only column from kompIzvPred, the third entry of the fetch list.
		FormField kompIzvPredECTSBodFF = new TextFormField("F.kompIzvPredECTSBod", "ECTS bodovi", "", 4, this);
		this.addFormField(kompIzvPredECTSBodFF, this.evidSkolarinaUpPred.kompIzvPred.ECTSBod);

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 2, this);
		this.addFormField(rbrElUstNastFF, this.evidSkolarinaUpPred.rbrElUstNast);

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 2, this);
		this.addFormField(sifStatUpPredFF, this.evidSkolarinaUpPred.sifStatUpPred);

		// The only column from statUpPred, the last entry of the fetch list.
		FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred",
				"Opis statusa upisanog predmeta", "", 30, this);
		this.addFormField(statUpPredOpisStatUpPredFF, this.evidSkolarinaUpPred.statUpPred.opisStatUpPred);

		// Same label "Način upisa" as the upisGodine.nacinUpisa column above; only the field names
		// differ.
		FormField nacUpPredFF = new TextFormField("F.nacUpPred", "Način upisa", "", 2, this);
		this.addFormField(nacUpPredFF, this.evidSkolarinaUpPred.nacUpPred);

		FormField oslPolaganjaFF = new TextFormField("F.oslPolaganja", "Oslobođen od polaganja", "", 2, this);
		this.addFormField(oslPolaganjaFF, this.evidSkolarinaUpPred.oslPolaganja);

		FormField datumEvidencijeFF = new TextFormField("F.datumEvidencije", "Datum evidencije", "", 12, this);
		this.addFormField(datumEvidencijeFF, this.evidSkolarinaUpPred.datumEvidencije);

		FormField vrTranFF = new TextFormField("F.vrTran", "vrsta transakcije", "", 2, this);
		this.addFormField(vrTranFF, this.evidSkolarinaUpPred.vrTran);

		FormField iznDugujeFF = new TextFormField("F.iznDuguje", "Iznos", "", 2, this);
		this.addFormField(iznDugujeFF, this.evidSkolarinaUpPred.iznDuguje);

		// Last column; the final four, datumEvidencije through operacija, are read from the
		// wrapper itself.
		FormField operacijaFF = new TextFormField("F.operacija", "Operacija", "", 2, this);
		this.addFormField(operacijaFF, this.evidSkolarinaUpPred.operacija);
	}
}
