/*
 * Builds a grid form that lists pdsZavrsetakStudija records together with data reached through
 * their joined wrappers: student, institution, topic, the completion and final-work catalogs, and
 * the last enrolment. The constructor first sets up the wrapper, expand pattern and fetch list in
 * setDefaultWrapper. It then binds text and combo-box fields to wrapper columns in
 * setDefaultFormFields, and only then calls addToForm. The pdsZavrsetakStudija field is the state
 * shared by the two setup methods, so the wrapper has to exist before any field is bound.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.PdsZavrsetakStudijaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PdsZavrsetakStudijaListaForm extends GridForm
{

    /**
     * Root wrapper, assigned in setDefaultWrapper. Every binding in setDefaultFormFields
     * dereferences it or its nested wrappers, so it is null until that method has run.
     */
    protected PdsZavrsetakStudijaWrapper pdsZavrsetakStudija;

    public PdsZavrsetakStudijaListaForm(FormFrame frame)
    {
        super(frame);
        // Order matters: setDefaultFormFields reads pdsZavrsetakStudija, which is assigned here,
        // so swapping the two calls would throw a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs after both setup steps, so it sees the wrapper and every field registered above.
        addToForm();
    }

    @Override
    public void setDefaultWrapper()
    {
        // The attach pattern is one string of paths joined by '|', each naming a relation
        // reachable from the root. The chain through studStudijVUPDS reaches five levels down to
        // genOrgJed.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/pdsZavrsetakStudija"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUPDS"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU/stud"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU/orgJed"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUPDS/studStudijVU/studVU/orgJed/genOrgJed"     // NOI18N
                + "|/pdsZavrsetakStudija/pdsTema"     // NOI18N
                + "|/pdsZavrsetakStudija/vrPdsZavrsetakStudij"     // NOI18N
                + "|/pdsZavrsetakStudija/vrPdsZavrsniRad"     // NOI18N
                + "|/pdsZavrsetakStudija/orgJed"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUZavrsetakStudij"     // NOI18N
                + "|/pdsZavrsetakStudija/studStudijVUUpGodZadnji/upisGodineZadnji"     // NOI18N
        );

        // Assigning inside the setWrapper call makes the field and the form's wrapper the same
        // object, so the later field bindings use the wrapper the form fetches with.
        setWrapper(pdsZavrsetakStudija = new PdsZavrsetakStudijaWrapper(rwec));
        pdsZavrsetakStudija.setDefaultOrderBy();
        // The fetch list mirrors the attach pattern. It takes whole wrappers for most relations,
        // but only the listed columns from studStudijVUZavrsetakStudij and
        // studStudijVUUpGodZadnji.
        setFetchFields(new Object[]
                {
                        pdsZavrsetakStudija,
                        pdsZavrsetakStudija.studStudijVUPDS,
                        pdsZavrsetakStudija.studStudijVUPDS.studStudijVU,
                        pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU,
                        pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.stud,
                        pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.orgJed,
                        pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed,
                        pdsZavrsetakStudija.pdsTema,
                        pdsZavrsetakStudija.vrPdsZavrsetakStudij,
                        pdsZavrsetakStudija.vrPdsZavrsniRad,
                        pdsZavrsetakStudija.orgJed,
                        pdsZavrsetakStudija.studStudijVUZavrsetakStudij.datZavrsetakStudij,
                        pdsZavrsetakStudija.studStudijVUZavrsetakStudij.brDokum,
                        pdsZavrsetakStudija.studStudijVUZavrsetakStudij.brSupp,
                        pdsZavrsetakStudija.studStudijVUZavrsetakStudij.datDokumZavStudij,
                        pdsZavrsetakStudija.studStudijVUUpGodZadnji.nazSmjerZadnji,
                        pdsZavrsetakStudija.studStudijVUUpGodZadnji.razinaVrstaStudijZadnji,
                        pdsZavrsetakStudija.studStudijVUUpGodZadnji.izvedbaStudijZadnji,
                        pdsZavrsetakStudija.studStudijVUUpGodZadnji.upisGodineZadnji.akGodina
                });
    }


    public void setDefaultFormFields()
    {
        FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko u\u010dili\u0161te", "", 4, this);  // NOI18N
        // sifVU is bound on the root wrapper, while the institution names below come through the
        // studStudijVUPDS chain down to orgJed and genOrgJed.
        addFormField(sifVUFF, pdsZavrsetakStudija.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv u\u010dili\u0161ta", "", 18, this);  // NOI18N
        addFormField(orgJedNazOrgJedFF, pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.orgJed.nazOrgJed);

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generi\u010dkog VU", "", 18, this);  // NOI18N
        addFormField(orgJedNazGenOrgJedFF, pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed, false);

        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 10, this);  // NOI18N
        // JMBAG is bound on the root wrapper, while first and last name come from the stud wrapper
        // at the end of the studStudijVUPDS chain; both the attach pattern and the fetch list
        // include it.
        addFormField(jmbagFF, pdsZavrsetakStudija.JMBAG);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 12, this);  // NOI18N
        addFormField(imeStudFF, pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.stud.imeStud);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 12, this);  // NOI18N
        addFormField(prezStudFF, pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.stud.prezStud);

        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr", "", 10, this);  // NOI18N
        // This binding passes false as an extra argument, as the generic institution name does.
        // The report long name adds a trailing period to the label.
        addFormField(mbrStudStariFF, pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.studVU.mbrStudStari, false);
        mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");

        // values1 and displayValues1 are matched by index, so "N" shows as "Ne" and "3" as
        // "Treći"; both arrays must keep the same length and order. "N" is also passed as the
        // default value.
        String[] values1 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};                                                   //NOI18N             //NOI18N             //NOI18N             //NOI18N             //NOI18N             //NOI18N             //NOI18N             //NOI18N             //NOI18N             //NOI18N
        String[] displayValues1 = {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 3, values1, displayValues1, "N", false, this);  // NOI18N
        addFormField(paralelniStudijFF, pdsZavrsetakStudija.paralelniStudij);
        // Update is switched off for this column, so paralelniStudij is not changed through this
        // field.
        paralelniStudijFF.setUpdateEnabled(false);

        String[] valuesRPP = {"1", "2"};                                                   //NOI18N             //NOI18N

        String[] displayValuesRPP = {"Zavr\u0161io studij", "Ispis sa studija"};
        // "1" maps to "Završio studij" and "2" to "Ispis sa studija". The default passed is a
        // single space, which matches neither code. The boolean is true here, where the
        // paralelniStudij combo passes false.
        FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Zaklju\u010den", "", 7, valuesRPP, displayValuesRPP, " ", true, this);  // NOI18N
        addFormField(razlogPrestanakPravaFF, pdsZavrsetakStudija.studStudijVUPDS.studStudijVU.razlogPrestanakPrava);

        FormField nazSmjerZadnjiFF = new TextFormField("F.nazSmjerZadnji", "El. str. studija (zadnji upis)", "", 26, this);  // NOI18N
        // The four last-enrolment fields read columns fetched individually from
        // studStudijVUUpGodZadnji. The first three also set a longer name for reports.
        addFormField(nazSmjerZadnjiFF, pdsZavrsetakStudija.studStudijVUUpGodZadnji.nazSmjerZadnji);
        nazSmjerZadnjiFF.setUserDefinedReportLongName("El. strukture studija (zadnji upis)");

        FormField razinaVrstaStudijaZadnjiFF = new TextFormField("F.razinaVrstaStudijZadnji", "Razina i vrsta studija (zadnji upis)", "", 15, this);  // NOI18N
        addFormField(razinaVrstaStudijaZadnjiFF, pdsZavrsetakStudija.studStudijVUUpGodZadnji.razinaVrstaStudijZadnji);
        razinaVrstaStudijaZadnjiFF.setUserDefinedReportLongName("Razina i vrsta studija (zadnji upis)");

        FormField izvedbaStudijZadnjiFF = new TextFormField("F.izvedbaStudijZadnji", "Na\u010din izvedbe studija (zadnji upis)", "", 8, this);  // NOI18N
        addFormField(izvedbaStudijZadnjiFF, pdsZavrsetakStudija.studStudijVUUpGodZadnji.izvedbaStudijZadnji);
        izvedbaStudijZadnjiFF.setUserDefinedReportLongName("Na\u010din izvedbe studija (zadnji upis)");

        FormField akGodinaZadnjiFF = new TextFormField("F.akGodinaZadnji", "Akademska godina (zadnji upis)", "", 4, this);  // NOI18N
        addFormField(akGodinaZadnjiFF, pdsZavrsetakStudija.studStudijVUUpGodZadnji.upisGodineZadnji.akGodina);
        akGodinaZadnjiFF.setDefaultToolTip("Akademska godina (zadnji upis)");

        FormField sifPDSTemaFF = new TextFormField("F.sifPDSTema", "\u0160ifra teme", "", 5, this);  // NOI18N
        addFormField(sifPDSTemaFF, pdsZavrsetakStudija.sifPDSTema);

        FormField nazivTemeFF = new TextFormField("F.nazivTeme", "Naziv teme", "", 40, this);
        addFormField(nazivTemeFF, pdsZavrsetakStudija.nazivTeme);
        // Input, query and update are all disabled for nazivTeme, so the user cannot enter, query
        // or update it through this field.
        nazivTemeFF.setInputEnabled(false);
        nazivTemeFF.setQueryEnabled(false);
        nazivTemeFF.setUpdateEnabled(false);

        // Both icons are loaded whatever the GUI version, but only the branch for versions other
        // than 1 uses them.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        String[] valuesDaNe = {"D", "N"};
        String[] displayValuesDaNe = {"Da", "Ne"};

        // GUI version 1 gets a plain Da/Ne combo. Any other version gets the same codes, with
        // yesIcon for "D" and noIcon for "N", matched by array index. Both variants default to
        // "N".
        if (GUIApplicationContext.getGuiVersion() == 1)
        {
            FormField aktivnaTemaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaTema", "Tema aktivna", "", 1, valuesDaNe, displayValuesDaNe, "N", false, this);    // NOI18N

            addFormField(aktivnaTemaFF, pdsZavrsetakStudija.pdsTema.aktivnaTema);
        }
        else
        {
            FormField aktivnaTemaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaTema", "Tema aktivna", "", 1, valuesDaNe, displayValuesDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);    // NOI18N
            addFormField(aktivnaTemaFF, pdsZavrsetakStudija.pdsTema.aktivnaTema);
        }

        // This catalog combo takes its code from sifVrPdsZavrsetakStudija on the joined
        // vrPdsZavrsetakStudij wrapper, labels entries with nazVrPdsZavrsetakStudija, and orders
        // them by code ascending. The field itself is bound to the root wrapper's own code column.
        FormField sifVrPdsZavrsetakStudijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField
                (
                        "F.sifVrPdsZavrsetakStudija", "Vrsta zavr\u0161etka studija", "", 12,      // NOI18N
                        pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija,
                        pdsZavrsetakStudija.vrPdsZavrsetakStudij.nazVrPdsZavrsetakStudija,
                        false, true,
                        new WrapperField[]{pdsZavrsetakStudija.vrPdsZavrsetakStudij.sifVrPdsZavrsetakStudija},
                        new String[]{"ASC"},
                        null, this
                );

        addFormField(sifVrPdsZavrsetakStudijaFF, pdsZavrsetakStudija.sifVrPdsZavrsetakStudija);

        // Built the same way as the previous catalog combo, except that the first boolean flag is
        // true instead of false.
        FormField sifVrPdsZavrsniRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField
                (
                        "F.sifVrPdsZavrsniRad", "Vrsta zavr\u0161nog rada", "", 12,      // NOI18N
                        pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad,
                        pdsZavrsetakStudija.vrPdsZavrsniRad.nazVrPdsZavrsniRad,
                        true, true,
                        new WrapperField[]{pdsZavrsetakStudija.vrPdsZavrsniRad.sifVrPdsZavrsniRad},
                        new String[]{"ASC"},
                        null, this
                );

        addFormField(sifVrPdsZavrsniRadFF, pdsZavrsetakStudija.sifVrPdsZavrsniRad);


        FormField datumPredajeNaOcjenuFF = new TextFormField("F.datumPredajeNaOcjenu", "Datum predaje rada na ocjenu", "", 8, this);  // NOI18N
        addFormField(datumPredajeNaOcjenuFF, pdsZavrsetakStudija.datumPredajeNaOcjenu);

        FormField datumPromocijeFF = new TextFormField("F.datumPromocije", "Datum promocije", "", 8, this);  // NOI18N
        addFormField(datumPromocijeFF, pdsZavrsetakStudija.datumPromocije);

        FormField opisMjestoPromocijeFF = new TextFormField("F.opisMjestoPromocije", "Mjesto promocije", "", 20, this);  // NOI18N
        addFormField(opisMjestoPromocijeFF, pdsZavrsetakStudija.opisMjestoPromocije);

        FormField sifOrgJedPromocijeFF = new TextFormField("F.sifOrgJedPromocije", "Ustanova koja dodjeljuje kvalifikaciju", "", 5, this);  // NOI18N
        // The institution code is bound on the root wrapper, while the name in the next field
        // comes through the joined orgJed wrapper, which the attach pattern includes as
        // /pdsZavrsetakStudija/orgJed.
        addFormField(sifOrgJedPromocijeFF, pdsZavrsetakStudija.sifOrgJedPromocije);

        FormField nazOrgJedPromocijeFF = new TextFormField("F.nazOrgJedPromocije", "Naziv ustanove koja dodjeljuje kvalifikaciju", "", 20, this);  // NOI18N
        addFormField(nazOrgJedPromocijeFF, pdsZavrsetakStudija.orgJed.nazOrgJed);
    }

}
