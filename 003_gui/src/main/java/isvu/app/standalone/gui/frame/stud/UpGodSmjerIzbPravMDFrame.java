/*
 * Manages a student's elective subjects in one frame: a list of elective groups on top and, below
 * it, a card showing one of two panels. The card shows either the selected group's subjects
 * directly or, when the group has subordinate groups, those subgroups above their subjects. A
 * change in the top list reaches parentFormChanged, which reads the group's F.brPodred and
 * switches the card. Two side-bar actions enrol the selected subjects or free them from
 * examination. isActionPermittedByFrame enables each action from the focused subject list and its
 * current row's F.upisan flag, and upisi carries the request out in a check pass, a quota
 * confirmation pass and a database update pass. Every pass in upisi asks getLastFocusedForm again,
 * so each step reads from whichever subject list was focused last.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.event.ParentFormListener;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.CardFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.IzbPredStud2ListaForm;
import isvu.app.standalone.gui.form.stud.IzbPredStudListaForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerIzbPodPravListaForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerIzbPravListaForm;
import isvu.db.wrapper.stud.IzbPredStudWrapper;
import isvu.db.wrapper.stud.UpGodSmjerIzbPravWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Razred koji predstavlja frame unutar kojeg se vrši upis izbornih predmeta
 * studenta i oslobađanje njihova polaganja.
 */
public class UpGodSmjerIzbPravMDFrame extends ClassicFormFrame implements ParentFormListener {

    /** 
	 * @see #OSTALIPREDMETI_LISTA_TITLE
	 */
	public final static String OSTALIPREDMETI_LISTA_NAME = "ostaliPredmeti_lista";
    
    /**
	 * String koji definira naziv forme s popisom predmeta koji nisu ponuđeni u izbornoj grupi.
	 */
	public final static String OSTALIPREDMETI_LISTA_TITLE = "Predmeti koji nisu ponuđeni u izbornoj grupi";	

	/**
	 * String koji definira naziv stavke izbornika za formu s popisom predmeta koji nisu ponuđeni u izbornoj grupi.
	 */
	public final static String OSTALIPREDMETI_LISTA_MENU = "Predmeti koji nisu ponuđeni u izbornoj grupi";

	/**
	 * String koji definira putanju do razreda koji definira formu s popisom preostalih predmeta.
	 */
	public final static String OSTALIPREDMETI_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.OstaliIzbPredListaFrame";
    
    /** String konstanta koja definira naziv akcije za upis označenih stavaka. */
    public final static String UPISI = "Upiši označene";
    
    /** String konstanta koja definira naziv akcije za oslobađanje polaganja označenih izbornih predmeta koji su bili upisani. */
    public final static String OSLOBODI = "Oslobodi polaganja";

    /**
     * Podforma na kojoj studentu ponuditi popis izbornih grupe u kojima se može
     * upisati koji izborni predmet.
     */
    protected UpGodSmjerIzbPravListaForm upGodSmjerIzbPravListaForm;

    /**
     * Podforma koja predstavlja master detailistu za prikaz za izabranu izbornu grupu
     * koji predmeti dolaze u obzir za istu.
     */
    protected IzbPredStudListaForm izbPredStudListaForm;
    
    /**
     * Podforma koja predstavlja popis grupa koje su podređene trenutno označenoj <code>upGodSmjerIzbPrav</code>.
     */
    protected UpGodSmjerIzbPodPravListaForm upGodSmjerIzbPodPravListaForm;
    
    /**
     * Podforma koja predstavlja popis predmeta određene <code>upGodSmjerIzbPrav</code> koja je podređena trenutno
     * označenoj <code>upGodSmjerIzbGrupa</code>
     */
    protected IzbPredStud2ListaForm izbPredStud2ListaForm;
    
    /**
     * Naziv kartice koja se prikazuje kada je <code>brPodred</code> za <code>upGodSmjerIzbPravListaForm</code> jednak 0.
     */
    public final static String PRVA = "Prva";
    
    /**
     * Naziv kartice koja se prikazuje kada <code>brPodred</code> za <code>upGodSmjerIzbPravListaForm</code> nije 0.
     */
    public final static String DRUGA = "Druga";
    
    /**
     * <code>CardFrameContainer</code> objekt koji prebacuje dvije podforme, od kojih jedna nije uvijek
     * vidljiva.
     */
    private CardFrameContainer ca;
    

    /**
     * Konstruktor koji zadaje ID string za pravljenje informacija o helpu.
     */
    public UpGodSmjerIzbPravMDFrame() {
        this.setHelpIDString("ID_upisIzbornihPredmeta");
    }
    
    /**
     * {@inheritDoc}
     */
    protected void init() {   	
    	// Stvaranje forme s grupama izbornih predmeta.
        upGodSmjerIzbPravListaForm = new UpGodSmjerIzbPravListaForm(this, "Grupe izbornih predmeta");
        // Registers this frame as a listener so that parentFormChanged runs when the group list
        // changes and can switch the lower card.
        upGodSmjerIzbPravListaForm.addParentFormListener(this);
        
        // Forma izbornih predmeta studenta bez akcije izmjene.
        izbPredStudListaForm = new IzbPredStudListaForm(this, "Izborni predmeti") {
        	// Hides the edit action from the direct subject list; every other action falls through
        	// to the form's own permission check.
        	protected boolean isActionPermittedMD(String action) {
        		if (action.equals("Izmijeni (F9)")) {
        			return false;
        		} else {
        			return super.isActionPermittedMD(action);
        		}
        	}
        };
        
        // Podgrupe izbornih predmeta za izbornu grupu <code>izbPred</code>.
        upGodSmjerIzbPodPravListaForm = new UpGodSmjerIzbPodPravListaForm(this, "Podređene grupe izbornih predmeta");
        
        // Popis izbornih predmeta za izbornu grupu <code>izbPred</code>.
        izbPredStud2ListaForm = new IzbPredStud2ListaForm(this, "Izborni predmeti") {
        	
        };
        
        // Dodavanje stvorenih formi
        addForm(upGodSmjerIzbPravListaForm);
        addForm(izbPredStudListaForm);
        addForm(upGodSmjerIzbPodPravListaForm);
        addForm(izbPredStud2ListaForm);
        
        // Lower panel for groups that have subgroups: the subgroup list above, the selected
        // subgroup's subjects below.
        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(upGodSmjerIzbPodPravListaForm);
        sp2.addBottomFrameComponent(izbPredStud2ListaForm);
        
        // The card container holds the two alternative lower panels under the names PRVA and
        // DRUGA. selectFormGroup passes its argument to ca.show, and only these two names are
        // registered.
        ca = new CardFrameContainer();
        ca.addFrameComponent(izbPredStudListaForm, PRVA);
        ca.addFrameComponent(sp2, DRUGA);
        
        // Outer split: the group list on top, the switching card underneath.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(upGodSmjerIzbPravListaForm);
        sp1.addBottomFrameComponent(ca);
        
    	// Dodavanje tog popisa kao komponente ovog framea.
        addFrameComponent(sp1);
        
        // Polje s nazivima atributa master detail forme.
        Object[] bf1 = {"F.sifVU", "F.akGodina", "F.sifSmjer", 
        		"F.sifIzbGrupa", "F.rbrElUstNastUpis"};
        
        // Links the group list as master to the direct subject list, using the same five field
        // names on both sides, so the subject list follows the selected group.
        bindMDForms(upGodSmjerIzbPravListaForm, izbPredStudListaForm, bf1, bf1);
        
        Object[] bf21 = new Object[] {"F.sifIzbGrupa", "F.sifNasProgSmjer"};
        Object[] bf22 = new Object[] {"F.sifNadIzbGrupa", "F.sifNasProgSmjer"};
        // Subgroups are matched by comparing the master's F.sifIzbGrupa with the detail's
        // F.sifNadIzbGrupa, together with the same F.sifNasProgSmjer on both sides.
        bindMDForms(upGodSmjerIzbPravListaForm, upGodSmjerIzbPodPravListaForm, bf21, bf22);

        // The subgroup list in turn acts as master for the second subject list, keyed by the same
        // five fields as the direct list.
        bindMDForms(upGodSmjerIzbPodPravListaForm, izbPredStud2ListaForm,bf1, bf1);
    }

    /**
     * {@inheritDoc}
     */
    public void addCustomToolbarButtons() {
    	
    	// The button labels are the action names UPISI and OSLOBODI, which executeCustomAction and
    	// isActionPermittedByFrame compare against, so changing a constant changes both the button
    	// and its action.
    	addCustomSideBarTaskPane("Alati", 
    			new JComponent[] {
    			createLinkButtonForSideBar(UPISI),
    			createSideBarGap(),
    			createLinkButtonForSideBar(OSLOBODI)
    			});
    }
    
    /**
     * {@inheritDoc}
     */
    public void parentFormChanged(FormEvent e) {
    	int type = e.getType();
    	int cause = e.getCause();
    	// Reacts only to events of type 1 with cause 1201 or 1501; any other event leaves the card
    	// unchanged.
    	if (type == 1 && (cause == 1201 || cause == 1501)) {
    		// F.brPodred of the current group decides the lower panel. For example, 0 shows the
    		// direct subject list (PRVA), while 2 shows the subgroup split (DRUGA).
    		short brPodred = this.upGodSmjerIzbPravListaForm.getFormField("F.brPodred").getWrapperField().getShort();
    		if (brPodred == 0) {
    			this.selectFormGroup(PRVA);
    		} else {
    			this.selectFormGroup(DRUGA);
    		}
    	}	
    }
    
    /**
     * Prikazuje zadanu grupu formi.
     * @param formGroup naziv kartice koja se prikazuje
     */
    public void selectFormGroup(String formGroup) {
    	// ca stays null until init has run, so calling this earlier fails.
    	this.ca.show(formGroup);
    }
    
    /**
     * {@inheritDoc}
     */
    public void saveContext() {
    	// After the parent class saves its context, the parent frame's default form is refetched.
    	// The casts require the parent frame to be a FormFrame and its default form a FreeForm.
    	super.saveContext();
    	FreeForm dform = (FreeForm) ((FormFrame) mainFrame.getParentFrame(this)).getDefaultForm();
        dform.refetch();
    }

    /**
     * {@inheritDoc}
     */
    protected boolean isActionPermittedByFrame(String action) {
    	// Both actions are allowed only while one of the two subject lists was the last focused
    	// form; any other action goes straight to the parent check.
    	if (action.equals(UPISI) || action.equals(OSLOBODI)) {
			if (!(this.getLastFocusedForm() == this.izbPredStudListaForm || this.getLastFocusedForm() == this.izbPredStud2ListaForm)) {
    			return false;
    		}
			// The current row's F.upisan flag picks which action stays enabled. When it reads "1",
			// enrolling is refused; otherwise freeing is refused. The remaining action still has
			// to pass the parent check.
			if (this.getLastFocusedForm().equals(this.izbPredStudListaForm)) {
				if (this.izbPredStudListaForm.getFormField("F.upisan").getWrapperField().getFormatted().trim().equals("1")) {
	    			if (action.equals(UPISI)) {
	    				return false;
	    			} 
				} else if (action.equals(OSLOBODI)) {
    				return false;
    			} 
			}
			// Same rule for the subgroup subject list; only one of the two blocks can match, since
			// the focused form is one or the other.
			if (this.getLastFocusedForm().equals(this.izbPredStud2ListaForm)) {
				if (this.izbPredStud2ListaForm.getFormField("F.upisan").getWrapperField().getFormatted().trim().equals("1")) {
	    			if (action.equals(UPISI)) {
	    				return false;
	    			} 
				} else if (action.equals(OSLOBODI)) {
    				return false;
    			} 
			}
		}
    	return super.isActionPermittedByFrame(action);
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void executeCustomAction(String action) {
		// The argument is the target value of the enrolment flag: 1 enrols and 0 frees from
		// examination; unknown actions are ignored.
		if (action.equals(UPISI)) {
			this.upisi(1);
			
		} else if (action.equals(OSLOBODI)) {
			this.upisi(0);
		}
    }
    /**
     * Metoda koja upisuje označene izborne predmete ili ih oslobađa polaganja.
     * @param upisan Vrijednost koja označava je li upis ili oslobađanje polaganja.
     */
    private void upisi(int upisan) {
    	int[] selected_rows;
    	IzbPredStudWrapper izbPredStud;
    	// Selected table indexes and the wrapper come from the subject list focused last; any
    	// focused form other than the direct list is treated as the subgroup subject list.
    	if (this.getLastFocusedForm().equals(izbPredStudListaForm)) {
    		selected_rows = this.izbPredStudListaForm.getTablePanel().getSelectedRows();
    		// Uzimanje koji su to predmeti selektirani.
	    	izbPredStud = (IzbPredStudWrapper)izbPredStudListaForm.getWrapper();
    	} else {
    		selected_rows = this.izbPredStud2ListaForm.getTablePanel().getSelectedRows();
    		// Uzimanje koji su to predmeti selektirani.
	    	 izbPredStud = (IzbPredStudWrapper)izbPredStud2ListaForm.getWrapper();
    	}	
		// Lista tih selektiranih predmeta.
		List rows = new ArrayList();
		// Indexes are copied into a list so that rows the user declines in the quota pass can be
		// removed from it.
		for (int i = 0; i < selected_rows.length; i++) {
			rows.add(Integer.valueOf(selected_rows[i]));
		}
    	
        // Stores the wrapper's formatted F.sifSmjer as user property SIFSMJER before any database
        // call.
        UserPropertyManager.setUserProperty("SIFSMJER", izbPredStud.sifSmjer.getFormatted());
        
        int sifPred, upisati;
		// Validation pass: every selected row must hold the opposite flag value. The first row
		// that already has the target value aborts the whole request with a message, so nothing is
		// written even for the other rows. For example, enrolling (upisan 1) a selection that
		// contains a row with F.upisan 1 stops with the already-enrolled message.
		for (int i = 0; i < rows.size(); i++) {
			if (this.getLastFocusedForm().equals(izbPredStudListaForm)) {
				sifPred = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.sifPred"), ((Integer)rows.get(i)).intValue());
				upisati = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.upisan"), ((Integer)rows.get(i)).intValue());

			} else {
				sifPred = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.sifPred"), ((Integer)rows.get(i)).intValue());
				upisati = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.upisan"), ((Integer)rows.get(i)).intValue());
			}
			
			if (upisan == upisati) {
				if (upisan == 0) {
					this.setMessage("Predmet " + sifPred + " nije upisan, te se stoga ne može osloboditi polaganja.", Integer.valueOf(3));
					
				} else {
					this.setMessage("Predmet " + sifPred + " je već upisan.", Integer.valueOf(3));
				} 
				return;
			}
		}		
		
		// Quota pass, run only when enrolling. For each row a stored procedure returns a message
		// text into tekstPoruke, and an empty text lets the row go ahead without asking.
		if (upisan == 1) {
		for (int i = 0; i < rows.size(); i++) {
		try {
			
  	      	CharField tekstPoruke = new CharField();	
  	      	String tekst = new String();    
    		if (this.getLastFocusedForm().equals(izbPredStudListaForm)) {
    		// The procedure receives the row's F.sifPred, F.rbrIzvedba, F.akGodina,
    		// F.rbrElUstNastUpis and F.sifIzbGrupa, concatenated in that order into the statement
    		// text.
    		DbStatement.executeSelectIntoAndRelease(
    		"EXECUTE PROCEDURE getPorukaIzbUpPredKlasicnoKvota (" +
    	    	izbPredStudListaForm.getIntValue(izbPredStudListaForm.getFormField("F.sifPred"), ((Integer)rows.get(i)).intValue()) + ", " + 
    	    	izbPredStudListaForm.getIntValue(izbPredStudListaForm.getFormField("F.rbrIzvedba"), ((Integer)rows.get(i)).intValue()) + ", " + 
    	    	izbPredStudListaForm.getIntValue(izbPredStudListaForm.getFormField("F.akGodina"), ((Integer)rows.get(i)).intValue()) + ", "+
    	    	izbPredStudListaForm.getIntValue(izbPredStudListaForm.getFormField("F.rbrElUstNastUpis"), ((Integer)rows.get(i)).intValue()) + ", "+
    	    	izbPredStudListaForm.getIntValue(izbPredStudListaForm.getFormField("F.sifIzbGrupa"), ((Integer)rows.get(i)).intValue()) + ")",
    	    	new WrapperField[] {tekstPoruke} );
    		} else {
    	    DbStatement.executeSelectIntoAndRelease(
	    	"EXECUTE PROCEDURE getPorukaIzbUpPredKlasicnoKvota (" +
		    	izbPredStud2ListaForm.getIntValue(izbPredStud2ListaForm.getFormField("F.sifPred"), ((Integer)rows.get(i)).intValue()) + ", " + 
		    	izbPredStud2ListaForm.getIntValue(izbPredStud2ListaForm.getFormField("F.rbrIzvedba"), ((Integer)rows.get(i)).intValue()) + ", " + 
		    	izbPredStud2ListaForm.getIntValue(izbPredStud2ListaForm.getFormField("F.akGodina"), ((Integer)rows.get(i)).intValue()) + ", " +
		    	izbPredStud2ListaForm.getIntValue(izbPredStud2ListaForm.getFormField("F.rbrElUstNastUpis"), ((Integer)rows.get(i)).intValue()) + ", " +
		    	izbPredStud2ListaForm.getIntValue(izbPredStud2ListaForm.getFormField("F.sifIzbGrupa"), ((Integer)rows.get(i)).intValue()) + ")",
		    	new WrapperField[] {tekstPoruke} );
    		}			
	    	if (tekstPoruke.getString().length() > 0) {
	    		// Literal backslash-n sequences in the returned text become real line breaks
	    		// before display. The pattern has four backslashes because both the Java literal
	    		// and the regex syntax escape them.
	    		tekst = tekstPoruke.getString().replaceAll("\\\\n", "\n");
	    		// Declining drops only that row: it is removed from the list and the index steps
	    		// back, so the row that slid into its place is not skipped. For example, with rows
	    		// [4, 7, 9] and a decline at i = 1, the list becomes [4, 9] and the loop next
	    		// checks 9 at i = 1.
	    		if (!MessageDialog.askConfirm(this, tekst + "\nŽelite li nastaviti s upisom?", "Potvrda upisa predmeta")) {
	    			rows.remove(i);
	    			// Sljedeći redak je pomaknut na mjesto uklonjenog.
	    			i--;
	    		} 
	    	}
		} catch (SQLException e){
            // A database error here ends the request before any row has been written.
            this.setMessage(e);
            return;
		}
		}
		}

		
		// Nothing to write if no row was selected or every row was declined.
		if (rows.size() == 0) {
			return;
		}

		
		for (int i = 0; i < rows.size(); i++) {
	    // sifUpGod comes from the wrapper of the subgroup list's master form and is read again for
	    // each row.
	    UpGodSmjerIzbPravWrapper upGodSmjerIzbPrav = (UpGodSmjerIzbPravWrapper)this.upGodSmjerIzbPodPravListaForm.getMasterForm().getWrapper();
        int sifUpGod = upGodSmjerIzbPrav.sifUpGod.getIntValue();
    	int sifVU, rbrIzvedba, rbrElUstNastSlusa, sifIzbGrupa;
    	
    	if (this.getLastFocusedForm().equals(izbPredStudListaForm)) {
    		sifVU = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.sifVU"), ((Integer)rows.get(i)).intValue());
        	sifPred = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.sifPred"), ((Integer)rows.get(i)).intValue());
        	rbrIzvedba = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.rbrIzvedba"), ((Integer)rows.get(i)).intValue());
        	rbrElUstNastSlusa = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.rbrElUstNastUpis"), ((Integer)rows.get(i)).intValue());
        	sifIzbGrupa = this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.sifIzbGrupa"), ((Integer)rows.get(i)).intValue());
        	this.izbPredStudListaForm.getIntValue(this.izbPredStudListaForm.getFormField("F.upisan"), ((Integer)rows.get(i)).intValue());
        	
    	} else {
    		sifVU = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.sifVU"), ((Integer)rows.get(i)).intValue());
        	sifPred = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.sifPred"), ((Integer)rows.get(i)).intValue());
        	rbrIzvedba = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.rbrIzvedba"), ((Integer)rows.get(i)).intValue());
        	rbrElUstNastSlusa = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.rbrElUstNastUpis"), ((Integer)rows.get(i)).intValue());
        	sifIzbGrupa = this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.sifIzbGrupa"), ((Integer)rows.get(i)).intValue());
    		this.izbPredStud2ListaForm.getIntValue(this.izbPredStud2ListaForm.getFormField("F.upisan"), ((Integer)rows.get(i)).intValue());
    		
    	}
    	
    
        // Writes the target flag for one row. The study programme code is taken from user property
        // upGodSmjer_sifSmjer, and every value is concatenated straight into the statement text.
        String stmt = "EXECUTE PROCEDURE azurIzbPredStud (" + sifUpGod + "," + sifVU + "," + UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer") + ","  + sifPred + "," + rbrIzvedba + ","
        + rbrElUstNastSlusa + "," + sifIzbGrupa + "," + upisan + ")";
        
        // A second procedure, called with the same sifUpGod and programme code after each row's
        // update.
        String ex = "EXECUTE PROCEDURE fillUpGodSmjerIzbP (" + sifUpGod + ","  + UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer") + ")";
        
        // Both statements share one try block. If the update fails, the follow-up procedure is
        // skipped for that row and the error is shown, but the loop carries on with the next row
        // instead of stopping.
        try {
        	DbStatement.executeUpdateAndRelease(stmt);
        	DbStatement.executeUpdateAndRelease(ex);
        } catch (SQLException e) {
        	this.setMessage(e, true);
        }
        
        // The group list is refetched after every row, whether or not that row's statements
        // succeeded.
        this.upGodSmjerIzbPravListaForm.refetch();
		}
}

}
