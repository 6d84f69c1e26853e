package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NasProgSmjerWrapper;

/**
 * Lists nasProgSmjer rows in a grid using the wrapper's default order and fetches only the main
 * row and its smjer. frame2 is never set here; NasProgSmjerPraviloPrijenos2ListaForm fills it in
 * setPWP so it can reach forms in another frame.
 */
public class NasProgSmjerPraviloPrijenosListaForm  extends GridForm {
    
    // pomoćna varijabla
    protected NasProgSmjerWrapper nasProgSmjer;

    protected ClassicFormFrame frame2;
    
    /** Creates new NasProgSmjerPraviloPrijenosListaForm 
     * @param frame Frame */
    public NasProgSmjerPraviloPrijenosListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        
        addToForm();
    }
    
    /** Sets wrapper to default setting. */
    public void setDefaultWrapper() {
        setWrapper(nasProgSmjer = new NasProgSmjerWrapper());
        // Ordering comes from the wrapper's setDefaultOrderBy, unlike the other lists, which set
        // an explicit field order.
        nasProgSmjer.setDefaultOrderBy();
        
        setFetchFields(new Object[] {
            nasProgSmjer,
            nasProgSmjer.smjer 
        });

    }
    
    public void setDefaultFormFields() {
        FormField sifNasProgSmjerFF = 
                new TextFormField("F.sifNasProgSmjer", "", "", 6, this);
        // The four key columns are added with false and true; only sifSmjer and smjer.nazSmjer use
        // the two-argument addFormField.
        addFormField(sifNasProgSmjerFF, nasProgSmjer.sifNasProgSmjer, false, true);
        
        FormField sifVUFF = 
                new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, nasProgSmjer.sifVU, false, true);
        
        FormField akGodinaFF = 
                new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, nasProgSmjer.akGodina, false, true);
        
        FormField rbrElUstNastUpisFF = 
                new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
        addFormField(rbrElUstNastUpisFF, nasProgSmjer.rbrElUstNastUpis, false, true);

        FormField sifSmjerFF = 
                new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        addFormField(sifSmjerFF, nasProgSmjer.sifSmjer);
        
        FormField nazSmjerFF = 
                new TextFormField("F.nazSmjer", "Naziv smjera", "", 30, this);
        addFormField(nazSmjerFF, nasProgSmjer.smjer.nazSmjer);
    }
    
}
