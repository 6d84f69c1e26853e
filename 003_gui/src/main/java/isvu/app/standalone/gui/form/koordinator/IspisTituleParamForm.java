/*
 * Builds a free-layout edit form for one set of title-printing parameters held in an
 * IspisTituleParamWrapper, whose attached orgJed row supplies the institution name. The
 * constructor creates the wrapper first. It then binds each form field to one wrapper member,
 * laying the fields out row by row under four headed sections, and calls addToForm last. Before a
 * query and before an insert, the institution code and name are copied from Globals.temUstanova
 * into the two top fields, and focus moves to the purpose combo.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.IspisTituleParamWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class IspisTituleParamForm extends FreeForm {
	
	/**
	 * Every field below binds to a member of this wrapper. It stays null until setDefaultWrapper
	 * runs, so that call must come before setDefaultFormFields.
	 */
	protected IspisTituleParamWrapper ispisTituleParam;

	public IspisTituleParamForm(FormFrame frame) {
		super(frame);
		
		// Order matters: field creation dereferences ispisTituleParam members and would throw
		// NullPointerException before the wrapper exists. addToForm is called only after all
		// fields have been added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the orgJed path, which is the branch the F.nazOrgJed field
		// reads through ispisTituleParam.orgJed.nazOrgJed.
		rwec.setAttachPattern("/ispisTituleParam/orgJed");
		
		// The assignment inside the call hands the wrapper to the form and also keeps a typed
		// reference, which the field bindings below need.
		setWrapper(ispisTituleParam = new IspisTituleParamWrapper(rwec));
		ispisTituleParam.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Fields appear in the order they are added. The simpleLayoutAddNewline and
		// simpleLayoutAddSpaces calls between them set the row breaks and gaps, so reordering
		// calls moves fields on screen.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		sifVUFF.setDefaultToolTip("Šifra");
		addFormField(sifVUFF, ispisTituleParam.sifVU);
		
		// This field has an empty label and sits on the same row as the code field, so both values
		// appear under the single Visoko učilište label.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 26, this);
		nazVUFF.setDefaultToolTip("Naziv");
		addFormField(nazVUFF, ispisTituleParam.orgJed.nazOrgJed);
		
		simpleLayoutAddNewline();
		
		// The value and display arrays are paired by index, so choosing Indeks stores 1. The
		// default 0 preselects Izvještaji i dopunska isprava.
		String[] values1 = new String[]{"0", "1"};
		String[] displayValues1 = new String[]{"Izvještaji i dopunska isprava", "Indeks"};		
		FormField svrhaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.svrha", "Svrha", "", 13, values1, displayValues1, "0", false, this);
		addFormField(svrhaFF, ispisTituleParam.svrha);	
		
		simpleLayoutAddSpaces(3);
						
		// Every yes/no combo below reuses these D/N arrays and the two icons. The icons are passed
		// in the same order as the values, so the accept icon goes with D and the error icon with
		// N.
		String[] valuesDN = new String[]{"D", "N"};
		String[] displayValuesDN = new String[]{"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField inicijaliFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.inicijali", "Inicijali", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(inicijaliFF, ispisTituleParam.inicijali);
		
		simpleLayoutAddNewline();
		
		// Each section header uses one row argument for its label and for both of its lines: 3
		// here, then 6, 10 and 14. The second line starts further right for longer headings, for
		// example 15 for Pozicije against 20 for Zarezi i veliko slovo, so renaming a heading
		// means adjusting that offset.
		JLabel labelaPozicije = new FormLabel("Pozicije");
		addFormLabel(labelaPozicije, 3, 10, 20, 1);
		addGraphicLine(3, 4, 5);
		addGraphicLine(3, 15, 45);
		
		simpleLayoutAddNewline();
		
		// There are six positions, three before and three after the name, stored as 1 to 6. A
		// default of 1 places the element first before the name.
		String[] valuesPozicija = new String[]{"1", "2", "3", "4", "5", "6"};
		String[] displayPozicija = new String[]{
			"Prva prije imena", "Druga prije imena", "Treća prije imena", 
			"Prva poslije imena", "Druga poslije imena", "Treća poslije imena"
		};
				
		FormField pozZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozZvanje", "Pozicija zvanja", "", 9, 
				valuesPozicija, displayPozicija, "1", false, this);
		addFormField(pozZvanjeFF, ispisTituleParam.pozZvanje);
		
		// Unlike the other position combos, this one has a null default and passes true where they
		// pass false, which matches its opcionalno hint.
		FormField pozZvanjeOstaloFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozZvanjeOstaloFF", "Pozicija nastavnog zvanja", "(opcionalno)", 9, 
				valuesPozicija, displayPozicija, null, true, this);
		addFormField(pozZvanjeOstaloFF, ispisTituleParam.pozZvanjeOstalo);
		
		simpleLayoutAddNewline();
		
		FormField pozAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozAkStup", "Pozicija akademskog stupnja", "", 9, 
				valuesPozicija, displayPozicija, "1", false, this);
		addFormField(pozAkStupFF, ispisTituleParam.pozAkStup);
		
		simpleLayoutAddSpaces(1);
		
		FormField pozStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozStrucniNaziv", "Pozicija stručnog naziva", "", 9, 
				valuesPozicija, displayPozicija, "1", false, this);
		addFormField(pozStrucniNazivFF, ispisTituleParam.pozStrucniNaziv);		
				
		simpleLayoutAddNewline();
		
		JLabel labelaZarezi = new FormLabel("Zarezi i veliko slovo");
		addFormLabel(labelaZarezi, 6, 10, 20, 1);
		addGraphicLine(6, 4, 5);
		addGraphicLine(6, 20, 30);
		
		simpleLayoutAddNewline();
		
		FormField zarezZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezZvanje", "Zarez iza zvanja", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezZvanjeFF, ispisTituleParam.zarezZvanje);
		
		FormField zarezAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezAkStup", "Zarez iza akademskog stupnja", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezAkStupFF, ispisTituleParam.zarezAkStup);
		
		simpleLayoutAddNewline();
		
		FormField zarezStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezStrucniNaziv", "Zarez iza stručnog naziva", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezStrucniNazivFF, ispisTituleParam.zarezStrucniNaziv);
		
		simpleLayoutAddSpaces(1);
		
		FormField zarezImePrezFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezImePrez", "Zarez iza imena i prezimena", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezImePrezFF, ispisTituleParam.zarezImePrez);
		
		simpleLayoutAddNewline();
		
		FormField pocVelikoSlovoFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pocVelikoSlovo", "Početno veliko slovo", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(pocVelikoSlovoFF, ispisTituleParam.pocVelikoSlovo);
		
		simpleLayoutAddNewline();
		
		JLabel labelaKratice = new FormLabel("Kratice i razmak");
		addFormLabel(labelaKratice, 10, 10, 20, 1);
		addGraphicLine(10, 4, 5);
		addGraphicLine(10, 18, 30);
		
		simpleLayoutAddNewline();
		
		// The abbreviation and spacing choices in this section default to D. The comma, initials,
		// capital-letter and gender choices default to N.
		FormField jeKratZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.jeKratZvanje", "Kratica zvanja", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(jeKratZvanjeFF, ispisTituleParam.jeKratZvanje);
		
		simpleLayoutAddSpaces(1);
		
		FormField zvanjePoSpoluFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zvanjePoSpolu", "Naziv zvanja prema spolu", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zvanjePoSpoluFF, ispisTituleParam.zvanjePoSpolu);
		
		simpleLayoutAddNewline();
		
		FormField jeKratAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.jeKratAkStup", "Kratica akademskog stupnja", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(jeKratAkStupFF, ispisTituleParam.jeKratAkStup);
				
		simpleLayoutAddNewline();
		
		FormField jeKratStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.jeKratStrucniNaziv", "Kratica stručnog naziva", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(jeKratStrucniNazivFF, ispisTituleParam.jeKratStrucniNaziv);
		
		simpleLayoutAddSpaces(2);
		
		FormField razmakFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.razmak", "Razmak između kratica", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(razmakFF, ispisTituleParam.razmak);
		
		simpleLayoutAddNewline();	
		
		JLabel labelaIskljucivost = new FormLabel("Isključivost");
		addFormLabel(labelaIskljucivost, 14, 10, 20, 1);
		addGraphicLine(14, 4, 5);
		addGraphicLine(14, 16, 30);
		
		simpleLayoutAddNewline();		
		
		// Codes 0 to 2 name the element whose presence suppresses the bound one. Each of the three
		// exclusivity combos has a null default, and the hint text says which element is being
		// suppressed.
		String[] valuesElementi = new String[]{"0", "1", "2"};
		String[] displayValuesElementi = new String[]{"Akademski stupanj", "Stručni naziv", "Zvanje"};
		
		FormField neIspisZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.neIspisZvanje", "Ukoliko postoji", "ne ispiši zvanje", 9, 
				valuesElementi, displayValuesElementi, null, true, this);
		addFormField(neIspisZvanjeFF, ispisTituleParam.neIspisZvanje);
		
		simpleLayoutAddNewline();
		
		FormField neIspisAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.neIspisAkStup", "Ukoliko postoji", "ne ispiši akademski stupanj", 9, 
				valuesElementi, displayValuesElementi, null, true, this);
		addFormField(neIspisAkStupFF, ispisTituleParam.neIspisAkStup);
		
		simpleLayoutAddNewline();
		
		FormField neIspisStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.neIspisStrucniNaziv", "Ukoliko postoji", "ne ispiši stručni naziv", 9, 
				valuesElementi, displayValuesElementi, null, true, this);
		addFormField(neIspisStrucniNazivFF, ispisTituleParam.neIspisStrucniNaziv);	
	}
	
	@Override
	public void beforeQuery() {
		// Before a query, the current institution's code and name from Globals.temUstanova are
		// written into the two top fields, so those values take part in the query. Focus then goes
		// to the purpose combo.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		moveFocus(getFormField("F.svrha"));		
	}

	@Override
	public void beforeInsert() {
		// Checking on the orgJed node is turned off before the institution values are written and
		// turned back on as the last step. wrapperToForm runs after the two setValue calls and
		// before focus moves.
		disableCheckAreaNode("/ispisTituleParam/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.svrha"));
		enableCheckAreaNode("/ispisTituleParam/orgJed");
	}	
}
