/*
 * Edits one interstate contract at a time in a free-layout form. setDefaultWrapper builds the
 * wrapper around an expand constraint whose detach pattern covers the drzava branch. The fields
 * then bind both to the contract's own columns and to drzava.nazDrzava, which is reached through
 * that branch. Country code and name sit on one line, the validity dates on the next, and the
 * contract text in a wrapping text area below.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.MeDrzavUgovorWrapper;

import javax.swing.JTextArea;

public class MeDrzavUgovorForm extends FreeForm {
    protected MeDrzavUgovorWrapper meDrzavUgovor;

    public MeDrzavUgovorForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The constraint is configured before it is handed to the wrapper constructor, because the
        // wrapper is built from it.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/meDrzavUgovor/drzava/*");
        setWrapper(meDrzavUgovor = new MeDrzavUgovorWrapper(rwec));
        meDrzavUgovor.setDefaultOrderBy(); // vidi RowWrapper
    }

    public void setDefaultFormFields() {

        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Dr\u017eava", "", 3, this);
        addFormField(oznDrzavaFF, meDrzavUgovor.oznDrzava);
        oznDrzavaFF.setDefaultToolTip("Oznaka");

        // The label is empty so this field sits unlabelled beside the country code, and the
        // tooltip names it instead.
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "", "", 14, this);
        addFormField(nazDrzavaFF, meDrzavUgovor.drzava.nazDrzava);
        nazDrzavaFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField datumOdFF = new TextFormField("F.datumOd", "Ugovor vrijedi od", "", 7, this);
        addFormField(datumOdFF, meDrzavUgovor.datumOd);

        FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 7, this);
        addFormField(datumDoFF, meDrzavUgovor.datumDo);
        simpleLayoutAddNewline();

        // The value component is then cast to JTextArea, so this field type must supply one.
        // Wrapping at word boundaries keeps long contract text within the area's width.
        FormField tekstFF = new TextAreaFormField("F.tekst", "Tekst me\u0111udr\u017eavnog ugovora", "", 4, 15, 22,
            3, 4, -1, 4, 30, 31, 20, this);
        ((JTextArea) tekstFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) tekstFF.getValueComponent()).setLineWrap(true);
        addFormField(tekstFF, meDrzavUgovor.tekst);
    }

}
