/*
 * Lists document-type parameters in a grid. A ParamVrDokumWrapper supplies the rows. Five text
 * columns bind to the wrapper's own sifVrDokum and sifVrParam codes and to names and descriptions
 * held in its nested vrDokum and paramDokument wrappers. The constructor builds the wrapper first,
 * then the fields, then calls addToForm. Each later step reads the wrapper field set in the first
 * step.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ParamVrDokumWrapper;

public class ParamVrDokumListaForm extends GridForm {
    protected ParamVrDokumWrapper paramVrDokum;

    /**
     * Order matters here. setDefaultFormFields dereferences paramVrDokum, so calling it before
     * setDefaultWrapper would throw NullPointerException.
     */
    public ParamVrDokumListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        setWrapper(paramVrDokum=new ParamVrDokumWrapper());
        paramVrDokum.setDefaultOrderBy();
        // The fetch list names the root wrapper and both of its nested wrappers. These are the
        // objects whose members the name and description columns bind to below.
        setFetchFields(
                new Object[]{
                        paramVrDokum,
                        paramVrDokum.vrDokum,
                        paramVrDokum.paramDokument});
    }

    public void setDefaultFormFields(){
        FormField sifVrDokumFF =
                new TextFormField(
                "F.sifVrDokum", //$NON-NLS-1$
                "Vrsta dokumenta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrDokumFF,paramVrDokum.sifVrDokum);

        FormField nazVrDokumFF =
                new TextFormField(
                "F.nazVrDokum", //$NON-NLS-1$
                "Naziv vrste dokumenta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                20,
                this);
        // This column and the two paramDokument columns read their values from nested wrappers,
        // not from paramVrDokum's own members.
        addFormField(nazVrDokumFF,paramVrDokum.vrDokum.nazVrDokum);

        FormField sifVrParamFF =
                new TextFormField(
                "F.sifVrParam", //$NON-NLS-1$
                "Šifra vrste parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrParamFF,paramVrDokum.sifVrParam);

        FormField nazVrParamFF =
                new TextFormField(
                "F.nazVrParam", //$NON-NLS-1$
                "Naziv vrste parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                10,
                this);
        addFormField(nazVrParamFF,paramVrDokum.paramDokument.nazVrParam);

        FormField opisVrParamFF =
                new TextFormField(
                "F.opisVrParam", //$NON-NLS-1$
                "Opis vrste parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(opisVrParamFF,paramVrDokum.paramDokument.opisVrParam);
    }
}
