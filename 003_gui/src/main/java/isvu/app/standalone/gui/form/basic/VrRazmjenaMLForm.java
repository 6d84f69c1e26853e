/*
 * Builds a single-record form over a VrRazmjenaMLWrapper, one field per row. Two fields bind its
 * own columns, sifVrRazmjena and oznJezik. Four bind columns of the nested jezik wrapper:
 * nazJezik, the zastava image, rbr and defJezik. The last binds nazVrRazmjena. The wrapper is
 * created and ordered before any field is bound, and addToForm runs only after all seven are
 * registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRazmjenaMLWrapper;

public class VrRazmjenaMLForm extends FreeForm {
    protected VrRazmjenaMLWrapper vrRazmjenaML;

    public VrRazmjenaMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRazmjenaML = new VrRazmjenaMLWrapper());
        vrRazmjenaML.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrRazmjenaFF =
                new TextFormField("F.sifVrRazmjena", "Šifra vrste razmjene", "", 2, this);
        addFormField(sifVrRazmjenaFF, vrRazmjenaML.sifVrRazmjena);
        simpleLayoutAddNewline();
        
        FormField oznJezikFF =
                new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, vrRazmjenaML.oznJezik);
        simpleLayoutAddNewline();
        
        FormField jezikNazJezikFF =
                new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        // This and the next three bindings read through vrRazmjenaML.jezik, which this form never
        // assigns, so it must already be non-null once the wrapper is constructed.
        addFormField(jezikNazJezikFF, vrRazmjenaML.jezik.nazJezik);
        simpleLayoutAddNewline();
        
        // The only non-text control in the form: an ImageFormField bound to the jezik zastava
        // column, taking a longer list of numeric arguments than the text fields.
        FormField jezikZastavaFF =
            new ImageFormField("F.jezikZastava", "Zastava", "", 4, 20, 7, 2, 4, 1, 4, 30, this);
        addFormField(jezikZastavaFF, vrRazmjenaML.jezik.zastava);
        // Passes 2 here, while every other field is followed by the no-argument newline call.
        simpleLayoutAddNewline(2);
        
        FormField jezikRbrFF =
                new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, vrRazmjenaML.jezik.rbr);
        simpleLayoutAddNewline();
        
        FormField jezikDefJezikFF =
                new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, vrRazmjenaML.jezik.defJezik);
        simpleLayoutAddNewline();
        
        FormField nazVrRazmjenaFF =
                new TextFormField("F.nazVrRazmjena", "Naziv vrste programa", "", 30, this);
        addFormField(nazVrRazmjenaFF, vrRazmjenaML.nazVrRazmjena);
        simpleLayoutAddNewline();
        
    }
}
