/*
 * Provides a desktop form for entering and editing rows held by a DiplStudWrapper: the student,
 * mentor, topic, course, dates, language and scientific area of a thesis record. The constructors
 * first build the wrapper with its attach pattern and sort order, then bind text and combo fields
 * to its columns, then lay them out. As the user leaves certain fields, afterFieldInput fills
 * still-empty wrapper fields from database queries and procedures and pushes them back to the
 * screen with wrapperToForm. beforeInsert and beforeUpdate both run enableRbrZadatak, which sets
 * the generirajRbrZadatak flag that afterInsertCheck later reads to decide whether to draw a
 * generated task number, while afterInsertPreCommit collects warnings from a procedure and asks
 * the user to confirm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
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
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;
import isvu.db.wrapper.stud.DiplStudIzborPredWrapper;
import isvu.db.wrapper.stud.DiplStudIzborTemaWrapper;
import isvu.db.wrapper.stud.DiplStudWrapper;

import java.sql.SQLException;

/**
 * All state lives in the diplStud wrapper and the generirajRbrZadatak flag; the field names given
 * as "F.xxx" strings are the keys later passed to isFocusedField, getFormField, setFocusEnabled
 * and moveFocus, so renaming one breaks those lookups.
 */
public class DiplStudForm extends FreeForm {
    
//===============================================
// Konstruktori
//===============================================
    
    public DiplStudForm(FormFrame frame, String title) {
      super(frame, title);
      // The order matters: setDefaultFormFields binds to columns of diplStud, so the wrapper must
      // exist first, and addToForm needs the fields already registered.
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
    }

    public DiplStudForm(FormFrame frame) {
      // Same three-step setup as the titled constructor, in the same required order.
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
    }

    /**
     * Instanca omota\u010da. 
     */
    protected DiplStudWrapper diplStud;
    
    /**
     * Klijentska kopija omota\u010da za slanje.
     */
    protected DiplStudWrapper copyWrapper;

    public void setDefaultWrapper(){
        // The constraint lists, separated by '|', the paths of related rows attached to each
        // diplStud row; nested fields bound later, such as studStudijVU.studVU.orgJed.nazOrgJed,
        // predZaDiplStud.nazPred and osobaUst2.osoba.imeOsoba, follow these paths.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
    			"/diplStud/studStudijVU/studVU/orgJed/nadOrgJed|"+
    			"/diplStud/studStudijVU/studVU/orgJed/genOrgJed|"+
    			"/diplStud/studStudijVU/studVU/orgJed/mjesto|"+
    			"/diplStud/studStudijVU/studVU/stud/mjesto/drzava|"+
    			"/diplStud/studStudijVU/studVU/stud/skola/mjesto|"+
    			"/diplStud/diplRok/smjer/strucniNaziv|"+
    			"/diplStud/diplRok/smjer/tipSmjer|"+
    			"/diplStud/osobaUst/osoba|"+
    			"/diplStud/osobaUst2/osoba|"+
    			"/diplStud/predZaDiplStud/najUzaOrgJed|"+
    			"/diplStud/predZaDiplStud/najUzaOrgJed/vrOrgJed|"+
                "/diplStud/ocjena|"+
                "/diplStud/diplTemaPrijedlogSmjer/diplTema|"+
                "/diplStud/jezikKat|"+
                "/diplStud/znanstvenoPodrucje/vrZnanstvenoPodrucje"
        );
    
        diplStud = new DiplStudWrapper(rwec);
        // setWrapper must receive the same instance that the form fields are bound to, since every
        // hook reads and writes diplStud directly.
        setWrapper(diplStud);
        // Rows are sorted by sifVU, then datumDiplRok, then student surname, then first name.
        diplStud.setOrderBy(new WrapperField[]{
            diplStud.sifVU,
            diplStud.datumDiplRok,
            diplStud.studStudijVU.studVU.stud.prezStud,
            diplStud.studStudijVU.studVU.stud.imeStud
        });

        copyWrapper= new DiplStudWrapper();

    }

    /**
     * Each field is created with its key name, visible label, tooltip and display width in
     * characters, then bound to one wrapper column by addFormField; simpleLayoutAddNewline starts
     * a new row of the layout, so the calls below form rows in the order written.
     */
    public void setDefaultFormFields(){
    	
        /*
          STUD
         */
        // SIFVU
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
        sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
        addFormField(sifVUFF, diplStud.sifVU, false);
    
        // nazVU
        FormField nazVUFF = new TextFormField("F.nazVU", "",  "", 40, this);
        nazVUFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
        addFormField(nazVUFF, diplStud.studStudijVU.studVU.orgJed.nazOrgJed, false);

        // datumDiplRok
        FormField datumDiplRokFF = new TextFormField("F.datumDiplRok", "Datum roka",  "", 8, this);
    	// Leaving this field with a value set triggers the date proposals in afterFieldInput.
    	addFormField(datumDiplRokFF, diplStud.datumDiplRok);

        // sifSmjer
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija",  "", 3, this);
        sifSmjerFF.setDefaultToolTip("\u0160ifra");
    	addFormField(sifSmjerFF, diplStud.sifSmjer, false);

        // oznOsoba
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Mentor",  "", 7, this);
    	// Left empty by the user, this is filled from the valid mentor choice once JMBAG is
    	// entered.
    	addFormField(oznOsobaFF, diplStud.oznOsoba, false);

        // rbrTema
        FormField rbrTemaFF = new TextFormField("F.rbrTema", "Rbr. teme",  "", 3, this);
    	addFormField(rbrTemaFF, diplStud.rbrTema, false);
        
        // nazSmjer
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "",  "", 25, this);
        nazSmjerFF.setDefaultToolTip("Naziv");
    	addFormField(nazSmjerFF, diplStud.diplRok.smjer.nazSmjer, false);

        
        // datumDiplZadatak
        simpleLayoutAddSpaces(-1);
        FormField datumDiplZadatakFF = new TextFormField("F.datumDiplZadatak", "Datum dokum.",  "", 8, this);
        addFormField(datumDiplZadatakFF, diplStud.datumDiplZadatak );
        
        // datumDodjelaTema
        simpleLayoutAddSpaces(-1);
        FormField datumDodjelaTemaFF = new TextFormField("F.datumDodjelaTema", "Datum dodjele teme",  "", 8, this);
    	addFormField(datumDodjelaTemaFF, diplStud.datumDodjelaTema );
    	
        // rbrDiplZadatak
        simpleLayoutAddSpaces(3);
    	FormField rbrDiplZadatakFF = new TextFormField("F.rbrDiplZadatak", "Rbr. zadatka",  "", 9, this);
    	// Focus on this field is switched by enableRbrZadatak, and its value is overwritten by
    	// afterInsertCheck when the number is generated.
    	addFormField(rbrDiplZadatakFF, diplStud.rbrDiplZadatak );
    	

        /*
         STUD
         */

        simpleLayoutAddNewline();

        // JMBAG
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student",  "", 8, this);
        JMBAGFF.setDefaultToolTip("JMBAG");
    	// Leaving this field, with sifVU and sifSmjer also set, starts the mentor, topic,
    	// parallel-study and course lookups in afterFieldInput.
    	addFormField(JMBAGFF, diplStud.JMBAG );

        // imeStud bez label-a
        FormField imeStudFF = new TextFormField("F.imeStud", "",  "", 15, this);
        imeStudFF.setDefaultToolTip("Ime studenta");
    	addFormField(imeStudFF, diplStud.studStudijVU.studVU.stud.imeStud );

        // prezStud bez label-a
        FormField prezStudFF = new TextFormField("F.prezStud", "",  "", 21, this);
        prezStudFF.setDefaultToolTip("Prezime studenta");
    	addFormField(prezStudFF, diplStud.studStudijVU.studVU.stud.prezStud );

        // paralelniStudij
        String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti"}; 
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.paralelniStudij",
            "Paralelni studij",
            "",
            2,
            values2,
            displayValues2,
            "",
            false,
            this
        );
        addFormField(paralelniStudijFF, diplStud.paralelniStudij, false);
        // The user cannot type here; the value comes from the procedure called in afterFieldInput
        // and from the query in afterInsertPreCommit.
        paralelniStudijFF.setInputEnabled(false);
        paralelniStudijFF.setUpdateEnabled(false);

        // oznJezikRad
        simpleLayoutAddSpaces(0);
        // The pick list binds to jezikKat.oznJezikKat, shows nazJezikKat and is sorted ascending
        // by the code; beforeInsert presets the bound column to "hr".
        ComboBoxFormField oznJezikRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.oznJezikRad",                     // field name
            "Jezik izrade rada", // label
    	    "",    // tool tip text
            4,                       // number of characters to display
            diplStud.jezikKat.oznJezikKat,      // field to bind with a combo box catalog field
            diplStud.jezikKat.nazJezikKat,      // descriptive field to use in pick list
            true,                   // displayNull
            false,                   // multiple selection
    	    new WrapperField[] {diplStud.jezikKat.oznJezikKat},
            new String[] {"ASC"},
            null,
            this
        );
        addFormField(oznJezikRadFF, diplStud.oznJezikRad);

        /*
         * PREDMET
         */
    	
        simpleLayoutAddNewline();
        // sifPred
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet",  "", 5, this);
        sifPredFF.setDefaultToolTip("\u0160ifra predmeta");
    	// Leaving this field with a value runs provjeraStatusa for the entered course.
    	addFormField(sifPredFF, diplStud.sifPred);
    	
        // predNazPred
        FormField predNazPredFF = new TextFormField("F.predNazPred", "",  "", 28, this);
        predNazPredFF.setDefaultToolTip("Naziv predmeta");
    	addFormField(predNazPredFF, diplStud.predZaDiplStud.nazPred);
        // The label is empty, so the report long name gives the column a readable heading.
        predNazPredFF.setUserDefinedReportLongName("Naziv predmeta");

        // predKratPred
        FormField predKratPredFF = new TextFormField("F.predKratPred", "",  "", 11, this);
        predKratPredFF.setDefaultToolTip("Kratica predmeta");
    	addFormField(predKratPredFF, diplStud.predZaDiplStud.kratPred);
        predKratPredFF.setUserDefinedReportLongName("Kratica predmeta");

        // datumPredajaRad
        FormField datumPredajaRadFF = new TextFormField("F.datumPredajaRad", "Datum predaje rada",  "", 7, this);
    	addFormField(datumPredajaRadFF, diplStud.datumPredajaRad);

        // sifOcjenaDiplRad
        FormField sifOcjenaDiplRadFF = new TextFormField("F.sifOcjenaDiplRad", "\u0160ifra ocjene",  "", 2, this);
    	addFormField(sifOcjenaDiplRadFF, diplStud.sifOcjenaDiplRad, false);

        // napomenaDiplRad
        FormField napomenaDiplRadFF = new TextFormField("F.napomenaDiplRad", "Napomena",  "", 37, this);
    	addFormField(napomenaDiplRadFF, diplStud.napomenaDiplRad, false);
        
        simpleLayoutAddNewline();

        // sifZnanstvenoPodrucje
        FormField sifZnanstvenoPodrucjeFF = new TextFormField("F.sifZnanstvenoPodrucje", "Znanstveno podru\u010dje",  "", 5, this);
        sifZnanstvenoPodrucjeFF.setDefaultToolTip("\u0160ifra znanstvenog podru\u010dja");
    	addFormField(sifZnanstvenoPodrucjeFF, diplStud.sifZnanstvenoPodrucje);
        sifZnanstvenoPodrucjeFF.setUserDefinedReportLongName("\u0160ifra znanstvenog podru\u010dja");

        // oznZnanstvenoPodrucje
        FormField oznZnanstvenoPodrucjeFF = new TextFormField("F.oznZnanstvenoPodrucje", "",  "", 9, this);
        oznZnanstvenoPodrucjeFF.setDefaultToolTip("Oznaka znanstvenog podru\u010dja");
    	addFormField(oznZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.oznZnanstvenoPodrucje);
        oznZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Oznaka znanstvenog podru\u010dja");

        // nazZnanstvenoPodrucje
        FormField nazZnanstvenoPodrucjeFF = new TextFormField("F.nazZnanstvenoPodrucje", "",  "", 40, this);
        nazZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv znanstvenog podru\u010dja");
    	addFormField(nazZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.nazZnanstvenoPodrucje);
        nazZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Naziv znanstvenog podru\u010dja");

        // sifVrZnanstvenoPodrucjeFF
        ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
            "F.sifVrZnanstvenoPodrucje",                     // field name
            "", // label
    	    "",    // tool tip text
            4,                       // number of characters to display
            diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,      // field to bind with a combo box catalog field
            diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,      // descriptive field to use in pick list
            true,                   // displayNull
            false,                   // multiple selection
    	    new WrapperField[] {diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
            new String[] {"DESC"},
            null,
            this
        );
        sifVrZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv vrste znanstvenog podru\u010dja");
        addFormField(sifVrZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.sifVrZnanstvenoPodrucje);
        sifVrZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Naziv vrste znanstvenog podru\u010dja");
    	
        simpleLayoutAddNewline();

        // oznOsoba2
        FormField oznOsoba2FF = new TextFormField("F.oznOsoba2", "Drugi mentor/komentor",  "", 7, this);
    	addFormField(oznOsoba2FF, diplStud.oznOsoba2 );

        // imeOsoba2 bez label-a
        FormField imeOsoba2FF = new TextFormField("F.imeOsoba2", "",  "", 14, this);
        imeOsoba2FF.setDefaultToolTip("Ime drugog mentora/komentora");
    	addFormField(imeOsoba2FF, diplStud.osobaUst2.osoba.imeOsoba);

        // prezOsoba2 bez label-a
        FormField prezOsoba2FF = new TextFormField("F.prezOsoba2", "",  "", 19, this);
        prezOsoba2FF.setDefaultToolTip("Prezime drugog mentora/komentora");
    	addFormField(prezOsoba2FF, diplStud.osobaUst2.osoba.prezOsoba );
        simpleLayoutAddSpaces(-1);
        // Codes and display texts pair by index, e.g. "K" shows as "komentor"; beforeInsert clears
        // this column on every new row.
        String[] ulogaOsoba2Values = {"M", "K", "S", "R"};        
        String[] displayUlogaOsoba2 = {"mentor", "komentor", "sumentor", "suradnik na zavr./dipl. zadatku"};
        FormField ulogaOsoba2FF = ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.ulogaOsoba2",
            "- uloga",
            "", 
            14,
            ulogaOsoba2Values,
            displayUlogaOsoba2,
            "", 
            true,
            this        
        );
        addFormField(ulogaOsoba2FF, diplStud.ulogaOsoba2);
    }
    
    /**
     * Generiraj \u0161ifru za rbrDiplZadFF!
     */
    private boolean generirajRbrZadatak = false;

    private WrapperField wf_kratOcjenaDiplRadZaVU = new CharField();
    
    public void beforeInsert(){
        // On every insert the second role is cleared and the language is set to "hr", overriding
        // anything already in those columns.
        diplStud.ulogaOsoba2.setNull();
      diplStud.oznJezikRad.setValue("hr");
        /* ako datumDiplZadatak nije postavljen postaviti datum prijave kao dana\u0161nji datum
         */
        if (diplStud.datumDiplZadatak.isNull()){
          diplStud.datumDiplZadatak.setValue(DateField.getToday());
          wrapperToForm();
        }
      // Must run before the insert completes so that afterInsertCheck sees the flag for the
      // current sifVU and sifSmjer.
      enableRbrZadatak();
    }

    public void beforeUpdate(){
      // Updates recompute the flag and field focus the same way inserts do, since sifVU or
      // sifSmjer may differ between rows.
      enableRbrZadatak();
    }
    
   /**
    * Three independent checks keyed on the field just left; each lookup writes only into wrapper
    * fields that are still null, so values the user typed are kept, and a failed query only shows
    * a message without stopping the later steps.
    */
   protected final void afterFieldInput(){
      String upit1;
      String upit2;

      // Prijedlog za datum dodjele teme
      if (isFocusedField("F.datumDiplRok") && diplStud.datumDiplRok.isNull() == false){
          if (diplStud.datumDodjelaTema.isNull()) {
              // Reads datumDiplVrDan for sifDiplVrDan = 2 into datumDodjelaTema; the second query
              // does the same with sifDiplVrDan = 3 for datumPredajaRad. If datumDodjelaTema is
              // already set, only the second query runs.
              upit1 = "SELECT datumDiplVrDan FROM diplRokVrdan "
                     +"WHERE sifVU = " + diplStud.sifVU.getQuotedFormatted()
                      + " AND sifSmjer = " + diplStud.sifSmjer.getQuotedFormatted()
                     + " AND datumDiplRok = " + diplStud.datumDiplRok.getQuotedFormatted()
                     + " AND sifDiplVrDan = 2";
                  try {
                      DbStatement.executeSelectIntoAndRelease(
                          upit1,
                          new WrapperField[] {diplStud.datumDodjelaTema}
                      );
                  } catch (SQLException sqle) {
                      setMessage(sqle.getMessage());
                  }        
          }

          // Prijedlog za datum predaje radova
          if (diplStud.datumPredajaRad.isNull()) {
              upit2 = "SELECT datumDiplVrDan FROM diplRokVrdan  "
                     +"WHERE sifVU = " + diplStud.sifVU.getQuotedFormatted()
                      + " AND sifSmjer = " + diplStud.sifSmjer.getQuotedFormatted()
                     + " AND datumDiplRok = " + diplStud.datumDiplRok.getQuotedFormatted()
                     + " AND sifDiplVrDan = 3"; 
                  try {
                      DbStatement.executeSelectIntoAndRelease(
                          upit2,
                          new WrapperField[] {diplStud.datumPredajaRad}
                      );
                  } catch (SQLException sqle) {
                      setMessage(sqle.getMessage());
                  }
          }    
          // One refresh after both proposals shows whichever dates were read.
          wrapperToForm(); 
      }
      
      // All three keys must be set because every query in this block filters on JMBAG, sifVU and
      // sifSmjer.
      if (isFocusedField("F.JMBAG") && !diplStud.JMBAG.isNull() && !diplStud.sifVU.isNull() && !diplStud.sifSmjer.isNull()) {
    	  // citaj mentora iz tablice izbor (ako postoji)
          if (diplStud.oznOsoba.isNull()) {
        	  // The wrapper is built only to supply its table name; the query takes the mentor
        	  // whose choice is marked mentorVazi = 'D'.
        	  DiplStudIzborMentorWrapper diplStudIzborMentorWrapper = new DiplStudIzborMentorWrapper();
              String upitMentor = 
        	  "SELECT oznOsoba FROM " + diplStudIzborMentorWrapper.getTableSelectName() + " diplStudIzborMentor "
        	  +"WHERE JMBAG = " + diplStud.JMBAG.getQuotedFormatted()
              + " AND sifVU = " + diplStud.sifVU.getQuotedFormatted()
              + " AND sifSmjer = " + diplStud.sifSmjer.getQuotedFormatted()
              + " AND mentorVazi = 'D';";
        	  try {
        	  DbStatement.executeSelectIntoAndRelease(
                        		  upitMentor,
                        		  new WrapperField[] {diplStud.oznOsoba}
              );
        	  wrapperToForm();
        	  } catch(SQLException sqle) {
        	  setMessage(sqle);
        	  }        
          }
    	  // citaj temu iz tablice izbor (ako postoji)
          if (diplStud.rbrTema.isNull()) {
        	  // Same pattern as the mentor lookup, taking the topic whose choice is marked
        	  // temaVazi = 'D'.
        	  DiplStudIzborTemaWrapper diplStudIzborTemaWrapper = new DiplStudIzborTemaWrapper();
              String upitTema = 
        	  "SELECT rbrTema FROM " + diplStudIzborTemaWrapper.getTableSelectName() + " diplStudIzborTema "
        	  +"WHERE JMBAG = " + diplStud.JMBAG.getQuotedFormatted()
              + " AND sifVU = " + diplStud.sifVU.getQuotedFormatted()
              + " AND sifSmjer = " + diplStud.sifSmjer.getQuotedFormatted()
              + " AND temaVazi = 'D';";
        	  try {
        	  DbStatement.executeSelectIntoAndRelease(
                        		  upitTema,
                        		  new WrapperField[] {diplStud.rbrTema}
              );
        	  wrapperToForm();
        	  } catch(SQLException sqle) {
        	  setMessage(sqle);
        	  }        
          }
    	  // citaj paralelniStudij iz tablice upisniList
    	  String upitParalelniStudij = 
      		  "EXECUTE PROCEDURE getParalelniStudijZaDiplStud ("
      		  +diplStud.JMBAG.getQuotedFormatted()+" ,"
      		  +diplStud.sifVU.getQuotedFormatted()+" ,"
      		  +diplStud.sifSmjer.getQuotedFormatted()+")";
    	  try {
    		  CharField paralelniStudij = new CharField();
        	  DbStatement.executeSelectIntoAndRelease(
                      		  upitParalelniStudij,
                      		  new WrapperField[] {paralelniStudij}
              );
        	  // A null result means no enrolment record was found: the user is told so and focus
        	  // returns to JMBAG; otherwise the formatted result is stored.
        	  if(paralelniStudij.isNull()) {
        		  setMessage("Nije mogu\u0107e prona\u0107i upisni list studenta na navedenom elementu strukture studija.");
        		  moveFocus("F.JMBAG");
        	  } else {
    	          diplStud.paralelniStudij.setValue(paralelniStudij.getFormatted());
        	  }
    		  wrapperToForm();
    	  } catch(SQLException sqle) {
        		  setMessage(sqle);
    	  }
    	  // citaj predmet iz tablice izbor (ako postoji)
          if (diplStud.sifPred.isNull()) {
              // A course filled in here does not run provjeraStatusa, since that check needs the
              // focus to be on F.sifPred.
              DiplStudIzborPredWrapper diplStudIzborPredWrapper = new DiplStudIzborPredWrapper();

              String upitPredmet =
        	  "SELECT sifPred FROM " + diplStudIzborPredWrapper.getTableSelectName() + " diplStudIzborPred "
        	  +"WHERE JMBAG = " + diplStud.JMBAG.getQuotedFormatted()
              + " AND sifVU = " + diplStud.sifVU.getQuotedFormatted()
              + " AND sifSmjer = " + diplStud.sifSmjer.getQuotedFormatted()
              + " AND predVazi = 'D';";
        	  try {
        	  DbStatement.executeSelectIntoAndRelease(
                        		  upitPredmet,
                        		  new WrapperField[] {diplStud.sifPred}
              );
        	  wrapperToForm();
        	  } catch(SQLException sqle) {
        	  setMessage(sqle);
        	  }        
          }
      }
      // provjera statusa studenta na odabranom predmetu
      if (isFocusedField("F.sifPred") && !diplStud.sifPred.isNull()) {
    	  	// Shows a dialog about the student's status on the entered course.
    	  	provjeraStatusa();
      }
   }

   /**
    * Passes JMBAG and the integer course code to the procedure and maps the returned status to a
    * message: -1, 0 and 1 each get a text, and any other value leaves poruka empty so no dialog
    * appears.
    */
   private void provjeraStatusa() {
	   
	   IntegerField status = new IntegerField();
	   String poruka = "";
	   String sSql = "EXECUTE PROCEDURE checkDiplStudIzborPredUpisniNaUpList(" +	    			
			   diplStud.JMBAG.getQuotedFormatted() + ", " +
		       diplStud.sifPred.getInteger() +
		       ");";		       
	   
	  	try {
 			DbStatement.executeSelectIntoAndRelease(sSql, 
 					new WrapperField[] {status});
 			// The message includes predZaDiplStud.nazPred as currently held by the wrapper, next
 			// to the course code.
 			switch(status.getIntValue()) {
				case -1:	 // student nije upisao predmet
					poruka = "Predmet "+diplStud.sifPred.getIntValue()+" "+diplStud.predZaDiplStud.nazPred.getString()+"\n student nije upisao.\n";
					break;
				case  0: // student je oslobo\u0111en polaganja ispita
					poruka = "\nStudent je oslobo\u0111en polaganja ispita iz predmeta\n"+diplStud.sifPred.getIntValue()+" "+diplStud.predZaDiplStud.nazPred.getString();   						
					break;
				case  1: // student je upisao predmet ali ga nije polo\u017eio
	    			poruka = "\nStudent ima upisan predmet \n"+diplStud.sifPred.getIntValue()+" "+diplStud.predZaDiplStud.nazPred.getString()+"\n ali ga nije polo\u017eio.";
					break;
			}
			if(!poruka.equals("")) {
				MessageDialog.information(poruka);
			}
		} catch (SQLException e) {
			setMessage(e);
		}
   }
     
   /**
    * Returns false on a database error or when the user declines the warning, true otherwise; the
    * fields are read through their "F." keys, which resolve to the same wrapper columns bound
    * earlier.
    */
   public boolean afterInsertPreCommit() {
	   DbCursor dbc=new DbCursor();
	   CharField upozorenje = new CharField();
	   String tekstUpozorenja = "Student nije obavio sve nastavne obaveze:";
	   int brojNeobavljenih = 0;
	   
	   try {
			// paralelniStudij
	   DbStatement.executeSelectIntoAndRelease(
				  	"SELECT DISTINCT paralelniStudij  FROM studZaDiplStud "+
				  	"WHERE studZaDiplStud.JMBAG = "+
				  	  getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
				  	"  AND studZaDiplStud.sifVU = "+
				  	  getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
				  	"  AND studZaDiplStud.sifSmjer = "+
				  	  getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted(),
	              new WrapperField[] {
			  		diplStud.paralelniStudij	
				  	  }
	             );
	   System.out.println("diplStud.paralelniStudij="+diplStud.paralelniStudij.getString());
	   
		   			// Each row of the procedure result yields one warning text in upozorenje, read
		   			// for sifVU, JMBAG and sifSmjer with a last argument of 1.
		   			dbc.openAndRelease(
						"EXECUTE PROCEDURE obavioSveNaSmjeru("+
						getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+", "+
						getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+", "+
						getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+", 1)",
									new WrapperField[] {
										upozorenje
									});
			// With no rows nothing is appended and, further down, no dialog is shown, so the
			// method returns true.
			brojNeobavljenih = dbc.getRowCount();
			if( brojNeobavljenih != 0){
				// fetchFirst positions on the first row before the do/while, and fetchNext ends
				// the loop after the last row; with rows "A" and "B" the text becomes the header
				// followed by "\n   - A\n   - B".
				dbc.fetchFirst();
				do {
			 		tekstUpozorenja += "\n   - " +
						upozorenje.getFormatted();
		   		}
				while (dbc.fetchNext());
			}
	   
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		// The confirmation dialog is shown only when warnings exist; answering no returns false.
		if(brojNeobavljenih != 0 && !MessageDialog.askConfirm(
										this, 
										tekstUpozorenja+"\n\u017delite li nastaviti?",
										"Upozorenje")) {
			return false;
		}	   
		return true;
	}
     
   
   /**
    * Poziv procedure 'trebaGenBrojVrDokumSmjer' u kojoj se provjerava treba li generirati
    * broj zadatka.
    */
   private void enableRbrZadatak(){
	   // The procedure gets sifVU, sifSmjer and 12 and returns one character; on a query error the
	   // method shows the message and returns before touching the flag or any field focus.
	   CharField genBrojDiplZavIspit = new CharField();
	   String upit = 
		   "EXECUTE PROCEDURE trebaGenBrojVrDokumSmjer (" + 
		   diplStud.sifVU.getQuotedFormatted() + "," + 
		   diplStud.sifSmjer.getQuotedFormatted() +
		   ", 12)";
	   try {
		   DbStatement.executeSelectIntoAndRelease(
				   upit,
				   new WrapperField[]{genBrojDiplZavIspit}
		   );
	   }
	   catch(SQLException e) {
		   setMessage(e);
		   return;
	   }
	   
       // F.sifPred is re-enabled first so a disable from an earlier row with sifVU 36 does not
       // carry over to this one.
       setFocusEnabled("F.sifPred", true);
       // "D" turns on generation and locks F.rbrDiplZadatak; for sifVU 36 the course field is also
       // locked. Any other result turns generation off and unlocks the task number field.
       if(genBrojDiplZavIspit.getString().equals("D")) {
    	   // treba generirati broj diplomskog zadatka
		   generirajRbrZadatak = true;
		   setFocusEnabled("F.rbrDiplZadatak", false);
		   if(diplStud.sifVU.getIntValue() == 36) {
			   setFocusEnabled("F.sifPred", false);
		   }
       } else {
		   generirajRbrZadatak = false;
		   setFocusEnabled("F.rbrDiplZadatak", true);
       }
    }
     
    
  /**
   * Returns true without a database call when the flag is false; otherwise returns false only if
   * the number procedure fails.
   */
  public boolean afterInsertCheck() {
	  if(generirajRbrZadatak) {
		  IntegerField intRbrDiplZadatak = new IntegerField();
		  try {
		         // Uses the same sifVU, sifSmjer and 12 arguments as the check in
		         // enableRbrZadatak; if the procedure returns 57, rbrDiplZadatak is set to the
		         // string "57".
		         DbStatement.executeSelectIntoAndRelease(
					 "EXECUTE PROCEDURE genBrojVrDokumSmjer ("+
					 diplStud.sifVU.getQuotedFormatted() + " , " +
					 diplStud.sifSmjer.getQuotedFormatted() + ", 12)",
					 new WrapperField[] {
						 intRbrDiplZadatak
								 	   }
			 );
		  diplStud.rbrDiplZadatak.setValue(Integer.toString(intRbrDiplZadatak.getIntValue()));
	  	  } 
		  catch (SQLException e) {
		     setMessage(e);
		     return false;
		  }
	 }
    return true;
  }

}
