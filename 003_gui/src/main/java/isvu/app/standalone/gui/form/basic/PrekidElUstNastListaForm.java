/*
 * Builds a grid form over PrekidElUstNast with the same fifteen fields as the single-record form,
 * in the same order, but without layout newlines. setDefaultWrapper creates the wrapper, applies
 * its default ordering and lists the wrapper plus its nested prekid and rbrEUNast objects as fetch
 * fields. Those are exactly the two related objects whose members the grid binds. The constructor
 * order is fixed: wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidElUstNastWrapper;

/** *******************************************************************
     * Description      : Grid form for table PrekidElUstNast.         *
 ******************************************************************** */
 
public class PrekidElUstNastListaForm extends GridForm {
 
    /** Model class of database table PrekidElUstNast. */
    protected PrekidElUstNastWrapper prekidElUstNast;
 
    /** Constructor. */
    public PrekidElUstNastListaForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        setDefaultFormFields();
 
        /* Show UI components. */
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        setWrapper(prekidElUstNast = new PrekidElUstNastWrapper());

        prekidElUstNast.setDefaultOrderBy();
        // Whole objects are listed rather than single columns, so one entry covers the seven
        // prekid members and another the rbrEUNast name bound below. Dropping an entry would leave
        // those members out of the fetch list.
        setFetchFields(new Object[] {
            prekidElUstNast, 
            prekidElUstNast.prekid, 
            prekidElUstNast.rbrEUNast
        });
    }
  
  
    /** Setup UI components for form. */
    public void setDefaultFormFields() {
        // Each field here uses the same name, label and numeric argument as its counterpart in the
        // single-record PrekidElUstNast form, so a change to one usually belongs in both.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, prekidElUstNast.JMBAG);
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, prekidElUstNast.sifVU);
        
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(paralelniStudijFF, prekidElUstNast.paralelniStudij);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, prekidElUstNast.akGodina);
        
        // The prekid group starts here: seven fields bound to members of the nested prekid object,
        // ending with the comment field.
        FormField prekidDatumPocFF = new TextFormField("F.prekidDatumPoc", "Prekid studija: od", "", 7, this);
        addFormField(prekidDatumPocFF, prekidElUstNast.prekid.datumPoc);
        
        FormField prekidDatumKrajFF = new TextFormField("F.prekidDatumKraj", "do", "", 7, this);
        addFormField(prekidDatumKrajFF, prekidElUstNast.prekid.datumKraj);
        
        FormField prekidSifRazlogPrekidFF = new TextFormField("F.prekidSifRazlogPrekid", "Razlog prekida studija", "", 2, this);
        addFormField(prekidSifRazlogPrekidFF, prekidElUstNast.prekid.sifRazlogPrekid);
        
        FormField prekidBrRjesenjeFF = new TextFormField("F.prekidBrRjesenje", "Broj rješenja", "", 15, this);
        // Bound to prekid.brojRjesenje even though the field is named F.prekidBrRjesenje.
        addFormField(prekidBrRjesenjeFF, prekidElUstNast.prekid.brojRjesenje);
        
        FormField prekidDatRjesenjeFF = new TextFormField("F.prekidDatRjesenje", "Datum rješenja", "", 7, this);
        addFormField(prekidDatRjesenjeFF, prekidElUstNast.prekid.datRjesenje);
        
        FormField prekidOznMirujeFF = new TextFormField("F.prekidOznMiruje", "Mirovanje", "", 2, this);
        addFormField(prekidOznMirujeFF, prekidElUstNast.prekid.oznMiruje);
        
        FormField prekidKomentarFF = new TextFormField("F.prekidKomentar", "Komentar", "", 30, this);
        addFormField(prekidKomentarFF, prekidElUstNast.prekid.komentar);
        
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, prekidElUstNast.oznElUstNast);
        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
        addFormField(rbrElUstNastFF, prekidElUstNast.rbrElUstNast);
        
        FormField rbrEUNastNazRbrElUstNastFF = new TextFormField("F.rbrEUNastNazRbrElUstNast", "", "", 30, this);
        // This is the only field read through rbrEUNast, which is why rbrEUNast appears in the
        // fetch list.
        addFormField(rbrEUNastNazRbrElUstNastFF, prekidElUstNast.rbrEUNast.nazRbrElUstNast);
        
        FormField oznPrekidVrijediFF = new TextFormField("F.oznPrekidVrijedi", "Prekid vrijedi", "", 2, this);
        addFormField(oznPrekidVrijediFF, prekidElUstNast.oznPrekidVrijedi);
    }
    
}
