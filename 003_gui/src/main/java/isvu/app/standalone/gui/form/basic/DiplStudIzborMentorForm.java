/*
 * Builds a free-layout detail form over one DiplStudIzborMentorWrapper row. The constructor
 * creates the wrapper with its default ordering, adds text fields and one combo box bound to
 * columns of the row and of its vOsobaUstPub and studStudijVU relations, then calls addToForm.
 * Fields are laid out in the order they are added. A simpleLayoutAddNewline after a field starts a
 * new row, so the call order of addFormField and simpleLayoutAddNewline fixes the visual layout.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;

public class DiplStudIzborMentorForm extends FreeForm {

    /**
     * Set in setDefaultWrapper and read by every binding in setDefaultFormFields, so it must be
     * assigned before any field is built.
     */
    protected DiplStudIzborMentorWrapper diplStudIzborMentor;

    public DiplStudIzborMentorForm(FormFrame frame) {
        super(frame);
        // setDefaultFormFields dereferences diplStudIzborMentor and its relations, so swapping
        // these two calls would throw a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The wrapper is built without an expand constraint and without a fetch list, unlike the
        // grid list forms. Fields bind directly to the wrapper's own columns and to those of its
        // related objects.
        setWrapper(diplStudIzborMentor = new DiplStudIzborMentorWrapper());
        diplStudIzborMentor.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, diplStudIzborMentor.sifVU);
        // Each newline call ends the current layout row, so a field followed by one sits alone on
        // its line.
        simpleLayoutAddNewline();

        FormField osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField(osobaUstSifOrgJedFF, diplStudIzborMentor.vOsobaUstPub.sifOrgJed);
        simpleLayoutAddNewline();

        // The four codes are parallel to the four labels by index, so "Z" appears as the external
        // collaborator employed elsewhere. "R" is passed to the factory along with them.
        String[] realValues1 = {"R", "Z", "N", "B"};
        String[] displayValues1 = {"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};

        FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22, realValues1, displayValues1, "R", false, this);
        addFormField(osobaUstStatOsobaUstFF, diplStudIzborMentor.vOsobaUstPub.statOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Aktivna", "", 2, this);
        addFormField(osobaUstAktivnaFF, diplStudIzborMentor.vOsobaUstPub.aktivna);
        simpleLayoutAddNewline();

        FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
        addFormField(osobaUstDatVrijediDoFF, diplStudIzborMentor.vOsobaUstPub.datVrijediDo);
        simpleLayoutAddNewline();

        FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
        addFormField(osobaUstTelOsobaUstFF, diplStudIzborMentor.vOsobaUstPub.telOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "", "", 22, this);
        addFormField(osobaUstEmailOsobaUstFF, diplStudIzborMentor.vOsobaUstPub.emailOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "Url", "", 30, this);
        addFormField(osobaUstUrlOsobaUstFF, diplStudIzborMentor.vOsobaUstPub.urlOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe", "", 10, this);
        // No newline follows this field, so the sifSmjer field added next is placed on the same
        // row as the room number.
        addFormField(osobaUstBrSobaFF, diplStudIzborMentor.vOsobaUstPub.brSoba);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
        addFormField(sifSmjerFF, diplStudIzborMentor.sifSmjer);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, diplStudIzborMentor.akGodina);
        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, diplStudIzborMentor.JMBAG);
        simpleLayoutAddNewline();

        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(paralelniStudijFF, diplStudIzborMentor.paralelniStudij);
        simpleLayoutAddNewline();

        FormField studStudijVUDatPravaDoFF = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
        // This binding goes through the studStudijVU relation rather than the vOsobaUstPub one
        // used by the fields above.
        addFormField(studStudijVUDatPravaDoFF, diplStudIzborMentor.studStudijVU.datPravaDo);
        simpleLayoutAddNewline();

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 5, this);
        addFormField(oznOsobaFF, diplStudIzborMentor.oznOsoba);
        simpleLayoutAddNewline();

        FormField rbrIzborFF = new TextFormField("F.rbrIzbor", "Redni broj", "", 1, this);
        addFormField(rbrIzborFF, diplStudIzborMentor.rbrIzbor);
        simpleLayoutAddNewline();

        FormField mentorVaziFF = new TextFormField("F.mentorVazi", "Mentor važi", "", 2, this);
        addFormField(mentorVaziFF, diplStudIzborMentor.mentorVazi);
        simpleLayoutAddNewline();

        FormField datDodjelaMentorFF = new TextFormField("F.datDodjelaMentor", "Datum dodjele", "", 7, this);
        addFormField(datDodjelaMentorFF, diplStudIzborMentor.datDodjelaMentor);
        simpleLayoutAddNewline();

        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 30, this);
        addFormField(napomenaFF, diplStudIzborMentor.napomena);
        // The last field also ends its row, matching the pattern used for every field except
        // brSoba.
        simpleLayoutAddNewline();
    }

}
