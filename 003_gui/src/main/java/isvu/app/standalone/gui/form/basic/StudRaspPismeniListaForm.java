/*
 * Builds the grid counterpart of StudRaspPismeniForm on a GridForm. It uses the same nineteen
 * keys, labels and wrapper members in the same order, with no simpleLayoutAddNewline calls between
 * them. It also passes setFetchFields the wrapper together with its terminPismeni and ispit
 * sub-objects, which are exactly the three objects whose members the fields bind. As in the free
 * form, the wrapper must exist before the fields are added, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudRaspPismeniWrapper;

public class StudRaspPismeniListaForm extends GridForm{
	/**
	 * Stays null until setDefaultWrapper assigns it; both the setFetchFields array and every
	 * binding in setDefaultFormFields dereference it.
	 */
	protected StudRaspPismeniWrapper studRaspPismeni;
	
	public StudRaspPismeniListaForm(FormFrame frame){
		super(frame);

		// Reversing these two calls would make setDefaultFormFields dereference a null
		// studRaspPismeni and throw NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper(){
		// The assignment is evaluated before setWrapper is called, so the field, the registered
		// wrapper and the first fetch-field entry are one instance.
		setWrapper(studRaspPismeni=new StudRaspPismeniWrapper());
		studRaspPismeni.setDefaultOrderBy();
		// Each bound member belongs to one of these three objects. For example, JMBAG belongs to
		// the wrapper, satIspitOd to terminPismeni and oznReklam to ispit.
		setFetchFields(new Object[]{
			studRaspPismeni,
			studRaspPismeni.terminPismeni,
			studRaspPismeni.ispit
		});
	}

	/**
	 * Each field is bound with one addFormField call and no layout call between them. The keys
	 * follow the same "F." plus member-path pattern as the free form, for example
	 * F.ispitSifOcjenaUsmeni for ispit.sifOcjenaUsmeni.
	 */
	public void setDefaultFormFields(){		
		FormField sifTerminPismeniFF = new TextFormField("F.sifTerminPismeni", "Termin pismenog", "", 5, this);
		addFormField(sifTerminPismeniFF, studRaspPismeni.sifTerminPismeni);
		// The six fields from here through opisMjestoPismeni take their values from terminPismeni.
		FormField terminPismeniSifIspitGrupaFF = new TextFormField("F.terminPismeniSifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(terminPismeniSifIspitGrupaFF, studRaspPismeni.terminPismeni.sifIspitGrupa);
		FormField terminPismeniDatumIspitFF = new TextFormField("F.terminPismeniDatumIspit", "Datum ispita", "", 7, this);
		addFormField(terminPismeniDatumIspitFF, studRaspPismeni.terminPismeni.datumIspit);
		FormField terminPismeniSatIspitOdFF = new TextFormField("F.terminPismeniSatIspitOd", "Početak ispita", "", 4, this);
		addFormField(terminPismeniSatIspitOdFF, studRaspPismeni.terminPismeni.satIspitOd);
		FormField terminPismeniSatIspitDoFF = new TextFormField("F.terminPismeniSatIspitDo", "Završetak ispita", "", 4, this);
		addFormField(terminPismeniSatIspitDoFF, studRaspPismeni.terminPismeni.satIspitDo);
		FormField terminPismeniSifDvoranaFF = new TextFormField("F.terminPismeniSifDvorana", "Dvorana", "", 4, this);
		addFormField(terminPismeniSifDvoranaFF, studRaspPismeni.terminPismeni.sifDvorana);
		FormField terminPismeniOpisMjestoPismeniFF = new TextFormField("F.terminPismeniOpisMjestoPismeni", "Opis", "", 30, this);
		addFormField(terminPismeniOpisMjestoPismeniFF, studRaspPismeni.terminPismeni.opisMjestoPismeni);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studRaspPismeni.JMBAG);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studRaspPismeni.sifPred);
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, studRaspPismeni.datumRok);
		// The remaining nine fields, through ispitVazi, bind members of ispit.
		FormField ispitOznVrstaRokFF = new TextFormField("F.ispitOznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(ispitOznVrstaRokFF, studRaspPismeni.ispit.oznVrstaRok);
		FormField ispitSifVUFF = new TextFormField("F.ispitSifVU", "Visoko učilište", "", 4, this);
		addFormField(ispitSifVUFF, studRaspPismeni.ispit.sifVU);
		FormField ispitOznDjelPismeniFF = new TextFormField("F.ispitOznDjelPismeni", "Djelatnik koji održava pismeni dio ispita", "", 5, this);
		addFormField(ispitOznDjelPismeniFF, studRaspPismeni.ispit.oznDjelPismeni);
		FormField ispitSifOcjenaPismeniFF = new TextFormField("F.ispitSifOcjenaPismeni", "Ocjena pismenog dijela ispita", "", 2, this);
		addFormField(ispitSifOcjenaPismeniFF, studRaspPismeni.ispit.sifOcjenaPismeni);
		FormField ispitOznReklamFF = new TextFormField("F.ispitOznReklam", "Reklamacija uvažena", "", 2, this);
		addFormField(ispitOznReklamFF, studRaspPismeni.ispit.oznReklam);
		FormField ispitSifOcjenaUsmeniFF = new TextFormField("F.ispitSifOcjenaUsmeni", "Ocjena usmenog dijela ispita", "", 2, this);
		addFormField(ispitSifOcjenaUsmeniFF, studRaspPismeni.ispit.sifOcjenaUsmeni);
		// This field shares the label "Datum ispita" with terminPismeniDatumIspitFF, but it binds
		// ispit.datumIspit under its own key.
		FormField ispitDatumIspitFF = new TextFormField("F.ispitDatumIspit", "Datum ispita", "", 7, this);
		addFormField(ispitDatumIspitFF, studRaspPismeni.ispit.datumIspit);
		FormField ispitOznDjelUsmeniFF = new TextFormField("F.ispitOznDjelUsmeni", "Djelatnik koji održava usmeni dio ispita", "", 5, this);
		addFormField(ispitOznDjelUsmeniFF, studRaspPismeni.ispit.oznDjelUsmeni);
		FormField ispitIspitVaziFF = new TextFormField("F.ispitIspitVazi", "Ispit vrijedi", "", 2, this);
		addFormField(ispitIspitVaziFF, studRaspPismeni.ispit.ispitVazi);
	}
}
