/*
 * Builds a single-record form on a StudRaspPismeniWrapper. The constructor creates the wrapper,
 * binds nineteen text fields to members of the wrapper and of its terminPismeni and ispit
 * sub-objects, and then calls addToForm. Both setup methods share the studRaspPismeni field, so
 * setDefaultWrapper must run before setDefaultFormFields. A simpleLayoutAddNewline call follows
 * each binding, which sets this form apart from StudRaspPismeniListaForm, where the same fields
 * are bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudRaspPismeniWrapper;

public class StudRaspPismeniForm extends FreeForm{
	/**
	 * Stays null until setDefaultWrapper assigns it, and setDefaultFormFields dereferences it for
	 * every binding.
	 */
	protected StudRaspPismeniWrapper studRaspPismeni;

	public StudRaspPismeniForm(FormFrame frame){
		super(frame);
		
		// The order is required: adding fields first would dereference a null studRaspPismeni and
		// throw NullPointerException. addToForm runs only after all nineteen addFormField calls.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper(){
		// Java evaluates the assignment inside the argument first, so the field and the object
		// passed to setWrapper are the same instance, and the members bound later belong to it.
		setWrapper(studRaspPismeni=new StudRaspPismeniWrapper());
		// The default ordering is applied to that same instance after it has been handed to
		// setWrapper.
		studRaspPismeni.setDefaultOrderBy();
		
	}

	/**
	 * Each TextFormField key is "F." followed by the bound member's path with the dot removed and
	 * the next letter capitalised. For example, terminPismeni.sifDvorana becomes
	 * F.terminPismeniSifDvorana and ispit.ispitVazi becomes F.ispitIspitVazi. addFormField pairs
	 * each field with that member.
	 */
	public void setDefaultFormFields(){
		// Four members are bound directly on the wrapper: sifTerminPismeni, JMBAG, sifPred and
		// datumRok. All the others go through terminPismeni or ispit.
		FormField sifTerminPismeniFF = new TextFormField("F.sifTerminPismeni", "Termin pismenog", "", 5, this);
		addFormField(sifTerminPismeniFF, studRaspPismeni.sifTerminPismeni);
		simpleLayoutAddNewline();
		// The six fields from here to opisMjestoPismeni bind members of the terminPismeni
		// sub-object.
		FormField terminPismeniSifIspitGrupaFF = new TextFormField("F.terminPismeniSifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(terminPismeniSifIspitGrupaFF, studRaspPismeni.terminPismeni.sifIspitGrupa);
		simpleLayoutAddNewline();
		// This field and ispitDatumIspitFF share the label "Datum ispita", but their keys differ
		// and they bind different members, terminPismeni.datumIspit and ispit.datumIspit.
		FormField terminPismeniDatumIspitFF = new TextFormField("F.terminPismeniDatumIspit", "Datum ispita", "", 7, this);
		addFormField(terminPismeniDatumIspitFF, studRaspPismeni.terminPismeni.datumIspit);
		simpleLayoutAddNewline();
		FormField terminPismeniSatIspitOdFF = new TextFormField("F.terminPismeniSatIspitOd", "Početak ispita", "", 4, this);
		addFormField(terminPismeniSatIspitOdFF, studRaspPismeni.terminPismeni.satIspitOd);
		simpleLayoutAddNewline();
		FormField terminPismeniSatIspitDoFF = new TextFormField("F.terminPismeniSatIspitDo", "Završetak ispita", "", 4, this);
		addFormField(terminPismeniSatIspitDoFF, studRaspPismeni.terminPismeni.satIspitDo);
		simpleLayoutAddNewline();
		FormField terminPismeniSifDvoranaFF = new TextFormField("F.terminPismeniSifDvorana", "Dvorana", "", 4, this);
		addFormField(terminPismeniSifDvoranaFF, studRaspPismeni.terminPismeni.sifDvorana);
		simpleLayoutAddNewline();
		FormField terminPismeniOpisMjestoPismeniFF = new TextFormField("F.terminPismeniOpisMjestoPismeni", "Opis", "", 30, this);
		addFormField(terminPismeniOpisMjestoPismeniFF, studRaspPismeni.terminPismeni.opisMjestoPismeni);
		simpleLayoutAddNewline();
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studRaspPismeni.JMBAG);
		simpleLayoutAddNewline();
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studRaspPismeni.sifPred);
		simpleLayoutAddNewline();
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, studRaspPismeni.datumRok);
		simpleLayoutAddNewline();
		// Every field from here to the end, nine in all, binds a member of the ispit sub-object.
		FormField ispitOznVrstaRokFF = new TextFormField("F.ispitOznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(ispitOznVrstaRokFF, studRaspPismeni.ispit.oznVrstaRok);
		simpleLayoutAddNewline();
		FormField ispitSifVUFF = new TextFormField("F.ispitSifVU", "Visoko učilište", "", 4, this);
		addFormField(ispitSifVUFF, studRaspPismeni.ispit.sifVU);
		simpleLayoutAddNewline();
		FormField ispitOznDjelPismeniFF = new TextFormField("F.ispitOznDjelPismeni", "Djelatnik koji održava pismeni dio ispita", "", 5, this);
		addFormField(ispitOznDjelPismeniFF, studRaspPismeni.ispit.oznDjelPismeni);
		simpleLayoutAddNewline();
		FormField ispitSifOcjenaPismeniFF = new TextFormField("F.ispitSifOcjenaPismeni", "Ocjena pismenog dijela ispita", "", 2, this);
		addFormField(ispitSifOcjenaPismeniFF, studRaspPismeni.ispit.sifOcjenaPismeni);
		simpleLayoutAddNewline();
		FormField ispitOznReklamFF = new TextFormField("F.ispitOznReklam", "Reklamacija uvažena", "", 2, this);
		addFormField(ispitOznReklamFF, studRaspPismeni.ispit.oznReklam);
		simpleLayoutAddNewline();
		FormField ispitSifOcjenaUsmeniFF = new TextFormField("F.ispitSifOcjenaUsmeni", "Ocjena usmenog dijela ispita", "", 2, this);
		addFormField(ispitSifOcjenaUsmeniFF, studRaspPismeni.ispit.sifOcjenaUsmeni);
		simpleLayoutAddNewline();
		FormField ispitDatumIspitFF = new TextFormField("F.ispitDatumIspit", "Datum ispita", "", 7, this);
		addFormField(ispitDatumIspitFF, studRaspPismeni.ispit.datumIspit);
		simpleLayoutAddNewline();
		FormField ispitOznDjelUsmeniFF = new TextFormField("F.ispitOznDjelUsmeni", "Djelatnik koji održava usmeni dio ispita", "", 5, this);
		addFormField(ispitOznDjelUsmeniFF, studRaspPismeni.ispit.oznDjelUsmeni);
		simpleLayoutAddNewline();
		FormField ispitIspitVaziFF = new TextFormField("F.ispitIspitVazi", "Ispit vrijedi", "", 2, this);
		addFormField(ispitIspitVaziFF, studRaspPismeni.ispit.ispitVazi);
		simpleLayoutAddNewline();
	}
}
