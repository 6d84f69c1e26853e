/*
 * Lists records over IshodUcenjaMLWrapper with the institution code and names, the code, the label
 * and one column per language of the description. Both constructors end in the titled one, which
 * builds the wrapper, then the fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.IshodUcenjaMLWrapper;

import java.util.List;

public class IshodUcenjaMLListaForm extends MLListaForm {
	// atributi
	public IshodUcenjaMLWrapper ishodUcenja;

	// konstruktori

	/**
	 * Konstruktor bez naslova.
	 */
	public IshodUcenjaMLListaForm(FormFrame frame) {
		// Passes a null title on to the superclass.
		this(frame, null);
	}

	/**
	 * Konstruktor s naslovom.
	 */
	public IshodUcenjaMLListaForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/ishodUcenja|/ishodUcenja/opisIshodUcenja|/ishodUcenja/orgJed/genOrgJed");

		setWrapper(ishodUcenja = new IshodUcenjaMLWrapper(rwec));
		// Besides the wrapper itself, orgJed and the generic institution name are named as fetch
		// fields; these are the parts that the two institution name columns below read from.
		setFetchFields(new Object[] { ishodUcenja, ishodUcenja.orgJed,
				ishodUcenja.orgJed.genOrgJed.nazOrgJed });
		ishodUcenja.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// The single array entry names the description column for definirajMLListe; unlike
		// ElUstNastMLListaForm, no default field length is set here.
		definirajMLListe(new String[] { "opisIshodUcenja" });

		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"\u0160ifra visokog u\u010dili\u0161ta",
				"", 10, this);
		addFormField(sifVUFF, ishodUcenja.sifVU);

		FormField nazVUFF = new TextFormField(
				"F.nazVU",
				"Naziv visokog u\u010dili\u0161ta",
				"", 29, this);
		addFormField(nazVUFF, ishodUcenja.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed",
				"Naziv generi\u010dkog visokog u\u010dili\u0161ta",
				"", 15, this);
		addFormField(orgJedNazGenOrgJedFF,
				ishodUcenja.orgJed.genOrgJed.nazOrgJed);

		FormField sifIshodUcenjaFF = new TextFormField(
				"F.sifIshodUcenja",
				"\u0160ifra ishoda u\u010denja",
				"", 3, this);
		addFormField(sifIshodUcenjaFF, ishodUcenja.sifIshodUcenja);

		FormField labelaFF = new TextFormField(
				"F.labela",
				"Labela ishoda u\u010denja",
				"", 12, this);
		addFormField(labelaFF, ishodUcenja.labela);

		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

		// All entries, starting at 0, become columns bound by index to wfieldsML. Entry 0 is
		// relabelled so the first description column carries the plain description label.
		for (int i = 0; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			if (i == 0) {
				otherLangFF
						.getPreLabel()
						.setText("Opis ishoda u\u010denja");
			}
			addFormField(otherLangFF, otherLangWf);
		}
	}
}
