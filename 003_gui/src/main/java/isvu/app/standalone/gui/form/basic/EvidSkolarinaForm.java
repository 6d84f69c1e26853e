/*
 * Builds a single-record form over an EvidSkolarinaWrapper by binding one TextFormField to each
 * wrapper column, including columns reached through the nested studVU, upisGodine and vrPlacanje
 * objects. The constructor runs a fixed sequence: create the wrapper, bind the fields, then call
 * addToForm. setDefaultFormFields reads nested members of the wrapper, so it depends on
 * setDefaultWrapper having already run. After each binding it calls simpleLayoutAddNewline, which
 * EvidSkolarinaListaForm, the grid variant of this form, does not do.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EvidSkolarinaWrapper;

/**
 * Extends FreeForm. The protected evidSkolarina field holds the wrapper that every field binding
 * below reads from, so subclasses can reach the same instance.
 */
public class EvidSkolarinaForm extends FreeForm {
	// DB wrapper
	protected EvidSkolarinaWrapper evidSkolarina;

	/**
	 * The call order matters. The wrapper must exist before any field is bound, and addToForm
	 * comes last, after every field has been registered.
	 */
	public EvidSkolarinaForm(FormFrame frame) {
		// The superclass receives the frame before any wrapper or field exists, so nothing in
		// FreeForm's constructor can rely on evidSkolarina yet.
		super(frame);

		// This must come before setDefaultFormFields. Otherwise evidSkolarina is still null, and
		// the first member access such as evidSkolarina.sifTran throws NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs only once all fields from setDefaultFormFields have been added through
		// addFormField.
		addToForm();
	}

	/**
	 * This method is public and overridable, and the constructor calls it. An override therefore
	 * runs before any subclass field initializers, and it must still leave evidSkolarina assigned
	 * for the binding step.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the argument sets the field before setWrapper receives the object,
		// so the form and the field share one wrapper instance.
		setWrapper(evidSkolarina = new EvidSkolarinaWrapper());
		// Sets the default ordering on the same wrapper instance that setWrapper just received.
		evidSkolarina.setDefaultOrderBy();
	}

	/**
	 * Each entry follows the same three steps: create the field, bind it to a wrapper member, then
	 * call simpleLayoutAddNewline. The id is "F." plus the member path with the dots dropped and
	 * the next letter capitalised. For example, evidSkolarina.studVU.rbrMatKnj becomes
	 * "F.studVURbrMatKnj", and upisGodine.JMBAG becomes "F.upisGodineJMBAG". Fields are added in
	 * the order of these calls.
	 */
	public void setDefaultFormFields() {
		// The first two bindings are top-level wrapper members. The next group reads through
		// evidSkolarina.studVU.
		FormField sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 4, this);
		addFormField(sifTranFF, evidSkolarina.sifTran);
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, evidSkolarina.sifVU);
		simpleLayoutAddNewline();
		// Dereferences evidSkolarina.studVU, so the wrapper's studVU object must already be
		// non-null when this method runs.
		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
		addFormField(studVURbrMatKnjFF, evidSkolarina.studVU.rbrMatKnj);
		simpleLayoutAddNewline();
		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF, evidSkolarina.studVU.datUpis);
		simpleLayoutAddNewline();
		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF, evidSkolarina.studVU.oznDijaspora);
		simpleLayoutAddNewline();
		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, evidSkolarina.studVU.datIspis);
		simpleLayoutAddNewline();
		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF, evidSkolarina.studVU.datPodDok);
		simpleLayoutAddNewline();
		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF, evidSkolarina.studVU.brKopIndex);
		simpleLayoutAddNewline();
		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF, evidSkolarina.studVU.eMailStud);
		simpleLayoutAddNewline();
		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9, this);
		addFormField(studVUMbrStudStariFF, evidSkolarina.studVU.mbrStudStari);
		simpleLayoutAddNewline();
		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, evidSkolarina.studVU.sifRazlPrestPrava);
		simpleLayoutAddNewline();
		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF, evidSkolarina.studVU.potpunoUISVU);
		simpleLayoutAddNewline();
		FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF, evidSkolarina.studVU.emailAktivan);
		simpleLayoutAddNewline();
		FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
		addFormField(studVUEmailAktivKodFF, evidSkolarina.studVU.emailAktivKod);
		simpleLayoutAddNewline();
		// The label argument is empty here, unlike the top-level komentar binding, whose label is
		// "Komentar".
		FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		addFormField(studVUKomentarFF, evidSkolarina.studVU.komentar);
		simpleLayoutAddNewline();
		// This field has the label "Student", and so does upisGodine.JMBAG below. Only the ids
		// "F.JMBAG" and "F.upisGodineJMBAG" tell the two apart.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, evidSkolarina.JMBAG);
		simpleLayoutAddNewline();
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, evidSkolarina.sifUpGod);
		simpleLayoutAddNewline();
		// Starts the group read through evidSkolarina.upisGodine. Several of its labels repeat the
		// top-level ones, so the ids carry the distinction.
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
		addFormField(upisGodineJMBAGFF, evidSkolarina.upisGodine.JMBAG);
		simpleLayoutAddNewline();
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, evidSkolarina.upisGodine.sifVU);
		simpleLayoutAddNewline();
		FormField upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, evidSkolarina.upisGodine.akGodina);
		simpleLayoutAddNewline();
		FormField upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF, evidSkolarina.upisGodine.nastGodina);
		simpleLayoutAddNewline();
		FormField upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF, evidSkolarina.upisGodine.sifTemeljFin);
		simpleLayoutAddNewline();
		FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(upisGodineOznCentarVUFF, evidSkolarina.upisGodine.oznCentarVU);
		simpleLayoutAddNewline();
		FormField upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelni studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF, evidSkolarina.upisGodine.paralelniStudij);
		simpleLayoutAddNewline();
		FormField upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF, evidSkolarina.upisGodine.sifIndUpis);
		simpleLayoutAddNewline();
		FormField upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF, evidSkolarina.upisGodine.nacinUpisa);
		simpleLayoutAddNewline();
		FormField upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF, evidSkolarina.upisGodine.obavioSve);
		simpleLayoutAddNewline();
		FormField upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, evidSkolarina.upisGodine.datUpis);
		simpleLayoutAddNewline();
		// This is the second binding with an empty label, after studVU.komentar.
		FormField upisGodineStudentGostFF = new TextFormField("F.upisGodineStudentGost", "", "", 2, this);
		addFormField(upisGodineStudentGostFF, evidSkolarina.upisGodine.studentGost);
		simpleLayoutAddNewline();
		FormField upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
		addFormField(upisGodineSifPrethUpGodFF, evidSkolarina.upisGodine.sifPrethUpGod);
		simpleLayoutAddNewline();
		// This is the top-level akGodina. It shares the label "Akademska godina" with
		// upisGodine.akGodina, and the same applies to nastGodina and paralelniStudij.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, evidSkolarina.akGodina);
		simpleLayoutAddNewline();
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, evidSkolarina.nastGodina);
		simpleLayoutAddNewline();
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, evidSkolarina.paralelniStudij);
		simpleLayoutAddNewline();
		FormField rbrTranFF = new TextFormField("F.rbrTran", "Redni broj transakcije", "", 2, this);
		addFormField(rbrTranFF, evidSkolarina.rbrTran);
		simpleLayoutAddNewline();
		FormField vrTranFF = new TextFormField("F.vrTran", "Vrsta transakcije", "", 2, this);
		addFormField(vrTranFF, evidSkolarina.vrTran);
		simpleLayoutAddNewline();
		FormField datTranFF = new TextFormField("F.datTran", "Datum transakcije", "", 7, this);
		addFormField(datTranFF, evidSkolarina.datTran);
		simpleLayoutAddNewline();
		FormField brDokumentFF = new TextFormField("F.brDokument", "Broj dokumenta", "", 11, this);
		addFormField(brDokumentFF, evidSkolarina.brDokument);
		simpleLayoutAddNewline();
		FormField sifVrPlacanjeFF = new TextFormField("F.sifVrPlacanje", "Vrsta plaćanja", "", 2, this);
		addFormField(sifVrPlacanjeFF, evidSkolarina.sifVrPlacanje);
		simpleLayoutAddNewline();
		// This is the only member read through evidSkolarina.vrPlacanje.
		FormField vrPlacanjeOpisVrPlacanjeFF = new TextFormField("F.vrPlacanjeOpisVrPlacanje", "Opis plaćanja", "", 30, this);
		addFormField(vrPlacanjeOpisVrPlacanjeFF, evidSkolarina.vrPlacanje.opisVrPlacanje);
		simpleLayoutAddNewline();
		FormField iznDugujeFF = new TextFormField("F.iznDuguje", "Dugovanje", "", 7, this);
		addFormField(iznDugujeFF, evidSkolarina.iznDuguje);
		simpleLayoutAddNewline();
		FormField iznPotrazujeFF = new TextFormField("F.iznPotrazuje", "Potraživanje", "", 7, this);
		addFormField(iznPotrazujeFF, evidSkolarina.iznPotrazuje);
		simpleLayoutAddNewline();
		FormField oznKnjizFF = new TextFormField("F.oznKnjiz", "Oznaka knjiženja", "", 2, this);
		addFormField(oznKnjizFF, evidSkolarina.oznKnjiz);
		simpleLayoutAddNewline();
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 22, this);
		addFormField(komentarFF, evidSkolarina.komentar);
		simpleLayoutAddNewline();
		// This is the only field whose third constructor argument is not empty; it is "Storno".
		FormField oznStornoFF = new TextFormField("F.oznStorno", "Storno", "Storno", 2, this);
		addFormField(oznStornoFF, evidSkolarina.oznStorno);
		simpleLayoutAddNewline();
		FormField datStornoFF = new TextFormField("F.datStorno", "Datum storna", "", 7, this);
		addFormField(datStornoFF, evidSkolarina.datStorno);
		simpleLayoutAddNewline();
		// This is the last binding. Any field added after it also needs its own
		// simpleLayoutAddNewline call to follow the pattern of the other entries.
		FormField komentarStornoFF = new TextFormField("F.komentarStorno", "Komentar storna", "", 30, this);
		addFormField(komentarStornoFF, evidSkolarina.komentarStorno);
		simpleLayoutAddNewline();
	}
}
