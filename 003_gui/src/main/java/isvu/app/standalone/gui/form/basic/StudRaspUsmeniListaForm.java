/*
 * Builds a grid form (a GridForm subclass) over the same 20 values as StudRaspUsmeniForm, bound to
 * a StudRaspUsmeniWrapper and its terminUsmeni and ispit members. The constructor runs
 * setDefaultWrapper, setDefaultFormFields and addToForm in that order. The wrapper field is the
 * state they share, and it must be set before any field is registered. Unlike the free form, this
 * one also declares fetch fields and calls no layout method between fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudRaspUsmeniWrapper;

public class StudRaspUsmeniListaForm extends GridForm {

	
	// wrapper
	protected StudRaspUsmeniWrapper studRaspUsmeni;
	
	// constructor
	public StudRaspUsmeniListaForm(FormFrame frame) {
		
		// The FormFrame goes only to the superclass; no copy is kept here.
		super(frame);
		
		// Must precede setDefaultFormFields, which dereferences studRaspUsmeni and its nested
		// wrappers and would throw NullPointerException while the field is null.
		setDefaultWrapper();
		setDefaultFormFields();
		// Called only after every field has been added.
		addToForm();
	}

	public void setDefaultWrapper() {

		// The same instance is stored in the field and passed to setWrapper, so the fetch fields
		// and form fields below refer to it.
		setWrapper(studRaspUsmeni = new StudRaspUsmeniWrapper());
		studRaspUsmeni.setDefaultOrderBy();
		// Must follow the assignment above, since it reads terminUsmeni and ispit from the new
		// wrapper. These are exactly the three objects whose members setDefaultFormFields binds.
		setFetchFields(new Object[] {
								studRaspUsmeni,
								studRaspUsmeni.terminUsmeni,
								studRaspUsmeni.ispit });
	}
	
	/**
	 * Registers the fields in the same order, with the same names, labels and numeric arguments as
	 * StudRaspUsmeniForm. The two lists are written out separately, so a change to one is not
	 * carried to the other.
	 */
	public void setDefaultFormFields() {

		// sifTerminUsmeni: usmeni ispit
		FormField sifTerminUsmeniFF = 
				new TextFormField ("F.sifTerminUsmeni", "Usmeni ispit", "", 5, this);
		// No layout call follows addFormField in this grid form, so the order of these calls is
		// the only arrangement the code gives.
		addFormField (sifTerminUsmeniFF, studRaspUsmeni.sifTerminUsmeni);

		// terminUsmeniSifIspitGrupa: ispitna grupa
		FormField terminUsmeniSifIspitGrupaFF = 
				new TextFormField ("F.terminUsmeniSifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField (terminUsmeniSifIspitGrupaFF, studRaspUsmeni.terminUsmeni.sifIspitGrupa);

		// terminUsmeniOznOsoba: osoba
		FormField terminUsmeniOznOsobaFF = 
				new TextFormField ("F.terminUsmeniOznOsoba", "Osoba", "", 4, this);
		addFormField (terminUsmeniOznOsobaFF, studRaspUsmeni.terminUsmeni.oznOsoba);

		// terminUsmeniDatumIspit: datum ispita
		FormField terminUsmeniDatumIspitFF = 
				new TextFormField ("F.terminUsmeniDatumIspit", "Datum ispita", "", 7, this);
		// Shares the label "Datum ispita" with ispit.datumIspit further down; the "F." names keep
		// the two distinct.
		addFormField (terminUsmeniDatumIspitFF, studRaspUsmeni.terminUsmeni.datumIspit);

		// terminUsmeniSatIspitOd: početak ispita
		FormField terminUsmeniSatIspitOdFF = 
				new TextFormField ("F.terminUsmeniSatIspitOd", "Početak ispita", "", 4, this);
		addFormField (terminUsmeniSatIspitOdFF, studRaspUsmeni.terminUsmeni.satIspitOd);

		// terminUsmeniSifDvorana: dvorana
		FormField terminUsmeniSifDvoranaFF = 
				new TextFormField ("F.terminUsmeniSifDvorana", "Dvorana", "", 4, this);
		addFormField (terminUsmeniSifDvoranaFF, studRaspUsmeni.terminUsmeni.sifDvorana);

		// terminUsmeniOpisMjestoUsmeni: opis mjesta usmenog
		FormField terminUsmeniOpisMjestoUsmeniFF = 
				new TextFormField ("F.terminUsmeniOpisMjestoUsmeni", "Opis mjesta usmenog", "", 30, this);
		addFormField (terminUsmeniOpisMjestoUsmeniFF, studRaspUsmeni.terminUsmeni.opisMjestoUsmeni);

		// terminUsmeniObjavRaspUsmeni: objevljen raspored za usmeni
		FormField terminUsmeniObjavRaspUsmeniFF = 
				new TextFormField ("F.terminUsmeniObjavRaspUsmeni", "Objevljen raspored za usmeni", "", 2, this);
		addFormField (terminUsmeniObjavRaspUsmeniFF, studRaspUsmeni.terminUsmeni.objavRaspUsmeni);

		// JMBAG: JMBAG
		FormField JMBAGFF = 
				new TextFormField ("F.JMBAG", "JMBAG", "", 7, this);
		// The upper-case member name gives the field name "F.JMBAG" unchanged.
		addFormField (JMBAGFF, studRaspUsmeni.JMBAG);

		// sifPred: predmet
		FormField sifPredFF = 
				new TextFormField ("F.sifPred", "Predmet", "", 4, this);
		addFormField (sifPredFF, studRaspUsmeni.sifPred);

		// datumRok: datum roka
		FormField datumRokFF = 
				new TextFormField ("F.datumRok", "Datum roka", "", 7, this);
		addFormField (datumRokFF, studRaspUsmeni.datumRok);

		// ispitOznVrstaRok: vrsta roka
		FormField ispitOznVrstaRokFF = 
				new TextFormField ("F.ispitOznVrstaRok", "Vrsta roka", "", 2, this);
		// The remaining nine fields read through ispit, which must be non-null on the wrapper when
		// this runs.
		addFormField (ispitOznVrstaRokFF, studRaspUsmeni.ispit.oznVrstaRok);

		// ispitSifVU: visoko učilište
		FormField ispitSifVUFF = 
				new TextFormField ("F.ispitSifVU", "Visoko učilište", "", 4, this);
		addFormField (ispitSifVUFF, studRaspUsmeni.ispit.sifVU);

		// ispitOznDjelPismeni: djelatnik koji održava pismeni dio ispita
		FormField ispitOznDjelPismeniFF = 
				new TextFormField ("F.ispitOznDjelPismeni", "Djelatnik koji održava pismeni dio ispita", "", 5, this);
		addFormField (ispitOznDjelPismeniFF, studRaspUsmeni.ispit.oznDjelPismeni);

		// ispitSifOcjenaPismeni: ocjena pismenog dijela ispita
		FormField ispitSifOcjenaPismeniFF = 
				new TextFormField ("F.ispitSifOcjenaPismeni", "Ocjena pismenog dijela ispita", "", 2, this);
		addFormField (ispitSifOcjenaPismeniFF, studRaspUsmeni.ispit.sifOcjenaPismeni);

		// ispitOznReklam: reklamacija uvažena
		FormField ispitOznReklamFF = 
				new TextFormField ("F.ispitOznReklam", "Reklamacija uvažena", "", 2, this);
		addFormField (ispitOznReklamFF, studRaspUsmeni.ispit.oznReklam);

		// ispitSifOcjenaUsmeni: ocjena usmenog dijela ispita
		FormField ispitSifOcjenaUsmeniFF = 
				new TextFormField ("F.ispitSifOcjenaUsmeni", "Ocjena usmenog dijela ispita", "", 2, this);
		addFormField (ispitSifOcjenaUsmeniFF, studRaspUsmeni.ispit.sifOcjenaUsmeni);

		// ispitDatumIspit: datum ispita
		FormField ispitDatumIspitFF = 
				new TextFormField ("F.ispitDatumIspit", "Datum ispita", "", 7, this);
		addFormField (ispitDatumIspitFF, studRaspUsmeni.ispit.datumIspit);

		// ispitOznDjelUsmeni: djelatnik koji održava usmeni dio ispita
		FormField ispitOznDjelUsmeniFF = 
				new TextFormField ("F.ispitOznDjelUsmeni", "Djelatnik koji održava usmeni dio ispita", "", 5, this);
		addFormField (ispitOznDjelUsmeniFF, studRaspUsmeni.ispit.oznDjelUsmeni);

		// ispitIspitVazi: ispit vrijedi
		FormField ispitIspitVaziFF = 
				new TextFormField ("F.ispitIspitVazi", "Ispit vrijedi", "", 2, this);
		// This is the last field; addToForm follows in the constructor.
		addFormField (ispitIspitVaziFF, studRaspUsmeni.ispit.ispitVazi);

	}
}
