/*
 * Edits the lock flag of a timetable publication record. beforeQuery pre-fills the institution
 * from Globals.temUstanova and sets oznElUstNast to "S" on the wrapper. The fields show academic
 * year, semester and last publication date, and a combo box holds zakljucanRaspored as "D" or "N".
 * Before an update, bioZakljucanIObjavljen records whether the record was both published and
 * locked. afterUpdatePreCommit asks for confirmation when such a record is being unlocked, and the
 * flag is cleared after commit. Insertion and deletion are refused, while editing stays allowed.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.raspored.ObjavaRasporedaSatiWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZakljucRasporedSatiForm extends FreeForm {

    protected ObjavaRasporedaSatiWrapper objavaRasporedaSati;

    /**
     * Set in beforeUpdate and read in afterUpdatePreCommit, so it describes the record as it was
     * before the user's change; afterUpdatePostCommit resets it to false.
     */
    private boolean bioZakljucanIObjavljen = false;

    public ZakljucRasporedSatiForm(FormFrame frame) {
        super(frame);
        // The wrapper is created first because the field bindings in setDefaultFormFields
        // dereference objavaRasporedaSati.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    

    public void setDefaultWrapper() {
    	
    	setWrapper( objavaRasporedaSati = new ObjavaRasporedaSatiWrapper() );
        objavaRasporedaSati.setDefaultOrderBy();
        
    }

    public void setDefaultFormFields() {
    	
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, objavaRasporedaSati.sifVU);

        // The empty label lets the institution name sit next to the code field on the same row as
        // its caption.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, objavaRasporedaSati.elUstNastVU.orgJed.nazOrgJed);

        // The newline and space calls shape the FreeForm layout: institution on the first row,
        // academic year and then the semester after a five-space gap on the second, and date and
        // lock flag on the last.
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, objavaRasporedaSati.akGodina);
        
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, objavaRasporedaSati.akGodina2);

        simpleLayoutAddSpaces(5);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
        addFormField(rbrElUstNastFF, objavaRasporedaSati.rbrElUstNast);
        
        FormField rbrElUstNastNazRbrElUstNastFF = new TextFormField("F.rbrElUstNastNazRbrElUstNast", "", "", 10, this);
        addFormField(rbrElUstNastNazRbrElUstNastFF, objavaRasporedaSati.rbrElUstNastWrapper.nazRbrElUstNast);
        
        simpleLayoutAddNewline();
        
        FormField datumZadnjeObjaveFF = new TextFormField("F.datumZadnjeObjave", "Datum zadnje objave", "", 12, this);
        addFormField(datumZadnjeObjaveFF, objavaRasporedaSati.datumZadnjeObjave);
        
        // The last publication date is disabled for update, so saving cannot change it;
        // beforeUpdate only uses it to tell whether the schedule has been published.
        datumZadnjeObjaveFF.setUpdateEnabled(false);
        
        simpleLayoutAddSpaces(5);
        
        String[] values = new String[] { "D", "N" };
        String[] dispValues = new String[] { "Da", "Ne" };
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets a plain two-wide combo. Any other version gets the three-wide variant
        // with icons, whose array follows the order of values, so the accept icon goes with "D"
        // and the error icon with "N". Both variants default to "N".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField zakljucanRasporedFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanRaspored",
                                                                 "Raspored zaključan",
                                                                 "",
                                                                 2,
                                                                 values,
                                                                 dispValues,
                                                                 "N",
                                                                 false,
                                                                 this);
            addFormField(zakljucanRasporedFF, objavaRasporedaSati.zakljucanRaspored);
        } else {
        	
            FormField zakljucanRasporedFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.zakljucanRaspored",
                                                                 "Raspored zaključan",
                                                                 "",
                                                                 3,
                                                                 values,
                                                                 dispValues,
                                                                 new Icon[] { yesIcon, noIcon },
                                                                 "N",
                                                                 false,
                                                                 false,
                                                                 this);

            addFormField(zakljucanRasporedFF, objavaRasporedaSati.zakljucanRaspored);
            
        }
        
    }
    
    @Override
    public void beforeQuery() {
        // Fills the institution code and name from the globally selected institution. It then sets
        // oznElUstNast directly on the wrapper, since no field is bound to it, and wrapperToForm
        // copies the wrapper into the fields.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        objavaRasporedaSati.oznElUstNast.setValue("S");
        wrapperToForm();
    }

    @Override
    public void beforeUpdate() {
        // Short-circuit: the lock value is read only when a publication date exists. Example: a
        // date set with flag "D" gives true; no date, or flag "N", gives false.
        bioZakljucanIObjavljen = !objavaRasporedaSati.datumZadnjeObjave.isNull() &&
                objavaRasporedaSati.zakljucanRaspored.getValue().equals("D");
    }

    @Override
    public boolean afterUpdatePreCommit() {
        // The raw combo value is compared below with the display text "Ne". A null value returns
        // false before any comparison.
        String novoZakljucan = (String)getFormField("F.zakljucanRaspored").getRawValue();
        
        if (novoZakljucan == null) {
            return false;
        }
        
        // Only unlocking a record that was published and locked triggers the prompt, and the
        // dialog's answer is returned as the result, so answering no returns false. Any other
        // change returns true without a prompt.
        if (bioZakljucanIObjavljen && novoZakljucan.equals("Ne")) {
            return MessageDialog.askConfirm(this, "Raspored je već objavljen. Studenti ga " +
                                            "neće moći vidjeti dok se ponovno ne zaključa.\n" +
                                            "Želite li nastaviti?",
                                            "Raspored objavljen");
        }
        return true;
    }

    @Override
    public void afterUpdatePostCommit() {
        // Cleared so a later update cannot reuse the state captured for this one.
        bioZakljucanIObjavljen = false;
    }

    @Override
    protected boolean isActionPermittedRoot(String actionName) {
        // Insert and delete are refused by exact name match. Izmijeni (F9) is not in this list, so
        // the edit action is left to FreeForm's decision.
        if (actionName.equals("Unesi (F8)") ||
                actionName.equals("Obri\u0161i (F3)")   ) {
            return false;
        } else {
            return super.isActionPermittedRoot(actionName);
        }
    }
}
