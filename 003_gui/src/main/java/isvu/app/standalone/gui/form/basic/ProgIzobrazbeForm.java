/*
 * Builds a free-layout form over ProgIzobrazbeWrapper in which each code sits next to its
 * description on one row, with the duration on a final row. setDefaultWrapper replaces the default
 * ordering with an explicit one: description, then the related struka name, then duration.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ProgIzobrazbeWrapper;

public class ProgIzobrazbeForm extends FreeForm {

    protected ProgIzobrazbeWrapper progIzobrazbe;

    public ProgIzobrazbeForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(progIzobrazbe = new ProgIzobrazbeWrapper());

        // wrapper is the base-class field that setWrapper has just filled, so this call has to
        // come after it. The trailing comma in the initializer adds no element, so the order has
        // three keys.
        wrapper.setOrderBy(new WrapperField[]{
                    progIzobrazbe.opisProgIzobrazbe, progIzobrazbe.struka.nazStruka, progIzobrazbe.trajanjeIzobrazbe,});
    }

    public void setDefaultFormFields() {
        FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Program izobrazbe", "", 5, this);
        addFormField(sifProgIzobrazbeFF, progIzobrazbe.sifProgIzobrazbe);
        // The row label is on the code field and the description field has an empty label. The
        // tooltips set here and below are therefore what tell the code and name fields apart.
        sifProgIzobrazbeFF.setDefaultToolTip("Šifra");

        FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "", "", 20, this);
        addFormField(opisProgIzobrazbeFF, progIzobrazbe.opisProgIzobrazbe);
        opisProgIzobrazbeFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField sifStrukaFF = new TextFormField("F.sifStruka", "Struka", "", 5, this);
        addFormField(sifStrukaFF, progIzobrazbe.sifStruka);
        sifStrukaFF.setDefaultToolTip("Šifra");

        FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "", "", 20, this);
        addFormField(strukaNazStrukaFF, progIzobrazbe.struka.nazStruka);
        strukaNazStrukaFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe (u god.)", "", 5, this);
        addFormField(trajanjeIzobrazbeFF, progIzobrazbe.trajanjeIzobrazbe);
    }
}
