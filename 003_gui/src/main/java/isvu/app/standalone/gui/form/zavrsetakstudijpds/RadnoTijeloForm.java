/*
 * Builds a single-record form over a RadnoTijeloWrapper whose expand constraint attaches the
 * nested rows that several fields read through, such as vrRadnoTijeloVU/orgJed, genOrgJed,
 * kategorijaObveze and smjer. The constructor creates the wrapper, then binds text fields to its
 * columns laid out row by row, then calls addToForm. Before insert and before query the same
 * institution values from Globals.temUstanova are put into the first three fields, the wrapper is
 * pushed to the form, and focus goes to the description field. Preview is gated on the form state.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.zavrsetakstudijpds.RadnoTijeloWrapper;

public class RadnoTijeloForm extends FreeForm
{
    protected RadnoTijeloWrapper radnoTijelo;

    public RadnoTijeloForm(FormFrame frame)
    {
        super(frame);

        // The wrapper must exist before the fields are built, because setDefaultFormFields
        // dereferences radnoTijelo and its nested members; with the order reversed radnoTijelo is
        // still null and field creation throws NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths are separated by "|" and cover each nested row that a field below reads from:
        // orgJed and genOrgJed for the institution names, kategorijaObveze for the category name,
        // smjer for its name.
        rwec.setAttachPattern("/radnoTijelo|/radnoTijelo/vrRadnoTijeloVU|/radnoTijelo/vrRadnoTijeloVU/orgJed|/radnoTijelo/vrRadnoTijeloVU/orgJed/genOrgJed|/radnoTijelo/smjer|/radnoTijelo/vrRadnoTijeloVU/kategorijaObveze" );
        // The assignment inside the call keeps the protected field and the form's wrapper as the
        // same object, so later field bindings refer to the wrapper the form actually uses.
        setWrapper(radnoTijelo = new RadnoTijeloWrapper(rwec));
        radnoTijelo.setDefaultOrderBy();
    }

    public void setDefaultFormFields()
    {
        // The "F." names are the keys getFormField looks up in beforeInsert and beforeQuery, so
        // renaming one here breaks those lookups. Fields with an empty label sit beside the
        // labelled field before them, up to the next simpleLayoutAddNewline.
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, radnoTijelo.sifVU);
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 29, this);
        addFormField(orgJedNazOrgJedFF, radnoTijelo.vrRadnoTijeloVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 18, this);
        addFormField(orgJedNazGenOrgJedFF, radnoTijelo.vrRadnoTijeloVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        simpleLayoutAddNewline();

        FormField sifRadnoTijeloFF = new TextFormField("F.sifRadnoTijelo", "Šifra i opis", "", 4, this);
        addFormField(sifRadnoTijeloFF, radnoTijelo.sifRadnoTijelo);
        sifRadnoTijeloFF.setDefaultToolTip("Šifra");
        sifRadnoTijeloFF.setUserDefinedReportLongName("Šifra");
        FormField opisRadnoTijeloFF = new TextFormField("F.opisRadnoTijelo", "", "", 48, this);
        addFormField(opisRadnoTijeloFF, radnoTijelo.opisRadnoTijelo);
        opisRadnoTijeloFF.setDefaultToolTip("Opis");
        opisRadnoTijeloFF.setUserDefinedReportLongName("Opis");
        simpleLayoutAddNewline();

        FormField sifVrRadnoTijeloFF = new TextFormField("F.sifVrRadnoTijelo", "Vrsta", "", 4, this);
        addFormField(sifVrRadnoTijeloFF, radnoTijelo.sifVrRadnoTijelo);
        sifVrRadnoTijeloFF.setDefaultToolTip("Šifra vrste");
        // The code is bound directly on radnoTijelo while its name comes through the attached
        // vrRadnoTijeloVU row.
        FormField nazVrRadnoTijeloFF = new TextFormField("F.nazVrRadnoTijelo", "", "", 20, this);
        addFormField(nazVrRadnoTijeloFF, radnoTijelo.vrRadnoTijeloVU.nazVrRadnoTijelo);
        nazVrRadnoTijeloFF.setDefaultToolTip("Naziv vrste");
        nazVrRadnoTijeloFF.setUserDefinedReportLongName("Naziv vrste radnog tijela");
        simpleLayoutAddSpaces(-1);
        FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze", "Kategorija obveze", "", 3, this);
        addFormField(sifKategorijaObvezeFF, radnoTijelo.vrRadnoTijeloVU.sifKategorijaObveze);
        sifKategorijaObvezeFF.setDefaultToolTip("Šifra kategorije obveze");
        sifKategorijaObvezeFF.setUserDefinedReportLongName("Šifra kategorije obveze");
        FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze", "", "", 14, this);
        addFormField(nazKategorijaObvezeFF, radnoTijelo.vrRadnoTijeloVU.kategorijaObveze.nazKategorijaObveze);
        nazKategorijaObvezeFF.setDefaultToolTip("Naziv kategorije obveze");
        nazKategorijaObvezeFF.setUserDefinedReportLongName("Naziv kategorije obveze");
        simpleLayoutAddNewline();

        // Unlike most fields, the start date sets no tooltip or report name, and the end date sets
        // only a report name, which repeats the full "Operativno" wording that its short "do"
        // label leaves out.
        FormField datumOdFF = new TextFormField("F.datumOd", "Operativno od", "", 8, this);
        addFormField(datumOdFF, radnoTijelo.datumOd);
        FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 8, this);
        addFormField(datumDoFF, radnoTijelo.datumDo);
        datumDoFF.setUserDefinedReportLongName("Operativno do");

        // This newline closes the date row, so the smjer pair starts on its own line.
        simpleLayoutAddNewline();
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Odnosi se na el. strukture studija", "", 4, this);
        addFormField(sifSmjerFF, radnoTijelo.sifSmjer);
        sifSmjerFF.setDefaultToolTip("Šifra");
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 35, this);
        addFormField(nazSmjerFF, radnoTijelo.smjer.nazSmjer);
        nazSmjerFF.setDefaultToolTip("Naziv");
        nazSmjerFF.setUserDefinedReportLongName("Naziv el. str. studija");

    }

    public void beforeInsert()
    {
        // Insert starts with the three institution fields already filled from Globals.temUstanova,
        // then wrapperToForm runs. Focus skips to the description because the fields before it are
        // preset.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.opisRadnoTijelo"));
    }

    public void beforeQuery()
    {
        // Same steps as beforeInsert, so a query starts with the institution fields already filled
        // in; a change to one hook needs the same change in the other.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.opisRadnoTijelo"));
    }

    /**
     * Preview is allowed only while the form is enabled and its state machine is in DATA; every
     * other action goes to the parent rule.
     */
    protected boolean isActionPermittedRoot(String action) {
        // The comparison is called on action, so a null action throws NullPointerException instead
        // of reaching the parent rule.
        if (action.equals("Preview"))
            return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else
            return super.isActionPermittedRoot(action);
    }

}
