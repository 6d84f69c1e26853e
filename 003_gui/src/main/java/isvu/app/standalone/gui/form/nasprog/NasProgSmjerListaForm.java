/*
 * Lists nasProgSmjer rows in a grid, sorted by sifVU, akGodina, rbrElUstNastUpis and sifSmjer.
 * Every query is narrowed by a fixed SQL condition on rbrElUstNastUpis. The wrapper type is the
 * one from isvu.db.wrapper.basic, not the nasprog one used by NasProgSmjerForm. Only the main row,
 * its smjer and smjer.orgJed are fetched.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NasProgSmjerWrapper;

public class NasProgSmjerListaForm extends GridForm {
    
    // pomoćna varijabla
    protected NasProgSmjerWrapper nasProgSmjer;
    
    /** Creates new NasProgSmjerListaForm 
     * @param frame Frame */
    public NasProgSmjerListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        
        addToForm();
    }
    
    /** Sets wrapper to default setting. */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The detach pattern stops expansion below smjer/orgJed, and setFetchFields below limits
        // fetching to the three listed levels.
        rwec.setDetachPattern("/nasProgSmjer/smjer/orgJed/*");
        setWrapper(nasProgSmjer = new NasProgSmjerWrapper(rwec));
        wrapper.setOrderBy(new WrapperField[] {
            nasProgSmjer.sifVU, 
            nasProgSmjer.akGodina, 
            nasProgSmjer.rbrElUstNastUpis, 
            nasProgSmjer.sifSmjer
        });
        
        // Speed enhancement: fetch only the fields needed for this form.
        setFetchFields(new Object[] {
            nasProgSmjer,
            nasProgSmjer.smjer, 
            nasProgSmjer.smjer.orgJed
        });
        
        // The condition keeps rows where getRbrElUAkGod, called with rbrElUstNastUpis and the
        // brojelakgod of the elustnast row whose oznelustnast is 'S', returns 1, and where
        // rbrElUstNastUpis is not 1. The --table-- token is passed on exactly as written.
        String predefinedWherePart = 
                " (getRbrElUAkGod(--table--.rbrElUstNastUpis, " +
                "(select brojelakgod from elustnast where oznelustnast='S')) = 1 ) " +
                " AND --table--.rbrElUstNastUpis<>1 ";
        nasProgSmjer.getQBEManager().setPredefinedWherePart(predefinedWherePart);
    }
    
    public void setDefaultFormFields() {
        FormField sifNasProgSmjerFF = 
                new TextFormField("F.sifNasProgSmjer", "", "", 4, this);
        // sifNasProgSmjer and smjer.oznElUstNast are added through the four-argument addFormField
        // with false and true, while the remaining columns use the two-argument form.
        addFormField(sifNasProgSmjerFF, nasProgSmjer.sifNasProgSmjer, false, true);
        
        FormField sifVUFF = 
                new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, nasProgSmjer.sifVU);
        
        FormField sifSmjerFF = 
                new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, nasProgSmjer.sifSmjer);
        
        FormField smjerNazSmjerFF = 
                new TextFormField("F.smjerNazSmjer", "Naziv elementa", "", 30, this);
        addFormField(smjerNazSmjerFF, nasProgSmjer.smjer.nazSmjer);
        
        FormField smjerOznElUstNastFF = 
                new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
        addFormField(smjerOznElUstNastFF, nasProgSmjer.smjer.oznElUstNast, false, true);
        
        FormField akGodinaFF = 
                new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, nasProgSmjer.akGodina);

        FormField rbrElUstNastUpisFF = 
                new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
        addFormField(rbrElUstNastUpisFF, nasProgSmjer.rbrElUstNastUpis);
    }

}
