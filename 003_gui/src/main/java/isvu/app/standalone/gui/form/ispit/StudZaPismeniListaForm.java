/*
 * Builds a grid form that lists StudZaPismeni records and binds each column to a wrapper
 * attribute, some reached through the related ispit, studVU, stud, rok, pred and orgJed objects.
 * The constructor creates the wrapper with its sort order and fetch list, then creates and binds
 * the form fields, then calls addToForm. The wrapper is shared state: every field binding
 * dereferences it.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.StudZaPismeniWrapper;

/**
 * Klasa GridForm obrasca koji prikazuje recorde tablice "StudZaPismeni".
 */
public class StudZaPismeniListaForm extends GridForm  {

	// definicija wrappera za tablicu "StudZaPismeni"
	protected StudZaPismeniWrapper studZaPismeni;
	
	/**
	 * The wrapper must be created first, because setDefaultFormFields reads attributes of
	 * studZaPismeni and would hit a null reference otherwise; addToForm runs only once every field
	 * is registered.
	 */
	public StudZaPismeniListaForm(FormFrame frame){
		super(frame);		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();		
    }
	
	/**
	 * Keeps the new wrapper both in the studZaPismeni field and through setWrapper, then orders
	 * rows by subject name, then student surname, then first name, so one subject's rows stay
	 * together with students in alphabetical order.
	 */
	public void setDefaultWrapper(){
		// instanciranje objekta wrappera 
		setWrapper(studZaPismeni = new StudZaPismeniWrapper());				
		
		// podešavanje redoslijeda sortiranja recorda
		studZaPismeni.setOrderBy(new WrapperField[]{studZaPismeni.ispit.rok.pred.nazPred, 
				studZaPismeni.ispit.studVU.stud.prezStud, 
				studZaPismeni.ispit.studVU.stud.imeStud});
		
		// Lists the wrapper, the whole ispit object and the nested attributes to retrieve. Every
		// nested attribute used in the sort order appears here. Fields bound later but absent from
		// this list, such as JMBAG, sifPred or rbrIzlaz, are direct attributes of studZaPismeni or
		// ispit.
		setFetchFields(new Object[]{
				studZaPismeni,
				studZaPismeni.ispit,				
				studZaPismeni.ispit.studVU.mbrStudStari,
				studZaPismeni.ispit.studVU.stud.imeStud,
				studZaPismeni.ispit.studVU.stud.prezStud,
				studZaPismeni.ispit.studVU.datIspis,
				studZaPismeni.ispit.studVU.orgJed.nazOrgJed,
				studZaPismeni.ispit.rok.oznPismeni,
				studZaPismeni.ispit.rok.oznZakljuc,				
				studZaPismeni.ispit.rok.pred.nazPred,
				studZaPismeni.ispit.rok.pred.kratPred,
				studZaPismeni.ispit.oznVrstaRok
		});
	}
	
	/**
	 * Funkcija koja stvara polja forme.
	 */
	public void setDefaultFormFields() {
		// instanciranje polja obrasca i vezanje s atributima wrappera
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		// Uses the two-argument addFormField, while most other bindings pass two explicit boolean
		// flags.
		addFormField(JMBAGFF, studZaPismeni.JMBAG);
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, studZaPismeni.ispit.studVU.mbrStudStari, false, false);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);		 
		addFormField(imeStudFF, studZaPismeni.ispit.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
		addFormField(prezStudFF, studZaPismeni.ispit.studVU.stud.prezStud);
		
		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa studenta s VU", "", 25, this);
		addFormField(datIspisFF, studZaPismeni.ispit.studVU.datIspis, false, false);
		datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");
				
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);		
		addFormField(sifPredFF, studZaPismeni.ispit.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);		
		addFormField(nazPredFF, studZaPismeni.ispit.rok.pred.nazPred);
		
		FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);		
		addFormField(kratPredFF, studZaPismeni.ispit.rok.pred.kratPred, false, false);
		
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF, studZaPismeni.ispit.datumRok, false, false);
		
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF, studZaPismeni.ispit.oznVrstaRok, false, false);
		
		// Positions pair up: stored "N" is shown as "Ne" and "D" as "Da"; the two arrays must stay
		// the same length and order.
		String[] values = new String[]{"N", "D"};
		String[] displayValues = new String[]{"Ne", "Da"};			
		// "N" is passed as the combo box default.
		FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "", 2, values, displayValues, "N", false, this);
		addFormField(rokOznZakljucFF, studZaPismeni.ispit.rok.oznZakljuc, false, false);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studZaPismeni.ispit.sifVU, false, false);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14, this);
		addFormField(nazVUFF, studZaPismeni.ispit.studVU.orgJed.nazOrgJed, false, false);
				
		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);		 
		// Passes true, false, a flag pair used only here and for oznVrOslob.
		addFormField(rbrIzlazFF, studZaPismeni.ispit.rbrIzlaz, true, false);
		
		// Stored "P" is shown as "Pismenog" and "U" as "Usmenog", with "P" passed as the default
		// below.
		String[] oznVrOslobValues = new String[]{"P", "U"};
		String[] oznVrOslobDisplayValues = new String[]{"Pismenog", "Usmenog"};			
		FormField oznVrOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrOslob", "Oslobođen od", "", 
				2, oznVrOslobValues, oznVrOslobDisplayValues, "P", false, this);
		addFormField(oznVrOslobFF, studZaPismeni.oznVrOslob, true, false);
		
		FormField daRaspFF = new TextFormField("F.daRasp", "Raspoređen", "", 7, this);
		// Only binding that passes false, true.
		addFormField(daRaspFF, studZaPismeni.daRasp, false, true);				
	}
		
}
