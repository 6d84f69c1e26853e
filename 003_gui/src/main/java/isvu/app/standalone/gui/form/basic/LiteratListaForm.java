/*
 * Shows literature entries as a grid, one column per field of LiteratWrapper. The constructor
 * creates the wrapper first, then binds text and combo fields to its columns, then lays them out
 * with addToForm, so each step depends on the one before it. The fetch list pulls the related
 * predAkGod object together with each literature row. The "obavezno" column stores D or N and
 * shows it as a choice between required and recommended literature.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.LiteratWrapper;

public class LiteratListaForm extends GridForm {

	/**
	 * Created in setDefaultWrapper and read by every field binding in setDefaultFormFields, so it
	 * must be set before any field is added.
	 */
	protected LiteratWrapper literat;

	public LiteratListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(literat = new LiteratWrapper());
		literat.setDefaultOrderBy(); // vidi RowWrapper
		// Obratiti pozornost na razliku izmedju klase Wrapper i objekta klase Wrapper
		setFetchFields(new Object[] { literat, literat.predAkGod });
	}

	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "",
				7, this);
		addFormField(sifPredFF, literat.sifPred);

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 20, this);
		addFormField(akGodinaFF, literat.akGodina);

		FormField rbrLiteratFF = new TextFormField("F.rbrLiterat",
				"Redni broj", "", 10, this);
		addFormField(rbrLiteratFF, literat.rbrLiterat);

		FormField opisLiteratFF = new TextFormField("F.opisLiterat", "Opis",
				"", 30, this);
		addFormField(opisLiteratFF, literat.opisLiterat);

		// The two arrays are matched by position: D is shown as "Obavezna" and N as "Preporučena",
		// and "D" is passed below as the preselected value.
		String[] realValues = { "D", "N" };
		String[] displayValues = { "Obavezna", "Preporu\u010dena" };

		FormField obaveznoFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.obavezno", "Vrsta literature", "", 16, 
				realValues, displayValues, "D", true, this);
		addFormField(obaveznoFF, literat.obavezno);

		FormField nazivFF = new TextFormField("F.naziv", "Naziv", "", 40, this);
		addFormField(nazivFF, literat.naziv);

		FormField autoriFF = new TextFormField("F.autori", "Autor(i)", "", 40,
				this);
		addFormField(autoriFF, literat.autori);

		FormField izdavacFF = new TextFormField("F.izdavac", "Izdava\u010d", "",
				40, this);
		addFormField(izdavacFF, literat.izdavac);

		FormField godinaIzdanjaFF = new TextFormField("F.godinaIzdanja",
				"Godina izdanja", "", 4, this);
		addFormField(godinaIzdanjaFF, literat.godinaIzdanja);

		FormField stranicaOdFF = new TextFormField("F.stranicaOd",
				"Stranice od", "", 4, this);
		addFormField(stranicaOdFF, literat.stranicaOd);

		FormField stranicaDoFF = new TextFormField("F.stranicaDo", "Do", "", 4,
				this);
		addFormField(stranicaDoFF, literat.stranicaDo);
	}

}
