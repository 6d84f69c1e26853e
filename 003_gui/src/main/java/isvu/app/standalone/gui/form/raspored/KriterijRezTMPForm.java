/*
 * Builds a form for one room-reservation criterion, stored in a session temporary table that the
 * constructor drops and recreates together with two other temporary tables. The constructor binds
 * every field to members of a KriterijRezTMPWrapper, so the wrapper must exist before the fields
 * are added, and the fields must exist before the focus list is filled. While the user types,
 * afterFieldInput derives the working-time integers through the getSatUInt procedure and fills the
 * weekday combo boxes from the dates. calculateNext then cycles focus through the fixed list
 * mojaLista, and executeAction notifies an optional enclosing frame after each action.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.raspored.KriterijRezervacijeMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.raspored.KriterijRezTMPWrapper;

import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * Free-layout form whose action handling, field lookup by name and wrapper-to-form copying come
 * from FreeForm; this class adds the criterion layout, the defaults, the derived values and its
 * own focus order.
 */
public class KriterijRezTMPForm extends FreeForm {   
    
	/**
	 * Set in setDefaultWrapper; every field in setDefaultFormFields is bound to one of its
	 * members, so it must be created first.
	 */
	protected KriterijRezTMPWrapper kriterijRezTMP;  
	
	/**
	 * Stays null unless setKritRezFrame is called; executeAction checks for null before notifying
	 * it.
	 */
	protected KriterijRezervacijeMDFrame kritRezFrame;
	/**
	 * Focus order used by calculateNext, filled by name in fillMojaLista. The order of adds here,
	 * not the visual layout, decides where Tab moves.
	 */
	ArrayMap mojaLista = new ArrayMap();

	/**
	 * The order matters: the wrapper must exist before fields bind to its members, fields must
	 * exist before fillMojaLista looks them up by name, and the temporary tables are built last.
	 */
	public KriterijRezTMPForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
  		
  		setDefaultFormFields();
  		
  		addToForm();      

		fillMojaLista(); 
		
		initTempTable();
		initTempTable2();
		initTempTable3();
	}
	
    /** Overriden.
     *  Postavlja dogovoreni wrapper kao IO.
     */
    public void setDefaultWrapper() {
    	// The attach pattern names the orgJed and tipDvorana paths, whose members nazOrgJed and
    	// opisTipDvorana are bound to display fields below.
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/kriterijRezTMP/orgJed|/kriterijRezTMP/tipDvorana");
        kriterijRezTMP		 = new KriterijRezTMPWrapper(rwec);
   		setWrapper(kriterijRezTMP);
        kriterijRezTMP.setDefaultOrderBy();
	}

    /** Overriden.
     *  Postavlja polja forme.
     */
	public void setDefaultFormFields() {

        //--- Sifra kriterija
		FormField sifKriterijRezFF = new TextFormField("F.sifKriterijRez","Šifra kriterija","",3,this);
        addFormField(sifKriterijRezFF,kriterijRezTMP.sifKriterijRez,false);
     	
        //--- Sifra VU
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
        addFormField(sifVUFF,kriterijRezTMP.sifVU);  
        // sifVU is filled by beforeQuery from the user's institution, so it cannot be changed
        // during update.
        sifVUFF.setUpdateEnabled(false);
        
        //--- Naziv VU
	    FormField nazVUFF = new TextFormField("F.nazVU","","",25,this);
        addFormField(nazVUFF,kriterijRezTMP.orgJed.nazOrgJed);

        simpleLayoutAddNewline();
        
        //--- Radno vrijeme od
        FormField radVrijemeOdFF = new TextFormField("F.radVrijemeOd","Radno vrijeme od","",2,this);        
        addFormField(radVrijemeOdFF,kriterijRezTMP.radVrijemeOd,false);  
        // radVrijemeOd is only written by afterFieldInput from the result of getSatUInt, so the
        // user can neither type nor update it; the same holds for radVrijemeDo below.
        radVrijemeOdFF.setInputEnabled(false);
        radVrijemeOdFF.setUpdateEnabled(false);

        
        //--- Radno vrijeme do
        FormField radVrijemeDoFF = new TextFormField("F.radVrijemeDo","do","",2,this);
        addFormField(radVrijemeDoFF,kriterijRezTMP.radVrijemeDo,false);    
        radVrijemeDoFF.setInputEnabled(false);
        radVrijemeDoFF.setUpdateEnabled(false);

        //--- Sati od
		FormField satOdFF = new TextFormField("F.satOd","Radno vrijeme od","",4,this);
  		// satOd and satDo are the editable hour inputs; changing either (or sifVU) recomputes the
  		// working-time fields in afterFieldInput.
  		addFormField(satOdFF,kriterijRezTMP.satOd);
  		satOdFF.setInputEnabled(true);
        satOdFF.setUpdateEnabled(true);
  		
        //--- Sati do
		FormField satDoFF = new TextFormField("F.satDo","-","sati",4,this);             
        addFormField(satDoFF,kriterijRezTMP.satDo);       
		satDoFF.setInputEnabled(true);
        satDoFF.setUpdateEnabled(true);
        
        //--- Labela za [ KRITERIJ ZA DVORANU ]
        JLabel labela = new FormLabel("KRITERIJ ZA DVORANU");
        // The label sits between two graphic lines drawn on the same layout row.
        addFormLabel(labela,2,43,20,1);
        addGraphicLine(2,37,4);
        addGraphicLine(2,56,4);
  	    
        simpleLayoutAddNewline();
        
        //--- Potrebno trajanje vremena
        FormField trajanjeRezFF = new TextFormField("F.trajanjeRez","Potrebno trajanje rezervacije","minuta",3,this);
        addFormField(trajanjeRezFF,kriterijRezTMP.trajanjeRez);
        
        simpleLayoutAddSpaces(13); 
        
        //--- Oznaka tipa dvorane
        FormField oznTipDvoranaFF = new TextFormField("F.oznTipDvorana","Tip dvorane","",2,this);
		addFormField(oznTipDvoranaFF,kriterijRezTMP.oznTipDvorana);
        
        //--- Opis tipa dvorane
        FormField tipDvoranaOpisTipDvoranaFF = new TextFormField("F.tipDvoranaOpisTipDvorana","","",15,this);
        addFormField(tipDvoranaOpisTipDvoranaFF,kriterijRezTMP.tipDvorana.opisTipDvorana);

        simpleLayoutAddNewline();

        //--- Kapacitet dvorane - za ispite
		FormField kapacIspitUkFF = new TextFormField("F.kapacIspitUk","Ukupan kapacitet : - za ispit","",4,this);
        addFormField(kapacIspitUkFF,kriterijRezTMP.kapacIspitUk);
        
        simpleLayoutAddSpaces(7);
        
        //--- kapacitet ispita od  
        FormField kapacIspitOdFF = new TextFormField("F.kapacIspitOd","Kapacitet dvorane:  - za ispit od",
                                                                      "",4,this);
        addFormField(kapacIspitOdFF,kriterijRezTMP.kapacIspitOd);
        
        // kapacitet ispita do
        FormField kapacIspitDoFF = new TextFormField("F.kapacIspitDo","do","",4,this);
        addFormField(kapacIspitDoFF,kriterijRezTMP.kapacIspitDo);

        simpleLayoutAddNewline();
        
        //--- kapacitet predavanja
        FormField kapacPredUkFF = new TextFormField("F.kapacPredUk","    - za predavanja","",4,this);
        addFormField(kapacPredUkFF,kriterijRezTMP.kapacPredUk);
        
        simpleLayoutAddSpaces(14);
        
        //--- kapacitet predavanja od
        FormField kapacPredOdFF = new TextFormField("F.kapacPredOd","- za predavanja od","",4,this);
        addFormField(kapacPredOdFF,kriterijRezTMP.kapacPredOd);
        
        // kapacitet predavanja do
        FormField kapacPredDoFF = new TextFormField("F.kapacPredDo","do","",4,this);
        addFormField(kapacPredDoFF,kriterijRezTMP.kapacPredDo);

        simpleLayoutAddNewline();

        //--- Interval rezervacije [datum] - od
        FormField datumRezOdFF = new TextFormField("F.datumRezOd","Interval rezervacije od","",7,this);
        addFormField(datumRezOdFF,kriterijRezTMP.datumRezOd);
        
        //--- Interval rezervacije [rbrDan] - od  COMBO-BOX
        String[] values        = { "2"     ,
        		                   "3"     ,
                                   "4"     ,
                                   "5"     ,
                                   "6"     ,
                                   "7"     ,
                                   "1"     ,
                                   "0"
        		
        };
        	                     
        // Paired by index with values: code "2" shows Ponedjeljak through "7" for Subota, "1"
        // shows Nedjelja, and "0" shows a blank entry, which matches the "0" passed to the
        // factory. The weekday that afterFieldInput writes from DateField.getWeekday must be one
        // of these codes for a day name to show.
        String[] displayValues = { "Ponedjeljak" ,
                                   "Utorak"      ,
                                   "Srijeda"     ,
                                   "Četvrtak"    ,
                                   "Petak"       ,
                                   "Subota"      ,
                                   "Nedjelja"    , 
                                   " "
                                };
        FormField rbrDanOdFF = ComboBoxFormFieldFactory.
        createComboBoxFormField("F.rbrDanOd","","",5, values, displayValues, "0", true, this);
        addFormField(rbrDanOdFF,kriterijRezTMP.rbrDanOd);
        // The start weekday is not typed by the user; afterFieldInput sets it from datumRezOd, and
        // update stays enabled so the derived value can be saved.
        rbrDanOdFF.setInputEnabled(false);
        rbrDanOdFF.setUpdateEnabled(true);

        simpleLayoutAddSpaces(4);
       
        //--- Ulica i broj
        FormField ulicaBrFF = new TextFormField("F.ulicaBr","Ulica i broj","",20,this);
        addFormField(ulicaBrFF,kriterijRezTMP.ulicaBr);

        simpleLayoutAddNewline();
       
        //--- Interval rezervacije [datum] - do        
        FormField datumRezDoFF = new TextFormField("F.datumRezDo","do","",7,this);
        addFormField(datumRezDoFF,kriterijRezTMP.datumRezDo);

        
        //--- Interval rezervacije [rbrDan] - do
        FormField rbrDanDoFF = ComboBoxFormFieldFactory.
        createComboBoxFormField("F.rbrDanDo","","",5, values, displayValues, "0", true, this);
        addFormField(rbrDanDoFF,kriterijRezTMP.rbrDanDo);
        // Like rbrDanOd, filled from datumRezDo in afterFieldInput rather than typed.
        rbrDanDoFF.setInputEnabled(false);
        rbrDanDoFF.setUpdateEnabled(true);

        simpleLayoutAddSpaces(2);
        
        //--- Postanski broj
        FormField postOznFF = new TextFormField("F.postOzn","Poštanski broj","",4,this);
        addFormField(postOznFF,kriterijRezTMP.postOzn);

        //--- Drzava
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Država","",3,this);
        addFormField(oznDrzavaFF,kriterijRezTMP.oznDrzava);

        simpleLayoutAddNewline();
   }

    /** Overridden.
     *  Disables some actions.
     */
    @Override
    protected boolean isActionPermittedRoot(String actionCommand) {

        // Fetching is always refused for this form, whatever the state.
        if (actionCommand.equals("Dohvati (F7)")) return false;

        // Insert is refused only while the form's state machine is in the data state; every other
        // command falls through to the parent rule.
        if (actionCommand.equals("Unesi (F8)") && 
        	getFsa().isDataState()) return false;

        return super.isActionPermittedRoot(actionCommand);
    }

    @Override
    public void beforeQuery() {                   
                  
        // postavi visoko uciliste korisnika
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        
        wrapperToForm();
        moveFocus(getFormField("F.satOd"));              
    }
    
    @Override
    public void beforeInsert(){        
        // The check on the orgJed node is switched off while beforeQuery writes sifVU and nazVU,
        // and switched back on afterwards.
        disableCheckAreaNode("/kriterijRezTMP/orgJed");
        
        ((TimestampField)getFormField("F.satOd").getWrapperField()).setString("08:00");        
        ((TimestampField)getFormField("F.satDo").getWrapperField()).setString("20:00");
        // The default hours 08:00 and 20:00 are written straight into the wrapper's timestamp
        // fields, so the wrapperToForm call inside beforeQuery is what makes them appear.
        beforeQuery();
        
        enableCheckAreaNode("/kriterijRezTMP/orgJed");
    }
    
    
    /**
     * Privremena tablica kriterija rezervacije.
     * 
     */
    private void initTempTable(){
          // The drop runs first so that a table left from an earlier construction does not block
          // the create. Its failure is ignored, for example when the table does not yet exist,
          // while a failed create is shown to the user through setMessage.
          try {
              DbStatement.executeUpdateAndRelease("DROP TABLE kriterijRezTMP");
          }
          catch (SQLException e) {
          }
          try {
                     // Informix SQL syntax: a TEMP TABLE WITH NO LOG whose key sifKriterijRez is a
                     // SERIAL, and whose columns match the fields bound in setDefaultFormFields.
                     String naredba = 
                     "CREATE TEMP TABLE kriterijRezTMP (" +
                     "   sifKriterijRez    SERIAL   NOT NULL , " +
                     "sifVU             INTEGER  NOT NULL , " +
                     "radVrijemeOd      SMALLINT NOT NULL , " +
                     "radVrijemeDo      SMALLINT NOT NULL , " +
                     "trajanjeRez       SMALLINT NOT NULL , " +
                     "kapacPredUk       SMALLINT , " +
                     "kapacIspitUk      SMALLINT , " +
                     "kapacIspitOd      SMALLINT , " +
                     "kapacIspitDo      SMALLINT , " +
                     "kapacPredOd       SMALLINT , " +
                     "kapacPredDo       SMALLINT , " +
                     "oznTipDvorana     CHAR(1) , " +
                     "ulicaBr           CHAR(60) , " +
                     "postOzn           CHAR(12) , " +
                     "oznDrzava         CHAR(2) , " +
                     "datumRezOd        DATE , " +
                     "datumRezDo        DATE , " +
                     "PRIMARY KEY (sifKriterijRez) " +
                     "  ) WITH NO LOG";
                  DbStatement.executeUpdateAndRelease(naredba);
            } catch (SQLException e) {
                setMessage(e);                
            }  
    }
    
    
    /**
     * Privremeni set svih slobodnih dvorana
     * 
     */
    private void initTempTable2() {
          // Same drop-then-create pattern as initTempTable, with the drop failure ignored.
          try {
              DbStatement.executeUpdateAndRelease("DROP TABLE slobodnaDvoranaTMP");
          }
          catch (SQLException e) {
          }
          try {
                     // Keyed on room, date and start time together, so one room may hold several
                     // rows per date as long as their start times differ.
                     String naredba = 
                     "CREATE TEMP TABLE slobodnaDvoranaTMP (" +
                     "   sifDvorana        INTEGER   NOT NULL , " +
                     "datum             DATE      NOT NULL  , " +                     
                     "vrijemeOd         SMALLINT  NOT NULL  , " +
                     "vrijemeDo         SMALLINT  , " +
                     "satKrajRez        DATETIME HOUR TO MINUTE  , " +
                     "rbrDan            SMALLINT  , " +                     
                     "sifVU             INTEGER  , " +
                     "cntDvorana        SMALLINT  , " +
                     "cntDatum          SMALLINT  , " +
                     "cntRbrDan         SMALLINT  , " +
                     "izabran           SMALLINT  , " +
                     "sumKapacPred      INTEGER   , " +
                     "sumKapacIspit     INTEGER   , " +
                     
                     "PRIMARY KEY (sifDvorana, datum, vrijemeOd)" + 
                     "  ) WITH NO LOG";
                     
                     
                  DbStatement.executeUpdateAndRelease(naredba);
            } catch (SQLException e) {
                setMessage(e);                
            }           
        
     }
    
    /**
     * Privremeni set za opis el. rezervacije
     * 
     */
    private void initTempTable3() {
        // Same drop-then-create pattern; unlike the other two statements, this one has no WITH NO
        // LOG clause.
        try {
            DbStatement.executeUpdateAndRelease("DROP TABLE opisRezervacijeTMP");
        }
        catch (SQLException e) {
        }
        try {
                   String naredba = 
                   "CREATE TEMP TABLE opisRezervacijeTMP (" +
                   "   sifOpisRezervacije INTEGER   NOT NULL , " +
                   "oznVrRezervacija   CHAR(2)  , " +
                   "oznVlasnik         CHAR(5)   , " +                     
                   "samoZaVlasnika     CHAR(1)   , " +                     
                   "opis               TEXT  , " +
                   "napomena           CHAR(100)  , " +                   
                   "PRIMARY KEY (sifOpisRezervacije)" +                    
                   "  ) ";
                DbStatement.executeUpdateAndRelease(naredba);
          } catch (SQLException e) {
              setMessage(e);                
          }           
      
   }
              
    /**
     * Postavlja referencu na frame koji sadrzi ovu formu;
     * frame se obavjestava nakon izvrsenja akcija.
     */
    public void setKritRezFrame(KriterijRezervacijeMDFrame kritRezFrame) {
    	this.kritRezFrame = kritRezFrame;
    }
    
    @Override
    public void executeAction(String actionCommand) {
    	// The parent runs the action first, so the frame refresh below sees its outcome.
    	super.executeAction(actionCommand);
    	
    	// Ako je ova forma unutar framea tipa KriterijRezervacijeMDFrame,
    	// osvjezi forme tog framea
    	if (kritRezFrame != null) {
		    // The frame receives this form and the command so it can refresh its other forms.
		    kritRezFrame.refreshForms(this, actionCommand);
	    }
    }

    /** 
     * Overriden.
     * Updates working time fields when hour fields are modified.
     * Sets the weekday fields when date fields are modified.
     */
    public void afterFieldInput() {
        // Called after input in any field; each block below acts only when focus is in its own
        // fields, and the final wrapperToForm runs every time.
        if (isFocusedField("F.sifVU") ||
        	isFocusedField("F.satOd") || isFocusedField("F.satDo")    ) {
            // radno vrijeme racunaj samo ako sifVU nije null
            if (!(getFormField("F.sifVU").getWrapperField()).isNull()) {
                if(!(getFormField("F.satOd").getWrapperField()).isNull()) {
                    // Calls getSatUInt with the quoted, formatted satOd and sifVU values and
                    // selects its single result into the radVrijemeOd wrapper field. On failure
                    // the error is shown and focus returns to satOd.
                    String sSql = "EXECUTE PROCEDURE getSatUInt (" +
                            kriterijRezTMP.satOd.getQuotedFormatted() + "," +
                            kriterijRezTMP.sifVU.getQuotedFormatted() + ")";
                    try {
                        DbStatement.executeSelectIntoAndRelease(sSql,
                                new WrapperField[] {
                                    getFormField("F.radVrijemeOd").getWrapperField()});
                    }
                    catch (SQLException e) {
                    	setMessage(e);
                    	moveFocus(getFormField("F.satOd"));
                    }
              
                } else getFormField("F.radVrijemeOd").getWrapperField().setNull();

                // Mirrors the satOd block for satDo and radVrijemeDo, returning focus to satDo on
                // error.
                if(!(getFormField("F.satDo").getWrapperField()).isNull()) {
                    String sSql = "EXECUTE PROCEDURE getSatUInt (" +
                            kriterijRezTMP.satDo.getQuotedFormatted() + "," +
                            kriterijRezTMP.sifVU.getQuotedFormatted() + ")";
                    try {
                        DbStatement.executeSelectIntoAndRelease(sSql,
                                new WrapperField[] {
                                    getFormField("F.radVrijemeDo").getWrapperField()});
                    }
                    catch (SQLException e) {
                    	setMessage(e);
                    	moveFocus(getFormField("F.satDo"));
                    }
                } else { 
                	getFormField("F.radVrijemeDo").getWrapperField().setNull();
                }
            } else {
                // Without an institution both working-time fields are cleared, even if hours are
                // entered.
                getFormField("F.radVrijemeOd").getWrapperField().setNull();
                getFormField("F.radVrijemeDo").getWrapperField().setNull();
            }
            // Pushes the derived values into the visible fields.
            wrapperToForm();
        }   
        
                        
        // Entering a start date sets its weekday code in rbrDanOd. If the end date is still empty,
        // it copies the start date and its weekday into datumRezDo and rbrDanDo, so a one-day
        // interval needs only one date.
        if (isFocusedField("F.datumRezOd")){
        	FormField ff1 = getFormField("F.datumRezOd");
        	WrapperField wf1 = ff1.getWrapperField();        	    	
        	
        	FormField ff2 = getFormField("F.rbrDanOd");
        	WrapperField wf2 = ff2.getWrapperField();
        	
        	FormField ff3 = getFormField("F.datumRezDo");
        	WrapperField wf3 = ff3.getWrapperField();
        	
        	FormField ff4 = getFormField("F.rbrDanDo");
        	WrapperField wf4 = ff4.getWrapperField();
        	    	
        	if(!wf1.isNull()){    		
        		// dohvati dan kojem pripada datum
        		// upiši u combo-box
        		wf2.setValue(DateField.getWeekday(wf1.getDate()));
        		
        		// ako datumRezDo nije upisan, preuzmi datumRezOd i njegov dan
        		if (wf3.isNull()) {
                	wf3.setValue(wf1.getDate());        		
        			wf4.setValue(DateField.getWeekday(wf3.getDate()));        			
        		}
        		
        		
        	} else { 
                // Clearing the start date clears only its weekday; any end date and end weekday
                // already set stay as they are.
                wf2.setNull();      	                	
        	}
        }
        
        
        // Entering or clearing the end date updates only rbrDanDo; the start date is never changed
        // from here.
        if (isFocusedField("F.datumRezDo")){
        	FormField ff1 = getFormField("F.datumRezDo");
        	WrapperField wf1 = ff1.getWrapperField();        	    	
        	        	        	
        	FormField ff2 = getFormField("F.rbrDanDo");
        	WrapperField wf2 = ff2.getWrapperField();
        	
        	if(!wf1.isNull()){    		
        		// dohvati dan kojem pripada datum
        		// upiši u combo-box
        		wf2.setValue(DateField.getWeekday(wf1.getDate()));
        	
        	} else { 
                wf2.setNull();      	                	
        	}
        }
        
        wrapperToForm();
    }
    
    /**
    	Overriden. Uklanja brojac slogova iz statusne linije.
    */    
    @Override
    public void addStatusLine() {        
        super.addStatusLine();
        // The parent builds the status line with its record counter, which is then removed from
        // the panel.
        statusPanel.remove(counter);
    }
   		
	/**
	 * Lists 19 fields in focus order. The display-only name fields and both weekday combo boxes
	 * are left out, so calculateNext never moves focus into them.
	 */
	public void fillMojaLista() {                                                 
        mojaLista.add(getFormField("F.sifKriterijRez"));
        mojaLista.add(getFormField("F.sifVU"));
        mojaLista.add(getFormField("F.radVrijemeOd"));
        mojaLista.add(getFormField("F.radVrijemeDo"));
        mojaLista.add(getFormField("F.satOd"));
        mojaLista.add(getFormField("F.satDo"));            
        mojaLista.add(getFormField("F.trajanjeRez"));
        mojaLista.add(getFormField("F.kapacIspitUk"));
        mojaLista.add(getFormField("F.kapacPredUk"));
        mojaLista.add(getFormField("F.datumRezOd"));
        mojaLista.add(getFormField("F.datumRezDo"));
        
        mojaLista.add(getFormField("F.oznTipDvorana"));
        mojaLista.add(getFormField("F.kapacIspitOd"));
        mojaLista.add(getFormField("F.kapacIspitDo"));
        mojaLista.add(getFormField("F.kapacPredOd"));
        mojaLista.add(getFormField("F.kapacPredDo")); 
               
        mojaLista.add(getFormField("F.ulicaBr")); 
        
        mojaLista.add(getFormField("F.postOzn"));
        mojaLista.add(getFormField("F.oznDrzava"));
	}

    /** Overriden. Calculates focus field that follows source field 
     *  in given direction.
     *  @param source source field
     *  @param direction direction
     */
    public FormField calculateNext(FormField source, int direction) {
    	               
        // With no focusable field at all the source keeps focus, so the loop below runs only when
        // getFirstFocusableField finds a field.
        if (getFirstFocusableField() != null) {        	
        	int maxField = mojaLista.size() - 1;        	
        	// If source is not in mojaLista, indexOf gives -1, so a forward step of 1 starts at
        	// index 0.
        	int oldFocused = mojaLista.indexOf(source); 
            int newFocused = oldFocused; 
            boolean end = false;    
            FormField ff;
            // Steps by direction and wraps to the opposite end instead of using modulo: with 19
            // fields, maxField is 18, so index 18 plus 1 goes to 0, and 0 minus 1 goes to 18. A
            // step of 2 from 17 gives 19, which is then set to 0. The loop repeats until it
            // reaches a field whose focus is enabled.
            do{                            
            	newFocused += direction;
            	if (newFocused < 0) newFocused = maxField ;
            	if (newFocused > maxField) newFocused = 0;                    
            	ff = (FormField)mojaLista.get(newFocused);
            } while (!ff.isFocusEnabled());
            
            return ff;
        }
        else return source;
    }
    
}
