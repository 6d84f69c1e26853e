/*
 * Sets up a grid that lists the course rows of one study-programme element (nasProgPred), each
 * joined to its component and course so the course name and ECTS points show beside the codes. The
 * constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm. That order
 * matters because every field binding reads members of nasProgPred, which is only assigned inside
 * setDefaultWrapper. Swapping the first two calls would dereference a null reference. Rows are
 * sorted by print order, then by course name.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NasProgPredWrapper;

public class NasProgPredListaForm extends GridForm {
    
    /**
     * Wrapper for the grid's rows; it stays null until setDefaultWrapper assigns it, and every
     * column binding dereferences it.
     */
    protected NasProgPredWrapper nasProgPred;
    
    public NasProgPredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec= new RowWrapperExpandConstraint();
        rwec.setDetachPattern("//nasProgSmjer/*");
        // Assigns the field and hands the same object to setWrapper in one expression, so
        // nasProgPred and the form's wrapper get one instance.
        setWrapper(nasProgPred=new NasProgPredWrapper(rwec));
        // Keys apply in listed order: rows sharing an rbrIspis, say two rows with 3, fall back to
        // the course name, so "Algebra" comes before "Fizika".
        wrapper.setOrderBy(
            new WrapperField[] { 
                    nasProgPred.rbrIspis, 
                    nasProgPred.kompIzvPred.izvPred.pred.nazPred 
            }
        );
        // The fetch list names the wrapper and the two nested objects whose columns the grid
        // shows: kompIzvPred for ECTSBod and pred for nazPred.
        setFetchFields(
            new Object[] {
                nasProgPred,
                nasProgPred.kompIzvPred,
                nasProgPred.kompIzvPred.izvPred.pred
            }
        );
        
    }
    
    public void setDefaultFormFields() {
        
        FormField sifNasProgSmjerFF=
            new TextFormField(
                "F.sifNasProgSmjer",
                "",
                "",
                4,
                this
            );
        addFormField(sifNasProgSmjerFF,nasProgPred.sifNasProgSmjer,false,true); 
        FormField sifPredFF=
            new TextFormField(
                "F.sifPred",
                "Predmet",
                "",
                4,
                this
            );
        addFormField(sifPredFF,nasProgPred.sifPred,true,true); 
        FormField nazPredFF=
            new TextFormField(
                "F.nazPred",
                "Naziv predmeta",
                "",
                15,
                this
            );
        // The course name, and the ECTS points bound further down, come through nested paths
        // rather than nasProgPred's own columns, so they rely on the fetch list set in
        // setDefaultWrapper.
        addFormField(nazPredFF,nasProgPred.kompIzvPred.izvPred.pred.nazPred);
        FormField rbrIzvedbaFF=
            new TextFormField(
                "F.rbrIzvedba",
                "Izvedba",
                "",
                2,
                this
            );
        addFormField(rbrIzvedbaFF,nasProgPred.rbrIzvedba,true,true);
        FormField rbrKompIzvPredFF=
            new TextFormField(
                "F.rbrKompIzvPred",
                "Rbr komponente",
                "",
                2,
                this
            );
        addFormField(rbrKompIzvPredFF,nasProgPred.rbrKompIzvPred,true,true);
        FormField ECTSBodFF=
            new TextFormField(
                "F.ECTSBod",
                "ECTS bodovi",
                "",
                4,
                this
            );
        addFormField(ECTSBodFF,nasProgPred.kompIzvPred.ECTSBod);
        FormField rbrIspisFF=
            new TextFormField(
                "F.rbrIspis",
                "Rbr. ispisa",
                "",
                2,
                this
            );
        addFormField(rbrIspisFF,nasProgPred.rbrIspis);
    }
    
    
}
