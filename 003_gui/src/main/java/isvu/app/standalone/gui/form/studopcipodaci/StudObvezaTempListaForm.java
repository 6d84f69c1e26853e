/*
 * A grid form that lists one student's obligation categories and the progress on each: required
 * amount, ECTS points earned through activities, through subjects and in total, the number of
 * activities, and whether the obligation is done. The rows come from the temporary table
 * _studObvezaTemp, joined to the obligation category and category type tables. The student's
 * JMBAG, institution and parallel-study values are read from the sibling studOpciPodaci form.
 * After each load, the totals in the ukupniPodaciAktivnostTemp form are refreshed. Grid updates
 * first lock the studOpciPodaci wrapper, and insert, update and delete actions are refused.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.StudObvezaTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Read-only list form over StudObvezaTempWrapper, placed in the same frame as the studOpciPodaci
 * and ukupniPodaciAktivnostTemp forms it looks up by name.
 */
public class StudObvezaTempListaForm extends GridForm {

    /**
     * Row wrapper for the temporary obligation rows; it is also set as this form's wrapper, so
     * both references point to one instance.
     */
    protected StudObvezaTempWrapper studObvezaTemp;

    /**
     * Sibling general-data form. It is assigned only in openMainCursor, and beforeUpdateGrid
     * dereferences it, so a load must happen before any grid update.
     */
    protected StudOpciPodaciForm studOpciPodaci;

    public StudObvezaTempListaForm(FormFrame frame, String formName) {
        super(frame, formName);
        // The wrapper must be built before the form fields, because every addFormField call below
        // reads a column of studObvezaTemp, which would still be null otherwise.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();

        checkAreaTreeInit();

        // The /studObvezaTemp node of the check-area tree is disabled once the tree exists;
        // beforeUpdateGrid disables it again before every update.
        disableCheckAreaNode("/studObvezaTemp");
    }

    /**
     * Runs the same setup sequence as the named constructor, but through the frame-only super
     * constructor.
     */
    public StudObvezaTempListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();

        checkAreaTreeInit();

        disableCheckAreaNode("/studObvezaTemp");
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pipe-separated pattern names the three paths whose columns are used in the fetch and
        // form fields: the obligation, its category, and the category's type.
        rwec.setAttachPattern("/studObvezaTemp" + "|/studObvezaTemp/kategorijaObveze" + "|/studObvezaTemp/kategorijaObveze/tipKategorijaObveze");
        setWrapper(studObvezaTemp = new StudObvezaTempWrapper(rwec));
        studObvezaTemp.setDefaultOrderBy();
        // The 14 fetch fields follow the same order as the 14 columns of the SELECT in
        // openMainCursor, from JMBAG to obavio, so a column added to one list needs the same
        // position in the other.
        setFetchFields(new Object[] { studObvezaTemp.JMBAG, studObvezaTemp.sifVU, studObvezaTemp.paralelniStudij, studObvezaTemp.sifKategorijaObveze,
                studObvezaTemp.kategorijaObveze.nazKategorijaObveze, studObvezaTemp.kategorijaObveze.sifTipKategorijaObveze,
                studObvezaTemp.kategorijaObveze.tipKategorijaObveze.nazTipKategorijaObveze, studObvezaTemp.kategorijaObveze.mjeraKategorijeObveze,
                studObvezaTemp.iznos, studObvezaTemp.osvojenoECTSAktivnost, studObvezaTemp.osvojenoECTSPredmet, studObvezaTemp.osvojenoECTSUkupno,
                studObvezaTemp.brojAktivnosti, studObvezaTemp.obavio });
        studObvezaTemp.setLongName("Obveze studenta");
    }

    public void setDefaultFormFields() {
        FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        this.addFormField(sifVuFF, studObvezaTemp.sifVU);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        this.addFormField(JMBAGFF, studObvezaTemp.JMBAG, true, false);

        // Stored codes pair by index with labels, so "N" shows as "Ne" and "3" as "Treći"; the
        // default is "N".
        String[] values2 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        String[] displayValues2 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
        this.addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 1, values2, displayValues2, "N",
                false, this), studObvezaTemp.paralelniStudij, false, false);

        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 4, this);
        this.addFormField(sifKategorijaObvezeFF, studObvezaTemp.sifKategorijaObveze, true, false);
        sifKategorijaObvezeFF.setUserDefinedReportLongName("Šifra kategorije obveze");
        
        FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "Naziv kategorije obveze", "", 15, this);
        this.addFormField(nazKategorijaObvezeFF, studObvezaTemp.kategorijaObveze.nazKategorijaObveze, true, false);

        FormField sifTipKategorijaObvezeFF = new TextFormField("F.sifTipKategorijaObveze", "Tip kategorije obveze", "", 4, this);
        this.addFormField(sifTipKategorijaObvezeFF, studObvezaTemp.kategorijaObveze.sifTipKategorijaObveze);

        FormField nazTipKategorijaObvezeFF = new TextFormField("F.nazTipKategorijaObveze", "Naziv tipa kategorije obveze", "", 15, this);
        this.addFormField(nazTipKategorijaObvezeFF, studObvezaTemp.kategorijaObveze.tipKategorijaObveze.nazTipKategorijaObveze);

        // "K" shows as Količina and "E" as ECTS bodovi; a null default leaves no preselected
        // value.
        String[] valMjeraKategorijeObveze = { "K", "E" };
        String[] dispMjeraKategorijeObveze = { "Količina", "ECTS bodovi" };
        FormField mjeraKategorijeObvezeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mjeraKategorijeObveze", "Mjera", "", 6,
                valMjeraKategorijeObveze, dispMjeraKategorijeObveze, null, false, this);
        this.addFormField(mjeraKategorijeObvezeFF, studObvezaTemp.kategorijaObveze.mjeraKategorijeObveze);

        FormField iznosFF = new TextFormField("F.iznos", "Potreban iznos", "", 5, this);
        this.addFormField(iznosFF, studObvezaTemp.iznos, true, false);

        FormField osvojenoECTSAktivnostFF = new TextFormField("F.osvojenoECTSAktivnost", "Aktivnosti-Osvojeni ECTS bodovi", "", 5, this);
        this.addFormField(osvojenoECTSAktivnostFF, studObvezaTemp.osvojenoECTSAktivnost);
        osvojenoECTSAktivnostFF.setUserDefinedReportLongName("ECTS bodovi osvojeni kroz aktivnosti");
        
        FormField osvojenoECTSPredmetFF = new TextFormField("F.osvojenoECTSPredmet", "Predmeti-Osvojeni ECTS bodovi", "", 5, this);
        this.addFormField(osvojenoECTSPredmetFF, studObvezaTemp.osvojenoECTSPredmet);
        osvojenoECTSPredmetFF.setUserDefinedReportLongName("ECTS bodovi osvojeni za obvezu kroz predmete");

        FormField osvojenoECTSUkupnoFF = new TextFormField("F.osvojenoECTSUkupno", "Osvojeni ECTS bodovi ukupno", "", 5, this);
        this.addFormField(osvojenoECTSUkupnoFF, studObvezaTemp.osvojenoECTSUkupno);
        osvojenoECTSUkupnoFF.setUserDefinedReportLongName("Ukupno osvojeni ECTS bodovi za obvezu");
        
        FormField brojAktivnostiFF = new TextFormField("F.brojAktivnosti", "Broj aktivnosti", "", 5, this);
        this.addFormField(brojAktivnostiFF, studObvezaTemp.brojAktivnosti);

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        String[] values = new String[] { "D", "N" };
        String[] displayValues = new String[] { "Da", "Ne" };
        FormField obavioFF;
        // GUI version 1 gets a text-only combo. Other versions pass icons aligned with the values,
        // so "D" shows the accept icon and "N" the error icon; both variants default to "D".
        if (GUIApplicationContext.getGuiVersion() == 1)
            obavioFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavio", "Obveza obavljena", "", 4, values, displayValues, "D", true, this);
        else
            obavioFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavio", "Obveza obavljena", "", 4, values, displayValues, new Icon[] { yesIcon,
                    noIcon }, "D", true, false, this);
        this.addFormField(obavioFF, studObvezaTemp.obavio);

    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {

        // Looks up the sibling form by name and keeps it for beforeUpdateGrid. If the form
        // registered under that name is not a StudOpciPodaciForm, the cast throws
        // ClassCastException.
        studOpciPodaci = (StudOpciPodaciForm) frame.getForm("studOpciPodaci");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        // The first three columns come from the studOpciPodaci wrapper's upisGodine, not from
        // _studObvezaTemp. The rest come from the temp table and its category and type. The joins
        // are inner joins on sifVU with sifKategorijaObveze, and on sifTipKategorijaObveze, so a
        // temp row with no matching category or type is not listed. ORDER BY 4 sorts on the fourth
        // select column, sifKategorijaObveze.
        dbcursor.openAndRelease("SELECT " + studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + ", "
                + studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + ", "
                + studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " "
                + ", _studObvezaTemp.sifKategorijaObveze , kategorijaobveze.nazKategorijaObveze "
                + ", kategorijaobveze.sifTipKategorijaObveze , tipKategorijaObveze.nazTipKategorijaObveze "
                + ", kategorijaobveze.mjeraKategorijeObveze" + ", _studObvezaTemp.iznos"
                + ", _studObvezaTemp.osvojenoECTSAktivnost, _studObvezaTemp.osvojenoECTSPredmet, _studObvezaTemp.osvojenoECTSUkupno, _studObvezaTemp.brojAktivnosti, _studObvezaTemp.obavio FROM _studObvezaTemp, "
                + studObvezaTemp.kategorijaObveze.getTableSelectName() + " kategorijaObveze, "
                + studObvezaTemp.kategorijaObveze.tipKategorijaObveze.getTableSelectName() + " tipKategorijaObveze WHERE "
                + "_studObvezaTemp.sifVU = kategorijaObveze.sifVU AND _studObvezaTemp.sifKategorijaObveze = kategorijaObveze.sifKategorijaObveze "
                + "AND kategorijaObveze.sifTipKategorijaObveze = tipKategorijaObveze.sifTipKategorijaObveze ORDER BY  4", inputWrapperFields);

        // Osvježava zbirne podatke u formi ukupniPodaciAktivnostTemp
        ((UkupniPodaciAktivnostTempForm) getParentFrame().getForm("ukupniPodaciAktivnostTemp")).sumaSvihPodataka();

    }

    /**
     * Lock step run before the grid is updated. Returning false stops the update; returning true
     * lets it continue.
     */
    @Override
    protected boolean beforeUpdateGrid() {

        disableCheckAreaNode("/studObvezaTemp");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();
        try {
            // If locking fails, the pending update is cancelled, the SQL error is shown as the
            // form message, and false is returned.
            studOpciPodaciWrapper.lock();
        } catch (SQLException e) {
            this.cancelUpdate(false);
            setMessage(e);
            return false;
        }
        return true;
    }

    /**
     * The three actions are matched by their exact labels, key hints included, so a renamed label
     * would no longer be blocked here.
     */
    @Override
    protected boolean isActionPermittedMD(String actionName) {
        // nigdje ne dozvoliti MD
        if (actionName.equals("Unesi (F8)") ||
                actionName.equals("Izmijeni (F9)") ||
                actionName.equals("Obriši (F3)")) return false;

        // Every other action keeps the superclass decision.
        return super.isActionPermittedMD(actionName);
    }

}
