/*
 * Builds a master-detail window whose header form sits on top and whose list of detail rows sits
 * below, linked on sifVU, akGodina and rbrElUstNast so the list follows the selected header. A
 * check-box menu item turns an extra group of detail columns on or off. Its state is saved as a
 * user property, read back at the end of init and applied through handleListFormColumns. That
 * method sets a static flag on the detail wrapper class, rebuilds the wrapper's and form's fields,
 * and refetches when the list holds data.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.ispit.StatusNaOdslusanGlavaForm;
import isvu.app.standalone.gui.form.ispit.StatusNaOdslusanStavkeListaForm;
import isvu.db.wrapper.ispit.StatusNaOdslusanStavkeWrapper;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

public class StatusNaOdslusanMDFrame extends ClassicFormFrame {
	
	public static final String STATUSNAODSLUSAN_LISTA_NAME = "statusNaOdslusan_lista";
	public static final String STATUSNAODSLUSAN_LISTA_TITLE = "Lista-Status na odslušan";
	public static final String STATUSNAODSLUSAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.StatusNaOdslusanGlavaListaFrame";
	public static final String IZVPRED_NAME = "izvPred";
	public static final String IZVPRED_TITLE = "Izvedba predmeta";
	public static final String IZVPRED_MENU = "Izvedba predmeta";
	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	public static final String USERVU_NAME = "userVU";
	public static final String USERVU_TITLE = "Visoko učilište";
	public static final String USERVU_MENU = "Visoko učilište";
	public static final String USERVU_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame"; 
	/**
	 * Created in init, so init must run before addCustomToolbarButtons places it in the side bar
	 * or toolbar.
	 */
	private JCheckBoxMenuItem prikaziPredajeSe;
	public static final String DODATNA_POLJA = "Dodatna polja";
	/**
	 * isActionPermittedByFrame matches the action name against this text.
	 */
	private String PREDAJESE_LABELA = "Predmet se izvodi";
	/**
	 * User property key holding "true" or "false" for the check box; handleListFormColumns also
	 * compares its prop argument with it.
	 */
	private String PREDAJESE_PROP = "statusNaOdslusanMDFrame.predajeSe_prikaz";
	protected StatusNaOdslusanStavkeListaForm statusNaOdslusanStavke;
  protected StatusNaOdslusanGlavaForm statusNaOdslusanGlava;

  public StatusNaOdslusanMDFrame() {
		setHelpIDString("ID_statusNaOdslusan");
	}

  @SuppressWarnings("serial")
	protected void init(){

		prikaziPredajeSe = new JCheckBoxMenuItem(PREDAJESE_LABELA);
		// Each click first stores the new selection as "true" or "false" and then applies it, so
		// the next opening of the window starts with the same columns.
		prikaziPredajeSe.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {     
			    UserPropertyManager.setUserProperty(PREDAJESE_PROP, (new Boolean(prikaziPredajeSe.isSelected())).toString());
				handleListFormColumns(PREDAJESE_PROP, prikaziPredajeSe.isSelected());
			}
		});
    
    statusNaOdslusanStavke = new StatusNaOdslusanStavkeListaForm(this);
    statusNaOdslusanGlava = new StatusNaOdslusanGlavaForm(this);
    
    // The header is added before the detail list, and both are added before the query link, the
    // split container and the column handling below use them.
    addForm(statusNaOdslusanGlava);
    addForm(statusNaOdslusanStavke);
    statusNaOdslusanStavke.setMultiFormQueryEnabled(true);
    
    // The path ties the detail wrapper's query to the header, so a query entered in the header
    // also limits the detail rows; setRetainMFQbeCond keeps that condition on the detail wrapper.
    statusNaOdslusanGlava.addMultiformQbeConnection(statusNaOdslusanStavke, "/statusNaOdslusanStavke/statusNaOdslusanGlava");
    statusNaOdslusanStavke.getWrapper().setRetainMFQbeCond(true);
    
    SplitFrameContainer spl=new SplitFrameContainer();
    spl.addTopFrameComponent(statusNaOdslusanGlava);
    spl.addBottomFrameComponent(statusNaOdslusanStavke);
    addFrameComponent(spl);

    // Only the exact string "true" checks the box; any other stored value leaves it unchecked.
    boolean oznaceno=false;
  	if (UserPropertyManager.getUserProperty(PREDAJESE_PROP).equals("true")){
  		oznaceno=true;
  	}else{
  		oznaceno=false;
  	}
  	prikaziPredajeSe.setSelected(oznaceno);
		// Runs after both forms exist, because handleListFormColumns reads the detail wrapper and
		// form.
		handleListFormColumns(PREDAJESE_PROP, oznaceno);
    
		Object [] bindFields = {"F.sifVU", "F.akGodina", "F.rbrElUstNast"};
		bindMDForms(statusNaOdslusanGlava, statusNaOdslusanStavke, bindFields, bindFields);
    
    bindList(STATUSNAODSLUSAN_LISTA_NAME, STATUSNAODSLUSAN_LISTA_TITLE, STATUSNAODSLUSAN_LISTA_CLASS);
    
    // The institution lookup maps the header's sifVU onto the lookup's sifOrgJed key, while the
    // course-run lookup maps sifPred and rbrIzvedba one to one on the detail form.
    Object [] bfFkOrgJed = { "F.sifVU" };
    Object [] bfPkOrgJed = { "F.sifOrgJed" };
    Object [] bfFkIzvPred = { "F.sifPred", "F.rbrIzvedba" };
    Object [] bfPkIzvPred = { "F.sifPred", "F.rbrIzvedba" };
    bindLookup("Lookup free", IZVPRED_TITLE, IZVPRED_NAME, IZVPRED_MENU, IZVPRED_CLASS, statusNaOdslusanStavke, "izvPredLista", bfFkIzvPred, bfPkIzvPred);
    bindLookup("Lookup free", USERVU_TITLE, USERVU_NAME, USERVU_MENU, USERVU_CLASS, statusNaOdslusanGlava, bfFkOrgJed, bfPkOrgJed);


	}
  	
	@Override
	public void addCustomToolbarButtons() {
		// GUI version 2 shows the item in a side-bar task pane that starts collapsed; any other
		// version puts it under a toolbar menu button.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			prikaziPredajeSe.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

			this.addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[]{prikaziPredajeSe});
			this.setTaskPaneCollapsed(DODATNA_POLJA, true);
		} else {

			addCustomToolbarMenuButton(new ToolbarMenuButton(
					DODATNA_POLJA), new JComponent[] { prikaziPredajeSe });
		}
	}



  @Override
  protected boolean isActionPermittedByFrame(String action) {
  	
		// For the check-box action, a stable header with no data leaves the choice to the base
		// rule; otherwise the action is refused while the detail grid is not in a stable state.
		if (action.equals(PREDAJESE_LABELA)){
    	if (statusNaOdslusanGlava.getFsa().isStableState() && !statusNaOdslusanGlava.getFsa().isDataState()){
    		return super.isActionPermittedByFrame(action);
    	}
    	if (!statusNaOdslusanStavke.getGridFsa().isStableState()){
    		return false;
    	}
    	
    }
    return super.isActionPermittedByFrame(action);
  } 

  /**
   * A prop other than PREDAJESE_PROP leaves the flag as it is but still rebuilds the fields. The
   * flag is static, so it holds for every wrapper of that class, not just this window's.
   */
  public void handleListFormColumns(String prop, boolean startValue){
  	StatusNaOdslusanStavkeWrapper statusNaOdslusanStavkeWrapper = (StatusNaOdslusanStavkeWrapper) statusNaOdslusanStavke.getWrapper();
  	if (prop.equals(PREDAJESE_PROP)){
    	StatusNaOdslusanStavkeWrapper.PRIKAZI_PREDAJESE = startValue;
    }
    statusNaOdslusanStavkeWrapper.handleCustomWrapperFields();
    statusNaOdslusanStavke.addOrRemoveFields();
    // Refetching only in data state gives already shown rows values for the columns just added;
    // otherwise the new columns fill on the next fetch.
    if (statusNaOdslusanStavke.getFsa().isDataState()){
    	statusNaOdslusanStavke.refetch();
    }
  }
     
}
