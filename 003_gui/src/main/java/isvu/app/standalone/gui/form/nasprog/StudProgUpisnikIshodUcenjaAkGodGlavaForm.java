/*
 * Edits one header record that pairs an institution, a study programme from the register and an
 * academic-year range, as the parent of a list of learning outcomes. The wrapper attaches the
 * institution, its generic institution and the programme, so that their names can be shown next to
 * the codes. Before a query or an insert, the form fills the current institution from
 * Globals.temUstanova and sets the active academic year. Typing a start year fills the end year.
 * Update and delete are refused. An insert commits at once and then opens a new row in the frame's
 * "studProgUpisnikIshodUcenjaAkGodLista" form, so outcomes can be entered straight away.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaWrapper;

import java.sql.SQLException;

public class StudProgUpisnikIshodUcenjaAkGodGlavaForm extends FreeForm {
	/**
	 * Typed handle to the same wrapper object that setWrapper registers, so form fields can be
	 * bound to its members.
	 */
	protected StudProgUpisnikIshodUcenjaAkGodGlavaWrapper studProgUpisnikIshodUcenjaAkGodGlava;

	/**
	 * The order matters: the wrapper must exist before setDefaultFormFields binds fields to its
	 * members, and addToForm runs only after every field has been added.
	 */
	public StudProgUpisnikIshodUcenjaAkGodGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each path in the pattern loads one related row (institution, its generic institution,
		// register programme), which gives the name fields bound below their values.
		rwec.setAttachPattern("/studProgUpisnikIshodUcenjaAkGodGlava/orgJed|/studProgUpisnikIshodUcenjaAkGodGlava/orgJed/genOrgJed|/studProgUpisnikIshodUcenjaAkGodGlava/studProgUpisnik");
		setWrapper(studProgUpisnikIshodUcenjaAkGodGlava = new StudProgUpisnikIshodUcenjaAkGodGlavaWrapper(rwec));
		studProgUpisnikIshodUcenjaAkGodGlava.setDefaultOrderBy();
	}
	public void setDefaultFormFields() {
		// The "F.*" names are the keys that getFormField looks up later in this class, so renaming
		// one here breaks those lookups.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studProgUpisnikIshodUcenjaAkGodGlava.sifVU);
	    sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		
	    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 25, this);
	    addFormField(nazVUFF, studProgUpisnikIshodUcenjaAkGodGlava.orgJed.nazOrgJed);
	    nazVUFF.setDefaultToolTip("Naziv");
	    nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
	    
	    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
	    addFormField(orgJedNazGenOrgJedFF, studProgUpisnikIshodUcenjaAkGodGlava.orgJed.genOrgJed.nazOrgJed);
	    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

	    
	    // Ends the institution row of the layout, so the programme code and name start on a new
	    // line.
	    simpleLayoutAddNewline();
	    
	    FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Studijski program iz upisnika", "", 5, this);
		addFormField(sifStudProgUpisnikFF, studProgUpisnikIshodUcenjaAkGodGlava.sifStudProgUpisnik);
		sifStudProgUpisnikFF.setDefaultToolTip("Šifra");

		FormField nazStudProgFF = new TextFormField("F.nazStudProg", "", "", 41, this);
		addFormField(nazStudProgFF, studProgUpisnikIshodUcenjaAkGodGlava.studProgUpisnik.nazStudProg);
		nazStudProgFF.setDefaultToolTip("Naziv");
		nazStudProgFF.setUserDefinedReportLongName("Naziv studijskog programa");
		
		simpleLayoutAddNewline();
		
		// The year range is split into akGodina and akGodina2; afterFieldInput keeps the second
		// one year ahead of the first.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, studProgUpisnikIshodUcenjaAkGodGlava.akGodina);
		
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, studProgUpisnikIshodUcenjaAkGodGlava.akGodina2);	
		akGodina2FF.setUserDefinedReportLongName("/Akademska godina (do)");
	}
	
	//prikaz podataka za current VU 
	private final void prikaziCurrentVU() {
		// The institution code is written straight into the wrapper, while the names go through
		// setValue; wrapperToForm then pushes the wrapper values into the visible fields.
		studProgUpisnikIshodUcenjaAkGodGlava.sifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
	}	
	
	
	@Override
    public void beforeQuery() {
		prikaziCurrentVU();
		
		// Reads the institution code through the F.sifVU wrapper field that prikaziCurrentVU has
		// just set, so the active year is looked up for that institution; the call must come
		// first.
		int godina= IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());

		setValue(getFormField("F.akGodina"), godina);
    	moveFocus(getFormField("F.akGodina"));
    }
    
    public void afterFieldInput() {
    	// Runs only while the start-year field has focus and holds a value. For example, entering
    	// 2023 sets F.akGodina2 to 2024, and a cleared year leaves the end year alone.
    	if ((this.isFocusedField("F.akGodina"))&&(!studProgUpisnikIshodUcenjaAkGodGlava.akGodina.isNull())) 
    		setValue(getFormField("F.akGodina2"), studProgUpisnikIshodUcenjaAkGodGlava.akGodina.getIntValue()+1);
    	
    	// Runs after every field input, not just the year, so any wrapper change made by code
    	// becomes visible.
    	wrapperToForm();
    }
    
    /**
     * Switches off the checks on the three attached paths while the header values are filled in by
     * code, then switches them back on. The enable calls must mirror the disable calls, or those
     * checks stay off for the rest of the session.
     */
    @Override
    public void beforeInsert() {
    	//iskljući CheckAreaNode opcije
    	disableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGodGlava/orgJed");
    	disableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGodGlava/orgJed/genOrgJed");
    	disableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGodGlava/studProgUpisnik");
    	
    	//prikaz podataka o current VU
    	beforeQuery();
    	
    	//preuzmi aktivnu akademsku godinu
		int godina= IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue()) ;
		// Sets the active year again after beforeQuery, and wrapperToForm shows it before the
		// checks are switched back on.
		setValue(getFormField("F.akGodina"), godina);
		wrapperToForm();
		
		//uključi CheckAreaNode opcije
    	enableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGodGlava/orgJed");
    	enableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGodGlava/orgJed/genOrgJed");
    	enableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGodGlava/studProgUpisnik");
    }
    
    
    @Override
    protected boolean isActionPermittedRoot(String action) {
    	// The action strings must match the labels exactly; only update and delete are refused
    	// here, and every other action is left to the superclass.
    	if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) return false;
    	else return super.isActionPermittedRoot(action);
    }
    
    /**
     * Replaces the default insert confirmation. If the check or the pre-commit step fails, nothing
     * is committed; a failed pre-commit is reported through afterInsertPreCommitFailed. If the
     * commit throws, the error is shown and the method returns before any state changes, leaving
     * the form as it was.
     */
    @Override
    public void confirmInsert(boolean byUser) {
    	if (defaultAfterInsertCheck()) {
    		if (defaultAfterInsertPreCommit()) {
    			try { 
    				commitWork(); 
    			} catch (SQLException e) {
    				setMessage(e); 
    				focusToFirstField(); 
    				frame.setDefaultCursor();
    				return;
    			}
    			// After a successful commit, the form shows exactly one record, position 1 of 1,
    			// in the DATA state.
    			counter.setPos(1);
    			counter.setMax(1);
    			setNavigation(1, 1);
    			fsa.setState(FSA.DATA);
    			setMessage("Zapis je upisan u tablicu.");
    			maskForView();
    			refresh();
    			// Copies the form values into the query strings and saves them on the wrapper, so
    			// a later refresh can find the record that was just inserted.
    			formToQbeStrings(); 
    			wrapper.saveMFQbeStrings();
    			frame.permitClosing(); 
    			fireFormEvent(1, 1202, -2);
    			focusToFirstField(); 
    			// The post-commit hook runs last, after the counter, state, messages and focus
    			// have all been set.
    			defaultAfterInsertPostCommit();
    		} else afterInsertPreCommitFailed();
    	}
    }
    
    //otvori skup ishoda učenja
    @Override
    public void afterInsertPostCommit() {
    	// Puts the list form into insert mode and moves focus to its outcome code. The cast needs
    	// the frame's form with this name to be a GridForm.
    	frame.getForm("studProgUpisnikIshodUcenjaAkGodLista").executeAction("Unesi (F8)");	
    	moveFocus(((GridForm)frame.getForm("studProgUpisnikIshodUcenjaAkGodLista")).getFormField("F.sifIshodUcenja"));
    }
    
    
    @Override  
    protected void checkFieldInput_Integrities(FormField source, FormField target) throws FocusMovingException {
    	// Only the three key fields get the special handling; input in any other field goes
    	// straight to the superclass check.
    	if (source == getFormField("F.sifVU") || source == getFormField("F.sifStudProgUpisnik") || source == getFormField("F.akGodina"))
    		try {
    			super.checkFieldInput_Integrities(source, target);
    		} catch (FocusMovingException e) {
    			Object obj = e.getObject();
    			// Only a CheckAreaNode carried by the exception is inspected; any other payload
    			// falls through to the rethrow below.
    			if (obj instanceof CheckAreaNode) {
    				CheckAreaNode result = (CheckAreaNode)obj;
    				// ALREADY_EXISTS from the check node means the check is not treated as an error
    				// here; the programme reference is validated directly and the focus move is
    				// accepted.
    				if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {
    					// A failure of the programme reference check is only reported. The method
    					// still returns normally, so focus is allowed to move.
    					try { studProgUpisnikIshodUcenjaAkGodGlava.checkRefInt(studProgUpisnikIshodUcenjaAkGodGlava.sifStudProgUpisnik);
    						wrapperToForm();
    					} catch (SQLException ex) { setMessage(ex); }
    					return;
    				} else if(result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
    					setMessage(result.getErrorText());
    					throw new FocusMovingException(getFormField("F.akGodina"));
    				} 
    			}
    			// Any other status, or a non-node payload, rethrows the original exception
    			// unchanged.
    			throw e;
    		}
    		else super.checkFieldInput_Integrities(source, target);
    }
	
}
