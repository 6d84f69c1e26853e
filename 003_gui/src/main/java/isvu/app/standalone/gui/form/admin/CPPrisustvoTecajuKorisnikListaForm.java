/*
 * Lists course attendance rows from CPPrisustvoTecaju, each joined with its person and course,
 * showing the person's name, surname, application name and course start date. A fixed extra
 * condition in the query keeps only people who have no CPOsobaFunkcija row with sifFunkcijaUISVU 1
 * or 2. CPPrisustvoTecajuVodiListaForm uses the opposite condition, so between them the two forms
 * split the same rows. The constructor first builds the wrapper, then the fields, then the layout,
 * because the fields read wrapper members.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.CPPrisustvoTecajuWrapper;

public class CPPrisustvoTecajuKorisnikListaForm extends GridForm {
    // wrapper polja
    protected CPPrisustvoTecajuWrapper cPPrisustvoTecaju;

    public CPPrisustvoTecajuKorisnikListaForm(FormFrame frame) {
        this(frame, null);
    }

    public CPPrisustvoTecajuKorisnikListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching the course and the person makes cPPrisustvoTecaju.osoba and CPTecaj usable as
		// fetch fields and form columns.
		rwec.setAttachPattern("/cPPrisustvoTecaju/CPTecaj|/cPPrisustvoTecaju/osoba");
        setWrapper(
                cPPrisustvoTecaju = new CPPrisustvoTecajuWrapper(rwec));

        // NOT EXISTS correlates on oznOsoba with the main table row, written as --table--, and is
        // added to every query alongside any query-by-example conditions.
        cPPrisustvoTecaju.getQBEManager().setPredefinedWherePart(" NOT EXISTS (SELECT(sifFunkcijaUISVU)  FROM CPOsobaFunkcija WHERE oznOsoba = --table--.oznOsoba  AND sifFunkcijaUISVU IN (1,2)) ");
        cPPrisustvoTecaju.setDefaultOrderBy();

        // The name and surname are fetched on their own because they appear as grid columns below.
        setFetchFields(new Object[]{cPPrisustvoTecaju,
				cPPrisustvoTecaju.osoba.imeOsoba,
				cPPrisustvoTecaju.osoba.prezOsoba,
				cPPrisustvoTecaju.CPTecaj});
    }

    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 8, this);
        addFormField(oznOsobaFF, cPPrisustvoTecaju.oznOsoba);

		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 20, this);
        addFormField(osobaImeOsobaFF, cPPrisustvoTecaju.osoba.imeOsoba);

		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime", "", 20, this);
        addFormField(osobaPrezOsobaFF, cPPrisustvoTecaju.osoba.prezOsoba);

        FormField appNameFF = new TextFormField("F.appName", "", "", 15, this);
        addFormField(appNameFF, cPPrisustvoTecaju.appName);

        FormField datumTecajaOdFF = new TextFormField("F.datumTecajOd", "", "", 7, this);
        addFormField(datumTecajaOdFF, cPPrisustvoTecaju.datumTecajOd);
    }


}
