/*
 * Shows ParamVUAkGodinaPNPWrapper rows in a grid, each with sifVU, tipParamPNP, akGodina and
 * brojStudija. The wrapper joins the paramVUPNP path, sorts by akGodina descending and fetches
 * only the wrapper object itself. Fields are bound only after the wrapper exists. The actions
 * labelled with F3, F8 and F9 are refused in the master-detail permission check, so the grid only
 * lists rows.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.ParamVUAkGodinaPNPWrapper;

public class ParamVUAkGodinaPNPListaForm extends GridForm {
    protected ParamVUAkGodinaPNPWrapper paramVUAkGodinaPNP;

    public ParamVUAkGodinaPNPListaForm(FormFrame frame) {
        // Passes a null title on to the two-argument constructor.
        this(frame, null);
    }

    public ParamVUAkGodinaPNPListaForm(FormFrame frame, String title) {
        super(frame, title);

        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/paramVUAkGodinaPNP/paramVUPNP");
        this.paramVUAkGodinaPNP = new ParamVUAkGodinaPNPWrapper(rwec);
        this.setWrapper(this.paramVUAkGodinaPNP);
        // One sort column paired with one direction, so a row with akGodina 5 lists above a row
        // with akGodina 4.
        this.paramVUAkGodinaPNP.setOrderBy(new WrapperField[]{this.paramVUAkGodinaPNP.akGodina}, new String[]{"DESC"});
        // Only the wrapper object is named, unlike OsobaUstAdminListaForm, which also names each
        // displayed column.
        this.setFetchFields(new Object[]{this.paramVUAkGodinaPNP});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
        // The four fields are bound in the order they appear as grid columns.
        this.addFormField(sifVUFF, this.paramVUAkGodinaPNP.sifVU);

        FormField tipParamPNPFF = new TextFormField("F.tipParamPNP", "Primjena parametara", "", 9, this);
        this.addFormField(tipParamPNPFF, this.paramVUAkGodinaPNP.tipParamPNP);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        this.addFormField(akGodinaFF, this.paramVUAkGodinaPNP.akGodina);

        FormField brojStudijaFF = new TextFormField("F.brojStudija", "Broj neprikazanih studija", "", 4, this);
        this.addFormField(brojStudijaFF, this.paramVUAkGodinaPNP.brojStudija);
    }

    protected boolean isActionPermittedMD(String action) {
        // Uses the same exact-label check as OsobaUstAdminForm, but it overrides
        // isActionPermittedMD rather than isActionPermittedRoot; all other actions defer to
        // GridForm.
        if (action.equals("Obri\u0161i (F3)")
                || action.equals("Unesi (F8)")
                || action.equals("Izmijeni (F9)")) {
            return false;
        } else {
            return super.isActionPermittedMD(action);
        }
    }

}
