package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.PocIzvPredAGGlavaWrapper;

/**
 * Grid list of starting-semester records per institution and academic year.
 */
public class PocIzvPredAGGlavaListaForm extends GridForm {

	protected PocIzvPredAGGlavaWrapper pocIzvPredAGGlava;

	/** Konstruktor. Inicijalizira i otvara formu. */
	public PocIzvPredAGGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** Inicijalizira wrapper. */
	public void setDefaultWrapper() {
		// Detaljan query nam ne treba, odvojimo podstabla ispod orgJed.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Every subtree under orgJed is detached, so only orgJed's own columns such as nazOrgJed
		// can be fetched.
		rwec.setDetachPattern("/pocIzvPredAGGlava/orgJed/*");
		setWrapper(pocIzvPredAGGlava = new PocIzvPredAGGlavaWrapper(rwec));
		// Postavljamo glavno sortiranje i sl.
		pocIzvPredAGGlava.setDefaultOrderBy();
		// Formiramo listu polja koja ce biti dohvaena iz DB-a.
		setFetchFields(new Object[] { pocIzvPredAGGlava,
				pocIzvPredAGGlava.orgJed.nazOrgJed });
	}

	/** Inicijalizira polja forme. */
	public void setDefaultFormFields() {

		// Definirajmo sifVU polje.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, pocIzvPredAGGlava.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField(
				"F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 20, this);
		addFormField(orgJedNazOrgJedFF, pocIzvPredAGGlava.orgJed.nazOrgJed);
		
		// Definirajmo akGodina polje.
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, pocIzvPredAGGlava.akGodina);

		// Definirajmo pocRbrElUstNast polje.
		FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast",
				"Početni semestar predavanja predmeta", "", 2, this);
		addFormField(pocRbrElUstNastFF, pocIzvPredAGGlava.pocRbrElUstNast);

	}
}
