/*
 * Builds a three-level master-detail window over student obligations before a committee: the
 * obligation form, its committee members with grades, and the questions of one member. init
 * creates the forms, stacks them in nested split containers, chains them with key-field bindings
 * and registers the list frame and lookup frames. customizeOpening then narrows the queries of the
 * category and working-body lookup frames opened from here. The obligation form and every category
 * lookup are limited to category type 'IPS', and both of those lookups are further limited to the
 * institution in Globals.temUstanova. preview hands the whole frame to the master-detail report
 * preview.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovOcjenaListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovPitanjeClanaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.VrRadnoTijeloVUWrapper;

/**
 * Application master detail window for table StudObvezaPov.
 */

public class StudObvezaPovMDFrame extends ClassicFormFrame {
    // Frame names:
    public static final String STUDOBVEZAPOV_LISTA_NAME = "studObvezaPov_lista";
    /**
     * Each lookup target below gets a name, a title, a menu text and a class-name string, once for
     * a single-record frame and once for its list frame. These strings are handed to bindList and
     * bindLookup in init, and the names are also compared against lastChild in customizeOpening,
     * so changing a name also changes which filter applies.
     */
    public static final String STUDOBVEZAPOV_LISTA_TITLE = "Lista-Obveze studenta pred povjerenstvom";
    public static final String STUDOBVEZAPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.StudObvezaPovListaFrame";
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Organizacijska jedinica";
    public static final String ORGJED_MENU = "Organizacijska jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String STUDPDS_NAME = "studPds";
    public static final String STUDPDS_TITLE = "Student poslijediplomskog studija";
    public static final String STUDPDS_MENU = "Student poslijediplomskog studija";
    public static final String STUDPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame";
    public static final String STUDPDS_LISTA_NAME = "studPds_lista";
    public static final String STUDPDS_LISTA_TITLE = "Lista-Student poslijediplomskog studija";
    public static final String STUDPDS_LISTA_MENU = "Lista-Student poslijediplomskog studija";
    public static final String STUDPDS_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSListaFrame";
    public static final String RADNOTIJELO_NAME = "radnoTijelo";
    public static final String RADNOTIJELO_TITLE = "Radno tijelo za PDS";
    public static final String RADNOTIJELO_MENU = "Radno tijelo za PDS";
    public static final String RADNOTIJELO_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsMDFrame";
    public static final String RADNOTIJELO_LISTA_NAME = "radnoTijelo_lista";
    public static final String RADNOTIJELO_LISTA_TITLE = "Lista-Radno tijelo za PDS";
    public static final String RADNOTIJELO_LISTA_MENU = "Lista-Radno tijelo za PDS";
    public static final String RADNOTIJELO_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsListaFrame";
    public static final String DVORANA_NAME = "dvorana";
    public static final String DVORANA_TITLE = "Dvorana";
    public static final String DVORANA_MENU = "Dvorana";
    public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame";
    public static final String DVORANA_LISTA_NAME = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
    public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
    public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
    public static final String OSOBA_NAME = "osobaPub";
    public static final String OSOBA_TITLE = "Osoba";
    public static final String OSOBA_MENU = "Osoba";
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubFrame";
    public static final String OSOBA_LISTA_NAME = "osobaPub_lista";
    public static final String OSOBA_LISTA_TITLE = "Lista - Osoba";
    public static final String OSOBA_LISTA_MENU = "Lista - Osoba";
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";
    /**
     * customizeOpening matches lastChild against KATEGORIJAOBVEZE_NAME and
     * KATEGORIJAOBVEZE_LISTA_NAME, so these values tie the category bindLookup calls to the
     * category filter.
     */
    public static final String KATEGORIJAOBVEZE_NAME = "kategorijeObveze";
    public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
    public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijeObveze_lista";
    public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista-Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista-Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";

    // SlaveForm instances:
    protected StudObvezaPovForm studObvezaPovForm;
    /**
     * The grades list is the detail of studObvezaPovForm and in turn the master of
     * studObvezaPovPitanjeClanaForm; init creates and binds all three.
     */
    protected StudObvezaPovOcjenaListaForm studObvezaPovOcjenaListaForm;
    protected StudObvezaPovPitanjeClanaForm studObvezaPovPitanjeClanaForm;

    /**
     * Forms are created first because addForm, the split layout, the master-detail bindings and
     * the lookup bindings all take these instances; calling any of them earlier would pass null
     * fields.
     */
    protected void init() {
        // SlaveFrame generated code (don't edit this line!)
        studObvezaPovForm = new StudObvezaPovForm(this,
                "'IPS'");
        //ZPM - frame01-start
        KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();
        // Restricts the obligation form's queries to rows whose category exists in the category
        // table with type 'IPS', matching on both sifVU and sifKategorijaObveze. Columns of the
        // form's own table are written as --table--.column, and the category table name comes from
        // the wrapper rather than being typed into the SQL.
        studObvezaPovForm.getWrapper().getQBEManager()
                .setPredefinedWherePart(" EXISTS  (SELECT 1 FROM "
                        + kategorijaObvezeWrapper.getTableSelectName()
                        + " kategorijaObveze "
                        + " WHERE sifTipKategorijaObveze = 'IPS'"
                        + " AND kategorijaObveze.sifVu = --table--.sifVU"
                        + " AND kategorijaObveze.sifKategorijaObveze = --table--.sifKategorijaObveze)");
        //ZPM - frame01-end
        studObvezaPovOcjenaListaForm = new StudObvezaPovOcjenaListaForm(this,
                "\u010clanovi povjerenstva i ocjene", null);
        studObvezaPovPitanjeClanaForm = new StudObvezaPovPitanjeClanaForm(
                this, "Pitanja \u010dlana povjerenstva");
        // Gives the two detail forms report long names equal to their titles.
        studObvezaPovOcjenaListaForm
                .setUserDefinedReportLongName("\u010clanovi povjerenstva i ocjene");
        studObvezaPovPitanjeClanaForm
                .setUserDefinedReportLongName("Pitanja \u010dlana povjerenstva");
        addForm(studObvezaPovForm);
        addForm(studObvezaPovOcjenaListaForm);
        addForm(studObvezaPovPitanjeClanaForm);
        {
            // sp1 stacks the member-and-grade list above that member's questions, and sp2 puts the
            // obligation form above sp1, so the window reads from the master at the top down to
            // the deepest detail. Only sp2 is added to the frame, because sp1 is placed inside it.
            SplitFrameContainer sp1 = new SplitFrameContainer(1);
            sp1.addTopFrameComponent(studObvezaPovOcjenaListaForm);
            sp1.addBottomFrameComponent(studObvezaPovPitanjeClanaForm);
            SplitFrameContainer sp2 = new SplitFrameContainer();
            sp2.addTopFrameComponent(studObvezaPovForm);
            sp2.addBottomFrameComponent(sp1);
            addFrameComponent(sp2);
        }

        {
            // Master detail binding:
            Object[] bf1 = { "F.JMBAG", "F.sifOrgJed", "F.paralelniStudij",
                    "F.sifKategorijaObveze", "F.datum", };
            // Links the grades list to the obligation through five fields: JMBAG, sifOrgJed,
            // paralelniStudij, sifKategorijaObveze and datum. The same array serves as both the
            // master and the detail field list because both forms use these field names.
            bindMDForms(studObvezaPovForm, studObvezaPovOcjenaListaForm, bf1,
                    bf1);
            // Lets the grades list take part in a combined query-by-example with the master form;
            // the connection is registered under the name studObvezaPov.
            studObvezaPovOcjenaListaForm.setMultiFormQueryEnabled(true);
            studObvezaPovForm.addMultiformQbeConnection(
                    studObvezaPovOcjenaListaForm, "studObvezaPov");
        }

        {
            // Master detail binding:
            Object[] bf2 = { "F.JMBAG", "F.sifOrgJed", "F.paralelniStudij",
                    "F.sifKategorijaObveze", "F.datum", "F.oznOsoba", };
            // The questions are keyed by the same five fields plus F.oznOsoba, so they follow the
            // single committee-member row selected in the grades list rather than the whole
            // obligation.
            bindMDForms(studObvezaPovOcjenaListaForm,
                    studObvezaPovPitanjeClanaForm, bf2, bf2);
            studObvezaPovPitanjeClanaForm.setMultiFormQueryEnabled(true);
            // Registers the questions form for combined queries with the grades list, under the
            // name studObvezaPovOcjena.
            studObvezaPovOcjenaListaForm.addMultiformQbeConnection(
                    studObvezaPovPitanjeClanaForm, "studObvezaPovOcjena");
        }

        // Binding to list frames - connecting in one way with list frames:
        {
            // studObvezaPov lookups -----------------------------------------
            bindList(STUDOBVEZAPOV_LISTA_NAME, STUDOBVEZAPOV_LISTA_TITLE,
                    STUDOBVEZAPOV_LISTA_CLASS);
            // Each FK array lists fields of the form that opens the lookup, and each PK array
            // lists the fields of the target frame, paired by position; most pairs use identical
            // names on both sides.
            Object[] bfFkOrgJed = { "F.sifOrgJed", };
            Object[] bfPkOrgJed = { "F.sifOrgJed", };
            Object[] bfFkStudPds = { "F.JMBAG", };
            Object[] bfPkStudPds = { "F.JMBAG", };
            Object[] bfFkRadnoTijelo = { "F.sifRadnoTijelo", };
            Object[] bfPkRadnoTijelo = { "F.sifRadnoTijelo", };
            Object[] bfFkDvorana = { "F.sifDvorana", };
            Object[] bfPkDvorana = { "F.sifDvorana", };
            Object[] bfFkOsoba = { "F.oznOsoba", };
            Object[] bfPkOsoba = { "F.oznOsoba", };
            // Category is matched on two fields: this form's F.sifOrgJed pairs with the category's
            // F.sifVU, and F.sifKategorijaObveze pairs with itself.
            Object[] bfFkKategorijaObveze = { "F.sifOrgJed",
                    "F.sifKategorijaObveze", };
            Object[] bfPkKategorijaObveze = { "F.sifVU", "F.sifKategorijaObveze", };

            // Passed as a third array only to the two category lookups, and it names just
            // F.sifKategorijaObveze out of the two key fields.
            Object[] bfFkSensitiveKategorijaObveze = { "F.sifKategorijaObveze" };

            // Every target except persons gets both a free lookup and a grid lookup, and all of
            // them are bound to the obligation form.
            bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE,
                    ORGJED_CLASS, studObvezaPovForm, bfFkOrgJed, bfPkOrgJed);
            bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
                    ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, studObvezaPovForm,
                    bfFkOrgJed, bfPkOrgJed);

            bindLookup("Lookup free", STUDPDS_MENU, STUDPDS_NAME, STUDPDS_TITLE,
                    STUDPDS_CLASS, studObvezaPovForm, bfFkStudPds, bfPkStudPds);
            bindLookup("Lookup grid", STUDPDS_LISTA_MENU, STUDPDS_LISTA_NAME,
                    STUDPDS_LISTA_TITLE, STUDPDS_LISTA_CLASS, studObvezaPovForm,
                    bfFkStudPds, bfPkStudPds);

            bindLookup("Lookup free", RADNOTIJELO_MENU, RADNOTIJELO_NAME,
                    RADNOTIJELO_TITLE, RADNOTIJELO_CLASS, studObvezaPovForm,
                    bfFkRadnoTijelo, bfPkRadnoTijelo);
            bindLookup("Lookup grid", RADNOTIJELO_LISTA_MENU,
                    RADNOTIJELO_LISTA_NAME, RADNOTIJELO_LISTA_TITLE,
                    RADNOTIJELO_LISTA_CLASS, studObvezaPovForm, bfFkRadnoTijelo,
                    bfPkRadnoTijelo);

            bindLookup("Lookup free", DVORANA_MENU, DVORANA_NAME, DVORANA_TITLE,
                    DVORANA_CLASS, studObvezaPovForm, bfFkDvorana, bfPkDvorana);
            bindLookup("Lookup grid", DVORANA_LISTA_MENU, DVORANA_LISTA_NAME,
                    DVORANA_LISTA_TITLE, DVORANA_LISTA_CLASS, studObvezaPovForm,
                    bfFkDvorana, bfPkDvorana);

            // The person lookup is bound to the grades list because F.oznOsoba is one of that
            // form's key fields in bf2; it has no grid variant.
            bindLookup("Lookup free", OSOBA_MENU, OSOBA_NAME, OSOBA_TITLE,
                    OSOBA_CLASS, studObvezaPovOcjenaListaForm, bfFkOsoba,
                    bfPkOsoba);

            bindLookup("Lookup free", KATEGORIJAOBVEZE_MENU,
                    KATEGORIJAOBVEZE_NAME, KATEGORIJAOBVEZE_TITLE,
                    KATEGORIJAOBVEZE_CLASS, studObvezaPovForm,
                    bfFkKategorijaObveze, bfPkKategorijaObveze,
                    bfFkSensitiveKategorijaObveze);
            bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_MENU,
                    KATEGORIJAOBVEZE_LISTA_NAME, KATEGORIJAOBVEZE_LISTA_TITLE,
                    KATEGORIJAOBVEZE_LISTA_CLASS, studObvezaPovForm,
                    bfFkKategorijaObveze, bfPkKategorijaObveze,
                    bfFkSensitiveKategorijaObveze);
        }
    }

    /**
     * Takes the child frame from lastChild and, depending on its name, sets a fixed where part on
     * its default form; children with any other name are left unchanged. The cast requires that
     * default form to be a ClassicForm.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        if (lastChild.getName().equals(KATEGORIJAOBVEZE_NAME)
                || lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME)) {
            // Limits category lookups to type 'IPS' within the current institution, whose
            // sifOrgJed integer is appended straight into the SQL. For example, an institution
            // code of 36 makes the condition end in --table--.sifVU = 36.
            childForm
                    .getWrapper()
                    .getQBEManager()
                    .setPredefinedWherePart(
                            "--table--.sifTipKategorijaObveze = 'IPS' AND --table--.sifVU = "
                                    + Globals.temUstanova.sifOrgJed
                                            .getIntValue());
        }

        // Both wrappers are used only to supply table select names for the working-body subquery
        // below.
        VrRadnoTijeloVUWrapper vrRadnoTijeloVUWrapper = new VrRadnoTijeloVUWrapper();

        KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();

        if (lastChild.getName().equals(RADNOTIJELO_NAME)
                || lastChild.getName().equals(RADNOTIJELO_LISTA_NAME)) {
            // Limits working-body lookups to bodies of the current institution whose kind, as
            // listed in vrRadnoTijeloVU, is linked to a category of type 'IPS'. The subquery
            // reaches the outer row through the alias radnoTijelo.
            childForm
                    .getWrapper()
                    .getQBEManager()
                    .setPredefinedWherePart(
                            "--table--.sifVU = "
                                    + Globals.temUstanova.sifOrgJed
                                            .getIntValue()
                                    + " AND EXISTS "
                                    + "(SELECT 1 FROM "
                                    + vrRadnoTijeloVUWrapper
                                            .getTableSelectName()
                                    + " vrRadnoTijeloVU , "
                                    + kategorijaObvezeWrapper
                                            .getTableSelectName()
                                    + " kategorijaObveze "
                                    + " WHERE vrRadnoTijeloVU.sifVU = radnoTijelo.sifVU "
                                    + "AND vrRadnoTijeloVU.sifVrRadnoTijelo = radnoTijelo.sifVrRadnoTijelo "
                                    + "AND vrRadnoTijeloVU.sifVU = kategorijaObveze.sifVU "
                                    + "AND vrRadnoTijeloVU.sifKategorijaObveze = kategorijaObveze.sifKategorijaObveze "
                                    + "AND kategorijaObveze.sifTipKategorijaObveze = 'IPS')");
        }

    }

    /**
     * Delegates to the master-detail report preview with the whole frame; the detail forms carry
     * the report long names set in init.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

}
