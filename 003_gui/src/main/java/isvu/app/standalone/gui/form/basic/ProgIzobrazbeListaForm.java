/*
 * Builds a grid form over ProgIzobrazbeWrapper that uses the same three-key ordering as the
 * free-layout form. Codes and names appear as separate, individually labelled columns, and the
 * struka relation is fetched together with the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ProgIzobrazbeWrapper;

public class ProgIzobrazbeListaForm extends GridForm {

    protected ProgIzobrazbeWrapper progIzobrazbe;

    public ProgIzobrazbeListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(progIzobrazbe = new ProgIzobrazbeWrapper());

        wrapper.setOrderBy(new WrapperField[]{
                    progIzobrazbe.opisProgIzobrazbe, progIzobrazbe.struka.nazStruka, progIzobrazbe.trajanjeIzobrazbe,});

        // Includes progIzobrazbe.struka so the grid can show the strukaNazStruka column, which is
        // read through that relation.
        setFetchFields(new Object[]{progIzobrazbe, progIzobrazbe.struka});

    }

    public void setDefaultFormFields() {
        // Widths here differ from the free-layout form: 4 instead of 5 for the program code, 2
        // instead of 5 for the struka code, and 1 for duration. Unlike that form, every column
        // carries its own label.
        FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Šifra prog. izobrazbe", "", 4, this);
        addFormField(sifProgIzobrazbeFF, progIzobrazbe.sifProgIzobrazbe);

        FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "Opis programa izobrazbe", "", 20, this);
        addFormField(opisProgIzobrazbeFF, progIzobrazbe.opisProgIzobrazbe);

        FormField sifStrukaFF = new TextFormField("F.sifStruka", "Šifra struke", "", 2, this);
        addFormField(sifStrukaFF, progIzobrazbe.sifStruka);

        FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "Naziv struke", "", 20, this);
        addFormField(strukaNazStrukaFF, progIzobrazbe.struka.nazStruka);

        FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe", "", 1, this);
        addFormField(trajanjeIzobrazbeFF, progIzobrazbe.trajanjeIzobrazbe);
    }
}
