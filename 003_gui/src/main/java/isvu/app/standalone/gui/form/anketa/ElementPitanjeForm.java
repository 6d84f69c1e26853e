/*
 * Builds the edit form for one survey question element, with every field bound to a column of an
 * ElementPitanjeWrapper or of the answer-type row that its attach pattern pulls in. The
 * constructor creates the wrapper first, then the fields that read its columns, then places them
 * on the form. Field hooks react to the answer-type code by resetting the dependent position and
 * order choices. Insert and update checks run TagChecker over the five free-text fields. The
 * actions "Unesi (F8)" and "Dohvati (F7)" are refused.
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

import isvu.db.wrapper.anketa.ElementPitanjeWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class ElementPitanjeForm extends FreeForm 
{
	/** Objekt za rad s podatcima */
	protected ElementPitanjeWrapper elementPitanje;
	
	/**
	 * Konstruktor klase.
	 * @param frame Roditeljski okvir
	 * @param title Naslov koji se prikazuje na ovoj formi
	 */
	public ElementPitanjeForm(FormFrame frame, String title)
	{
		// The order of the three calls matters: setDefaultFormFields reads columns such as
		// elementPitanje.sifElement, so calling it before setDefaultWrapper would dereference a
		// null wrapper.
		super(frame, title);
		
		//postavi zadani Wrapper
		setDefaultWrapper();
		
		//postavi unaprijed definirana polja forme
		setDefaultFormFields();
		
		// Ubaci definirana polja forme u formu
		addToForm();
	}
	
	/**
	 * Stvara novi wrapper s pripadnim attach patternom
	 * te ga postavlja na formu.
	 */
	public void setDefaultWrapper() 
	{
		//napravi novo ograničenje za proširenje wrappera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		//dodaj dodatne aree za rad s bazom
		rwec.setAttachPattern("/elementPitanje/tipOdgovorAnketa");
		
		//postavi novi wrapper formi
		setWrapper(elementPitanje = new ElementPitanjeWrapper(rwec));
		
		//postavi defaultni orderBy
		elementPitanje.setDefaultOrderBy();
	}
	
	/**
	 * Postavlja unaprijed definirana polja forme. 
	 */
	public void setDefaultFormFields() 
	{
		// Fields are placed in the order they are added. The newline and space calls between them
		// shape the simple layout, so moving an addFormField call also moves every field after it.
		FormField field;
		
		//sifElement
		field = new TextFormField("F.sifElement", "\u0160ifra elementa", "", 4, this);
		addFormField(field, elementPitanje.sifElement, false);
		
		//elementNazElement
		field = new TextAreaFormField("F.elementNazElement", "Naziv pitanja", "", 1, 22, 46, 2, 1, 13, 3, 30, 31, 20, this);
		((JTextArea) field.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) field.getValueComponent()).setLineWrap(true);
		addFormField(field, elementPitanje.nazElement);
		
		simpleLayoutAddNewline(3);
		
		simpleLayoutAddSpaces(11);
		
		//rbrElement
		field = new TextFormField("F.rbrElement", "Redni broj pitanja", "", 4, this);
		addFormField(field, elementPitanje.rbrElement);
		
		//prefiks
		field = new TextFormField("F.prefiks", "Prefiks", "", 4, this);
		addFormField(field, elementPitanje.prefiks);

		simpleLayoutAddNewline();
		
		//elementOpisElementPrije
		field = new TextAreaFormField("F.elementOpisElementPrije", "Dodatni opis pitanja - ispis prije naziva", "", 4, 22, 46, 3, 4, 1, 5, 51, 31, 20, this);
		((JTextArea) field.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) field.getValueComponent()).setLineWrap(true);
		addFormField(field, elementPitanje.opisElementPrije);

		simpleLayoutAddNewline(3);
		
		//elementOpisElementPoslije
		field = new TextAreaFormField("F.elementOpisElementPoslije", "Dodatni opis pitanja - ispis nakon naziva", "", 7, 22, 46, 3, 7, 1, 10, 30, 31, 20, this);
		((JTextArea) field.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) field.getValueComponent()).setLineWrap(true);
		addFormField(field, elementPitanje.opisElementPoslije);
		
		simpleLayoutAddNewline(3);
		
		//elementKomentarElement
		field = new TextAreaFormField("F.elementKomentarElement", "Komentar", "", 10, 22, 46, 2, 10, 16, 20, 15, 31, 20, this);
		((JTextArea) field.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) field.getValueComponent()).setLineWrap(true);
		addFormField(field, elementPitanje.komentarElement);
		
		simpleLayoutAddNewline(2);
		
		simpleLayoutAddSpaces(13);
		
		//sifTipOdgovor
		field = new TextFormField("F.sifTipOdgovor", "Tip odgovora", "", 2, this);
		addFormField(field, elementPitanje.sifTipOdgovor);
		
		//opisTipOdgovor
		field = new TextFormField("F.opisTipOdgovor", "", "", 28, this);
		// This column comes from the attached tipOdgovorAnketa row, so it only holds a value
		// because setDefaultWrapper attaches "/elementPitanje/tipOdgovorAnketa". It shows the
		// description next to the code field above.
		addFormField(field, elementPitanje.tipOdgovorAnketa.opisTipOdgovor);
		
		//odgovorObavezan
		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		
		//Učitaj ikone
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 uses the factory overload without icons. Any other version passes icons in
		// the same order as valuesDN, so "D" gets the accept icon and "N" the error icon. Both
		// branches default to "D".
		if(GUIApplicationContext.getGuiVersion() == 1)
		{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.odgovorObavezan", "Odgovor obvezan", "", 2, valuesDN, displayValuesDN, "D", false, this), 
			elementPitanje.odgovorObavezan);
		}
		else
		{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.odgovorObavezan", "Odgovor obvezan", "", 2, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this), 
			elementPitanje.odgovorObavezan);
		}
		
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(11);
		
		//pozicijaOdgovor
		String[] valuesPozicijaOdgovor = new String[] {"1", "2", "3"};
		// The stored codes are "1" to "3", and the default "2" maps to "Desno" by index.
		// afterFieldInsert forces "1" when the answer type is 2.
		String[] displayValuesPozicijaOdgovor = new String[] {"Nema ponu\u0111enog odgovora", "Desno", "Ispod"};
		
		field = ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.pozicijaOdgovor", "Pozicija odgovora", "", 15, valuesPozicijaOdgovor, displayValuesPozicijaOdgovor, "2", false, this);
		addFormField(field, elementPitanje.pozicijaOdgovor);
		
		simpleLayoutAddSpaces(2);
		
		//dozvBrOdgovor
		field = new TextFormField("F.dozvBrOdgovor", "Dozvoljeni broj odgovora", "", 2, this);
		addFormField(field, elementPitanje.dozvBrOdgovor);
		
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(7);
		
		//pozicijaTekstOdgovor
		String[] valuesPozicijaTekstOdgovor = new String[] {"1", "2", "3", "4", "5"};
		String[] displayPozicijaTekstOdgovor = new String[] 
		{"Ne ispisuje se", "Lijevo od odgovora", "Desno od odgovora", "Iznad odgovora", "Ispod odgovora"};
		
		field = ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.pozicijaTekstOdgovor", "Pozicija teksta odgovora", "", 15, valuesPozicijaTekstOdgovor, displayPozicijaTekstOdgovor, 
		"3", false, this);
		addFormField(field, elementPitanje.pozicijaTekstOdgovor);
		
		//poredakOdgovor
		String[] valuesPoredakOdgovor = new String[] {"1", "2"};
		String[] displayValuesPoredakOdgovor = new String[] {"Horizontalno", "Vertikalno"};
		
		field = ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.poredakOdgovor", "Poredak ponu\u0111enih odgovora", "", 7, valuesPoredakOdgovor, displayValuesPoredakOdgovor, "1", true, this);
		addFormField(field, elementPitanje.poredakOdgovor);
		
		//vidljivo
		
		//valuesDN je deklariran kada je rađen odgovorObavezan
		//displayValuesDN je deklariran kada je rađen odgovorObavezan
		
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.vidljivo", "Odgovor vidljiv", "", 2, valuesDN, displayValuesDN, "D", false, this), 
		elementPitanje.vidljivo, false);
	}
	
	// ##########################################################################
	// ##################### SPECIFIČNE METODE I LISTENERI ######################
	// ##########################################################################
	
	@Override
	protected boolean isActionPermittedRoot(String action) 
	{
		// The strings are compared exactly, including the key hint, so a label that differs in any
		// character is passed on to the superclass instead.
		if (
		action.equals("Unesi (F8)") ||
		action.equals("Dohvati (F7)")
		) {
			return false;
		}
		
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * Postavlja početne vrijednosti tipa odgovora, poretka odgovora i dozvoljenog broja odgovora.
	 */
	@Override
	protected void beforeInsert() 
	{
		// The answer type starts as 1. checkEntInt is then run on that field, and any SQLException
		// from it is dropped so that insert preparation carries on. Only after this does
		// wrapperToForm copy the wrapper values into the visible fields.
		getFormField("F.sifTipOdgovor").getWrapperField().setValue(1);
		try {
			wrapper.checkEntInt(getFormField("F.sifTipOdgovor").getWrapperField());
		} catch(SQLException e) {}
		wrapperToForm();
		
		// The order defaults to "1" and the allowed answer count to 1. Both are written after the
		// wrapperToForm call above.
		getFormField("F.poredakOdgovor").getWrapperField().setValue("1");
		getFormField("F.dozvBrOdgovor").getWrapperField().setValue(1);
	}
	
	@Override
	protected void afterFieldInsert() 
	{
		// The focused-field check is called for each of the five text fields every time a field
		// changes. Whether a given field is actually examined is decided inside TagChecker.
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementNazElement"), this);
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this);		
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this);		
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
		TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.prefiks"), this);
		
		// Answer-type rules run only while the answer-type field itself has focus and holds a
		// value. This way, changes made elsewhere never reset these choices.
		if (
		isFocusedField("F.sifTipOdgovor") &&
		!getFormField("F.sifTipOdgovor").getWrapperField().isNull()
		) {
			// For type 2, both the answer position and the text position become "1", and the order
			// is cleared. For example, entering 2 turns the answer position from "Desno" into
			// "Nema ponuđenog odgovora".
			if (getFormField("F.sifTipOdgovor").getWrapperField().getIntValue() == 2) {
				getFormField("F.pozicijaOdgovor").getWrapperField().setValue("1");
				getFormField("F.pozicijaTekstOdgovor").getWrapperField().setValue("1");
				getFormField("F.poredakOdgovor").getWrapperField().setNull();
			}
			
			// For types 1 and 3, the text position becomes "1" and the order is cleared, but the
			// answer position is kept. Any other code changes nothing.
			if (
			getFormField("F.sifTipOdgovor").getWrapperField().getIntValue() == 3 ||
			getFormField("F.sifTipOdgovor").getWrapperField().getIntValue() == 1
			) {
				getFormField("F.pozicijaTekstOdgovor").getWrapperField().setValue("1");
				getFormField("F.poredakOdgovor").getWrapperField().setNull();
			}
		}
	}
	
	@Override
	protected void afterFieldUpdate() {
		// Updates reuse the insert-time reactions, so editing an existing row applies the same
		// answer-type rules and tag checks.
		afterFieldInsert();
	}
	
	@Override
	protected boolean afterInsertCheck() {
		// The && chain stops at the first field that fails, so later fields are not checked and
		// the result is false. Here the prefix is checked first, unlike the order in
		// afterFieldInsert.
		return 
		TagChecker.checkFieldForHtmlTag(getFormField("F.prefiks"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementNazElement"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
	}
	
	@Override
	protected boolean afterUpdateCheck() {
		// This is the same chain as afterInsertCheck, so inserts and updates accept exactly the
		// same text.
		return 
		TagChecker.checkFieldForHtmlTag(getFormField("F.prefiks"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementNazElement"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this) &&
		TagChecker.checkFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
	}
}
