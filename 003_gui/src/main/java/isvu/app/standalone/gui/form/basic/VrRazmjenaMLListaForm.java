/*
 * Builds the grid counterpart of VrRazmjenaMLForm, with the same seven bindings and constructor
 * arguments but no layout newlines. setDefaultWrapper registers three fetch objects: the main
 * wrapper plus its nested vrRazmjena and jezik wrappers. Four bound columns come from jezik, and
 * none is read through vrRazmjena. As in the other forms, the wrapper must exist before
 * setDefaultFormFields runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRazmjenaMLWrapper;

public class VrRazmjenaMLListaForm extends GridForm {
    protected VrRazmjenaMLWrapper vrRazmjenaML;

    public VrRazmjenaMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRazmjenaML = new VrRazmjenaMLWrapper());
        vrRazmjenaML.setDefaultOrderBy();
        // Main wrapper first, then the nested ones; jezik is listed because the zastava, nazJezik,
        // rbr and defJezik columns below are read through it.
        setFetchFields(new Object[] { vrRazmjenaML, vrRazmjenaML.vrRazmjena, vrRazmjenaML.jezik });
    }

    public void setDefaultFormFields() {
        FormField sifVrRazmjenaFF =
                new TextFormField("F.sifVrRazmjena", "Šifra vrste razmjene", "", 2, this);
        addFormField(sifVrRazmjenaFF, vrRazmjenaML.sifVrRazmjena);
        
        FormField oznJezikFF =
                new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, vrRazmjenaML.oznJezik);
        
        FormField jezikNazJezikFF =
                new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, vrRazmjenaML.jezik.nazJezik);
        
        // Same ImageFormField arguments as in VrRazmjenaMLForm, so the image renders alike in both
        // forms only while the two calls stay identical.
        FormField jezikZastavaFF =
                new ImageFormField("F.jezikZastava", "Zastava", "", 4, 20, 7, 2, 4, 1, 4, 30, this);
            addFormField(jezikZastavaFF, vrRazmjenaML.jezik.zastava);
            
        FormField jezikRbrFF =
                new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, vrRazmjenaML.jezik.rbr);
        
        FormField jezikDefJezikFF =
                new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, vrRazmjenaML.jezik.defJezik);
        
        FormField nazVrRazmjenaFF =
                new TextFormField("F.nazVrRazmjena", "Naziv vrste programa", "", 30, this);
        addFormField(nazVrRazmjenaFF, vrRazmjenaML.nazVrRazmjena);
    }
}
