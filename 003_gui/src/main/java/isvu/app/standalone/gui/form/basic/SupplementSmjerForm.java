/*
 * Shows and edits one supplement record for a study element (smjer) in a Swing form. The
 * constructor first builds the row wrapper with its joined paths, then binds labelled text fields
 * and text areas to that wrapper's columns, and only then adds everything to the form. Before a
 * query or an insert, the institution fields are pre-filled from Globals.temUstanova. Before an
 * insert or update is accepted, the length of each text-area value is compared with its database
 * column length. An overflow sets needUpdateRefetch, which afterUpdatePostCommit reads to reload
 * the record after commit.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SupplementSmjerWrapper;

import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * The basic form for SupplementSmjer details.
 */
public class SupplementSmjerForm extends FreeForm {

    /**
     * Row wrapper shared with the base form through setWrapper. The form fields are bound to its
     * columns and to its joined smjer, orgJed, genOrgJed and jezik sub-rows, and the length checks
     * read their strings from it.
     */
    protected SupplementSmjerWrapper supplementSmjer;
    
    /**
     * Set when at least one text value in the latest insert or update check was longer than its
     * column. It is reset at the start of afterInsertCheck and afterUpdateCheck, and
     * afterUpdatePostCommit reads it to decide on a refetch.
     */
    private boolean needUpdateRefetch;
    
    /**
     * Initialize the form. Available form fields are described in a multi attribute
     * row wrapper here.
     * 
     * @param frame the supported form frame
     * @see hr.fer.zpm.app.standalone.gui.form.Form
     * @see hr.fer.zpm.app.standalone.gui.frame.FormFrame
     */
    public SupplementSmjerForm(FormFrame frame) {
    
        super(frame);
    
        // The order matters: the wrapper must exist before setDefaultFormFields, because every
        // addFormField call dereferences supplementSmjer and its sub-rows. addToForm comes last,
        // so it sees all the fields.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    
    }
    
    /** 
     * @see Form#setDefaultWrapper()
     */
    public void setDefaultWrapper() {
        
        // The attach pattern joins the smjer row, its orgJed and genOrgJed rows, and the jezik row
        // to the main record. Without these paths, supplementSmjer.smjer.orgJed.nazOrgJed,
        // supplementSmjer.smjer.nazSmjer and supplementSmjer.jezik.nazJezik would have no joined
        // data to display.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/supplementSmjer|/supplementSmjer/smjer/orgJed/genOrgJed|/supplementSmjer/jezik" +
                "|/supplementSmjer/smjer");
        setWrapper(supplementSmjer = new SupplementSmjerWrapper(rwec));
        supplementSmjer.setDefaultOrderBy();
        
    }
    
    /**
     * Add form fields to form.
     */
    public void setDefaultFormFields() {
        
        // The header has three lines: institution, study element and language. Each shows a code
        // field next to a wider name field taken from the joined row. The institution line also
        // shows the inherited name from genOrgJed, and each line ends with simpleLayoutAddNewline.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, supplementSmjer.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        // This field has an empty label, so a report long name and tooltip are set to give it a
        // readable caption in reports and on hover.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 40, this);
        addFormField(nazVUFF, supplementSmjer.smjer.orgJed.nazOrgJed);
        nazVUFF.setUserDefinedReportLongName("Naziv VU");
        nazVUFF.setDefaultToolTip("Naziv VU");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 27, this);
        addFormField(orgJedNazGenOrgJedFF, supplementSmjer.smjer.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naslijeđeni naziv");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naslijeđeni naziv visokog učilišta");
        simpleLayoutAddNewline(); 
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 6, this);
        addFormField(sifSmjerFF, supplementSmjer.sifSmjer);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 40, this);
        addFormField(nazSmjerFF, supplementSmjer.smjer.nazSmjer);
        simpleLayoutAddNewline(); 
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 6, this);
        addFormField(oznJezikFF, supplementSmjer.oznJezik);
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 40, this);
        addFormField(jezikNazJezikFF, supplementSmjer.jezik.nazJezik);
        simpleLayoutAddNewline(); 
        
        // the fields of SupplementSmjer:
        
        int labelRow = 4;
        // Used both as the text field width and in every label placement, so every label and value
        // lines up in one column of the same width.
        int constantFieldWidth = 75;
        
        JLabel izdajeInstNazivLabel = new JLabel("Naziv visokog učilišta koje dodjeljuje kvalifikaciju");
        // A plain JLabel is used here so the caption sits on its own line above a wide field, and
        // setLabelProps gives it the same colour and font as ordinary form field labels.
        setLabelProps(izdajeInstNazivLabel);
        addFormLabel(izdajeInstNazivLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField izdajeInstNazivFF = new TextFormField("F.izdajeInstNaziv", " ", "", constantFieldWidth, this);
        addFormField(izdajeInstNazivFF, supplementSmjer.izdajeInstNaziv);
        simpleLayoutAddNewline();
        labelRow++;
        
        JLabel izdajeInstPravniStatusInstLabel = new JLabel("Pravni status visokog učilišta koje dodjeljuje kvalifikaciju");
        setLabelProps(izdajeInstPravniStatusInstLabel);
        addFormLabel(izdajeInstPravniStatusInstLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        // The number after constantFieldWidth (3 here) matches the following
        // simpleLayoutAddNewline(3) and labelRow increase. Changing one without the others makes
        // later labels overlap or leave gaps.
        FormField izdajeInstPravniStatusInstFF = new TextAreaFormField("F.izdajeInstPravniStatusInst", " ", "", 
                0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
        // Must be called only on TextAreaFormField fields, because setWrapStyle casts the value
        // component to JTextArea.
        setWrapStyle(izdajeInstPravniStatusInstFF);
        addFormField(izdajeInstPravniStatusInstFF, supplementSmjer.izdajeInstPravniStatusInst);
        simpleLayoutAddNewline(3);
        labelRow = labelRow + 3;
        
        JLabel izdajeInstPravniStatusStudLabel = new JLabel("Pravni status studija visokog učilišta koje dodjeljuje kvalifikaciju");
        setLabelProps(izdajeInstPravniStatusStudLabel);
        addFormLabel(izdajeInstPravniStatusStudLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField izdajeInstPravniStatusStudFF = new TextAreaFormField("F.izdajeInstPravniStatusStud", " ", "", 
                0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(izdajeInstPravniStatusStudFF);
        addFormField(izdajeInstPravniStatusStudFF, supplementSmjer.izdajeInstPravniStatusStud);
        simpleLayoutAddNewline(3);
        labelRow = labelRow + 3;
        
        JLabel izvodiInstNazivLabel = new JLabel("Naziv visokog učilišta koje izvodi studij");
        setLabelProps(izvodiInstNazivLabel);
        addFormLabel(izvodiInstNazivLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField izvodiInstNazivFF = new TextAreaFormField("F.izvodiInstNaziv", " ", "", 
                0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(izvodiInstNazivFF);
        addFormField(izvodiInstNazivFF, supplementSmjer.izvodiInstNaziv);
        simpleLayoutAddNewline(2);
        labelRow = labelRow + 2;
        
        JLabel izvodiInstPravniStatusInstLabel = new JLabel("Pravni status visokog učilišta koje izvodi studij");
        setLabelProps(izvodiInstPravniStatusInstLabel);
        addFormLabel(izvodiInstPravniStatusInstLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField izvodiInstPravniStatusInstFF = new TextAreaFormField("F.izvodiInstPravniStatusInst", " ", "", 
                0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(izvodiInstPravniStatusInstFF);
        addFormField(izvodiInstPravniStatusInstFF, supplementSmjer.izvodiInstPravniStatusInst);
        simpleLayoutAddNewline(2);
        labelRow = labelRow + 2;
        
        JLabel izvodiInstPravniStatusStudLabel = new JLabel("Pravni status studija visokog učilišta koje izvodi studij");
        setLabelProps(izvodiInstPravniStatusStudLabel);
        addFormLabel(izvodiInstPravniStatusStudLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField izvodiInstPravniStatusStudFF = new TextAreaFormField("F.izvodiInstPravniStatusStud", " ", "", 
                0, 0, constantFieldWidth, 2, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(izvodiInstPravniStatusStudFF);
        addFormField(izvodiInstPravniStatusStudFF, supplementSmjer.izvodiInstPravniStatusStud);
        simpleLayoutAddNewline(2);
        labelRow = labelRow + 2;
        
        JLabel jeziciStudijaLabel = new JLabel("Jezik/jezici na kojemu je studij izveden");
        setLabelProps(jeziciStudijaLabel);
        addFormLabel(jeziciStudijaLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField jeziciStudijaFF = new TextFormField("F.jeziciStudija", " ", "", constantFieldWidth, this);
        addFormField(jeziciStudijaFF, supplementSmjer.jeziciStudija);
        simpleLayoutAddNewline();
        labelRow++;
        
        JLabel razinaKvalifikacijeLabel = new JLabel("Razina kvalifikacije");
        setLabelProps(razinaKvalifikacijeLabel);
        addFormLabel(razinaKvalifikacijeLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField razinaKvalifikacijeFF = new TextFormField("F.razinaKvalifikacije", " ", "", constantFieldWidth, this);
        addFormField(razinaKvalifikacijeFF, supplementSmjer.razinaKvalifikacije);
        simpleLayoutAddNewline();
        labelRow++;
        
        JLabel predvidjenoTrajanjeStudijaLabel = new JLabel("Predviđeno trajanje studija");
        setLabelProps(predvidjenoTrajanjeStudijaLabel);
        addFormLabel(predvidjenoTrajanjeStudijaLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField predvidjenoTrajanjeStudijaFF = new TextFormField("F.predvidjenoTrajanjeStudija", " ", "", constantFieldWidth, this);
        addFormField(predvidjenoTrajanjeStudijaFF, supplementSmjer.predvidjenoTrajanjeStudija);
        simpleLayoutAddNewline();
        labelRow++;
        
        JLabel potrebnaObrazovnaRazinaLabel = new JLabel("Potrebna obrazovna razina za upis na studij");
        setLabelProps(potrebnaObrazovnaRazinaLabel);
        addFormLabel(potrebnaObrazovnaRazinaLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField potrebnaObrazovnaRazinaFF = new TextAreaFormField("F.potrebnaObrazovnaRazina", " ", "", 
                0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(potrebnaObrazovnaRazinaFF);
        addFormField(potrebnaObrazovnaRazinaFF, supplementSmjer.potrebnaObrazovnaRazina);
        simpleLayoutAddNewline(3);
        labelRow = labelRow + 3;
        
        JLabel nacinIzvodjenjaStudijaLabel = new JLabel("Način izvođenja studija");
        setLabelProps(nacinIzvodjenjaStudijaLabel);
        addFormLabel(nacinIzvodjenjaStudijaLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField nacinIzvodjenjaStudijaFF = new TextFormField("F.nacinIzvodjenjaStudija", " ", "", constantFieldWidth, this);
        addFormField(nacinIzvodjenjaStudijaFF, supplementSmjer.nacinIzvodjenjaStudija);
        simpleLayoutAddNewline();
        labelRow++;
        
        JLabel sustavOcjenjivanjaLabel = new JLabel("Sustav ocjenjivanja i opis raspodjele ocjena");
        setLabelProps(sustavOcjenjivanjaLabel);
        addFormLabel(sustavOcjenjivanjaLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField sustavOcjenjivanjaFF = new TextAreaFormField("F.sustavOcjenjivanja", " ", "", 
                0, 0, constantFieldWidth, 8, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(sustavOcjenjivanjaFF);
        addFormField(sustavOcjenjivanjaFF, supplementSmjer.sustavOcjenjivanja);
        simpleLayoutAddNewline(8);
        labelRow = labelRow + 8;
        
        JLabel pristupDaljnjemStudijuLabel = new JLabel("Pristup daljnjim razinama studija");
        setLabelProps(pristupDaljnjemStudijuLabel);
        addFormLabel(pristupDaljnjemStudijuLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField pristupDaljnjemStudijuFF = new TextAreaFormField("F.pristupDaljnjemStudiju", " ", "", 
                0, 0, constantFieldWidth, 4, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(pristupDaljnjemStudijuFF);
        addFormField(pristupDaljnjemStudijuFF, supplementSmjer.pristupDaljnjemStudiju);
        simpleLayoutAddNewline(4);
        labelRow = labelRow + 4;
        
        JLabel profesionalniStatusLabel = new JLabel("Profesionalni status");
        setLabelProps(profesionalniStatusLabel);
        addFormLabel(profesionalniStatusLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField profesionalniStatusFF = new TextAreaFormField("F.profesionalniStatus", " ", "", 
                0, 0, constantFieldWidth, 6, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(profesionalniStatusFF);
        addFormField(profesionalniStatusFF, supplementSmjer.profesionalniStatus);
        simpleLayoutAddNewline(6);
        labelRow = labelRow + 6;
        
        JLabel ostaliIzvoriLabel = new JLabel("Izvori dodatnih informacija");
        setLabelProps(ostaliIzvoriLabel);
        addFormLabel(ostaliIzvoriLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        FormField ostaliIzvoriFF = new TextAreaFormField("F.ostaliIzvori", " ", "", 
                0, 0, constantFieldWidth, 3, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(ostaliIzvoriFF);
        addFormField(ostaliIzvoriFF, supplementSmjer.ostaliIzvori);
        simpleLayoutAddNewline(3);
        labelRow = labelRow + 3;
        
        JLabel zahtjeviStudijaLabel = new JLabel("Zahtjevi i rezultati studijskog programa");
        setLabelProps(zahtjeviStudijaLabel);
        addFormLabel(zahtjeviStudijaLabel, labelRow, 2, constantFieldWidth, 1);
        simpleLayoutAddNewline();
        labelRow++;
        // Last and tallest area, at 14 rows. Incrementing labelRow afterwards has no later reader,
        // but it keeps the row bookkeeping consistent if another field is appended below.
        FormField zahtjeviStudijaFF = new TextAreaFormField("F.zahtjeviStudija", " ", "", 
                0, 0, constantFieldWidth, 14, 0, 0, 0, 0, 30, 20, this);
        setWrapStyle(zahtjeviStudijaFF);
        addFormField(zahtjeviStudijaFF, supplementSmjer.zahtjeviStudija);
        simpleLayoutAddNewline(14);
        labelRow = labelRow + 14;
        
    }

    /**
     * Executes {@link Form#beforeQuery() beforeQuery} before a new insert, with the
     * organization unit check disabled, so that the insert is always done on the
     * current ustanova.
     */
    @Override
    public void beforeInsert() {
        // The orgJed check on the smjer path is switched off only while beforeQuery pre-fills the
        // institution fields, and it is switched back on right after, so later checks still apply.
        disableCheckAreaNode("/supplementSmjer/smjer/orgJed");
        beforeQuery();
        enableCheckAreaNode("/supplementSmjer/smjer/orgJed");
    }
    
    /**
     * Fills the ustanova fields with the current ustanova and moves focus to the
     * code field (the most likely first step in further search).
     * <p>
     * Despite the 'query' prefix the same method is also called before an insert.
     */
    @Override
    public void beforeQuery() {
    
        // The three institution fields come from the global current institution: its code, its
        // name and its generated parent's name. wrapperToForm then refreshes the display before
        // focus moves to the study element code.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus("F.sifSmjer");
        
    }
    
    /**
     * Reads the label colour and font from UIManager under the FormField keys, so free-standing
     * labels match the look-and-feel settings of the form's own field labels.
     */
    private void setLabelProps(JLabel label) {
        label.setForeground(UIManager.getColor("FormField.labelForeground"));
        label.setFont(UIManager.getFont("FormField.labelFont"));
    }
    
    /**
     * Turns on line wrapping at word boundaries. Long free text then breaks between words inside
     * the fixed-width area instead of scrolling horizontally.
     */
    private void setWrapStyle(FormField ff) {
        ((JTextArea) ff.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) ff.getValueComponent()).setLineWrap(true);
    }
    
    /**
     * Runs a length check on each of the eleven text-area columns, in order, and stops at the
     * first check that returns false. Only when all eleven pass is the base class check consulted.
     * An overflow alone does not stop the insert: it only shows a message and sets
     * needUpdateRefetch.
     */
    @Override
    public boolean afterInsertCheck() {
        
        // Clear the flag first, so a warning left over from an earlier save does not trigger a
        // refetch for this one.
        needUpdateRefetch = false;
        
        // The first argument is the caption shown in the warning. The second is the lower-case
        // column name looked up in syscolumns, and the third is the current length of the
        // wrapper's string.
        if(!checkUserInputLength("Pravni status visokog učilišta koje dodjeljuje kvalifikaciju",
                "izdajeinstpravnistatusinst", supplementSmjer.izdajeInstPravniStatusInst.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pravni status studija visokog učilišta koje dodjeljuje kvalifikaciju",
                "izdajeinstpravnistatusstud", supplementSmjer.izdajeInstPravniStatusStud.getString().length()))
            return false;
        
        if(!checkUserInputLength("Naziv visokog učilišta koje izvodi studij",
                "izvodiinstnaziv", supplementSmjer.izvodiInstNaziv.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pravni status visokog učilišta koje izvodi studij",
                "izvodiinstpravnistatusinst", supplementSmjer.izvodiInstPravniStatusInst.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pravni status studija visokog učilišta koje izvodi studij",
                "izvodiinstpravnistatusstud", supplementSmjer.izvodiInstPravniStatusStud.getString().length()))
            return false;
        
        if(!checkUserInputLength("Zahtjevi i rezultati studijskog programa",
                "zahtjevistudija", supplementSmjer.zahtjeviStudija.getString().length()))
            return false;
        
        if(!checkUserInputLength("Sustav ocjenjivanja i opis raspodjele ocjena",
                "sustavocjenjivanja", supplementSmjer.sustavOcjenjivanja.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pristup daljnjim razinama studija",
                "pristupdaljnjemstudiju", supplementSmjer.pristupDaljnjemStudiju.getString().length()))
            return false;
        
        if(!checkUserInputLength("Profesionalni status",
                "profesionalnistatus", supplementSmjer.profesionalniStatus.getString().length()))
            return false;
        
        if(!checkUserInputLength("Izvori dodatnih informacija",
                "ostaliizvori", supplementSmjer.ostaliIzvori.getString().length()))
            return false;
        
        if(!checkUserInputLength("Potrebna obrazovna razina za upis na studij",
                "potrebnaobrazovnarazina", supplementSmjer.potrebnaObrazovnaRazina.getString().length()))
            return false;
        
        // Reached only when every column length could be read; the base form then decides whether
        // the insert is accepted.
        return super.afterInsertCheck();
        
    }
    
    /**
     * Compares the input length with the column length in the database and warns
     * the user when it is exceeded. Returns false only if the column length could
     * not be read.
     */
    private boolean checkUserInputLength(String ffLabel, String colname, int userInputLength) {
        
        // Receives the single collength value selected by the query below, through the
        // WrapperField array.
        SmallintField wfcollength = new SmallintField();
        try {
            // Looks up the declared length of one column of the _supplementsmjer table in the
            // database catalogue tables systables and syscolumns. The column name is concatenated
            // into the SQL text, so only the fixed lower-case names passed by the two check
            // methods reach this query.
            DbStatement.executeSelectIntoAndRelease(
                    "SELECT collength FROM syscolumns WHERE tabid = (SELECT tabid FROM systables WHERE tabname = '_supplementsmjer') AND colname = '" + colname + "'",
                    new WrapperField[] {wfcollength});
        } catch(SQLException e) {
            // A failed lookup is printed to the console and reported as false. The calling check
            // method then returns false at once, and the base class check is not reached.
            e.printStackTrace();
            return false;
        }
        // The value is compared as a plain character count. For example, with collength 200 and a
        // 250-character input, the warning says the field is limited to 200 characters, and the
        // flag is set.
        int attributeLength = wfcollength.getIntValue();
        if(userInputLength > attributeLength) {
            // Setting the flag here, and never clearing it inside this method, means one
            // overflowing column is enough to trigger the refetch, even if later columns fit.
            needUpdateRefetch = true;
            // The message names the field and its column length, says the excess text will be
            // removed, and is shown at Message.NORMAL level. The method then still returns true,
            // so the save goes ahead.
            setMessage("Prekoračena je duljina polja\n" + ffLabel + "\n(" + 
                       attributeLength + " znakova)!\n\nVišak teksta će biti uklonjen.", Message.NORMAL, true);
        }
        
        return true;
        
    }
    
    /**
     * Same sequence as afterInsertCheck over the same eleven columns, though two checks run in a
     * different order. The warning shown therefore depends on which overflowing column is checked
     * last. The flag set here is what afterUpdatePostCommit reads.
     */
    @Override
    public boolean afterUpdateCheck() {
        
        // Reset before the checks, so the post-commit step reacts only to overflows found during
        // this update.
        needUpdateRefetch = false;
        
        if(!checkUserInputLength("Pravni status visokog učilišta koje dodjeljuje kvalifikaciju",
                "izdajeinstpravnistatusinst", supplementSmjer.izdajeInstPravniStatusInst.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pravni status studija visokog učilišta koje dodjeljuje kvalifikaciju",
                "izdajeinstpravnistatusstud", supplementSmjer.izdajeInstPravniStatusStud.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pravni status visokog učilišta koje izvodi studij",
                "izvodiinstpravnistatusinst", supplementSmjer.izvodiInstPravniStatusInst.getString().length()))
            return false;
        
        if(!checkUserInputLength("Naziv visokog učilišta koje izvodi studij",
                "izvodiinstnaziv", supplementSmjer.izvodiInstNaziv.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pravni status studija visokog učilišta koje izvodi studij",
                "izvodiinstpravnistatusstud", supplementSmjer.izvodiInstPravniStatusStud.getString().length()))
            return false;
        
        if(!checkUserInputLength("Zahtjevi i rezultati studijskog programa",
                "zahtjevistudija", supplementSmjer.zahtjeviStudija.getString().length()))
            return false;
        
        if(!checkUserInputLength("Sustav ocjenjivanja i opis raspodjele ocjena",
                "sustavocjenjivanja", supplementSmjer.sustavOcjenjivanja.getString().length()))
            return false;
        
        if(!checkUserInputLength("Pristup daljnjim razinama studija",
                "pristupdaljnjemstudiju", supplementSmjer.pristupDaljnjemStudiju.getString().length()))
            return false;
        
        if(!checkUserInputLength("Profesionalni status",
                "profesionalnistatus", supplementSmjer.profesionalniStatus.getString().length()))
            return false;
        
        if(!checkUserInputLength("Izvori dodatnih informacija",
                "ostaliizvori", supplementSmjer.ostaliIzvori.getString().length()))
            return false;
        
        if(!checkUserInputLength("Potrebna obrazovna razina za upis na studij",
                "potrebnaobrazovnarazina", supplementSmjer.potrebnaObrazovnaRazina.getString().length()))
            return false;
        
        // Reached only if every column length lookup succeeded; otherwise the update is stopped
        // before the base check runs.
        return super.afterUpdateCheck();
        
    }
    
    @Override
    public void afterUpdatePostCommit() {
        
        // Refetch only after an overflow was reported, so the form reloads the committed record
        // instead of keeping the longer text the user typed. When nothing overflowed, the
        // displayed values are left as they are.
        if(needUpdateRefetch) {
            refetch();
        }
        
    }
    
}
