/*
 * Shows issued certificates tied to teaching years (nastGodina) as a grid built on
 * IzdanaPotvrdaNastGodinaWrapper. It has JMBAG, rbrPotvrda and nastGodina text fields. The
 * constructor sets the wrapper, then the fields, then calls addToForm. In master-detail mode the
 * insert, edit and delete actions are refused.
 */
package isvu.app.standalone.gui.form.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.potvrda.IzdanaPotvrdaNastGodinaWrapper;

public class IzdanaPotvrdaNastGodinaListaForm extends GridForm {

    protected IzdanaPotvrdaNastGodinaWrapper izdanaPotvrdaNastGodina;

    public IzdanaPotvrdaNastGodinaListaForm(FormFrame frame, String title) {
        super(frame, title);

        // This must run before setDefaultFormFields, which reads columns from the
        // izdanaPotvrdaNastGodina field assigned here.
        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/izdanaPotvrdaNastGodina/izdanaPotvrda");
        setWrapper(izdanaPotvrdaNastGodina = new IzdanaPotvrdaNastGodinaWrapper(rwec));
        izdanaPotvrdaNastGodina.setDefaultOrderBy();
        setFetchFields(new Object[]{izdanaPotvrdaNastGodina});
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, izdanaPotvrdaNastGodina.JMBAG);

        FormField rbrPotvrdaFF = new TextFormField("F.rbrPotvrda", "Rbr. potvrde", "", 7, this);
        addFormField(rbrPotvrdaFF, izdanaPotvrdaNastGodina.rbrPotvrda);

        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 7, this);
        addFormField(nastGodinaFF, izdanaPotvrdaNastGodina.nastGodina);
    }

    protected boolean isActionPermittedMD(String action) {
        // Labels must match exactly, including the key hint in brackets. Any other action falls
        // through to the parent's rule.
        if (action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)"))
            return false;

        return super.isActionPermittedMD(action);
    }
}
