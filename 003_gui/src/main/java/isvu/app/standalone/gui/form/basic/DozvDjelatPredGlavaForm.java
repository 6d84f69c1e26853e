package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DozvDjelatPredGlavaWrapper;

/**
 * <p/>
 * This is form for {@link isvu.db.wrapper.basic.DozvDjelatPredGlavaWrapper} wrapper.
 */
public class DozvDjelatPredGlavaForm extends FreeForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvDjelatPredGlavaWrapper dozvDjelatPredGlava;


    /**
     * Creates instance of {@link DozvDjelatPredGlavaForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvDjelatPredGlavaForm(FormFrame parentFrame) {
        // The wrapper must be set before the fields are built, because each field is bound to a
        // column of that wrapper.
        super(parentFrame);

        // Wrapper first, then fields, then addToForm; fields read columns from the wrapper, so
        // swapping the first two calls dereferences a null field.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        // The field is assigned inside the call so that subclasses overriding setDefaultFormFields
        // can reach the same wrapper the form uses.
        setWrapper(dozvDjelatPredGlava = new DozvDjelatPredGlavaWrapper());

        //we call default order by
        dozvDjelatPredGlava.setDefaultOrderBy();
    }


    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        // The fourth argument is the field width; both key columns get 4.
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, dozvDjelatPredGlava.sifVU);
        simpleLayoutAddNewline();

        
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Djelatnik", "", 4, this);
        addFormField(oznOsobaFF, dozvDjelatPredGlava.oznOsoba);
        simpleLayoutAddNewline();
        

        
    }
}
