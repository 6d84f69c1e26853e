/*
 * Builds a master-detail window with a PraviloIzlazRokForm above a
 * PraviloIzlazRokVrstaRokListaForm, joined on F.sifPraviloIzlazRok. OrgJed lookups serve the
 * master and VrstaRok lookups serve the detail. Both forms refuse the editing actions when the
 * application name starts with isvuzav. When the name starts with isvustud, one extra action is
 * added whose caption, POPIS_STUDENATA, is also its action key. isActionPermittedByFrame gates
 * that action on the master's state, and executeCustomAction runs printPopisStudenata, which calls
 * a stored procedure for the shown rule and previews a report of the returned rows.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.PraviloIzlazRokForm;
import isvu.app.standalone.gui.form.basic.PraviloIzlazRokVrstaRokListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.PraviloIzlazRokPopisStudReport;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PraviloIzlazRokMDFrame extends ClassicFormFrame {
	
	/** PraviloIzlazRokListaForm */
	public static final String PRAVILOIZLAZROK_LISTA_NAME = "praviloIzlazRok_lista";
	public static final String PRAVILOIZLAZROK_LISTA_TITLE = "Lista - Maksimalan broj dozvoljenih ispita u periodu";
	public static final String PRAVILOIZLAZROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloIzlazRokListaFrame";

	/** OrgJedForm */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	/** OrgJedListaForm */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	 /** VrstaRokForm */
    public static final String VRSTAROK_NAME = "vrstaRok";
    public static final String VRSTAROK_TITLE = "Vrsta roka";
    public static final String VRSTAROK_MENU = "Vrsta roka";
    public static final String VRSTAROK_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";
        
    /** VrstaRokListaForm */
    public static final String VRSTAROK_LISTA_NAME = "vrstaRok_lista";
    public static final String VRSTAROK_LISTA_TITLE = "Lista-Vrsta roka";
    public static final String VRSTAROK_LISTA_MENU = "Lista-Vrsta roka";
    public static final String VRSTAROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";
	
	protected PraviloIzlazRokForm praviloIzlazRok;
    protected PraviloIzlazRokVrstaRokListaForm praviloIzlazRokVrstaRok;
    
    public static final String ISPIS = "Ispis";
    /**
     * This string is both the caption of the extra button or link and the action string matched in
     * executeCustomAction and isActionPermittedByFrame. It is not final because init swaps in a
     * decorated caption under GUI version 2.
     */
    private String POPIS_STUDENATA = "Popis studenata koji narušavaju pravilo";
    
    protected void init() {
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// The br tag splits the caption over two lines, for the sidebar link button that
			// addCustomToolbarButtons creates under GUI version 2.
			POPIS_STUDENATA = decorateHtmlLinkCaption("Popis studenata koji<br/>narušavaju pravilo");
		}
		praviloIzlazRok = new PraviloIzlazRokForm(this) {
            
            /**
             * Dopustena cijela familija pregleda za pravilo
             * @param action action
             * @return da / ne
             */
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) {
                    return !formFsa.isDisabled() && (fsa.getState() == FSA.DATA); 
                } else {
                	if (ApplicationContext.getApplicationName().startsWith("isvuzav") && (action.equals("Unesi (F8)") || 
    	                    action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))) {
    	                    return false;
    	            } else {
                	return super.isActionPermittedRoot(action);
    	            }
                }
            }               
            
        };
        // The detail form carries the restriction in isActionPermittedMD, whereas the master puts
        // it in isActionPermittedRoot.
        praviloIzlazRokVrstaRok = new PraviloIzlazRokVrstaRokListaForm(this) {
            /**
             * U aplikaciji isvuzav zabranjen je unos, izmjena i brisanje
             * @param action action
             * @return da / ne
             */
            protected boolean isActionPermittedMD(String action) {
	                if (ApplicationContext.getApplicationName().startsWith("isvuzav") && (action.equals("Unesi (F8)") || 
		                    action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))) {
		                    return false;
		            } else {
	            	return super.isActionPermittedMD(action);
		            }
            }
            
        };
        
        addForm(praviloIzlazRok);
        addForm(praviloIzlazRokVrstaRok);
        
        //usko vezanje formi
        praviloIzlazRokVrstaRok.setMultiFormQueryEnabled(true);
        // The path links the detail entity back to the master, tying the detail list into the
        // master's query by example. The detail was switched into multi-form query mode just
        // above.
        praviloIzlazRok.addMultiformQbeConnection(praviloIzlazRokVrstaRok, "/praviloIzlazRokVrstaRok/praviloIzlazRok");
        
        // Layout
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(praviloIzlazRok);
        spl.addBottomFrameComponent(praviloIzlazRokVrstaRok);
        addFrameComponent(spl);

        
        // One array serves as both the master and the detail key, so F.sifPraviloIzlazRok must
        // exist under that name in both forms.
        Object[] bf1 = new Object[] {"F.sifPraviloIzlazRok"};
        bindMDForms(praviloIzlazRok, praviloIzlazRokVrstaRok, bf1, bf1);        
        bindList(PRAVILOIZLAZROK_LISTA_NAME, PRAVILOIZLAZROK_LISTA_TITLE, PRAVILOIZLAZROK_LISTA_CLASS);
        
        
        Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
        // The VrstaRok lookups bind to the detail form with F.oznVrstaRok on both sides. The
        // OrgJed lookups bind to the master and pair F.sifVU with F.sifOrgJed.
        Object[] bfFkVrstaRok = new Object[] {"F.oznVrstaRok"};
        Object[] bfPkVrstaRok = new Object[] {"F.oznVrstaRok"};
        
        bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, praviloIzlazRok, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, praviloIzlazRok, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", VRSTAROK_MENU, VRSTAROK_NAME, VRSTAROK_TITLE, VRSTAROK_CLASS, praviloIzlazRokVrstaRok, bfFkVrstaRok, bfPkVrstaRok);
        bindLookup("Lookup grid", VRSTAROK_LISTA_MENU, VRSTAROK_LISTA_NAME, VRSTAROK_LISTA_TITLE, VRSTAROK_LISTA_CLASS, praviloIzlazRokVrstaRok, bfFkVrstaRok, bfPkVrstaRok);
    }
        
    protected void customizeOpening() {
    	// lastChild comes from the superclass, and its default form must be a ClassicForm or this
    	// cast throws ClassCastException.
    	ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    
    	// Both the free VrstaRok frame and its list get the filter, which keeps only rows for
    	// which chkMozeEvidRok returns 1.
    	if (lastChild.getName().equals(VRSTAROK_LISTA_NAME) || lastChild.getName().equals(VRSTAROK_NAME) 
    		) {
	    	String dodatniUvjet = " chkMozeEvidRok (vrstaRok.oznvrstaRok) = 1";
	    	
	    	childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    	}
    }   
    
    /**
     * Pregled izvjestaja za master-detail frame.
     */
    public void  preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
    
    public void addCustomToolbarButtons() {
    	// Nothing is added outside isvustud, so POPIS_STUDENATA can be reached only there. GUI
    	// version 2 puts it in a collapsed Ispis task pane; other versions put it in an Ispis
    	// toolbar menu.
    	if (ApplicationContext.getApplicationName().startsWith("isvustud")) {
    		if (GUIApplicationContext.getGuiVersion() == 2) { 
    			addCustomSideBarTaskPane(ISPIS,
    					new JComponent[] { createLinkButtonForSideBar(POPIS_STUDENATA) });
    			setTaskPaneCollapsed(ISPIS, true);
    		} else {
    			addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS),
    					new JComponent[] { new JMenuItem(POPIS_STUDENATA) });
    		}
    	}
    }
    
    public void executeCustomAction(String action) {
		// An SQLException from the report resets the wait cursor that printPopisStudenata set,
		// then shows the error as a message. Unchecked exceptions still propagate.
		if (action.equals(POPIS_STUDENATA)) {
			try {
				printPopisStudenata();
			} catch (SQLException e) {
				setDefaultCursor();
				setMessage(e);
			}
		}
	}

	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(POPIS_STUDENATA)) {
			// The action is refused unless the master's state machine is both stable and in the
			// data state, so a rule record is showing when its key is read.
			if (!praviloIzlazRok.getFsa().isStableState() || !praviloIzlazRok.getFsa().isDataState()) return false;		
		}
		
		return super.isActionPermittedByFrame(action);
	}
	
	private void printPopisStudenata() throws SQLException {
		setWaitCursor();
		// The key of the rule shown in the master is written into the SQL text as a literal by
		// getQuotedFormatted. The three remaining procedure arguments are passed as NULL.
		WrapperField p_sifPraviloIzlazRok = praviloIzlazRok.getFormField("F.sifPraviloIzlazRok").getWrapperField();
		String upit1 =  " EXECUTE PROCEDURE listaStudentPredNarusavaPraviloIzlazRok ("+ p_sifPraviloIzlazRok.getQuotedFormatted() + 
		" , NULL, NULL, NULL)"; 		
			
		CharField p_JMBAG = new CharField();
		IntegerField p_sifPred = new IntegerField();
		DateField p_datumRok = new DateField();
		CharField p_oznVrstaRok = new CharField();


		// The cursor receives these four fields in this order. After each fetch, the report reads
		// JMBAG, sifPred and datumRok from them.
		WrapperField[] wfList = {p_JMBAG, p_sifPred, p_datumRok, p_oznVrstaRok};
		PraviloIzlazRokPopisStudReport report = new PraviloIzlazRokPopisStudReport("Studenti s više prijavljenih ispita od dozvoljenog broja ispita");
		
		DbCursor ispitCursor = new DbCursor();
		ispitCursor.openAndRelease(upit1, wfList);

		setWaitCursor();
		// The row-count checks run in order: 0 rows gives a notice, more than 1000 is refused, and
		// 201 to 1000 asks for confirmation. For example, 150 rows print at once, 350 wait for a
		// yes, and 1500 stop with the count shown. Every early return resets the cursor.
		if (ispitCursor.getRowCount() == 0) {
			MessageDialog.information("Nema studenata koji narušavaju prikazano pravilo!");
			setDefaultCursor();
			return;
		}
		
		if (ispitCursor.getRowCount() > 1000) {
			MessageDialog.information("Prevelik broj ispita studenata koji narušavaju prikazano pravilo (" + ispitCursor.getRowCount() +")!\n\nIzrada izvještaja nije moguća");
			setDefaultCursor();
			return;
		}
		
		if  (ispitCursor.getRowCount() > 200) {
			if (!MessageDialog.askConfirm(this, "Broj ispita studenata koji narušavaju prikazano pravilo: " + ispitCursor.getRowCount() 
					+ "\n\nŽelite li nastaviti s izradom izvještaja?\n",
				"Izrada izvještaja")) {
			    setDefaultCursor();
				return;
			}
		} 

		// fetchAbsolute is called with 1-based positions, so i runs from 1 through getRowCount
		// inclusive, giving one report line per row.
		for (int i = 1; i <= ispitCursor.getRowCount(); i ++) {
			ispitCursor.fetchAbsolute(i);
			report.outputToReport(p_JMBAG, p_sifPred, p_datumRok);
		}
		
		// The report is finished before it is previewed, and the cursor is reset only after the
		// preview opens.
		report.finishReport();
		report.preview();
		setDefaultCursor();
	}
   
}
