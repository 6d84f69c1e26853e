/*
 * Lists the goals of the check currently selected in the frame's "provjeraKPLista" form, using a
 * per-session temp table as the source. The constructor builds the wrapper and fields, creates the
 * temp table and disables a check-area node. On each openMainCursor the check's key is read from
 * the other form's wrapper, the temp table is emptied and refilled by a stored procedure, and the
 * rows are selected joined with ciljKP. Before a grid update the check row is locked, and insert
 * and delete actions are refused.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kontpracenje.CiljProvjeraKPTempWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CiljProvjeraKPTempListaForm extends GridForm {

    protected CiljProvjeraKPTempWrapper ciljProvjeraKPTemp;
    /**
     * Set only in openMainCursor and then read by beforeUpdateGrid, so the cursor must have been
     * opened before any update.
     */
    protected ProvjeraKPListaForm provjeraKP;

    public CiljProvjeraKPTempListaForm(FormFrame frame, String title)
    {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // Runs after addToForm, so the table exists before the first openMainCursor, which also
        // recreates it if the delete fails.
        initTempTable();
        checkAreaTreeInit();
        disableCheckAreaNode("/ciljProvjeraKPTemp/provjeraKP");
        
    }

    public void setDefaultWrapper()
    {   
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	rwec.setAttachPattern("/ciljProvjeraKPTemp|/ciljProvjeraKPTemp/provjeraKP|/ciljProvjeraKPTemp/izvPredSemAGCiljKP/ciljKP");
    	
        setWrapper(ciljProvjeraKPTemp = new CiljProvjeraKPTempWrapper(rwec));
        ciljProvjeraKPTemp.setDefaultOrderBy();
        // The order and count of these 12 fields match the 12 columns of the SELECT in
        // openMainCursor: seven key columns, sifCiljKP, three ciljKP columns and minBrojBod.
        setFetchFields(new Object[] {
        		ciljProvjeraKPTemp.sifPred,	
        		ciljProvjeraKPTemp.rbrIzvedba,
        		ciljProvjeraKPTemp.rbrElUstNast,
        		ciljProvjeraKPTemp.akGodina,
        		ciljProvjeraKPTemp.sifVrProvjera,
        		ciljProvjeraKPTemp.rbrVrProvjera,
        		ciljProvjeraKPTemp.rbrOdrzProvjera,

        		ciljProvjeraKPTemp.sifCiljKP,
        		ciljProvjeraKPTemp.izvPredSemAGCiljKP.ciljKP.nazCiljKP, 
        		ciljProvjeraKPTemp.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom,
        		ciljProvjeraKPTemp.izvPredSemAGCiljKP.ciljKP.prioritet,

        		ciljProvjeraKPTemp.minBrojBod
        		});
    }

    public void setDefaultFormFields()
    {
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, ciljProvjeraKPTemp.sifPred);
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2 , this);
        addFormField(rbrIzvedbaFF, ciljProvjeraKPTemp.rbrIzvedba);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1 , this);
        addFormField(rbrElUstNastFF, ciljProvjeraKPTemp.rbrElUstNast);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, ciljProvjeraKPTemp.akGodina);
        
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, ciljProvjeraKPTemp.sifVrProvjera);

        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
        addFormField(rbrVrProvjeraFF, ciljProvjeraKPTemp.rbrVrProvjera);
        
        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Redni broj održavanja", "", 2, this);
        addFormField(rbrOdrzProvjeraFF, ciljProvjeraKPTemp.rbrOdrzProvjera);        

        FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj", "", 4, this);
        addFormField(sifCiljKPFF, ciljProvjeraKPTemp.sifCiljKP);
        
        FormField ciljKPNazCiljKPFF = new TextFormField("F.nazCiljKP", "Naziv cilja kontinuiranog praćenja", "", 30, this);
        addFormField(ciljKPNazCiljKPFF, ciljProvjeraKPTemp.izvPredSemAGCiljKP.ciljKP.nazCiljKP);

        // "D"/"N" are the stored values and "Da"/"Ne" the labels shown, matched by index. Both
        // combo variants below default to "D".
        String[] values = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};		//TODO LOCALIZE!
      
		FormField ciljKPRezultiraOcjenomFF;
		// Version 2 adds icons and a width of 3, while the other branch uses width 2 without
		// icons. Both branches bind to the same wrapper field.
		if (GUIApplicationContext.getGuiVersion() == 2) {	// FancyGUI
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			ciljKPRezultiraOcjenomFF = 
				ComboBoxFormFieldFactory.createComboBoxFormField("F.ciljKPRezultiraOcjenom", 
										"Rezultira ocjenom", 
										"", 
										3, 
										values, 
										displayValues, 
										new Icon[] {yesIcon, noIcon}, 
										"D", 
										false, false, this
				);
		} else {
			ciljKPRezultiraOcjenomFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ciljKPRezultiraOcjenom", "Rezultira ocjenom", "", 2, values, displayValues, "D", false, this);
		}

        addFormField(ciljKPRezultiraOcjenomFF, ciljProvjeraKPTemp.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);

		FormField ciljKPPrioritetFF = new TextFormField("F.prioritet", "Prioritet dodjeljivanja", "", 2, this);
		addFormField(ciljKPPrioritetFF, ciljProvjeraKPTemp.izvPredSemAGCiljKP.ciljKP.prioritet);

        FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova", "", 40, this);
        addFormField(minBrojBodFF, ciljProvjeraKPTemp.minBrojBod);
    }
    
	/**
	 * The drop runs first so that creation starts from a clean table, and its SQLException is
	 * ignored when no table exists yet. A create failure is shown through setMessage, not thrown.
	 * The primary key over the eight key columns allows one row per goal per check.
	 */
	private void initTempTable() {
		try{
			DbStatement.executeUpdateAndRelease("DROP TABLE _ciljProvjeraKPTemp");
		}catch(SQLException e){}
		
		try{
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE _ciljProvjeraKPTemp (   " +
				"sifPred             INTEGER , "+
				"rbrIzvedba          SMALLINT , "+
				"rbrElUstNast        SMALLINT , "+
				"akGodina            SMALLINT , "+
				"sifVrProvjera       SMALLINT , "+
				"rbrVrProvjera       SMALLINT , "+
				"rbrOdrzProvjera     SMALLINT , "+
				"sifCiljKP           INTEGER , "+
				"minBrojBod          DECIMAL(8,2) , "+
				"PRIMARY KEY (sifPred , rbrIzvedba , rbrElUstNast , akGodina , sifVrProvjera , rbrVrProvjera , rbrOdrzProvjera , sifCiljKP)"+
				" ) WITH NO LOG");
		} catch(SQLException ex) {
			setMessage(ex);
		}
	}

	protected void openMainCursor(Object [] intoObjects) throws SQLException{
	    // Looks up the sibling form by name and casts it, so the frame must hold a
	    // ProvjeraKPListaForm under "provjeraKPLista".
	    provjeraKP = (ProvjeraKPListaForm)frame.getForm("provjeraKPLista");
	    ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper) provjeraKP.getWrapper();
		
	    //Brisanje temp tablice
		try{
			// If this delete fails, initTempTable drops and recreates the table, leaving it empty
			// either way.
			DbStatement.executeUpdateAndRelease("DELETE FROM _ciljProvjeraKPTemp");
		} catch ( SQLException ex ) {
			//Ako neco nije dobro, mozda je bila obrisana, ponovo je stvori
			initTempTable();
		}
		
		//Popunjavanje temp tablice
		try {
			// The current values of the check wrapper are inlined through getQuotedFormatted as
			// the seven procedure arguments. If the procedure fails, the message is shown and the
			// method returns without opening the cursor.
			DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE insertCiljProvjeraKPTemp (" + provjeraKPWrapper.sifPred.getQuotedFormatted()+	" ,"+
					provjeraKPWrapper.rbrIzvedba.getQuotedFormatted()+		" ,"+
					provjeraKPWrapper.rbrElUstNast.getQuotedFormatted()+	" ,"+
					provjeraKPWrapper.akGodina.getQuotedFormatted()+		" ,"+
					provjeraKPWrapper.sifVrProvjera.getQuotedFormatted()+	" ,"+
					provjeraKPWrapper.rbrVrProvjera.getQuotedFormatted()+	" ,"+
					provjeraKPWrapper.rbrOdrzProvjera.getQuotedFormatted()+")");
		}catch(SQLException e){
			setMessage(e);
			return;
		}

	    // An inner join, so temp rows whose sifCiljKP has no ciljKP row are not listed. Rows are
	    // ordered by goal code.
	    dbcursor.openAndRelease(
		    "SELECT " +
		    "_ciljProvjeraKPTemp.sifPred , " +
		    "_ciljProvjeraKPTemp.rbrIzvedba , " +
		    "_ciljProvjeraKPTemp.rbrElUstNast , " +
		    "_ciljProvjeraKPTemp.akGodina , " +
		    "_ciljProvjeraKPTemp.sifVrProvjera , " +
		    "_ciljProvjeraKPTemp.rbrVrProvjera , " +
		    "_ciljProvjeraKPTemp.rbrOdrzProvjera , " +
		    "_ciljProvjeraKPTemp.sifCiljKP , " +
		    "ciljKP.nazCiljKP , " +
		    "ciljKP.rezultiraOcjenom , " +
		    "ciljKP.prioritet , " +
		    "_ciljProvjeraKPTemp.minBrojBod " +		    
		    "FROM _ciljProvjeraKPTemp, ciljKP " + 
		    "WHERE _ciljProvjeraKPTemp.sifCiljKP = ciljKP.sifCiljKP " +
		    "ORDER BY  _ciljProvjeraKPTemp.sifCiljKP", 
		    inputWrapperFields);
	    
	}
	
    /**
     * Returning false stops the update: if the lock fails, cancelUpdate(false) runs first and the
     * error is shown.
     */
    protected boolean beforeUpdateGrid()
    {
        disableCheckAreaNode("/ciljProvjeraKPTemp");
        
	    ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper) provjeraKP.getWrapper();
        
        try
        {
            // CiljProvjeraKP je modificiran -> lockaj kontinuirano pracenje
        	provjeraKPWrapper.lock();
        	return true;
        } catch (SQLException e)
        {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }
    }
   
    /**
     * Matches the exact action labels. For example, "Obriši (F3)" yields false whatever super
     * allows, while any other action is decided by super.isActionPermittedMD.
     */
    protected boolean isActionPermittedMD(String actionName)
    {
	    return (!(actionName.equals("Unesi (F8)") || actionName.equals("Obriši (F3)"))) && super.isActionPermittedMD(actionName);
    }
}
