/*
 * Grid form listing, for one continuous-assessment goal of a course offering, the grades it can
 * lead to and the minimum points needed for each, with per-grade row colours. The wrapper joins
 * each row to its goal, the grade and the institution grade, and the form fields bind to those
 * columns. Edits check the points against the parent goal and offering forms, looked up by name in
 * the shared frame, and turn the institution grade into a grade code through a stored procedure.
 * After a commit a procedure updates the points and the parent and student result lists are
 * refetched. Colours picked by double click are saved as user properties keyed by grade and
 * applied through cell renderers.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPOcjenaWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;

import java.awt.Color;
import java.awt.Component;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JColorChooser;
import javax.swing.table.TableCellRenderer;

public class IzvPredSemAGCiljKPOcjenaListaForm extends GridForm{
	protected IzvPredSemAGCiljKPOcjenaWrapper izvPredSemAGCiljKPOcjena;
	/**
	 * Parent goal list form, looked up again from the frame whenever a check needs the current
	 * goal row.
	 */
	protected IzvPredSemAGCiljKPListaForm izvPredSemAGCiljKP;
	protected IzvPredSemAGForm izvPredSemAG;
	protected StudRezultatProvjeraKPListaForm studRezultatProvjeraKPTemp;
	protected FormFrame konacniRezultatKPMDFrame;
	
	private static final String OCJENA = "BOJA_OCJENE_";
    private static final String TOOLTIP_COLOR_CHOOSER ="Dvostruki klik aktivira paletu s bojama";

    /**
     * Last colour picked in the chooser, or null if the dialog was cancelled.
     */
    Color result;
    /**
     * Maps the trimmed institution grade text to the cell renderer that paints that grade's
     * colour.
     */
    private HashMap renderersForSpecialRow = new HashMap(20);
    /**
     * Grade value captured before a field edit, so afterFieldInput can tell whether it changed and
     * restore it.
     */
    private CharField saveKratOcjenaZaVU = new CharField();

    /**
     * Stvara formu.
     * 
     * @param frame Okvir forme
     * @param title Naslov forme
     */
    public IzvPredSemAGCiljKPOcjenaListaForm(FormFrame frame, String title){
        // The wrapper must exist before the form fields, which bind to its columns; readProperties
        // runs last so colours apply to any rows already loaded.
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        readProperties();
    }
    
    /**
     * Postavlja odabrani red dohvata u objekt tipa <code>IzvPredSemAGCiljKPOcjenaWrapper</code> .
     */
    public void setDefaultWrapper(){
        // The attach pattern joins the goal, the grade and the institution grade to each row;
        // ciljKP is also fetched so its rezultiraOcjenom column is available to the fields and
        // checks.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/izvPredSemAGCiljKPOcjena/izvPredSemAGCiljKP/ciljKP|" +
                "/izvPredSemAGCiljKPOcjena/ocjena|" +
                "/izvPredSemAGCiljKPOcjena/kratOcjenaZaVU");
        setWrapper(izvPredSemAGCiljKPOcjena = new IzvPredSemAGCiljKPOcjenaWrapper(rwec));
        izvPredSemAGCiljKPOcjena .setDefaultOrderBy();

        setFetchFields(new Object[]{izvPredSemAGCiljKPOcjena,izvPredSemAGCiljKPOcjena.izvPredSemAGCiljKP.ciljKP});
    }
    
    /**
     * Postavlja osnovne formine elemente forme.
     */
    public void setDefaultFormFields(){
    	
    	FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, izvPredSemAGCiljKPOcjena.sifPred);
        FormField rbrIzvedbaFF= new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, izvPredSemAGCiljKPOcjena.rbrIzvedba);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, izvPredSemAGCiljKPOcjena.rbrElUstNast);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, izvPredSemAGCiljKPOcjena.akGodina);
    	
        FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
        addFormField(sifCiljKPFF, izvPredSemAGCiljKPOcjena.sifCiljKP);
        FormField izvPredSemAGCiljKPrezultiraOcjenomFF = new TextFormField("F.rezultiraOcjenom", "Rezultira ocjenom", "", 7, this);
        addFormField(izvPredSemAGCiljKPrezultiraOcjenomFF, 
        		izvPredSemAGCiljKPOcjena.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom,
        		false, false);
        FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Broj bodova", "", 5, this);
        addFormField(minBrojBodFF, izvPredSemAGCiljKPOcjena.minBrojBod, true, true);
    	
    	FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "", "", 3, this);
        addFormField(sifOcjenaFF, izvPredSemAGCiljKPOcjena.sifOcjena, false, true);
    	FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena", "", 3, this);
        addFormField(kratOcjenaZaVUFF, izvPredSemAGCiljKPOcjena.kratOcjenaZaVU, true, true);
        kratOcjenaZaVUFF.setUpdateEnabled(true);
        kratOcjenaZaVUFF.setInputEnabled(true);
        kratOcjenaZaVUFF.addToolTip(FSA.UPDATE_STARTED,TOOLTIP_COLOR_CHOOSER);
        kratOcjenaZaVUFF.addToolTip(FSA.INSERT_STARTED,TOOLTIP_COLOR_CHOOSER);
        kratOcjenaZaVUFF.addToolTip(FSA.QUERY_STARTED,TOOLTIP_COLOR_CHOOSER);
        
        FormField brStudOcjenaFF = new TextFormField("F.brStudOcjena","Broj studenata", "", 5, this);
        addFormField(brStudOcjenaFF, izvPredSemAGCiljKPOcjena.brStudOcjena, true, true);
        
        FormField postoStudOcjenaFF = new TextFormField("F.postoStudOcjena","Posto studenata", "", 5, this);
        addFormField(postoStudOcjenaFF, izvPredSemAGCiljKPOcjena.postoStudOcjena, true, true);
    	
    }
    
    /**
     * Onemogućava funkciju menija.
     */
	protected boolean isActionPermittedMD(String action) {
		// Insert, update and delete are refused when the current goal in the parent list is marked
		// "N" for rezultiraOcjenom, because such a goal yields no grade; other actions fall
		// through to the superclass.
		izvPredSemAGCiljKP = (IzvPredSemAGCiljKPListaForm)frame.getForm("izvPredSemAGCiljKPLista");
		IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKPWrapper = (IzvPredSemAGCiljKPWrapper)izvPredSemAGCiljKP.getWrapper();
        
		if (izvPredSemAGCiljKPWrapper.ciljKP.rezultiraOcjenom.getValue().equals("N") &&
			(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || 
			action.equals("Obriši (F3)"))) return false;
	
		return super.isActionPermittedMD(action);
	}
	
	
	protected final void beforeFieldUpdate() {
		// Taken before the edit starts so the old grade can be put back if the new one is not
		// found.
		saveKratOcjenaZaVU.setValue(izvPredSemAGCiljKPOcjena.kratOcjenaZaVU.getValue());
	}
	
	
	protected void afterFieldInput() {

		// The entered points must lie between the goal's own minimum and the offering's total
		// points over all assessment types; for example with a goal minimum of 50 and a total of
		// 100, entering 40 or 120 gives a warning and returns focus to the field.
		if (isFocusedField("F.minBrojBod") && !izvPredSemAGCiljKPOcjena.minBrojBod.isNull()) {
			
			int i = izvPredSemAGCiljKPOcjena.minBrojBod.getIntValue();
			izvPredSemAGCiljKP = (IzvPredSemAGCiljKPListaForm)frame.getForm("izvPredSemAGCiljKPLista");
			IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKPWrapper = (IzvPredSemAGCiljKPWrapper)izvPredSemAGCiljKP.getWrapper();
			int j = izvPredSemAGCiljKPWrapper.minBrojBod.getIntValue();
			if (i<j) {
				setMessage("Broj bodova ne može biti manji od minimalnog\n" +
						   "broja bodova potrebnih za postignuće cilja!", Message.WARNING);
				moveFocus(getFormField("F.minBrojBod"));
			}
			
			izvPredSemAG = (IzvPredSemAGForm)frame.getForm("izvPredSemAG");
			IzvPredSemAGWrapper izvPredSemAGWrapper = (IzvPredSemAGWrapper)izvPredSemAG.getWrapper();
			int k = izvPredSemAGWrapper.sumaBodVrProvjera.getIntValue();
			if (i>k) {
				setMessage("Broj bodova ne može biti veći od \n" + 
						   "ukupnog broja bodova za sve vrste provjere!", Message.WARNING);
				moveFocus(getFormField("F.minBrojBod"));
			}
			
		}	

		// The procedure returns the grade code matching the typed institution grade for the
		// current institution, written straight into the sifOcjena field; a typed grade with no
		// code produces an alert.
		String upit = "EXECUTE PROCEDURE vratiECTSOcjenu("+
				getFormField("F.kratOcjenaZaVU").getWrapperField().getQuotedFormatted()+", "+
				Globals.temUstanova.sifOrgJed.getQuotedFormatted()+")";
		
		try {
			DbStatement.executeSelectIntoAndRelease(upit,
				new WrapperField[] {getFormField("F.sifOcjena").getWrapperField()});
			if(!getFormField("F.kratOcjenaZaVU").getWrapperField().isNull() &&
					getFormField("F.sifOcjena").getWrapperField().isNull())
					setMessage("Ocjena " + 
							getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted() +
							" ne postoji na visokom učilištu " + 
							Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
			wrapperToForm();
		} catch (SQLException e) {setMessage(e);}
		
		// The second pass only runs when the grade field has focus and its text differs from the
		// value saved in beforeFieldUpdate, so unchanged grades are not checked again.
		if (isFocusedField("F.kratOcjenaZaVU") && !izvPredSemAGCiljKPOcjena.kratOcjenaZaVU.
				getString().equals(saveKratOcjenaZaVU.getString())) {
			try {
				DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] {getFormField("F.sifOcjena").getWrapperField()});
				if(!getFormField("F.kratOcjenaZaVU").getWrapperField().isNull() &&
						getFormField("F.sifOcjena").getWrapperField().isNull()){
					setMessage("Ocjena " + 
							getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted() +
							" ne postoji na visokom učilištu " + 
							Globals.temUstanova.nazOrgJed.getQuotedFormatted(), Message.ALERT);
					// An unknown grade is rolled back to the saved value, the saved copy is set to
					// a blank and focus returns to the field for a new entry.
					izvPredSemAGCiljKPOcjena.kratOcjenaZaVU.setValue(saveKratOcjenaZaVU.getValue());
					saveKratOcjenaZaVU.setValue(" ");
					moveFocus("F.kratOcjenaZaVU");
				}
				wrapperToForm();
			} catch (SQLException e) {setMessage(e);}
			
			if (!getFormField("F.kratOcjenaZaVU").getWrapperField().isNull()) {
				ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
				// Checks that the grade exists in the grade table for the grade type configured
				// for this institution in paramVU; wf gets the short grade and wf2 its pass flag,
				// and only wf is tested.
				String upit2 = "SELECT ocjena.kratOcjena, ocjena.oznProlaz " +
					"FROM ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU " +
					" WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
					" AND paramVU.sifVU = " + 
						Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
					" AND ocjena.kratOcjena = " + 
					getFormField("F.kratOcjenaZaVU").getWrapperField().
					getQuotedFormatted();
				CharField wf = new CharField();
				CharField wf2 = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit2,
							new WrapperField[] {wf, wf2});
					if(wf.isNull()) {
						setMessage("Ocjena " + 
								getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted() +
								" ne postoji na visokom učilištu " + 
								Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
						moveFocus("F.kratOcjenaZaVU");
					
					}
				} catch (SQLException e) {setMessage(e);}
			}
		}
		
	}
	
	
	protected void afterQuery() {
		// Renderers are rebuilt after each query because the fetched rows may hold grades with
		// stored colours.
		readProperties();
	}
	
	
	public void afterUpdatePostCommitPostEvent() {
		// Only with rows present does the procedure store the current row's minimum points for its
		// grade code, keyed by course, offering, semester, year and goal, before the parent goal
		// list is refetched; both student result lists are refetched either way.
		if(getRowCount() > 0){
				try {
					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE azurMinBrojBodZaOcjenu ("
							+getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+", "
							+getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()+", "
							+getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+", "
							+getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+", "
							+getFormField("F.sifCiljKP").getWrapperField().getQuotedFormatted()+", "
							+getFormField("F.sifOcjena").getWrapperField().getQuotedFormatted()+", "
							+getFormField("F.minBrojBod").getWrapperField().getQuotedFormatted()+")");
					((GridForm)frame.getForm("izvPredSemAGCiljKPLista")).refetch();
				} catch (SQLException ex) {setMessage(ex);}
	    	}
		((GridForm)frame.getForm("studRezultatProvjeraKPLista")).refetchSingleForm();
		((GridForm)frame.getForm("studRezultatProvjeraKP2Lista")).refetchSingleForm();
		
	}
	
	
	
	
	/**
	 * A double click on a row with an institution grade opens the colour chooser for that grade;
	 * without a grade the default double click behaviour runs.
	 */
	public void onDoubleClick(){
	    if (!izvPredSemAGCiljKPOcjena.kratOcjenaZaVU.isNull())
	    	setColor(this);
	    else
	    	super.onDoubleClick();
	}

	private void setColor(Component parent) {
	    Color initialColor = null;
	    result = JColorChooser.showDialog(parent, "Paleta za odabir boje", initialColor);
	    if (result != null) {
	        // Each channel is written as two hex digits, so Color(255, 10, 0) becomes "ff" + "0a"
	        // + "00" = "ff0a00"; the single digit "a" is padded to "0a".
	        String pom1 = Integer.toHexString(result.getRed());
	        String pom2 = Integer.toHexString(result.getGreen());
	        String pom3 = Integer.toHexString(result.getBlue());
	        if (pom1.length() == 1) pom1 = "0" + pom1;
	        if (pom2.length() == 1) pom2 = "0" + pom2;
	        if (pom3.length() == 1) pom3 = "0" + pom3;
	        String boja = pom1 + pom2 + pom3;
	        // The property key is the prefix plus the trimmed grade, for example "BOJA_OCJENE_A";
	        // it is saved before both forms reload colours so the student result list reads the
	        // new value too.
	        UserPropertyManager.setUserProperty(OCJENA+izvPredSemAGCiljKPOcjena.kratOcjenaZaVU.getFormatted().trim(),boja);
	        createRenderersForSpecialRow(izvPredSemAGCiljKPOcjena.kratOcjenaZaVU.getFormatted().trim(),result);
	        UserPropertyManager.saveUserProperties();
	        readProperties();
	        ((StudRezultatProvjeraKPListaForm)frame.getForm("studRezultatProvjeraKPLista")).readProperties(true);
	    }
	}
	
	private void createRenderersForSpecialRow(String sKratOcjenaZaVU, Color boja) {
        // Every renderer goes under the same grade key, so the map ends up holding the one built
        // for the last form field, whose background is the chosen colour, darker when selected.
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField)formFields.get(i);
            GridCellRenderer gcr =  new GridCellRenderer(ff);
            gcr.setBackgroundUnselected(boja);
            gcr.setBackgroundSelected(boja.darker());
            renderersForSpecialRow.put(sKratOcjenaZaVU, gcr);
        }
	}
	
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		if (ff.getName().equals("F.kratOcjenaZaVU")){
	        // The grade column gets the renderer stored for that row's grade text; other columns
	        // use the standard renderer.
	        return (GridCellRenderer)renderersForSpecialRow.get(getString(izvPredSemAGCiljKPOcjena.kratOcjenaZaVU,row));
		}else
			return super.getCellRenderer(row,ff);
	}
	
	public void readProperties(){	
		// For each fetched row the grade's stored colour string is read and, when it converts to a
		// colour, a renderer for that grade is created or replaced.
		if (dbcursor.getRowCount() > 0){
			for (int i = 0; i < dbcursor.getRowCount();i++){
				String sKratOcjenaZaVU = getString(izvPredSemAGCiljKPOcjena.kratOcjenaZaVU, i);
	        	String sBoja = UserPropertyManager.getUserProperty(OCJENA + sKratOcjenaZaVU);
                if (!sBoja.equals("")){
                    Color boja =  CalendarDisplayAttributes.getColorFromString(sBoja);
                     if (boja != null)
                         createRenderersForSpecialRow(sKratOcjenaZaVU,boja);
                }
			}
		}
	}
	

}
