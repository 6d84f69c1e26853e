/*
 * A grid listing of the header rows. Each row shows the institution and document type codes with a
 * name column for each. The wrapper is built with the same expand constraint on vrDokum and orgJed
 * as the header form. Those two nested wrappers are also listed as fetch fields, and they are the
 * wrappers the name columns bind to. No actions are restricted and no query defaults are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamVrDokumVUGlavaWrapper;

public class ParamVrDokumVUGlavaListaForm extends GridForm {
    protected ParamVrDokumVUGlavaWrapper paramVrDokumVUGlava;

    /**
     * The wrapper must come first. setDefaultFormFields reads paramVrDokumVUGlava.orgJed and
     * paramVrDokumVUGlava.vrDokum, and paramVrDokumVUGlava is null until setDefaultWrapper runs.
     */
    public ParamVrDokumVUGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/paramVrDokumVUGlava/vrDokum|/paramVrDokumVUGlava/orgJed");
        setWrapper(paramVrDokumVUGlava=new ParamVrDokumVUGlavaWrapper(rwec));
        paramVrDokumVUGlava.setDefaultOrderBy();
        // The fetch list covers the root wrapper and the two nested wrappers attached by the
        // expand constraint above.
        setFetchFields(
                new Object[]{
                        paramVrDokumVUGlava,
                        paramVrDokumVUGlava.orgJed,
                        paramVrDokumVUGlava.vrDokum});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF =
                new TextFormField(
                "F.sifVU", //$NON-NLS-1$
                "Visoko učilište", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVUFF, paramVrDokumVUGlava.sifVU);

        // Unlike in ParamVrDokumVUGlavaForm, the name columns here carry their own labels.
        FormField nazVUFF =
                new TextFormField(
                "F.nazOrgJed", //$NON-NLS-1$
                "Naziv visokog učilišta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(nazVUFF,paramVrDokumVUGlava.orgJed.nazOrgJed);

        FormField sifVrDokumFF =
                new TextFormField(
                "F.sifVrDokum", //$NON-NLS-1$
                "Vrsta dokumenta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrDokumFF, paramVrDokumVUGlava.sifVrDokum);

        FormField nazVrDokumFF =
                new TextFormField(
                "F.nazVrDokum", //$NON-NLS-1$
                "Naziv vrste dokumenta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(nazVrDokumFF, paramVrDokumVUGlava.vrDokum.nazVrDokum);
    }
}
