/*
 * Drives a data-entry form for requests to issue a certificate, bound to a row wrapper over a
 * session temporary table that the constructor drops and recreates. Before each insert the table
 * is emptied and the institution and message language are prefilled from Globals. Field hooks then
 * call stored procedures to suggest the parallel study, load enrolment data, offer a language and
 * fetch issue counters. These hooks write straight into the wrapper's fields and then refresh the
 * display. The insert and update checks reject incomplete enrolment data, a delivery mode that
 * does not fit the certificate code, and students with recorded bans.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZahtjevIzdavanjeEPotvrdaTMPWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Obrazac za unos zahtjeva za izdavanje e-potvrde.
 */

public class ZahtjevIzdavanjeEPotvrdaTMPForm extends FreeForm {
	
	/**
	 * Row wrapper behind every bound field; it is created in setDefaultWrapper and must exist
	 * before setDefaultFormFields binds fields to its columns.
	 */
	protected ZahtjevIzdavanjeEPotvrdaTMPWrapper zahtjevIzdavanjeEPotvrdaTMP;
	/**
	 * This field and the three below only receive the extra outputs of getUpisniPodaci in
	 * afterFieldInput; no form field shows them and no other code here reads them.
	 */
	private SmallintField ukupnoElUstNast = new SmallintField();
	private CharField     nazElUstNastUk = new CharField();   
	private SmallintField upisanElustNast = new SmallintField();
	private CharField     nazElustNast = new CharField();   
	/**
	 * Certificate code as it stood when the sifPotvrda field got focus; afterFieldInput compares
	 * against it to decide whether the language must be offered again.
	 */
	private IntegerField  saveSifPotvrda = new IntegerField();
		
    /**
     * The order matters: the wrapper must exist before fields bind to its columns, and the temp
     * table is recreated last so it is empty when the form opens.
     */
    public ZahtjevIzdavanjeEPotvrdaTMPForm(FormFrame frame) { 
        super(frame); 
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initTempTable();
    }// constructor   
    
    public void setDefaultWrapper() {
    	// Each path attaches a related row, so nested columns such as
    	// studStudijVU.studVU.stud.imeStud or potvrdaJezik.potvrda.nazPotvrda resolve and can be
    	// bound to display fields.
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
   			 "/zahtjevIzdavanjeEPotvrdaTMP"       		                                                                
   	   			    + "|/zahtjevIzdavanjeEPotvrdaTMP/studStudijVU/studVU/stud"   	                     
   	   			    + "|/zahtjevIzdavanjeEPotvrdaTMP/studStudijVU/studVU/orgJed/genOrgJed"        
   	   			    + "|/zahtjevIzdavanjeEPotvrdaTMP/potvrdaJezik/potvrda"                       
   	   			    + "|/zahtjevIzdavanjeEPotvrdaTMP/potvrdaJezik/jezik"                         
   	   			    + "|/zahtjevIzdavanjeEPotvrdaTMP/predlozakEPoruka/jezik"  
   	   			    + "|/zahtjevIzdavanjeEPotvrdaTMP/potvrdaVU/potvrda"
				);
		 
    	zahtjevIzdavanjeEPotvrdaTMP = new ZahtjevIzdavanjeEPotvrdaTMPWrapper(rwec);
    	setWrapper(zahtjevIzdavanjeEPotvrdaTMP);
    	// Default ordering is set after the wrapper is registered with the form.
    	zahtjevIzdavanjeEPotvrdaTMP.setDefaultOrderBy();
    	   	
    }// method
    
    public void setDefaultFormFields() {   
    	  
    	FormField sifZahtjevEPotvrdaFF = new TextFormField("F.sifZahtjevEPotvrda" ,"Šifra izdane potvrde","",3,this); 
    	addFormField(sifZahtjevEPotvrdaFF, zahtjevIzdavanjeEPotvrdaTMP.sifZahtjevEPotvrda, false);
    	
    	FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this); 
    	addFormField(sifVUFF, zahtjevIzdavanjeEPotvrdaTMP.sifVU);  
    	
    	// Unlabelled fields like this one show names from attached rows next to the code field
    	// before them; they are bound to the nested wrapper columns and not to the temp table.
    	FormField nazVUFF = new TextFormField("F.nazVU","","",35,this);
		addFormField(nazVUFF,zahtjevIzdavanjeEPotvrdaTMP.studStudijVU.studVU.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",20,this);
		addFormField(orgJedNazGenOrgJedFF,zahtjevIzdavanjeEPotvrdaTMP.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    	
		 simpleLayoutAddNewline();
		
   	    FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",9,this); 
		addFormField(JMBAGFF,zahtjevIzdavanjeEPotvrdaTMP.JMBAG);
		
		FormField imeStudFF = new TextFormField("F.imeStud","","",25,this); 
		addFormField(imeStudFF,zahtjevIzdavanjeEPotvrdaTMP.studStudijVU.studVU.stud.imeStud);
		 
		FormField prezStudFF = new TextFormField("F.prezStud","","",27,this);
		addFormField(prezStudFF,zahtjevIzdavanjeEPotvrdaTMP.studStudijVU.studVU.stud.prezStud);
		 
		simpleLayoutAddNewline();
		 
        // Stored values are "N" or a digit from 1 to 9, with "N" as the default; afterFieldInsert
        // only asks the database for a suggestion while the value is still "N".
        String[] values2 = {"N","1","2","3","4","5","6","7","8","9"};
		String[] displayValues2 = {"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
		
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, values2, displayValues2,"N",false,this);
		addFormField(paralelniStudijFF,zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij);
		 
		simpleLayoutAddSpaces(7);
		
        // Delivery mode is read-only because getUpisniPodaci fills it in afterFieldInput;
        // afterUpdateCheck treats "C" differently from the other codes.
        String[] values3 = {"R","I","Z","C"};
		String[] displayValues3 = {"Redovni","Izvanredni","Razlikovni","Cjeloživotno učenje"};
		
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Način izvedbe", "", 11, values3, displayValues3,"R",false,this);
		addFormField(nacinIzvedbeFF,zahtjevIzdavanjeEPotvrdaTMP.nacinIzvedbe);
		nacinIzvedbeFF.setInputEnabled(false);
		nacinIzvedbeFF.setUpdateEnabled(false);
		
		 simpleLayoutAddNewline();
		 
		// Academic year and the following teaching year are filled only by getUpisniPodaci, so
		// input and update are disabled.
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this); 
		addFormField(akGodinaFF,zahtjevIzdavanjeEPotvrdaTMP.akGodina);
		akGodinaFF.setInputEnabled(false);
		akGodinaFF.setUpdateEnabled(false);
		
		 simpleLayoutAddSpaces(-1); 
		 
		FormField akGodina2FF = new TextFormField("F.akGodina2","/","",4,this);
		addFormField(akGodina2FF,zahtjevIzdavanjeEPotvrdaTMP.akGodina2);
		
		simpleLayoutAddSpaces(5);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina","Nastavna godina","",3,this); 
		addFormField(nastGodinaFF,zahtjevIzdavanjeEPotvrdaTMP.nastGodina);
		nastGodinaFF.setInputEnabled(false);
		nastGodinaFF.setUpdateEnabled(false);
		
		 simpleLayoutAddNewline();
		  
		// Certificate code; beforeFieldInput saves it on focus, and afterFieldInput offers a
		// language and runs the check in afterFieldInsert once it changes.
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda","Potvrda","",3,this); 
		addFormField(sifPotvrdaFF,zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda);

		FormField potvrdaNazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda","","",36,this); 
		addFormField(potvrdaNazPotvrdaFF,zahtjevIzdavanjeEPotvrdaTMP.potvrdaJezik.potvrda.nazPotvrda);
		 
		simpleLayoutAddNewline();

       // Filled by the ponudiJezikPotvrdaVU procedure when the certificate code changes, and
       // cleared when the code is emptied.
       FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik","", 3,this);
  	   addFormField(oznJezikFF,zahtjevIzdavanjeEPotvrdaTMP.oznJezik);
  	   
       FormField nazJezikFF = new TextFormField("F.nazJezik", "","", 11,this);
  	   addFormField(nazJezikFF,zahtjevIzdavanjeEPotvrdaTMP.potvrdaJezik.jezik.nazJezik);
    
       simpleLayoutAddSpaces(1);
       
       // Message language, prefilled in beforeInsert from Globals.jezik.
       FormField oznJezikPorukaFF = new TextFormField("F.oznJezikPoruka", "Jezik poruke","", 3,this);
  	   addFormField(oznJezikPorukaFF,zahtjevIzdavanjeEPotvrdaTMP.oznJezikPoruka);
  	   
       FormField nazJezikPorukaFF = new TextFormField("F.nazJezikPoruka", "","", 11,this);
  	   addFormField(nazJezikPorukaFF,zahtjevIzdavanjeEPotvrdaTMP.predlozakEPoruka.jezik.nazJezik);
        
        simpleLayoutAddNewline();
        
		
		// Shared yes/no lists with an icon per value, used by both print flags below; the first
		// defaults to "N" and the second to "D".
		String [] valuesDN = {"D"  ,"N"  };
	    String [] displayValuesDN = {"Da"  ,"Ne"  };
	    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"); 
	    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		
		FormField ispisNepolozPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 3,
				 valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon},  "N",false ,false ,this);

		 addFormField(ispisNepolozPredmetaFF,    zahtjevIzdavanjeEPotvrdaTMP.ispisNepolozPredmeta);
		 
		 ispisNepolozPredmetaFF.setDefaultToolTip
	     (
	              "Ovaj parametar utječe na standardni sadržaj i izgled <br/>"+
	              "svih potvrda s prijepisom ocjena, <br/>"+
	              "ali samo kada su zatražene kroz module <br/>"+
	              "<i>Studiji i studenti</i> i"+
	              " <i>Poslijediplomski studiji</i>.<br/><br/>"+
				  "Potvrde koje su zatražene putem <i>Studomata</i> <br/>"+
	              "NIKAD ne sadrže popis nepoloženih predmeta.");			

		 simpleLayoutAddSpaces(22);
		 
		 FormField ispisPotvrdaBezPristojbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotvrdaBezPristojbe", "Ispiši informacije o izdavanju potvrde bez pristojbe", "", 3,
					 valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon},  "D",false ,false ,this);
 
			 addFormField(ispisPotvrdaBezPristojbeFF,    zahtjevIzdavanjeEPotvrdaTMP.ispisPotvrdaBezPristojbe);
			 
			ispisPotvrdaBezPristojbeFF.setDefaultToolTip
	    (
	              "Ovaj parametar utječe na standardni sadržaj i izgled <br/>"+
	              "svih potvrda na hrvatskom jeziku, <br/>"+
	              "ali samo kada su zatražene kroz module <br/>"+
	              "<i>Studiji i studenti</i> i"+
	              " <i>Poslijediplomski studiji</i>.<br/><br/>"+
				  "Potvrde na hrvatskom jeziku koje su zatražene putem <i>Studomata</i> <br/>"+
	              "UVIJEK sadrže informacije o izdavanju bez pristojbe. <br/><br/>" +
	              "Potvrde za internacionalnu uporabu NIKAD <br/>" +
	              "ne sadrže informacije o izdavanju bez pristojbe.<br/><br/>" +
	              "Za studente goste se te informacije NIKAD ne ispisuju.");					
   
		simpleLayoutAddNewline();
  
		// The cast expects a JTextArea as the value component; word wrapping keeps long
		// supplementary text inside the 63-column area.
		FormField dopunskiTekstFF = new TextAreaFormField("F.dopunskiTekst","Dopunski tekst","",0,0,63,3,0,0,0,0,31,20,this);
		((JTextArea)dopunskiTekstFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)dopunskiTekstFF.getValueComponent()).setLineWrap(true);
		addFormField(dopunskiTekstFF, zahtjevIzdavanjeEPotvrdaTMP.dopunskiTekst);
		
		dopunskiTekstFF.setDefaultToolTip
	     (
	              "Ispisuje se na potvrdama svih vrsta, <br/>"+
	              "ali samo za potvrde zatražene kroz module <br/>"+
	              "<i>Studiji i studenti</i> i"+
	              " <i>Poslijediplomski studiji</i>.<br/><br/>"+
				  "Na potvrdama koje su zatražene putem <i>Studomata</i> <br/>"+
	              "nije moguć ispis dopunskog teksta.");
		simpleLayoutAddNewline(3);

        simpleLayoutAddNewline();
        
		// Issue counters are written only by cntIzdanoEPotvrdaStud in afterFieldInput, in the
		// order issued, total, requested; the user cannot edit them.
		FormField cntPotrosioFF = new TextFormField("F.cntPotrosio","Izdano potvrda","",3,this); 
		addFormField(cntPotrosioFF,zahtjevIzdavanjeEPotvrdaTMP.cntPotrosio);
		cntPotrosioFF.setInputEnabled(false);
		cntPotrosioFF.setUpdateEnabled(false);
		
		 simpleLayoutAddSpaces(-1);
		 
		FormField  cntUkupnoFF = new TextFormField("F.cntUkupno","/","",3,this); 
		addFormField(cntUkupnoFF,zahtjevIzdavanjeEPotvrdaTMP.cntUkupno);
		cntUkupnoFF.setInputEnabled(false);
		cntUkupnoFF.setUpdateEnabled(false);
			
		 simpleLayoutAddSpaces(6);
		 
		FormField cntZatrazioFF = new TextFormField("F.cntZatrazio","Zatraženo potvrda","",3,this); 
		addFormField(cntZatrazioFF,zahtjevIzdavanjeEPotvrdaTMP.cntZatrazio);
		cntZatrazioFF.setInputEnabled(false);
		cntZatrazioFF.setUpdateEnabled(false);
		
        simpleLayoutAddNewline();
    }// method
    
	/**
	 * Runs before each new row: it empties the temp table, then sets institution values from
	 * Globals.temUstanova and the message language, and shows them before focus moves to the
	 * student number.
	 */
	@Override
    public void beforeInsert() { 
		// Prije svakog insert-a potrebno je stanje u temp tabeli postaviti u neutralno - isprazniti sve parametre!
	    deleteFromTempTable();
		// Checks on the organisational-unit node are switched off while the institution values are
		// set directly and switched back on as the last step.
		disableCheckAreaNode("/zahtjevIzdavanjeEPotvrdaTMP/studStudijVU/studVU/orgJed");
	    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
	    setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
	    setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
	    setValue(getFormField("F.oznJezikPoruka"),Globals.jezik.oznJezik);
        // Pushes the values just set into the visible fields before focus moves.
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
        enableCheckAreaNode("/zahtjevIzdavanjeEPotvrdaTMP/studStudijVU/studVU/orgJed");
    }// method
	
	 /**
	  * Refuses to confirm while any enrolment value from getUpisniPodaci is null; the user only
	  * sees a warning, and super.confirmInsert is not called.
	  */
	 @Override
	 public void confirmInsert(boolean byUser) {
		    if (getFormField("F.nacinIzvedbe").getWrapperField().isNull() 
		    	|| getFormField("F.akGodina").getWrapperField().isNull() 
		    	|| getFormField("F.nastGodina").getWrapperField().isNull() ){   	    	
		    	setMessage("Posljednji upisni list studenta na paralelnom studiju nije kompletan.\n"+
		                   "Provjerite i nadopunite posljednji upisni list te nakon toga možete zatražiti izdavanje potvrde.", Message.WARNING);
		    	return;
		    }   	  
	    super.confirmInsert(byUser);
	 } 
	 
	 /**
	  * The drop fails when no such table exists yet, so that exception is deliberately ignored;
	  * only a failure of the create is reported through setMessage.
	  */
	 private void initTempTable() {
		    try {
		      DbStatement.executeUpdateAndRelease("DROP TABLE zahtjevIzdavanjeEPotvrdaTMP");
		    }
		    catch (SQLException ignored) {
		    }
		    String naredba = "";
		    try {
		    	
		        // The columns mirror the wrapper's fields; the SERIAL key numbers rows, and the
		        // counters and supplementary text are the only nullable columns.
		        naredba = 
		        		"CREATE TEMP TABLE zahtjevIzdavanjeEPotvrdaTMP ( " +          
		                "  sifZahtjevEPotvrda       SERIAL   NOT NULL , "+
		                "JMBAG                    CHAR(10) NOT NULL , "+
		                "sifVU                    INTEGER  NOT NULL , "+
		                "paralelniStudij          CHAR(1)  NOT NULL , "+
		                "akGodina                 SMALLINT NOT NULL , "+
		                "nastGodina               SMALLINT NOT NULL , "+
		                "nacinIzvedbe             CHAR(1)  NOT NULL , "+
		                "sifPotvrda               INTEGER NOT NULL , "+
		                "oznJezik                 CHAR(2) NOT NULL , "+
		                "oznJezikPoruka           CHAR(2) NOT NULL , "+
		                "ispisNepolozPredmeta     CHAR(1) NOT NULL , "+
		                "ispisPotvrdaBezPristojbe CHAR(1) NOT NULL , "+
		                "dopunskiTekst            LVARCHAR(5000) , "+
		                "cntPotrosio              SMALLINT  , "+
		                "cntUkupno                SMALLINT  , "+
		                "cntZatrazio              SMALLINT  , "+
		                "PRIMARY KEY (sifZahtjevEPotvrda)   "+
		                ") WITH NO LOG";
		            DbStatement.executeUpdateAndRelease(naredba);
		    }
		    catch (SQLException e) {
		        setMessage(e);       
		    }
		}
	 
	 /**
	  * Empties the temp table; the WHERE 1=1 condition matches every row, and a failure is shown
	  * as a message rather than thrown.
	  */
	 private void deleteFromTempTable()
	 {
		    String naredba = "";
		    try {
		        naredba = "DELETE FROM zahtjevIzdavanjeEPotvrdaTMP WHERE 1=1";            
		        DbStatement.executeUpdateAndRelease(naredba);
		    }
		    catch (SQLException e) {
		        setMessage(e);       
		    }   	 
	 }
	 
	 /**
	  * Denies the "Dohvati (F7)" action by exact string match and defers every other action to the
	  * parent form.
	  */
	 @Override
     protected boolean isActionPermittedRoot(String action) {
         if (action.equals("Dohvati (F7)")) {
             return false;
         }
         else {
             return super.isActionPermittedRoot(action);
         }
     }
	 	
	
	 /**
	  * After a field is entered in insert mode, suggests a parallel study from the student and
	  * institution, and rejects certificate codes whose electronic flag is "N".
	  */
	 @Override
	 public void afterFieldInsert() {
		  if (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU")){  
		    	
			    // The suggestion runs only while paralelniStudij is still the default "N", so a
			    // study the user already chose is not overwritten.
			    if    ( ( !zahtjevIzdavanjeEPotvrdaTMP.JMBAG.isNull()) 
			           &&  (!zahtjevIzdavanjeEPotvrdaTMP.sifVU.isNull())
			           &&  zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij.getString().equals("N"))		    	 
				   {
					    // paralelni studij - default je N
						String naredba = "";
						try {
						    naredba = "EXECUTE PROCEDURE ponudiParalelniStudijPremaKriteriju ("
						    		+zahtjevIzdavanjeEPotvrdaTMP.sifVU.getQuotedFormatted()+", "
						    		+zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted()+", "
						    		+(Globals.isPDS?"'110'":"'010'")+")";
						    // The procedure's single output is written straight into
						    // paralelniStudij, replacing the "N" default.
						    DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[]{zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij});
						  }
							catch (SQLException e) {
							    setMessage(e);    		
						}							
				   } //if  
			    // Refreshes the display whether or not the procedure ran, so a suggested value
			    // becomes visible.
			    wrapperToForm(); 
		  }// if 
	        
		  if (isFocusedField("F.sifPotvrda")){
	    	 // matches("N") accepts only the exact string "N"; on that value an error is shown and
	    	 // focus returns to the certificate code.
	    	 if(zahtjevIzdavanjeEPotvrdaTMP.potvrdaVU.potvrda.ePotvrda.getString().matches("N")) {
				  MessageDialog.error("Potvrda mora biti potvrda s elekroničkim pečatom!");
				  moveFocus(getFormField("F.sifPotvrda"));
			}  
		 }
	}//afterFieldInsert	
  
	 // pamti sifPotvrda prije unosa
	 protected final void beforeFieldInput() {
		   // Saves the current code only when the certificate field is the one about to be edited.
		   if (isFocusedField("F.sifPotvrda")) {
			   saveSifPotvrda.setValue(zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.getValue());   
		   }// if
	}// method 
	
	/**
	 * Runs after each field edit and works in three stages: enrolment data for student,
	 * institution and study; language when the certificate changes; and issue counters once all
	 * six of their inputs are present.
	 */
	public void afterFieldInput() {
		// Enrolment data is refetched only when one of its three key fields was edited.
		if ( isFocusedField("F.sifVU") || isFocusedField("F.JMBAG") || isFocusedField("F.paralelniStudij") ) {
			if (!getFormField("F.sifVU").getWrapperField().isNull()
				&& !getFormField("F.JMBAG").getWrapperField().isNull()
			    && !getFormField("F.paralelniStudij").getWrapperField().isNull()
					){
					 
				// The procedure's answer is checked against the module: with Globals.isPDS true, a
				// result of 0 is an error; with it false, a result of 1 is an error. Any other
				// value passes.
				IntegerField jePDSParalelniStudij = new IntegerField();	
				try { DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE jePDSparalelniStudij( "
														+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " 
														+ getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " 
														+ getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")", 
														new WrapperField[] {jePDSParalelniStudij});
					
					if(Globals.isPDS) {
						if(jePDSParalelniStudij.getIntValue()==0){
							MessageDialog.error("Kroz modul 'Poslijediplomski studij' nije moguće izdati potvrdu za navedeni paralelni studij studenta!");
							moveFocus(getFormField("F.paralelniStudij"));
						}	
					}
					else if(jePDSParalelniStudij.getIntValue()==1){
						MessageDialog.error("Kroz modul 'Studiji i studenti' nije moguće izdati potvrdu za navedeni paralelni studij studenta!");
						moveFocus(getFormField("F.paralelniStudij"));
					}	
				}
				catch (SQLException e) {
				          setMessage(e);
				          moveFocus(getFormField("F.sifPotvrda"));
				}	
				
				// Built from the wrapper's columns, the same values as the form fields checked
				// just above.
				String sSql = "EXECUTE PROCEDURE getUpisniPodaci ("
					        + zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted()  + ","
					        + zahtjevIzdavanjeEPotvrdaTMP.sifVU.getQuotedFormatted () + ","
					        + zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij.getQuotedFormatted ()+ ")";
			try {
				// Clearing the four fields first means that a failed call leaves them null, so the
				// completeness warning below fires instead of showing stale data from an earlier
				// student.
				getFormField("F.nacinIzvedbe").getWrapperField().setNull();
				getFormField("F.akGodina").getWrapperField().setNull();
				getFormField("F.akGodina2").getWrapperField().setNull();
				getFormField("F.nastGodina").getWrapperField().setNull();
				// Output fields are bound by position, so this array must follow the procedure's
				// result order: four visible values, then the four hidden fields.
				DbStatement.executeSelectIntoAndRelease(sSql, 
						  new WrapperField[] 
				          {
						  getFormField("F.nacinIzvedbe").getWrapperField(),
						  getFormField("F.akGodina").getWrapperField(),
						  getFormField("F.akGodina2").getWrapperField(),
						  getFormField("F.nastGodina").getWrapperField(),
						  ukupnoElUstNast,
						  nazElUstNastUk,
						  upisanElustNast,
						  nazElustNast});	 
			}// try block
			
			catch (SQLException e) {
		          setMessage(e);
		          moveFocus(getFormField("F.sifPotvrda"));
		    }// catch block
			
			// akGodina2 is not part of this test; a null delivery mode, academic year or teaching
			// year is enough for the warning.
			if (getFormField("F.nacinIzvedbe").getWrapperField().isNull() 
			    	|| getFormField("F.akGodina").getWrapperField().isNull() 
			    	|| getFormField("F.nastGodina").getWrapperField().isNull() ){
				setMessage("Posljednji upisni list studenta na paralelnom studiju nije kompletan.\n"+
             		       "Provjerite i nadopunite posljednji upisni list te nakon toga možete zatražiti izdavanje potvrde.", Message.WARNING);
				moveFocus(getFormField("F.sifPotvrda"));				 
			}	
									
		  }//if             
			else {
				// If any key is missing, the enrolment values are cleared, so they never belong to
				// a different student or study.
				getFormField("F.nacinIzvedbe").getWrapperField().setNull();
				getFormField("F.akGodina").getWrapperField().setNull();
				getFormField("F.akGodina2").getWrapperField().setNull();
				getFormField("F.nastGodina").getWrapperField().setNull();
			}
		} // if	  
         
		  // Language logic runs only when the certificate code was the edited field.
		  if (isFocusedField("F.sifPotvrda")) {
			    if (  !zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.isNull() 
			      &&  !zahtjevIzdavanjeEPotvrdaTMP.sifVU.isNull() ){
		    	  
				  // Example: saved code 5, and the user re-enters 5, so the language is kept; the
				  // user enters 7, so the language is cleared and a new one is offered.
				  if (!zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.getValue().equals(saveSifPotvrda.getValue())) {
				  	zahtjevIzdavanjeEPotvrdaTMP.oznJezik.setNull();	

				try {	
					String naredba= "EXECUTE PROCEDURE ponudiJezikPotvrdaVU ("
								    + zahtjevIzdavanjeEPotvrdaTMP.sifVU.getQuotedFormatted()             + ", "
								    + zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.getQuotedFormatted()        + ")";
					DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[]{zahtjevIzdavanjeEPotvrdaTMP.oznJezik});
					// The saved code is updated only after a successful call, so an edit whose
					// call failed still counts as a change next time.
					saveSifPotvrda.setValue(zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.getValue()); 
					// Runs the wrapper's reference check on the newly offered language.
					zahtjevIzdavanjeEPotvrdaTMP.checkRefInt(zahtjevIzdavanjeEPotvrdaTMP.oznJezik);
					
				}// try block
				  catch (SQLException e) {
					  setMessage(e);    		
				}
					
		    } //  if   	  
			  } // if !zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.isNull() 
			else
			   { 
				// An empty certificate code or institution clears both the language code and its
				// displayed name.
				zahtjevIzdavanjeEPotvrdaTMP.oznJezik.setNull();
				getFormField("F.nazJezik").getWrapperField().setNull();
			   } 
		    } // if  
		    
		    // Runs on every field edit, whatever field was focused; the counters are fetched only
		    // when all six inputs are present, and otherwise cleared.
		    if ( 
		    	   !getFormField("F.sifVU").getWrapperField().isNull() 
	            && !getFormField("F.JMBAG").getWrapperField().isNull() 
	            && !getFormField("F.akGodina").getWrapperField().isNull()
	            && !getFormField("F.paralelniStudij").getWrapperField().isNull()
	            && !getFormField("F.oznJezik").getWrapperField().isNull()
	    	    && !getFormField("F.sifPotvrda").getWrapperField().isNull()) {
		    	
		    	// dohvati brojila potvrda
		    	String sSql2 = "EXECUTE PROCEDURE cntIzdanoEPotvrdaStud ("
				+ zahtjevIzdavanjeEPotvrdaTMP.sifVU.getQuotedFormatted ()        + "," 
		        + zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted  ()       + ","
		        + zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij.getQuotedFormatted ()       + ","
		        + zahtjevIzdavanjeEPotvrdaTMP.akGodina.getQuotedFormatted ()     + ","
		        + zahtjevIzdavanjeEPotvrdaTMP.sifPotvrda.getQuotedFormatted ()   + ","
		        + zahtjevIzdavanjeEPotvrdaTMP.oznJezik.getQuotedFormatted ()     +")";
		        
		    	try {
		    		// The three counters are bound by position: issued, total, requested.
		    		DbStatement.executeSelectIntoAndRelease(sSql2, new WrapperField[]{getFormField("F.cntPotrosio").getWrapperField(), getFormField("F.cntUkupno").getWrapperField(), getFormField("F.cntZatrazio").getWrapperField()});
		    		} 
		    	catch (SQLException e) {
		    		setMessage(e);  		
		    	}	
         } //if
		    else {
				getFormField("F.cntPotrosio").getWrapperField().setNull();
				getFormField("F.cntUkupno").getWrapperField().setNull();
				getFormField("F.cntZatrazio").getWrapperField().setNull();
			} 
	  	  // One final refresh shows every value that the stages above changed.
	  	  wrapperToForm();
	}// method  
	
	/**
	 * Insert and update share the same validation.
	 */
	@Override
	public boolean afterInsertCheck() {
		return afterUpdateCheck();
	}// method
	
	/**
	 * Returns false on the first failure; bans for both the main and the parallel study are
	 * gathered before the user is told.
	 */
	@Override
	public boolean afterUpdateCheck() {
		
		// provjera studijskih zabrana
		CharField    wf_nazZabranaStud = new CharField();
		String       tekstZabrane1 = "";
		String       tekstZabrane2 = "";
				
		// Without a delivery mode the certificate rules below cannot be decided, so the check
		// stops here.
		if  (getFormField("F.nacinIzvedbe").getWrapperField().isNull()){
				MessageDialog.error("Za studentov studij nije moguće odrediti način izvedbe.");
			    return false; 
		}// if
		
		// Certificate codes 13 and 14 are allowed only for delivery mode "C", and mode "C" allows
		// only those codes. For example, mode "R" with code 13 is rejected, and so is mode "C"
		// with code 5.
		if (getFormField("F.nacinIzvedbe").getWrapperField().getString().equals("C")){
			if (  (getFormField("F.sifPotvrda").getWrapperField().getIntValue()== 13) 
				||(getFormField("F.sifPotvrda").getWrapperField().getIntValue()== 14) ) {
				  // ok
			}// if
			else {
				  MessageDialog.error("Ovu vrstu potvrde nije moguće izdati za obrazovni program cjeloživotnog učenja.");
			      return false; 
			}// else 
		}// if
		else {
			if (  (getFormField("F.sifPotvrda").getWrapperField().getIntValue()== 13) 	                       
					||(getFormField("F.sifPotvrda").getWrapperField().getIntValue()== 14) ) {
					  MessageDialog.error("Ovu vrstu potvrde moguće je izdati samo za obrazovni program cjeloživotnog učenja.");
				      return false; 
			}// if	
		}//else 
				
		// One cursor is reused for all four calls; each openAndRelease replaces the previous
		// query.
		DbCursor cursor1 = new DbCursor();
		
		try {     // provjera za glavni studij   					
			   // First call passes NULL for the parallel study, the second passes paralelniStudij;
			   // both use today's date formatted dd.MM.yyyy.
			   cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "
			   	+ zahtjevIzdavanjeEPotvrdaTMP.sifVU.getFormatted () + ", "   													
			   	+ zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted () + ", "    													
			   	+ "3, 'N', "    													
			   	+ "'" + DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy") + "', 'hr', NULL, 'D')", 
			   	new WrapperField[] {wf_nazZabranaStud});							   			
			   					
				while (cursor1.fetchNext()) {
				    tekstZabrane1 += " - " + wf_nazZabranaStud.getFormatted () + "\n";   
				}		
				
				// The heading is added only when at least one row came back, so an empty string
				// still means no bans.
				if (tekstZabrane1.length()> 0) {
					tekstZabrane1 ="Student ima evidentirane slijedeće zabrane za izdavanja potvrde na VU: \n" 
								   + tekstZabrane1 +"\n";					
				}// if						
												
				// provjera za paralelni studij  					
			    cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "
			    	+ zahtjevIzdavanjeEPotvrdaTMP.sifVU.getFormatted () + ", "   													
			    	+ zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted () + ", "    													
			    	+ "3, 'N', "    													
			    	+ "'" + DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy") + "', 'hr', "   													
			    	+ zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij.getQuotedFormatted () + ", 'D')", 
			    	new WrapperField[] {wf_nazZabranaStud});							   			
			   					
				 while (cursor1.fetchNext()) {
				    tekstZabrane2 += " - " + wf_nazZabranaStud.getFormatted () + "\n";    
		
				 }		
				
				 if (tekstZabrane2.length()> 0) {
					   tekstZabrane1 +="Student ima evidentirane slijedeće zabrane za izdavanja potvrde\n" 
										    +" na paralelnom studiju: \n" 
										    + tekstZabrane2 +"\n";					
				 }// if
				
			   // Any ban from this first pair of calls blocks issuing outright, with no chance to
			   // continue.
			   if (tekstZabrane1.length()>0) {
				   
				   tekstZabrane1 += "Nije moguće izdati potvrdu.";
				   MessageDialog.error( tekstZabrane1 );
				   return false;
			   }// if
   
		}// try block 
		
	    catch (SQLException e) {
	        setMessage(e);
	        return false;        
	    }// catch block

		// This second pair differs from the first only in its fourth argument; both text buffers
		// are empty here, since any earlier ban has already returned false.
		try {     // provjera za glavni studij (samo Studomat)
			   cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "
			   	+ zahtjevIzdavanjeEPotvrdaTMP.sifVU.getFormatted () + ", "   													
			   	+ zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted () + ", "    													
			   	+ "3, 'D', "    													
			   	+ "'" + DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy") + "', 'hr', NULL, 'D')", 
			   	new WrapperField[] {wf_nazZabranaStud});							   			
			   					
				while (cursor1.fetchNext()) {
				    tekstZabrane1 += " - " + wf_nazZabranaStud.getFormatted () + "\n";   
				}		
				
				if (tekstZabrane1.length()> 0) {
					tekstZabrane1 = "Student ima evidentirane slijedeće zabrane za izdavanja potvrde na VU\n koje se odnose samo na Studomat: \n"
							        + tekstZabrane1 +"\n";					
				}// if							
										
				// provjera za paralelni studij  					
			    cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "
			    	+ zahtjevIzdavanjeEPotvrdaTMP.sifVU.getFormatted () + ", "   													
			    	+ zahtjevIzdavanjeEPotvrdaTMP.JMBAG.getQuotedFormatted () + ", "    													
			    	+ "3, 'D', "    													
			    	+ "'" + DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy") + "', 'hr', "   													
			    	+ zahtjevIzdavanjeEPotvrdaTMP.paralelniStudij.getQuotedFormatted () + ", 'D')", 
			    	new WrapperField[] {wf_nazZabranaStud});							   			
			   					
				 while (cursor1.fetchNext()) {
				    tekstZabrane2 += " - " + wf_nazZabranaStud.getFormatted () + "\n";    
		
				 }		
				
				 if (tekstZabrane2.length()> 0) {
					   tekstZabrane1 +="Student ima evidentirane slijedeće zabrane za izdavanja potvrde\n" 
										    +" na paralelnom studiju koje se odnose samo na Studomat: \n" 
										    + tekstZabrane2 +"\n";					
				 }// if

			   // Bans from this pair are not final: the user is asked, and issuing goes on unless
			   // they decline.
			   if (tekstZabrane1.length()>0) {
				   tekstZabrane1 += "Želite li nastaviti s izdavanjem potvrde?";
				   
				   if (MessageDialog.askConfirm(this, 
				                                tekstZabrane1, 
						   						"Želite li nastaviti s izdavanjem potvrde?" )) {
                       // nastavlja se s izdavanjem potvrde  
				   }// if   						   
				   else {
                       return false;					   
				   }// else   
			   }// if   
		    }// try block
			
		    catch (SQLException e) {
		        setMessage(e);
		        return false;        
		    }// catch block					   
			
	    // Reached only when no blocking ban was found and the user accepted any they were asked
	    // about.
	    return true;
		} // method
	  
}// class
