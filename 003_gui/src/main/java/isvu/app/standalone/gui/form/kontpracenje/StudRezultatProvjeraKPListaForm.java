/*
 * Lists students' results for a continuous-assessment goal as a read-only grid, highest point
 * total first, with the grade column coloured per grade. After each query the grade abbreviations
 * of the fetched rows are looked up in user properties to build coloured renderers, which
 * getCellRenderer then hands out row by row for the grade column. The grade column is shown or
 * hidden according to the current value of a field on the izvPredSemAGCiljKPLista form in the same
 * frame, so that form must be present when a query finishes.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.StudRezultatProvjeraKPWrapper;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.table.TableCellRenderer;

public class StudRezultatProvjeraKPListaForm extends GridForm {
	
	protected StudRezultatProvjeraKPWrapper studRezultatProvjeraKP;
	protected IzvPredSemAGCiljKPListaForm izvPredSemAGCiljKP;
	protected IzvPredSemAGCiljKPOcjenaListaForm izvPredSemAGCiljKPOcjena;
	
	/**
	 * Maps a grade abbreviation to the renderer that paints its cells. It is filled by
	 * readProperties and never cleared, so a grade's entry lasts until a later query replaces it.
	 */
	private HashMap renderersForSpecialRow = new HashMap(20);
	/**
	 * Prefix of the user property that holds a grade's colour; for example, grade 5 is looked up
	 * under BOJA_OCJENE_5.
	 */
	private static final String OCJENA = "BOJA_OCJENE_" ;
	
	/**
	 * The wrapper must be built before the form fields, because setDefaultFormFields reads wrapper
	 * fields that stay null until setDefaultWrapper runs.
	 */
	public StudRezultatProvjeraKPListaForm(FormFrame frame ) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}
	
	public StudRezultatProvjeraKPListaForm(FormFrame frame , String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Joins the student and goal rows so their fields can be fetched with each result.
		rwec.setAttachPattern("/studRezultatProvjeraKP/stud|"
				+ "/studRezultatProvjeraKP/izvPredSemAGCiljKP");
		studRezultatProvjeraKP = new StudRezultatProvjeraKPWrapper(rwec);
		setWrapper(studRezultatProvjeraKP);

		System.out.println(wrapper.getWrapperTree());
		
		// Highest point total comes first.
		studRezultatProvjeraKP.setOrderBy(
				new WrapperField[] {
						studRezultatProvjeraKP.sumaBodova					},
				new String[] { "DESC" });

		setFetchFields(
				new Object[] { 
						studRezultatProvjeraKP,
						studRezultatProvjeraKP.izvPredSemAGCiljKP,
						studRezultatProvjeraKP.stud
						});
	}


	public void setDefaultFormFields(){
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studRezultatProvjeraKP.sifPred, false, false);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, studRezultatProvjeraKP.rbrIzvedba, false, false);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, studRezultatProvjeraKP.rbrElUstNast, false, false);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studRezultatProvjeraKP.akGodina, false, false);
		
		FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
		addFormField(sifCiljKPFF, studRezultatProvjeraKP.sifCiljKP, false, false);
		
		FormField jmbagFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(jmbagFF, studRezultatProvjeraKP.JMBAG, true, true);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
		addFormField(studImeStudFF, studRezultatProvjeraKP.stud.imeStud, true, true);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, studRezultatProvjeraKP.stud.prezStud, true, true);

		FormField sumaBodStudFF = new TextFormField("F.sumaBodStud", "Ukupno osvojeno bodova", "", 10, this);
		addFormField(sumaBodStudFF, studRezultatProvjeraKP.sumaBodova, true, true);
		
		FormField sumaBodZaCiljStudFF = new TextFormField("brBodovaZaCilj", "Zbroj osvojenih bodova za cilj", "", 10, this);
		addFormField(sumaBodZaCiljStudFF, studRezultatProvjeraKP.brBodovaZaCilj, true, true);
		
		FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "", "", 5, this);
		addFormField(sifOcjenaFF, studRezultatProvjeraKP.sifOcjena, false, true);
		
		FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena", "", 3, this);
		addFormField(kratOcjenaZaVUFF, studRezultatProvjeraKP.kratOcjenaZaVU, true, true);



	}
	
	  @Override
	  protected boolean isActionPermittedMD(String action) {
		  	// Insert, edit and delete are refused by their exact button labels; any other action,
		  	// such as fetching, falls through to the superclass.
		  	if (action.equals("Unesi (F8)") || 
				action.equals("Izmijeni (F9)") || 
				action.equals("Obriši (F3)")) 
		  			{
		  	  
				return false;
		  		}
		  	return super.isActionPermittedMD(action);
	  }
	  
	  @Override
    protected void afterQuery()    
    {
      // Renderers are rebuilt from the rows just fetched before the grade column's visibility is
      // set.
      readProperties();
      pokazatiOcjenu();
    }
	  

	
	private void createRenderersForSpecialRow(String sKratOcjenaZaVU, Color boja) {
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			
			gcr.setBackgroundUnselected(boja);
			gcr.setBackgroundSelected(boja.darker());
			renderersForSpecialRow.put(sKratOcjenaZaVU, gcr);
		}
		
	}
	 
	@Override
	protected TableCellRenderer getCellRenderer( int row , FormField ff )
    {      
	    // Only the grade column gets a per-row renderer, chosen by that row's grade abbreviation;
	    // every other column uses the superclass renderer.
	    if (ff.getName().equals("F.kratOcjenaZaVU")) {
		        return (GridCellRenderer)renderersForSpecialRow.get(getString(studRezultatProvjeraKP.kratOcjenaZaVU , row));
		}
	 return super.getCellRenderer(row, ff);
	}


	
	public void readProperties() {
		if (dbcursor.getRowCount() > 0) {
			for(int i = 0; i<dbcursor.getRowCount(); i++){
				String sKratOcjenaZaVU = getString(studRezultatProvjeraKP.kratOcjenaZaVU, i);
				// Each row is read again even when its grade repeats, which rebuilds that grade's
				// renderer. An empty property, or a string that yields no colour, leaves the grade
				// uncoloured by this method.
				String sBoja = UserPropertyManager.getUserProperty(OCJENA + sKratOcjenaZaVU);
			
				if (!sBoja.equals("")) {
					Color boja = CalendarDisplayAttributes.getColorFromString(sBoja);
					if (boja != null)
						createRenderersForSpecialRow(sKratOcjenaZaVU,boja);
				}
			}
		}
	}
	
	/**
	 * The flag is ignored; this overload only delegates to readProperties().
	 */
	public void readProperties(boolean chamgeRenderer) {
		readProperties();
	}
	

	
	
	public void pokazatiOcjenu(){
		
	  Object[] unVisibleFields = new Object[] {"F.kratOcjenaZaVU"};	
	  GridForm izvPredSemAGCiljKPForma = (GridForm)frame.getForm("izvPredSemAGCiljKPLista");
	  
	  
	  // The value N on the goal form hides the grade column; any other value shows it.
	  if(izvPredSemAGCiljKPForma.getFormField("F.ciljKPRezultiraOcjenom").getWrapperField().getString().equals("N")){
		  setFormFieldVisibleFlag(unVisibleFields, false);
	  }
	  else{
		  setFormFieldVisibleFlag(unVisibleFields, true);
	  }
	}

}
