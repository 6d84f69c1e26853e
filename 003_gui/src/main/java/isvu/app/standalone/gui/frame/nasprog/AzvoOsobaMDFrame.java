/*
 * Shows a read-only institution header above two master-detail pairs, each a person list with its
 * per-institution detail form: one pair is built in AZVO mode and the other in AZVOUISVU mode.
 * Lookups let the header, the first list and its detail form pick organisational units, academic
 * degrees, professional titles and ranks, and let the second list pick an ISVU person.
 * customizeOpening narrows the organisational-unit lookup to the header's institution. The custom
 * transfer action is enabled only while the first person list has focus and data. It calls a
 * stored procedure for each selected row in its own transaction and then reloads both person
 * lists.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.AzvoOsobaGlavaForm;
import isvu.app.standalone.gui.form.basic.AzvoOsobaListaForm;
import isvu.app.standalone.gui.form.basic.AzvoOsobaUstForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import java.sql.SQLException;

import javax.swing.JComponent;

public class AzvoOsobaMDFrame extends ClassicFormFrame {
    

    /**
     * Each name, title, menu and class group describes one child frame that bindList or bindLookup
     * opens, with the class given as a fully qualified string.
     */
    public static final String AZVOOSOBAGLAVA_LISTA_NAME  = "azvoOsobaGlava_lista";
    public static final String AZVOOSOBAGLAVA_LISTA_TITLE = "Lista-azvoOsobaGlava";
    public static final String AZVOOSOBAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AzvoOsobaGlavaListaFrame";

    public static final String ORGJED_NAME     = "orgJed";
    public static final String ORGJED_TITLE    = "Visoko učilište";
    public static final String ORGJED_MENU     = "Visoko učilište";
    public static final String ORGJED_CLASS    = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

    public static final String ORGJED_LISTA_NAME     = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE    = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU     = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS    = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

    public static final String MATORGJED_NAME     = "matOrgJed";
    public static final String MATORGJED_TITLE    = "Matična ustanova";
    public static final String MATORGJED_MENU     = "Matična ustanova";
    public static final String MATORGJED_CLASS    = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

    public static final String MATORGJED_LISTA_NAME     = "matOrgJed_lista";
    public static final String MATORGJED_LISTA_TITLE    = "Lista-Matična ustanova";
    public static final String MATORGJED_LISTA_MENU     = "Lista-Matična ustanova";
    public static final String MATORGJED_LISTA_CLASS    = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

    public static final String DIOORGJED_NAME     = "dioOrgJed";
    public static final String DIOORGJED_TITLE    = "Organizacijska jedinica";
    public static final String DIOORGJED_MENU     = "Organizacijska jedinica";
    public static final String DIOORGJED_CLASS    = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

    public static final String DIOORGJED_LISTA_NAME     = "orgJed_lista";
    public static final String DIOORGJED_LISTA_TITLE    = "Lista-Organizacijska jedinica";
    public static final String DIOORGJED_LISTA_MENU     = "Lista-Organizacijska jedinica";
    public static final String DIOORGJED_LISTA_CLASS    = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

    public static final String AKSTUP_NAME     = "akStup";
    public static final String AKSTUP_TITLE    = "Akademski stupanj";
    public static final String AKSTUP_MENU     = "Akademski stupanj";
    public static final String AKSTUP_CLASS    = "isvu.app.standalone.gui.frame.basic.AkStupFrame";

    public static final String AKSTUP_LISTA_NAME     = "akStup_lista";
    public static final String AKSTUP_LISTA_TITLE    = "Lista-Akademski stupanj";
    public static final String AKSTUP_LISTA_MENU     = "Lista-Akademski stupanj";
    public static final String AKSTUP_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

    public static final String STRUCNINAZIV_NAME     = "strucniNaziv";
    public static final String STRUCNINAZIV_TITLE     = "Stručni naziv";
    public static final String STRUCNINAZIV_MENU     = "Stručni naziv";
    public static final String STRUCNINAZIV_CLASS     = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";

    public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
    public static final String STRUCNINAZIV_LISTA_TITLE = "Lista-Stručni naziv";
    public static final String STRUCNINAZIV_LISTA_MENU = "Lista-Stručni naziv";
    public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

    public static final String ZVANJE_NAME     = "zvanje";
    public static final String ZVANJE_TITLE    = "Zvanje";
    public static final String ZVANJE_MENU = "Zvanje";
    public static final String ZVANJE_CLASS    = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";

    public static final String ZVANJE_LISTA_NAME     = "zvanje_lista";
    public static final String ZVANJE_LISTA_TITLE    = "Lista-Zvanje";
    public static final String ZVANJE_LISTA_MENU     = "Lista-Zvanje";
    public static final String ZVANJE_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";

    public static final String OSOBA_NAME     = "osoba";
    public static final String OSOBA_TITLE    = "Osoba u ISVU";
    public static final String OSOBA_MENU     = "Osoba u ISVU";
    public static final String OSOBA_CLASS    = "isvu.app.standalone.gui.frame.katalog.OsobaMDFrame";


    protected AzvoOsobaGlavaForm azvoOsobaGlavaForm;
	protected AzvoOsobaListaForm azvoOsobaListaForm;
	protected AzvoOsobaUstForm azvoOsobaUstForm;
	protected AzvoOsobaListaForm azvoOsoba2ListaForm;
	protected AzvoOsobaUstForm azvoOsobaUst2Form;
	
    /**
     * Instance field used both as the button or link caption and as the action identifier that
     * isActionPermittedByFrame and executeCustomAction compare against. In GUI version 2 it
     * becomes an HTML link caption.
     */
    private String PREBACI_U_ISVU = "Prebaci označene osobe u ISVU";
    public AzvoOsobaMDFrame() {
        if (GUIApplicationContext.getGuiVersion()==2) {
            PREBACI_U_ISVU = decorateHtmlLinkCaption("Prebaci označene<br>osobe u ISVU");
        }
    	setHelpIDString("ID_osoba_iz_Mozvaga");
    }
	protected void init() {

		// These overrides match captions such as "Unesi (F8)" as literal strings, so a change to a
		// caption in the base form silently re-enables the action. The header is read-only here,
		// and Preview needs an enabled form whose fsa is in DATA.
		azvoOsobaGlavaForm = new AzvoOsobaGlavaForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {	      
			    if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			      return false;
			    }
			    if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
			    return super.isActionPermittedRoot(action);
			}			
		};
		// The first person list still allows Izmijeni (F9), so its rows can be edited, while
		// insert, fetch and delete are refused. Preview is allowed only when the form is enabled
		// and its fsa is in DATA.
		azvoOsobaListaForm = new AzvoOsobaListaForm(this,"Osoba iz Mozvaga",AzvoOsobaListaForm.AZVO) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
			    if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)") || action.equals("Obriši (F3)")) {
			      return false;
			    }
			    if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
			    return super.isActionPermittedRoot(action);
			}
		};
		// The detail forms override isActionPermittedMD instead of isActionPermittedRoot and have
		// no Preview rule; this one keeps Izmijeni (F9) available.
		azvoOsobaUstForm = new AzvoOsobaUstForm (this,"Osoba u ustanovi iz Mozvaga",AzvoOsobaUstForm.AZVO) {
			@Override
			protected boolean isActionPermittedMD(String action) {
			    if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)") || action.equals("Obriši (F3)")) {
			      return false;
			    }
			    return super.isActionPermittedMD(action);
			}
		};
		
		// The transferred list blocks all four captioned actions, Izmijeni included, so it can
		// only be browsed and previewed.
		azvoOsoba2ListaForm = new AzvoOsobaListaForm(this,"Osoba iz Mozvaga prebačena u ISVU",AzvoOsobaListaForm.AZVOUISVU) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
			    if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)") || action.equals("Obriši (F3)")) {
			      return false;
			    }
			    if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
			    return super.isActionPermittedRoot(action);
			}
		};
		azvoOsobaUst2Form = new AzvoOsobaUstForm (this,"Osoba u ustanovi iz Mozvaga prebačena u ISVU",AzvoOsobaUstForm.AZVOUISVU)  {
			@Override
			protected boolean isActionPermittedMD(String action) {
			    if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)") || action.equals("Obriši (F3)")) {
			      return false;
			    }
			    return super.isActionPermittedMD(action);
			}
		};
		
		addForm(azvoOsobaGlavaForm);
		addForm(azvoOsobaListaForm);
		addForm(azvoOsobaUstForm);
		addForm(azvoOsoba2ListaForm);
		addForm(azvoOsobaUst2Form);
		
		// Each list sits above its detail form. spl2 then stacks the first pair above the
		// transferred pair, and spl3 puts the header form on top of both.
		SplitFrameContainer spl = new SplitFrameContainer(1);
		spl.addBottomFrameComponent(azvoOsobaUstForm);
		spl.addTopFrameComponent(azvoOsobaListaForm);
		
		SplitFrameContainer spl1 = new SplitFrameContainer(1);
		spl1.addBottomFrameComponent(azvoOsobaUst2Form);
		spl1.addTopFrameComponent(azvoOsoba2ListaForm);
		
		SplitFrameContainer spl2 = new SplitFrameContainer();
		spl2.addBottomFrameComponent(spl1);
		spl2.addTopFrameComponent(spl);

		SplitFrameContainer spl3 = new SplitFrameContainer();
		spl3.addBottomFrameComponent(spl2);
		spl3.addTopFrameComponent(azvoOsobaGlavaForm);	
		
		addFrameComponent(spl3);

		bindList(AZVOOSOBAGLAVA_LISTA_NAME,AZVOOSOBAGLAVA_LISTA_TITLE,AZVOOSOBAGLAVA_LISTA_CLASS);
		Object[] bf1 = {"F.oznOsoba"};
		// Both pairs are keyed on F.oznOsoba on both the master and the detail side.
		bindMDForms(azvoOsobaListaForm,azvoOsobaUstForm,bf1,bf1);
		bindMDForms(azvoOsoba2ListaForm,azvoOsobaUst2Form,bf1,bf1);
		// Only the first pair gets multi-form query: its detail form takes part in queries, and
		// the list form is connected to it through the path given here. The transferred pair has
		// no such connection.
		azvoOsobaUstForm.setMultiFormQueryEnabled(true);
		azvoOsobaListaForm.addMultiformQbeConnection(azvoOsobaUstForm, "/azvoOsobaUst/azvoOsoba");
		
	    // lookupi
		Object[] bfFkUstanova  = new Object[] {"F.sifUstanova"};
		Object[] bfPkUstanova = new Object[] {"F.sifUstanova"};
		Object[] bfFkMatUstanova  = new Object[] {"F.sifMatUstanova"};
		// The main-institution key F.sifMatUstanova on the list form maps to F.sifOrgJed of the
		// org-unit frame, while every other lookup uses the same field name on both sides.
		Object[] bfPkMatUstanova = new Object[] {"F.sifOrgJed"};
		Object[] bfFkDioOrgjed  = new Object[] {"F.sifOrgJed"};
		Object[] bfPkDioOrgjed = new Object[] {"F.sifOrgJed"};
		Object[] bfFkAkStup  = new Object[] {"F.sifAkStup"};
		Object[] bfPkAkStup = new Object[] {"F.sifAkStup"};
		Object[] bfFkStrNaziv  = new Object[] {"F.sifStrucniNaziv"};
		Object[] bfPkStrNaziv = new Object[] {"F.sifStrucniNaziv"};
		Object[] bfFkZvanje= new Object[] { "F.sifZvanje"};
		Object[] bfPkZvanje = new Object[] {"F.sifZvanje"};
		Object[] bfFkOsoba = new Object[] { "F.oznOsobaISVU"};
		Object[] bfPkOsoba = new Object[] {"F.oznOsoba"};

		// Lookups are bound per form: institution on the header; org unit and rank on the first
		// detail form; main institution, academic degree and professional title on the first list.
		// Each has a free and a grid variant.
		bindLookup("Lookup free",ORGJED_TITLE,ORGJED_NAME,ORGJED_MENU,ORGJED_CLASS,azvoOsobaGlavaForm,bfFkUstanova,bfPkUstanova);
		bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,ORGJED_LISTA_CLASS,azvoOsobaGlavaForm,bfFkUstanova,bfPkUstanova);
		
		bindLookup("Lookup free",DIOORGJED_TITLE,DIOORGJED_NAME,DIOORGJED_MENU,DIOORGJED_CLASS,azvoOsobaUstForm,bfFkDioOrgjed,bfPkDioOrgjed);
		bindLookup("Lookup grid",DIOORGJED_LISTA_TITLE,DIOORGJED_LISTA_NAME,DIOORGJED_LISTA_MENU,DIOORGJED_LISTA_CLASS,azvoOsobaUstForm,bfFkDioOrgjed,bfPkDioOrgjed);
		bindLookup("Lookup free",ZVANJE_TITLE,ZVANJE_NAME,ZVANJE_MENU,ZVANJE_CLASS,azvoOsobaUstForm,bfFkZvanje,bfPkZvanje);
		bindLookup("Lookup grid",ZVANJE_LISTA_TITLE,ZVANJE_LISTA_NAME,ZVANJE_LISTA_MENU,ZVANJE_LISTA_CLASS,azvoOsobaUstForm,bfFkZvanje,bfPkZvanje);		
		
		bindLookup("Lookup free",MATORGJED_TITLE,MATORGJED_NAME,MATORGJED_MENU,MATORGJED_CLASS,azvoOsobaListaForm,bfFkMatUstanova,bfPkMatUstanova);
		bindLookup("Lookup grid",MATORGJED_LISTA_TITLE,MATORGJED_LISTA_NAME,MATORGJED_LISTA_MENU,MATORGJED_LISTA_CLASS,azvoOsobaListaForm,bfFkMatUstanova,bfPkMatUstanova);
		bindLookup("Lookup free",AKSTUP_TITLE,AKSTUP_NAME,AKSTUP_MENU,AKSTUP_CLASS,azvoOsobaListaForm,bfFkAkStup,bfPkAkStup);
		bindLookup("Lookup grid",AKSTUP_LISTA_TITLE,AKSTUP_LISTA_NAME,AKSTUP_LISTA_MENU,AKSTUP_LISTA_CLASS,azvoOsobaListaForm,bfFkAkStup,bfPkAkStup);		
		bindLookup("Lookup free",STRUCNINAZIV_TITLE,STRUCNINAZIV_NAME,STRUCNINAZIV_MENU,STRUCNINAZIV_CLASS,azvoOsobaListaForm,bfFkStrNaziv,bfPkStrNaziv);
		bindLookup("Lookup grid",STRUCNINAZIV_LISTA_TITLE,STRUCNINAZIV_LISTA_NAME,STRUCNINAZIV_LISTA_MENU,STRUCNINAZIV_LISTA_CLASS,azvoOsobaListaForm,bfFkStrNaziv,bfPkStrNaziv);		
		
		// The ISVU person lookup maps the transferred list's F.oznOsobaISVU to F.oznOsoba of the
		// person frame. It is bound only as a free-form lookup, with no grid variant.
		bindLookup("Lookup free",OSOBA_TITLE,OSOBA_NAME,OSOBA_MENU,OSOBA_CLASS,azvoOsoba2ListaForm,bfFkOsoba,bfPkOsoba);

	}


    @Override
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion()==1) {
            addToolbarButton(new ControlButton(PREBACI_U_ISVU));
        } else {
            addCustomSideBarTaskPane("Dodatni postupci",
                                     new JComponent[] {
                                     createLinkButtonForSideBar(PREBACI_U_ISVU)
                                     });
        }
    }
    
	@Override
	protected boolean isActionPermittedByFrame(String action) {	
		// The transfer is permitted only when the first person list was the last focused form and
		// its fsa is in data state; every other action falls through to the base class.
		if (action.equals(PREBACI_U_ISVU)) {
			if (getLastFocusedForm() != azvoOsobaListaForm)
				return false;
			if (!azvoOsobaListaForm.getFsa().isDataState())
				return false;
		}
		return super.isActionPermittedByFrame(action);
	}

	@Override
	public void executeCustomAction(String action) {
		if (action.equals(PREBACI_U_ISVU)) {
			prebaciUISVU();
		}
	}

	private void prebaciUISVU() {
		// With no rows selected the loop is skipped, but both lists are still refetched below.
		int[] selectedRows = azvoOsobaListaForm.getTablePanel().getSelectedRows(); 
		int numRows = selectedRows.length;
	    try {
			for (int i = 0; i < numRows; i++) {
				// Each row gets its own transaction, so persons committed before a failure stay
				// transferred and only the failing row is rolled back.
				beginWork("PREBACIVANJE_OSOBE");
				// The row is selected before the procedure call so that F.oznOsoba holds that
				// row's value. F.sifUstanova comes from the header and is the same for every row.
				azvoOsobaListaForm.selectRow(selectedRows[i]);
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE " + "unesiAzvoNastavnikaUIsvu ("
					+ azvoOsobaListaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() 
					+", " 
					+ azvoOsobaGlavaForm.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted() 
					+")");
				commitWork();
			}
		} catch (SQLException ex) {
			// If the rollback itself fails, its error is shown and the method returns without
			// refetching and without showing the original error.
			try {
				rollbackWork();
			} catch (SQLException ex2) {
				setMessage(ex2);
				return;
			}
			// After a rolled-back failure both lists are reloaded so that rows committed earlier
			// are reflected, and then the original error is shown.
			azvoOsobaListaForm.refetch();
			azvoOsoba2ListaForm.refetch();
			setMessage(ex);
			return;
		}
		// Both lists are reloaded so their contents reflect the committed calls.
		azvoOsobaListaForm.refetch();
		azvoOsoba2ListaForm.refetch();		
	}
	
	protected void customizeOpening(){
		// The default form of the child frame held in lastChild is cast to ClassicForm, so that
		// frame must use one.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// For org-unit lookups, the child's query gets a predefined where part. It calls dioOrgJed
		// with the child's sifOrgJed and the header's quoted sifUstanova and keeps only rows where
		// the call returns 1.
		if (lastChild.getName().equals(DIOORGJED_NAME) || lastChild.getName().equals(DIOORGJED_LISTA_NAME)){	  
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(
					" dioOrgJed(--table--.sifOrgJed, "
					+ azvoOsobaGlavaForm.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted()
					+ ") = 1 "
			);               
		}        
	}
	public void preview() {
		// The whole master-detail frame is handed to the report preview.
		IsvuMDFrameReportPreview.preview(this);
	}
}
