/*
 * Lists supplement rows of SupplementSmjerWrapper in a grid. The constructor makes the wrapper in
 * setDefaultWrapper, with an attach pattern, a default ordering and a fetch list. It then binds
 * text and text-area fields to the wrapper's columns in setDefaultFormFields and finally calls
 * addToForm. Most fields read columns of the supplement row itself. The institution names, the
 * study-element name and the language name are read through the smjer, smjer/orgJed/genOrgJed and
 * jezik paths of the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SupplementSmjerWrapper;

/**
 * Lista diploma studija (vu).
 */
public class SupplementSmjerListaForm extends GridForm {

	/**
	 * Set only in setDefaultWrapper and read by setDefaultFormFields, so it stays null until
	 * setDefaultWrapper has run.
	 */
	protected SupplementSmjerWrapper supplementSmjer;

	public SupplementSmjerListaForm(FormFrame frame) {
		super(frame);
		
		// The order matters: setDefaultFormFields dereferences supplementSmjer, so calling it
		// before setDefaultWrapper would throw a NullPointerException. addToForm comes last, after
		// every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// One string of four slash paths joined by "|". Every related path that the fetch list and
		// the fields below read (smjer, smjer/orgJed, smjer/orgJed/genOrgJed, jezik) is named here
		// or lies on a named path.
		rwec.setAttachPattern(
					"/supplementSmjer"
			+ "|/supplementSmjer/smjer/orgJed/genOrgJed"
			+ "|/supplementSmjer/jezik"
			+ "|/supplementSmjer/smjer"
			);
		// The assignment happens inside the call, so the field and the form's wrapper are the same
		// object.
		setWrapper(supplementSmjer = new SupplementSmjerWrapper(rwec));
		supplementSmjer.setDefaultOrderBy();
		
		// The wrapper itself comes first, followed by four columns reached through its related-row
		// paths. All four paths are covered by the attach pattern above.
		setFetchFields(new Object[] {
				supplementSmjer,
				supplementSmjer.smjer.nazSmjer,
				supplementSmjer.smjer.orgJed.nazOrgJed,
				supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed,
				supplementSmjer.jezik.nazJezik,
			});
	}
	public void setDefaultFormFields() {

		FormField sifVUFF;
		FormField nazVUFF;
		FormField orgJedNazGenOrgJedFF;
		
		FormField sifSmjerFF;
		FormField nazSmjerFF;
		
		FormField oznJezikFF;
		FormField jezikNazJezikFF;
		FormField izdajeInstNazivFF;
		FormField izdajeInstPravniStatusInstFF;
		FormField izdajeInstPravniStatusStudFF;
		FormField izvodiInstNazivFF;
		FormField izvodiInstPravniStatusInstFF;
		FormField izvodiInstPravniStatusStudFF;
		FormField jeziciStudijaFF;
		FormField razinaKvalifikacijeFF;
		FormField predvidjenoTrajanjeStudijaFF;
		FormField potrebnaObrazovnaRazinaFF;
		FormField nacinIzvodjenjaStudijaFF;
		FormField sustavOcjenjivanjaFF;
		FormField pristupDaljnjemStudijuFF;
		FormField profesionalniStatusFF;
		FormField ostaliIzvoriFF;
		FormField zahtjeviStudijaFF;
		
		// Arguments are the field id, the label, an empty string and a size (5 here). Fields
		// elsewhere in the form are looked up by the id string.
		sifVUFF = new TextFormField(
				"F.sifVU", "Šifra VU", "", 5, this);
		addFormField(sifVUFF, supplementSmjer.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		nazVUFF = new TextFormField(
				"F.nazVU", "Naziv VU", "", 30, this);
		// This is not a column of the supplement row. The value comes through smjer/orgJed, so it
		// depends on that path being attached.
		addFormField(nazVUFF, supplementSmjer.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", 
				"Naslijeđeni naziv", "", 30, this);
		addFormField(orgJedNazGenOrgJedFF, supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed);
		
		sifSmjerFF= new TextFormField(
				"F.sifSmjer", "Šifra elementa strukture studija", "", 2, this);
		addFormField(sifSmjerFF, supplementSmjer.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");
		
		nazSmjerFF= new TextFormField(
				"F.nazSmjer", "Naziv elementa strukture studija", "", 15, this);
		addFormField(nazSmjerFF, supplementSmjer.smjer.nazSmjer);

		// The row keeps its own language code, while the next field shows the matching name
		// through the jezik path.
		oznJezikFF = new TextFormField(
				"F.oznJezik", "Ozn.jezika", "", 2, this);
		addFormField(oznJezikFF, supplementSmjer.oznJezik);
		
		jezikNazJezikFF = new TextFormField(
				"F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, supplementSmjer.jezik.nazJezik);
		
		// From here to the end of the method, every field except the language name above binds a
		// column of the supplement row itself rather than a joined path.
		izdajeInstNazivFF = new TextFormField(
				"F.izdajeInstNaziv", 
				"Dodjeljuje VU", "", 30, this);
		addFormField(izdajeInstNazivFF, supplementSmjer.izdajeInstNaziv);

		// Shared by most of the remaining fields, so changing it resizes all of them together. The
		// izdajeInstNaziv field above still uses a literal 30.
		int constantFieldWidth = 25; 

		// In every text area of this form only the number after constantFieldWidth changes (3
		// here, 2 to 17 elsewhere). The other numeric arguments are identical in each call.
		izdajeInstPravniStatusInstFF = new TextAreaFormField(
				"F.izdajeInstPravniStatusInst", 
				"Pravni status VU (dodjeljuje) (inst)",	"",
				0,0, constantFieldWidth,3,
				0,0,0,0,30,20, this);
		addFormField(izdajeInstPravniStatusInstFF, supplementSmjer.izdajeInstPravniStatusInst);

		izdajeInstPravniStatusStudFF = new TextAreaFormField(
				"F.izdajeInstPravniStatusStud", 
				"Pravni status VU (dodjeljuje) (stud)", "",
				0,0, constantFieldWidth,3,
				0,0,0,0,30,20, this);
		addFormField(izdajeInstPravniStatusStudFF, supplementSmjer.izdajeInstPravniStatusStud);

		
		// Unlike the matching izdajeInstNaziv field, this one takes its size from
		// constantFieldWidth (25), not 30.
		izvodiInstNazivFF = new TextFormField(
				"F.izvodiInstNaziv", "Izvodi VU", "", constantFieldWidth, this);
		addFormField(izvodiInstNazivFF, supplementSmjer.izvodiInstNaziv);
		
		izvodiInstPravniStatusInstFF = new TextAreaFormField(
				"F.izvodiInstPravniStatusInst", 
				"Pravni status VU (izvodi) (inst)","",
				0,0, constantFieldWidth,3,
				0,0,0,0,30,20, this);
		addFormField(izvodiInstPravniStatusInstFF, supplementSmjer.izvodiInstPravniStatusInst);
		
		// This is the only legal-status area given 2 instead of 3 in the varying position.
		izvodiInstPravniStatusStudFF = new TextAreaFormField(
				"F.izvodiInstPravniStatusStud", 
				"Pravni status VU (izvodi) (stud)", "",
				0,0, constantFieldWidth,2,
				0,0,0,0,30,20, this);
		addFormField(izvodiInstPravniStatusStudFF, supplementSmjer.izvodiInstPravniStatusStud);
		
		jeziciStudijaFF = new TextFormField(
				"F.jeziciStudija", 
				"Jezik/jezici studija", "", constantFieldWidth, this);
		addFormField(jeziciStudijaFF, supplementSmjer.jeziciStudija);
		
		razinaKvalifikacijeFF = new TextFormField(
				"F.razinaKvalifikacije", 
				"Razina kvalifikacije", "", constantFieldWidth, this);
		addFormField(razinaKvalifikacijeFF, supplementSmjer.razinaKvalifikacije);
		
		predvidjenoTrajanjeStudijaFF = new TextFormField(
				"F.predvidjenoTrajanjeStudija", 
				"Predviđeno trajanje studija", "", constantFieldWidth, this);
		addFormField(predvidjenoTrajanjeStudijaFF, supplementSmjer.predvidjenoTrajanjeStudija);
		
		potrebnaObrazovnaRazinaFF = new TextAreaFormField(
				"F.potrebnaObrazovnaRazina", 
				"Potrebna obrazovna razina za upis na studij", "",
				0,0, constantFieldWidth,3,
				0,0,0,0,30,20, this);
		addFormField(potrebnaObrazovnaRazinaFF, supplementSmjer.potrebnaObrazovnaRazina);
		
		nacinIzvodjenjaStudijaFF = new TextFormField(
				"F.nacinIzvodjenjaStudija", 
				"Način izvođenja studija", "", constantFieldWidth, this);
		addFormField(nacinIzvodjenjaStudijaFF, supplementSmjer.nacinIzvodjenjaStudija);
		
		// 8 in the varying position, the second largest value in this form after the last field.
		sustavOcjenjivanjaFF = new TextAreaFormField(
				"F.sustavOcjenjivanja", 
				"Sustav ocjenjivanja i opis raspodjele ocjena", "",
				0,0, constantFieldWidth,8,
				0,0,0,0,30,20, this);
		addFormField(sustavOcjenjivanjaFF, supplementSmjer.sustavOcjenjivanja);
		
		pristupDaljnjemStudijuFF = new TextAreaFormField(
				"F.pristupDaljnjemStudiju", 
				"Pristup daljnjim razinama studija", "",
				0,0, constantFieldWidth,4,
				0,0,0,0,30,20, this);
		addFormField(pristupDaljnjemStudijuFF, supplementSmjer.pristupDaljnjemStudiju);
		
		profesionalniStatusFF = new TextAreaFormField(
				"F.profesionalniStatus", 
				"Profesionalni status", "",
				0,0, constantFieldWidth,6,
				0,0,0,0,30,20, this);
		addFormField(profesionalniStatusFF, supplementSmjer.profesionalniStatus);
		
		ostaliIzvoriFF = new TextAreaFormField(
				"F.ostaliIzvori", 
				"Izvori dodatnih informacija", "",
				0,0, constantFieldWidth,3,
				0,0,0,0,30,20, this);
		addFormField(ostaliIzvoriFF, supplementSmjer.ostaliIzvori);

		
		// 17 is the largest value in the varying position of any text area here.
		zahtjeviStudijaFF = new TextAreaFormField(
				"F.zahtjeviStudija", 
				"Zahtjevi i rezultati studijskog programa",	"",
				0,0, constantFieldWidth,17,
				0,0,0,0,30,20, this);
		addFormField(zahtjeviStudijaFF, supplementSmjer.zahtjeviStudija);
		
	}
}
