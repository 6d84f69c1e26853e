/*
 * Lays out a free-form editor for one VrProgramLLMLWrapper record: its program code, its language
 * code, a language name per language, and several members reached through the wrapper's jezik
 * member. The wrapper is built first because every binding dereferences vrProgramLLML, and
 * addToForm runs last. Each field sits on its own row via simpleLayoutAddNewline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProgramLLMLWrapper;

public class VrProgramLLMLForm extends FreeForm {
    /**
     * Assigned in setDefaultWrapper. Its jezik member must also be non-null when fields bind to
     * it, since four bindings go through vrProgramLLML.jezik.
     */
    protected VrProgramLLMLWrapper vrProgramLLML;

    public VrProgramLLMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProgramLLML = new VrProgramLLMLWrapper());
        vrProgramLLML.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Šifra vrste programa", "", 2, this);
        addFormField(sifVrProgramLLFF, vrProgramLLML.sifVrProgramLL);
        simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, vrProgramLLML.oznJezik);
        simpleLayoutAddNewline();

        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        // This and the next three bindings reach into the related jezik member instead of a column
        // of this wrapper.
        addFormField(jezikNazJezikFF, vrProgramLLML.jezik.nazJezik);
        simpleLayoutAddNewline();

        // The image field takes eight numeric layout arguments after the empty string; they are
        // repeated unchanged in the list form.
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 4, 20, 7, 2, 4, 1, 4, 30, this);
        addFormField(jezikZastavaFF, vrProgramLLML.jezik.zastava);
        // Two newlines follow the image field, where every other field gets one.
        simpleLayoutAddNewline(2);

        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, vrProgramLLML.jezik.rbr);
        simpleLayoutAddNewline();

        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, vrProgramLLML.jezik.defJezik);
        simpleLayoutAddNewline();

        // The name bound here is this wrapper's own nazVrProgramLL, so it can vary by the language
        // set in oznJezik.
        FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "Naziv vrste programa", "", 30, this);
        addFormField(nazVrProgramLLFF, vrProgramLLML.nazVrProgramLL);
        simpleLayoutAddNewline();
    }
}
