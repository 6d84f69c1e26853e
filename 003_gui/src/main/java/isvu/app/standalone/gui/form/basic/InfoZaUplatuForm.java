/*
 * Builds a free-layout edit form for one payment-information record of InfoZaUplatuWrapper, tied
 * to an institution (sifVU) and a study structure element (sifSmjer). setDefaultWrapper creates
 * the wrapper with expansion paths for the related rows whose names are displayed.
 * setDefaultFormFields lays the fields out on six lines. The beforeQuery and beforeInsert
 * overrides prefill the institution from Globals.temUstanova. Construction order matters because
 * the field code reads the infoZaUplatu field assigned in setDefaultWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.InfoZaUplatuWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class InfoZaUplatuForm extends FreeForm {

	protected InfoZaUplatuWrapper infoZaUplatu;

	public InfoZaUplatuForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The pattern holds two paths separated by "|". They match the nested fields read later:
		// orgJed.genOrgJed.nazOrgJed and smjer.razStudij.nazRazStudij.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/infoZaUplatu/orgJed/genOrgJed|/infoZaUplatu/smjer/razStudij");
		setWrapper((infoZaUplatu = new InfoZaUplatuWrapper(rwec)));
		// Rows sort by institution code, then by study element code, with one direction given per
		// field in the same order.
		wrapper.setOrderBy(new WrapperField[] { infoZaUplatu.sifVU, infoZaUplatu.sifSmjer }, new String[] { "ASC", "ASC" });
	}

	public void setDefaultFormFields() {
		// First line: the record code, the institution code, the institution name and the generic
		// institution name.
		FormField sifInfoZaUplatuFF = new TextFormField("F.sifInfoZaUplatu", "\u0160ifra", "", 4, this);
		addFormField(sifInfoZaUplatuFF, infoZaUplatu.sifInfoZaUplatu, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 7, this);
		addFormField(sifVUFF, infoZaUplatu.sifVU);
		sifVUFF.setDefaultToolTip("\u0160ifra");
		// Update is disabled for the institution code here and for the study element code below,
		// so an existing record keeps both columns it is sorted by.
		sifVUFF.setUpdateEnabled(false);

		// The name fields have empty labels, so the tooltip and the report long name are the only
		// texts naming them.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 43, this);
		addFormField(nazVUFF, infoZaUplatu.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 24, this);
		addFormField(orgJedNazGenOrgJedFF, infoZaUplatu.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");

		simpleLayoutAddNewline();

		// Second line: the study element code, then its name, delivery mode, level code and level
		// name, all read through the nested smjer wrapper.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, infoZaUplatu.sifSmjer);
		sifSmjerFF.setDefaultToolTip("\u0160ifra elementa strukture studija");
		sifSmjerFF.setUpdateEnabled(false);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
		addFormField(smjerNazSmjerFF, infoZaUplatu.smjer.nazSmjer);
		smjerNazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");

		// Codes map in order to labels; for example, "Z" shows as "Razlikovni". The default is the
		// empty string.
		String[] smjerNacinIzvedbeValues = new String[] { "R", "I", "Z", "C" };
		String[] displayValues = new String[] { "Redoviti", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje" };
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "", 5,
			smjerNacinIzvedbeValues, displayValues, "", true, this);
		addFormField(smjerNacinIzvedbeFF, infoZaUplatu.smjer.nacinIzvedbe);
		smjerNacinIzvedbeFF.setDefaultToolTip("Na\u010din izvedbe");

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
		addFormField(sifRazStudijFF, infoZaUplatu.smjer.sifRazStudij);
		sifRazStudijFF.setDefaultToolTip("\u0160ifra razine studija");

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 18, this);
		addFormField(nazRazStudijFF, infoZaUplatu.smjer.razStudij.nazRazStudij);
		nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

		simpleLayoutAddNewline();

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		String[] valuesDN = new String[] { "D", "N" };
		String[] displayValuesDN = new String[] { "Da", "Ne" };

		// Version 1 uses a plain Da/Ne combo, while other versions add the accept and error icons.
		// The default here is "N", whereas kzPozivNaBroj below defaults to "D".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField prikazStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazStudomat", "Prikaz na Studomatu", "", 3, valuesDN,
				displayValuesDN, "N", false, this);
			addFormField(prikazStudomatFF, infoZaUplatu.prikazStudomat);
			prikazStudomatFF.setUserDefinedReportLongName("Prikaz na Studomatu");
		} else {
			/*
			 * Za GUI verziju razli\u010ditu od 1 polje se prikazuje s ikonama.
			 */
			FormField prikazStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazStudomat", "Prikaz na Studomatu", "", 3, valuesDN,
				displayValuesDN, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
			addFormField(prikazStudomatFF, infoZaUplatu.prikazStudomat);
			prikazStudomatFF.setUserDefinedReportLongName("Prikaz na Studomatu");
		}

		FormField brojRacunFF = new TextFormField("F.brojRacun", "IBAN ili broj ra\u010duna", "", 20, this);
		addFormField(brojRacunFF, infoZaUplatu.brojRacun);

		simpleLayoutAddNewline();

		// Fourth line: the model, one space, the payment reference template and the check-digit
		// combo.
		FormField modelFF = new TextFormField("F.model", "Model", "", 4, this);
		addFormField(modelFF, infoZaUplatu.model);

		simpleLayoutAddSpaces(1);

		FormField predlozakPozivNaBrojFF = new TextFormField("F.predlozakPozivNaBroj", "Poziv na broj - predlo\u017eak", "", 25, this);
		addFormField(predlozakPozivNaBrojFF, infoZaUplatu.predlozakPozivNaBroj);

		// Same version split as prikazStudomat, except that version 1 makes this combo one column
		// wide instead of three.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField kzPozivNaBrojFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kzPozivNaBroj", "Kontrolna znamenka", "", 1, valuesDN,
				displayValuesDN, "D", false, this);
			addFormField(kzPozivNaBrojFF, infoZaUplatu.kzPozivNaBroj);
			kzPozivNaBrojFF.setUserDefinedReportLongName("Kontrolna znamenka");
		} else {
			/*
			 * Za GUI verziju razli\u010ditu od 1 polje se prikazuje s ikonama.
			 */
			FormField kzPozivNaBrojFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kzPozivNaBroj", "Kontrolna znamenka", "", 3, valuesDN,
				displayValuesDN, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(kzPozivNaBrojFF, infoZaUplatu.kzPozivNaBroj);
			kzPozivNaBrojFF.setUserDefinedReportLongName("Kontrolna znamenka");
		}

		simpleLayoutAddNewline();

		FormField sifNamjenaFF = new TextFormField("F.sifNamjena", "\u0160ifra namjene", "", 4, this);
		addFormField(sifNamjenaFF, infoZaUplatu.sifNamjena);

		FormField predlozakSvrhaFF = new TextFormField("F.predlozakSvrha", "Opis pla\u0107anja - predlo\u017eak", "", 45, this);
		addFormField(predlozakSvrhaFF, infoZaUplatu.predlozakSvrha);

		simpleLayoutAddNewline();

		FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 64, this);
		addFormField(napomenaFF, infoZaUplatu.napomena);
	}

	/**
	 * Fills the institution code, name and generic name from Globals.temUstanova, calls
	 * wrapperToForm, and puts the cursor on the study element field. A query therefore starts with
	 * the current institution already entered.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.sifSmjer"));
	}

	/**
	 * New records get the same prefill and focus as a query, so each new row starts with the
	 * current institution.
	 */
	@Override
	public void beforeInsert() {
		beforeQuery();
	}

}
