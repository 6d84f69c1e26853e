/*
 * A single-record free form for the link between an institution of higher education (visoko
 * učilište) and an element of teaching organisation. It builds an ElUstNastVUWrapper with its
 * default ordering. It then shows sifVU and a block of organisational-unit columns reached through
 * orgJed. After that come the element's own columns through elUstNast, and finally the
 * academic-year range. Each field is followed by simpleLayoutAddNewline, so every value sits on
 * its own line.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ElUstNastVUWrapper;

/**
 * Forma za rad s vezom visokog učilišta i elementom nastave
 */

public class ElUstNastVUForm extends FreeForm {
    /**
     * Root wrapper. Its nested orgJed and elUstNast subwrappers supply most of the bound columns.
     */
    protected ElUstNastVUWrapper elUstNastVU;

    /**
     * The wrapper is built first because setDefaultFormFields reads fields of elUstNastVU and of
     * its orgJed and elUstNast children.
     */
    public ElUstNastVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets only the default ordering. Unlike ElUstNastVUListaForm, it does not call setFetchFields
     * here.
     */
    public void setDefaultWrapper() {
        setWrapper(elUstNastVU = new ElUstNastVUWrapper());
        elUstNastVU.setDefaultOrderBy();


    }

    /**
     * The field names prefix each joined column with its subwrapper, for example
     * "F.orgJedKratOrgJed" for orgJed.kratOrgJed. This keeps them distinct from the root's own
     * columns.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
                "F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF
                , elUstNastVU.sifVU

        );
        simpleLayoutAddNewline();

        // The fields from here on read columns of the nested orgJed wrapper, not the root row.
        FormField orgJedKratOrgJedFF = new TextFormField(
                "F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        this.addFormField(orgJedKratOrgJedFF
                , elUstNastVU.orgJed.kratOrgJed
        );
        simpleLayoutAddNewline();

        FormField orgJedSifVrOrgJedFF = new TextFormField(
                "F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        this.addFormField(orgJedSifVrOrgJedFF
                , elUstNastVU.orgJed.sifVrOrgJed
        );
        simpleLayoutAddNewline();

        FormField orgJedSifNadOrgJedFF = new TextFormField(
                "F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        this.addFormField(orgJedSifNadOrgJedFF
                , elUstNastVU.orgJed.sifNadOrgJed
        );
        simpleLayoutAddNewline();

        FormField orgJedSifGenOrgJedFF = new TextFormField(
                "F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        this.addFormField(orgJedSifGenOrgJedFF
                , elUstNastVU.orgJed.sifGenOrgJed
        );
        simpleLayoutAddNewline();

        FormField orgJedSifMatOrgJedFF = new TextFormField(
                "F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        this.addFormField(orgJedSifMatOrgJedFF
                , elUstNastVU.orgJed.sifMatOrgJed
        );
        simpleLayoutAddNewline();

        FormField orgJedEmailOrgJedFF = new TextFormField(
                "F.orgJedEmailOrgJed", "Email", "", 22, this);
        this.addFormField(orgJedEmailOrgJedFF
                , elUstNastVU.orgJed.emailOrgJed
        );
        simpleLayoutAddNewline();

        FormField orgJedUrlOrgJedFF = new TextFormField(
                "F.orgJedUrlOrgJed", "URL", "", 30, this);
        this.addFormField(orgJedUrlOrgJedFF
                , elUstNastVU.orgJed.urlOrgJed
        );
        simpleLayoutAddNewline();

        // The "Država i mjesto" label covers both this field and the unlabelled postOzn field that
        // follows.
        FormField orgJedOznDrzavaFF = new TextFormField(
                "F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        this.addFormField(orgJedOznDrzavaFF
                , elUstNastVU.orgJed.oznDrzava
        );
        simpleLayoutAddNewline();

        // Empty label: this field is meant to be read together with the previous label.
        FormField orgJedPostOznFF = new TextFormField(
                "F.orgJedPostOzn", "", "", 9, this);
        this.addFormField(orgJedPostOznFF
                , elUstNastVU.orgJed.postOzn
        );
        simpleLayoutAddNewline();

        FormField orgJedUlicaBrFF = new TextFormField(
                "F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        this.addFormField(orgJedUlicaBrFF
                , elUstNastVU.orgJed.ulicaBr
        );
        simpleLayoutAddNewline();

        // nazOrgJed also has an empty label, and it is placed after the address fields.
        FormField orgJedNazOrgJedFF = new TextFormField(
                "F.orgJedNazOrgJed", "", "", 30, this);
        this.addFormField(orgJedNazOrgJedFF
                , elUstNastVU.orgJed.nazOrgJed
        );
        simpleLayoutAddNewline();

        // ---------------------------------------------------------------
        // o elementu ustroja nastave slijedi
        // -------------------------------------------------------------------

        FormField oznElUstNastFF = new TextFormField(
                "F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        // oznElUstNast is taken from the root row. The next three fields read the same element's
        // details through the nested elUstNast wrapper.
        this.addFormField(oznElUstNastFF
                , elUstNastVU.oznElUstNast
        );
        simpleLayoutAddNewline();

        FormField elUstNastBrojElAkGodFF = new TextFormField(
                "F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
        this.addFormField(elUstNastBrojElAkGodFF
                , elUstNastVU.elUstNast.brojElAkGod
        );
        simpleLayoutAddNewline();

        FormField elUstNastBrojTjedanaFF = new TextFormField(
                "F.elUstNastBrojTjedana", "Broj tjedana u elementu ustroja nastave", "", 2, this);
        this.addFormField(elUstNastBrojTjedanaFF
                , elUstNastVU.elUstNast.brojTjedana
        );
        simpleLayoutAddNewline();

        // Empty label, so the element name appears under the element fields without a caption.
        FormField elUstNastNazElUstNastFF = new TextFormField(
                "F.elUstNastNazElUstNast", "", "", 30, this);
        this.addFormField(elUstNastNazElUstNastFF
                , elUstNastVU.elUstNast.nazElUstNast
        );
        simpleLayoutAddNewline();

        // akGodinaOd and akGodinaDo are root columns that give the academic-year range of the
        // link.
        FormField akGodinaOdFF = new TextFormField(
                "F.akGodinaOd", "Akademska godina od", "", 4, this);
        this.addFormField(akGodinaOdFF
                , elUstNastVU.akGodinaOd
        );
        simpleLayoutAddNewline();


        FormField akGodinaDoFF = new TextFormField(
                "F.akGodinaDo", "Akademska godina do", "", 4, this);
        this.addFormField(akGodinaDoFF
                , elUstNastVU.akGodinaDo
        );
        simpleLayoutAddNewline();
    }
} // end of ElUstNastVUForm class
