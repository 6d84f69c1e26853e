/*
 * Shows one survey statistic record in a free-layout form. It holds the survey code, academic year
 * and teaching-structure element, the survey run's XML presentation result in a wrapping text
 * area, the organisational unit's code and contact data, the statistic type with its description,
 * and the amount. The constructor calls setDefaultWrapper before setDefaultFormFields because
 * every field is bound to a member of the wrapper assigned there; addToForm runs last. Each field
 * is followed by simpleLayoutAddNewline, so the fields are laid out one per line in the order they
 * are added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AnalizaAnketaStatPodWrapper;

import javax.swing.JTextArea;

/**
 * @see isvu.db.wrapper.basic.AnalizaAnketaStatPodWrapper
 */
public class AnalizaAnketaStatPodForm extends FreeForm {
	/**
	 * Null until setDefaultWrapper assigns it; every binding in setDefaultFormFields reads through
	 * it.
	 */
	protected AnalizaAnketaStatPodWrapper analizaAnketaStatPod;

	/**
	 * Konstruktor
	 * 
	 * @param inFrame
	 *            FormFrame
	 */
	public AnalizaAnketaStatPodForm(FormFrame inFrame) {
		super(inFrame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Metoda koja inicijalizira wrapper komponentu.
	 */
	public void setDefaultWrapper() {
		setWrapper(analizaAnketaStatPod = new AnalizaAnketaStatPodWrapper());
		// Unlike the grid list, no expand constraint or fetch list is given here; the wrapper's
		// default ordering is applied as it is.
		analizaAnketaStatPod.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, analizaAnketaStatPod.sifAnketa);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
		addFormField(akGodinaFF, analizaAnketaStatPod.akGodina);
		simpleLayoutAddNewline();

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, analizaAnketaStatPod.oznElUstNast);
		simpleLayoutAddNewline();

		FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2,
				this);
		addFormField(rbrElustNastFF, analizaAnketaStatPod.rbrElustNast);
		simpleLayoutAddNewline();
		
		// The label text is empty. The remaining numeric arguments are layout settings passed
		// straight to TextAreaFormField.
		FormField izvedbaAnketaXMLPrezentRezFF = new TextAreaFormField(
				"F.izvedbaAnketaXMLPrezentRez", "", "",
				5, 20, 7, 2, 5, 1, 5,
				30, 31, 20, this);
		
		// The cast relies on TextAreaFormField returning a JTextArea as its value component; any
		// other component type would throw ClassCastException here.
		JTextArea comp=(JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent();
		// Turning on line wrap with word-style wrapping breaks long XML text at word boundaries
		// inside the area's width, instead of leaving it on single long lines.
		comp.setWrapStyleWord(true);
		comp.setLineWrap(true);
		// The area is bound to a member of the joined survey-run object, not to a column of the
		// statistic row itself.
		addFormField(izvedbaAnketaXMLPrezentRezFF,analizaAnketaStatPod.izvedbaAnketa.XMLPrezentRez);
		// This call passes a count of 2, while every other field gets the no-argument call after
		// it.
		simpleLayoutAddNewline(2);
		
		
		// From here on, the fields show the organisational unit: its code from the statistic row,
		// then its details from the joined unit object.
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(sifOrgJedFF, analizaAnketaStatPod.sifOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		addFormField(orgJedKratOrgJedFF, analizaAnketaStatPod.orgJed.kratOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "",
				2, this);
		addFormField(orgJedSifVrOrgJedFF, analizaAnketaStatPod.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica",
				"", 4, this);
		addFormField(orgJedSifNadOrgJedFF, analizaAnketaStatPod.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4,
				this);
		addFormField(orgJedSifGenOrgJedFF, analizaAnketaStatPod.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "",
				4, this);
		addFormField(orgJedSifMatOrgJedFF, analizaAnketaStatPod.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedTelOrgJedFF = new TextFormField("F.orgJedTelOrgJed", "Telefon", "", 30, this);
		addFormField(orgJedTelOrgJedFF, analizaAnketaStatPod.orgJed.telOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedFaksOrgJedFF = new TextFormField("F.orgJedFaksOrgJed", "Faks", "", 30, this);
		addFormField(orgJedFaksOrgJedFF, analizaAnketaStatPod.orgJed.faksOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
		addFormField(orgJedEmailOrgJedFF, analizaAnketaStatPod.orgJed.emailOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
		addFormField(orgJedUrlOrgJedFF, analizaAnketaStatPod.orgJed.urlOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3,
				this);
		addFormField(orgJedOznDrzavaFF, analizaAnketaStatPod.orgJed.oznDrzava);
		simpleLayoutAddNewline();

		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
		addFormField(orgJedPostOznFF, analizaAnketaStatPod.orgJed.postOzn);
		simpleLayoutAddNewline();

		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(orgJedUlicaBrFF, analizaAnketaStatPod.orgJed.ulicaBr);
		simpleLayoutAddNewline();

		// This field and the next two are added with empty labels, unlike the other unit fields.
		FormField orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc", "", "", 22, this);
		addFormField(orgJedAAIdcFF, analizaAnketaStatPod.orgJed.AAIdc);
		simpleLayoutAddNewline();

		FormField orgJedAAIDNSDomenaFF = new TextFormField("F.orgJedAAIDNSDomena", "", "", 22, this);
		addFormField(orgJedAAIDNSDomenaFF, analizaAnketaStatPod.orgJed.AAIDNSDomena);
		simpleLayoutAddNewline();

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(orgJedNazOrgJedFF, analizaAnketaStatPod.orgJed.nazOrgJed);
		simpleLayoutAddNewline();

		// The statistic type code comes from the row, and its description is read through the
		// joined type object just below.
		FormField sifVrStatPodFF = new TextFormField("F.sifVrStatPod", "Šifra vrste statističkih podataka", "", 2,
				this);
		addFormField(sifVrStatPodFF, analizaAnketaStatPod.sifVrStatPod);
		simpleLayoutAddNewline();

		FormField vrStatPodOpisVrStatPodFF = new TextFormField("F.vrStatPodOpisVrStatPod", "Opis", "", 30, this);
		addFormField(vrStatPodOpisVrStatPodFF, analizaAnketaStatPod.vrStatPod.opisVrStatPod);
		simpleLayoutAddNewline();

		// This is the only field given a width of 0; all the other text fields pass a positive
		// width.
		FormField iznosFF = new TextFormField("F.iznos", "Iznos", "", 0, this);
		addFormField(iznosFF, analizaAnketaStatPod.iznos);
		simpleLayoutAddNewline();
	}

}
