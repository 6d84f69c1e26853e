/*
 * Shows the same title-printing parameter records as the free edit form, but in a GridForm, with
 * each field bound to the matching IspisTituleParamWrapper member. The constructor runs wrapper
 * setup, field setup and addToForm in that order, because the fields read wrapper members. The
 * wrapper attaches the orgJed row, and both the wrapper and orgJed are passed as fetch fields, so
 * the institution name bound through orgJed.nazOrgJed can be filled alongside the parameter
 * values. Combo values and defaults match the free form. The class has no layout calls or
 * tooltips.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.IspisTituleParamWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IspisTituleParamListaForm extends GridForm {

	/** Application form wrapper. */
	protected IspisTituleParamWrapper ispisTituleParam;
	
	/**
	 * Constructs form.
	 * 
	 * @param frame Related form frame.
	 */
	public IspisTituleParamListaForm(FormFrame frame) {
		// setDefaultWrapper must run before setDefaultFormFields, because binding a field
		// dereferences ispisTituleParam members, which are null until then.
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Sets and creates <code>IspisTituleParamWrapper</code>.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the orgJed path, the same branch the F.nazOrgJed field reads.
		rwec.setAttachPattern("/ispisTituleParam/orgJed");
		
		setWrapper(ispisTituleParam = new IspisTituleParamWrapper(rwec));
		ispisTituleParam.setDefaultOrderBy();
		
		// Both the parameter wrapper and its orgJed member are listed, so a fetch covers the
		// attached orgJed values as well as the parameter row itself.
		setFetchFields(new Object[]{ispisTituleParam, ispisTituleParam.orgJed});
	}
	
	/**
	 * Sets fields in form.
	 */
	public void setDefaultFormFields() {		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, ispisTituleParam.sifVU);
		
		// Unlike the free form, the name field has its own label here instead of an empty one.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 26, this);
		addFormField(nazVUFF, ispisTituleParam.orgJed.nazOrgJed);
		
		// The arrays are paired by index, so Indeks is stored as 1. The default 0 preselects
		// Izvještaji i dopunska isprava.
		String[] values1 = new String[]{"0", "1"};
		String[] displayValues1 = new String[]{"Izvještaji i dopunska isprava", "Indeks"};		
		FormField svrhaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.svrha", "Svrha", "", 9, 
				values1, displayValues1, "0", false, this);
		addFormField(svrhaFF, ispisTituleParam.svrha);
		
		// These are the shared D/N values and accept/error icons for all the yes/no combos. The
		// icons are ordered like the values, so accept goes with D.
		String[] valuesDN = new String[]{"D", "N"};
		String[] displayValuesDN = new String[]{"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField inicijaliFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.inicijali", "Inicijali", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(inicijaliFF, ispisTituleParam.inicijali);
		
		// Positions 1 to 3 are before the name and 4 to 6 after it. The required position combos
		// default to 1.
		String[] valuesPozicija = new String[]{"1", "2", "3", "4", "5", "6"};
		String[] displayPozicija = new String[]{
			"Prva prije imena", "Druga prije imena", "Treća prije imena",
			"Prva poslije imena", "Druga poslije imena", "Treća poslije imena"
		};
		
		FormField pozZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozZvanje", "Pozicija zvanja", "", 9,
				valuesPozicija, displayPozicija, "1", false, this);
		addFormField(pozZvanjeFF, ispisTituleParam.pozZvanje);
		
		// As in the free form, this combo has a null default and passes true in the flag slot, but
		// here its hint text is empty.
		FormField pozZvanjeOstaloFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozZvanjeOstaloFF", "Pozicija nastavnog zvanja", "", 9, 
				valuesPozicija, displayPozicija, null, true, this);
		addFormField(pozZvanjeOstaloFF, ispisTituleParam.pozZvanjeOstalo);	
		
		FormField pozAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pozAkStup", "Pozicija akademskog stupnja", "", 9, 
				valuesPozicija, displayPozicija, "1", false, this);
		addFormField(pozAkStupFF, ispisTituleParam.pozAkStup);

		
		FormField zarezZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezZvanje", "Zarez iza zvanja", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezZvanjeFF, ispisTituleParam.zarezZvanje);		
		
		FormField zarezAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezAkStup", "Zarez iza akademskog stupnja", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezAkStupFF, ispisTituleParam.zarezAkStup);
		
		FormField zarezStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezStrucniNaziv", "Zarez iza stručnog naziva", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezStrucniNazivFF, ispisTituleParam.zarezStrucniNaziv);
		
		FormField zarezImePrezFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zarezImePrez", "Zarez iza imena i prezimena", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zarezImePrezFF, ispisTituleParam.zarezImePrez);
		
		FormField pocVelikoSlovoFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.pocVelikoSlovo", "Početno veliko slovo", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(pocVelikoSlovoFF, ispisTituleParam.pocVelikoSlovo);	
		
		
		// The abbreviation and spacing choices default to D. Every other yes/no combo in this form
		// defaults to N.
		FormField jeKratZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.jeKratZvanje", "Kratica zvanja", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(jeKratZvanjeFF, ispisTituleParam.jeKratZvanje);
		
		FormField zvanjePoSpoluFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zvanjePoSpolu", "Naziv zvanja prema spolu", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		addFormField(zvanjePoSpoluFF, ispisTituleParam.zvanjePoSpolu);
		
		FormField jeKratAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.jeKratAkStup", "Kratica akademskog stupnja", "", 3, 
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(jeKratAkStupFF, ispisTituleParam.jeKratAkStup);
		
		FormField jeKratStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.jeKratStrucniNaziv", "Kratica stručnog naziva", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(jeKratStrucniNazivFF, ispisTituleParam.jeKratStrucniNaziv);
		
		FormField razmakFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.razmak", "Razmak između kratica", "", 3,
				valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(razmakFF, ispisTituleParam.razmak);
		
		
		// Codes 0 to 2 name the element whose presence suppresses the bound one. The three combos
		// have null defaults and put the whole condition in the label, where the free form splits
		// it between label and hint.
		String[] valuesElementi = new String[]{"0", "1", "2"};
		String[] displayValuesElementi = new String[]{"Akademski stupanj", "Stručni naziv", "Zvanje"};
		
		FormField neIspisZvanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.neIspisZvanje", "Ukoliko postoji, ne ispiši zvanje", "", 9,
				valuesElementi, displayValuesElementi, null, true, this);
		addFormField(neIspisZvanjeFF, ispisTituleParam.neIspisZvanje);
		
		FormField neIspisAkStupFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.neIspisAkStup", "Ukoliko postoji, ne ispiši akademski stupanj", "", 9,
				valuesElementi,displayValuesElementi,null, true, this);
		addFormField(neIspisAkStupFF, ispisTituleParam.neIspisAkStup);
		
		FormField neIspisStrucniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.neIspisStrucniNaziv", "Ukoliko postoji, ne ispiši stručni naziv", "", 9,
				valuesElementi, displayValuesElementi, null, true, this);
		addFormField(neIspisStrucniNazivFF, ispisTituleParam.neIspisStrucniNaziv);
	}
}
