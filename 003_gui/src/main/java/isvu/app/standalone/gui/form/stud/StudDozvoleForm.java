/*
 * Edits one permission row through StudDozvoleWrapper. Each row links a student's JMBAG to a
 * granting institution code (sifVUDaje), a receiving institution code (sifVUPrima) and a reason.
 * The constructor builds the wrapper, binds the fields to it and lays them out, in that order.
 * Query mode pre-fills the receiving code from Globals.temUstanova and insert mode pre-fills the
 * granting code from it. Entering a JMBAG looks the student up in the stud table, rejects unknown
 * or free students, and fills or checks the granting code; a delete is refused when the receiving
 * code equals the student's own sifVU.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudDozvoleWrapper;

import java.sql.SQLException;

public class StudDozvoleForm extends FreeForm {
    
    protected StudDozvoleWrapper studDozvole;
    
    /**
     * The order matters: setDefaultFormFields reads studDozvole's fields, which exist only after
     * setDefaultWrapper has run, and addToForm places what those two calls built.
     */
    public StudDozvoleForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        
        // Each '|'-separated path names a branch that the wrapper does not expand. studVUDaje/stud
        // and both orgJed nodes stay joined with only their subtrees cut, which the name fields
        // bound below rely on; studVUPrima/stud is cut whole, and no field reads from it.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        /*
         Iskljucujemo spajanje nekih tablica
         */
        rwec.setDetachPattern("/studDozvole/studVUDaje/stud/*" +
                "|/studDozvole/studVUDaje/orgJed/*" +
                "|/studDozvole/studVUPrima/orgJed/*" +
                "|/studDozvole/studVUDaje/razlprestprava" +
                "|/studDozvole/studVUPrima/razlprestprava" +
                "|/studDozvole/studVUDaje/mjestoRada" +
                "|/studDozvole/studVUPrima/mjestoRada" +
                "|/studDozvole/studVUPrima/stud");
        // The assignment inside the call keeps a typed reference in studDozvole for the other
        // methods, while the base form holds the same object as its wrapper.
        setWrapper(studDozvole = new StudDozvoleWrapper(rwec));
        studDozvole.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        
        // Each institution row pairs a 4-wide code field bound to this table's column with a
        // 25-wide name field bound to the joined orgJed; the name field has an empty label, so it
        // follows the code on the same line.
        FormField sifVUDajeFF = new TextFormField("F.sifVUDaje", "Visoko u\u010dili\u0161te koje dodjeljuje dozvolu","", 4, this);
        addFormField(sifVUDajeFF, studDozvole.sifVUDaje);
        
        FormField nazVUDajeFF = new TextFormField("F.nazVUDaje", "", "", 25, this);
        addFormField(nazVUDajeFF, studDozvole.studVUDaje.orgJed.nazOrgJed);
        
        simpleLayoutAddNewline();
        
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, studDozvole.JMBAG);
            
        simpleLayoutAddNewline();
            
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime studenta", "", 12, this);
        addFormField(imeStudFF, studDozvole.studVUDaje.stud.imeStud);
        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 15, this);
        addFormField(prezStudFF, studDozvole.studVUDaje.stud.prezStud);
            
        simpleLayoutAddNewline();
        
        FormField sifVUPrimaFF = new TextFormField("F.sifVUPrima", "Visoko u\u010dili\u0161te kojemu se dodjeljuje dozvola","", 4, this);
        addFormField(sifVUPrimaFF, studDozvole.sifVUPrima);
        
        FormField nazVUPrimaFF = new TextFormField("F.nazVUPrima", "", "", 25, this);
        addFormField(nazVUPrimaFF, studDozvole.studVUPrima.orgJed.nazOrgJed);
        
        // Two newlines in a row leave an empty line before the reason field.
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        
        FormField razlogFF = new TextFormField("F.razlog", "Razlog", "", 35, this);
        addFormField(razlogFF, studDozvole.razlog);
        
        simpleLayoutAddNewline();
    }
    
    public void beforeQuery() {
        try {
            // Queries start restricted to rows whose receiving code is the current institution's.
            // A SQLException from checkRefInt is ignored, so wrapperToForm and the focus move
            // still happen.
            setValue(getFormField("F.sifVUPrima"), Globals.temUstanova.sifOrgJed);
            wrapper.checkRefInt(studDozvole.sifVUPrima);
        } catch(SQLException e){ }
            
        wrapperToForm();
            
        moveFocus(getFormField("F.JMBAG"));
    }
    
    public void beforeInsert(){
        try {
            // The insert side fills the granting code instead, so a new row starts as a permission
            // given by the current institution; afterFieldInput later checks that code against the
            // student's own sifVU.
            setValue(getFormField("F.sifVUDaje"), Globals.temUstanova.sifOrgJed);
            wrapper.checkRefInt(studDozvole.sifVUDaje);
        } catch(SQLException e){ }
            
        wrapperToForm();
        
        moveFocus(getFormField("F.JMBAG"));
    }
        
    public boolean beforeDeleteCheck() {
        
        // One IntegerField receives stud.sifVU from the single-column select.
        WrapperField [] wf = new WrapperField[1];
        wf[0] = new IntegerField();
        
        String upit =
                "SELECT stud.sifVU FROM stud " +
                " WHERE stud.JMBAG = " + studDozvole.JMBAG.getQuotedFormatted();
        
        try{
            DbStatement.executeSelectIntoAndRelease(upit, wf);
        }catch(SQLException e){
            setMessage(e);
        }
        
        // A delete is blocked only when the receiving code equals the student's own sifVU,
        // compared as strings. With stud.sifVU 12, a row with sifVUPrima 12 returns false with a
        // warning, while sifVUPrima 30 falls through to the parent's check.
        if(studDozvole.sifVUPrima.getString().equals(wf[0].getString())){
            setMessage("UPOZORENJE: Ne mo\u017eete nadle\u017enom visokom u\u010dili\u0161tu\n" +
                    "izbrisati dozvolu za pregled!", Message.WARNING);
            return false;
        }
        else
            return super.beforeDeleteCheck();
    }
    
    public void afterFieldInput() {
        
        // This runs only after input in the JMBAG field with a non-null value; input in any other
        // field does no lookup.
        if(isFocusedField("F.JMBAG") && !studDozvole.JMBAG.isNull()) {
            
            WrapperField [] wf = new WrapperField[2];
            wf[0] = new IntegerField();
            wf[1] = new CharField();
            
            String upit =
                    "SELECT stud.sifVU, stud.slobodanStud " +
                    " FROM stud " +
                    " WHERE stud.JMBAG = " + studDozvole.JMBAG.getQuotedFormatted();
            
            try{
                
                // A false result means no stud row has this JMBAG, so the warning is shown and
                // focus returns to JMBAG for correction.
                if(!DbStatement.executeSelectIntoAndRelease(upit, wf)){
                    
                    setMessage("UPOZORENJE: Student sa mati\u010dnim brojem " + studDozvole.JMBAG.getString() + " ne postoji!",
                            Message.WARNING);
                    moveFocus(getFormField("F.JMBAG"));
                }
                
                else if(wf[1].getString().equals("D")){
                    // A slobodanStud value of "D" is rejected the same way as an unknown JMBAG: a
                    // warning, and focus back on JMBAG.
                    setMessage("UPOZORENJE: Ovaj student je slobodan, tj. ne\n" +
                            "postoji va\u017ee\u0107e nadle\u017eno visoko u\u010dili\u0161te i za\n" +
                            "njega se ne mogu dodjeljivati dozvole za pregled!", Message.WARNING);
                    moveFocus(getFormField("F.JMBAG"));
                }
                
                else {
                    
                    // With no granting code yet, the student's sifVU from wf[0] becomes that code
                    // and checkRefInt runs on it. An existing code is only compared: sifVUDaje 5
                    // against stud.sifVU 7 warns and refocuses JMBAG, while 7 against 7 passes
                    // silently.
                    if(studDozvole.sifVUDaje.isNull()){
                        
                        setValue(getFormField("F.sifVUDaje"), wf[0]);
                        
                        wrapper.checkRefInt(studDozvole.sifVUDaje);
                    } else if(!studDozvole.sifVUDaje.getString().equals(wf[0].getString())){
                        
                        setMessage("UPOZORENJE: Visoko u\u010dili\u0161te " + studDozvole.sifVUDaje.getString() +
                                " nije nadle\u017eno za studenta " + studDozvole.JMBAG.getString() + "!",
                                Message.WARNING);
                        moveFocus(getFormField("F.JMBAG"));
                    }
                }
            }catch(SQLException e){
                // A database error from the select or from checkRefInt is shown as a message, and
                // the entered values stay as they are.
                setMessage(e);
            }
        }
        
    }
    
    /**
     * Both permission hooks only delegate to the base form, so this form keeps the default action
     * rules.
     */
    protected boolean isActionPermittedRoot(String action) {
        return super.isActionPermittedRoot(action);
    }

    protected boolean isActionPermittedMD(String action) {
        return super.isActionPermittedMD(action);
    }
}
