/*
 * A grid version of the link between an institution of higher education and an element of teaching
 * organisation. The wrapper is built with its default ordering, and the grid fetches the root
 * together with the nested elUstNast and orgJed objects. It then shows the same columns as
 * ElUstNastVUForm, in the same order but without line breaks, since each field is a grid column.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ElUstNastVUWrapper;

/**
 * Forma za rad s vezom visokog učilišta i elementom nastave
 */

public class ElUstNastVUListaForm extends GridForm {
    /**
     * Root wrapper. It must be assigned before setDefaultFormFields, which reads its nested orgJed
     * and elUstNast fields.
     */
    protected ElUstNastVUWrapper elUstNastVU;

    public ElUstNastVUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        setWrapper(elUstNastVU = new ElUstNastVUWrapper());
        elUstNastVU.setDefaultOrderBy();
        // elUstNast and orgJed are fetched together with the root. Most columns bound below come
        // from these two nested objects, not from the root row.
        setFetchFields(new Object[] {
                elUstNastVU
                , elUstNastVU.elUstNast
                , elUstNastVU.orgJed
            }
        );

    }

    /**
     * Each field name prefixes a joined column with its subwrapper name, as in
     * "F.orgJedKratOrgJed", so the names stay unique among the grid's columns.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
                "F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF
                , elUstNastVU.sifVU

        );

        // The columns from here on up to nazOrgJed read the nested orgJed wrapper.
        FormField orgJedKratOrgJedFF = new TextFormField(
                "F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        this.addFormField(orgJedKratOrgJedFF
                , elUstNastVU.orgJed.kratOrgJed
        );

        FormField orgJedSifVrOrgJedFF = new TextFormField(
                "F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        this.addFormField(orgJedSifVrOrgJedFF
                , elUstNastVU.orgJed.sifVrOrgJed
        );

        FormField orgJedSifNadOrgJedFF = new TextFormField(
                "F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        this.addFormField(orgJedSifNadOrgJedFF
                , elUstNastVU.orgJed.sifNadOrgJed
        );

        FormField orgJedSifGenOrgJedFF = new TextFormField(
                "F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        this.addFormField(orgJedSifGenOrgJedFF
                , elUstNastVU.orgJed.sifGenOrgJed
        );

        FormField orgJedSifMatOrgJedFF = new TextFormField(
                "F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        this.addFormField(orgJedSifMatOrgJedFF
                , elUstNastVU.orgJed.sifMatOrgJed
        );

        FormField orgJedEmailOrgJedFF = new TextFormField(
                "F.orgJedEmailOrgJed", "Email", "", 22, this);
        this.addFormField(orgJedEmailOrgJedFF
                , elUstNastVU.orgJed.emailOrgJed
        );

        FormField orgJedUrlOrgJedFF = new TextFormField(
                "F.orgJedUrlOrgJed", "URL", "", 30, this);
        this.addFormField(orgJedUrlOrgJedFF
                , elUstNastVU.orgJed.urlOrgJed
        );

        FormField orgJedOznDrzavaFF = new TextFormField(
                "F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        this.addFormField(orgJedOznDrzavaFF
                , elUstNastVU.orgJed.oznDrzava
        );

        // Empty label: the postOzn column carries no header text of its own, unlike its
        // neighbours.
        FormField orgJedPostOznFF = new TextFormField(
                "F.orgJedPostOzn", "", "", 9, this);
        this.addFormField(orgJedPostOznFF
                , elUstNastVU.orgJed.postOzn
        );

        FormField orgJedUlicaBrFF = new TextFormField(
                "F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        this.addFormField(orgJedUlicaBrFF
                , elUstNastVU.orgJed.ulicaBr
        );

        // The nazOrgJed column has no label either.
        FormField orgJedNazOrgJedFF = new TextFormField(
                "F.orgJedNazOrgJed", "", "", 30, this);
        this.addFormField(orgJedNazOrgJedFF
                , elUstNastVU.orgJed.nazOrgJed
        );

        // ---------------------------------------------------------------
        // o elementu ustroja nastave slijedi
        // -------------------------------------------------------------------

        FormField oznElUstNastFF = new TextFormField(
                "F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        // oznElUstNast comes from the root row. The following three columns read the same
        // element's details from the fetched elUstNast object.
        this.addFormField(oznElUstNastFF
                , elUstNastVU.oznElUstNast
        );

        FormField elUstNastBrojElAkGodFF = new TextFormField(
                "F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
        this.addFormField(elUstNastBrojElAkGodFF
                , elUstNastVU.elUstNast.brojElAkGod
        );

        FormField elUstNastBrojTjedanaFF = new TextFormField(
                "F.elUstNastBrojTjedana", "Broj tjedana u elementu ustroja nastave", "", 2, this);
        this.addFormField(elUstNastBrojTjedanaFF
                , elUstNastVU.elUstNast.brojTjedana
        );

        // The element name column is bound with an empty label.
        FormField elUstNastNazElUstNastFF = new TextFormField(
                "F.elUstNastNazElUstNast", "", "", 30, this);
        this.addFormField(elUstNastNazElUstNastFF
                , elUstNastVU.elUstNast.nazElUstNast
        );

        // The two academic-year columns are root fields that close the grid and give the range of
        // the link.
        FormField akGodinaOdFF = new TextFormField(
                "F.akGodinaOd", "Akademska godina od", "", 4, this);
        this.addFormField(akGodinaOdFF
                , elUstNastVU.akGodinaOd
        );


        FormField akGodinaDoFF = new TextFormField(
                "F.akGodinaDo", "Akademska godina do", "", 4, this);
        this.addFormField(akGodinaDoFF
                , elUstNastVU.akGodinaDo
        );
    }
} // end of ElUstNastVUListaForm class
