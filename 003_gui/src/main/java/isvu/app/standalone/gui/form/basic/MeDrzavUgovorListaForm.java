/*
 * Lists interstate contracts as a grid of country code, country name and validity dates. Like the
 * single-record form, it uses an expand constraint on the drzava branch. It also names
 * meDrzavUgovor.drzava in the fetch list, the object whose nazDrzava the second column is bound
 * to. Wrapper setup runs before field binding because the fields read the wrapper's members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.MeDrzavUgovorWrapper;

public class MeDrzavUgovorListaForm extends GridForm {

    protected MeDrzavUgovorWrapper meDrzavUgovor;

    public MeDrzavUgovorListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/meDrzavUgovor/drzava/*");
        setWrapper(meDrzavUgovor = new MeDrzavUgovorWrapper(rwec));
        meDrzavUgovor.setDefaultOrderBy(); // vidi RowWrapper
        // drzava is listed beside the main wrapper so that its columns, including the nazDrzava
        // shown in the grid, are part of what is fetched.
        setFetchFields(new Object[] {meDrzavUgovor, meDrzavUgovor.drzava});
    }

    public void setDefaultFormFields() {

        FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka dr\u017eave", "", 3, this);
        addFormField(oznDrzavaFF, meDrzavUgovor.oznDrzava);

        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv dr\u017eave", "", 15, this);
        addFormField(nazDrzavaFF, meDrzavUgovor.drzava.nazDrzava);

        FormField datumOdFF = new TextFormField("F.datumOd", "Vrijedi od", "", 6, this);
        addFormField(datumOdFF, meDrzavUgovor.datumOd);

        FormField datumDoFF = new TextFormField("F.datumDo", "Vrijedi do", "", 6, this);
        addFormField(datumDoFF, meDrzavUgovor.datumDo);

    }

}
