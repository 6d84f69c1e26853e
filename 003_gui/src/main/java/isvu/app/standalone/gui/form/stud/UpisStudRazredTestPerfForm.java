/*
 * Runs one scripted student enrollment through the form's insert cycle and reports the JMBAG it
 * generated. The constructor builds a StudVUWrapper whose insert writes the nested stud row before
 * the studVU row. It binds form fields to both rows and limits queries to rows whose four Razred
 * columns are all set. A caller passes an InputData to insertStudent, which stores it, raises
 * dataPrepared, starts the insert and then confirms or cancels it. beforeInsert fills the new row
 * from that stored input and clears dataPrepared on error. getOutputData then returns the JMBAG
 * and sifVU, or null when the insert failed.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.PrehranaUtilities;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class UpisStudRazredTestPerfForm extends FreeForm {

    /**
     * Named logger, not class-based; each failed insertStudent call logs the form's state text
     * here at info level.
     */
    private static Logger logger=Logger.getLogger("TESTPERF_LOGGER");

    /**
     * Same object as the form's wrapper, kept with its concrete type so nested rows such as stud
     * and orgJed can be reached directly.
     */
    protected StudVUWrapper studVU;

    /**
     * Parameters of the insertStudent call in progress; beforeInsert reads sifVU, sifSmjer and
     * rbrPrijava from it, so it must be set before initInsert.
     */
    private InputData inputData;
    /**
     * Result of the most recent insertStudent call; null after a failed or cancelled insert.
     */
    private OutputData outputData;
    /**
     * Raised by insertStudent and cleared by beforeInsert when JMBAG generation or the sifVU
     * reference check fails.
     */
    private boolean dataPrepared;

    public UpisStudRazredTestPerfForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();

        // Appended to every query, so only students with all four Razred columns filled are found.
        String dodatniUvjet = " studVU.akGodRazred IS NOT NULL AND studVU.rbrRokRazred IS NOT NULL " +
                "AND studVU.sifSmjerRazred IS NOT NULL AND studVU.rbrPrijRazred IS NOT NULL";
        wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);

        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths under studVU that this wrapper expands; the form fields below use the stud and
        // orgJed branches.
        rwec.setAttachPattern("/studVU/orgJed|/studVU/smjer|/studVU/stud|/studVU/razlprestprava");
        StudVUWrapper newWrapper = new StudVUWrapper(rwec) {
            @Override
            public void insert() throws SQLException {
                // prvo se upisuje student, zatim studVU
                UpisStudRazredTestPerfForm.this.studVU.stud.insert();
                // Runs only after the stud insert returns, so the student row exists first; an
                // SQLException from stud.insert propagates and skips the studVU insert.
                super.insert();
            }
        };
        // Assigned before setWrapper and the field bindings, which dereference studVU.
        studVU = newWrapper;
        setWrapper(newWrapper);
    
        // Query results are ordered by surname, then first name.
        wrapper.setOrderBy(new WrapperField[]
            {studVU.stud.prezStud, studVU.stud.imeStud});
    }
    
    public void setDefaultFormFields() {
        FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, studVU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 36, this);
        addFormField(orgJedNazOrgJedFF, studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        FormField studJMBGFF=new TextFormField("F.JMBG","JMBG","",9,this);
        addFormField(studJMBGFF, studVU.stud.JMBG);
        FormField datRodjFF=new TextFormField("F.datRodj","Datum rođenja","",6,this);
        addFormField(datRodjFF, studVU.stud.datRodj);
        // Date of birth, sex and JMBAG are shown but cannot be typed on insert or update.
        datRodjFF.setInputEnabled(false);
        datRodjFF.setUpdateEnabled(false);
        String[] valSpol={"M","Ž"};
        FormField spolFF= ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.spol","Spol","",1,valSpol,valSpol,"M",false,this);
        addFormField(spolFF, studVU.stud.spol);
        spolFF.setInputEnabled(false);
        spolFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",8,this);
        addFormField(JMBAGFF, studVU.stud.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        JMBAGFF.setInputEnabled(false);
        JMBAGFF.setUpdateEnabled(false);
        simpleLayoutAddSpaces(1);
        FormField studImeStudFF=new TextFormField("F.imeStud","Ime i prezime","",12,this);
        addFormField(studImeStudFF, studVU.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");
        FormField studPrezStudFF=new TextFormField("F.prezStud","",
                "",14,this);
        addFormField(studPrezStudFF, studVU.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");

        simpleLayoutAddNewline();

        FormField imeMajkaFF=new TextFormField("F.imeMajka","Ime majke",
                "", 12,this);
        addFormField(imeMajkaFF, studVU.stud.imeMajka);
        FormField imeOtacFF=new TextFormField("F.imeOtac","Ime oca",
                "", 12,this);
        addFormField(imeOtacFF, studVU.stud.imeOtac);
        FormField datUpisFF=new TextFormField("F.datUpis","Datum upisa","",6,this);
        addFormField(datUpisFF, studVU.datUpis);

        simpleLayoutAddNewline();

        // razina prava na prehranu
        FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava",
                "Razina prava na prehranu", "", 3, this);
        addFormField(sifNivoaPravaFF, studVU.stud.sifNivoaPrava, true);
        sifNivoaPravaFF.setDefaultToolTip("Šifra");

        simpleLayoutAddSpaces(-2);

        // period prava na prehranu
        FormField datPravaOdFF = new TextFormField("F.datPravaOd",
                "Datum prava na prehranu od", "", 6, this);
        // Bound to the datPravaOdUmjetni and datPravaDoUmjetni fields, while beforeInsert writes
        // datPravaOd and datPravaDo directly.
        addFormField(datPravaOdFF, studVU.stud.datPravaOdUmjetni);
        FormField datPravaDoFF = new TextFormField("F.datPravaDo",
                "do", "", 6, this);
        addFormField(datPravaDoFF, studVU.stud.datPravaDoUmjetni);
    }

    /**
     * Blocks update and delete by their exact action labels; every other action falls through to
     * the parent's rule.
     */
    protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Izmijeni (F9)")||
                action.equals("Obri\u0161i (F3)")) return false;
        else return super.isActionPermittedRoot(action);
    }


    public void beforeQuery() {
        // Puts a comparison criterion into the sifVU field before each query.
        setValue(getFormField("F.sifVU"),">=2700");
    }

    public void insertStudent(InputData inputData) {
        this.inputData=inputData;
        dataPrepared=true;
        
        initInsert();
        // A false flag here means beforeInsert returned early on an error, so the insert is
        // cancelled instead of confirmed.
        if (dataPrepared) {
            confirmInsert(true);
            // INSERT_STARTED after confirmInsert is handled as a failed insert, like a failed
            // beforeInsert.
            if (fsa.getState()==FSA.INSERT_STARTED) {
                String mess=state.getText();
                logger.info("riknuo insert; mess="+mess);
                cancelInsert(true);
                outputData=null;
            }
            else {
                // JMBAG comes from studVU.JMBAG, which beforeInsert copied from the generated
                // student JMBAG.
                outputData=new OutputData(studVU.JMBAG.getString(),inputData.sifVU);
            }
        }
        else {
            String mess=state.getText();
            logger.info("riknuo insert; mess="+mess);
            cancelInsert(true);
            outputData=null;
        }
    }

    public OutputData getOutputData() {
        return outputData;
    }
    
    public void beforeInsert() {
        disableCheckAreaNode("/studVU/stud");
        studVU.emailAktivan.setValue("N");
        
        studVU.potpunoUISVU.setValue("D");
        
        studVU.datUpis.setValue(DateField.getToday());
        
        // temeljna ak. god.
        int godina=2003;
        // The second academic-year field is always the first plus one, for example 2003 and 2004.
        setValue(getFormField("F.akGodRazred"),godina); 
        setValue(getFormField("F.akGodRazred2"),godina+1);
        
        setValue(getFormField("F.rbrRokRazred"),1); 
        setValue(getFormField("F.sifVU"),inputData.sifVU);
        
        setValue(getFormField("F.sifSmjerRazred"),inputData.sifSmjer);

        setValue(getFormField("F.rbrPrijRazred"),inputData.rbrPrijava);
        try {
            // The JMBAG is generated from the sifVU value set just above, so that assignment must
            // come first. The form field is bound to stud.JMBAG, so the value is then copied into
            // studVU.JMBAG.
            setValue(getFormField("F.JMBAG"), 
                    PrehranaUtilities.generateJMBAG(studVU.sifVU.getIntValue()));
            studVU.JMBAG.setValue(studVU.stud.JMBAG.getValue());
            wrapper.checkRefInt(studVU.sifVU);
        }
        catch(SQLException e) {
            // On either failure the message is shown, dataPrepared is cleared and the remaining
            // defaults are skipped.
            setMessage(e);
            dataPrepared = false;
            return;
        }
        catch(CustomException e) {
            setMessage(e.getMessage(), Message.ALERT);
            dataPrepared = false;
            return;
        }

        setValue(getFormField("F.sifNivoaPrava"),0);
        
        // The student row takes the same sifVU as the studVU row.
        studVU.stud.sifVU.setValue(studVU.sifVU.getValue());
        studVU.stud.datPravaOd.setString("31.12.2999");
        studVU.stud.datPravaDo.setString("1.1.1900");
        studVU.stud.slobodanStud.setValue("N");
        // Pushes the values set directly on the wrapper into the form fields.
        wrapperToForm();
    }

    /**
     * Plain holder for the three integers insertStudent needs; toString is for logging.
     */
    public static class InputData {
        public int sifVU;
        public int sifSmjer;
        public int rbrPrijava;

        public InputData(int sifVU, int sifSmjer, int rbrPrijava) {
            this.sifVU=sifVU;
            this.sifSmjer=sifSmjer;
            this.rbrPrijava=rbrPrijava;
        }

        public String toString() {
            return "[sifVU="+sifVU+"; sifSmjer="+sifSmjer+
                    "; rbrPrijava="+rbrPrijava+"]";
        }
    }

    public static class OutputData {
        public String JMBAG;
        public int sifVU;

        public OutputData(String JMBAG, int sifVU) {
            this.JMBAG=JMBAG;
            this.sifVU=sifVU;
        }

        public String toString() {
            return "[JMBAG="+JMBAG+"; sifVU="+sifVU+"]";
        }

        /**
         * Joins the two values with '#', for example JMBAG "A1" and sifVU 12 give "A1#12".
         */
        public String getDelimitedString() {
            return JMBAG+"#"+sifVU;
        }

    }

}
