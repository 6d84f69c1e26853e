/*
 * Single-record form for a student's prehrana entitlement: institution code and name, JMBAG with
 * first and last name, entitlement level, and a validity date range. simpleLayoutAddNewline splits
 * these into three rows. Before each query, the active institution's code is copied into
 * currentSifVU and focus moves to the JMBAG field. Insert and delete are refused, and JMBAG cannot
 * be updated.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudWrapper;

public class StudPrehranaForm extends FreeForm {

	// buffers
	protected StudWrapper studPrehrana;
	
	/**
	 * Holds the active institution's code, taken from Globals.temUstanova on every beforeQuery.
	 */
	private IntegerField currentSifVU=new IntegerField();

	public StudPrehranaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Inicijalizira wrapper-e.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/stud/orgJedNad");
		setWrapper(studPrehrana = new StudWrapper(rwec));
		System.out.println(wrapper.getWrapperTree());
	}

	/**
	 * Instancira wrapper fieldove na odredenu formu.
	 */
	public void setDefaultFormFields() {

		FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 8,
                this);
		addFormField(sifVuFF, studPrehrana.sifVU);
		sifVuFF.setDefaultToolTip("Šifra");

		// The name fields carry empty labels and rely on their tooltips to say what they hold.
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 41, this);
		addFormField(nazOrgJedFF, studPrehrana.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8,
                this);
		addFormField(JMBAGFF, studPrehrana.JMBAG);
		// JMBAG is locked against update, so a loaded record keeps its student.
		JMBAGFF.setUpdateEnabled(false);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 17, this);
		addFormField(imeStudFF, studPrehrana.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 23, this);
		addFormField(prezStudFF, studPrehrana.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();
		
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Nivo prava: ", "", 8,
                this);
		addFormField(sifNivoaPravaFF, studPrehrana.sifNivoaPrava);
		sifNivoaPravaFF.setDefaultToolTip("Nivo prava na prehranu");

		FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Prava vrijede od ", "", 14,
                this);
		addFormField(datPravaOdFF, studPrehrana.datPravaOd);
		datPravaOdFF.setDefaultToolTip("Prava od");

		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "do", "", 14,
				this);
		addFormField(datPravaDoFF, studPrehrana.datPravaDo);
		datPravaDoFF.setDefaultToolTip("Prava do");

	}

	/**
	 * Postavlja trenutni VU i fokus na polje JMBAG.
	 */
	@Override
	public void beforeQuery() {
		postaviDefaultCurrentVU();
		moveFocus(getFormField("F.JMBAG"));
	}
	
	/**
	 * Postavi trenutni VU na šifru aktivne ustanove.
	 */
	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		
		// Refuses the insert and delete actions by their exact labels, leaving every other action
		// to the rule in FreeForm.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}

}
