/*
 * Free-form editor for a single continuous-assessment check, bound to a ProvjeraKPWrapper whose
 * attached paths supply the institution name, subject name and check type description.
 * setDefaultFormFields lays the fields out row by row, using newlines and space counts. Before a
 * query or insert, the form fills in the current institution from Globals.temUstanova, the active
 * academic year for that institution and the following year, then moves focus to the subject.
 * After a query, the second year field is recomputed from the first. The actions labelled "Unesi
 * (F8)" and "Obriši (F3)" are refused.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

/**
* Slobodna forma za provjere kontinuiranog pracenja.
*/
public class ProvjeraKPForm extends FreeForm
{
	protected ProvjeraKPWrapper provjeraKP;

	//start of method ProvjeraKPForm
	public ProvjeraKPForm(FormFrame frame)
	{
		super(frame);

		// Setiraj wrapper
		setDefaultWrapper();

		// Postavljanje defaultnih prikaznih elemenata
		setDefaultFormFields();

		addToForm();
	}
	//end of method ProvjeraKPForm

	//start of method setDefaultWrapper
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		         // These paths attach the sub-wrappers needed for nazOrgJed, reached through
		         // izvPredSemAG/izvPred/pred/orgJed, and for opisVrProvjera, which are bound to
		         // the display fields below.
		         rwec.setAttachPattern("/provjeraKP/izvPredSemAG/izvPred/pred/orgJed/nazOrgJed|/provjeraKP/vrProvjera/opisVrProvjera");
		setWrapper(provjeraKP = new ProvjeraKPWrapper(rwec));
System.out.println(wrapper.getWrapperTree());
		provjeraKP.setDefaultOrderBy();

	}
	//end of method setDefaultWrapper

	//start of method setDefaultFormFields
	public void setDefaultFormFields()
	{
		FormField FF;

		FF=new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
		addFormField(FF, provjeraKP.izvPredSemAG.izvPred.pred.sifVU);
		FF.setDefaultToolTip("\u0160ifra");
		FF.setInputEnabled(true);

		FF=new TextFormField("F.nazOrgJed", "", "", 36, this);
		addFormField(FF, provjeraKP.izvPredSemAG.izvPred.pred.orgJed.nazOrgJed);
		FF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();

		FF=new TextFormField("F.sifPred", "Predmet", "", 6, this);
		addFormField(FF, provjeraKP.sifPred);

		FF=new TextFormField("F.nazPred", "", "", 36, this);
		addFormField(FF, provjeraKP.izvPredSemAG.izvPred.pred.nazPred);
		FF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();

		FF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 4, this);
		addFormField (FF, provjeraKP.rbrIzvedba);
		simpleLayoutAddSpaces(1);

		FF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField (FF, provjeraKP.akGodina);

		// Shows the second year of the academic year, one more than akGodina. beforeQuery and
		// afterQuery set it, so a year Y displays as Y / Y+1.
		FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField (FF, provjeraKP.akGodina2);

		simpleLayoutAddSpaces(5);

		FF = new TextFormField("F.rbrElUstNast", "Semestar", "", 3, this);
		addFormField (FF, provjeraKP.rbrElUstNast);
		simpleLayoutAddNewline();

		FF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 3, this);
		addFormField (FF, provjeraKP.sifVrProvjera);
		simpleLayoutAddSpaces(2);

		FF = new TextFormField("F.opisVrProvjera", "Opis vrste provjere", "", 26, this);
		addFormField (FF, provjeraKP.vrProvjera.opisVrProvjera);
		simpleLayoutAddNewline();

		FF=new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 3, this);
		addFormField(FF, provjeraKP.rbrVrProvjera);
		simpleLayoutAddSpaces(3);

		FF = new TextFormField("F.rbrOdrzProvjera", "Rbr. odr\u017eavanja provjere", "", 3, this);
		addFormField (FF, provjeraKP.rbrOdrzProvjera);
		simpleLayoutAddSpaces(2);

		FF = new TextFormField("F.datumProvjera", "Datum provjere", "", 7, this);
		addFormField(FF, provjeraKP.datumProvjera);
		simpleLayoutAddNewline();

		FF = new TextFormField("F.opisProvjera", "Opis provjere", "", 43, this);
		addFormField (FF, provjeraKP.opisProvjera);
		simpleLayoutAddNewline();

		FF = new TextFormField("F.maxBrojBod", "Max. broj bodova", "", 7, this);
		addFormField(FF, provjeraKP.maxBrojBod);
		simpleLayoutAddSpaces(18);

		String[] values=new String[] { "D","N" };
		String[] displayValues=new String[] { "Da","Ne" };

		FF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.nastavnikZaRasp", "Nastavnik za raspored",
		                                                       "", 2,
		                                                       values, displayValues, "N", false, this);
		addFormField (FF, provjeraKP.nastavnikZaRasp);
		simpleLayoutAddNewline();

		FF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.objavaRezProvjera", "Rezultati provjere objavljeni",
		                                                       "", 2,
		                                                       values, displayValues, "N", false, this);
		addFormField (FF, provjeraKP.objavaRezProvjera);
		simpleLayoutAddSpaces(14);

		FF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.explPrijava", "Potrebna eksplicitna prijava studenta",
		                                                       "", 2,
		                                                       values, displayValues, "N", false, this);
		addFormField (FF, provjeraKP.explPrijava);
		simpleLayoutAddNewline();

		FF = new TextFormField("F.vrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "", 12, this);
		addFormField(FF, provjeraKP.vrijemePrijavaProvjeraDo);
		simpleLayoutAddSpaces(3);

		FF = new TextFormField("F.vrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "", 12, this);
		addFormField (FF, provjeraKP.vrijemeOdjavaProvjeraDo);
		simpleLayoutAddNewline();
	}
	//end of method setDefaultFormFields

	private IntegerField currentSifVU = new IntegerField();
	/**
	 * prikaziCurrentVU must run before the year lookup, because its wrapperToForm is what places
	 * the institution code into F.sifVU.
	 */
	@Override
	public void beforeQuery()
	{
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		// The active academic year depends on the institution's integer code, and the next field
		// gets that year plus one.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina + 1);
		moveFocus(getFormField("F.sifPred"));
	}
	private final void postaviDefaultCurrentVU() 
	{
		// The institution code comes from the global current-institution record and is held in
		// currentSifVU between calls.
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}
	private final void prikaziCurrentVU() 
	{
		// Writes into the wrapper rather than the form field, then wrapperToForm copies the
		// wrapper values, including this code, into the form.
		provjeraKP.izvPredSemAG.izvPred.pred.sifVU.setValue(currentSifVU.getValue());
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
	}

	@Override
	public void beforeInsert()
	{
		// Reuses the query prefill for a new record. The orgJed check-area node is disabled only
		// for the duration of that call.
		disableCheckAreaNode("/provjeraKP/izvPredSemAG/izvPred/pred/orgJed");
		beforeQuery();
		enableCheckAreaNode("/provjeraKP/izvPredSemAG/izvPred/pred/orgJed");
	}
	protected void afterQuery()
	{
		WrapperField sifPred = getFormField("F.sifPred").getWrapperField();
		// Only a query that loaded a subject recomputes the second year. For example, akGodina 5
		// gives akGodina2 6. An empty result leaves the field untouched.
		if(!sifPred.isNull())
		{
			int godina = getFormField("F.akGodina").getWrapperField().getIntValue();
			setValue(getFormField("F.akGodina2"), godina+1);
		}
	}
	@Override
	protected boolean isActionPermittedRoot(String action) 
	{
		// Matches the exact action labels. These two are denied here, and every other action is
		// decided by the superclass.
		if(action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) return false;
		else return super.isActionPermittedRoot(action);
	}
}
