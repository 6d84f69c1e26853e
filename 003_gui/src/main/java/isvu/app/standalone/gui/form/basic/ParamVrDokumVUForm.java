/*
 * Shows one institution-specific document parameter in a free-layout form backed by a
 * ParamVrDokumVUWrapper. The key fields bind to the wrapper's own sifVU, sifVrDokum and
 * sifVrParam, and the value field binds to paramValue. The parameter's name and description are
 * read two levels down, through paramVrDokum.paramDokument. Unlike the grid forms, no fetch fields
 * are set. The constructor creates the wrapper before the fields because every addFormField call
 * dereferences it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ParamVrDokumVUWrapper;

import javax.swing.JTextArea;

public class ParamVrDokumVUForm extends FreeForm {
    protected ParamVrDokumVUWrapper paramVrDokumVU;

    /**
     * The wrapper must be assigned before setDefaultFormFields runs, since each binding reads a
     * member of paramVrDokumVU.
     */
    public ParamVrDokumVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        setWrapper(paramVrDokumVU=new ParamVrDokumVUWrapper());
        paramVrDokumVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields(){
        FormField sifVUFF =
                new TextFormField(
                "F.sifVU", //$NON-NLS-1$
                "Visoko učilište", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVUFF,paramVrDokumVU.sifVU);

        FormField sifVrDokumFF =
                new TextFormField(
                "F.sifVrDokum", //$NON-NLS-1$
                "Vrsta dokumenta", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrDokumFF,paramVrDokumVU.sifVrDokum);

        FormField sifVrParamFF =
                new TextFormField(
                "F.sifVrParam", //$NON-NLS-1$
                "Vrsta parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                4,
                this);
        addFormField(sifVrParamFF,paramVrDokumVU.sifVrParam);

        // This field is given an empty label string, unlike the parameter code field it follows.
        FormField nazVrParamFF =
                new TextFormField(
                "F.nazVrParam", //$NON-NLS-1$
                "", //$NON-NLS-1$
                "", //$NON-NLS-1$
                10,
                this);
        addFormField(nazVrParamFF,
                paramVrDokumVU.paramVrDokum.paramDokument.nazVrParam);

        // Starts a new layout row before the multi-line description, so the description does not
        // follow the code and name fields on the same row.
        simpleLayoutAddNewline();

        // The value component is cast to JTextArea and set to wrap lines at word boundaries. In
        // Swing, setWrapStyleWord has no visible effect unless setLineWrap(true) is also set. The
        // cast throws ClassCastException if the component is anything other than a JTextArea.
        FormField opisVrParamFF =
                new TextAreaFormField(
                "F.opisVrParam", //$NON-NLS-1$
                "Opis vrste parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                0,
                0,
                30,
                4,
                0,
                0,
                0,
                0,
                31,
                20,
                this);
        ((JTextArea)opisVrParamFF.getValueComponent()).
                setWrapStyleWord(true);
        ((JTextArea)opisVrParamFF.getValueComponent()).
                setLineWrap(true);

        addFormField(opisVrParamFF,
                paramVrDokumVU.paramVrDokum.paramDokument.opisVrParam);

        // Bound directly to the wrapper's paramValue. It is the one field on this form that is
        // neither a key code nor taken from the nested parameter definition.
        FormField paramValueFF =
                new TextFormField(
                "F.paramValue", //$NON-NLS-1$
                "Vrijednost parametra", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(paramValueFF,paramVrDokumVU.paramValue);
    }
}
