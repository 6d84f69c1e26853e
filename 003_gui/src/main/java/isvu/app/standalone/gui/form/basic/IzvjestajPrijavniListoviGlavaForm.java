/*
 * Drives a query-only header form over an IzvjestajPrijavniListoviGlavaWrapper, binding
 * institution, academic year and job fields. Before each query, beforeQuery fills the institution
 * code and names from Globals.temUstanova and the year from IsvuFunctions. afterQueryCheck then
 * rejects a year entry that is not exactly four characters long, and isActionPermittedRoot blocks
 * the insert, delete and update actions so only querying remains. Unlike the other forms, this one
 * sets no default ordering on the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.IzvjestajPrijavniListoviGlavaWrapper;

/**
 * Forma izvjestajPrijavniListoviGlava.
 *
 */
@SuppressWarnings("serial")
public class IzvjestajPrijavniListoviGlavaForm extends FreeForm {

	protected IzvjestajPrijavniListoviGlavaWrapper izvjestajPrijavniListoviGlava;

	/**
	 * Konstruktor.
	 * @param frame 
	 */
	public IzvjestajPrijavniListoviGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern runs through orgJed to nadOrgJed, the two nested wrappers whose nazOrgJed
		// columns are bound below.
		rwec.setAttachPattern("/izvjestajPrijavniListoviGlava/orgJed/nadOrgJed");
		setWrapper(izvjestajPrijavniListoviGlava = new IzvjestajPrijavniListoviGlavaWrapper(rwec));
	}

	@Override
	public void setDefaultFormFields() {
		// Sifra org jedinice
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 7, this);
		addFormField(sifVUFF, izvjestajPrijavniListoviGlava.sifVU);
		sifVUFF.setDefaultToolTip("\u0160ifra");
		// Naziv org jedinice
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
		addFormField(nazVUFF, izvjestajPrijavniListoviGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		// Fields given an empty second constructor argument get a report long name here, as do the
		// generic-VU field and the godinaPosla field below.
		nazVUFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
		// Naziv generičkog VU
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
		addFormField(orgJedNazGenOrgJedFF, izvjestajPrijavniListoviGlava.orgJed.nadOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
		simpleLayoutAddNewline();

		// Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvjestajPrijavniListoviGlava.akGodina);
		// Druga godina akademske godine
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, izvjestajPrijavniListoviGlava.akGodina2);
		
		// Vrsta posla
		FormField vrstaPoslaFF = new TextFormField("F.vrstaPosla", "Vrsta posla", "", 6, this);
		addFormField(vrstaPoslaFF, izvjestajPrijavniListoviGlava.vrstaPosla);
		// Godina posla
		FormField godinaPoslaFF = new TextFormField("F.godinaPosla", "", "", 3, this);
		addFormField(godinaPoslaFF, izvjestajPrijavniListoviGlava.godinaPosla);
		godinaPoslaFF.setUserDefinedReportLongName("Ak.g.");
	}
	
	
	/*
	 * === EVENT HANDLERI === 
	 */

	// azuriranje šifre ustanove, naziva ustanove i naziva generičke ustanove u ISVU kod početka upita
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.nadOrgJed.nazOrgJed);

		// The year is computed from the wrapper value of the F.sifVU field, so this step must come
		// after the line that sets F.sifVU.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
	
		wrapperToForm();
	}
	
	// Provjera ispravnosti unosa prije početka upita
	@Override
	public boolean afterQueryCheck() {
		// A four-character entry passes; an empty entry, or a longer one such as a year range,
		// fails, shows a message quoting the year IsvuFunctions returns for the institution, and
		// moves focus back to the year field.
		if (getFormField("F.akGodina").getWrapperField().getQbeString().length() != 4) {
			setMessage (	
					"Molimo upi\u0161ite samo jednu godinu (npr. " + 
					IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue())+ ").", 
					Integer.valueOf(2));
			moveFocus("F.akGodina");
			return false;
		}
		return true;
	}
		
	
	// ova forma radi samo s upitima: ne dozvoljava se umetanje, promjene niti 
	// brisanje podataka
	@Override
	protected boolean isActionPermittedRoot(String action)
	{
		// Actions are matched by their exact label text, including the key hint, so a label that
		// differs in any character falls through to the superclass check.
		if (action.equals("Unesi (F8)") || action.equals("Obri\u0161i (F3)") || action.equals("Izmijeni (F9)"))
		{
				return false;
		}
		else 
			return super.isActionPermittedRoot(action);
	}
		
}
