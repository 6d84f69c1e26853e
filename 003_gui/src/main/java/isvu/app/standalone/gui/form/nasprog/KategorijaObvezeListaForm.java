/*
 * Lists obligation categories in a grid using the wrapper's default sort order. The type and
 * institution rows are fetched with each category so their names appear beside the codes. The
 * measure column uses the same "K"/"E" list as the single-record form, with "K" as the default.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KategorijaObvezeWrapper;

public class KategorijaObvezeListaForm extends GridForm {  
	protected KategorijaObvezeWrapper kategorijaObvezeWrapper;

	public KategorijaObvezeListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	// WRAPPER

	public void setDefaultWrapper() {
		setWrapper(kategorijaObvezeWrapper = new KategorijaObvezeWrapper());
		kategorijaObvezeWrapper.setDefaultOrderBy();
		// Fetching tipKategorijaObveze and orgJed together with the category fills
		// nazTipKategorijaObveze and nazOrgJed for each row.
		setFetchFields(
				new Object[] {
					kategorijaObvezeWrapper,
					kategorijaObvezeWrapper.tipKategorijaObveze,
					kategorijaObvezeWrapper.orgJed});
	}

	// FORM FIELDS

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4,
				this);
		// Adds the institution code with two false flags, which set it apart from the category
		// fields that follow. The institution name field below gets the same flags.
		addFormField(sifVUFF, kategorijaObvezeWrapper.sifVU, 
			false, false);
			
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 20,
				this);
		addFormField(nazVUFF, kategorijaObvezeWrapper.orgJed.nazOrgJed,
			false, false);
		
		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Šifra kategorije obveze", "", 4,
				this);
		addFormField(sifKategorijaObvezeFF, kategorijaObvezeWrapper.sifKategorijaObveze);

		FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "Naziv kategorije obveze", "", 25,
				this);
		addFormField(nazKategorijaObvezeFF, kategorijaObvezeWrapper.nazKategorijaObveze);

		FormField sifTipKategorijaObvezeFF = new TextFormField("F.sifTipKategorijaObveze", "Šifra tipa kategorije obveze", "", 4,
				this);
		addFormField(sifTipKategorijaObvezeFF, kategorijaObvezeWrapper.sifTipKategorijaObveze);

		FormField nazTipKategorijaObvezeFF = new TextFormField("F.nazTipKategorijaObveze", "Naziv tipa kategorije obveze", "", 25,
				this);
		addFormField(nazTipKategorijaObvezeFF, kategorijaObvezeWrapper.tipKategorijaObveze.nazTipKategorijaObveze);
		nazTipKategorijaObvezeFF.setUserDefinedReportLongName("Naziv tipa kategorije obveze");

		FormField opisKategorijaObvezeFF = new TextFormField("F.opisKategorijaObveze", "Opis kategorije obveze", "", 50,
				this);
		addFormField(opisKategorijaObvezeFF, kategorijaObvezeWrapper.opisKategorijaObveze);

		// Stored values and displayed labels match by position: "K" is Količina and "E" is ECTS
		// bodovi.
		String valMjeraKategorijeObveze[] = new String[] { "K", "E"};
		String dispMjeraKategorijeObveze[] = new String[] { "Količina", "ECTS bodovi"};

		FormField mjeraKategorijeObvezeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.mjeraKategorijeObveze", "Mjera kategorije obveze",
			"", 6, valMjeraKategorijeObveze, dispMjeraKategorijeObveze, "K", false,
			this);
		addFormField(mjeraKategorijeObvezeFF, kategorijaObvezeWrapper.mjeraKategorijeObveze);
		
	}

}
