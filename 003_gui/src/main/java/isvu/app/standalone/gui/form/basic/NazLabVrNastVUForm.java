/*
 * Builds a free-layout, single-record form for one NazLabVrNastVUWrapper row, with ten fields,
 * some read through the nested labVrNastVU and jezik wrappers. The constructor runs
 * setDefaultWrapper first because setDefaultFormFields dereferences the nazLabVrNastVU field it
 * assigns, then calls addToForm once every field is registered. No attach pattern or fetch list is
 * set here, whereas NazLabVrNastVUListaForm sets fetch fields for the same nested wrappers.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazLabVrNastVUWrapper;

public class NazLabVrNastVUForm extends FreeForm {

    protected NazLabVrNastVUWrapper nazLabVrNastVU;

    public NazLabVrNastVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazLabVrNastVU = new NazLabVrNastVUWrapper());
        nazLabVrNastVU.setDefaultOrderBy();
    }

    /**
     * Each field is followed by a simpleLayoutAddNewline call so that it sits on a line of its
     * own; the call after the flag image passes 2 instead of the single break used everywhere
     * else.
     */
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, nazLabVrNastVU.sifVU);

        simpleLayoutAddNewline();

        FormField oznLabVrNastVUFF = new TextFormField("F.oznLabVrNastVU", "Oznaka", "", 2, this);
        addFormField(oznLabVrNastVUFF, nazLabVrNastVU.oznLabVrNastVU);

        simpleLayoutAddNewline();

        FormField labVrNastVURbrLabVrNastVUFF = new TextFormField("F.labVrNastVURbrLabVrNastVU", "Rbr. labele", "", 1, this);
        addFormField(labVrNastVURbrLabVrNastVUFF, nazLabVrNastVU.labVrNastVU.rbrLabVrNastVU);

        simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        addFormField(oznJezikFF, nazLabVrNastVU.oznJezik);

        simpleLayoutAddNewline();

        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, nazLabVrNastVU.jezik.nazJezik);

        simpleLayoutAddNewline();

        // The flag is an ImageFormField bound to jezik.zastava, and its numeric arguments match
        // the grid form's flag column exactly.
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 6, 20, 7, 2, 6, 1, 6, 30, this);
        addFormField(jezikZastavaFF, nazLabVrNastVU.jezik.zastava);

        simpleLayoutAddNewline(2);

        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, nazLabVrNastVU.jezik.rbr);

        simpleLayoutAddNewline();

        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, nazLabVrNastVU.jezik.defJezik);

        simpleLayoutAddNewline();

        // This field carries the same label, Oznaka, as oznLabVrNastVU above, yet binds the
        // separate column oznLabVrNastVUML under its own key.
        FormField oznLabVrNastVUMLFF = new TextFormField("F.oznLabVrNastVUML", "Oznaka", "", 4, this);
        addFormField(oznLabVrNastVUMLFF, nazLabVrNastVU.oznLabVrNastVUML);

        simpleLayoutAddNewline();


        FormField nazLabVrNastVuFF = new TextFormField("F.nazLabVrNastVu", "Naziv", "", 30, this);
        addFormField(nazLabVrNastVuFF, nazLabVrNastVU.nazLabVrNastVu);

        simpleLayoutAddNewline();
    }
}
