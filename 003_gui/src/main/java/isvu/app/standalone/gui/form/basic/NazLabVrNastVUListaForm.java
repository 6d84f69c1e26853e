/*
 * Lists NazLabVrNastVUWrapper rows in a grid with the same ten fields, keys and labels as
 * NazLabVrNastVUForm, but without layout breaks. The constructor calls setDefaultWrapper before
 * setDefaultFormFields, since the bindings read the nazLabVrNastVU field that setDefaultWrapper
 * assigns, and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazLabVrNastVUWrapper;

public class NazLabVrNastVUListaForm extends GridForm {

    protected NazLabVrNastVUWrapper nazLabVrNastVU;

    public NazLabVrNastVUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazLabVrNastVU = new NazLabVrNastVUWrapper());
        nazLabVrNastVU.setDefaultOrderBy();
        // The fetch list names the root wrapper and exactly the two nested wrappers the columns
        // read through: labVrNastVU for rbrLabVrNastVU, and jezik for the four language columns.
        // No attach pattern is set, unlike NazKvalifikacijaDPSListaForm.
        setFetchFields(new Object[] {nazLabVrNastVU, nazLabVrNastVU.labVrNastVU, nazLabVrNastVU.jezik});
    }

    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, nazLabVrNastVU.sifVU);

        FormField oznLabVrNastVUFF = new TextFormField("F.oznLabVrNastVU", "Oznaka", "", 2, this);
        addFormField(oznLabVrNastVUFF, nazLabVrNastVU.oznLabVrNastVU);

        FormField labVrNastVURbrLabVrNastVUFF = new TextFormField("F.labVrNastVURbrLabVrNastVU", "Rbr. labele", "", 1, this);
        addFormField(labVrNastVURbrLabVrNastVUFF, nazLabVrNastVU.labVrNastVU.rbrLabVrNastVU);

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        addFormField(oznJezikFF, nazLabVrNastVU.oznJezik);

        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, nazLabVrNastVU.jezik.nazJezik);
        // The flag column reuses the image field with the same arguments as the free form, so a
        // change to how the flag is shown has to be made in both classes.
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 6, 20, 7, 2, 6, 1, 6, 30, this);
        addFormField(jezikZastavaFF, nazLabVrNastVU.jezik.zastava);

        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, nazLabVrNastVU.jezik.rbr);

        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, nazLabVrNastVU.jezik.defJezik);

        // Shares the label Oznaka with oznLabVrNastVU but binds the distinct column
        // oznLabVrNastVUML.
        FormField oznLabVrNastVUMLFF = new TextFormField("F.oznLabVrNastVUML", "Oznaka", "", 4, this);
        addFormField(oznLabVrNastVUMLFF, nazLabVrNastVU.oznLabVrNastVUML);

        FormField nazLabVrNastVuFF = new TextFormField("F.nazLabVrNastVu", "Naziv", "", 30, this);
        addFormField(nazLabVrNastVuFF, nazLabVrNastVU.nazLabVrNastVu);
    }
}
