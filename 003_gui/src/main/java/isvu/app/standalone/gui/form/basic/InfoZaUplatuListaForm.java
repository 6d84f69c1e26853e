/*
 * Builds the grid counterpart of InfoZaUplatuForm over the same wrapper, expansion paths and sort
 * order. Unlike the free form, it names its fetch columns one by one and has no beforeQuery or
 * beforeInsert override. As there, setDefaultWrapper must run before setDefaultFormFields, which
 * reads the infoZaUplatu field it assigns. addToForm comes last, after all seventeen fields are
 * registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.InfoZaUplatuWrapper;

public class InfoZaUplatuListaForm extends GridForm {

	protected InfoZaUplatuWrapper infoZaUplatu;

	public InfoZaUplatuListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach paths cover the two nested rows that supply the generic institution name and
		// the study level name.
		rwec.setAttachPattern("/infoZaUplatu/orgJed/genOrgJed|/infoZaUplatu/smjer/razStudij");
		setWrapper((infoZaUplatu = new InfoZaUplatuWrapper(rwec)));
		wrapper.setOrderBy(new WrapperField[] { infoZaUplatu.sifVU, infoZaUplatu.sifSmjer }, new String[] { "ASC", "ASC" });
		// Seventeen columns are fetched, one for each form field added below and in the same
		// order. This includes the four that come through orgJed and smjer.
		setFetchFields(new Object[] { infoZaUplatu.sifInfoZaUplatu, infoZaUplatu.sifVU, infoZaUplatu.orgJed.nazOrgJed, infoZaUplatu.orgJed.genOrgJed.nazOrgJed, infoZaUplatu.sifSmjer, infoZaUplatu.smjer.nazSmjer, infoZaUplatu.smjer.nacinIzvedbe, infoZaUplatu.smjer.sifRazStudij, infoZaUplatu.smjer.razStudij.nazRazStudij, infoZaUplatu.prikazStudomat, infoZaUplatu.brojRacun, infoZaUplatu.model, infoZaUplatu.predlozakPozivNaBroj, infoZaUplatu.kzPozivNaBroj, infoZaUplatu.sifNamjena, infoZaUplatu.predlozakSvrha, infoZaUplatu.napomena });
	}

	public void setDefaultFormFields() {
		FormField sifInfoZaUplatuFF = new TextFormField("F.sifInfoZaUplatu", "\u0160ifra", "", 4, this);
		// The first five fields use the overload with two extra boolean flags, and the rest use
		// the two-argument form. The flags differ per field: false, true here, and true, false for
		// the institution code.
		addFormField(sifInfoZaUplatuFF, infoZaUplatu.sifInfoZaUplatu, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, infoZaUplatu.sifVU, true, false);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta", "", 20, this);
		addFormField(nazVUFF, infoZaUplatu.orgJed.nazOrgJed, true, false);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generi\u010dkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, infoZaUplatu.orgJed.genOrgJed.nazOrgJed, false, false);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, infoZaUplatu.sifSmjer, true, false);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv el. strukt. studija", "", 20, this);
		addFormField(smjerNazSmjerFF, infoZaUplatu.smjer.nazSmjer);

		String[] smjerNacinIzvedbeValues = new String[] { "R", "I", "Z", "C" };
		String[] displayValues = new String[] { "Redoviti", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje" };
		// Delivery mode codes R, I, Z and C show as their full labels in the listed order. The
		// default is empty.
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Na\u010din izvedbe", "", 5,
			smjerNacinIzvedbeValues, displayValues, "", true, this);
		addFormField(smjerNacinIzvedbeFF, infoZaUplatu.smjer.nacinIzvedbe);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
		addFormField(sifRazStudijFF, infoZaUplatu.smjer.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, infoZaUplatu.smjer.razStudij.nazRazStudij);

		// These combos have no GUI-version branch or icons, and prikazStudomat defaults to "D",
		// whereas the free form uses "N".
		String[] valuesDN = new String[] { "D", "N" };
		String[] displayValuesDN = new String[] { "Da", "Ne" };
		FormField prikazStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazStudomat", "Prikaz na Studomatu", "", 3, valuesDN,
			displayValuesDN, "D", false, this);
		addFormField(prikazStudomatFF, infoZaUplatu.prikazStudomat);

		FormField brojRacunFF = new TextFormField("F.brojRacun", "IBAN ili broj ra\u010duna", "", 20, this);
		addFormField(brojRacunFF, infoZaUplatu.brojRacun);

		FormField modelFF = new TextFormField("F.model", "Model", "", 4, this);
		addFormField(modelFF, infoZaUplatu.model);

		FormField predlozakPozivNaBrojFF = new TextFormField("F.predlozakPozivNaBroj", "Poziv na broj - predlo\u017eak", "", 25, this);
		addFormField(predlozakPozivNaBrojFF, infoZaUplatu.predlozakPozivNaBroj);

		// The check-digit combo is one column wide and defaults to "D", reusing the same Da/Ne
		// arrays.
		FormField kzPozivNaBrojFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kzPozivNaBroj", "Kontrolna znamenka", "", 1, valuesDN,
			displayValuesDN, "D", false, this);
		addFormField(kzPozivNaBrojFF, infoZaUplatu.kzPozivNaBroj);

		FormField sifNamjenaFF = new TextFormField("F.sifNamjena", "\u0160ifra namjene", "", 4, this);
		addFormField(sifNamjenaFF, infoZaUplatu.sifNamjena);

		FormField predlozakSvrhaFF = new TextFormField("F.predlozakSvrha", "Opis pla\u0107anja - predlo\u017eak", "", 45, this);
		addFormField(predlozakSvrhaFF, infoZaUplatu.predlozakSvrha);

		FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 64, this);
		addFormField(napomenaFF, infoZaUplatu.napomena);
	}

}
