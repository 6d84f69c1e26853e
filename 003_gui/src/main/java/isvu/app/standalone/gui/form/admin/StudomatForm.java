/*
 * Single-record form for StudomatWrapper rows showing ID, description and last access time, each
 * on its own line. The constructor builds the wrapper with its default ordering, then the bound
 * fields, then the layout. Insert is refused by its label; delete and all other actions follow the
 * superclass.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudomatWrapper;

public class StudomatForm extends FreeForm {

    // buffers
    protected StudomatWrapper studomat;

    public StudomatForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Inicijalizira wrapper.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the root /studomat path is expanded, since every field bound below is a column of
        // studomat itself.
        rwec.setAttachPattern("/studomat");
        setWrapper(studomat = new StudomatWrapper(rwec));

        studomat.setDefaultOrderBy();
    }

    /**
     * Postavlja forumularne kontrole na formu.
     */
    public void setDefaultFormFields() {

        FormField IDstudomatFF = new TextFormField("F.IDstudomat", "ID studomata", "", 16, this);
        addFormField(IDstudomatFF, studomat.IDstudomat);
        simpleLayoutAddNewline();

        FormField opisFF = new TextFormField("F.opis", "Opis", "", 36, this);
        addFormField(opisFF, studomat.opis);
        simpleLayoutAddNewline();

        FormField lastTimeAccessedFF = new TextFormField("F.lastTimeAccessed", "Vrijeme posljednjeg pristupa", "", 20, this);
        addFormField(lastTimeAccessedFF, studomat.lastTimeAccessed);
        simpleLayoutAddNewline();
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Only 'Unesi (F8)' is blocked, unlike the student form, which also blocks 'Obriši (F3)'.
        // The match is on the exact label string.
        if (action.equals("Unesi (F8)")) {
            return false;
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

}
