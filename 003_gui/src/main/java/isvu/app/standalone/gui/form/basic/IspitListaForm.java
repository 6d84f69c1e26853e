/*
 * Builds a grid of exam records in which each row combines IspitWrapper columns with data reached
 * through its relations: student names, the unit name, term flags, subject name, examiner names
 * and short grades for the written and oral parts. setDefaultWrapper has to run before
 * setDefaultFormFields, since every binding dereferences the ispit field and its relation chains.
 * The fetch list and the bindings are kept in step: each field bound through a relation path has
 * that same column listed in the fetch array.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IspitWrapper;

public class IspitListaForm extends GridForm {
	
	protected IspitWrapper ispit;
	
	public IspitListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(ispit = new IspitWrapper());
		ispit.setDefaultOrderBy();
		
		// Besides the wrapper's own columns, this lists every related column a field below binds
		// to. When adding a field on a new relation path, keep this list in step with it.
		setFetchFields(new Object[] {ispit, ispit.studVU.stud.imeStud, ispit.studVU.stud.prezStud, 
				ispit.studVU.orgJed.nazOrgJed, 
				ispit.rok.oznPismeni, ispit.rok.oznZakljuc, ispit.rok.pred.nazPred, 
				ispit.osobaUstP.osoba.imeOsoba, ispit.osobaUstU.osoba.imeOsoba, 
				ispit.osobaUstP.osoba.prezOsoba, ispit.osobaUstU.osoba.prezOsoba, 
				ispit.ocjenaP.kratOcjena, ispit.ocjenaU.kratOcjena
				});
	}
	
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this); 
		addFormField(JMBAGFF, ispit.JMBAG); 

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this); 
		addFormField(imeStudFF, ispit.studVU.stud.imeStud); 

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this); 
		addFormField(prezStudFF, ispit.studVU.stud.prezStud); 

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this); 
		addFormField(sifPredFF, ispit.sifPred); 
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
		addFormField(nazPredFF, ispit.rok.pred.nazPred);
 
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this); 
		addFormField(datumRokFF, ispit.datumRok); 

		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this); 
		addFormField(oznVrstaRokFF, ispit.oznVrstaRok); 

		// Shared by all three combo boxes below, pairing N with Ne and D with Da by index. Each
		// combo picks its own default from these values.
		String[] values = { "N", "D" };
		String[] displayValues = { "Ne", "Da" };
		// rokOznPismeni is a plain text field, not a combo box, even though values is declared
		// just above. It uses the four-argument addFormField with false, false, as do the sifVU
		// and nazVU bindings below.
		FormField rokOznPismeniFF = new TextFormField("F.rokOznPismeni", "Rok ima pismeni", "", 2, this); 
		addFormField(rokOznPismeniFF, ispit.rok.oznPismeni, false,false); 

		FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "", 2,
				values, displayValues, "N", false, this);
		addFormField(rokOznZakljucFF, ispit.rok.oznZakljuc);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, ispit.sifVU, false, false);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14, this);
		addFormField(nazVUFF, ispit.studVU.orgJed.nazOrgJed, false, false);

		FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Djelatnik - pismeni dio ispita", "", 5, this); 
		addFormField(oznDjelPismeniFF, ispit.oznDjelPismeni); 

		FormField imeDjelPismeniFF = new TextFormField("F.imeDjelPismeni", "Ime djelatnika - pismeni dio ispita", "", 10, this); 
		// Names of the examiner for the written part come through osobaUstP, and names for the
		// oral part come through osobaUstU. Swapping the two paths would put the names under the
		// wrong labels.
		addFormField(imeDjelPismeniFF, ispit.osobaUstP.osoba.imeOsoba);
		
		FormField prezDjelPismeniFF = new TextFormField("F.prezDjelPismeni", "Prezime djelatnika - pismeni dio ispita", "", 10, this); 
		addFormField(prezDjelPismeniFF, ispit.osobaUstP.osoba.prezOsoba);

		FormField sifOcjenaPismeniFF = new TextFormField("F.sifOcjenaPismeni", "Ocjena pismenog dijela ispita", "", 2, this); 
		// sifOcjenaPismeni, sifOcjenaUsmeni and rbrIzlaz are the only fields bound with false,
		// true. The other four-argument bindings use false, false.
		addFormField(sifOcjenaPismeniFF, ispit.sifOcjenaPismeni, false, true);
		
		FormField ocjenaPKratOcjenaFF = new TextFormField("F.ocjenaPKratOcjena", "Ocjena pismenog dijela ispita", "", 3, this); 
		// Shows the short grade text fetched through ocjenaP next to the grade code bound just
		// above. Both fields carry the same label.
		addFormField(ocjenaPKratOcjenaFF, ispit.ocjenaP.kratOcjena);
		
		FormField oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam", "Reklamacija uvažena", "", 2, values,
				displayValues, "N", false, this);
		addFormField(oznReklamFF, ispit.oznReklam); 

		FormField sifOcjenaUsmeniFF = new TextFormField("F.sifOcjenaUsmeni", "Ocjena usmenog dijela ispita", "", 2, this); 
		addFormField(sifOcjenaUsmeniFF, ispit.sifOcjenaUsmeni, false, true);

		FormField ocjenaUKratOcjenaFF = new TextFormField("F.ocjenaUKratOcjena", "Ocjena usmenog dijela ispita", "", 3, this); 
		addFormField(ocjenaUKratOcjenaFF, ispit.ocjenaU.kratOcjena);
		
		FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this); 
		addFormField(datumIspitFF, ispit.datumIspit); 

		FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "Djelatnik koji održava usmeni dio ispita", "", 5, this); 
		addFormField(oznDjelUsmeniFF, ispit.oznDjelUsmeni); 

		FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "Ime djelatnika - usmeni dio ispita", "", 10, this); 
		addFormField(imeDjelUsmeniFF, ispit.osobaUstU.osoba.imeOsoba);
		
		FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "Prezime djelatnika - usmeni dio ispita", "", 10, this); 
		addFormField(prezDjelUsmeniFF, ispit.osobaUstU.osoba.prezOsoba);

		// This is the only combo whose default is D; rokOznZakljuc and oznReklam default to N.
		FormField ispitVaziFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitVazi", "Ispit vrijedi", "", 2, values,
				displayValues, "D", false, this);
		addFormField(ispitVaziFF, ispit.ispitVazi); 

		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this); 
		addFormField(rbrIzlazFF, ispit.rbrIzlaz, false, true);
	}
}
