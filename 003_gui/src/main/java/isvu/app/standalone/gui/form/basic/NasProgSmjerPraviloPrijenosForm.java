/*
 * Builds a free-layout form for a single transfer-rule record (nasProgSmjerPraviloPrijenos),
 * showing institution code, academic year, element code and name, and teaching year.
 * setDefaultWrapper must run before setDefaultFormFields because the bindings read the wrapper
 * field it assigns, and addToForm comes last. Each field is followed by simpleLayoutAddNewline, so
 * the five fields stack one per row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NasProgSmjerPraviloPrijenosWrapper;

public class NasProgSmjerPraviloPrijenosForm extends FreeForm {
    
    /**
     * Null until setDefaultWrapper assigns it; every binding in setDefaultFormFields reads its
     * fields.
     */
    protected NasProgSmjerPraviloPrijenosWrapper nasProgSmjerPraviloPrijenos;
    
    public NasProgSmjerPraviloPrijenosForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        // Created without an expand constraint, since all five bound values are the wrapper's own
        // columns and none goes through a nested path.
        this.setWrapper(nasProgSmjerPraviloPrijenos = new NasProgSmjerPraviloPrijenosWrapper());
        // Ordering comes from the wrapper's default rather than an explicit key list.
        nasProgSmjerPraviloPrijenos.setDefaultOrderBy();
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
        simpleLayoutAddNewline();
        
        FormField akGodinaFF=
            new TextFormField(
                "F.akGodina",
                "Akademska godina",
                "",
                4,
                this
            );
        
        addFormField(akGodinaFF,nasProgSmjerPraviloPrijenos.akGodina);
        simpleLayoutAddNewline();
        
        FormField sifSmjerFF=
            new TextFormField(
                "F.sifSmjer",
                "Šifra smjera",
                "",
                4,
                this
            );
        
        addFormField(sifSmjerFF,nasProgSmjerPraviloPrijenos.sifSmjer);
        simpleLayoutAddNewline();
        FormField nazSmjerFF=
            new TextFormField(
                "F.nazSmjer",
                "Naziv smjera",
                "",
                30,
                this
            );
        
        addFormField(nazSmjerFF,nasProgSmjerPraviloPrijenos.nazSmjer);
        simpleLayoutAddNewline();
        
        FormField nastGodinaFF=
            new TextFormField(
                "F.nastGodina",
                "Nastavna godina",
                "",
                2,
                this
            );
        
        addFormField(nastGodinaFF,nasProgSmjerPraviloPrijenos.nastGodina);
        simpleLayoutAddNewline();
    }
}
