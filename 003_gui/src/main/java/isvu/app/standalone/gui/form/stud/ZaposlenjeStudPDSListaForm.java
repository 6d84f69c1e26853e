/*
 * Lists ZaposlenjeStudPDSWrapper rows in a grid with the same attached studPDS and orgJed rows as
 * the single-record form. It refuses inserts, updates and deletes of rows whose sifUstanova equals
 * the current institution's code from Globals.temUstanova. Each refusal sets a warning message and
 * returns false from the matching row check. The wrapper has to be built before
 * setDefaultFormFields, because every grid column binds to one of its members.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZaposlenjeStudPDSWrapper;

public class ZaposlenjeStudPDSListaForm extends GridForm {

    protected ZaposlenjeStudPDSWrapper zaposlenjeStudPDS;

    public ZaposlenjeStudPDSListaForm(FormFrame frame) {
        this(frame, null);
    }

    public ZaposlenjeStudPDSListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the same rows as the single-record form so the joined unit name is available
        // for each grid row.
        rwec.setAttachPattern("/zaposlenjeStudPDS/studPDS|/zaposlenjeStudPDS/orgJed");
        setWrapper(zaposlenjeStudPDS = new ZaposlenjeStudPDSWrapper(rwec));

        System.out.println(getWrapper().getWrapperTree());
        zaposlenjeStudPDS.setDefaultOrderBy();

        // Fetches the wrapper's own columns together with the joined orgJed.nazOrgJed, so the name
        // column is filled when rows are loaded.
        setFetchFields(new Object[]{zaposlenjeStudPDS, zaposlenjeStudPDS.orgJed.nazOrgJed});
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, zaposlenjeStudPDS.JMBAG, false);

        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Šifra ustanove", "", 15, this);
        addFormField(sifUstanovaFF, zaposlenjeStudPDS.sifUstanova);
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 45, this);
        addFormField(orgJedNazOrgJedFF, zaposlenjeStudPDS.orgJed.nazOrgJed);

        // Same code-to-label pairs and default R as the single-record form, but held in a separate
        // copy, so the two lists do not change together.
        String[] valuesStatOsobaUst = new String[]{"R", "Z", "N", "B"};
        String[] displayValuesStatOsobaUst = new String[]{"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi",
          "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
        FormField statOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statOsobaUst", "Status zaposlenja", "", 40, valuesStatOsobaUst, displayValuesStatOsobaUst, "R", false, this);
        addFormField(statOsobaUstFF, zaposlenjeStudPDS.statOsobaUst);

        FormField godinaOdFF = new TextFormField("F.godinaOd", "Godina od", "", 10, this);
        addFormField(godinaOdFF, zaposlenjeStudPDS.godinaOd);
        FormField godinaDoFF = new TextFormField("F.godinaDo", "Godina do", "", 10, this);
        addFormField(godinaDoFF, zaposlenjeStudPDS.godinaDo);
    }

    /**
     * Compares integer codes: with the current institution's code 100, a row with sifUstanova 100
     * is refused and one with 101 passes. Returning false after setting the warning reports the
     * check as failed.
     */
    @Override
    protected boolean afterInsertRowCheck() {
        if (zaposlenjeStudPDS.sifUstanova.getIntValue() == Globals.temUstanova.sifOrgJed.getIntValue()) {
            setMessage("Ovdje nije dozvoljen unos zaposlenja studenta na ustanovi na kojoj je poslijediplomski student!\nZaposlenje mu možete evidentirati u modulu Kadrovi, prozor Osoba.", Message.WARNING);
            return false;
        }
        return true;
    }

    /**
     * Runs before the delete with the same code comparison, so rows for other institutions can be
     * removed here while a row for the current institution cannot.
     */
    @Override
    protected boolean beforeDeleteRowCheck() {
        if (zaposlenjeStudPDS.sifUstanova.getIntValue() == Globals.temUstanova.sifOrgJed.getIntValue()) {
            setMessage("Ovdje nije dozvoljeno brisanje zaposlenja studenta na ustanovi na kojoj je poslijediplomski student!\nZaposlenje mu možete obrisati u modulu Kadrovi, prozor Osoba.", Message.WARNING);
            return false;
        }
        return true;
    }

    /**
     * Applies the same rule after an update, so a row that now carries the current institution's
     * code is refused, including one whose code was just changed to it.
     */
    @Override
    protected boolean afterUpdateRowCheck() {
        if (zaposlenjeStudPDS.sifUstanova.getIntValue() == Globals.temUstanova.sifOrgJed.getIntValue()) {
            setMessage("Ovdje nije dozvoljena izmjena zaposlenja studenta na ustanovi na kojoj je poslijediplomski student!\nZaposlenje mu možete ažurirati u modulu Kadrovi, prozor Osoba.", Message.WARNING);
            return false;
        }
        return true;
    }

}
