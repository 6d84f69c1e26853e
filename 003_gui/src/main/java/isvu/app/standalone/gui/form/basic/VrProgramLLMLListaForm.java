/*
 * Builds a grid list of VrProgramLLMLWrapper records whose columns mix the wrapper's own members
 * with members of its jezik relation. setDefaultWrapper registers the wrapper together with its
 * vrProgramLL and jezik members as fetch fields. Then setDefaultFormFields binds seven columns,
 * four of them through jezik, and addToForm runs last. Swapping the first two calls would
 * dereference a null wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProgramLLMLWrapper;

public class VrProgramLLMLListaForm extends GridForm {
    /**
     * Set in setDefaultWrapper. Columns bind both its members and its jezik sub-wrapper's members.
     */
    protected VrProgramLLMLWrapper vrProgramLLML;

    public VrProgramLLMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProgramLLML = new VrProgramLLMLWrapper());
        vrProgramLLML.setDefaultOrderBy();
        // Three objects are listed: the wrapper, its vrProgramLL member and its jezik member. The
        // jezik entry covers the name, flag, order and default columns below.
        setFetchFields(new Object[] {
            vrProgramLLML, vrProgramLLML.vrProgramLL, vrProgramLLML.jezik
        });
    }

    public void setDefaultFormFields() {
        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Šifra vrste programa", "", 2, this);
        addFormField(sifVrProgramLLFF, vrProgramLLML.sifVrProgramLL);

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
        addFormField(oznJezikFF, vrProgramLLML.oznJezik);

        // This and the next three columns read members of vrProgramLLML.jezik, which is among the
        // fetch fields.
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, vrProgramLLML.jezik.nazJezik);

        // Same image field arguments as the free-form editor, so the flag renders alike in both
        // forms.
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 4, 20, 7, 2, 4, 1, 4, 30, this);
        addFormField(jezikZastavaFF, vrProgramLLML.jezik.zastava);

        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, vrProgramLLML.jezik.rbr);

        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, vrProgramLLML.jezik.defJezik);

        // Bound to the wrapper's own nazVrProgramLL, not to a member of vrProgramLLML.vrProgramLL.
        FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "Naziv vrste programa", "", 30, this);
        addFormField(nazVrProgramLLFF, vrProgramLLML.nazVrProgramLL);
    }
}
