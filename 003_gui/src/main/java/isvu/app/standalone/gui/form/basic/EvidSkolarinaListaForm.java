/*
 * Builds a grid form over an EvidSkolarinaWrapper with the same column bindings as
 * EvidSkolarinaForm: same ids, labels, arguments and order. The differences are that it calls
 * setFetchFields and that it makes no simpleLayoutAddNewline calls. The constructor creates the
 * wrapper and fetch list first, then binds the fields, then calls addToForm. The fetch list names
 * the wrapper and exactly the three nested objects, studVU, upisGodine and vrPlacanje, whose
 * members the bindings read.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EvidSkolarinaWrapper;

/**
 * Extends GridForm. The protected evidSkolarina field is the single wrapper instance shared by the
 * fetch list and every binding.
 */
public class EvidSkolarinaListaForm extends GridForm {
	// DB wrapper
	protected EvidSkolarinaWrapper evidSkolarina;

	/**
	 * As in the free form, the order is fixed: wrapper and fetch list, then bindings, then
	 * addToForm.
	 */
	public EvidSkolarinaListaForm(FormFrame frame) {
		super(frame);

		// Must precede setDefaultFormFields, because the bindings dereference evidSkolarina and
		// its nested objects and would throw NullPointerException while it is null.
		setDefaultWrapper();
		setDefaultFormFields();
		// Called only after setDefaultFormFields has registered every field.
		addToForm();
	}

	/**
	 * This method is overridable and the constructor calls it, so an override runs before subclass
	 * field initializers. It must still assign evidSkolarina and set the fetch fields.
	 */
	public void setDefaultWrapper() {
		// The assignment happens inside the argument, so the field is set before setWrapper
		// receives the object.
		setWrapper(evidSkolarina = new EvidSkolarinaWrapper());
		evidSkolarina.setDefaultOrderBy();
		// The array lists the wrapper itself, then each nested object whose members are bound
		// below. Every binding path starts at one of these four, for example
		// evidSkolarina.vrPlacanje.opisVrPlacanje. A binding through any other nested object would
		// fall outside this list.
		setFetchFields(new Object[] {evidSkolarina,
				                     evidSkolarina.studVU,
				                     evidSkolarina.upisGodine,
				                     evidSkolarina.vrPlacanje});
	}

	/**
	 * Uses the same ids, labels and arguments as the free form's bindings. The ids follow the rule
	 * "F." plus the dot-free member path, for example studVU.datUpis becoming "F.studVUDatUpis".
	 * There are no simpleLayoutAddNewline calls; fields are added in the order of these calls.
	 */
	public void setDefaultFormFields() {
		FormField sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 4, this);
		addFormField(sifTranFF, evidSkolarina.sifTran);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, evidSkolarina.sifVU);
		// This is the first binding read through evidSkolarina.studVU, one of the objects named in
		// the fetch list.
		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
		addFormField(studVURbrMatKnjFF, evidSkolarina.studVU.rbrMatKnj);
		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF, evidSkolarina.studVU.datUpis);
		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF, evidSkolarina.studVU.oznDijaspora);
		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, evidSkolarina.studVU.datIspis);
		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF, evidSkolarina.studVU.datPodDok);
		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF, evidSkolarina.studVU.brKopIndex);
		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF, evidSkolarina.studVU.eMailStud);
		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9, this);
		addFormField(studVUMbrStudStariFF, evidSkolarina.studVU.mbrStudStari);
		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, evidSkolarina.studVU.sifRazlPrestPrava);
		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF, evidSkolarina.studVU.potpunoUISVU);
		FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF, evidSkolarina.studVU.emailAktivan);
		FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
		addFormField(studVUEmailAktivKodFF, evidSkolarina.studVU.emailAktivKod);
		// The label is empty here, as it is for upisGodine.studentGost below.
		FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		addFormField(studVUKomentarFF, evidSkolarina.studVU.komentar);
		// "Student" is also the label of upisGodine.JMBAG. Only the ids "F.JMBAG" and
		// "F.upisGodineJMBAG" distinguish the two.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, evidSkolarina.JMBAG);
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, evidSkolarina.sifUpGod);
		// Starts the bindings read through upisGodine, the third element of the fetch list.
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		addFormField(upisGodineJMBAGFF, evidSkolarina.upisGodine.JMBAG);
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, evidSkolarina.upisGodine.sifVU);
		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, evidSkolarina.upisGodine.akGodina);
		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF, evidSkolarina.upisGodine.nastGodina);
		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF, evidSkolarina.upisGodine.sifTemeljFin);
		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(upisGodineOznCentarVUFF, evidSkolarina.upisGodine.oznCentarVU);
		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelni studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF, evidSkolarina.upisGodine.paralelniStudij);
		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF, evidSkolarina.upisGodine.sifIndUpis);
		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF, evidSkolarina.upisGodine.nacinUpisa);
		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF, evidSkolarina.upisGodine.obavioSve);
		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, evidSkolarina.upisGodine.datUpis);
		FormField upisGodineStudentGostFF = new TextFormField("F.upisGodineStudentGost", "", "", 2, this);
		addFormField(upisGodineStudentGostFF, evidSkolarina.upisGodine.studentGost);
		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(upisGodineSifPrethUpGodFF, evidSkolarina.upisGodine.sifPrethUpGod);
		// This top-level akGodina shares its label with upisGodine.akGodina. nastGodina and
		// paralelniStudij repeat labels in the same way.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, evidSkolarina.akGodina);
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, evidSkolarina.nastGodina);
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, evidSkolarina.paralelniStudij);
		FormField rbrTranFF = new TextFormField("F.rbrTran", "Redni broj transakcije", "", 2, this);
		addFormField(rbrTranFF, evidSkolarina.rbrTran);
		FormField vrTranFF = new TextFormField("F.vrTran", "Vrsta transakcije", "", 2, this);
		addFormField(vrTranFF, evidSkolarina.vrTran);
		FormField datTranFF = new TextFormField("F.datTran", "Datum transakcije", "", 7, this);
		addFormField(datTranFF, evidSkolarina.datTran);
		FormField brDokumentFF = new TextFormField("F.brDokument", "Broj dokumenta", "", 11, this);
		addFormField(brDokumentFF, evidSkolarina.brDokument);
		FormField sifVrPlacanjeFF = new TextFormField("F.sifVrPlacanje", "Vrsta plaćanja", "", 2, this);
		addFormField(sifVrPlacanjeFF, evidSkolarina.sifVrPlacanje);
		// This is the only binding through vrPlacanje, the last element of the fetch list.
		FormField vrPlacanjeOpisVrPlacanjeFF = new TextFormField("F.vrPlacanjeOpisVrPlacanje", "Opis plaćanja", "", 30, this);
		addFormField(vrPlacanjeOpisVrPlacanjeFF, evidSkolarina.vrPlacanje.opisVrPlacanje);
		FormField iznDugujeFF = new TextFormField("F.iznDuguje", "Dugovanje", "", 7, this);
		addFormField(iznDugujeFF, evidSkolarina.iznDuguje);
		FormField iznPotrazujeFF = new TextFormField("F.iznPotrazuje", "Potraživanje", "", 7, this);
		addFormField(iznPotrazujeFF, evidSkolarina.iznPotrazuje);
		FormField oznKnjizFF = new TextFormField("F.oznKnjiz", "Oznaka knjiženja", "", 2, this);
		addFormField(oznKnjizFF, evidSkolarina.oznKnjiz);
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 22, this);
		addFormField(komentarFF, evidSkolarina.komentar);
		// This is the only field with a non-empty third argument, "Storno", matching the free
		// form.
		FormField oznStornoFF = new TextFormField("F.oznStorno", "Storno", "Storno", 2, this);
		addFormField(oznStornoFF, evidSkolarina.oznStorno);
		FormField datStornoFF = new TextFormField("F.datStorno", "Datum storna", "", 7, this);
		addFormField(datStornoFF, evidSkolarina.datStorno);
		// This is the last binding and matches the free form's final entry.
		FormField komentarStornoFF = new TextFormField("F.komentarStorno", "Komentar storna", "", 30, this);
		addFormField(komentarStornoFF, evidSkolarina.komentarStorno);
	}
}
