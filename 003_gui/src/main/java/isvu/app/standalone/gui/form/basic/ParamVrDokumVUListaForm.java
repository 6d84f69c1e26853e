/*
 * A grid listing of institution-specific document parameter values. Each row binds the
 * institution, document type and parameter codes and the parameter value. It also binds the
 * parameter name, taken through paramVrDokum.paramDokument. That is the only nested path in the
 * fetch list, and no document-type or institution name column is defined.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ParamVrDokumVUWrapper;

public class ParamVrDokumVUListaForm extends GridForm {
    protected ParamVrDokumVUWrapper paramVrDokumVU;

    /**
     * This is the only constructor among these forms that takes a title. The title is passed
     * straight to the GridForm superclass.
     */
    public ParamVrDokumVUListaForm(FormFrame frame,String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        setWrapper(paramVrDokumVU=new ParamVrDokumVUWrapper());
        paramVrDokumVU.setDefaultOrderBy();
        // The fetch list holds the root wrapper and the paramDokument wrapper two levels down. The
        // intermediate paramVrDokum wrapper is not listed itself.
        setFetchFields(
                new Object[]{
                        paramVrDokumVU,
                        paramVrDokumVU.
                        paramVrDokum.
                        paramDokument});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF =
                new TextFormField(
                "F.sifVU", //$NON-NLS-1$
                "Visoko učilište", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVUFF, paramVrDokumVU.sifVU);

        FormField sifVrDokumFF =
                new TextFormField(
                "F.sifVrDokum", //$NON-NLS-1$
                "Vrsta dokumenta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrDokumFF, paramVrDokumVU.sifVrDokum);

        FormField sifVrParamFF =
                new TextFormField(
                "F.sifVrParam", //$NON-NLS-1$
                "Vrsta parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrParamFF, paramVrDokumVU.sifVrParam);

        FormField nazVrParamFF =
                new TextFormField(
                "F.nazVrParam", //$NON-NLS-1$
                "Naziv vrste parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                10,
                this);
        // The only column read from a nested wrapper. It reaches the name through
        // paramVrDokum.paramDokument, the path named in the fetch list.
        addFormField(nazVrParamFF, paramVrDokumVU.paramVrDokum.paramDokument.
                nazVrParam);

        FormField paramValueFF =
                new TextFormField(
                "F.paramValue", //$NON-NLS-1$
                "Vrijednost parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(paramValueFF, paramVrDokumVU.paramValue);
    }
}
