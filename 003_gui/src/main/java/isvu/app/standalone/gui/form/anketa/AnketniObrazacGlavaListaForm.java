/*
 * Builds a grid list of survey form header rows, each shown with its owning organisational unit
 * and its assessment object. The constructor first creates the wrapper that joins those two
 * related rows. It then binds text and combo fields to the wrapper's columns, and finally places
 * them on the form with addToForm. The fields that show joined columns read through the wrapper
 * created first, so the three setup calls must keep this order.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.AnketniObrazacGlavaWrapper;

public class AnketniObrazacGlavaListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper. Every addFormField call in setDefaultFormFields reads columns
     * from it, so it must exist before the fields are built.
     */
    protected AnketniObrazacGlavaWrapper anketniObrazacGlava;

    // Konstruktor
    public AnketniObrazacGlavaListaForm(FormFrame frame) {

        // Poziv nadređenog konstruktora
        super(frame);

        // Poziv notranjih konstruktorskih metoda
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // Kreiranje DB omotača
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Joins the header row to its objektProcjena and orgJed rows. The name and description
        // fields bound below read their columns through these two joins.
        rwec.setAttachPattern("/anketniObrazacGlava/objektProcjena" +
                "|/anketniObrazacGlava/orgJed");
        // The assignment inside the call stores the new wrapper in the field and hands the same
        // instance to the form in one step.
        setWrapper(anketniObrazacGlava = new AnketniObrazacGlavaWrapper(rwec));
        anketniObrazacGlava.setDefaultOrderBy();
        // The fetch list names the header wrapper and both joined wrappers, matching the two
        // attach paths above.
        setFetchFields(new Object[] { anketniObrazacGlava, anketniObrazacGlava.orgJed,
                anketniObrazacGlava.objektProcjena });
    }

    // Kreiranje pripadajućih polja forme
    public void setDefaultFormFields() {

        // Šifra elementa
        FormField sifElementFF = new TextFormField("F.sifElement", "Anketa", "", 4, this);
        addFormField(sifElementFF, anketniObrazacGlava.sifElement);

        // Šifra organizacijske jedinice elementa
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Vlasnik elementa", "", 4, this);
        addFormField(sifOrgJedFF, anketniObrazacGlava.sifOrgJed);

        // Naziv organizacijske jedinice elementa
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv vlasnika elementa", "", 29, this);
        addFormField(orgJedNazOrgJedFF, anketniObrazacGlava.orgJed.nazOrgJed);

        // Šifra objekta procjene elementa
        FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Objekt procjene", "", 2, this);
        addFormField(sifObjektProcjenaFF, anketniObrazacGlava.sifObjektProcjena);

        // Opis objekta procjene elementa
        FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField("F.objektProcjenaOpisObjektProcjena",
                "Opis objekta procjene", "", 17, this);
        addFormField(objektProcjenaOpisObjektProcjenaFF, anketniObrazacGlava.objektProcjena.opisObjektProcjena);

        // Naziv elementa
        FormField elementNazElementFF = new TextFormField("F.elementNazElement", "Naziv elementa", "", 30, this);
        addFormField(elementNazElementFF, anketniObrazacGlava.nazElement);

        // Anonimna
        String valuesDN[] = { "D", "N" };
        // Runs parallel to valuesDN: index 0 stores "D" and shows "Da", index 1 stores "N" and
        // shows "Ne". Both combos below share these arrays and pass "N" as their default.
        String displayValuesDN[] = { "Da", "Ne" };
        FormField anonimnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.anonimna", "Anonimna", "", 1,
                valuesDN, displayValuesDN, "N", false, this);
        addFormField(anonimnaFF, anketniObrazacGlava.anonimna);

        // Objavljena
        FormField objavljenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljena", "Objavljena", "", 1,
                valuesDN, displayValuesDN, "N", false, this);
        addFormField(objavljenaFF, anketniObrazacGlava.objavljena);
    }
}
