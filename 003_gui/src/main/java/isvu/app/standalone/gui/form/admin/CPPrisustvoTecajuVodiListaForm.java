/*
 * Lists course attendance rows from CPPrisustvoTecaju joined with the person and the course,
 * showing name, surname, application name and course start date. A fixed extra condition keeps
 * only people who do have a CPOsobaFunkcija row with sifFunkcijaUISVU 1 or 2, the opposite of
 * CPPrisustvoTecajuKorisnikListaForm, which otherwise builds the same wrapper and the same
 * columns. The constructor builds the wrapper before the fields, because the fields read wrapper
 * members.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.CPPrisustvoTecajuWrapper;

public class CPPrisustvoTecajuVodiListaForm extends GridForm {
    // wrapper polja
    protected CPPrisustvoTecajuWrapper cPPrisustvoTecaju;

    public CPPrisustvoTecajuVodiListaForm(FormFrame frame) {
        this(frame, null);
    }

    public CPPrisustvoTecajuVodiListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/cPPrisustvoTecaju/CPTecaj|/cPPrisustvoTecaju/osoba");
        setWrapper(
                cPPrisustvoTecaju = new CPPrisustvoTecajuWrapper(rwec));
        // EXISTS correlates on oznOsoba with the main table row, written as --table--; a person
        // with any such row appears once for each of their attendance rows.
        cPPrisustvoTecaju.getQBEManager().setPredefinedWherePart(" EXISTS (SELECT(sifFunkcijaUISVU)  FROM CPOsobaFunkcija WHERE oznOsoba = --table--.oznOsoba  AND sifFunkcijaUISVU IN (1,2)) ");
        cPPrisustvoTecaju.setDefaultOrderBy();

        // The person's name and surname are fetched on their own to fill the Ime and Prezime
        // columns below.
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

        // The application name and start date columns have empty labels here.
        FormField appNameFF = new TextFormField("F.appName", "", "", 15, this);
        addFormField(appNameFF, cPPrisustvoTecaju.appName);

        FormField datumTecajaOdFF = new TextFormField("F.datumTecajOd", "", "", 7, this);
        addFormField(datumTecajaOdFF, cPPrisustvoTecaju.datumTecajOd);

    }

}
