package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.NaknEvidGlavaWrapper;

/**
 * Forma tipa glava za priznate ispite studenta
 */
public class PriznIspitGlavaForm extends FreeForm {

	NaknEvidGlavaWrapper naknEvidOcjenaGlava;

	public PriznIspitGlavaForm(FormFrame frame) {
		super(frame);
		// The order matters: the form fields bind to the wrapper, so the wrapper must exist first,
		// and addToForm needs the fields.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja vrijednost atributa <code>wrapper</code>
	 * te inicijalizira raèunalnu reprezentaciju entiteta
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				  "/naknEvidGlava/razlprestprava"
				+ "|/naknEvidGlava/stud/*"
				+ "|/naknEvidGlava/orgJed/*"
				+ "|/naknEvidGlava/smjer");		

		setWrapper(naknEvidOcjenaGlava = new NaknEvidGlavaWrapper(rwec));
		naknEvidOcjenaGlava.setDefaultOrderBy();
	}

	/**
	 * Stvaranje polja forme, definiranje njihovih svojstava te spajanje s odgovarajuæim spojem
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = 
			new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 3, this);
		addFormField(sifVUFF, naknEvidOcjenaGlava.sifVU);
		sifVUFF.setDefaultToolTip("\u0160ifra");

		FormField nazVUFF = 
			new TextFormField("F.nazVU", "", "", 20, this);
		addFormField(nazVUFF, naknEvidOcjenaGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();

		FormField JMBAGFF = 
			new TextFormField("F.JMBAG", "Student", "", 6, this);
		addFormField(JMBAGFF, naknEvidOcjenaGlava.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF = 
			new TextFormField("F.imeStudG", "", "", 10, this);
		addFormField(imeStudFF, naknEvidOcjenaGlava.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = 
			new TextFormField("F.prezStudG", "", "", 10, this);
		addFormField(prezStudFF, naknEvidOcjenaGlava.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
	
		simpleLayoutAddNewline();
	}
	
	/** 
	 * Prije upita postavlja aktivno visoko uèilište i premješta fokus na polje JMBAG.
	 */
	public void beforeQuery() {
		// The active institution is always used as the header's institution, so queries only cover
		// that one.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

	/**
	 * Prije unosa postavi predefinirane vrijednosti u naznaèene atribute objekta tipa
	 * <code>RowWrapper</code>.
	 */
	public void beforeInsert() {
		// Area checking on the org unit node is suspended while beforeQuery fills in the
		// institution, then switched back on.
		disableCheckAreaNode("/naknEvidGlava/orgJed");
		beforeQuery();
		enableCheckAreaNode("/naknEvidGlava/orgJed");
	}
	
	/**
	 * Provjerava omoguæenost odreðene akcije
	 * @param action oznaka akcije
	 * @return <code>true</code> ako je akcija omoguæena,
	 * <code>false</code> u protivnom.
	 */
	protected boolean isActionPermittedRoot(String action) {
		// The header is read-only in this form: insert, update, delete and list are refused here,
		// and every other action is left to the parent class.
		if (action.equals("Unesi (F8)")
		  || action.equals("Izmijeni (F9)")
		  || action.equals("Obri\u0161i (F3)")
		  || action.equals("List")
			) return false;
		return super.isActionPermittedRoot(action);
	}

}
