/*
 * Shows issued certificates tied to academic years as a grid. The constructor builds an
 * IzdanaPotvrdaAkGodinaWrapper, binds text fields to its JMBAG, rbrPotvrda and akGodina columns,
 * and then calls addToForm. In master-detail mode the insert, edit and delete actions are refused.
 */
package isvu.app.standalone.gui.form.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.potvrda.IzdanaPotvrdaAkGodinaWrapper;

public class IzdanaPotvrdaAkGodinaListaForm extends GridForm {

    protected IzdanaPotvrdaAkGodinaWrapper izdanaPotvrdaAkGodina;

    public IzdanaPotvrdaAkGodinaListaForm(FormFrame frame, String title) {
        super(frame, title);

        // The wrapper has to be set first, because setDefaultFormFields reads columns from the
        // izdanaPotvrdaAkGodina field that this call assigns; with the order swapped it would
        // throw a NullPointerException.
        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/izdanaPotvrdaAkGodina/izdanaPotvrda");
        setWrapper(izdanaPotvrdaAkGodina = new IzdanaPotvrdaAkGodinaWrapper(rwec));
        izdanaPotvrdaAkGodina.setDefaultOrderBy();
        setFetchFields(new Object[]{izdanaPotvrdaAkGodina});
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, izdanaPotvrdaAkGodina.JMBAG);

        FormField rbrPotvrdaFF = new TextFormField("F.rbrPotvrda", "Rbr. potvrde", "", 7, this);
        addFormField(rbrPotvrdaFF, izdanaPotvrdaAkGodina.rbrPotvrda);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 7, this);
        addFormField(akGodinaFF, izdanaPotvrdaAkGodina.akGodina);
    }

    protected boolean isActionPermittedMD(String action) {
        // Actions are matched by their exact label text, key hint included, so a renamed label is
        // no longer blocked here. Every other action goes to the parent's rule.
        if (action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)"))
            return false;

        return super.isActionPermittedMD(action);
    }
}
