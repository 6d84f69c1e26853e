/*
 * Builds a free-layout form (a FreeForm subclass) that binds 20 text fields to values of a
 * StudRaspUsmeniWrapper and of two wrappers it holds, terminUsmeni and ispit. The constructor
 * drives everything in a fixed order: superclass setup, then wrapper creation, then field
 * registration, then addToForm. The wrapper field is the state these steps share, and every field
 * registration reads through it. Each field is followed by a layout newline call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudRaspUsmeniWrapper;

/**
 * Unlike StudRaspUsmeniListaForm, this form sets no fetch fields and adds a layout newline after
 * every field.
 */
public class StudRaspUsmeniForm extends FreeForm {

	
	// wrapper
	protected StudRaspUsmeniWrapper studRaspUsmeni;
	
	// constructor
	public StudRaspUsmeniForm(FormFrame frame) {
		
		// The FormFrame is only handed to the superclass; this class keeps no reference of its
		// own.
		super(frame);
		
		// Must run before setDefaultFormFields, which dereferences studRaspUsmeni and its
		// terminUsmeni and ispit members; while the field is still null those reads would throw
		// NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Called last, after all 20 fields have been registered.
		addToForm();
	}

	public void setDefaultWrapper() {

		// The assignment inside the argument stores one instance both in this field and in the
		// call to setWrapper, so the values bound in setDefaultFormFields come from the same
		// object. Calling this method again replaces the field, but fields already added stay
		// bound to the old instance's values.
		setWrapper(studRaspUsmeni = new StudRaspUsmeniWrapper());
		// The default ordering is applied to the same object already passed to setWrapper.
		studRaspUsmeni.setDefaultOrderBy();
	}
	
	/**
	 * Registers the fields in a fixed order: the wrapper's own sifTerminUsmeni, then seven
	 * terminUsmeni values, then JMBAG, sifPred and datumRok, then nine ispit values. Each name is
	 * "F." plus the member path flattened in camel case, for example terminUsmeni.sifDvorana
	 * becomes "F.terminUsmeniSifDvorana".
	 */
	public void setDefaultFormFields() {

		// sifTerminUsmeni: usmeni ispit
		FormField sifTerminUsmeniFF = 
			new TextFormField ("F.sifTerminUsmeni", 
								"Usmeni ispit", 
								"", 
								5, 
								this);
		// Each TextFormField takes the form itself as its last argument, and addFormField pairs it
		// with the value it edits. The numeric argument differs per field, for example 5 here and
		// 30 for the place description.
		addFormField (sifTerminUsmeniFF, studRaspUsmeni.sifTerminUsmeni);
		// Every addFormField in this method is followed by this call, so a new field needs both
		// lines to keep the pattern.
		simpleLayoutAddNewline();

		// terminUsmeniSifIspitGrupa: ispitna grupa
		FormField terminUsmeniSifIspitGrupaFF = 
			new TextFormField ("F.terminUsmeniSifIspitGrupa", 
								"Ispitna grupa", 
								"", 
								5, 
								this);
		// From here on, values come through nested wrappers, so terminUsmeni must be non-null on
		// the wrapper when this method runs.
		addFormField (terminUsmeniSifIspitGrupaFF, studRaspUsmeni.terminUsmeni.sifIspitGrupa);
		simpleLayoutAddNewline();

		// terminUsmeniOznOsoba: osoba
		FormField terminUsmeniOznOsobaFF = 
			new TextFormField ("F.terminUsmeniOznOsoba", 
								"Osoba", 
								"", 
								4, 
								this);
		addFormField (terminUsmeniOznOsobaFF, studRaspUsmeni.terminUsmeni.oznOsoba);
		simpleLayoutAddNewline();

		// terminUsmeniDatumIspit: datum ispita
		FormField terminUsmeniDatumIspitFF = 
			new TextFormField ("F.terminUsmeniDatumIspit", 
								"Datum ispita", 
								"", 
								7, 
								this);
		// terminUsmeni.datumIspit and, further down, ispit.datumIspit share the label "Datum
		// ispita"; only the names "F.terminUsmeniDatumIspit" and "F.ispitDatumIspit" tell them
		// apart.
		addFormField (terminUsmeniDatumIspitFF, studRaspUsmeni.terminUsmeni.datumIspit);
		simpleLayoutAddNewline();

		// terminUsmeniSatIspitOd: početak ispita
		FormField terminUsmeniSatIspitOdFF = 
			new TextFormField ("F.terminUsmeniSatIspitOd", 
								"Početak ispita", 
								"", 
								4, 
								this);
		addFormField (terminUsmeniSatIspitOdFF, studRaspUsmeni.terminUsmeni.satIspitOd);
		simpleLayoutAddNewline();

		// terminUsmeniSifDvorana: dvorana
		FormField terminUsmeniSifDvoranaFF = 
			new TextFormField ("F.terminUsmeniSifDvorana", 
								"Dvorana", 
								"", 
								4, 
								this);
		addFormField (terminUsmeniSifDvoranaFF, studRaspUsmeni.terminUsmeni.sifDvorana);
		simpleLayoutAddNewline();

		// terminUsmeniOpisMjestoUsmeni: opis mjesta usmenog
		FormField terminUsmeniOpisMjestoUsmeniFF = 
			new TextFormField ("F.terminUsmeniOpisMjestoUsmeni", 
								"Opis mjesta usmenog", 
								"", 
								30, 
								this);
		addFormField (terminUsmeniOpisMjestoUsmeniFF, studRaspUsmeni.terminUsmeni.opisMjestoUsmeni);
		simpleLayoutAddNewline();

		// terminUsmeniObjavRaspUsmeni: objevljen raspored za usmeni
		FormField terminUsmeniObjavRaspUsmeniFF = 
			new TextFormField ("F.terminUsmeniObjavRaspUsmeni", 
								"Objevljen raspored za usmeni", 
								"", 
								2, 
								this);
		addFormField (terminUsmeniObjavRaspUsmeniFF, studRaspUsmeni.terminUsmeni.objavRaspUsmeni);
		simpleLayoutAddNewline();

		// JMBAG: JMBAG
		FormField JMBAGFF = 
			new TextFormField ("F.JMBAG", 
								"JMBAG", 
								"", 
								7, 
								this);
		// The member name is upper case, so the field name stays "F.JMBAG" without camel-case
		// joining.
		addFormField (JMBAGFF, studRaspUsmeni.JMBAG);
		simpleLayoutAddNewline();

		// sifPred: predmet
		FormField sifPredFF = 
			new TextFormField ("F.sifPred", 
								"Predmet", 
								"", 
								4, 
								this);
		addFormField (sifPredFF, studRaspUsmeni.sifPred);
		simpleLayoutAddNewline();

		// datumRok: datum roka
		FormField datumRokFF = 
			new TextFormField ("F.datumRok", 
								"Datum roka", 
								"", 
								7, 
								this);
		addFormField (datumRokFF, studRaspUsmeni.datumRok);
		simpleLayoutAddNewline();

		// ispitOznVrstaRok: vrsta roka
		FormField ispitOznVrstaRokFF = 
			new TextFormField ("F.ispitOznVrstaRok", 
								"Vrsta roka", 
								"", 
								2, 
								this);
		// The remaining nine fields read through ispit, which, like terminUsmeni, must already be
		// set on the wrapper.
		addFormField (ispitOznVrstaRokFF, studRaspUsmeni.ispit.oznVrstaRok);
		simpleLayoutAddNewline();

		// ispitSifVU: visoko učilište
		FormField ispitSifVUFF = 
			new TextFormField ("F.ispitSifVU", 
								"Visoko učilište", 
								"", 
								4, 
								this);
		addFormField (ispitSifVUFF, studRaspUsmeni.ispit.sifVU);
		simpleLayoutAddNewline();

		// ispitOznDjelPismeni: djelatnik koji održava pismeni dio ispita
		FormField ispitOznDjelPismeniFF = 
			new TextFormField ("F.ispitOznDjelPismeni", 
								"Djelatnik koji održava pismeni dio ispita", 
								"", 
								5, 
								this);
		addFormField (ispitOznDjelPismeniFF, studRaspUsmeni.ispit.oznDjelPismeni);
		simpleLayoutAddNewline();

		// ispitSifOcjenaPismeni: ocjena pismenog dijela ispita
		FormField ispitSifOcjenaPismeniFF = 
			new TextFormField ("F.ispitSifOcjenaPismeni", 
								"Ocjena pismenog dijela ispita", 
								"", 
								2, 
								this);
		addFormField (ispitSifOcjenaPismeniFF, studRaspUsmeni.ispit.sifOcjenaPismeni);
		simpleLayoutAddNewline();

		// ispitOznReklam: reklamacija uvažena
		FormField ispitOznReklamFF = 
			new TextFormField ("F.ispitOznReklam", 
								"Reklamacija uvažena", 
								"", 
								2, 
								this);
		addFormField (ispitOznReklamFF, studRaspUsmeni.ispit.oznReklam);
		simpleLayoutAddNewline();

		// ispitSifOcjenaUsmeni: ocjena usmenog dijela ispita
		FormField ispitSifOcjenaUsmeniFF = 
			new TextFormField ("F.ispitSifOcjenaUsmeni", 
								"Ocjena usmenog dijela ispita", 
								"", 
								2, 
								this);
		addFormField (ispitSifOcjenaUsmeniFF, studRaspUsmeni.ispit.sifOcjenaUsmeni);
		simpleLayoutAddNewline();

		// ispitDatumIspit: datum ispita
		FormField ispitDatumIspitFF = 
			new TextFormField ("F.ispitDatumIspit", 
								"Datum ispita", 
								"", 
								7, 
								this);
		addFormField (ispitDatumIspitFF, studRaspUsmeni.ispit.datumIspit);
		simpleLayoutAddNewline();

		// ispitOznDjelUsmeni: djelatnik koji održava usmeni dio ispita
		FormField ispitOznDjelUsmeniFF = 
			new TextFormField ("F.ispitOznDjelUsmeni", 
								"Djelatnik koji održava usmeni dio ispita", 
								"", 
								5, 
								this);
		addFormField (ispitOznDjelUsmeniFF, studRaspUsmeni.ispit.oznDjelUsmeni);
		simpleLayoutAddNewline();

		// ispitIspitVazi: ispit vrijedi
		FormField ispitIspitVaziFF = 
			new TextFormField ("F.ispitIspitVazi", 
								"Ispit vrijedi", 
								"", 
								2, 
								this);
		// This is the last registration; addToForm runs in the constructor after this method
		// returns.
		addFormField (ispitIspitVaziFF, studRaspUsmeni.ispit.ispitVazi);
		simpleLayoutAddNewline();

	}
}
