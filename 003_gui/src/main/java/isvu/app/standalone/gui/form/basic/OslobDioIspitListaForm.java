/*
 * Builds a grid form over rows of an OslobDioIspitWrapper. Each text field is bound either to a
 * column of that wrapper or to a column of its nested pred, studVU or ocjena wrapper. The
 * constructor runs three steps in a fixed order. setDefaultWrapper creates the wrapper and stores
 * it in the oslobDioIspit field, setDefaultFormFields reads that field to make every binding, and
 * addToForm runs only once all bindings are registered. Field names follow one pattern: "F." plus
 * the column path with the dot dropped and the next part capitalised, such as "F.predKratPred" for
 * pred.kratPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OslobDioIspitWrapper;

public class OslobDioIspitListaForm extends GridForm {

	/**
	 * Stays null until setDefaultWrapper assigns it, so setDefaultFormFields must run after that
	 * call or its first member access throws a NullPointerException.
	 */
	protected OslobDioIspitWrapper oslobDioIspit;

	/**
	 * The order of the three calls matters: swapping the first two would make setDefaultFormFields
	 * dereference the still-null oslobDioIspit field.
	 */
	public OslobDioIspitListaForm(final FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		// The assignment inside the call does two things. It registers the wrapper with the form
		// and keeps a typed reference in oslobDioIspit, which the bindings need in order to reach
		// nested wrappers such as pred and studVU.
		setWrapper(oslobDioIspit = new OslobDioIspitWrapper());
		oslobDioIspit.setDefaultOrderBy();
		// Lists the row wrapper and the three nested wrappers pred, studVU and ocjena. These are
		// the same three nested wrappers whose columns setDefaultFormFields binds.
		setFetchFields(new Object[] {
				oslobDioIspit,
				oslobDioIspit.pred,
				oslobDioIspit.studVU,
				oslobDioIspit.ocjena
		});
	}

	/**
	 * Makes one TextFormField per column, each with a distinct "F." name, a label, an empty third
	 * argument and this form as owner, then pairs it with its wrapper column through addFormField.
	 */
	@Override
	public void setDefaultFormFields() {
		//
		// Predmet:
		//
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		// sifPred is a column of the row itself, while the eight fields that follow read columns
		// of the nested pred wrapper.
		addFormField(sifPredFF, oslobDioIspit.sifPred);

		//
		// Kratica predmeta:
		//
		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta", "", 8, this);
		addFormField(predKratPredFF, oslobDioIspit.pred.kratPred);

		//
		// Visoko uciliste:
		//
		FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 4, this);
		addFormField(predSifVUFF, oslobDioIspit.pred.sifVU);

		//
		// Ulazi u prosjek:
		//
		FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
		addFormField(predUlaziProsjekFF, oslobDioIspit.pred.ulaziProsjek);

		//
		// Polaze se:
		//
		FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Polaže se", "", 2, this);
		addFormField(predPolazeSeFF, oslobDioIspit.pred.polazeSe);

		//
		// Komentar:
		//
		FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
		addFormField(predKomentarPredFF, oslobDioIspit.pred.komentarPred);

		//
		// URL predmeta:
		//
		FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL predmeta", "", 30, this);
		addFormField(predUrlPredFF, oslobDioIspit.pred.urlPred);

		//
		// ECTS bodovi:
		//
		FormField predECTSBodFF = new TextFormField("F.predECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(predECTSBodFF, oslobDioIspit.pred.ECTSBod);

		//
		// Naziv:
		//
		FormField predNazPredFF = new TextFormField("F.predNazPred", "", "", 30, this);
		// An empty label string is passed here, unlike the other pred fields, so this field gets
		// no label text of its own.
		addFormField(predNazPredFF, oslobDioIspit.pred.nazPred);

		//
		// JMBAG
		//
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		// JMBAG, akGodina and sifVU are columns of the row wrapper itself rather than of a nested
		// one.
		addFormField(JMBAGFF, oslobDioIspit.JMBAG);

		//
		// Akademska godina:
		//
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, oslobDioIspit.akGodina);
		
		//
		// Sifra visokog ucilista:
		//
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// "F.sifVU" binds the row's own sifVU, separate from "F.predSifVU" above, even though both
		// show the label "Visoko učilište".
		addFormField(sifVUFF, oslobDioIspit.sifVU);

		//
		// Redni broj u maticnoj knjizi:
		//
		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
		// The ten fields from here through potpunoUISVU read the nested studVU wrapper, each named
		// "F.studVU" plus its column.
		addFormField(studVURbrMatKnjFF, oslobDioIspit.studVU.rbrMatKnj);

		//
		// Datum upisa na visoko uciliste:
		//
		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF, oslobDioIspit.studVU.datUpis);

		//
		// Student iz Dijaspore:
		//
		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF, oslobDioIspit.studVU.oznDijaspora);

		//
		// Datum ispisa:
		//
		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, oslobDioIspit.studVU.datIspis);

		//
		// Datum podizanja dokumenata:
		//
		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF, oslobDioIspit.studVU.datPodDok);

		//
		// Broj kopija indexa:
		//
		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF, oslobDioIspit.studVU.brKopIndex);

		//
		// E-mail:
		//
		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this);
		addFormField(studVUEMailStudFF, oslobDioIspit.studVU.eMailStud);

		//
		// Lokalni maticni broj:
		//
		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
		addFormField(studVUMbrStudStariFF, oslobDioIspit.studVU.mbrStudStari);

		//
		// Razlog prestanka prava:
		//
		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, oslobDioIspit.studVU.sifRazlPrestPrava);

		//
		// Potpuno u ISVU:
		//
		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF, oslobDioIspit.studVU.potpunoUISVU);

		//
		// Oslobodjen od:
		//
		FormField oznVrOslobFF = new TextFormField("F.oznVrOslob", "Oslobođen od", "", 2, this);
		// oznVrOslob and sifOcjena are columns of the row wrapper; the four fields after them come
		// from the nested ocjena wrapper.
		addFormField(oznVrOslobFF, oslobDioIspit.oznVrOslob);

		//
		// Ocjena:
		//
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena", "", 3, this);
		addFormField(sifOcjenaFF, oslobDioIspit.sifOcjena);

		//
		// Kratica ocjene:
		//
		FormField ocjenaKratOcjenaFF = new TextFormField("F.ocjenaKratOcjena", "Kratica ocjene", "", 3, this);
		addFormField(ocjenaKratOcjenaFF, oslobDioIspit.ocjena.kratOcjena);

		//
		// Oznaka vrste ocjene:
		//
		FormField ocjenaOznVrstaOcjenaFF = new TextFormField("F.ocjenaOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaOznVrstaOcjenaFF, oslobDioIspit.ocjena.oznVrstaOcjena);

		//
		// Ocjena je prolazna:
		//
		FormField ocjenaOznProlazFF = new TextFormField("F.ocjenaOznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(ocjenaOznProlazFF, oslobDioIspit.ocjena.oznProlaz);

		//
		// Naziv ocjene:
		//
		FormField ocjenaNazOcjenaFF = new TextFormField("F.ocjenaNazOcjena", "", "", 15, this);
		// As with the pred name field, an empty label is passed, so only the field itself is
		// shown.
		addFormField(ocjenaNazOcjenaFF, oslobDioIspit.ocjena.nazOcjena);

		//
		// Datum aktiviranja:
		//
		FormField datumAktiviranjaFF = new TextFormField("F.datumAktiviranja", "Datum aktiviranja", "", 7, this);
		// The last two bindings return to columns of the row wrapper itself.
		addFormField(datumAktiviranjaFF, oslobDioIspit.datumAktiviranja);

		//
		// Datum deaktiviranja:
		//
		FormField datumDeaktiviranjaFF = new TextFormField("F.datumDeaktiviranja", "Datum deaktiviranja", "", 7, this);
		addFormField(datumDeaktiviranjaFF, oslobDioIspit.datumDeaktiviranja);
	}
}
