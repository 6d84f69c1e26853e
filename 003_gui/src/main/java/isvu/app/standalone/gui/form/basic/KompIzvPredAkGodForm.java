/*
 * Builds a free-layout form for one KompIzvPredAkGod record. It shows the course, delivery,
 * component, ECTS points from the nested kompIzvPred wrapper, academic year, semester number and a
 * Da/Ne choice. The constructor creates the wrapper before setDefaultFormFields reads its fields,
 * and calls addToForm last; unlike the grid forms, no fetch fields are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

public class KompIzvPredAkGodForm extends FreeForm {

	protected KompIzvPredAkGodWrapper kompIzvPredAkGod;

	public KompIzvPredAkGodForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(kompIzvPredAkGod = new KompIzvPredAkGodWrapper());
		kompIzvPredAkGod.setDefaultOrderBy();
	}

	/**
	 * Every addFormField call is followed by simpleLayoutAddNewline, including the last one, so
	 * the calls alternate between field and newline all the way to the end.
	 */
	public void setDefaultFormFields() {

			// SifPred KompIzvPredAkGod
			FormField sifPredFF = new TextFormField("F.sifPred",
					"Šifra predmeta",
					"",
					4,
					this);
				
			addFormField(sifPredFF, kompIzvPredAkGod.sifPred);
		
			simpleLayoutAddNewline();
		
			// RbrIzvedbaIzvPred KompIzvPredAkGod
			FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
					"Izvedba",
					"",
					2,
					this);
				
			addFormField(rbrIzvedbaFF, kompIzvPredAkGod.rbrIzvedba);
		
			simpleLayoutAddNewline();
		
			// RbrKompIzvPred (Komponenta) KompIzvPredAkGod
			FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred",
					"Komponenta",
					"",
					2,
					this);
				
			addFormField(rbrKompIzvPredFF, kompIzvPredAkGod.rbrKompIzvPred);
		
			simpleLayoutAddNewline();
		
			// ECTSBod KompIzvPred
			FormField kompIzvPredECTSBodFF = new TextFormField("F.kompIzvPredECTSBod",
					"ECTS bodovi",
					"",
					4,
					this);
				
			// ECTSBod is the only field read through the nested kompIzvPred wrapper; the rest
			// belong to kompIzvPredAkGod itself.
			addFormField(kompIzvPredECTSBodFF, kompIzvPredAkGod.kompIzvPred.ECTSBod);
		
			simpleLayoutAddNewline();
		
			// KI KompIzvPredAkGod
			FormField akGodinaFF = new TextFormField("F.akGodina",
					"Akademska godina",
					"",
					4,
					this);
				
			addFormField(akGodinaFF, kompIzvPredAkGod.akGodina);
		
			simpleLayoutAddNewline();
		
			// RbrElUstNast KompIzvPredAkGod
			FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
					"Rbr. semestra",
					"",
					1,
					this);
				
			addFormField(rbrElUstNastFF, kompIzvPredAkGod.rbrElUstNast);
		
			simpleLayoutAddNewline();
		
			// UNP KompIzvPredAkGod
			String[] valDaNe = {"D", "N"};
			String[] dispValDaNe = {"Da", "Ne"};

			// Stored values D and N pair by index with the labels Da and Ne, and D is passed as
			// the default argument.
			FormField kompIzvPredUNPFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.kompIzvPredUNP", "Predmet u nastavnom programu", "", 8, valDaNe, dispValDaNe, "D", false, this);
				
			addFormField(kompIzvPredUNPFF, kompIzvPredAkGod.kompIzvPredUNP);
		
			simpleLayoutAddNewline();
		
	}

}
