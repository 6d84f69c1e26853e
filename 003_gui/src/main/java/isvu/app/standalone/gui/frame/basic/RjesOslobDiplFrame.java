/*
 * Builds an editing frame around one RjesOslobDiplForm and wires it to one list frame and four
 * lookups, each described by a name, title, menu text and frame class name held in the constants
 * below. init creates the form and registers the list and the lookups. customizeOpening then reads
 * the parent form's current values and FSA state to seed the opened child's query strings and
 * predefined where part. canOpenLookup lets the studStudijVU list lookup open only in insert
 * state, which matches the early return in customizeOpening.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.RjesOslobDiplForm;

public class RjesOslobDiplFrame extends ClassicFormFrame {
    
    public static final String RJESOSLOBDIPL_LISTA_NAME  = "rjesOslobDipl_lista";
    public static final String RJESOSLOBDIPL_LISTA_TITLE = "Lista-Oslobođenje od izrade završnog/diplomskog rada";
    public static final String RJESOSLOBDIPL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesOslobDiplListaFrame";
    public static final String ORGJED_LISTA_NAME         = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE        = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU         = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    public static final String SMJER_LISTA_NAME          = "smjer_lista";
    public static final String SMJER_LISTA_TITLE         = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU          = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS         = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
    public static final String STUDVU_NAME               = "studVU";
    public static final String STUDVU_TITLE              = "Student na visokom učilištu";
    public static final String STUDVU_MENU               = "Student na visokom učilištu";
    public static final String STUDVU_CLASS              = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
    /**
     * STUDVUOP_NAME equals STUDVU_NAME, so the name checks in customizeOpening cannot tell the two
     * student frames apart and handle both the same way.
     */
    public static final String STUDVUOP_NAME             = "studVU";
    public static final String STUDVUOP_TITLE            = "Student na visokom učilištu";
    public static final String STUDVUOP_MENU             = "Student na visokom učilištu";
    public static final String STUDVUOP_CLASS            = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
    public static final String STUDVU_LISTA_NAME         = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE        = "Lista-Student u visokom učilištu";
    public static final String STUDVU_LISTA_MENU         = "Lista-Student u visokom učilištu";
    public static final String STUDVU_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
    public static final String STUDSTUDIJVU_LISTA_NAME   = "studStudijVU_lista";
    public static final String STUDSTUDIJVU_LISTA_TITLE  = "Lista-Student na visokom učilištu";
    public static final String STUDSTUDIJVU_LISTA_MENU   = "Lista-Student na visokom učilištu";
    public static final String STUDSTUDIJVU_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
    
    /**
     * Set in init and read by customizeOpening and canOpenLookup, so both of those rely on init
     * having run first.
     */
    protected RjesOslobDiplForm rjesOslobDiplForm;
    
    protected void init() {
        
        // Forms are generated and bound to this frame
        rjesOslobDiplForm = new RjesOslobDiplForm(this);
        addForm(rjesOslobDiplForm);
        addFrameComponent(rjesOslobDiplForm);
        
        // This masterFrame is lookupable within its detail frames without limitations
        bindList(RjesOslobDiplFrame.RJESOSLOBDIPL_LISTA_NAME, RjesOslobDiplFrame.RJESOSLOBDIPL_LISTA_TITLE, RjesOslobDiplFrame.RJESOSLOBDIPL_LISTA_CLASS);
        // Each array lists form field names handed to bindLookup. Apart from the org-unit pair
        // (F.sifVU against F.sifOrgJed), the first two arrays of each lookup hold the same names,
        // and the third holds a subset of them.
        Object bfFkOrgJed[]     = new Object[] {"F.sifVU"};
        Object bfPkOrgJed[]      = new Object[] {"F.sifOrgJed"};
        Object bfFkStudVU[]     = new Object[] {"F.JMBAG", "F.sifVU"};
        Object bfPkStudVU[]     = new Object[] {"F.JMBAG", "F.sifVU"};
        Object bfFkSensitiveStudVU[]    = new Object[] {"F.JMBAG"};
        Object bfFkStudStudijVU[]     = new Object[] {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
        Object bfPkStudStudijVU[]     = new Object[] {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
        Object bfFkSensitiveStudStudijVU[]    = new Object[] {"F.JMBAG"};
        Object bfFkSmjer[]     = new Object[] {"F.sifVU", "F.sifSmjer"};
        Object bfPkSmjer[]     = new Object[] {"F.sifVU", "F.sifSmjer"};
        Object bfFkSensitiveSmjer[] = new Object[] {"F.sifSmjer"};
        
        // The org-unit lookup gets only two field arrays, while the other three lookups also get a
        // third array.
        bindLookup("Lookup free",   ORGJED_LISTA_MENU,  ORGJED_LISTA_NAME,  ORGJED_LISTA_TITLE,  ORGJED_LISTA_CLASS, rjesOslobDiplForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid",   SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, rjesOslobDiplForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
        // The application name picks the frame class behind the student lookup: a name starting
        // with "isvuzav" uses StudVUOPFrame and any other name uses StudVUMDFrame. Both register
        // under the name "studVU".
        if(ApplicationContext.getApplicationName().startsWith("isvuzav")) {
            bindLookup("Lookup free",   STUDVUOP_MENU, STUDVUOP_NAME, STUDVUOP_TITLE, STUDVUOP_CLASS, rjesOslobDiplForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        } else {
            bindLookup("Lookup free",   STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, rjesOslobDiplForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        }
        bindLookup("Lookup grid",   STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS, rjesOslobDiplForm, bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);
        
    }
    
    /**
     * Works on lastChild, the child frame whose name is tested below. For each matching lookup it
     * copies parent values into the child's fields as query strings and sets a predefined where
     * part on the child's QBE manager. The cast assumes the child's default form is a ClassicForm.
     */
    protected void customizeOpening(){
        ClassicForm childForm = (ClassicForm) this.lastChild.getDefaultForm();
        // pwp starts empty and each branch assigns it from scratch, so one lookup's where part
        // never carries text from another's.
        String pwp = "";
        
        //Prilagodba lookup-a Smjer i Student u VU
        if(this.lastChild.getName().equals(SMJER_LISTA_NAME) || 
                this.lastChild.getName().equals(STUDVU_NAME) || 
                this.lastChild.getName().equals(STUDVUOP_NAME)) {
            // This runs for the smjer list and for both student frames, so those lookups filter by
            // the parent's sifVU. When the parent value is null, the child's query string is left
            // as it was.
            FormField ff1 = this.rjesOslobDiplForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            // In FSA.QUERY_STARTED the wrapper field may not yet hold what was typed, so the raw form
            // value is used; in any other state the stored value is used.
            if(this.rjesOslobDiplForm.getFsa().getState() == FSA.QUERY_STARTED) {
                if (!wf1.isNull())
                    wf2.setQbeString(ff1.getRawValue().toString());    
            } else {
                if (!wf1.isNull())
                    wf2.setQbeString(wf1.getValue().toString());    
            }
        }
        
        //Prilagodba lookup-a Smjer
        if(this.lastChild.getName().equals(SMJER_LISTA_NAME)) {
            // The smjer lookup is limited to rows whose postojiDiplZavIspit is 'Z' or 'D'.
            pwp = " smjer.postojiDiplZavIspit IN ('Z','D')";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
        }
        
        //Prilagodba lookup-a Student u VU
        if(this.lastChild.getName().equals(STUDVU_NAME) ||
                this.lastChild.getName().equals(STUDVUOP_NAME)) {
            ((FreeForm)childForm).setFetchLookupIfFull(true);
            // The cast above assumes the student frames use a FreeForm. Worked case: with
            // F.sifSmjer null, pwp ends as " EXISTS (SELECT ... studZaDiplStud.JMBAG )". With
            // F.sifSmjer set, the subquery also matches that sifSmjer, and a NOT EXISTS clause
            // against diplStud for the same sifVU, sifSmjer and JMBAG is appended after it.
            pwp = " EXISTS (SELECT * FROM studZaDiplStud WHERE --table--.sifVU = studZaDiplStud.sifVU AND --table--.JMBAG = studZaDiplStud.JMBAG";
            if(!this.rjesOslobDiplForm.getFormField("F.sifSmjer").getWrapperField().isNull()) {
                pwp += " AND studZaDiplStud.sifSmjer = "+this.rjesOslobDiplForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();
            }
            // Closes the EXISTS subquery before the optional NOT EXISTS, so the two conditions are
            // joined by AND at the top level rather than nested.
            pwp += " )";
            if(!this.rjesOslobDiplForm.getFormField("F.sifSmjer").getWrapperField().isNull()) {
                pwp += " AND NOT EXISTS (SELECT * FROM diplStud WHERE --table--.sifVU = diplStud.sifVU AND diplStud.sifSmjer = "+this.rjesOslobDiplForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+" AND --table--.JMBAG = diplStud.JMBAG)";
            }
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
        }
        
        //Prilagodba lookup-a Student u VU - studStudijVU (neslabi) i prilagodba selekcije
        if(this.lastChild.getName().equals(STUDSTUDIJVU_LISTA_NAME)) {
            
            // The parent's F.sifVU, F.JMBAG and F.paralelniStudij are copied into the matching
            // child fields. Each one is copied only when the parent value is not null.
            FormField ff1 = this.rjesOslobDiplForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            
            FormField ff3 = this.rjesOslobDiplForm.getFormField("F.JMBAG");
            WrapperField wf3 = ff3.getWrapperField();
            
            FormField ff4 = childForm.getFormField("F.JMBAG");
            WrapperField wf4 = ff4.getWrapperField();
            
            FormField ff5 = this.rjesOslobDiplForm.getFormField("F.paralelniStudij");
            WrapperField wf5 = ff5.getWrapperField();
            
            FormField ff6 = childForm.getFormField("F.paralelniStudij");
            WrapperField wf6 = ff6.getWrapperField();
            // The parallel-study list is prepared only in FSA.INSERT_STARTED, the state canOpenLookup
            // requires; otherwise the method returns before any where part is set.
            if(this.rjesOslobDiplForm.getFsa().getState() == FSA.INSERT_STARTED) {
                if (!wf1.isNull())
                    wf2.setQbeString(wf1.getValue().toString());
                
                if (!wf3.isNull())
                    wf4.setQbeString(wf3.getValue().toString());
                
                if (!wf5.isNull())
                    wf6.setQbeString(wf5.getValue().toString());
            } else {
                return;
            }
            // Rows must have a null razlogPrestanakPrava and a studZaDiplStud match on sifVU,
            // JMBAG and paralelniStudij, narrowed by sifSmjer when the parent has one. Unlike the
            // student lookup, no NOT EXISTS clause against diplStud is added here.
            pwp = " studStudijVU.razlogPrestanakPrava IS NULL AND EXISTS (SELECT * FROM studZaDiplStud WHERE --table--.sifVU = studZaDiplStud.sifVU AND --table--.JMBAG = studZaDiplStud.JMBAG AND --table--.paralelniStudij = studZaDiplStud.paralelniStudij";
            if(!this.rjesOslobDiplForm.getFormField("F.sifSmjer").getWrapperField().isNull()) {
                pwp += " AND studZaDiplStud.sifSmjer = "+this.rjesOslobDiplForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted();
            }
            pwp += " )";
            
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
        }
    }
    
    @Override
    public boolean canOpenLookup(Object[] values) {
        // The parallel-study lookup is blocked outside FSA.INSERT_STARTED and shows a message, since
        // customizeOpening prepares this lookup only in that state.
        if(values[0].equals(RjesOslobDiplFrame.STUDSTUDIJVU_LISTA_NAME)) {
            if(this.rjesOslobDiplForm.getFsa().getState() == FSA.INSERT_STARTED) {
                return super.canOpenLookup(values);
            } else {
                String message = "Opciju je moguće koristiti samo kod unosa!";
                MessageDialog.information(this, message);
                return false;
            }
        } else {
            // Every other lookup defers to the superclass check with no extra condition.
            return super.canOpenLookup(values);
        }
    }
    
}
