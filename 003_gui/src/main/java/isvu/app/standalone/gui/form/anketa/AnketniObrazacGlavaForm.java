/*
 * Edits the header of a survey form: its code, who is surveyed, the defining institution, the
 * name, the object being assessed and three yes/no flags. The wrapper attaches the orgJed and
 * objektProcjena tables, so the institution name and the assessment description can be shown next
 * to their codes. The layout depends on the GUI version: version 1 uses plain text fields and
 * combos, and any other version uses a catalog combo and icon combos. The form's hooks keep the
 * defining institution equal to Globals.temUstanova. Insert fills it in, field edits warn when it
 * differs, and update and delete are refused when it differs. TagChecker checks the name field for
 * HTML tags on field edits and on insert and update checks.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.anketa.AnketniObrazacGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * GUI forma koja prikazuje glavu anketnog obrasca te
 * unosi i dohvaća podatke.
 */
public class AnketniObrazacGlavaForm extends FreeForm {
	/** Wrapper koji sadrži podatke single DB upita */
	protected AnketniObrazacGlavaWrapper anketniObrazacGlava;

	/**
	 * The wrapper must exist before setDefaultFormFields binds fields to its columns, and
	 * addToForm runs only after all fields are registered.
	 */
	public AnketniObrazacGlavaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	/** Postavlja wrapper. */
	public void setDefaultWrapper() {
		// The attach pattern lists both related tables, so orgJed.nazOrgJed and
		// objektProcjena.opisObjektProcjena are fetched with the header row and can be bound
		// below.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		//dohvaćaj obje tablice objektProcjena i orgJed
		rwec.setAttachPattern("/anketniObrazacGlava/objektProcjena|/anketniObrazacGlava/orgJed");
		
		setWrapper(anketniObrazacGlava = new AnketniObrazacGlavaWrapper(rwec));
		
		anketniObrazacGlava.setDefaultOrderBy();
		
	}

	/**
	 * Puni formu sa deklariranim field-ovima.
	 */
	public void setDefaultFormFields() {
		
		//Šifra anketa
		FormField sifElementFF = new TextFormField("F.sifElement","Šifra ankete", "", 5, this);
		addFormField(sifElementFF, anketniObrazacGlava.sifElement);
		
		simpleLayoutAddSpaces(7);
		//grupaIspitanik
		String[] valuesGrupaIspitanik = new String[] {"1", "2"};
		// Values and labels pair by index: "1" shows as "Svi" and "2" as "U popisu navedeni". The
		// combo starts on "1".
		String[] displayValuesGrupaIspitanik = new String[] {"Svi", "U popisu navedeni"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.grupaIspitanik","Anketom se ispituju", "", 9, 
				valuesGrupaIspitanik, displayValuesGrupaIspitanik, "1", false, this), anketniObrazacGlava.grupaIspitanik);
	
		//vrIspitanik
		String[] valuesVrIspitanik = new String[] {"1"};
		// With a single option this combo can only hold "1", shown as "Studenti".
		String[] displayValuesVrIspitanik = new String[] {"Studenti"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.vrIspitanik","", "", 5, 
				valuesVrIspitanik, displayValuesVrIspitanik, "1", false, this), anketniObrazacGlava.vrIspitanik);
		
		simpleLayoutAddNewline();
		
		//šifra ustanove koja definira anketu
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Ustanova koja definira anketu", "", 5, this);
		addFormField(sifOrgJedFF, anketniObrazacGlava.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra ustrojstvene jedinice");
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 41, this);
		addFormField(orgJedNazOrgJedFF, anketniObrazacGlava.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv ustrojstvene jedinice");
		
		simpleLayoutAddNewline();
		
		//naziv ankete
		FormField elementNazElementFF = new TextAreaFormField("F.elementNazElement","Naziv ankete", "", 3, 17, 47, 2, 3, 9, 3, 37, 31, 20, this);
		((JTextArea)elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)elementNazElementFF.getValueComponent()).setLineWrap(true);
		addFormField(elementNazElementFF, anketniObrazacGlava.nazElement);
		
		simpleLayoutAddNewline(2);
		
		//sifObjektProcjena
		if (GUIApplicationContext.getGuiVersion() == 1) {
			// In version 1 the code and its description are two separate text fields.
			FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena","Objekt procjene ankete", "", 2, this);
			addFormField(sifObjektProcjenaFF, anketniObrazacGlava.sifObjektProcjena);
			FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField("F.objektProcjenaOpisObjektProcjena","", "", 18, this);
			addFormField(objektProcjenaOpisObjektProcjenaFF, anketniObrazacGlava.objektProcjena.opisObjektProcjena);
		} else {
			// In other versions one combo lists the objektProcjena catalog sorted ascending by
			// description, shows the description and stores the code in sifObjektProcjena.
			ComboBoxFormField sifObjektProcjenaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
					"F.sifObjektProcjena",
					"Objekt procjene ankete", "", 
					15, 
					anketniObrazacGlava.objektProcjena.sifObjektProcjena,
					anketniObrazacGlava.objektProcjena.opisObjektProcjena, // za prikaz u kombou 
					false, false,
					new WrapperField[] {anketniObrazacGlava.objektProcjena.opisObjektProcjena},
					new String[] {"ASC"}, 
					null,
					this
			);
			addFormField(sifObjektProcjenaFF, anketniObrazacGlava.sifObjektProcjena);
		}
		
		simpleLayoutAddSpaces(3);
		
		//anonimna
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// These D/N pairs are shared by the anonimna, objavljena and objavljenaNaEng combos, and
		// each of them defaults to "N".
		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.anonimna","Anonimna", "", 1, 
					valuesDN, displayValuesDN, "N", false, this), anketniObrazacGlava.anonimna);
		} else {
			// The icon array follows the value order, so "D" gets the accept icon and "N" the
			// error icon.
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.anonimna","Anonimna", "", 
					1, valuesDN, displayValuesDN, 
					new Icon[] {yesIcon, noIcon}, 
					"N", false, false, this), anketniObrazacGlava.anonimna);
		}

		//objavljena
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.objavljena","Objavljena", "", 1, 
					valuesDN, displayValuesDN, "N", false, this), anketniObrazacGlava.objavljena);
		} else {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.objavljena","Objavljena", "", 
					1, valuesDN, displayValuesDN, 
					new Icon[] {yesIcon, noIcon}, 
					"N", false, false, this), anketniObrazacGlava.objavljena); 
		}
		
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(44);
		
		//objavljenaNaEng
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.objavljenaNaEng","Objavljena na engleskom", "", 1, 
					valuesDN, displayValuesDN, "N", false, this), anketniObrazacGlava.objavljenaNaEng);
		} else {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.objavljenaNaEng","Objavljena na engleskom", "", 
					1, valuesDN, displayValuesDN, 
					new Icon[] {yesIcon, noIcon}, 
					"N", false, false, this), anketniObrazacGlava.objavljenaNaEng);
		}
		
	}
	
	/**
	 * This runs only while the focus is on F.sifOrgJed. A null code passes, but any other value
	 * must equal the base institution's code. For example, if temUstanova is 36 and 50 is typed,
	 * the form shows a message naming 36 and its name and moves the focus back to the field. The
	 * HTML check on the name field runs after this in every case.
	 */
	protected void afterFieldInsert() {
		// Ustanova koja definira anketu može biti samo trenutno postavljena temeljna ustanova
		if (isFocusedField("F.sifOrgJed")) {
			if (!getFormField("F.sifOrgJed").getWrapperField().isNull() && getFormField("F.sifOrgJed").getWrapperField().getIntValue() != Globals.temUstanova.sifOrgJed.getIntValue()) {
				setMessage("Ustanova koja definira anketu može biti samo trenutno postavljena "+
						"temeljna ustanova ("+Globals.temUstanova.sifOrgJed.getString() + " - " +
						Globals.temUstanova.nazOrgJed.getString()+")!");
				moveFocus(getFormField("F.sifOrgJed"));
			}
		}
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementNazElement"), this);
		
	}
	
	/**
	 * This is the same institution rule and HTML check as during insert, applied while an existing
	 * record is being edited.
	 */
	protected void afterFieldUpdate() {
		// Ustanova koja definira anketu može biti samo trenutno postavljena temeljna ustanova
		if (isFocusedField("F.sifOrgJed")) {
			if (!getFormField("F.sifOrgJed").getWrapperField().isNull() 
					&& getFormField("F.sifOrgJed").getWrapperField().getIntValue() != Globals.temUstanova.sifOrgJed.getIntValue()) {
				setMessage("Ustanova koja definira anketu može biti samo trenutno postavljena "+
						"temeljna ustanova ("+Globals.temUstanova.sifOrgJed.getString() + " - " +
						Globals.temUstanova.nazOrgJed.getString()+")!");
				moveFocus(getFormField("F.sifOrgJed"));
			}
		}
		
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementNazElement"), this);
		
	}	
	
	/**
	 * Filter za zabranu definiranja HTML tagova
	 */
	protected boolean afterInsertCheck() {
		// Returns the TagChecker verdict on the name field. afterUpdateCheck reuses it, so insert
		// and update are filtered the same way.
		return TagChecker.checkFieldForHtmlTag(getFormField("F.elementNazElement"), this);
	}
	
	/**
	 * Filter za zabranu definiranja HTML tagova
	 */
	protected boolean afterUpdateCheck() {
		return afterInsertCheck();
	}
	
	
	
	/**
	 * šifra ustanove koja definira anketu automatski uz nadopunu
	 * i naziva ustanove koja definira anketu 
	 */	
	protected void beforeInsert() {
		// While the code and name are written straight from Globals.temUstanova, the check for the
		// orgJed node is turned off, and it is turned back on only after the focus has moved to
		// the name field.
		disableCheckAreaNode("/anketniObrazacGlava/orgJed");
		//prethodno šifra temeljne ustanove 
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		
		moveFocus(getFormField("F.elementNazElement"));
		enableCheckAreaNode("/anketniObrazacGlava/orgJed");
		// Inicijalizacija objektProcjena comboboxa
		setValue(getFormField("F.sifObjektProcjena"), 3);
		try {
			wrapper.checkRefInt(getFormField("F.sifObjektProcjena").getWrapperField());
		} catch (SQLException sqle) {
		}
		wrapperToForm();
	}
	
	protected boolean beforeDeleteCheck() {
		// A delete goes ahead only when the record's institution code equals the base
		// institution's code, compared with getIntValue. Otherwise a message is shown and false is
		// returned before the superclass check runs.
		if(getFormField("F.sifOrgJed").getWrapperField().getIntValue() != Globals.temUstanova.sifOrgJed.getIntValue()){
			setMessage("Brisanje zapisa je dozvoljeno samo ako je ustanova koja definira anketu\n" +
			"ujedno i trenutno postavljena temeljna ustanova\n"+
			"(" + Globals.temUstanova.sifOrgJed.getString() + " - " +
			Globals.temUstanova.nazOrgJed.getString()+")!");
			return false;
		}
		else return super.beforeDeleteCheck();
		
	}
	
	protected boolean beforeUpdateCheck() {
		// This is the same institution rule as for delete, applied before an update, and the
		// superclass check runs only when the codes match.
		if(getFormField("F.sifOrgJed").getWrapperField().getIntValue() != Globals.temUstanova.sifOrgJed.getIntValue()){
			setMessage("Izmjena zapisa je dozvoljena samo ako je ustanova koja definira anketu\n" +
			"ujedno i trenutno postavljena temeljna ustanova\n"+
			"(" + Globals.temUstanova.sifOrgJed.getString() + " - " +
			Globals.temUstanova.nazOrgJed.getString()+")!");
			return false;
		}
		else return super.beforeUpdateCheck();
	}
}
