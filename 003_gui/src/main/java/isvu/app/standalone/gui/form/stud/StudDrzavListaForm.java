/*
 * Shows a grid of a student's citizenship rows from StudDrzavWrapper, sorted by JMBAG and then by
 * the date the citizenship starts. The country name comes from the joined drzava node. After a
 * committed update, another form of the same frame is refetched, chosen by Globals.isPDS.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudDrzavWrapper;

public class StudDrzavListaForm extends GridForm {
    
    protected StudDrzavWrapper studDrzav;
    
    public StudDrzavListaForm(FormFrame frame) {
        // A null title is passed to the two-argument constructor, which does all the setup.
        this(frame, null);
    }
    
    public StudDrzavListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the subtree below the joined stud node is cut; the drzava branch stays joined so
        // nazDrzava can be shown.
        rwec.setDetachPattern("/studDrzav/stud/*");
        setWrapper(studDrzav = new StudDrzavWrapper(rwec));
        wrapper.setOrderBy(new WrapperField[] { studDrzav.JMBAG, studDrzav.datDrzavljOd });
        // The fetch list names the row wrapper and its drzava node, the node read by the nazDrzava
        // column.
        setFetchFields(new Object[] { studDrzav, studDrzav.drzava });
    }
    
    public void setDefaultFormFields() {
        
        //JMBAG, oznDrzavlj, nazDrzava, datDrzavljOd, datDrzavljDo
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, studDrzav.JMBAG, false, true);
        
        FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Dr\u017eavljanstvo", "", 3, this);
        addFormField(oznDrzavljFF, studDrzav.oznDrzavlj, true, true);
        
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv dr\u017eave", "", 10, this);
        addFormField(nazDrzavaFF, studDrzav.drzava.nazDrzava, true, false);
        
        FormField datDrzavljOdFF = new TextFormField("F.datDrzavljOd", "Dr\u017eavljanstvo vrijedi od", "", 7, this);
        addFormField(datDrzavljOdFF, studDrzav.datDrzavljOd, true, true);
            
        FormField datDrzavljDoFF = new TextFormField("F.datDrzavljDo", "Dr\u017eavljanstvo vrijedi do", "", 7, this);
        addFormField(datDrzavljDoFF, studDrzav.datDrzavljDo);
    }
    
    protected void afterUpdatePostCommit(){
        // The form to refetch is looked up by name in the frame and cast to FreeForm, so
        // "studentPDS" or "stud" must be present there as such a form when this runs. The refetch
        // makes the committed change visible in that form.
        if (Globals.isPDS) {
            FreeForm f = (FreeForm)frame.getForm("studentPDS");
            f.refetch();
        }
        else {
            FreeForm f = (FreeForm)frame.getForm("stud");
            f.refetch();
        }
    }
}
