/*
 * Header form for one ekvivIzbGrupaGlava row, whose fields show the referenced izbGrupa and its
 * orgJed. An empty sifVU is filled from Globals.temUstanova; once sifIzbGrupaStara has a value,
 * sifVU is set to that institution and taken out of the focus order. Before an insert commits,
 * afterInsertPreCommit saves this form's predefined where part and, if it is non-empty, replaces
 * it with "0=1". After the commit, afterInsertPostCommit starts insert on
 * "ekvivIzbGrupaStavkeLista" and hands it the saved part through defaultIzbGrupaPrefined. Edit and
 * delete are refused.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.EkvivIzbGrupaGlavaWrapper;

import java.sql.SQLException;

public class EkvivIzbGrupaGlavaForm extends FreeForm {
	
    protected EkvivIzbGrupaGlavaWrapper ekvivIzbGrupaGlava;

    /**
     * Initialize form. Call setDefaultWrapper and setDefaultFormFields.
     */
    public EkvivIzbGrupaGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        System.out.println("my name is :"+getName());
    }

    /**
     * Set wrapper that is (by default) used in this form.
     */
    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	rwec.setAttachPattern("/ekvivIzbGrupaGlava/izbGrupa/orgJed");
    	rwec.setDetachPattern(null);                
        setWrapper(ekvivIzbGrupaGlava = new EkvivIzbGrupaGlavaWrapper(rwec));
        ekvivIzbGrupaGlava.setDefaultOrderBy();
    }

    /**
     * Set default field settings (name == db column name).
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",5,this);
        addFormField(sifVUFF, ekvivIzbGrupaGlava.izbGrupa.sifVU); 
        sifVUFF.setDefaultToolTip("\u0160ifra");         
        sifVUFF.setInputEnabled(true);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","","",21,this);
        addFormField(nazOrgJedFF, ekvivIzbGrupaGlava.izbGrupa.orgJed.nazOrgJed);        
        nazOrgJedFF.setUserDefinedReportLongName("Naziv");
        simpleLayoutAddNewline();
        FormField sifIzbGrupaStaraFF = new TextFormField("F.sifIzbGrupaStara","Izborna grupa","",5,this);
        addFormField(sifIzbGrupaStaraFF, ekvivIzbGrupaGlava.sifIzbGrupaStara);  
        FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa","","",21,this);
        addFormField(nazIzbGrupaFF, ekvivIzbGrupaGlava.izbGrupa.nazIzbGrupa);        
        simpleLayoutAddNewline();   
        FormField opisIzbGrupaFF = new TextFormField("F.opisIzbGrupa","Opis izborne grupe","",27,this);
        addFormField(opisIzbGrupaFF, ekvivIzbGrupaGlava.izbGrupa.opisIzbGrupa);
    }

       
    @Override
    public void beforeQuery(){
    	// The institution is prefilled first, so focus lands on sifIzbGrupaStara with sifVU and
    	// its name already shown.
    	prikaziCurrentVU();
    	moveFocus(getFormField("F.sifIzbGrupaStara"));
    }
    
    @Override
    public void beforeInsert(){    	
    	// The orgJed check node is disabled only while beforeQuery prefills sifVU and nazOrgJed,
    	// and is enabled again right after.
    	disableCheckAreaNode("/ekvivIzbGrupaGlava/izbGrupa/orgJed");
    	beforeQuery();
    	enableCheckAreaNode("/ekvivIzbGrupaGlava/izbGrupa/orgJed");
    }
       
    private final void prikaziCurrentVU() {
    	// Copies the code and name of Globals.temUstanova into the two fields; wrapperToForm then
    	// redisplays the wrapper's values.
    	setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
    }
    
    public void beforeFieldInput() {      
    	// sifVU is refilled only when its wrapper value is null, so a code the user already typed
    	// is kept.
    	if( isFocusedField("F.sifVU") && ekvivIzbGrupaGlava.izbGrupa.sifVU.isNull() ) {
            prikaziCurrentVU();
    	} 
    } 
    
    public void afterFieldInput() {
    	if( isFocusedField("F.sifVU") && ekvivIzbGrupaGlava.izbGrupa.sifVU.isNull()) {
            prikaziCurrentVU();            
        }         
    	
    	// An empty sifIzbGrupaStara makes sifVU focusable again and shows the default institution.
    	// A filled one writes the institution code straight into the wrapper field and takes sifVU
    	// out of the focus order.
    	if (isFocusedField("F.sifIzbGrupaStara")){
    		if(ekvivIzbGrupaGlava.sifIzbGrupaStara.isNull()) {
    			setFocusEnabled("F.sifVU",true);
    			prikaziCurrentVU();
    		} else {
    			ekvivIzbGrupaGlava.izbGrupa.sifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
    			setFocusEnabled("F.sifVU",false);    			
    		}
    	}    	
    	// Runs after every field input, so values set directly on wrapper fields above reach the
    	// screen.
    	wrapperToForm();
    }
        
    
    @Override
    protected boolean isActionPermittedRoot(String akcija) {        
        // Matches the exact action labels, so if a label's text changes, that action is no longer
        // refused.
        if (akcija.equals("Izmijeni (F9)") 
        		|| akcija.equals("Obri\u0161i (F3)")){
			return false;
		}        
        return super.isActionPermittedRoot(akcija);
    }
    
    /**
     * Set by afterInsertPreCommit and read by afterInsertPostCommit. It may be null or empty, and
     * is then passed on unchanged.
     */
    String defaultIzbGrupaPrefined;
    @Override
    protected boolean afterInsertPreCommit() {
    	defaultIzbGrupaPrefined = ekvivIzbGrupaGlava.getQBEManager().getPredefinedWherePart();
    	System.out.println("predefined="+defaultIzbGrupaPrefined);
    	// "0=1" is false for every row, so later queries of this form return nothing. A null or
    	// empty where part is left alone.
    	if(defaultIzbGrupaPrefined != null && !defaultIzbGrupaPrefined.equals(""))
    		ekvivIzbGrupaGlava.getQBEManager().setPredefinedWherePart("0=1");    		
    	return true;
    }
    @Override
    protected void afterInsertPostCommit() {
        EkvivIzbGrupaStavkeListaForm ekvivIzbGrupaStavkeLista = (EkvivIzbGrupaStavkeListaForm)frame.getForm("ekvivIzbGrupaStavkeLista");
        // The insert action starts before the saved where part is placed on the item list's
        // wrapper.
        ekvivIzbGrupaStavkeLista.executeAction("Unesi (F8)");
        ekvivIzbGrupaStavkeLista.getWrapper().getQBEManager().setPredefinedWherePart(defaultIzbGrupaPrefined);
    }
    
    @Override
    public void confirmInsert(boolean fromButtonPressed) {        
        // Each step runs only if the one before it succeeded. A failed check does nothing, and a
        // failed pre-commit calls afterInsertPreCommitFailed. A failed commit shows the error and
        // returns before any post-commit work.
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
                // Position and maximum are both set to 1, so the form shows just the one row.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1,1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");                              
                maskForView();
                refresh();                  
                formToQbeStrings();
                wrapper.saveMFQbeStrings();                
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();                
                defaultAfterInsertPostCommit(); 
            }
            else {
                afterInsertPreCommitFailed();
            }
        }
    }
    
    @Override
    protected void checkFieldInput_Integrities( FormField sourceField, 
    		FormField triggerField ) throws FocusMovingException {
    	 // Only sifIzbGrupaStara gets this handling; every other field goes straight to the
    	 // inherited check.
    	 if( sourceField == getFormField("F.sifIzbGrupaStara") ) {
    		 try { 
    			 super.checkFieldInput_Integrities(sourceField,triggerField);
    		 } catch( FocusMovingException e ) {
    			 Object obj = e.getObject();
    			 if( obj instanceof CheckAreaNode ) {
    				 CheckAreaNode result = (CheckAreaNode) obj;
    				 // ALREADY_EXISTS resolves the reference directly and accepts the field; FOUND_ZERO
    				 // shows the check's error and keeps focus on the code; any other failure is
    				 // rethrown.
    				 if( result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS ) {
    					 try {
    						 ekvivIzbGrupaGlava.checkRefInt(ekvivIzbGrupaGlava.sifIzbGrupaStara);
    						 wrapperToForm(); 
    					 }
    					 catch( SQLException ex ) {
    						 // An error while resolving is only shown; the method still returns
    						 // and the field is accepted.
    						 setMessage(ex);
    					 }
    					 return;
    				 }
    				 else if( result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO ) {
    					 setMessage(result.getErrorText());
    					 throw new FocusMovingException(getFormField("F.sifIzbGrupaStara"));
    				 }
             }
             throw e;
          }
       }
       else {
           super.checkFieldInput_Integrities(sourceField,triggerField);
       }    	 
    }

    
}
