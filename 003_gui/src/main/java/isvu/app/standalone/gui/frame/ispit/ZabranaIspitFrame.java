/*
 * Edit frame for a single form that binds its own list frame and five lookups to other frames by
 * name, title, menu text and class name. customizeOpening runs when a lookup child opens and
 * copies this form's F.sifVU, and for the student list also F.sifPred, into the child's
 * query-by-example fields, sometimes adding a predefined SQL where part. canOpenLookup blocks the
 * student list while querying, and while inserting with no subject chosen. A static dbModel string
 * is shared by every instance through its getter and setter.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.ZabranaIspitForm;
import isvu.db.wrapper.basic.StudVUOPWrapper;

public class ZabranaIspitFrame extends ClassicFormFrame {
    
	/**
	 * Each NAME, TITLE, MENU and CLASS group is one argument set for bindList or bindLookup; NAME
	 * values are also what customizeOpening and canOpenLookup compare against.
	 */
	public static final String ZABRANAISPIT_LISTA_NAME = "predAkGod_lista";
    public static final String ZABRANAISPIT_LISTA_TITLE = "Lista - Privremena zabrana izlaska na ispit ";
    public static final String ZABRANAISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.ZabranaIspitListaFrame";
    
    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    
    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista - Predmet";
    public static final String PRED_LISTA_MENU = "Lista - Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
    
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
    
    public static final String STUDODSLPRED_LISTA_NAME = "studOdslPred_lista";
    public static final String STUDODSLPRED_LISTA_TITLE = "Lista-Studenti koji su odslušali predmet";
    public static final String STUDODSLPRED_LISTA_MENU = "Lista-Studenti koji su odslušali predmet";
    public static final String STUDODSLPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOdslPredListaFrame";
    
    /**
     * Allowed dbModel values; nothing in this class enforces them.
     */
    public static final String STUDENTSKA = "studentska";
    public static final String ZAVODSKA = "zavodska";
    public static final String ISVUADMIN = "isvuadmin";
    public static final String PDS = "pds";
	
    /**
     * Static, so a change through setDbModel is seen by every ZabranaIspitFrame; starts as
     * STUDENTSKA.
     */
    protected static String dbModel = STUDENTSKA;
    
	protected ZabranaIspitForm zabranaIspitForm;
    
    /**
     * The form must be created and registered before the list and lookups are bound, because each
     * bindLookup call receives zabranaIspitForm.
     */
    protected void init() {
    	zabranaIspitForm = new ZabranaIspitForm(this);
        addForm(zabranaIspitForm);      
        addFrameComponent(zabranaIspitForm);
        bindList(ZABRANAISPIT_LISTA_NAME, ZABRANAISPIT_LISTA_TITLE, ZABRANAISPIT_LISTA_CLASS);
        // Each Fk array lists field names on this form and the matching Pk array lists the child's
        // fields in the same order; for example, the user VU lookup pairs this form's F.sifVU with
        // the child's F.sifOrgJed.
        Object[] bfFkOrgJed = {"F.sifVU"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        Object[] bfFkPred = {"F.sifPred"};
        Object[] bfPkPred = {"F.sifPred"};
        Object[] bfFkStudVU = {"F.JMBAG","F.sifVU"};
        Object[] bfPkStudVU = {"F.JMBAG","F.sifVU"};
        // A third array holding only F.JMBAG is passed for the two lookups that include the
        // student key.
        Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
        Object[] bfFkStudOdslPred = {"F.sifVU","F.JMBAG","F.sifPred"};
        Object[] bfPkStudOdslPred = {"F.sifVU","F.JMBAG","F.sifPred"};
        Object[] bfFkSensitiveStudOdslPred = {"F.JMBAG"};
        // Lookup grid is used with the list frame classes and Lookup free with PredMLFrame and
        // StudVUOPFrame.
        bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, zabranaIspitForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS,zabranaIspitForm, bfFkPred, bfPkPred);
        // Both subject lookups reuse the same F.sifPred key pair.
        bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS,zabranaIspitForm, bfFkPred, bfPkPred);
        bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS,zabranaIspitForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
        bindLookup("Lookup grid", STUDODSLPRED_LISTA_MENU, STUDODSLPRED_LISTA_NAME, STUDODSLPRED_LISTA_TITLE, STUDODSLPRED_LISTA_CLASS,zabranaIspitForm, bfFkStudOdslPred, bfPkStudOdslPred,bfFkSensitiveStudOdslPred);
    }
    
 /**
  * lastChild is the lookup frame being opened; the branch is chosen by its name, and any other
  * child is left unchanged.
  */
 protected void customizeOpening() {
        
        // The cast requires every child's default form to be a ClassicForm.
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
        
        if (lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME)) 
        {
        	//odabrana šifra ORGJED
            WrapperField wf1 = zabranaIspitForm.getFormField("F.sifVU").getWrapperField(); 
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField(); 
            
            // The child's filter is set only when this form has a VU code; for example, a value of
            // 42 becomes the QBE string "42", while a null value leaves the child's field as it
            // was.
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }    
           // The extra condition applies in INSERT_STARTED for both subject lookups, but always for the
           // grid list, whatever the state.
           if (zabranaIspitForm.getFsa().getState() == FSA.INSERT_STARTED
                    || lastChild.getName().equals(PRED_LISTA_NAME))  //ako je stanje Unos predselektira se polazeSe D i voditelj VU
                {
                    String dodatniUvjet = " pred.polazeSe = 'D' AND pred.sifVU = pred.sifOrgJedIzv";
                    // The fragment limits the subject query to rows with polazeSe = 'D' whose
                    // sifVU equals sifOrgJedIzv.
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
                }
        }
        
        else if (lastChild.getName().equals("studVU")) {
            
            //željena šifOrgJed
          
        	
        		WrapperField wf1 = zabranaIspitForm.getFormField("F.sifVU").getWrapperField(); 
                // Same VU copy as for subjects; no predefined where part is added for this child.
                WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
                
                if (!wf1.isNull()) {
                    wf2.setQbeString(wf1.getValue().toString());
                }
           
            
            ((FreeForm)childForm).setFetchLookupIfFull(true);
        }
        else if (lastChild.getName().equals(STUDODSLPRED_LISTA_NAME)) 
        {
        	//odabrana šifra ORGJED
            FormField ff1 = zabranaIspitForm.getFormField("F.sifVU"); 
            WrapperField wf1 = ff1.getWrapperField(); 
            FormField ff2 = childForm.getFormField("F.sifVU"); 
            WrapperField wf2 = ff2.getWrapperField();
            
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }
           
            //odabrana šifra predmeta
            ff1 = zabranaIspitForm.getFormField("F.sifPred"); 
            wf1 = ff1.getWrapperField(); 
            ff2 = childForm.getFormField("F.sifPred"); 
            wf2 = ff2.getWrapperField();
            
            // canOpenLookup guarantees F.sifPred is set in INSERT_STARTED, but in other states it
            // may still be null and is then skipped.
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }
            
            ff2 = childForm.getFormField("F.sifStatUpPred"); 
            wf2 = ff2.getWrapperField();
            // Set unconditionally, replacing any QBE value already in the child's status field.
            wf2.setQbeString("3");
            
            // A wrapper instance is created only to obtain the table name for the subquery.
            StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
            // Keeps only rows whose student has a studVUOP record with the same JMBAG and sifVU
            // and a null datIspis; the fragment refers to the outer alias studOdslPred.
            String dodatniUvjet = " EXISTS (SELECT 1 FROM " + studVUOPWrapper.getTableSelectName() + " studVUOP WHERE studOdslPred.JMBAG = studVUOP.JMBAG AND studOdslPred.sifVU = studVUOP.sifVU AND studVUOP.datIspis IS NULL )";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
    }
    
    /**
     * values[0] is the lookup name. This list is refused in QUERY_STARTED, and refused in INSERT_STARTED until
     * a subject is chosen, because its filter depends on F.sifPred.
     */
    public boolean canOpenLookup(Object[] values) {
        // stanje dohvata
        if (values[0].equals(STUDODSLPRED_LISTA_NAME)
           && zabranaIspitForm.getFsa().getState() == FSA.QUERY_STARTED) {
            MessageDialog.information(this, "U dohvatu nije mogu\u0107e koristiti ovu opciju!");
            return false;
        }
        // stanje unosa
        if (values[0].equals(STUDODSLPRED_LISTA_NAME)
                && zabranaIspitForm.getFsa().getState() == FSA.INSERT_STARTED
                && zabranaIspitForm.getFormField("F.sifPred").getWrapperField().isNull()) {
                MessageDialog.information(this, "U unosu nije mogu\u0107e koristiti ovu opciju\nako nije naveden predmet!");
                return false;
            }
       // Every other lookup name, and the student list in permitted states, goes to the superclass
       // check.
       return super.canOpenLookup(values);
    }
    
    /**
     * Accepts any string, including null or values other than the four model constants.
     */
    public static void setDbModel(String dbModel) {
		ZabranaIspitFrame.dbModel = dbModel;
    }

    public static String getDbModel() {
        return dbModel;
    }
}
