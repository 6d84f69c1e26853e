/*
 * Grid listing DozvKolizijaWrapper rows with code, institution code and name, academic year,
 * semester, collision type and description. The expand constraint and fetch fields load the
 * institution name through elUstNastVU.orgJed. The collision type uses the same "D"/"N" combo as
 * the single-row form.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.raspored.DozvKolizijaWrapper;

public class DozvKolizijaListaForm extends GridForm {

	protected DozvKolizijaWrapper dozvKolizija;

	public DozvKolizijaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the institution path is attached, because this grid binds no semester name.
		rwec.setAttachPattern("/dozvKolizija/elUstNastVU/orgJed");
		setWrapper(dozvKolizija = new DozvKolizijaWrapper(rwec));
		dozvKolizija.setDefaultOrderBy();
		// Fetching nazOrgJed with the row fills the F.nazVU column.
		Object[] joinFields = {dozvKolizija, dozvKolizija.elUstNastVU.orgJed.nazOrgJed};
		setFetchFields(joinFields);
	}

	public void setDefaultFormFields() {
		FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija",
								"Šifra dozvoljene kolizije", "", 4, this);
		addFormField(sifDozvKolizijaFF, dozvKolizija.sifDozvKolizija);
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU",
				"", 4, this);
		addFormField(sifVUFF, dozvKolizija.sifVU);	
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU",
				"", 15, this);
		addFormField(nazVUFF, dozvKolizija.elUstNastVU.orgJed.nazOrgJed);
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina",
				"", 4, this);
		addFormField(akGodinaFF, dozvKolizija.akGodina);				
		FormField rbrElUstNastFF= new TextFormField("F.rbrElUstNast",
				"Redni broj semestra",
				"", 1, this);
		addFormField(rbrElUstNastFF, dozvKolizija.rbrElUstNast);
		// Values "D" and "N" are shown as "Dvorana" and "Nastavnik", defaulting to "D".
		String[] values = {"D", "N"};
		String[] displayValues = {"Dvorana", "Nastavnik"};
		FormField tipDozvKolizijaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.tipDozvKolizija", "Razlog kolizije",
				"",
				5, values, displayValues, "D", false, this);
		addFormField(tipDozvKolizijaFF, dozvKolizija.tipDozvKolizija);	
		FormField opisDozvKolizijaFF = new TextFormField("F.opisDozvKolizija",
										"Opis dozvoljene kolizije",
										"", 30, this);
		addFormField(opisDozvKolizijaFF, dozvKolizija.opisDozvKolizija);	
	}

} // class
