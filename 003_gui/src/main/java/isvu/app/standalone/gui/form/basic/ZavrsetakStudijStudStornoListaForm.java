/*
 * Builds a grid listing the storno records of study completion. Its columns come from the record
 * itself and from the student, institution and honour data reached through nested wrappers. The
 * constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm. That order is
 * required: every column binding reads the wrapper field that setDefaultWrapper assigns, so
 * setting up the fields first would throw a NullPointerException. The fetch list and the column
 * list are kept in step, and each nested path a column reads is also named in setFetchFields. One
 * column is added only when the database model is not "pds".
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZavrsetakStudijStudStornoWrapper;

public class ZavrsetakStudijStudStornoListaForm extends GridForm {
    /**
     * Shared by both setup methods: assigned once in setDefaultWrapper and read by every
     * addFormField call, so it stays null until the constructor's first step has run.
     */
    protected ZavrsetakStudijStudStornoWrapper zavrsetakStudijStudStorno;

	public ZavrsetakStudijStudStornoListaForm(FormFrame frame) {
		super(frame);
    	setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}

    public void setDefaultWrapper() {
        // Creates the wrapper, registers it with the form and stores it in the field in one
        // expression, then applies the wrapper's default sort.
        setWrapper(zavrsetakStudijStudStorno = new ZavrsetakStudijStudStornoWrapper());
        zavrsetakStudijStudStorno.setDefaultOrderBy();
        // The fetch list names the record itself plus each nested path a column below reads.
        // cumLaude backs both honour-name columns, and the stud and orgJed paths back OIB, names,
        // sex and the two institution names. A column added on a new nested path would get its
        // path added here in the same way.
        setFetchFields(new Object[]{zavrsetakStudijStudStorno, 
        		zavrsetakStudijStudStorno.cumLaude,
        		zavrsetakStudijStudStorno.studStudijVU,
        		zavrsetakStudijStudStorno.studStudijVU.studVU.stud.OIB,
        		zavrsetakStudijStudStorno.studStudijVU.studVU.stud.imeStud,
        		zavrsetakStudijStudStorno.studStudijVU.studVU.stud.prezStud,
        		zavrsetakStudijStudStorno.studStudijVU.studVU.stud.spol,
        		zavrsetakStudijStudStorno.studStudijVU.studVU.orgJed.nazOrgJed,
        		zavrsetakStudijStudStorno.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed});
    }

    public void setDefaultFormFields() {
        // The key column passes two extra flags, false and true, to addFormField; the
        // document-date column is the only other one that does, and the generic-institution name
        // column passes just false.
        FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra storna završetka studija", "", 4, this);
        addFormField(sifUpGodFF, zavrsetakStudijStudStorno.sifZavrsetakStudijStudStorno, false, true);	                	
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, zavrsetakStudijStudStorno.sifVU);

        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 38, this);
        addFormField(nazVUFF, zavrsetakStudijStudStorno.studStudijVU.studVU.orgJed.nazOrgJed);	                	
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 28, this);
		addFormField(orgJedNazGenOrgJedFF, zavrsetakStudijStudStorno.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed, false);
        
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        // JMBAG is read from the record's own column, while OIB and the names below go through the
        // student path.
        addFormField(JMBAGFF, zavrsetakStudijStudStorno.JMBAG);

        FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        addFormField(oibFF, zavrsetakStudijStudStorno.studStudijVU.studVU.stud.OIB);
      
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
        addFormField(imeStudFF, zavrsetakStudijStudStorno.studStudijVU.studVU.stud.imeStud);
      
        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 25, this);
        addFormField(prezStudFF, zavrsetakStudijStudStorno.studStudijVU.studVU.stud.prezStud);
  
        // The combo pairs the two arrays by index, so "M" is stored and shown as "Muški" and "Ž"
        // as "Ženski". Both arrays must keep the same length and order, and "M" is the initial
        // value.
        String[] displayValues = {"Muški","Ženski"};
		String[] realValues = {"M","Ž"};
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 5, realValues, displayValues,
		        "M", false, this);
		addFormField(spolFF, zavrsetakStudijStudStorno.studStudijVU.studVU.stud.spol);
		
        // Index pairing again: stored "3" is shown as "Treći" and "N" as "Ne", which is also the
        // default; any new entry goes into both arrays at the same position.
        String[] values2 =  {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"}; //ovo ide u bazu
        String[] displayValues2 =  {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"}; //ovo se vidi na ekranu
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 5, values2, displayValues2,
                "N", false, this);
        addFormField(paralelniStudijFF, zavrsetakStudijStudStorno.paralelniStudij);

        FormField datZavrsetakStudijFF = new TextFormField("F.datZavrsetakStudij", "Datum završetka studija", "", 7, this);
        addFormField(datZavrsetakStudijFF, zavrsetakStudijStudStorno.datZavrsetakStudij);
	        
        FormField studStudijVUDatPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
        addFormField(studStudijVUDatPravaDoFF, zavrsetakStudijStudStorno.datPravaDo);

        FormField ukOcjenaStudijFF = new TextFormField("F.ukOcjenaStudij", "Ukupna ocjena studija", "", 5, this);
        addFormField(ukOcjenaStudijFF, zavrsetakStudijStudStorno.ukOcjenaStudij);
                
		// Codes and names line up by position, so "15" shows as "Diploma", and the default "14" is
		// the first entry, "Svjedodžba".
		String[] valuesVrDokum = {"14", "15", "23"};
		String[] displayValuesVrDokum = {"Svjedodžba", "Diploma", "Svjedodžba o završetku obrazovnog programa"};
		FormField sifVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.sifVrDokum", "Vrsta dokumenta", "", 6, valuesVrDokum, displayValuesVrDokum,
	            "14", false, this);
	    addFormField(sifVrDokumFF, zavrsetakStudijStudStorno.sifVrDokum);
        
        FormField brDokumFF = new TextFormField("F.brDokum", "Broj dokumenta", "", 15, this);	        		       
        addFormField(brDokumFF, zavrsetakStudijStudStorno.brDokum);
        
        FormField datDokumZavStudijFF = new TextFormField("F.datDokumZavStudij", "Datum dokumenta", "", 7, this);
        addFormField(datDokumZavStudijFF, zavrsetakStudijStudStorno.datDokumZavStudij, false, true);
        
        // The supplement-number column is added for every model except "pds". getDbModel() is
        // dereferenced directly, so it has to return a non-null string here.
        if (!ZavrsetakStudijStudStornoWrapper.getDbModel().equals("pds")){
        	FormField brSuppFF = new TextFormField("F.brSupp", "Broj dopunske isprave", "", 15, this);
        	addFormField(brSuppFF, zavrsetakStudijStudStorno.brSupp);
        }
               
        FormField oznCumLaudeFF = new TextFormField("F.oznCumLaude", "Šifra pohvale", "", 4, this);
        addFormField(oznCumLaudeFF, zavrsetakStudijStudStorno.oznCumLaude);
        
        FormField nazCumLaudeFF = new TextFormField("F.nazCumLaude", "Naziv pohvale", "", 20, this);
        addFormField(nazCumLaudeFF, zavrsetakStudijStudStorno.cumLaude.nazCumLaude);
        
        FormField latNazCumLaudeFF = new TextFormField("F.latNazCumLaude", "Latinski naziv pohvale", "", 20, this);
        addFormField(latNazCumLaudeFF, zavrsetakStudijStudStorno.cumLaude.latNazCumLaude);
        
        FormField datPromocijaFF = new TextFormField("F.datPromocija", "Datum promocije", "", 7, this);
        addFormField(datPromocijaFF, zavrsetakStudijStudStorno.datPromocija);
        
        // These audit columns read values stored on the record itself (time, login, first and last
        // name, reason), so the wrapper entry at the head of the fetch list covers them.
        FormField vrijemeZavrsetakStornoFF = new TextFormField("F.vrijemeZavrsetakStorno", "Vrijeme storna", "", 13, this);
        addFormField(vrijemeZavrsetakStornoFF, zavrsetakStudijStudStorno.vrijemeZavrsetakStorno);

        FormField loginZavrsetakStornoFF = new TextFormField("F.loginZavrsetakStorno", "Korisnik", "", 9, this);
        addFormField(loginZavrsetakStornoFF, zavrsetakStudijStudStorno.loginZavrsetakStorno);
        
        FormField imeOsobaOtkljucFF = new TextFormField("F.imeOsobaStorno", "Ime korisnika", "", 9, this);
        addFormField(imeOsobaOtkljucFF, zavrsetakStudijStudStorno.imeOsobaStorno);
        
        FormField prezOsobaStornoFF = new TextFormField("F.prezOsobaStorno", "Prezime korisnika", "", 15, this);
        addFormField(prezOsobaStornoFF, zavrsetakStudijStudStorno.prezOsobaStorno);

        FormField razlogZavrsetakStornoFF = new TextFormField("F.razlogZavrsetakStorno", "Razlog storna", "", 65, this);
        addFormField(razlogZavrsetakStornoFF, zavrsetakStudijStudStorno.razlogZavrsetakStorno);
    }
    
}
