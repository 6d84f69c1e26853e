/*
 * Builds a free-layout form for one element record, labelled as a question group, bound to an
 * ElementAGPWrapper that also attaches the element's assessment object. The constructor has to run
 * its three steps in order. The wrapper comes first because every field binds to one of its
 * columns and `element` is null until then. Then the fields are laid out, and addToForm finishes
 * the form. Insert and fetch are blocked. The five free-text fields are passed to TagChecker after
 * each field edit and again before an insert or update is accepted, and the update paths reuse the
 * insert logic.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.ElementAGPWrapper;

import javax.swing.JTextArea;

public class ElementGrupaPitanjaForm extends FreeForm {

    /**
     * Assigned once in setDefaultWrapper and also registered as the form's wrapper; every field in
     * setDefaultFormFields reads a column from it, so it must be set before the fields are built.
     */
    protected ElementAGPWrapper element;

    public ElementGrupaPitanjaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // Attaching the assessment-object path is what lets a field below bind to
        // element.objektProcjena.opisObjektProcjena.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // dohvati element i njegov objekt procjene
        rwec.setAttachPattern("/element|/element/objektProcjena");
        setWrapper(element = new ElementAGPWrapper(rwec));

        element.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifElementFF = new TextFormField("F.sifElement", "Šifra elementa", "", 4, this);
        // The element code is added with an extra false flag that the other fields in this form do
        // not pass.
        addFormField(sifElementFF, element.sifElement, false);

        // The value component is cast to JTextArea so that lines wrap at word boundaries; the same
        // pattern repeats for each text area below.
        FormField elementNazElementFF = new TextAreaFormField("F.elementNazElement", "Naziv elementa", "", 1, 26, 35, 2, 1, 17, 3, 30, 31, 20, this);
        ((JTextArea) elementNazElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) elementNazElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementNazElementFF, element.nazElement);

        simpleLayoutAddNewline(3);
        simpleLayoutAddSpaces(12);

        // Of all fields here, only this ordinal number and the prefix below are explicitly enabled
        // for input and update after being added.
        FormField rbrElementFF = new TextFormField("F.rbrElement", "Redni broj grupe pitanja", "", 4, this);
        addFormField(rbrElementFF, element.rbrElement);
        rbrElementFF.setInputEnabled(true);
        rbrElementFF.setUpdateEnabled(true);

        FormField prefiksFF = new TextFormField("F.prefiks", "Prefiks", "", 4, this);
        addFormField(prefiksFF, element.prefiks);
        prefiksFF.setInputEnabled(true);
        prefiksFF.setUpdateEnabled(true);

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(16);

        FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(sifObjektProcjenaFF, element.sifObjektProcjena);

        // Its label is empty, so it sits as a description beside the assessment-object code on the
        // same row.
        FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField("F.objektProcjenaOpisObjektProcjena", "", "", 17, this);
        addFormField(objektProcjenaOpisObjektProcjenaFF, element.objektProcjena.opisObjektProcjena);
        simpleLayoutAddNewline();

        FormField elementOpisElementPrijeFF = new TextAreaFormField("F.elementOpisElementPrije", "Dodatni opis grupe pitanja - ispis prije naziva", "", 5, 26, 35, 5, 5, 2, 5, 51, 31, 20, this);
        ((JTextArea) elementOpisElementPrijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) elementOpisElementPrijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPrijeFF, element.opisElementPrije);

        simpleLayoutAddNewline(5);

        FormField elementOpisElementPoslijeFF = new TextAreaFormField("F.elementOpisElementPoslije", "Dodatni opis grupe pitanja - ispis nakon naziva", "", 10, 26, 35, 5, 10, 1, 10, 30, 31, 20, this);
        ((JTextArea) elementOpisElementPoslijeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) elementOpisElementPoslijeFF.getValueComponent()).setLineWrap(true);
        addFormField(elementOpisElementPoslijeFF, element.opisElementPoslije);

        simpleLayoutAddNewline(5);

        FormField elementKomentarElementFF = new TextAreaFormField("F.elementKomentarElement", "Komentar", "", 15, 26, 35, 3, 15, 20, 20, 15, 31, 20, this);
        ((JTextArea) elementKomentarElementFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) elementKomentarElementFF.getValueComponent()).setLineWrap(true);
        addFormField(elementKomentarElementFF, element.komentarElement);
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Actions are matched by exact label text, key hint included, so returning false here
        // blocks insert and fetch; any other or renamed label falls through to the superclass.
        if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)"))
            return false;
        return super.isActionPermittedRoot(action);
    }

    @Override
    protected void afterFieldInsert() {

        // Runs after a field edit: each of the five free-text fields is handed to TagChecker with
        // this form, in the order name, before-text, after-text, comment, prefix.
        TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementNazElement"), this);
        TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this);
        TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this);
        TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
        TagChecker.checkFocusedFieldForHtmlTag(getFormField("F.prefiks"), this);

    }

    @Override
    protected void afterFieldUpdate() {
        // Updates reuse the same per-field checks as inserts.
        afterFieldInsert();
    }

    @Override
    protected boolean afterInsertCheck() {
        // The && chain stops at the first check that returns false; for example, if the prefix
        // fails, the name and descriptions are not checked and false is returned. The prefix comes
        // first here but last in afterFieldInsert.
        return TagChecker.checkFieldForHtmlTag(getFormField("F.prefiks"), this)
                && TagChecker.checkFieldForHtmlTag(getFormField("F.elementNazElement"), this)
                && TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPrije"), this)
                && TagChecker.checkFieldForHtmlTag(getFormField("F.elementOpisElementPoslije"), this)
                && TagChecker.checkFieldForHtmlTag(getFormField("F.elementKomentarElement"), this);
    }

    @Override
    protected boolean afterUpdateCheck() {
        // Updates are validated by exactly the same chain.
        return afterInsertCheck();
    }

}
