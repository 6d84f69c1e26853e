/*
 * A single-record screen for the header of lecture-start parameters per academic year. It shows
 * the institution, a two-part academic year and the semester in which lectures start. Before a
 * query it fills in the institution and its current academic year from application-wide state.
 * While the user types, it keeps the second year one greater than the first. Insert, modify and
 * delete are refused, so the form only searches and views.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasprog.PocIzvPredAGGlavaWrapper;

public class PocIzvPredAGGlavaForm extends FreeForm {

	protected PocIzvPredAGGlavaWrapper pocIzvPredAGGlava;

	/** Konstruktor. Inicijalizira i otvara formu. */
	public PocIzvPredAGGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** Inicijalizira wrapper. */
	public void setDefaultWrapper() {
		// Detaljan query nam ne treba, napravimo dakle expand constraint.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/pocIzvPredAGGlava/orgJed|"
						 	+ "/pocIzvPredAGGlava/orgJed/genOrgJed");
		// Only orgJed and its genOrgJed are attached, because those are the two related rows whose
		// names this form displays.
		setWrapper(pocIzvPredAGGlava = new PocIzvPredAGGlavaWrapper(rwec));
		// This prints the wrapper's tree to standard output.
		System.out.println(getWrapper().getWrapperTree());
		pocIzvPredAGGlava.setDefaultOrderBy();	
	}

	/** Inicijalizira polja forme. */
	public void setDefaultFormFields() {
		// Definirajmo sifVU polje.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
				"", 5, this);
		addFormField(sifVUFF, pocIzvPredAGGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField orgJedNazOrgJedFF = new TextFormField(
				"F.orgJedNazOrgJed", "", "", 18, this);
		addFormField(orgJedNazOrgJedFF, pocIzvPredAGGlava.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 13, this);
		addFormField(orgJedNazGenOrgJedFF,
				pocIzvPredAGGlava.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// This starts a new layout row: the institution fields end here and the academic year
		// fields begin.
		simpleLayoutAddNewline();
		
		// Definirajmo akGodina polje.
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, pocIzvPredAGGlava.akGodina);

		FormField akGodina2FF = new TextFormField(
				"F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, pocIzvPredAGGlava.akGodina2);

		simpleLayoutAddSpaces(-2);

		// Definirajmo pocRbrElUstNast polje.
		{
			// The stored codes "1" and "2" pair by index with the winter and summer display
			// labels, and "1" is the initial value.
			String[] values = { "1", "2" };
			String[] displayValues = { "Zimski",
									   "Ljetni" };
			FormField pocRbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.pocRbrElUstNast", "Semestar početka predavanja predmeta", 
					"", 3, 
					values, displayValues, "1", false, this);
			addFormField(pocRbrElUstNastFF, pocIzvPredAGGlava.pocRbrElUstNast);
		}
		
		simpleLayoutAddNewline();
	}

	@Override
	public void beforeQuery() {
		// Popunimo podatke o tematskoj ustanovi.
		setValue(getFormField("F.sifVU"), 
				Globals.temUstanova.sifOrgJed);	
		setValue(getFormField("F.orgJedNazOrgJed"),  
				Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), 
				Globals.temUstanova.genOrgJed.nazOrgJed);
		// Stavi aktualnu akademsku godinu visokog ucilista.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU")
				.getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"),  godina + 1);

		// The setValue calls above fill wrapper fields, and this call copies those values into the
		// visible controls. Without it the screen would not show the new values.
		wrapperToForm();
		moveFocus(getFormField("F.akGodina"));
	}
	
	public void afterFieldInput() {
		if (isFocusedField("F.akGodina")) {
			// Druga godina akademske godine slijedi iz prve.
			if (!pocIzvPredAGGlava.akGodina.isNull()) {
				setValue(getFormField("F.akGodina2"),  pocIzvPredAGGlava.akGodina.getIntValue() + 1);
				wrapperToForm();
			}
		}
	}
	
	/** Zabranjuje izmjenu, brisanje i unos na ovoj formi. */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact menu labels, including the key hints, so renaming a
		// label would silently re-enable that action.
		if (action.equals("Izmijeni (F9)") ||
				action.equals("Obriši (F3)") ||
				action.equals("Unesi (F8)"))
			return false;
		return super.isActionPermittedRoot(action);
	}

}
