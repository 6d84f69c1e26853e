/*
 * Shows a grid list of study interruption records. setDefaultWrapper builds a wrapper over
 * interruption rows joined to the student, the institution and the interruption reason, then gives
 * it a sort order and fetch columns. setDefaultFormFields binds one form field to each wrapper
 * column. The constructor runs setDefaultWrapper, setDefaultFormFields and addToForm in that
 * order. Field binding reads prekid, so the wrapper has to exist first, and addToForm comes last
 * so the registered fields are already in place.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PrekidWrapper;

public class PrekidListaForm extends GridForm {

	/**
	 * Assigned by setDefaultWrapper and then read by setDefaultFormFields. It is null until the
	 * former runs, so calling setDefaultFormFields first would throw a NullPointerException.
	 */
	protected PrekidWrapper prekid;
		
	public PrekidListaForm(FormFrame parentFrame) {
		super(parentFrame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Pipe-separated join paths. Student and organisational unit are reached through
		// studStudijVU/studVU, and the reason table directly from prekid. The dotted field paths
		// used below walk the same routes.
		rwec.setAttachPattern("/prekid/studStudijVU/studVU/stud|"
		+"/prekid/studStudijVU/studVU/orgJed|"	
		+"/prekid/razlogPrekid"
		);
		setWrapper (prekid = new PrekidWrapper(rwec));
		// Rows sort by institution name, then academic year, start date, surname and first name.
		// Interruptions of one institution group together in time order, and ties are settled
		// alphabetically by student.
		prekid.setOrderBy(new WrapperField[] {
			prekid.studStudijVU.studVU.orgJed.nazOrgJed,
			prekid.akGodina,
			prekid.datumPoc,
			prekid.studStudijVU.studVU.stud.prezStud,
			prekid.studStudijVU.studVU.stud.imeStud			
		});
		// The wrapper itself is listed first, followed by the joined student, enrolment,
		// institution and reason columns that some form fields below display.
		setFetchFields(new Object[] {
			prekid,			
			prekid.studStudijVU.studVU.stud.OIB,
			prekid.studStudijVU.studVU.stud.imeStud,
			prekid.studStudijVU.studVU.stud.prezStud,
			prekid.studStudijVU.studVU.mbrStudStari,
			prekid.studStudijVU.studVU.orgJed.nazOrgJed,
			prekid.razlogPrekid			
		});
	}
	
	public void setDefaultFormFields(){
		// Each field is created with a key, a caption and a width, then bound to one wrapper
		// column; fields are added in the order the calls appear.
		FormField sifVUFF = new TextFormField("F.sifVU",  "Šifra", "", 6, this);   
		addFormField(sifVUFF,prekid.sifVU, false);
		
		FormField orgJedNazOrgJedFF = 
			new TextFormField("F.orgJedNazOrgJed",  "Naziv visokog učilišta", "", 28, this);
		addFormField(orgJedNazOrgJedFF,prekid.studStudijVU.studVU.orgJed.nazOrgJed);		

		FormField JMBAGFF = new TextFormField("F.JMBAG",  "JMBAG", "", 15, this);
		addFormField(JMBAGFF,prekid.JMBAG);
	    
		FormField studOIBFF = new TextFormField("F.studOIB",  "OIB studenta", "", 15, this);
		addFormField(studOIBFF,prekid.studStudijVU.studVU.stud.OIB);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud",  "Ime studenta", "", 20, this);
		addFormField(studImeStudFF,prekid.studStudijVU.studVU.stud.imeStud);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud",  "Prezime studenta", "", 20, this);
		addFormField(studPrezStudFF,prekid.studStudijVU.studVU.stud.prezStud);
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",  "Lokalni mbr.", "", 14, this);
		addFormField(mbrStudStariFF,prekid.studStudijVU.studVU.mbrStudStari);

		FormField akGodinaFF = new TextFormField("F.akGodina",  "Ak.godina", "", 8, this);
		addFormField(akGodinaFF,prekid.akGodina);
		
		// Stored codes and shown captions pair by index, so both arrays must keep the same length
		// and order. For example, code "3" is shown as "Treći". "N" ("Ne") is also passed to the
		// factory after the two arrays.
		String values[] = 				{"N", "1", "2", "3", "4",      "5", "6",    "7", "8","9"};
	    String displayValues[] = 		{"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField
			( "F.paralelniStudij", "Paralelni studij", "", 2, values, displayValues, "N", false, this);
		addFormField(paralelniStudijFF, prekid.paralelniStudij,false);

		FormField datumPocFF = new TextFormField("F.datumPoc",  "Prekid studija: od", "", 6, this);
		addFormField(datumPocFF,prekid.datumPoc);
		
		FormField datumKrajFF = new TextFormField("F.datumKraj",  "Prekid studija: do", "", 6, this);
		addFormField(datumKrajFF,prekid.datumKraj);
		
		// Code "1" stands for a rest period with the possibility of taking exams and "2" for one
		// without. "1" is passed to the factory in the same position as "N" above.
		String values2[] = {"1","2"};
	    String displayValues2[] = {"S mogućnosti polaganja ispita","Bez mogućnosti polaganja ispita" };
	    FormField oznMirujeFF = ComboBoxFormFieldFactory.createComboBoxFormField
			( "F.oznMiruje", "Mirovanje", "", 10, values2, displayValues2, "1", false, this);
		addFormField(oznMirujeFF, prekid.oznMiruje);		
		
		FormField sifRazlogPrekidFF = new TextFormField("F.sifRazlogPrekid", "Šifra razloga", "", 2, this);
		addFormField(sifRazlogPrekidFF,prekid.sifRazlogPrekid, false);
				
		
		// The reason text comes from the joined razlogPrekid row named in the attach pattern,
		// while the code field above holds the raw column value.
		FormField razlogPrekidOpisRazlogPrekidFF = new TextFormField("F.razlogPrekidOpisRazlogPrekid", "Razlog prekida studija", "", 30, this);
		addFormField(razlogPrekidOpisRazlogPrekidFF,prekid.razlogPrekid.opisRazlogPrekid);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje",  "Gen. br. rješenja", "", 6, this);
		addFormField(genBrojRjesenjeFF,prekid.genBrojRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje",  "Br. rješenja", "", 15, this);
		addFormField(brojRjesenjeFF,prekid.brojRjesenje, false);

		FormField datRjesenjeFF = new TextFormField("F.datRjesenje",  "Datum rješenja", "", 6, this);
		addFormField(datRjesenjeFF,prekid.datRjesenje, false);	
	    
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 20, this);
	    addFormField(komentarFF, prekid.komentar, false);
	    
	    // These three fields describe the enrolment the student had just before the interruption,
	    // and they are bound to columns on the interruption row itself.
	    FormField nazSmjerFF = new TextFormField("F.nazSmjer", "El. strukture studija upisa prije prekida", "", 46, this);
	    addFormField(nazSmjerFF, prekid.nazSmjer);
	    
	    FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Ak. godina upisa prije prekida", "", 5, this);
	    addFormField(zadnjaAkGodinaFF, prekid.zadnjaAkGodina);

	    FormField zadnjaNastGodinaFF = new TextFormField("F.prekid", "Nastavna godina upisa prije prekida", "", 2, this);
	    addFormField(zadnjaNastGodinaFF, prekid.zadnjaNastGodina);

	}

}
