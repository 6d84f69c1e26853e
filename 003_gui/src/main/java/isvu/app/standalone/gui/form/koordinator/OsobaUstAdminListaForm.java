/*
 * Lists OsobaUstWrapper rows in a GridForm, using the same three joined paths and the same five
 * columns as OsobaUstAdminForm, each with its own label here. setDefaultWrapper builds the
 * wrapper, sets its default order and names the fetch fields. setDefaultFormFields then binds grid
 * columns to those same wrapper fields, and addToForm places them. The constructor keeps this
 * order because field binding dereferences osobaUst.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OsobaUstWrapper;

public class OsobaUstAdminListaForm extends GridForm {
    /**
     * Set in setDefaultWrapper; it must exist before setDefaultFormFields reads its columns.
     */
    protected OsobaUstWrapper osobaUst;

    public OsobaUstAdminListaForm(FormFrame frame) {
        super(frame);

        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                "/osobaUst/orgJed"
                + "|/osobaUst/ustanova"
                + "|/osobaUst/osoba"
        );
        this.setWrapper(this.osobaUst = new OsobaUstWrapper(rwec));
        this.osobaUst.setDefaultOrderBy();

        // The wrapper object comes first, followed by the five displayed columns in the same order
        // as the form fields bound below.
        Object[] fetchFields = new Object[]{this.osobaUst,
            this.osobaUst.sifUstanova,
            this.osobaUst.ustanova.nazOrgJed,
            this.osobaUst.oznOsoba,
            this.osobaUst.osoba.imeOsoba,
            this.osobaUst.osoba.prezOsoba};

        this.setFetchFields(fetchFields);
    }

    public void setDefaultFormFields() {
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 4, this);
        this.addFormField(sifUstanovaFF, this.osobaUst.sifUstanova);
        // Key column of the list; editable for queries but excluded from updates.
        sifUstanovaFF.setUpdateEnabled(false);

        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "Naziv", "", 27, this);
        this.addFormField(nazUstanovaFF, this.osobaUst.ustanova.nazOrgJed);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
        this.addFormField(oznOsobaFF, this.osobaUst.oznOsoba);

        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 15, this);
        this.addFormField(imeOsobaFF, this.osobaUst.osoba.imeOsoba);
        // The tooltip text differs from the longer column label set just above.
        imeOsobaFF.setDefaultToolTip("Ime");

        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 15, this);
        this.addFormField(prezOsobaFF, this.osobaUst.osoba.prezOsoba);
        prezOsobaFF.setDefaultToolTip("Prezime");
    }

}
