/*
 * Displays a single request to send a student's data to ISeVO. It shows the institution, request
 * id, status, operation type, three timestamps, the student with first name and surname, the
 * parallel study number and a comment. The constructor builds the wrapper with an expand
 * constraint, binds the fields in row order using newlines and spacing, then calls addToForm.
 * Before each query, beforeQuery fills the institution fields from Globals.temUstanova, so
 * searches start from the current institution. isActionPermittedRoot refuses insert, change and
 * delete, which makes the form view-only, while preview depends on the form state.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZahtjevSlanjeUISeVOXWrapper;

/**
 * Klasa koja predstavlja pripadni obrazac kojim se opisuje
 * zahtjev za slanje podataka studenta u ISeVO
 */
public class ZahtjevSlanjeUISeVOXForm extends FreeForm {
    /**
     * Created in setDefaultWrapper; setDefaultFormFields binds its nested fields, so it must be
     * assigned first.
     */
    protected ZahtjevSlanjeUISeVOXWrapper zahtjevSlanjeUISeVOX;

    public ZahtjevSlanjeUISeVOXForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern holds three alternatives separated by "|": the request itself, the student
        // reached through studStudijVU and studVU, and the generic unit of the student's
        // organisational unit. The last two feed the student name fields and the generic
        // institution name bound below.
        rwec.setAttachPattern("/zahtjevSlanjeUISeVOX|/zahtjevSlanjeUISeVOX/studStudijVU/studVU/stud|/zahtjevSlanjeUISeVOX/studStudijVU/studVU/orgJed/genOrgJed");
        setWrapper(zahtjevSlanjeUISeVOX = new ZahtjevSlanjeUISeVOXWrapper(rwec));
        zahtjevSlanjeUISeVOX.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7,this);
        addFormField(sifVUFF, zahtjevSlanjeUISeVOX.sifVU);
        // The on-screen label reads "Visoko učilište", while the tooltip makes clear that the
        // field holds the code.
        sifVUFF.setDefaultToolTip("Šifra VU");

        FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
        addFormField(nazVUFF, zahtjevSlanjeUISeVOX.studStudijVU.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv VU");
        // The screen label is empty, so the descriptive text is supplied separately as a tooltip
        // and as a long name.
        nazVUFF.setUserDefinedReportLongName("Naziv VU");

        FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 19, this);
        addFormField(nazGenOrgJedFF, zahtjevSlanjeUISeVOX.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        simpleLayoutAddNewline();

        FormField idZahtjevFF = new TextFormField("F.idZahtjev", "ID zahtjeva", "", 7,this);
        addFormField(idZahtjevFF, zahtjevSlanjeUISeVOX.idZahtjev);
        simpleLayoutAddSpaces(6);

        // These are parallel arrays, so status "T" is shown as "U tijeku" and "G" as "Greška";
        // index positions must stay aligned.
        String[] statusValues = {"N", "O", "G", "P", "T"};
        String[] statusDisplayValues = {"Neobrađen", "Obrađen", "Greška", "Poništen", "U tijeku"};
        FormField statusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.status", "Status zahtjeva", "", 8, statusValues, statusDisplayValues, null, false, this);
        addFormField(statusFF, zahtjevSlanjeUISeVOX.status);
        simpleLayoutAddSpaces(6);

        // There are two operation codes: "U" is labelled as refreshing data and "D" as deleting
        // the enrolment sheet.
        String[] operationValues = {"U", "D"};
        String[] operationDisplayValues = {"Osvježavanje podataka", "Brisanje upisnog lista"};
        FormField operationFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.operation", "Akcija (tip zahtjeva)", "", 10, operationValues, operationDisplayValues, null, false, this);
        addFormField(operationFF, zahtjevSlanjeUISeVOX.operation);
        simpleLayoutAddNewline();

        FormField vrijemePostavljanjeFF = new TextFormField("F.vrijemePostavljanje", "Vrijeme postavljanja zahtjeva", "", 11,this);
        addFormField(vrijemePostavljanjeFF, zahtjevSlanjeUISeVOX.vrijemePostavljanje);
        FormField vrijemePromjenaStatusaFF = new TextFormField("F.vrijemePromjenaStatusa", "Vrijeme zadnje promjene statusa", "", 11,this);
        addFormField(vrijemePromjenaStatusaFF, zahtjevSlanjeUISeVOX.vrijemePromjenaStatusa);
        simpleLayoutAddSpaces(1);
        FormField vrijemeObradaFF = new TextFormField("F.vrijemeObrada", "Vrijeme obrade zahtjeva", "", 11,this);
        addFormField(vrijemeObradaFF, zahtjevSlanjeUISeVOX.vrijemeObrada);
        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        JMBAGFF.setDefaultToolTip("JMBAG");
        addFormField(JMBAGFF, zahtjevSlanjeUISeVOX.JMBAG);

        FormField imeStudFF = new TextFormField("F.imeStud", "", "", 18, this);
        addFormField(imeStudFF, zahtjevSlanjeUISeVOX.studStudijVU.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");

        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
        addFormField(prezStudFF, zahtjevSlanjeUISeVOX.studStudijVU.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");

        // There are ten codes: "N" means no parallel study, and digits 1 to 9 are shown as ordinal
        // words, so "3" displays as "Treći". "N" is passed in the position where the status and
        // operation combos pass null.
        String[] paralelniStudijValues = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] paralelniStudijDisplayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 3, paralelniStudijValues, paralelniStudijDisplayValues, "N", false, this);
        addFormField(paralelniStudijFF, zahtjevSlanjeUISeVOX.paralelniStudij);

        simpleLayoutAddNewline();
        FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 67, this);
        addFormField(komentarFF, zahtjevSlanjeUISeVOX.komentar);

        FormField sifStudStudijVUZaISeVOFF = new TextFormField("F.sifStudStudijVUZaISeVO", "", "", 7, this);
        addFormField(sifStudStudijVUZaISeVOFF, zahtjevSlanjeUISeVOX.sifStudStudijVUZaISeVO, false);
    }

    /**
     * Prije upita postavlja podatke o tekućoj ustanovi u obrazac.
     */
    @Override
    public void beforeQuery() {
        // These ids must match the ids given in setDefaultFormFields; a renamed id would no longer
        // reach the intended field.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.nazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
    }

    /**
     * The form is read only: insert, change and delete are always refused, matched by exact action
     * text including the key hint, so a renamed action would slip past this check. Preview is
     * allowed only while the form is enabled and the state machine is in DATA; every other
     * action is left to the parent class.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Unos, izmjena i brisanje nisu dopušteni na ovom obrascu
        if (action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)"))
            return false;
        else if (action.equals("Preview"))
            return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else return super.isActionPermittedRoot(action);
    }
}
