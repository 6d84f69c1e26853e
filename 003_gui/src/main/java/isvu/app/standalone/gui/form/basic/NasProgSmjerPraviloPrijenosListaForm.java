/*
 * Builds a grid listing transfer-rule rows with the same five columns as the single-record form,
 * limited by a fixed filter on teaching year. The constructor first creates the wrapper with its
 * sort order and filter, then binds the columns to the wrapper's fields, then calls addToForm. The
 * column bindings would dereference a null wrapper if the first two steps were swapped.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NasProgSmjerPraviloPrijenosWrapper;

public class NasProgSmjerPraviloPrijenosListaForm extends GridForm {
    
    /**
     * Null until setDefaultWrapper assigns it; shared by the wrapper setup and all five column
     * bindings.
     */
    protected NasProgSmjerPraviloPrijenosWrapper nasProgSmjerPraviloPrijenos;
    
    public NasProgSmjerPraviloPrijenosListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        this.setWrapper(nasProgSmjerPraviloPrijenos = new NasProgSmjerPraviloPrijenosWrapper());
        nasProgSmjerPraviloPrijenos.setDefaultOrderBy();
        // The fixed fragment uses the not-equal operator, so only rows whose nastGodina differs
        // from 1 are listed. A rule with teaching year 2 appears, and one with year 1 does not.
        nasProgSmjerPraviloPrijenos.getQBEManager().setPredefinedWherePart(" nastGodina<>1 ");
        
        // Only the wrapper itself is fetched, since every column is one of its own fields and none
        // reaches into a nested object.
        setFetchFields(new Object[] {nasProgSmjerPraviloPrijenos});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF=
            new TextFormField(
                "F.sifVU",
                "Šifra visokog učilišta",
                "",
                4,
                this
            );
        
        addFormField(sifVUFF,nasProgSmjerPraviloPrijenos.sifVU);
        
        FormField akGodinaFF=
            new TextFormField(
                "F.akGodina",
                "Akademska godina",
                "",
                4,
                this
            );
        
        addFormField(akGodinaFF,nasProgSmjerPraviloPrijenos.akGodina);
        
        FormField sifSmjerFF=
            new TextFormField(
                "F.sifSmjer",
                "Šifra smjera",
                "",
                4,
                this
            );
        
        addFormField(sifSmjerFF,nasProgSmjerPraviloPrijenos.sifSmjer);
        
        FormField nazSmjerFF=
            new TextFormField(
                "F.nazSmjer",
                "Naziv smjera",
                "",
                30,
                this
            );
        
        addFormField(nazSmjerFF,nasProgSmjerPraviloPrijenos.nazSmjer);
        
        FormField nastGodinaFF=
            new TextFormField(
                "F.nastGodina",
                "Nastavna godina",
                "",
                2,
                this
            );
        
        addFormField(nastGodinaFF,nasProgSmjerPraviloPrijenos.nastGodina);
    }
}
