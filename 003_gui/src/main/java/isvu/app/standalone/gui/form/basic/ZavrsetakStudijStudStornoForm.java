/*
 * Builds a form for recording the cancellation of a student's study completion, bound to one
 * ZavrsetakStudijStudStornoWrapper row. The constructor creates the wrapper first and then lays
 * out fields bound to its columns. Most completion details are read-only and are filled by a
 * lookup against the ZavrsetakStudijStud table rather than typed. The three key fields sifVU,
 * JMBAG and paralelniStudij are snapshotted before and after each edit, and a change to any of
 * them reloads the completion data. Before an insert is accepted the user must confirm it, and the
 * cancellation's login and timestamp are then filled in.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZavrsetakStudijStudStornoWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * Forma ZavrsetakStudijStudStornoForm.
 */

public class ZavrsetakStudijStudStornoForm extends FreeForm {

	/**
	 * The one row wrapper that every form field binds to; it is created in setDefaultWrapper, so
	 * it is null until that call has run.
	 */
	protected ZavrsetakStudijStudStornoWrapper zavrsetakStudijStudStorno;
								// wrapper za završetak studija storno studenta
	private IntegerField saveSifVu = new IntegerField();
								// ekrv. polje za cuvanje sifre VU

	private CharField saveJMBAG = new CharField();

	private CharField saveParalelniStudij = new CharField();
								// ekrv. polje za cuvanje paralelnog studija
	private boolean izZavrsetakStudijStud;
								// je li se forma otvara iz 
								// Zavrsetak studija studenta
	public ZavrsetakStudijStudStornoForm(FormFrame frame) {
		// The order matters: setDefaultFormFields binds to columns of the wrapper made in
		// setDefaultWrapper, so swapping the two calls would dereference a null wrapper, and
		// addToForm comes last, once all fields exist.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() { 
		// The attach pattern lists the related rows loaded with each cancellation row: the cum
		// laude entry, the institution's parent and generic units, and the student, which supply
		// the name fields shown beside the codes.
		RowWrapperExpandConstraint rwec =
		new RowWrapperExpandConstraint();
		rwec.setAttachPattern
		(
		"/zavrsetakStudijStudStorno/cumLaude" +			
		"|/zavrsetakStudijStudStorno/studStudijVU/studVU/orgJed/nadOrgJed"+ 	
		"|/zavrsetakStudijStudStorno/studStudijVU/studVU/orgJed/genOrgJed"+ 	
		"|/zavrsetakStudijStudStorno/studStudijVU/studVU/stud"
		);

	
	    setWrapper(zavrsetakStudijStudStorno = new ZavrsetakStudijStudStornoWrapper(rwec));

	    // Rows come back newest cancellation first, ordered by descending cancellation code.
	    zavrsetakStudijStudStorno.setOrderBy
        (new WrapperField[] {zavrsetakStudijStudStorno.sifZavrsetakStudijStudStorno},
        new String[] {"DESC"});

	}
	
	public void setDefaultFormFields() { 

		// Fields are placed left to right by the simple layout; a field with an empty label sits
		// right after the previous one, so code and name pairs read as one group until
		// simpleLayoutAddNewline starts a new row.
		FormField sifZavrsetakStudijStudStornoFF = 
		new TextFormField ("F.sifZavrsetakStudijStudStorno",
							"Šifra storna završetka studija", "",
							4, this);
		addFormField(sifZavrsetakStudijStudStornoFF, 
		zavrsetakStudijStudStorno.sifZavrsetakStudijStudStorno, false);
		
		FormField sifVUFF = 
		new TextFormField ("F.sifVU",
							"Visoko učilište", "",
							5, this);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		addFormField(sifVUFF, 
		zavrsetakStudijStudStorno.sifVU);
		// The institution code can be typed on insert but not changed on an existing row; JMBAG
		// and the parallel study get the same treatment, and these three keys identify the
		// completion being cancelled.
		sifVUFF.setUpdateEnabled(false);
		

		FormField nazVUFF = 
		new TextFormField ("F.nazVU",
							"", "",
							41, this);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		addFormField(nazVUFF, 		
		zavrsetakStudijStudStorno.studStudijVU.studVU.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		
		FormField orgJedNazGenOrgJedFF = 
		new TextFormField ("F.orgJedNazGenOrgJed",
							"", "",
							29, this);
		addFormField(orgJedNazGenOrgJedFF, 		
		zavrsetakStudijStudStorno.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
		simpleLayoutAddNewline();
		
		
		FormField JMBAGFF = 
		new TextFormField ("F.JMBAG",
							"Student", "",
							7, this);
		addFormField(JMBAGFF, 
		zavrsetakStudijStudStorno.JMBAG);
		JMBAGFF.setUpdateEnabled(false);
				
		
		FormField imeStudFF = 
		new TextFormField ("F.imeStud",
							"", "",
							18, this);
		addFormField(imeStudFF, 
		zavrsetakStudijStudStorno.studStudijVU.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		

		FormField prezStudFF = 
		new TextFormField ("F.prezStud",
							"", "",
							20, this);
		addFormField(prezStudFF, 
		zavrsetakStudijStudStorno.studStudijVU.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
              simpleLayoutAddSpaces(10);
        // The stored values are "N" and "1" to "9", shown in the same order as Ne, Prvi up to
        // Deveti; "N" is the default selection.
        String values2[] =
                      { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String displayValues2[] =
                      { "Ne",  "Prvi",  "Drugi",  "Treći",  "Četvrti",  "Peti", 
		"Šesti", "Sedmi", "Osmi", "Deveti"};
                      
		FormField paralelniStudijFF = 
        ComboBoxFormFieldFactory.createComboBoxFormField
        ("F.paralelniStudij",
                              "Paralelni studij", "", 6,
                              values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, 
		zavrsetakStudijStudStorno.paralelniStudij);
		paralelniStudijFF.setUpdateEnabled(false
		);

        simpleLayoutAddNewline();
		// From here on the completion details are neither input nor update enabled; they are
		// filled only by chkZavrsetakStudijStud from the matching completion record.
		FormField datZavrsetakStudijFF = 
		new TextFormField ("F.datZavrsetakStudij",
							"Datum završetka studija", "",
							7, this);
		addFormField(datZavrsetakStudijFF, 
		zavrsetakStudijStudStorno.datZavrsetakStudij);
		datZavrsetakStudijFF.setUserDefinedReportLongName("Datum završetka studija");
		datZavrsetakStudijFF.setUpdateEnabled(false);
		datZavrsetakStudijFF.setInputEnabled(false);
		simpleLayoutAddSpaces(2);
      
        FormField datPravaDoFF = 
		new TextFormField ("F.datPravaDo",
							"Studentska prava na studiju do", "",
							7, this);
		addFormField(datPravaDoFF, 		
		zavrsetakStudijStudStorno.datPravaDo);
		datPravaDoFF.setUserDefinedReportLongName("Studentska prava na studiju do");
        datPravaDoFF.setUpdateEnabled(false);
		         datPravaDoFF.setInputEnabled(false);            
			
            // The supplement number field exists only when the wrapper's database model is not
            // "pds"; with that model the brSupp column gets no form field at all.
            if (!ZavrsetakStudijStudStornoWrapper.getDbModel().equals("pds")) {
            simpleLayoutAddSpaces(7);	
            FormField brSuppFF = 
            new TextFormField ("F.brSupp",
							  "Broj dopunske isprave", "",
							  23, this);
		    addFormField(brSuppFF, 		
		    zavrsetakStudijStudStorno.brSupp);
		    brSuppFF.setUserDefinedReportLongName("Broj dopunske isprave");
		    brSuppFF.setUpdateEnabled(false);
		    brSuppFF.setInputEnabled(false);
		    }
		simpleLayoutAddNewline();
		    
       // The three codes pair in order with the three display names, and "14" is the default
       // selection.
       String valuesVrDokum[] =
                 { "14", "15", "23"}; 
       String displayValuesVrDokum[] =
                 {"Svjedodžba", "Diploma", "Svjedodžba o završetku obrazovnog programa"};
       FormField sifVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField
                         ("F.sifVrDokum",
                          "Vrsta dokumenta", "", 21,
                           valuesVrDokum, displayValuesVrDokum, "14", false, 
                           this);
		addFormField(sifVrDokumFF, 		
		zavrsetakStudijStudStorno.sifVrDokum);
		sifVrDokumFF.setUpdateEnabled(false);
		sifVrDokumFF.setInputEnabled(false);
		sifVrDokumFF.setUserDefinedReportLongName("Vrsta dokumenta");
       
        FormField datDokumZavStudijFF = 
		new TextFormField ("F.datDokumZavStudij",
							"Datum dokumenta", "",
							7, this);
		addFormField(datDokumZavStudijFF, 		
		zavrsetakStudijStudStorno.datDokumZavStudij,
			true);
		datDokumZavStudijFF.setUpdateEnabled(false);
		datDokumZavStudijFF.setInputEnabled(false);
		
		
		FormField brDokumFF = 
		new TextFormField ("F.brDokum",
							"Broj dokumenta", "",
							23, this);
		addFormField(brDokumFF, 		
		zavrsetakStudijStudStorno.brDokum);
		brDokumFF.setUserDefinedReportLongName("Broj dokumenta");
		brDokumFF.setUpdateEnabled(false);
		brDokumFF.setInputEnabled(false);
		
		simpleLayoutAddNewline();		
        FormField ukOcjenaStudijFF = 
		new TextFormField ("F.ukOcjenaStudij",
							"Ukupna ocjena studija", "",
							7, this);
		addFormField(ukOcjenaStudijFF, 		
		zavrsetakStudijStudStorno.ukOcjenaStudij);
		ukOcjenaStudijFF.setUserDefinedReportLongName("Ukupna ocjena studija");
		ukOcjenaStudijFF.setUpdateEnabled(false);
		ukOcjenaStudijFF.setInputEnabled(false);
		simpleLayoutAddSpaces(3);
		
		FormField oznCumLaudeFF = 
		new TextFormField ("F.oznCumLaude",
							"Pohvala", "",
							4, this);
		addFormField(oznCumLaudeFF, 		
		zavrsetakStudijStudStorno.oznCumLaude);
		oznCumLaudeFF.setUpdateEnabled(false);
		oznCumLaudeFF.setInputEnabled(false);
		
		FormField nazCumLaudeFF = 
		new TextFormField ("F.nazCumLaude",
							"", "",
							15, this);
		// These two name fields read the attached cumLaude row rather than a column of the
		// cancellation row itself.
		addFormField(nazCumLaudeFF, 		
		zavrsetakStudijStudStorno.cumLaude.nazCumLaude);
		
		FormField latNazCumLaudeFF = 
		new TextFormField ("F.latNazCumLaude",
							"", "",
							15, this);
		addFormField(latNazCumLaudeFF, 		
		zavrsetakStudijStudStorno.cumLaude.latNazCumLaude);
		simpleLayoutAddSpaces(7);
		
		FormField datPromocijaFF = 
		new TextFormField ("F.datPromocija",
							"Datum promocije", "",
							7, this);
		addFormField(datPromocijaFF, 		
		zavrsetakStudijStudStorno.datPromocija);
		datPromocijaFF.setUpdateEnabled(false);
		datPromocijaFF.setInputEnabled(false);
        simpleLayoutAddNewline();
		
		// Grupiraj djelove forme za lakse razumijevanje
		JLabel labela = new FormLabel("Podaci o stornu");
		// The label and the two lines draw a titled divider above the block that records who made
		// the cancellation and when.
		addFormLabel(labela, 6, 10, 20, 1);
		
		// Koordinate: horizontalna, vertikalna, duljina linije	
		addGraphicLine(6, 3, 6);
		addGraphicLine(6, 18, 72);
		labela.setForeground(Color.red.darker().darker());
		
		simpleLayoutAddNewline();

		// Podaci o inserciji u bazu
		
		FormField vrijemeZavrsetakStornoFF = 
		new TextFormField ("F.vrijemeZavrsetakStorno",
							"Vrijeme", "",
							12, this);
		// Time and user are never typed: afterInsertCheck fills them from the current timestamp
		// and from the database login.
		addFormField(vrijemeZavrsetakStornoFF, 		
		zavrsetakStudijStudStorno.vrijemeZavrsetakStorno);
		vrijemeZavrsetakStornoFF.setInputEnabled(false);
		vrijemeZavrsetakStornoFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(14);
		
        FormField loginZavrsetakStornoFF = 
		new TextFormField ("F.loginZavrsetakStorno",
							"Korisnik", "",
							11, this);
		addFormField(loginZavrsetakStornoFF, 		
		zavrsetakStudijStudStorno.loginZavrsetakStorno);
		loginZavrsetakStornoFF.setInputEnabled(false);
		loginZavrsetakStornoFF.setUpdateEnabled(false);
		loginZavrsetakStornoFF.setDefaultToolTip("Korisničko ime");
		
		FormField imeOsobaOtkljucFF = 
		new TextFormField ("F.imeOsobaStorno",
							"", "",
							15, this);
		addFormField(imeOsobaOtkljucFF, 		
		zavrsetakStudijStudStorno.imeOsobaStorno);
		imeOsobaOtkljucFF.setDefaultToolTip("Ime");
		imeOsobaOtkljucFF.setUserDefinedReportLongName("Ime");
		
		
		FormField prezOsobaStornoFF = 
		new TextFormField ("F.prezOsobaStorno",
							"", "",
							17, this);
		addFormField(prezOsobaStornoFF, 		
		zavrsetakStudijStudStorno.prezOsobaStorno);			
        prezOsobaStornoFF.setDefaultToolTip("Prezime");
        prezOsobaStornoFF.setUserDefinedReportLongName("Prezime");
		simpleLayoutAddNewline();
        
        // The reason field has no input or update restriction set here, and beforeQuery moves
        // focus to it when the form is prefilled.
        FormField razlogZavrsetakStornoFF = 
		new TextFormField ("F.razlogZavrsetakStorno",
							"Razlog", "",
							77, this);
		addFormField(razlogZavrsetakStornoFF, 		
		zavrsetakStudijStudStorno.razlogZavrsetakStorno);					
        simpleLayoutAddNewline();		
	} 		
	
	/**
	 * Deleting through the "Obriši (F3)" action is refused unless Globals.isDjelatnikCP is set;
	 * every other action, and delete for such users, is decided by the superclass.
	 */
	protected boolean isActionPermittedRoot(String actionName){
        if (actionName.equals("Obriši (F3)") &&
                    !Globals.isDjelatnikCP) {            
            return false;
        }else{
        	return super.isActionPermittedRoot(actionName);
        }
       
	}     
	

	
	public void beforeQuery() {
		// The SIF_VU user property tells whether the form was opened with a prefilled student; the
		// branch taken sets izZavrsetakStudijStud, which afterFieldInput reads to skip offering a
		// parallel study.
		String s =
            UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
        
		izZavrsetakStudijStud = false;
        //nije otvorena iz ekrana Završetak studija studenta
        if (s == "") {
            // In this branch the institution defaults to Globals.temUstanova and the user starts
            // typing at JMBAG.
            setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
            setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.orgJedNazGenOrgJed"), 
			Globals.temUstanova.genOrgJed.nazOrgJed);					        
            wrapperToForm();           
            moveFocus(getFormField("F.JMBAG")); 
		//Otvorena je iz ekrana Završetak studija studenta	
        } else {
		    // All three keys come from user properties; Integer.valueOf throws
		    // NumberFormatException if SIF_VU does not hold a whole number.
		    izZavrsetakStudijStud = true;            	    
            //preuzmi sifVU prijenosom iz ekrana Završetak studija studenta
            setValue(getFormField("F.sifVU"), Integer.valueOf(s));
            
            //preuzmi JMBAG prijenosom iz ekrana Završetak studija studenta
			s = UserPropertyManager.getUserProperty(getPropertyName("JMBAG"));

			setValue(getFormField("F.JMBAG"), s);
							
			//preuzmi paralelni studij prijenosom iz ekrana Završetak 
			//studija studenta			
			s = UserPropertyManager.getUserProperty(
			getPropertyName("PARALELNI_STUDIJ"));
					
			setValue(getFormField("F.paralelniStudij"), s);
            
			// Focus is taken off the three prefilled keys so they stay as passed in, and the
			// cursor lands on the reason field.
			setFocusEnabled("F.JMBAG", false); 
			setFocusEnabled("F.sifVU", false); 
			setFocusEnabled("F.paralelniStudij", false); 
            wrapperToForm();
            moveFocus(getFormField("F.razlogZavrsetakStorno"));

            
        }               
	}

	public void beforeInsert() {
		// The orgJed check is switched off while beforeQuery sets the institution fields and
		// switched back on at the end, so this call must stay paired with the enable call below.
		disableCheckAreaNode("/zavrsetakStudijStudStorno/studStudijVU/studVU/orgJed");
		beforeQuery();
		String s = 
		UserPropertyManager.getUserProperty(
		getPropertyName("SIF_VU")); 
		
		// The snapshots start equal to the prefilled keys, so afterFieldInput reloads the
		// completion data only once the user actually changes one of them.
		saveSifVu.setValue(zavrsetakStudijStudStorno.sifVU.getValue());
		
		saveJMBAG.setValue(zavrsetakStudijStudStorno.JMBAG.getValue());
		
		saveParalelniStudij.setValue(zavrsetakStudijStudStorno.paralelniStudij.getValue());
		
		// In the branch where the form was not prefilled, the parallel study and its snapshot
		// start empty, so a study is offered once JMBAG and sifVU are both known.
		if (s == "") {
			zavrsetakStudijStudStorno.paralelniStudij.setNull();
			saveParalelniStudij.setNull();	
		}
		enableCheckAreaNode("/zavrsetakStudijStudStorno/studStudijVU/studVU/orgJed");
	}

    /**
     * Runs as the user enters a field and records the focused key's current value, giving
     * afterFieldInput a before value to compare with.
     */
    protected final void beforeFieldInput() {
		if (isFocusedField("F.JMBAG")) {
			saveJMBAG.setValue(
			zavrsetakStudijStudStorno.JMBAG.getValue());
		} else if (isFocusedField("F.sifVU")) {
			saveSifVu.setValue(zavrsetakStudijStudStorno.sifVU.getValue());
		}							                 
		
		if (isFocusedField("F.paralelniStudij")) {
			saveParalelniStudij.setValue(
			zavrsetakStudijStudStorno.paralelniStudij.getValue());
		} 
		

    }      
    
    /**
     * Runs when the user leaves a field. For example, with sifVU 5 and JMBAG changed from A to B,
     * the first block calls ponudiParalelniStudij because B differs from saveJMBAG A. The second
     * block sees the same difference, reloads the completion data for the offered study and
     * refreshes the form. It then sets saveJMBAG to B, so leaving the field again without a change
     * triggers nothing.
     */
    protected final void afterFieldInput() {

		//Ponudi paralelni studij nakon promjene VU ili JMBAG-a
		if (((isFocusedField("F.JMBAG")) || 
			(isFocusedField("F.sifVU"))) && !(izZavrsetakStudijStud)) {
					
			// Without both keys no study can be looked up, so the parallel study is cleared.
			if (zavrsetakStudijStudStorno.JMBAG.isNull() ||
				zavrsetakStudijStudStorno.sifVU.isNull()) {  

				zavrsetakStudijStudStorno.paralelniStudij.setNull();					
			
			} else {
				if (zavrsetakStudijStudStorno.paralelniStudij.isNull() ||
					!zavrsetakStudijStudStorno.sifVU.getValue().equals(
					saveSifVu.getValue()) ||
					!zavrsetakStudijStudStorno.JMBAG.getValue().equals(
					saveJMBAG.getValue())) {  
					ponudiParalelniStudij();
				}
			}
		}
	
				
		//Postavi podatke o zavrsetku studija studenta u formi
		if (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU") || 
			isFocusedField("F.paralelniStudij")) {	
									   
			// Any of the three keys differing from its snapshot means a different completion
			// record may apply, so the derived fields are reloaded and pushed to the form.
			if ((!(zavrsetakStudijStudStorno.sifVU.getValue().equals(
			saveSifVu.getValue()))) ||
			(!(zavrsetakStudijStudStorno.JMBAG.getValue().equals(
			saveJMBAG.getValue()))) ||  
			(!(zavrsetakStudijStudStorno.paralelniStudij.getValue().equals(
			saveParalelniStudij.getValue())))) {			
				chkZavrsetakStudijStud();				 	
				wrapperToForm();
			} 

			// The snapshot is updated only for the focused field and only after the comparison, so
			// the next edit compares against the value just accepted.
			if (isFocusedField("F.JMBAG")) {	
				saveJMBAG.setValue(
				zavrsetakStudijStudStorno.JMBAG.getValue());
			} else if (isFocusedField("F.sifVU")) {
				saveSifVu.setValue(zavrsetakStudijStudStorno.sifVU.getValue());
			} else if (isFocusedField("F.paralelniStudij")) {
				saveParalelniStudij.setValue(zavrsetakStudijStudStorno.paralelniStudij.
				getValue());
			} 	
		}		
	}

	public boolean afterInsertCheck() {
		
            
		 // Answering no returns false before anything is set, so the cancellation row is not
		 // stamped; answering yes writes the login and the current time into the row.
		 if (!MessageDialog.askConfirm(this, 
        "UPOZORENJE:\n\n" +
        "Storniranjem završetka studija studenta obavit će se sljedeće:\n" +
        "- brisanje završetka studija studenta na paralelnom studiju\n" +
        "- brisanje datuma i razloga ispisa iz Student na visokom učilištu " + 
        "(ako ti podaci postoje) i\n" +	        	        
        "- ažuriranje datuma do kada student ima prava na paralelnom studiju " +
        "čiji završetak se briše.\n" +
        "\nŽelite li nastaviti?"
        ,"Potvrda storna završetka studija")) 
        {
            return false;
        } else  {
		    postaviLoginStorno();
			setValue(getFormField("F.vrijemeZavrsetakStorno"), 
			TimestampField.getCurrent());			
        }
		return true;		
				
	}
		
	// DOHVACANJE PODATAKA O ZAVRSETKU STUDIJA, VRSTI DOKUMENTA I BROJU DOKUMENTA
	private void chkZavrsetakStudijStud() {    
		// All nine derived fields are cleared first, so a lookup that fills nothing leaves them
		// empty rather than showing values from the previously chosen student.
		zavrsetakStudijStudStorno.datZavrsetakStudij.setNull();
		zavrsetakStudijStudStorno.datPravaDo.setNull();
		zavrsetakStudijStudStorno.sifVrDokum.setNull();
		zavrsetakStudijStudStorno.brDokum.setNull();
		zavrsetakStudijStudStorno.brSupp.setNull();
		zavrsetakStudijStudStorno.datDokumZavStudij.setNull();
		zavrsetakStudijStudStorno.ukOcjenaStudij.setNull();
		zavrsetakStudijStudStorno.oznCumLaude.setNull();
		zavrsetakStudijStudStorno.datPromocija.setNull();

		// With a key missing no query runs; only checkRefInt is called, on the now empty
		// oznCumLaude, the column through which the cumLaude names on the form are attached.
		if (zavrsetakStudijStudStorno.JMBAG.isNull() ||
			zavrsetakStudijStudStorno.sifVU.isNull() ||
			zavrsetakStudijStudStorno.paralelniStudij.isNull()) {  
                    
			try{
				zavrsetakStudijStudStorno.checkRefInt(zavrsetakStudijStudStorno.oznCumLaude);
			} catch (SQLException sqle) {
				setMessage(sqle);
				return;
			}
            			
		} else {
			String upit;
			
			try {				
				ZavrsetakStudijStudWrapper zavrsetakStudijStudWrapper = 
				new ZavrsetakStudijStudWrapper();
				// The query reads the completion record matching all three keys, with values
				// inserted through getQuotedFormatted; the selected columns must stay in the same
				// order as the target fields passed below.
				upit = 
				" SELECT "+
				"datZavrsetakStudij, " +
				"datPravaDo, " +
				"sifVrDokum, " +
				"brDokum, " +
				"brSupp, " +
				"datDokumZavStudij, " +
				"ukOcjenaStudij, " +
				"oznCumLaude, " +
				"datPromocija " +
				" FROM " +
				zavrsetakStudijStudWrapper.getTableSelectName() + " " +
				"zavrsetakStudijStud" +
				" WHERE " +
				"sifVU = " + 
				zavrsetakStudijStudStorno.sifVU.getQuotedFormatted() + 
				" AND " +
				"JMBAG = " + zavrsetakStudijStudStorno.JMBAG.
							   getQuotedFormatted() + 
				" AND " +
				"paralelniStudij = " + 
				zavrsetakStudijStudStorno.paralelniStudij.getQuotedFormatted();
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {
				zavrsetakStudijStudStorno.datZavrsetakStudij, 
				zavrsetakStudijStudStorno.datPravaDo,
				zavrsetakStudijStudStorno.sifVrDokum,
				zavrsetakStudijStudStorno.brDokum,
				zavrsetakStudijStudStorno.brSupp,
				zavrsetakStudijStudStorno.datDokumZavStudij,  
				zavrsetakStudijStudStorno.ukOcjenaStudij,	
				zavrsetakStudijStudStorno.oznCumLaude,	
				zavrsetakStudijStudStorno.datPromocija	
				 });

				// checkRefInt follows the loaded oznCumLaude so the cum laude names shown match
				// the new mark.
				zavrsetakStudijStudStorno.checkRefInt(zavrsetakStudijStudStorno.oznCumLaude);
			
			} catch (SQLException sqle) {
				// On a database error the message is shown and the not-found check below is
				// skipped.
				setMessage(sqle);
				return;
			}

			// A completion date that is still null after the lookup is reported as no recorded
			// completion on that parallel study.
			if (zavrsetakStudijStudStorno.datZavrsetakStudij.isNull()) {     		
				MessageDialog.error("Student nema evidentiran završetak " +
				"studija na navedenom paralelnom studiju!");                         

			}
		}
	}    
	
    // Dohvati korisničko ime prijavljenog korisnika za storno
    private final void postaviLoginStorno() {

        String upit;
        // Asks the database for the login of the current user and stores it in
        // loginZavrsetakStorno; wrapperToForm then shows it, but that refresh is skipped if the
        // call fails.
        upit = 
        "EXECUTE PROCEDURE getDefLoginUser()";
        
        try {
            DbStatement.executeSelectIntoAndRelease(upit, 
            new WrapperField[] 
			{	zavrsetakStudijStudStorno.loginZavrsetakStorno} );				                                     		                             		                                          
        } 
        catch (SQLException sqle) {
            setMessage(sqle);
            return;		
        }
        wrapperToForm();
        
        
	}      

	// Ponudi zadnji završeni paralelni studij studenta na VU
	private void ponudiParalelniStudij () {
		try
		{
			ZavrsetakStudijStudWrapper zavrsetakStudijStudWrapper = 
			new ZavrsetakStudijStudWrapper();
			
			// FIRST 1 with a descending completion date picks the student's most recently
			// completed study at the institution; the two selected columns are written into
			// paralelniStudij and datPravaDo, in that order.
			String upit = 
			" SELECT " +
			"FIRST 1 " +
			"paralelniStudij, " +
			"datZavrsetakStudij " +
			"FROM " +
			zavrsetakStudijStudWrapper.getTableSelectName() + " zavrsetakStudijStud " +
			"WHERE " + 
			"zavrsetakStudijStud.sifVU = " + 
			zavrsetakStudijStudStorno.sifVU.getQuotedFormatted() + 
			" AND zavrsetakStudijStud.JMBAG = " +
			zavrsetakStudijStudStorno.JMBAG.getQuotedFormatted() +
			" ORDER BY " +
			"datZavrsetakStudij DESC";

			DbStatement.executeSelectIntoAndRelease(upit, 
			new WrapperField[] {zavrsetakStudijStudStorno.paralelniStudij, 
			zavrsetakStudijStudStorno.datPravaDo});
			
		} catch (SQLException sqle) {
			// A database failure here only shows a message and does not stop the field handling
			// that called this method.
			setMessage(sqle);
		}
		 
	}	
		
}
