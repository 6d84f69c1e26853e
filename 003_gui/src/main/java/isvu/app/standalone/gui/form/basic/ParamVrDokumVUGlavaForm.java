/*
 * A header form for institution-specific document parameters. It binds the institution and
 * document type codes together with their names. It blocks insert, update and delete, and before a
 * query it fills in the current institution. The wrapper is built with an expand constraint that
 * attaches its vrDokum and orgJed nested wrappers, and the two name fields show values from those
 * wrappers. beforeQuery looks fields up by the names given in setDefaultFormFields, so those
 * strings must stay in step.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVrDokumVUGlavaWrapper;

public class ParamVrDokumVUGlavaForm extends FreeForm {
    protected ParamVrDokumVUGlavaWrapper paramVrDokumVUGlava;

    public ParamVrDokumVUGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        // The pattern lists two paths, separated by '|'. They name the nested wrappers that the
        // nazOrgJed and nazVrDokum fields read from.
        rwec.setAttachPattern("/paramVrDokumVUGlava/vrDokum|/paramVrDokumVUGlava/orgJed");
        setWrapper(paramVrDokumVUGlava=new ParamVrDokumVUGlavaWrapper(rwec));
        paramVrDokumVUGlava.setDefaultOrderBy();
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

        // This field has an empty label and sits on the same row as the institution code. Its
        // name, F.nazOrgJed, is the key beforeQuery uses to fill it.
        FormField nazVUFF =
                new TextFormField(
                "F.nazOrgJed", //$NON-NLS-1$
                "", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(nazVUFF,paramVrDokumVUGlava.orgJed.nazOrgJed);

        simpleLayoutAddNewline();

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
                "", //$NON-NLS-1$
                "", //$NON-NLS-1$
                30,
                this);
        addFormField(nazVrDokumFF, paramVrDokumVUGlava.vrDokum.nazVrDokum);
    }

    // insert, update and delete are not allowed on this form
    @Override protected boolean isActionPermittedRoot(String action){
        // Matching uses exact, case-sensitive label text, including the key hint in parentheses.
        // Any other string falls through to the superclass check. A null action throws
        // NullPointerException at this call.
        if(action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)")){
            return false;
        }
        return super.isActionPermittedRoot(action);
    }

    // prefill the current institution before querying
    public void beforeQuery(){
        // Both values come from Globals.temUstanova. Its sifOrgJed code is written into the field
        // named F.sifVU, and nazOrgJed into F.nazOrgJed.
        setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"),Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        // Focus moves to the document type code, which is the first field left unfilled by the two
        // setValue calls.
        moveFocus(getFormField("F.sifVrDokum"));
    }
}
