/*
 * Lists student transfers from other higher-education institutions in a grid bound to a
 * PrelazVUWrapper. The constructor first creates the wrapper and its fetch list, then binds one
 * text field per column, then calls addToForm. That order matters because every binding reads
 * prelazVU or one of its nested objects, and those exist only after setDefaultWrapper runs. The
 * fetch list holds the root wrapper plus the four nested objects studVU, upisGodine, orgJed and
 * elUstNast. These are exactly the objects whose attributes the fields below display, so the two
 * lists match.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrelazVUWrapper;

/**
 * Specifična forma PrelazVUListaForm - prikaz prelazaka sa ostalih viših ustanova.
 */
public class PrelazVUListaForm extends GridForm {

	/** Wrapper za prelaske sa ostalih viših ustanova. */
	protected PrelazVUWrapper prelazVU;

	/**
	 * Stvara novi PrelazVUListaForm.
	 * @param frame frame na kojem se PrelazVUListaForm nalazi
	 */
	public PrelazVUListaForm(FormFrame frame) {
		// Java requires super(frame) first. The three calls after it depend on their order:
		// setDefaultFormFields dereferences prelazVU, which stays null until setDefaultWrapper
		// assigns it, so swapping them would throw a NullPointerException.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		// addToForm comes last, after setDefaultFormFields has registered every field.
		addToForm();
	}

	/**
	 * Postavlja wrapper za prelaske sa ostalih viših ustanova.
	 * @see isvu.db.wrapper.basic.PrelazVUWrapper
	 */
	public void setDefaultWrapper() {
		// Assigns prelazVU and passes it to setWrapper in one expression, so the nested members
		// bound below come from the same instance the form was given.
		setWrapper( prelazVU = new PrelazVUWrapper() );
		// The grid's row order comes from the wrapper's own default ordering; nothing in this form
		// sets it otherwise.
		prelazVU.setDefaultOrderBy();
		// Lists the root wrapper followed by each nested object whose columns are bound in
		// setDefaultFormFields, namely studVU, upisGodine, orgJed and elUstNast.
		setFetchFields( new Object[] {prelazVU,
									  prelazVU.studVU,
									  prelazVU.upisGodine,
									  prelazVU.orgJed,
									  prelazVU.elUstNast}
				);
	}

	/**
	 * Postavlja FormField za polja u prelasku sa ostale više ustanove
	 */
	public void setDefaultFormFields() {
		// Each pair declares a FormField local and binds it through addFormField to one wrapper
		// attribute. Bindings are registered in the order written, starting with the transfer's
		// own key columns JMBAG and sifVU.
		FormField JMBAGFF;
		addFormField( JMBAGFF = new TextFormField("F.JMBAG", "JMBAG" , "", 7, this), prelazVU.JMBAG );

		FormField sifVUFF;
		addFormField( sifVUFF = new TextFormField("F.sifVU", "Visoko učilište" , "", 4, this), prelazVU.sifVU );
		
		// The columns of the nested studVU object follow, read through prelazVU.studVU, which
		// appears in the fetch list.
		FormField studVURbrMatKnjFF;
		addFormField( studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this),  prelazVU.studVU.rbrMatKnj );
		FormField studVUDatUpisFF;
		addFormField( studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this), prelazVU.studVU.datUpis );
		FormField studVUOznDijasporaFF;
		addFormField( studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this),  prelazVU.studVU.oznDijaspora );
		FormField studVUDatIspisFF;
		addFormField( studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this), prelazVU.studVU.datIspis );
		FormField studVUDatPodDokFF;
		addFormField( studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this), prelazVU.studVU.datPodDok );
		FormField studVUBrKopIndexFF;
		addFormField( studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this), prelazVU.studVU.brKopIndex );
		FormField studVUEMailStudFF;
		addFormField( studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this),  prelazVU.studVU.eMailStud );
		FormField studVUMbrStudStariFF;
		addFormField( studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this),  prelazVU.studVU.mbrStudStari );
		FormField studVUSifRazlPrestPravaFF;
		addFormField( studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this), prelazVU.studVU.sifRazlPrestPrava );

		// sifUpGod belongs to the transfer itself. The upisGodine group that follows repeats JMBAG
		// and sifVU from the nested enrolment-year object, under the labels "Student" and "Visoko
		// učilište".
		FormField sifUpGodFF;
		addFormField( sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine" , "", 4, this), prelazVU.sifUpGod );

		FormField upisGodineJMBAGFF;
		addFormField( upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this),  prelazVU.upisGodine.JMBAG );
		FormField upisGodineSifVUFF;
		addFormField( upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this),  prelazVU.upisGodine.sifVU );
		FormField upisGodineAkGodinaFF;
		addFormField( upisGodineAkGodinaFF = new TextFormField("F.upisGodineAkGodina" , "Akademska godina", "", 4, this),  prelazVU.upisGodine.akGodina );
		FormField upisGodineNastGodinaFF;
		addFormField( upisGodineNastGodinaFF = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this),  prelazVU.upisGodine.nastGodina );
		FormField upisGodineSifTemeljFinFF;
		addFormField( upisGodineSifTemeljFinFF = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this),  prelazVU.upisGodine.sifTemeljFin );
		FormField upisGodineOznCentarVUFF;
		addFormField( upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this),  prelazVU.upisGodine.oznCentarVU );
		FormField upisGodineParalelniStudijFF;
		addFormField( upisGodineParalelniStudijFF = new TextFormField("F.upisGodineParalelniStudij", "Paralelan studij", "", 2, this), prelazVU.upisGodine.paralelniStudij );
		FormField upisGodineSifIndUpisFF;
		addFormField( upisGodineSifIndUpisFF = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this),  prelazVU.upisGodine.sifIndUpis );
		FormField upisGodineNacinUpisaFF;
		addFormField( upisGodineNacinUpisaFF = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this),  prelazVU.upisGodine.nacinUpisa );
		FormField upisGodineObavioSveFF;
		addFormField( upisGodineObavioSveFF = new TextFormField("F.upisGodineObavioSve" , "Upis obavljen u cijelosti", "", 2, this),  prelazVU.upisGodine.obavioSve );
		FormField upisGodineDatUpisFF;
		addFormField( upisGodineDatUpisFF = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this), prelazVU.upisGodine.datUpis );
		FormField upisGodineSifPrethUpGodFF;
		addFormField( upisGodineSifPrethUpGodFF = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine" , "", 4, this),  prelazVU.upisGodine.sifPrethUpGod );

		// sifVUPrel is labelled as the institution the student transfers from. The nested orgJed
		// columns come after it.
		FormField sifVUPrelFF;
		addFormField( sifVUPrelFF = new TextFormField("F.sifVUPrel" , "Visoko učilište s kojeg prelazi" , "", 4, this), prelazVU.sifVUPrel );
		FormField orgJedKratOrgJedFF;
		addFormField( orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed" , "Kratica ustrojb. jed.", "", 6, this),  prelazVU.orgJed.kratOrgJed );
		FormField orgJedSifVrOrgJedFF;
		addFormField( orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 2, this),  prelazVU.orgJed.sifVrOrgJed );
		FormField orgJedSifNadOrgJedFF;
		addFormField( orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustrojb. jedinica" , "", 4, this),  prelazVU.orgJed.sifNadOrgJed );
		FormField orgJedSifGenOrgJedFF;
		addFormField( orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od" , "", 4, this),  prelazVU.orgJed.sifGenOrgJed );
		FormField orgJedSifMatOrgJedFF;
		addFormField( orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište" , "", 4, this),  prelazVU.orgJed.sifMatOrgJed );
		FormField orgJedEmailOrgJedFF;
		addFormField( orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "E-mail" , "", 22, this),  prelazVU.orgJed.emailOrgJed );
		FormField orgJedUrlOrgJedFF;
		addFormField( orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL" , "", 30, this),  prelazVU.orgJed.urlOrgJed );
		FormField orgJedOznDrzavaFF;
		addFormField( orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustrojb. jed.", "", 3, this),  prelazVU.orgJed.oznDrzava );
		// postOzn gets an empty label, so the caption "Država i mjesto ustrojb. jed." on the field
		// above is the only text describing both oznDrzava and postOzn.
		FormField orgJedPostOznFF;
		addFormField( orgJedPostOznFF = new TextFormField("F.orgJedPostOzn" , "", "", 9, this),  prelazVU.orgJed.postOzn );
		FormField orgJedUlicaBrFF;
		addFormField( orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr" , "Ulica i kućni broj", "", 30, this),  prelazVU.orgJed.ulicaBr );

		// Plain transfer columns and elUstNast columns alternate from here. oznElUstNast is read
		// from the transfer itself, and the two counts after it come from prelazVU.elUstNast.
		FormField datUpisVUPrelFF;
		addFormField( datUpisVUPrelFF = new TextFormField("F.datUpisVUPrel" , "Datum upisa na visokom učilištu s kojeg prelazi" , "", 7, this),  prelazVU.datUpisVUPrel );
		FormField datDiplomPrelFF;
		addFormField( datDiplomPrelFF = new TextFormField("F.datDiplomPrel" , "Datum diplomiranja na visokom učiištu s kojeg prelazi" , "", 7, this),  prelazVU.datDiplomPrel );
		FormField oznElUstNastFF;
		addFormField( oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave" , "", 2, this),  prelazVU.oznElUstNast );
		FormField elUstNastBrojElAkGodFF;
		addFormField( elUstNastBrojElAkGodFF = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this), prelazVU.elUstNast.brojElAkGod );
		FormField elUstNastBrojTjedanaFF;
		addFormField( elUstNastBrojTjedanaFF = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu ustroja nastave" , "", 2, this), prelazVU.elUstNast.brojTjedana );

		// Study duration and semesters used are columns of the transfer itself, covered by the
		// root wrapper in the fetch list.
		FormField trajeStudijFF;
        addFormField( trajeStudijFF = new TextFormField("F.trajeStudij" , "Trajanje studija" , "", 2, this), prelazVU.trajeStudij );
		FormField iskoristioNaVUPrelFF;
		addFormField( iskoristioNaVUPrelFF = new TextFormField("F.iskoristioNaVUPrel" , "Iskorišteno semestara na teret Ministarstva", "", 2, this), prelazVU.iskoristioNaVUPrel );

		// The last three bindings hold the transfer decision's date, its entered number and its
		// generated number.
		FormField datumRjesenjeFF;
		addFormField( datumRjesenjeFF = new TextFormField("F.datumRjesenje" , "Datum rješenja o prelasku" , "", 7, this), prelazVU.datumRjesenje );
		FormField brojRjesenjeFF;
		addFormField( brojRjesenjeFF = new TextFormField("F.brojRjesenje" , "Broj rješenja" , "", 15, this), prelazVU.brojRjesenje );
		FormField genBrojRjesenjeFF;
		addFormField( genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje" , "Generirani broj rješenja" , "", 4, this), prelazVU.genBrojRjesenje );

	}
}
