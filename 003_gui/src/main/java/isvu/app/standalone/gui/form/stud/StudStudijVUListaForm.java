/*
 * Sets up a grid form over a StudStudijVUWrapper: the wrapper is built with the joined paths it
 * expands, a sort order and a fetch list, and then each grid column is bound to one wrapper field
 * as a labelled text or combo-box field. Both constructors run the same three steps in a fixed
 * order. The protected studStudijVU field is the state those steps share, so the wrapper has to
 * exist before any field is bound to it.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StudStudijVUWrapper;

/**
 * Prezentacija StudStudij u GridForm obliku.
 */              
public class StudStudijVUListaForm extends GridForm {
	
	/**
	 * Set only inside setDefaultWrapper; it stays null until that method has run.
	 */
	protected StudStudijVUWrapper studStudijVU;
	
	
	/**
	 * Konstruktor (zaglavlje forme).
	 */     
	public StudStudijVUListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields, which reads nested members of studStudijVU; in
		// the other order those reads would throw a NullPointerException. addToForm runs last,
		// once the wrapper and all fields exist.
		setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}
	
	
	/**
	 * Konstruktor (zaglavlje forme).
	 */     
	public StudStudijVUListaForm(FormFrame frame, String title) {
		super(frame, title);
		// Same order as the one-argument constructor; only the superclass call differs, as it also
		// takes a title.
		setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}
	
    /**
     * Defaultni wrapper za formu.
     */
    public void setDefaultWrapper(){
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	
    	// Paths are separated by "|" and all start at /studStudijVU. The nested members read
    	// later, such as studVU.stud.imeStud, orgJed.nazOrgJed, tipIndeks.opisTipIndeks and
    	// studPosStat.posStat.nazPosStat, each lie under one of these paths.
    	rwec.setAttachPattern(	"/studStudijVU|"
    							+"/studStudijVU/studVU/stud|"
    							+"/studStudijVU/studVU/orgJed|"
    							+"/studStudijVU/tipIndeks|"
    							+"/studStudijVU/studPosStat/posStat|"
    							+"/studStudijVU/prelazStudVU"); 
    	
    	// The assignment inside the call both stores the wrapper in the field and hands it to the
    	// form, so the code below can read studStudijVU directly.
    	setWrapper(studStudijVU = new StudStudijVUWrapper(rwec));

    	// Rows are sorted by institution name, then surname, then first name, then
    	// paralelniStudij. For example, two students at the same institution with the same surname
    	// are ordered by first name.
    	studStudijVU.setOrderBy(new WrapperField[]{studStudijVU.studVU.orgJed.nazOrgJed,
    												studStudijVU.studVU.stud.prezStud,
    												studStudijVU.studVU.stud.imeStud,
    												studStudijVU.paralelniStudij
    												});
        
    	// Besides the wrapper itself, this lists the joined name and description columns reached
    	// through the attach paths. Direct columns such as sifVU and JMBAG are bound to form
    	// fields but are not listed here.
    	setFetchFields(new Object[] {  						    
        		studStudijVU,	
        		studStudijVU.studVU.stud.imeStud,				
        		studStudijVU.studVU.stud.prezStud,
        		studStudijVU.studVU.orgJed.nazOrgJed,
        		studStudijVU.tipIndeks.opisTipIndeks,
   				studStudijVU.studPosStat.posStat.nazPosStat
		});      	
    }
	
    /**
     * Defaultni formFields za formu.
     */
    public void setDefaultFormFields(){    	
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this); //	VU
    		// Some addFormField calls pass a third boolean argument (false here) and some leave it
    		// out; the rows vary only in that argument.
    		addFormField(sifVUFF, studStudijVU.sifVU, false);
    	FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 26, this); // VU
        	addFormField(orgJedNazOrgJedFF, studStudijVU.studVU.orgJed.nazOrgJed);    	
    	FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this); //			STUD
    		addFormField(JMBAGFF, studStudijVU.JMBAG);
    	FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 10, this); // STUD
    		addFormField(studImeStudFF, studStudijVU.studVU.stud.imeStud);  
    	FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 14, this); // STUD
	    	addFormField(studPrezStudFF, studStudijVU.studVU.stud.prezStud); 		
    	// values and displayValues are paired by index, so both arrays must keep the same length
    	// and order. For example, "3" at index 3 is shown as "Treći", and "N" at index 0 is shown
    	// as "Ne".
    	String[] values = new String[]{"N", "1", "2", "3", "4","5","6", "7", "8", "9"};
    	String[] displayValues = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti","Sedmi", "Osmi", "Deveti"};    	
     	FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", 
    			"", 7, values, displayValues, "N", false, this);
        	addFormField(paralelniStudijFF, studStudijVU.paralelniStudij);	    		    	
    	// The D/N pair is used twice: for oznGlavniStudij here and again for koristiPosStat
    	// further down.
    	String[] values2 = new String[]{"D", "N"};
    	String[] displayValues2 = new String[]{"Da", "Ne"};    
     	FormField oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni studij", 
     			"", 3, values2, displayValues2, "D", false, this);
    		addFormField(oznGlavniStudijFF, studStudijVU.oznGlavniStudij);
    	// The main-study flag is still bound and shown, but both input and update are switched
    	// off.
    	oznGlavniStudijFF.setInputEnabled(false);
    	oznGlavniStudijFF.setUpdateEnabled(false);    		
    	FormField mbrStudStudijVUFF = new TextFormField("F.mbrStudStudijVU", "Lokalni matični broj na studiju", "", 11, this); //	STUD STUDIJ VU
    		addFormField(mbrStudStudijVUFF, studStudijVU.mbrStudStudijVU, false);  
    	// Three codes map by position to three labels; for example, "P" at index 1 is shown as
    	// "Poslijediplomski studiji".
    	String[] valuesVrUpisniList = new String[]{"C", "P", "S"};
    	String[] displayVrUpisniList = new String[]{"Studiji i studenti/CŽU", "Poslijediplomski studiji", "Studiji i studenti"};    	
     	FormField oznVrUpisniListFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrUpisniList", "ISVU upisni list", 
     			"", 10, valuesVrUpisniList, displayVrUpisniList, "S", false, this);
    		addFormField(oznVrUpisniListFF, studStudijVU.oznVrUpisniList);				
    	FormField oznTipIndeksFF = new TextFormField("F.oznTipIndeks", "Tip indeksa", "", 2, this); // STUD STUD STUDIJ VU
    		addFormField(oznTipIndeksFF, studStudijVU.oznTipIndeks);				    												
    	FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava do", "", 7, this);  //STUD STUDIJ VU
    		addFormField(datPravaDoFF, studStudijVU.datPravaDo);
    	// The rights-end date is bound for display only; input and update are both turned off, as
    	// for oznGlavniStudij.
    	datPravaDoFF.setInputEnabled(false);
    	datPravaDoFF.setUpdateEnabled(false);    		
    	String[] values3 = new String[]{"1", "2"};
    	String[] displayValues3 = new String[]{"Završio studij", "Ispis sa studija"};    	
     	FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava", 
     			"", 5, values3, displayValues3, "1", false, this);
    		addFormField(razlogPrestanakPravaFF, studStudijVU.razlogPrestanakPrava);
    	// Same display-only setup as datPravaDo; "1" and "2" map to the two labels in
    	// displayValues3.
    	razlogPrestanakPravaFF.setInputEnabled(false);
    	razlogPrestanakPravaFF.setUpdateEnabled(false);    		
    	// The balance appears twice, once per currency, each bound to its own wrapper field.
    	FormField saldoUkStudStudijKNFF = new TextFormField("F.saldoUkStudStudijKN", "Saldo (kn)", "", 5, this); //	STUD STUDIJ VU
    		addFormField(saldoUkStudStudijKNFF, studStudijVU.saldoUkStudStudijKN);
    	FormField saldoUkStudStudijEURFF = new TextFormField("F.saldoUkStudStudijEUR", "Saldo (eur)", "", 5, this); //	STUD STUDIJ VU
    		addFormField(saldoUkStudStudijEURFF, studStudijVU.saldoUkStudStudijEUR);   			
    	FormField opisTipIndeksFF = new TextFormField("F.opisTipIndeks", "Opis tipa indeksa", "", 10, this); // STUD STUDIJ
    		addFormField(opisTipIndeksFF, studStudijVU.tipIndeks.opisTipIndeks); 
    	FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra pos. statusa", "", 4, this); // STUDPOS STATUS
	    	addFormField(sifPosStatFF, studStudijVU.sifPosStat);  
	    FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "Naziv pos. statusa", "", 30, this); //	POS STATUS
	    	addFormField(posStatNazPosStatFF, studStudijVU.studPosStat.posStat.nazPosStat); 
	    // Reuses values2 and displayValues2. Its combo-box call differs from the others only in
	    // passing true instead of false for the flag before this.
	    FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Koristi pos. status", 
     			"", 3, values2, displayValues2, "D", true, this);
	    	addFormField(koristiPosStatFF, studStudijVU.koristiPosStat);	     	
	    FormField akGodUpisStudNaVrStudijFF = new TextFormField("F.akGodUpisStudNaVrStudij", "Ak. godina prvog upisa na vrstu studija", "", 5, this);
	    	addFormField(akGodUpisStudNaVrStudijFF, studStudijVU.akGodUpisStudNaVrStudij, false);	  		    		
    	FormField nazSmjerFF = new TextFormField("F.nazSmjer", "El.strukt.studija zadnjeg upisa", "", 20, this);
    		addFormField(nazSmjerFF, studStudijVU.nazSmjer);
    	FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Ak. godina zadnjeg upisa", "", 3, this);
    		addFormField(zadnjaAkGodinaFF, studStudijVU.zadnjaAkGodina, false);
    	FormField zadnjaNastGodinaFF = new TextFormField("F.zadnjaNastGodina", "Nast. godina zadnjeg upisa", "", 2, this);
    		addFormField(zadnjaNastGodinaFF, studStudijVU.zadnjaNastGodina, false);    		    	
    	// This column is 41 wide, while the matching last-enrolment column above it is 20 wide.
    	FormField nazSmjerPrviFF = new TextFormField("F.nazSmjerPrvi", "El.strukt.studija prvog upisa", "", 41, this);
    		addFormField(nazSmjerPrviFF, studStudijVU.nazSmjerPrvi);
    	FormField prvaAkGodinaFF = new TextFormField("F.prvaAkGodina", "Ak. godina prvog upisa", "", 5, this);
    		addFormField(prvaAkGodinaFF, studStudijVU.prvaAkGodina);
    	FormField prvaNastGodinaFF = new TextFormField("F.prvaNastGodina", "Nast. godina prvog upisa", "", 2, this);
    		addFormField(prvaNastGodinaFF, studStudijVU.prvaNastGodina);
    	// The last field bound; addToForm in the constructors runs only after every field has been
    	// added here.
    	FormField rbrPrelazFF = new TextFormField("F.rbrPrelaz", "Rbr. prelaska", "", 3, this);
    		addFormField(rbrPrelazFF, studStudijVU.rbrPrelaz);		
	}    	
    
}
