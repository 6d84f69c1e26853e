/*
 * A grid listing of the same rows, showing each record's institution, executing unit, network,
 * academic year and mobility side by side. It keeps the wrapper's default ordering and sets no
 * attach pattern; instead, setFetchFields names the related name fields to fetch with each row.
 * The constructor runs wrapper setup, field binding and addToForm in that order, because the field
 * bindings read the wrapper.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.mrezauni.PonudaPredOrgJedMrezaUniAkGodWrapper;

public class PonudaPredOrgJedMrezaUniAkGodListaForm extends GridForm {
    /** wrapper ponudaPredOrgJedMrezaUniAkGod */
    protected PonudaPredOrgJedMrezaUniAkGodWrapper ponudaPredOrgJedMrezaUniAkGod;

    public PonudaPredOrgJedMrezaUniAkGodListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Unlike the single-record form, the expand constraint gets no attach pattern here, and
        // the order comes from the wrapper's setDefaultOrderBy rather than an explicit field list.
        setWrapper(ponudaPredOrgJedMrezaUniAkGod = new PonudaPredOrgJedMrezaUniAkGodWrapper(rwec));
        ponudaPredOrgJedMrezaUniAkGod.setDefaultOrderBy();

        // The first entry is the wrapper itself and the remaining six are the related names shown
        // in the grid; every related name bound in setDefaultFormFields also appears here, so a
        // new related column belongs in both lists.
        setFetchFields(
                new Object[] {
                        ponudaPredOrgJedMrezaUniAkGod,
                        ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.orgJed.nazOrgJed,
                        ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed,
                        ponudaPredOrgJedMrezaUniAkGod.orgJedMrezaUni.orgJed.nazOrgJed,
                        ponudaPredOrgJedMrezaUniAkGod.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed,
                        ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.mrezaUni.nazMrezaUni,
                        ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.mrezaUni.oznMrezaUni
                });
    }

    public void setDefaultFormFields() {
        // Columns follow binding order; unlike the entry form there is no akGodina2 column, and
        // mobility comes last.
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifru VU", "", 5, this);
        addFormField(sifVUFF, ponudaPredOrgJedMrezaUniAkGod.sifVU);
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 27, this);
        addFormField(nazVUFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.orgJed.nazOrgJed);
        FormField genNazVUFF = new TextFormField("F.genNazVU", "Naziv generičkog VU", "", 21, this);
        addFormField(genNazVUFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed);
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifru VU koje izvodi predmet", "", 5, this);
        addFormField(sifOrgJedFF, ponudaPredOrgJedMrezaUniAkGod.sifOrgJed);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv VU koje izvodi predmet", "", 27, this);
        addFormField(nazOrgJedFF, ponudaPredOrgJedMrezaUniAkGod.orgJedMrezaUni.orgJed.nazOrgJed);
        FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "Naziv generičkog VU za VU koje izvodi predmet", "", 21, this);
        addFormField(genNazOrgJedFF, ponudaPredOrgJedMrezaUniAkGod.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed);
        FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Šifra mreže sveučilišta", "", 4, this);
        addFormField(sifMrezaUniFF, ponudaPredOrgJedMrezaUniAkGod.sifMrezaUni);
        FormField nazMrezaUniFF = new TextFormField("F.nazMrezaUni", "Naziv mreže sveučilišta", "", 15, this);
        addFormField(nazMrezaUniFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.mrezaUni.nazMrezaUni);
        FormField oznMrezaUniFF = new TextFormField("F.oznMrezaUni", "Oznaka mreže sveučilišta", "", 5, this);
        addFormField(oznMrezaUniFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.mrezaUni.oznMrezaUni);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, ponudaPredOrgJedMrezaUniAkGod.akGodina);
        FormField smjerMobilnostFF = new TextFormField("F.smjerMobilnost", "Mobilnost", "", 6, this);
        addFormField(smjerMobilnostFF, ponudaPredOrgJedMrezaUniAkGod.smjerMobilnost);
    }

}
