package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DozvDjelatPredGlavaWrapper;

/**
 * <p/>
 * Grid form view for {@link isvu.db.wrapper.basic.DozvDjelatPredGlavaWrapper} wrapper.
 */
public class DozvDjelatPredGlavaListaForm extends GridForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvDjelatPredGlavaWrapper dozvDjelatPredGlava;


    /**
     * Creates instance of {@link DozvDjelatPredGlavaListaForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvDjelatPredGlavaListaForm(FormFrame parentFrame) {
        super(parentFrame);

        // Same order as the free form: wrapper, fields, then addToForm, since fields are bound to
        // wrapper columns.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        setWrapper(dozvDjelatPredGlava = new DozvDjelatPredGlavaWrapper());

        //we call default order by
        dozvDjelatPredGlava.setDefaultOrderBy();

        // Only the main wrapper is listed as a fetch source, as every grid column comes from its
        // own table.
        setFetchFields(new Object[] { dozvDjelatPredGlava });
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        // Grid columns follow the order of addFormField calls; no newlines are added here since a
        // grid lays fields out as columns.
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, dozvDjelatPredGlava.sifVU);

        
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Djelatnik", "", 4, this);
        addFormField(oznOsobaFF, dozvDjelatPredGlava.oznOsoba);
        

        
    }
}
