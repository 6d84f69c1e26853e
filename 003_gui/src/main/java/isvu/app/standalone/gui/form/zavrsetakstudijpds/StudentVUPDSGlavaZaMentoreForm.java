/*
 * Browses PDS students in a read-only form, where each row shows the institution code and names,
 * the student's JMBAG, first and last name and local register number. The wrapper attaches the
 * student, the organisational unit and its generic unit, and orders rows by institution, surname
 * and first name. Insert, update and delete are refused at both the master-detail and root level.
 * Before each query the institution fields are prefilled from Globals.temUstanova and the cursor
 * is placed on JMBAG.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudentVUPDSWrapper;

public class StudentVUPDSGlavaZaMentoreForm extends FreeForm {
    protected StudentVUPDSWrapper studentVUPDS;

    public StudentVUPDSGlavaZaMentoreForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                "/studentVUPDS" +
                "|/studentVUPDS/stud"+
                "|/studentVUPDS/orgJed" +
                "|/studentVUPDS/orgJed/genOrgJed");

        // Assigned before setWrapper so the fields below and the order-by can refer to its
        // columns.
        studentVUPDS = new StudentVUPDSWrapper(rwec);
        setWrapper(studentVUPDS);

        // Rows sort by institution code, then surname, then first name.
        wrapper.setOrderBy(new WrapperField[] {
                studentVUPDS.sifVU,
                studentVUPDS.stud.prezStud,
                studentVUPDS.stud.imeStud,
        });
    }

    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifOrgJed",
                "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, studentVUPDS.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        // This name field and the generic one below come from the attached orgJed and
        // orgJed/genOrgJed paths.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
                "", "", 32, this);
        addFormField(orgJedNazOrgJedFF, studentVUPDS.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv visokog učilišta");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed",
                "", "", 32, this);
        addFormField(orgJedNazGenOrgJedFF, studentVUPDS.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        addFormField(JMBAGFF, studentVUPDS.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        FormField studImeStudFF = new TextFormField("F.studImeStud",
                "", "", 20, this);
        addFormField(studImeStudFF, studentVUPDS.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");

        FormField studPrezStudFF = new TextFormField("F.studPrezStud",
                "", "", 25, this);
        addFormField(studPrezStudFF, studentVUPDS.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");

        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
                "", "", 15, this);
        addFormField(mbrStudStariFF, studentVUPDS.mbrStudStari);
        mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
        mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");
    }

    /**
     * Ukida unos, izmjenu i brisanje; ostale akcije prepušta nadklasi.
     */
    protected boolean isActionPermittedMD (final String action) {
        // disable Unesi(F8), Izmjeni(F9) i Obriši(F3)
        if (action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)"))
            return false;
        else
            return super.isActionPermittedMD(action);
    }

    /**
     * Blocks the same three actions at root level as well; Preview is allowed only when the form
     * is enabled and in DATA.
     */
    protected boolean isActionPermittedRoot(String action) {
        // Labels are compared exactly, shortcut text included, so only actions with these exact
        // labels are refused here.
        if (action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)"))
            return false;
        else if (action.equals("Preview"))
            return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else
            return super.isActionPermittedRoot(action);
    }

    public void beforeQuery() {
        // The institution code and both names are set to the current institution before the query,
        // and wrapperToForm then shows them as preset query values.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();

        // Focus lands on JMBAG, the field left for the user to fill.
        moveFocus(getFormField("F.JMBAG"));
    }
}
