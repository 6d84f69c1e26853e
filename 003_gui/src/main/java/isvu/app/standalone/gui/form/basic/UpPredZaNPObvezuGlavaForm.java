/*
 * Edits one header record in a free form that also shows values taken from related rows.
 * setDefaultWrapper builds the wrapper with an expand constraint. setDefaultFormFields then binds
 * text and combo fields, some to wrapper columns and some through nested related objects. Before
 * insert and before query, F.sifVU is filled from Globals.temUstanova.sifOrgJed and the wrapper
 * runs checkRefInt on it. After a successful insert, control passes to the frame's
 * upPredZaNPObvezuLista form, which starts an insert and receives focus.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpPredZaNPObvezuGlavaWrapper;

import java.sql.SQLException;

public class UpPredZaNPObvezuGlavaForm extends FreeForm {
    protected UpPredZaNPObvezuGlavaWrapper upPredZaNPObvezuGlava;
    private String defaultPredefined;

    public UpPredZaNPObvezuGlavaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The attach pattern lists relation paths separated by |. They match the object chains
        // read by the fields below, such as studStudijVU.studVU.orgJed for nazOrgJed and
        // smjer.razStudij.vrStudij for nazVrStudij.
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                "/upPredZaNPObvezuGlava/studStudijVU/studVU/orgJed|"+
                "/upPredZaNPObvezuGlava/studStudijVU/studVU/stud|"+
                "/upPredZaNPObvezuGlava/smjer|"+
                "/upPredZaNPObvezuGlava/smjer/razStudij|"+
                "/upPredZaNPObvezuGlava/smjer/razStudij/vrStudij");
         
        // This runs before setDefaultFormFields, which reads the nested objects from the wrapper
        // field assigned here.
        setWrapper(upPredZaNPObvezuGlava = new UpPredZaNPObvezuGlavaWrapper(rwec));
        upPredZaNPObvezuGlava.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,upPredZaNPObvezuGlava.sifVU);
        sifVUFF.setUserDefinedReportLongName("Visoko učilište");

        // This unlabelled field sits on the same row as sifVU and shows nazOrgJed, reached through
        // studStudijVU.studVU.orgJed.
        FormField nazVUFF = new TextFormField("F.nazVU","","",40, this);
        addFormField(nazVUFF, upPredZaNPObvezuGlava.studStudijVU.studVU.orgJed.nazOrgJed);
        nazVUFF.setUserDefinedReportLongName("Naziv VU");
        simpleLayoutAddNewline();
        
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, upPredZaNPObvezuGlava.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        JMBAGFF.setUserDefinedReportLongName("JMBAG");
        
        FormField imeStudFF = new TextFormField("F.imeStud","","",18, this);
        addFormField(imeStudFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        
        FormField prezStudFF = new TextFormField("F.prezStud","","",18, this);
        addFormField(prezStudFF, upPredZaNPObvezuGlava.studStudijVU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        
        simpleLayoutAddNewline();
        
        // The two arrays are parallel: the stored value at index i is shown as the label at index
        // i. So stored N appears as Ne and stored 3 as Treći, and N is preselected.
        String[] values = new String[]{"N","1","2","3","4","5","6","7","8","9"};
        String[] displayValues = new String[]{"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij","Paralelan studij","",7, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, upPredZaNPObvezuGlava.paralelniStudij);
        paralelniStudijFF.setUserDefinedReportLongName("Paralelan studij");
        simpleLayoutAddNewline();

        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukture studija", "", 4, this);
        addFormField(sifSmjerFF,upPredZaNPObvezuGlava.sifSmjer);
        sifSmjerFF.setDefaultToolTip("Šifra");
        sifSmjerFF.setUserDefinedReportLongName("Element strukture studija");

        FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "", "", 8, this);
        addFormField(smjerKratSmjerFF, upPredZaNPObvezuGlava.smjer.kratSmjer);
        smjerKratSmjerFF.setDefaultToolTip("Kratica");

        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer","","",32, this);
        addFormField(smjerNazSmjerFF, upPredZaNPObvezuGlava.smjer.nazSmjer);
        smjerNazSmjerFF.setDefaultToolTip("Naziv");

        // Stored codes R, I, Z and C map by position to the four labels, with R as the default.
        // The field has no label of its own and sits beside the other smjer fields.
        String[] nacinValues = new String[]{"R","I","Z","C"};
        String[] nacinDisplayValues = new String[]{"Redovni","Izvanredni","Razlikovni","Cjeloživotno učenje"}; 
        FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe","", "", 4, nacinValues, nacinDisplayValues, "R", false, this);
        addFormField(smjerNacinIzvedbeFF, upPredZaNPObvezuGlava.smjer.nacinIzvedbe);
        simpleLayoutAddNewline();
        
        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, upPredZaNPObvezuGlava.smjer.sifRazStudij);
        sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 8, this);
        addFormField(nazRazStudijFF, upPredZaNPObvezuGlava.smjer.razStudij.nazRazStudij);
        nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
        
        FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7, this);
        addFormField(nazVrStudijFF, upPredZaNPObvezuGlava.smjer.razStudij.vrStudij.nazVrStudij);
        nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
        
        // Stored 1 shows the first label and stored 2 the second, and 1 is the default.
        String[] valModel = new String[]{"1","2"};
        String[] dispValModel = new String[]{"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 15, valModel, dispValModel, "1", false, this);
        addFormField(modelStudijFF, upPredZaNPObvezuGlava.smjer.modelStudij);

        // The codes run in reverse order: stored 2 shows Da and stored 1 shows Ne, so the default
        // 1 means Ne.
        String[] paralelnoValues = new String[]{"2","1"};
        String[] dispValDaNe = new String[]{"Da","Ne"};
        FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 2, paralelnoValues, dispValDaNe, "1", false, this);
        addFormField(upisParalelnogESSFF, upPredZaNPObvezuGlava.smjer.upisParalelnogESS);
        
    }

    /**
     * Writes the current institution code into F.sifVU, then has the wrapper check sifVU. If that
     * check throws SQLException, the method still goes on, copies the wrapper into the form and
     * calls beforeQuery, which repeats the same steps.
     */
    @Override
    public void beforeInsert() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        
        try {
            wrapper.checkRefInt(upPredZaNPObvezuGlava.sifVU);
        } catch (SQLException sqle) {
        }
        
        wrapperToForm();
        beforeQuery();
    }
    
    /**
     * Nothing happens when defaultAfterInsertCheck returns false. When the pre-commit step returns
     * false, afterInsertPreCommitFailed is called instead of committing. The byUser flag is not
     * read.
     */
    @Override
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            if (defaultAfterInsertPreCommit()) {
                try {
                    // If the commit fails, the error is shown, focus and cursor are reset and the
                    // method returns. The form state, the navigation and the post-commit step are
                    // then left untouched.
                    commitWork();
                } catch (SQLException e) {
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }

                // After a successful commit, the navigation shows one record at position 1 and the
                // form state is set to DATA.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);

                setMessage("Zapis je upisan u tablicu.");

                // After masking and refreshing, the form values are turned into QBE strings and
                // saved by the wrapper, and only then may the frame close.
                maskForView();
                refresh();
                formToQbeStrings();
                wrapper.saveMFQbeStrings();

                frame.permitClosing();

                fireFormEvent(1, 1202, -2);

                focusToFirstField();

                defaultAfterInsertPostCommit();
            } else {
                afterInsertPreCommitFailed();
            }
        }
    }
    
    /**
     * Starts the Unesi (F8) action on the frame's upPredZaNPObvezuLista form, then focuses that
     * form's F.sifPred field. The cast requires that form to be a GridForm.
     */
    @Override
    public void afterInsertPostCommit() {
        frame.getForm("upPredZaNPObvezuLista").executeAction("Unesi (F8)");
        moveFocus(((GridForm)frame.getForm("upPredZaNPObvezuLista")).getFormField("F.sifPred"));
    }
    
    /**
     * Presets F.sifVU with Globals.temUstanova.sifOrgJed before each query. An SQLException from
     * checkRefInt is caught, and the form is still refreshed from the wrapper.
     */
    @Override
    public void beforeQuery() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        
        try {
            wrapper.checkRefInt(upPredZaNPObvezuGlava.sifVU);
        } catch (SQLException sqle) {
        }
        
        wrapperToForm();
    }
}
