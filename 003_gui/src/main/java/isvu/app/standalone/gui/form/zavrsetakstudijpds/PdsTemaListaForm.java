/*
 * Grid list of the same PDS thesis-topic rows that PdsTemaForm edits. It builds the same joined
 * wrapper with the same attach paths, and also declares which joined wrappers are fetched for each
 * row. Fields are bound to the same columns under the same ids, but with their own column labels
 * and no layout calls. There are no insert, query or field-entry hooks, so no prefill, code
 * proposal or parallel-study lookup happens here.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.PdsTemaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PdsTemaListaForm extends GridForm {

    /** Wrapper za rad s bazom. */
    protected PdsTemaWrapper pdsTema;

    /**
     * Konstruktor.
     * 
     * @param frame FormFrame roditeljskog prozora
     */
    public PdsTemaListaForm(FormFrame frame) {
        // The parent grid is set up first, then the wrapper, which must exist before fields bind
        // to its nested members. addToForm comes last.
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    /**
     * Inicijalizira osnovni wrapper za rad s bazom.
     * Postavlja redoslijed sortiranja i polja koja se dohvaćaju.
     */
    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // These paths are identical to PdsTemaForm's, so both forms see the same joined data.
        rwec.setAttachPattern("/pdsTema|/pdsTema/studStudijVUPDS|/pdsTema/studStudijVUPDS/studStudijVU|/pdsTema/studStudijVUPDS/studStudijVU/studVU|/pdsTema/studStudijVUPDS/studStudijVU/studVU/stud|/pdsTema/studStudijVUPDS/studStudijVU/studVU/orgJed|/pdsTema/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed|/pdsTema/jezik");
        setWrapper(pdsTema = new PdsTemaWrapper(rwec));
        pdsTema.setDefaultOrderBy();
        // The list names the root wrapper and then one wrapper per attach path, eight in total, in
        // the same order as the pattern above.
        setFetchFields(new Object[] {
          pdsTema,
          pdsTema.studStudijVUPDS,
          pdsTema.studStudijVUPDS.studStudijVU,
          pdsTema.studStudijVUPDS.studStudijVU.studVU,
          pdsTema.studStudijVUPDS.studStudijVU.studVU.stud,
          pdsTema.studStudijVUPDS.studStudijVU.studVU.orgJed,
          pdsTema.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed,
          pdsTema.jezik });
    }

    /** Inicijalizira ulazna polja. */
    public void setDefaultFormFields() {

        FormField sifVUFF;

        FormField orgJedNazOrgJedFF;
        FormField orgJedNazGenOrgJedFF;

        FormField jmbagFF;

        FormField imeStudFF;
        FormField prezStudFF;
        FormField mbrStudStariFF;

        FormField paralelniStudijFF;

        FormField razlogPrestanakPravaFF;

        FormField sifPDSTemaFF;
        FormField aktivnaFF;
        ComboBoxFormField oznJezikRadFF;
        FormField potvrdjenaFF;
        FormField datumFF;
        FormField naslovOdlukeFF;

        sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, pdsTema.sifVU);

        // Unlike the free form, the name fields carry their own labels, while the tooltip and
        // report name stay "Naziv".
        orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv učilišta", "", 18, this);
        addFormField(orgJedNazOrgJedFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

        orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 18, this);
        addFormField(orgJedNazGenOrgJedFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        // JMBAG, first name and surname get plain labels here instead of the free form's single
        // "Student" label with tooltips.
        jmbagFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        addFormField(jmbagFF, pdsTema.JMBAG);

        imeStudFF = new TextFormField("F.imeStud", "Ime", "", 12, this);
        addFormField(imeStudFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);

        prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 12, this);
        addFormField(prezStudFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);

        mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 8, this);
        addFormField(mbrStudStariFF, pdsTema.studStudijVUPDS.studStudijVU.studVU.mbrStudStari);
        mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");

        // The arrays pair by index as in the free form: "N" is "Ne" and "1" to "9" are "Prvi" to
        // "Deveti".
        String[] values1 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        String[] displayValues1 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };

        paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 3,
                values1, displayValues1, "N", false, this);
        addFormField(paralelniStudijFF, pdsTema.paralelniStudij);
        // As in the free form, the parallel-study value cannot be changed on update.
        paralelniStudijFF.setUpdateEnabled(false);

        String[] valuesRPP = { "1", "2" };
        String[] displayValuesRPP = { "Završio studij", "Ispis sa studija" };

        // "1" is "Završio studij" and "2" is "Ispis sa studija". The value belongs to the joined
        // studStudijVU row.
        razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Zaključen", "",
                7, valuesRPP, displayValuesRPP, " ", true, this);
        addFormField(razlogPrestanakPravaFF, pdsTema.studStudijVUPDS.studStudijVU.razlogPrestanakPrava);

        sifPDSTemaFF = new TextFormField("F.sifPDSTema", "Šifra teme", "", 5, this);
        addFormField(sifPDSTemaFF, pdsTema.sifPDSTema);

        String[] values2 = { "D", "N" };
        String[] displayValues2 = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets a plain two-wide combo. Other versions get a three-wide combo whose
        // icons pair with "D" and "N" in order.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Tema je aktivna", "", 2, values2,
                    displayValues2, "N", false, this);
            addFormField(aktivnaFF, pdsTema.aktivnaTema, true);
        } else {
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Tema je aktivna", "", 3, values2,
                    displayValues2, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
            addFormField(aktivnaFF, pdsTema.aktivnaTema, true);
        }
        
        // The confirmed flag uses the same version split and the same shared D/N values and icons
        // as the active flag.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            potvrdjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdjena", "Tema je potvrđena", "", 2, values2,
                    displayValues2, "N", false, this);
            addFormField(potvrdjenaFF, pdsTema.potvrdjena, true);
        } else {
            potvrdjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdjena", "Tema je potvrđena", "", 3,
                    values2, displayValues2, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
            addFormField(potvrdjenaFF, pdsTema.potvrdjena, true);
        }

        datumFF = new TextFormField("F.datumOdluke", "Datum odluke", "", 8, this);
        addFormField(datumFF, pdsTema.datumOdluke);

        // The decision title is narrower here, 40 wide instead of 52.
        naslovOdlukeFF = new TextFormField("F.naslovOdluke", "Naslov odluke", "", 40, this);
        addFormField(naslovOdlukeFF, pdsTema.naslovOdluke);

        // The language combo is added last here, after the decision title, whereas the free form
        // adds it after the active flag. It lists jezik codes sorted ascending and stores the
        // choice in oznJezikRad.
        oznJezikRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznJezikRad", "Jezik izrade rada", "", 5,
                pdsTema.jezik.oznJezik, pdsTema.jezik.nazJezik, false, false, new WrapperField[] { pdsTema.jezik.oznJezik },
                new String[] { "ASC" }, null, this);
        addFormField(oznJezikRadFF, pdsTema.oznJezikRad);
    }
}
