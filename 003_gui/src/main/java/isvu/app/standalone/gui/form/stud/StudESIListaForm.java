/*
 * Shows a grid of a student's ESI rows (ESI, JMBAG, sifStudESI) from StudESIWrapper. An inserted
 * ESI is trimmed before the parent's insert check runs. Before a row is deleted, the database
 * procedure mozeBrisanjeStudESI reports how much linked data the ESI has at the current
 * institution. A positive count needs an extra confirmation from the user.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudESIWrapper;

import java.sql.SQLException;

public class StudESIListaForm extends GridForm {
    
    protected StudESIWrapper studESI;
    
    public StudESIListaForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Iskljucujemo spajanje nekih tablica
        rwec.setDetachPattern("/studESI/stud/*");
        setWrapper(studESI = new StudESIWrapper(rwec));
        studESI.setDefaultOrderBy();
        setFetchFields(new Object [] { studESI });
    }
    
    public void setDefaultFormFields(){
        
        FormField ESIFF = new TextFormField("F.ESI", "Europski studentski identifikator (ESI)", "", 25, this);
        addFormField(ESIFF, studESI.ESI);
        
        // The ESI field is closed to update, so an existing row keeps the value it was inserted
        // with.
        ESIFF.setUpdateEnabled(false);
            
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        addFormField(JMBAGFF, studESI.JMBAG);
        
        FormField sifStudESIFF = new TextFormField("F.sifStudESI", "\u0160ifra ESI-ja", "", 10, this);
        addFormField(sifStudESIFF, studESI.sifStudESI, false, true);
    }
    
    protected boolean afterInsertRowCheck() {
        
        // Leading and trailing blanks are stripped in place before the parent's check sees the
        // value; for example "  X1 " is stored as "X1".
        setValue(getFormField("F.ESI"),
                getFormField("F.ESI").getWrapperField().getString().trim());
        
        return super.afterInsertRowCheck();
    }
    
    protected boolean beforeDeleteRowCheck() {
        // procedura vraca broj vezanih podataka za ESI na visokom ucilistu
        String proc =
                "EXECUTE PROCEDURE mozeBrisanjeStudESI(" +
                studESI.ESI.getQuotedFormatted()+ ", " +
                Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
                ")";
        SmallintField wfBrNaVU = new SmallintField();
        try{
            DbStatement.executeSelectIntoAndRelease(proc, new WrapperField[] { wfBrNaVU });
            
            // A count of zero or below lets the delete go on without asking.
            if(wfBrNaVU.getIntValue() <= 0)
                //mozemo odmah obrisati ESI jer nema vezanih podataka
                return true;
            
            // A positive count, for example 3, asks the user first: declining returns false and
            // keeps the row, and accepting returns true.
            if (!MessageDialog.askConfirm(this,
                    "Na Va\u0161em visokom u\u010dili\u0161tu za studenta s ESI-jem " +
                    studESI.ESI.getFormatted() + "\n" +
                    "postoje podaci o upisanim predmetima u mre\u017ei sveu\u010dili\u0161ta.\n" +
                    "Brisanjem studentovog ESI-ja bri\u0161e se veza izme\u0111u mati\u010dnih \n" +
                    "podataka o studentu i podataka o studentu iz mre\u017ee.\n\n" +
                    "\u017delite li svejedno obrisati ESI (" + studESI.ESI.getFormatted() + ")?",
                    "Dodatna potvrda brisanja ESI-ja zbog postojanja vezanih podataka"))
                return false;
            
            return true;
            
        }catch(SQLException e){
            // A database error shows its interpreted text and returns false, which stops the
            // delete.
            MessageDialog.warning(this, DbManager.interpret(e));
            return false;
        }
    }
}
