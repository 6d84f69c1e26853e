/*
 * Builds a single-record form over StudZaAnketaWrapper that shows one field per row, each followed
 * by a newline. The wrapper's own columns (JMBAG, sifVU, sifAnketa, akGodina, oznElustNast,
 * rbrElUstNast) are mixed with columns read through the studVU and kalendarAnketa sub-objects.
 * setDefaultWrapper runs before setDefaultFormFields because every binding goes through the
 * studZaAnketa field, which is null until then. No query or action hooks are overridden.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudZaAnketaWrapper;

public class StudZaAnketaForm extends FreeForm {

	protected StudZaAnketaWrapper studZaAnketa;

	public StudZaAnketaForm(FormFrame frame) {
		super(frame);

		// The calls run in order: first the wrapper, then the fields bound to it, then addToForm
		// once every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The wrapper is built with the no-argument constructor, so, unlike the other forms here,
		// no attach or detach pattern is set. setDefaultFormFields still reads columns of the
		// studVU and kalendarAnketa sub-objects.
		setWrapper(studZaAnketa = new StudZaAnketaWrapper());

		studZaAnketa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// JMBAG and sifVU are the wrapper's own columns and are placed first.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, studZaAnketa.JMBAG);

		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studZaAnketa.sifVU);

		simpleLayoutAddNewline();

		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4,
				this);
		// From here down to virtualIDstatus, each field reads a column of the studVU sub-object.
		addFormField(studVURbrMatKnjFF, studZaAnketa.studVU.rbrMatKnj);

		simpleLayoutAddNewline();

		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF, studZaAnketa.studVU.datUpis);

		simpleLayoutAddNewline();

		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF, studZaAnketa.studVU.oznDijaspora);

		simpleLayoutAddNewline();

		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, studZaAnketa.studVU.datIspis);

		simpleLayoutAddNewline();

		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF, studZaAnketa.studVU.datPodDok);

		simpleLayoutAddNewline();

		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF, studZaAnketa.studVU.brKopIndex);

		simpleLayoutAddNewline();

		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF, studZaAnketa.studVU.eMailStud);

		simpleLayoutAddNewline();

		// StudVUOPForm also shows mbrStudStari, but there it is bound directly to the StudVUOP
		// wrapper rather than through studVU.
		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9, this);
		addFormField(studVUMbrStudStariFF, studZaAnketa.studVU.mbrStudStari);

		simpleLayoutAddNewline();

		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava",
				"", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, studZaAnketa.studVU.sifRazlPrestPrava);

		simpleLayoutAddNewline();

		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF, studZaAnketa.studVU.potpunoUISVU);

		simpleLayoutAddNewline();

		// This is a plain text field, unlike the Da/Ne combo box used for emailAktivan in
		// StudVUOPForm. Neither setInputEnabled nor setUpdateEnabled is called on it.
		FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF, studZaAnketa.studVU.emailAktivan);

		simpleLayoutAddNewline();

		FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese",
				"", 22, this);
		addFormField(studVUEmailAktivKodFF, studZaAnketa.studVU.emailAktivKod);

		simpleLayoutAddNewline();

		// This field has an empty caption, as do AAIkorisnickaOznaka, AAIuid, emailNaVU,
		// virtualIDstatus and oznElustNast below.
		FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		addFormField(studVUKomentarFF, studZaAnketa.studVU.komentar);

		simpleLayoutAddNewline();

		FormField studVUAAIkorisnickaOznakaFF = new TextFormField("F.studVUAAIkorisnickaOznaka", "", "", 22, this);
		addFormField(studVUAAIkorisnickaOznakaFF, studZaAnketa.studVU.AAIkorisnickaOznaka);

		simpleLayoutAddNewline();

		FormField studVUAAIuidFF = new TextFormField("F.studVUAAIuid", "", "", 15, this);
		addFormField(studVUAAIuidFF, studZaAnketa.studVU.AAIuid);

		simpleLayoutAddNewline();

		// No input or update lock is applied to emailNaVU here, whereas StudVUOPForm disables both
		// on its emailNaVU field.
		FormField studVUEmailNaVUFF = new TextFormField("F.studVUEmailNaVU", "", "", 30, this);
		addFormField(studVUEmailNaVUFF, studZaAnketa.studVU.emailNaVU);

		simpleLayoutAddNewline();

		FormField studVUOznDrzavaFF = new TextFormField("F.studVUOznDrzava", "Država", "", 3, this);
		addFormField(studVUOznDrzavaFF, studZaAnketa.studVU.oznDrzava);

		simpleLayoutAddNewline();

		FormField studVUPostOznFF = new TextFormField("F.studVUPostOzn", "Poštanska oznaka", "", 9, this);
		addFormField(studVUPostOznFF, studZaAnketa.studVU.postOzn);

		simpleLayoutAddNewline();

		FormField studVUUlicaBrFF = new TextFormField("F.studVUUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(studVUUlicaBrFF, studZaAnketa.studVU.ulicaBr);

		simpleLayoutAddNewline();

		FormField studVUVirtualIDstatusFF = new TextFormField("F.studVUVirtualIDstatus", "", "", 2, this);
		addFormField(studVUVirtualIDstatusFF, studZaAnketa.studVU.virtualIDstatus);

		simpleLayoutAddNewline();

		// The fields switch back to the wrapper's own columns here: sifAnketa, akGodina,
		// oznElustNast and rbrElUstNast.
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, studZaAnketa.sifAnketa);

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studZaAnketa.akGodina);

		simpleLayoutAddNewline();

		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "", "", 2, this);
		addFormField(oznElustNastFF, studZaAnketa.oznElustNast);

		simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "", 1, this);
		addFormField(rbrElUstNastFF, studZaAnketa.rbrElUstNast);

		simpleLayoutAddNewline();

		// The last two fields read datumOd and datumDo through the kalendarAnketa sub-object.
		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7, this);
		addFormField(kalendarAnketaDatumOdFF, studZaAnketa.kalendarAnketa.datumOd);

		simpleLayoutAddNewline();

		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF, studZaAnketa.kalendarAnketa.datumDo);

		// The layout ends with a newline after the final field, as it does after every field
		// above.
		simpleLayoutAddNewline();
	}

}
