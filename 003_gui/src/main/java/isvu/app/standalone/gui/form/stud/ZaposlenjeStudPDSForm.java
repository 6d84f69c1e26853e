/*
 * Builds a single-record form over ZaposlenjeStudPDSWrapper with the studPDS and orgJed rows
 * attached, and binds text fields, a status combo box and a year range to its columns. The
 * constructor order matters: the wrapper must exist before setDefaultFormFields binds fields to
 * its members, and addToForm runs last on the finished field set.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZaposlenjeStudPDSWrapper;

public class ZaposlenjeStudPDSForm extends FreeForm {

    protected ZaposlenjeStudPDSWrapper zaposlenjeStudPDS;

    public ZaposlenjeStudPDSForm(FormFrame frame) {
        // Delegates to the two-argument constructor with a null title.
        this(frame, null);
    }

    public ZaposlenjeStudPDSForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches studPDS and orgJed under zaposlenjeStudPDS so that orgJed.nazOrgJed can be
        // bound to a field below.
        rwec.setAttachPattern("/zaposlenjeStudPDS/studPDS|/zaposlenjeStudPDS/orgJed");
        setWrapper(zaposlenjeStudPDS = new ZaposlenjeStudPDSWrapper(rwec));

        // Prints the wrapper tree to standard output before the default ordering is set.
        System.out.println(getWrapper().getWrapperTree());
        zaposlenjeStudPDS.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, zaposlenjeStudPDS.JMBAG, false);

        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova", "", 5, this);
        addFormField(sifUstanovaFF, zaposlenjeStudPDS.sifUstanova);
        sifUstanovaFF.setDefaultToolTip("Šifra ustanove");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 42, this);
        // Shows the name of the unit whose code is in sifUstanova, read through the attached
        // orgJed row.
        addFormField(orgJedNazOrgJedFF, zaposlenjeStudPDS.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv ustanove");
        simpleLayoutAddNewline();

        // The four codes R, Z, N and B pair by position with the four labels, and a new row starts
        // as R.
        String[] valuesStatOsobaUst = new String[]{"R", "Z", "N", "B"};
        String[] displayValuesStatOsobaUst = new String[]{"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi",
          "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
        FormField statOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statOsobaUst", "Status zaposlenja", "", 20, valuesStatOsobaUst, displayValuesStatOsobaUst, "R", false, this);
        addFormField(statOsobaUstFF, zaposlenjeStudPDS.statOsobaUst);

        FormField godinaOdFF = new TextFormField("F.godinaOd", "Godina od", "", 4, this);
        addFormField(godinaOdFF, zaposlenjeStudPDS.godinaOd);
        FormField godinaDoFF = new TextFormField("F.godinaDo", "Godina do", "", 4, this);
        addFormField(godinaDoFF, zaposlenjeStudPDS.godinaDo);
        simpleLayoutAddNewline();

    }
}
