/*
 * Builds the form for survey calendar entries, bound to a KalendarAnketaWrapper. Its attach
 * pattern brings in the conducting unit and, through the survey's element, the defining unit and
 * the evaluated object, so names are shown beside codes. Before a query and before an insert, the
 * form fills in the institution from Globals.temUstanova and the current academic year from
 * IsvuFunctions, stored as a pair of G and G+1. afterFieldInput keeps the second year one above
 * the first whenever the first is edited.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class KalendarAnketaForm extends FreeForm
{
	/** Objekt za rad s podatcima */
	protected KalendarAnketaWrapper kalendarAnketa;
	
	/**
	 * Konstruktor za klasu.
	 * @param frame Roditeljski okvir
	 */
	public KalendarAnketaForm(FormFrame frame) 
	{
		// As in the other forms, the wrapper must exist before setDefaultFormFields reads columns
		// like kalendarAnketa.sifOrgJed.
		super(frame);
		
		//postavi zadani wrapper
		setDefaultWrapper();
		
		//postavi unaprijed definirana polja forme
		setDefaultFormFields();
		
		// Ubaci definirana polja forme u formu
		addToForm();
	}
	
	/**
	 * Stvara defaultni wrapper s pripadnim attachPattern-om te ga postavlja na formu.
	 */
	public void setDefaultWrapper()
	{
		//napravi novo ograničenje za proširenje wrappera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
				
		//dodaj dodatne aree za rad s bazom
		String pattern = new String();
		
		// The attach paths are joined with "|". Each path must match a chain used by the fields
		// below, such as kalendarAnketa.anketa.element.orgJed.nazOrgJed; otherwise that column
		// would not be filled.
		pattern += "/kalendarAnketa/orgJed";
		pattern += "|/kalendarAnketa/anketa/element/orgJed";
		pattern += "|/kalendarAnketa/anketa/element/objektProcjena";
		
		rwec.setAttachPattern(pattern);
		
		//postavi novi wrapper formi
		setWrapper(kalendarAnketa = new KalendarAnketaWrapper(rwec));
		
		//postavi defaultni orderBy
		kalendarAnketa.setDefaultOrderBy();
	}
	
	/**
	 * Postavlja unaprijed definirana polja forme. 
	 */
	public void setDefaultFormFields()
	{
		FormField field;
		
		//sifOrgJed		
		field = new TextFormField("F.sifOrgJed", "Ustanova koja provodi anketu", "", 4, this);
		addFormField(field, kalendarAnketa.sifOrgJed);
		// The tooltip is set on the field object after it is added. The unlabelled name fields
		// rely on the same kind of tooltip to tell them apart.
		field.setDefaultToolTip("\u0160ifra");
		
		//orgJedNazOrgJed
		field = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(field, kalendarAnketa.orgJed.nazOrgJed);
		field.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		//sifOrgJedDefinira
		field = new TextFormField("F.sifOrgJedDefinira", "Ustanova koja definira anketu", "", 4, this);
		// This is the element's organisation unit, not the calendar's own sifOrgJed, so the form
		// shows the unit that defines the survey and the unit that conducts it side by side.
		addFormField(field, kalendarAnketa.anketa.element.sifOrgJed);
		field.setDefaultToolTip("\u0160ifra");
		
		//nazOrgJedDefinira
		field = new TextFormField("F.nazOrgJedDefinira", "", "", 30, this);
		addFormField(field, kalendarAnketa.anketa.element.orgJed.nazOrgJed);
		field.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		//sifAnketa
		field = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(field, kalendarAnketa.sifAnketa);
		field.setDefaultToolTip("\u0160ifra");
		
		//nazElement
		field = new TextFormField("F.nazElement", "", "", 30, this);
		addFormField(field, kalendarAnketa.anketa.element.nazElement);
		field.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();

		//sifObjektProcjena
		field = new TextFormField("F.sifObjektProcjena", "Procjenjuje se", "", 4, this);
		addFormField(field, kalendarAnketa.anketa.element.sifObjektProcjena);
		field.setDefaultToolTip("\u0160ifra");
		
		//opisObjektProcjena
		field = new TextFormField("F.opisObjektProcjena", "", "", 30, this);
		addFormField(field, kalendarAnketa.anketa.element.objektProcjena.opisObjektProcjena);
		field.setDefaultToolTip("Opis");
		
		simpleLayoutAddNewline();
		
		//anketaGrupaIspitanik
		String[] valuesGrupaIspitanik = new String[] {"1", "2"};
		// Stored codes pair by index with the labels, here "1" for "Svi" and "2" for "U popisu
		// navedeni". The two combos below follow the same pattern.
		String[] displayValuesGrupaIspitanik = new String[] {"Svi", "U popisu navedeni"};
		
		field = ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.anketaGrupaIspitanik", "Ispituju se", "", 9, valuesGrupaIspitanik, displayValuesGrupaIspitanik, "1", false, this);
		addFormField(field, kalendarAnketa.anketa.grupaIspitanik);		

		//anketaVrIspitanik
		String[] valuesVrIspitanik = new String[] {"1", "2", "3"};
		String[] displayValuesVrIspitanik = new String[] {"Studenti", "Nastavnici", "Poslodavci"};
		
		field = ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.anketaVrIspitanik", "", "", 5, valuesVrIspitanik, displayValuesVrIspitanik, "1", false, this);
		addFormField(field, kalendarAnketa.anketa.vrIspitanik);
		
		//anketaAnonimna
		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		
		//Učitaj ikone
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        // The one icon array is shared by the "anonimna" and "objavljena" combos, and its order
        // matches valuesDN. Both combos default to "N" in either GUI version.
        Icon[] icons = new Icon[] {yesIcon, noIcon};
        
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.anketaAnonimna", "Anketa je anonimna", "", 2, valuesDN, displayValuesDN, "N", false, this), 
			kalendarAnketa.anketa.anonimna);
		}
		else
		{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.anketaAnonimna", "Anketa je anonimna", "", 2, valuesDN, displayValuesDN, icons, "N", false, false, this), 
			kalendarAnketa.anketa.anonimna);
		}
		
		simpleLayoutAddNewline();
		
		//anketaObjavljena
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.objavljena", "Anketa je objavljena", "", 2, valuesDN, displayValuesDN, "N", false, this), 
			kalendarAnketa.anketa.objavljena);
		}
		else
		{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.objavljena", "Anketa je objavljena", "", 2, valuesDN, displayValuesDN, icons, "N", false, false, this), 
			kalendarAnketa.anketa.objavljena);
		}
		
		simpleLayoutAddNewline();
		
		//akGodina
		field = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(field, kalendarAnketa.akGodina);
		
		//akGodina2
		field = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(field, kalendarAnketa.akGodina2);
		
		//oznElustNast
		field = new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(field, kalendarAnketa.oznElustNast, false);
		
		//rbrElUstNast
		String[] values = new String[] {"1", "2"};
		String[] displayValues = new String[] {"Zimski", "Ljetni"};
				
		field = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.rbrElUstNast", "Semestar", "", 6, values, displayValues, "1", false, this);
		addFormField(field, kalendarAnketa.rbrElUstNast);
		
		simpleLayoutAddNewline();
		
		//datumOd
		field = new TextFormField("F.datumOd", "Po\u010detak ankete", "", 9, this);
		addFormField(field, kalendarAnketa.datumOd);
		
		//datumDo
		field = new TextFormField("F.datumDo", "Kraj ankete", "", 9, this);
		addFormField(field, kalendarAnketa.datumDo);
		
		simpleLayoutAddNewline();
		
		//urlRezultatUpute
		field = new TextFormField("F.urlRezultatUpute", "URL na opis rezultata ankete", "", 30, this);
		addFormField(field, kalendarAnketa.urlRezultatUpute);
		
		simpleLayoutAddNewline();
		
		//tekstRezultatUpute
		field = new TextAreaFormField("F.tekstRezultatUpute", "Opis rezultata ankete",
		"", 0, 0, 36, 4, 0, 0, 0, 0, 30, 20, this);
		((JTextArea) field.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) field.getValueComponent()).setLineWrap(true);
		addFormField(field, kalendarAnketa.tekstRezultatUpute);
	}
	
	//metoda koja se izvršava prije query metode
	@Override
	public void beforeQuery()
	{	
		// The institution code has to be set before the year lookup, because getAktAkGodina reads
		// that code back through the field's wrapper field.
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);

		//postavi aktualnu akademsku godinu
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifOrgJed").getWrapperField().getIntValue());
		
		// If the lookup returns G, the two year fields become G and G+1.
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina + 1);
		
		// Once wrapperToForm has refreshed the display, focus goes to the survey code, which is
		// the first field the user is expected to fill.
		wrapperToForm();		
		moveFocus(getFormField("F.sifAnketa"));
	}
	
	//metoda koja se izvrsava prije insert-a
	@Override
	public void beforeInsert() 
	{	
		// The check for "/kalendarAnketa/orgJed" is switched off while the institution and
		// defaults are filled in, and switched back on after focus moves at the end of this
		// method.
		disableCheckAreaNode("/kalendarAnketa/orgJed");
		
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		// Only inserts set the marker "S". Queries leave it untouched.
		setValue(getFormField("F.oznElUstNast"), "S");
		
		//postavi aktualnu akademsku godinu
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifOrgJed").getWrapperField().getIntValue());
		
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina + 1);
		
		wrapperToForm();
		
		moveFocus(getFormField("F.sifAnketa"));
		
		enableCheckAreaNode("/kalendarAnketa/orgJed");
	}

	/**
	 * This runs after any field input but adjusts akGodina2 only when akGodina has focus and is
	 * not null. For example, entering G gives G+1. wrapperToForm runs either way.
	 */
	public void afterFieldInput() 
	{
		if (isFocusedField("F.akGodina") && !kalendarAnketa.akGodina.isNull()) {
			setValue(getFormField("F.akGodina2"), kalendarAnketa.akGodina.getIntValue() + 1);
		}
		
		wrapperToForm();
	}
}
