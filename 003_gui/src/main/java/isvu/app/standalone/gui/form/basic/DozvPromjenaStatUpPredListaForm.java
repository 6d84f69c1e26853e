/*
 * Builds a grid view of DozvPromjenaStatUpPredWrapper rows with four columns: the old status code,
 * its description, the new status code and its description. The descriptions come from the nested
 * statUpPredStari and statUpPredNovi wrappers, which are registered as fetch fields next to the
 * row wrapper. The constructor creates the wrapper with setDefaultOrderBy, binds columns, then
 * calls addToForm. Unlike the free form, it has no opisUvjetPromjena column and no explicit sort
 * order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DozvPromjenaStatUpPredWrapper;

/**
 * <p/>
 * Grid form view for {@link isvu.db.wrapper.basic.DozvPromjenaStatUpPredWrapper} wrapper.
 */
public class DozvPromjenaStatUpPredListaForm extends GridForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvPromjenaStatUpPredWrapper dozvPromjenaStatUpPred;


    /**
     * Creates instance of {@link DozvPromjenaStatUpPredListaForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvPromjenaStatUpPredListaForm(FormFrame parentFrame) {
        super(parentFrame);

        // The column bindings dereference dozvPromjenaStatUpPred and its nested wrappers, so this
        // call has to come first.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        setWrapper(dozvPromjenaStatUpPred = new DozvPromjenaStatUpPredWrapper());

        //we call default order by
        dozvPromjenaStatUpPred.setDefaultOrderBy();

        // The array lists the row wrapper plus both nested status wrappers, matching the two
        // description columns below that read statUpPredStari.opisStatUpPred and
        // statUpPredNovi.opisStatUpPred.
        setFetchFields(new Object[] { dozvPromjenaStatUpPred, dozvPromjenaStatUpPred.statUpPredStari, dozvPromjenaStatUpPred.statUpPredNovi });
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        FormField sifStatUpPredStariFF = new TextFormField("F.sifStatUpPredStari", "Stari status", "", 2, this);
        addFormField(sifStatUpPredStariFF, dozvPromjenaStatUpPred.sifStatUpPredStari);

        
        // The old and new description columns carry the same label text; they differ only in their
        // identifier and in the nested wrapper they read.
        FormField statUpPredStariOpisStatUpPredFF = new TextFormField("F.statUpPredStariOpisStatUpPred", "Opis statusa upisanog predmeta", "", 30, this);
        addFormField(statUpPredStariOpisStatUpPredFF, dozvPromjenaStatUpPred.statUpPredStari.opisStatUpPred);

        
        FormField sifStatUpPredNoviFF = new TextFormField("F.sifStatUpPredNovi", "Novi status", "", 2, this);
        addFormField(sifStatUpPredNoviFF, dozvPromjenaStatUpPred.sifStatUpPredNovi);

        
        FormField statUpPredNoviOpisStatUpPredFF = new TextFormField("F.statUpPredNoviOpisStatUpPred", "Opis statusa upisanog predmeta", "", 30, this);
        addFormField(statUpPredNoviOpisStatUpPredFF, dozvPromjenaStatUpPred.statUpPredNovi.opisStatUpPred);
        
    }
}
