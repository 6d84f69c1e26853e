/*
 * Builds a Swing form for editing one parameter row per institution, study element and language;
 * its bold headers say these parameters affect the standard content and look of certificates.
 * setDefaultWrapper creates the row wrapper first, together with its attached related rows.
 * setDefaultFormFields then binds each field to a column of that wrapper while laying the fields
 * out row by row. The query and insert hooks prefill the institution from Globals.temUstanova.
 * afterFieldInsert copies the postgraduate flag from the chosen study element's level into its own
 * field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamKPotvrdaVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Form whose fields read and write through the ParamKPotvrdaVUWrapper held in paramKPotvrdaVU, and
 * which keeps the institution fields filled from the global current institution.
 */
public class ParamKPotvrdaVUForm extends FreeForm {

    /**
     * Holds the same object that setDefaultWrapper passes to setWrapper, so the inherited wrapper
     * and this typed reference always point at one row wrapper; the typed reference gives direct
     * access to columns such as sifVU or smjer.nazSmjer.
     */
    protected ParamKPotvrdaVUWrapper paramKPotvrdaVU;

    /**
     * The call order matters: setDefaultFormFields dereferences paramKPotvrdaVU for every binding,
     * so setDefaultWrapper must run first or the first addFormField fails on a null wrapper;
     * addToForm comes last, once every field has been registered.
     */
    public ParamKPotvrdaVUForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The expand constraint decides which related rows the wrapper loads along with the main
        // row.
        RowWrapperExpandConstraint rwec
                = new RowWrapperExpandConstraint();
        // Paths are separated by "|"; the fields bound later read orgJed.nazOrgJed,
        // orgJed.genOrgJed.nazOrgJed, smjer.nazSmjer, smjer.razStudij.nazRazStudij and
        // jezik.nazJezik, all of which lie under these four paths.
        rwec.setAttachPattern("/paramKPotvrdaVU|"
                + "/paramKPotvrdaVU/orgJed/genOrgJed|"
                + "/paramKPotvrdaVU/smjer/razStudij|"
                + "/paramKPotvrdaVU/jezik");
        // The assignment inside the call makes paramKPotvrdaVU and the inherited wrapper the same
        // object, which the next line relies on when it reads columns through paramKPotvrdaVU but
        // calls setOrderBy on wrapper.
        setWrapper(paramKPotvrdaVU = new ParamKPotvrdaVUWrapper(rwec));
        // Rows are sorted by institution, then postgraduate flag, then study element, each
        // ascending; the two arrays are parallel, so a column added to one needs a direction at
        // the same index in the other.
        wrapper.setOrderBy(new WrapperField[]{paramKPotvrdaVU.sifVU, paramKPotvrdaVU.oznPds, paramKPotvrdaVU.sifSmjer}, new String[]{"ASC", "ASC", "ASC"});
    }

    public void setDefaultFormFields() {
        // Both icons are loaded once and reused by every Da/Ne combo built with icons; their order
        // matches valuesDN, so yesIcon shows for "D" and noIcon for "N".
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        FormField sifParamKPotvrdaVUFF
                = new TextFormField("F.sifParamKPotvrdaVU",
                        "Šifra",
                        "",
                        4, this);
        // The record code field is the only one added with the extra false argument.
        addFormField(sifParamKPotvrdaVUFF,
                paramKPotvrdaVU.sifParamKPotvrdaVU,
                false);

        FormField sifVUFF
                = new TextFormField("F.sifVU",
                        "Visoko učilište",
                        "",
                        5, this);
        addFormField(sifVUFF,
                paramKPotvrdaVU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        // sifVU, oznPds, sifSmjer and oznJezik all have updating disabled; the first three are
        // also the ordering columns. They can be filled when a row is inserted, but stay fixed
        // once it exists.
        sifVUFF.setUpdateEnabled(false);

        // An empty caption places the name directly after the code field; its value comes from the
        // attached orgJed row.
        FormField orgJedNazOrgJedFF
                = new TextFormField("F.orgJedNazOrgJed",
                        "",
                        "",
                        40, this);
        addFormField(orgJedNazOrgJedFF,
                paramKPotvrdaVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

        // Shows the generic organisational unit's name, which the
        // "/paramKPotvrdaVU/orgJed/genOrgJed" attach path loads.
        FormField orgJedNazGenOrgJedFF
                = new TextFormField("F.orgJedNazGenOrgJed",
                        "",
                        "",
                        30, this);
        addFormField(orgJedNazGenOrgJedFF,
                paramKPotvrdaVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        // Each simpleLayoutAddNewline moves to the next layout row, counting from row 1; the row
        // numbers passed to addGraphicLine and addFormLabel below depend on how many of these
        // calls come before them.
        simpleLayoutAddNewline();

        // Parallel arrays: the stored value "D" is shown as "Da" and "N" as "Ne". All Da/Ne combos
        // on the form share them.
        String[] valuesDN =
                new String[]{"D", "N"};
        String[] displayValuesDN =
                new String[]{"Da", "Ne"};
        // Both branches bind the same oznPds column with the same caption, mandatory flag and
        // empty default, so the user must choose a value; GUI version 1 uses the factory overload
        // without icons, while any other version adds the yes/no icons laid out vertically.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField oznPdsFF
                    = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.oznPds",            // sysPropName
                    "Poslijediplomska razina", // caption
                    "",          // toolTip
                    3,           // size
                    valuesDN, // values
                    displayValuesDN, // displayValues
                    "",    // defaultValue
                    true,        // mandatory field
                    this);        // form
            addFormField(oznPdsFF,
                    paramKPotvrdaVU.oznPds);
            oznPdsFF.setUserDefinedReportLongName("Poslijediplomska razina");
            oznPdsFF.setUpdateEnabled(false);
        } else {
            FormField oznPdsFF
                    = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.oznPds",            // sysPropName
                    "Poslijediplomska razina", // caption
                    "",          // toolTip
                    3,           // size
                    valuesDN, // values
                    displayValuesDN, // displayValues
                    new Icon[]{yesIcon, noIcon}, // icons
                    "",    // defaultValue
                    true,        // mandatory field
                    false,       // display Values and Icons
                    // horizontally
                    this);        // form
            addFormField(oznPdsFF,
                    paramKPotvrdaVU.oznPds);
            oznPdsFF.setUserDefinedReportLongName("Poslijediplomska razina");
            oznPdsFF.setUpdateEnabled(false);

        }

        simpleLayoutAddNewline();

        // Entering a study element code here triggers afterFieldInsert, which overwrites the
        // postgraduate flag from that element's study level.
        FormField sifSmjerFF
                = new TextFormField("F.sifSmjer",
                        "El. strukt. studija",
                        "",
                        5, this);
        addFormField(sifSmjerFF,
                paramKPotvrdaVU.sifSmjer);
        sifSmjerFF.setDefaultToolTip("Šifra elementa strukture studija");
        sifSmjerFF.setUpdateEnabled(false);

        FormField smjerNazSmjerFF
                = new TextFormField("F.smjerNazSmjer",
                        "",
                        "",
                        30, this);
        addFormField(smjerNazSmjerFF,
                paramKPotvrdaVU.smjer.nazSmjer);
        smjerNazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");

        // Parallel arrays mapping the stored delivery-mode codes to their labels, e.g. "I" is
        // stored for "Izvanredni"; the two arrays must keep the same length and order.
        String[] smjerNacinIzvedbeValues =
                new String[]{"R", "I", "Z", "C"};
        String[] displayValues =
                new String[]{"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        // The combo is bound to smjer.nacinIzvedbe, a column of the attached study element row,
        // and carries no caption because it sits on the same row as the element's code and name.
        FormField smjerNacinIzvedbeFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.smjerNacinIzvedbe", // sysPropName
                "",    // caption
                "",          // toolTip
                5,           // size
                smjerNacinIzvedbeValues, // values
                displayValues, // displayValues
                "",    // defaultValue
                true,        // mandatory field
                this);        // form
        addFormField(smjerNacinIzvedbeFF,
                paramKPotvrdaVU.smjer.nacinIzvedbe);
        smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

        FormField sifRazStudijFF
                = new TextFormField("F.sifRazStudij",
                        "Razina studija",
                        "",
                        3, this);
        // The level code comes from the study element row, while its name on the next field comes
        // one level deeper through the "/paramKPotvrdaVU/smjer/razStudij" attach path.
        addFormField(sifRazStudijFF,
                paramKPotvrdaVU.smjer.sifRazStudij);
        sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

        FormField nazRazStudijFF
                = new TextFormField("F.nazRazStudij",
                        "",
                        "",
                        18, this);
        addFormField(nazRazStudijFF,
                paramKPotvrdaVU.smjer.razStudij.nazRazStudij);
        nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

        simpleLayoutAddNewline();

        // Language code, bound directly on the parameter row and fixed after insert; its name
        // beside it comes from the attached jezik row.
        FormField oznJezikFF
                = new TextFormField("F.oznJezik",
                        "Jezik",
                        "",
                        5, this);
        addFormField(oznJezikFF,
                paramKPotvrdaVU.oznJezik);
        oznJezikFF.setUpdateEnabled(false);

        FormField jezikNazJezikFF
                = new TextFormField("F.jezikNazJezik",
                        "",
                        "",
                        30, this);
        addFormField(jezikNazJezikFF,
                paramKPotvrdaVU.jezik.nazJezik);

        simpleLayoutAddNewline();

        // The argument pattern is row, start column, length: the line spans columns 2–4, the label
        // starts at 6 with width 35 and so ends at 40, and the second line starts at 41 with
        // length 55, reaching column 95; row 5 is the row reached after four newline calls.
        addGraphicLine(5, 2, 3);
        JLabel l = new JLabel("<html><b>Parametri koji utječu na standardni " + "sadržaj i izgled svih vrsta potvrda</b></html>");
        addFormLabel(l, 5, 6, 35, 1);
        addGraphicLine(5, 41, 55);

        simpleLayoutAddNewline();

        FormField datotekaSaLogomFF
                = new TextFormField("F.datotekaSaLogom",
                        "Datoteka s logom",
                        "",
                        36, this);
        addFormField(datotekaSaLogomFF,
                paramKPotvrdaVU.datotekaSaLogom);

        // Adds a horizontal gap so the logo height field lines up further right on the same row.
        simpleLayoutAddSpaces(15);

        FormField logoHeightFF
                = new TextFormField("F.logoHeight",
                        "Visina logo slike",
                        "",
                        6, this);
        addFormField(logoHeightFF,
                paramKPotvrdaVU.logoHeight);

        simpleLayoutAddNewline();

        FormField prefiksBrojPotvrdeFF
                = new TextFormField("F.prefiksBrojPotvrde",
                        "Prefiks ispred broja potvrde",
                        "",
                        15, this);
        addFormField(prefiksBrojPotvrdeFF,
                paramKPotvrdaVU.prefiksBrojPotvrde);

        simpleLayoutAddSpaces(27);

        // An optional Da/Ne combo; a new row starts out as "D", so the place name is printed next
        // to the institution name unless the user changes it.
        FormField ispisNazMjestoUzNazVUFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.ispisNazMjestoUzNazVU", // sysPropName
                "Ispis naziva mjesta uz naziv VU", // caption
                "",          // toolTip
                3,           // size
                valuesDN, // values
                displayValuesDN, // displayValues
                new Icon[]{yesIcon, noIcon}, // icons
                "D",    // defaultValue
                false,       // mandatory field
                false,       // display Values and Icons
                // horizontally
                this);        // form
        addFormField(ispisNazMjestoUzNazVUFF,
                paramKPotvrdaVU.ispisNazMjestoUzNazVU);

        simpleLayoutAddNewline();

        // Parallel arrays: "P" means only the first signer, "D" only the second and "O" both; the
        // default "P" below picks the first signer.
        String[] valIspisPotpisnika =
                new String[]{"P", "D", "O"};
        String[] dispValIspisPotpisnika =
                new String[]{"samo prvi potpisnik", "samo drugi potpisnik", "oba potpisnika"};
        FormField ispisPotpisnikaFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.ispisPotpisnika", // sysPropName
                "Ispis potpisnika", // caption
                "",          // toolTip
                12,           // size
                valIspisPotpisnika, // values
                dispValIspisPotpisnika, // displayValues
                "P",    // defaultValue
                false,       // mandatory field
                this);        // form
        addFormField(ispisPotpisnikaFF,
                paramKPotvrdaVU.ispisPotpisnika);

        simpleLayoutAddSpaces(32);

        FormField potpisUvijekNaDnoFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.potpisUvijekNaDno", // sysPropName
                "Potpis uvijek na dno", // caption
                "",          // toolTip
                3,           // size
                valuesDN, // values
                displayValuesDN, // displayValues
                new Icon[]{yesIcon, noIcon}, // icons
                "N",    // defaultValue
                false,       // mandatory field
                false,       // display Values and Icons
                // horizontally
                this);        // form
        addFormField(potpisUvijekNaDnoFF,
                paramKPotvrdaVU.potpisUvijekNaDno);

        simpleLayoutAddNewline();

        addGraphicLine(9, 19, 9);
        JLabel l2 = new JLabel("Prvi potpisnik");
        JLabel l3 = new JLabel("Drugi potpisnik");
        addFormLabel(l2, 9, 29, 7, 1);
        addGraphicLine(9, 37, 28);
        addFormLabel(l3, 9, 66, 8, 1);
        addGraphicLine(9, 75, 21);

        simpleLayoutAddNewline();

        // On this row and the next two, the captioned 36-wide field holds the first signer's value
        // and the uncaptioned 30-wide field after it holds the second signer's value, so the two
        // columns line up under the row 9 headers.
        FormField naslovPotpisnikaFF
                = new TextFormField("F.naslovPotpisnika",
                        "Naslov potpisnika",
                        "",
                        36, this);
        addFormField(naslovPotpisnikaFF,
                paramKPotvrdaVU.naslovPotpisnika);
        naslovPotpisnikaFF.setDefaultToolTip("Naslov prvog potpisnika");


        FormField naslovPotpisnika2FF
                = new TextFormField("F.naslovPotpisnika2",
                        "",
                        "",
                        30, this);
        addFormField(naslovPotpisnika2FF,
                paramKPotvrdaVU.naslovPotpisnika2);
        naslovPotpisnika2FF.setDefaultToolTip("Naslov drugog potpisnika");

        simpleLayoutAddNewline();

        FormField imePotpisnikaFF
                = new TextFormField("F.imePotpisnika",
                        "Ime potpisnika",
                        "",
                        36, this);
        addFormField(imePotpisnikaFF,
                paramKPotvrdaVU.imePotpisnika);
        imePotpisnikaFF.setDefaultToolTip("Ime i prezime prvog potpisnika");

        FormField imePotpisnika2FF
                = new TextFormField("F.imePotpisnika2",
                        "",
                        "",
                        30, this);
        addFormField(imePotpisnika2FF,
                paramKPotvrdaVU.imePotpisnika2);
        imePotpisnika2FF.setDefaultToolTip("Ime i prezime drugog potpisnika");

        simpleLayoutAddNewline();

        FormField datotekaSaPotpisomFF
                = new TextFormField("F.datotekaSaPotpisom",
                        "Datoteka s potpisom",
                        "",
                        36, this);
        addFormField(datotekaSaPotpisomFF,
                paramKPotvrdaVU.datotekaSaPotpisom);
        datotekaSaPotpisomFF.setDefaultToolTip("Datoteka s potpisom prvog potpisnika");

        FormField datotekaSaPotpisom2FF
                = new TextFormField("F.datotekaSaPotpisom2",
                        "",
                        "",
                        30, this);
        addFormField(datotekaSaPotpisom2FF,
                paramKPotvrdaVU.datotekaSaPotpisom2);
        datotekaSaPotpisom2FF.setDefaultToolTip("Datoteka s potpisom drugog potpisnika");

        simpleLayoutAddNewline();

        addGraphicLine(13, 2, 3);
        JLabel l4 = new JLabel("<html><b>Parametri koji utječu na standardni " + "sadržaj i izgled pojedinih vrsta potvrda</b></html>");
        addFormLabel(l4, 13, 6, 38, 1);
        addGraphicLine(13, 44, 52);

        simpleLayoutAddNewline();

        // Unlike the earlier combos, this one passes a tooltip argument that names which
        // certificates the setting applies to; it defaults to "D", so ECTS points are printed.
        FormField ispisECTSbodovaFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.ispisECTSbodova", // sysPropName
                "Ispis ECTS bodova", // caption
                "(potvrde s prijepisom ocjena)", // toolTip
                3,           // size
                valuesDN, // values
                displayValuesDN, // displayValues
                new Icon[]{yesIcon, noIcon}, // icons
                "D",    // defaultValue
                false,       // mandatory field
                false,       // display Values and Icons
                // horizontally
                this);        // form
        addFormField(ispisECTSbodovaFF,
                paramKPotvrdaVU.ispisECTSbodova);

        simpleLayoutAddNewline();

        FormField ispisSteceniNazivFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.ispisSteceniNaziv", // sysPropName
                "Ispis stečenog naziva za studente koji su završili studij", // caption
                "(potvrde za bolonjske studije i internacionalnu uporabu)", // toolTip
                3,           // size
                valuesDN, // values
                displayValuesDN, // displayValues
                new Icon[]{yesIcon, noIcon}, // icons
                "N",    // defaultValue
                false,       // mandatory field
                false,       // display Values and Icons
                // horizontally
                this);        // form
        addFormField(ispisSteceniNazivFF,
                paramKPotvrdaVU.ispisSteceniNaziv);
        // Adds a tooltip that narrows the scope: the setting covers only regular and part-time
        // students who have finished their studies, not guest, bridging or lifelong-learning
        // students.
        ispisSteceniNazivFF.setDefaultToolTip(
                "Ovaj parametar se odnosi samo na studente redovnih i izvanrednih studija koji su završili studij." +
                        "<br>Ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja."
        );

        simpleLayoutAddNewline();

        FormField ispisNastGodinaFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.ispisNastGodina", // sysPropName
                "Ispis nastavne godine za aktivne studente", // caption
                "(potvrde za bolonjske studije i internacionalnu uporabu)", // toolTip
                3,           // size
                valuesDN, // values
                displayValuesDN, // displayValues
                new Icon[]{yesIcon, noIcon}, // icons
                "N",    // defaultValue
                false,       // mandatory field
                false,       // display Values and Icons
                // horizontally
                this);        // form
        addFormField(ispisNastGodinaFF,
                paramKPotvrdaVU.ispisNastGodina);
        ispisNastGodinaFF.setDefaultToolTip(
                "Ovaj parametar se odnosi samo na aktivne studente redovnih i izvanrednih studija." +
                        "<br>Ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja."
        );

        simpleLayoutAddNewline();

        // Defaults to "N"; the tooltip lists the certificate types that the weighted grade average
        // applies to.
        FormField tezinskiProsjekOcjenaFF
                = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.tezinskiProsjekOcjena", // sysPropName
                "Ispis i težinskog prosjeka ocjena", // caption
                "(potvrde za bolonjske studije, internacionalnu uporabu i prijepis ocjena za programe cjeloživotnog učenja)", // toolTip
                3,           // size
                valuesDN, // values
                displayValuesDN, // displayValues
                new Icon[]{yesIcon, noIcon}, // icons
                "N",    // defaultValue
                false,       // mandatory field
                false,       // display Values and Icons
                // horizontally
                this);        // form
        addFormField(tezinskiProsjekOcjenaFF,
                paramKPotvrdaVU.tezinskiProsjekOcjena);

        simpleLayoutAddNewline();
    }

    /**
     * Before a query, the institution code and both names are set from Globals.temUstanova,
     * wrapperToForm is called, and focus goes to the postgraduate flag, the first of the remaining
     * ordering columns that the user fills.
     */
    @Override
    public void beforeQuery() {
        setValue(getFormField("F.sifVU"),
                Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"),
                Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"),
                Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.oznPds"));
    }

    @Override
    public void beforeInsert() {
        // The check on the orgJed node is switched off while the institution fields are filled in
        // code, and switched back on at the end of this method, so that check does not run on
        // those values.
        disableCheckAreaNode("/paramKPotvrdaVU/orgJed");
        setValue(getFormField("F.sifVU"),
                Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"),
                Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"),
                Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.oznPds"));
        enableCheckAreaNode("/paramKPotvrdaVU/orgJed");
    }

    @Override
    public void afterFieldInsert() {
        // Runs only while focus is on the study element field and a code has been entered. It
        // copies the postgraduate flag from that element's study level into oznPds, e.g. a level
        // whose oznPds is "D" makes the combo show "Da". An empty code leaves the flag unchanged.
        if (isFocusedField("F.sifSmjer")
                && !paramKPotvrdaVU.sifSmjer.isNull()) {
            setValue(getFormField("F.oznPds"),
                    paramKPotvrdaVU.smjer.razStudij.oznPds.getValue());
        }
    }

}
