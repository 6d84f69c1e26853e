/*
 * Builds a grid form that lists student-survey rows. The constructor creates a StudZaAnketaWrapper
 * and registers it, together with its studVU and kalendarAnketa sub-wrappers, as fetch fields. It
 * then binds one text field per wrapper column and calls addToForm. Every binding reads a column
 * of studZaAnketa or of one of those two sub-wrappers, so the wrapper must exist before any field
 * is added. The protected field studZaAnketa is the state both setup methods share.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudZaAnketaWrapper;

public class StudZaAnketaListaForm extends GridForm {
	
	/**
	 * Konstruktor razreda.
	 * 
	 * @param frame okvir na kojemu je postavljeno grafičko sučelje
	 */
	public StudZaAnketaListaForm(FormFrame frame) {
		super(frame);
		// Order matters here: setDefaultWrapper assigns studZaAnketa and setDefaultFormFields
		// dereferences it for every binding, so swapping these calls would throw a
		// NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs only after the wrapper and all field bindings are in place.
		addToForm();
	}
	
	/**
	 * Postavlja odgovarajući {@link DBRowWrapper.RowWrapper omotač za redove} za rad s grafičkim sučeljima te 
	 * inicijalizira ostala svojstva omotača.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the call puts the same wrapper reference in the field and in the
		// argument to setWrapper, so later bindings made through studZaAnketa name the wrapper the
		// form was given.
		setWrapper(studZaAnketa = new StudZaAnketaWrapper());
		studZaAnketa.setDefaultOrderBy();
		// The studVU and kalendarAnketa sub-wrappers are listed next to the main wrapper because
		// the bindings below read columns from both of them.
		setFetchFields(
				new Object[] {
						studZaAnketa,
						studZaAnketa.studVU,
						studZaAnketa.kalendarAnketa
				}
		);
	}
	
	/**
	 * Postavlja odgovarajuća {@linkplain FormField polja} koja će se prestaviti korisniku na grafičkom sučelju 
	 * te inicijalizira ostala svojstva formi.
	 */
	public void setDefaultFormFields() {
		// Each block below pairs a TextFormField with a wrapper column passed to addFormField. The
		// field's first argument is its F.-prefixed name and its second is the label.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "",
				7, this);
		addFormField(JMBAGFF, studZaAnketa.JMBAG);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "",
				4, this);
		addFormField(sifVUFF, studZaAnketa.sifVU);


		// From here to sifAnketa the bound columns come from the studVU sub-wrapper, not from
		// studZaAnketa itself.
		FormField studVURbrMatKnjFF = new TextFormField(
				"F.studVURbrMatKnj",
				"Redni broj u mati\u010dnoj knjizi", "", 4, this
		);
		addFormField(studVURbrMatKnjFF, studZaAnketa.studVU.rbrMatKnj);
		
		FormField studVUDatUpisFF = new TextFormField(
				"F.studVUDatUpis","Datum upisa na visoko u\u010dili\u0161te", "",
				7, this
		);
		addFormField(studVUDatUpisFF, studZaAnketa.studVU.datUpis);
	
		FormField studVUOznDijasporaFF = new TextFormField(
				"F.studVUOznDijaspora","Student iz dijaspore", "",
				2, this
		);					
		addFormField(studVUOznDijasporaFF, studZaAnketa.studVU.oznDijaspora);
		
		FormField studVUDatIspisFF = new TextFormField(
				"F.studVUDatIspis","Datum ispisa", "", 7,this
		);					
		addFormField(studVUDatIspisFF, studZaAnketa.studVU.datIspis);

		FormField studVUDatPodDokFF = new TextFormField(
				"F.studVUDatPodDok","Datum podizanja dokumenata", "", 7, this
		);					
		addFormField(studVUDatPodDokFF, studZaAnketa.studVU.datPodDok);
		
		FormField studVUBrKopIndexFF = new TextFormField(
				"F.studVUBrKopIndex","Broj kopija indexa", "", 2, this
		);					
		addFormField(studVUBrKopIndexFF, studZaAnketa.studVU.brKopIndex);

		FormField studVUEMailStudFF = new TextFormField(
				"F.studVUEMailStud","E-mail", "", 30, this
		);					
		addFormField(studVUEMailStudFF, studZaAnketa.studVU.eMailStud);

		FormField studVUMbrStudStariFF = new TextFormField(
				"F.studVUMbrStudStari","Lokalni mati\u010dni broj", "", 9, this
		);					
		addFormField(studVUMbrStudStariFF, studZaAnketa.studVU.mbrStudStari);

		FormField studVUSifRazlPrestPravaFF = new TextFormField(
				"F.studVUSifRazlPrestPrava","Razlog prestanka prava", "", 2, this
		);					
		addFormField(studVUSifRazlPrestPravaFF, studZaAnketa.studVU.sifRazlPrestPrava);

		FormField studVUPotpunoUISVUFF = new TextFormField(
				"F.studVUPotpunoUISVU","Potpuno u ISVU", "", 2, this
		);					
		addFormField(studVUPotpunoUISVUFF, studZaAnketa.studVU.potpunoUISVU);
		
		FormField studVUEmailAktivanFF = new TextFormField(
				"F.studVUEmailAktivan","E-mail aktivan", "", 2, this
		);					
		addFormField(studVUEmailAktivanFF, studZaAnketa.studVU.emailAktivan);

		FormField studVUEmailAktivKodFF = new TextFormField(
				"F.studVUEmailAktivKod","Aktivacijski kod e-mail adrese", "", 22, this
		);					
		addFormField(studVUEmailAktivKodFF, studZaAnketa.studVU.emailAktivKod);

		// This field and several after it (AAIkorisnickaOznaka, AAIuid, emailNaVU,
		// virtualIDstatus, oznElustNast) pass an empty string as the label argument.
		FormField studVUKomentarFF = new TextFormField(
				"F.studVUKomentar","", "", 30, this
		);					
		addFormField(studVUKomentarFF, studZaAnketa.studVU.komentar);

		FormField studVUAAIkorisnickaOznakaFF = new TextFormField(
				"F.studVUAAIkorisnickaOznaka","", "", 22, this
		);					
		addFormField(studVUAAIkorisnickaOznakaFF, studZaAnketa.studVU.AAIkorisnickaOznaka);

		FormField studVUAAIuidFF = new TextFormField(
				"F.studVUAAIuid","", "", 15, this
		);					
		addFormField(studVUAAIuidFF, studZaAnketa.studVU.AAIuid);

		FormField studVUEmailNaVUFF = new TextFormField(
				"F.studVUEmailNaVU","", "", 30, this
		);					
		addFormField(studVUEmailNaVUFF, studZaAnketa.studVU.emailNaVU);
		
		FormField studVUOznDrzavaFF = new TextFormField(
				"F.studVUOznDrzava","Dr\u017eava", "", 3, this
		);					
		addFormField(studVUOznDrzavaFF, studZaAnketa.studVU.oznDrzava);

		FormField studVUPostOznFF = new TextFormField(
				"F.studVUPostOzn","Po\u0161tanska oznaka", "", 9, this
		);					
		addFormField(studVUPostOznFF, studZaAnketa.studVU.postOzn);

		FormField studVUUlicaBrFF = new TextFormField(
				"F.studVUUlicaBr","Ulica i ku\u0107ni broj", "", 30, this
		);					
		addFormField(studVUUlicaBrFF, studZaAnketa.studVU.ulicaBr);

		FormField studVUVirtualIDstatusFF = new TextFormField(
				"F.studVUVirtualIDstatus","", "", 2, this
		);					
		addFormField(studVUVirtualIDstatusFF, studZaAnketa.studVU.virtualIDstatus);
				
		// The bindings return here to columns of studZaAnketa itself after the studVU block.
		FormField sifAnketaFF = new TextFormField(
				"F.sifAnketa","\u0160ifra ankete", "", 4, this
		);
		addFormField(sifAnketaFF, studZaAnketa.sifAnketa);

		FormField akGodinaFF = new TextFormField(
				"F.akGodina","Akademska godina", "", 4, this
		);
		addFormField(akGodinaFF, studZaAnketa.akGodina);

		FormField oznElustNastFF = new TextFormField(
				"F.oznElustNast","", "", 2, this
		);
		addFormField(oznElustNastFF, studZaAnketa.oznElustNast);
		
		FormField rbrElUstNastFF = new TextFormField(
				"F.rbrElUstNast","Anketa za", "", 1, this
		);
		addFormField(rbrElUstNastFF, studZaAnketa.rbrElUstNast);
		
		// The last two columns come from the kalendarAnketa sub-wrapper, which is listed among the
		// fetch fields in setDefaultWrapper.
		FormField kalendarAnketaDatumOdFF = new TextFormField(
				"F.kalendarAnketaDatumOd","Po\u010detak ankete", "", 7, this
		);
		addFormField(kalendarAnketaDatumOdFF, studZaAnketa.kalendarAnketa.datumOd);
		
		FormField kalendarAnketaDatumDoFF = new TextFormField(
				"F.kalendarAnketaDatumDo","Kraj ankete", "", 7, this
		);
		addFormField(kalendarAnketaDatumDoFF, studZaAnketa.kalendarAnketa.datumDo);
	}
	
	/**
	 * {@linkplain DBRowWrapper.RowWrapper Omotač} koji se koristi prilikom dohvaćanja podataka iz baze.
	 */
	protected StudZaAnketaWrapper studZaAnketa;
	
}
