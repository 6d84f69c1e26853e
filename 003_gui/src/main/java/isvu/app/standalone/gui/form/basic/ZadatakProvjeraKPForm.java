/*
 * Shows one ZadatakProvjeraKP record as a vertical form. The constructor builds the wrapper and
 * sets its default ordering, then binds each field to a wrapper column, then calls addToForm. The
 * first seven fields and the last three read the wrapper's own columns, while the eight in between
 * read the nested provjeraKP wrapper. No expand constraint, fetch list, query hook or action rule
 * is set in this class, so these are left to FreeForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZadatakProvjeraKPWrapper;

public class ZadatakProvjeraKPForm extends FreeForm {
    protected ZadatakProvjeraKPWrapper zadatakProvjeraKP;

    public ZadatakProvjeraKPForm(FormFrame frame) {
        super(frame);
        // This runs first because setDefaultFormFields dereferences zadatakProvjeraKP and
        // zadatakProvjeraKP.provjeraKP. If the order were reversed, the field setup would throw
        // NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(
            zadatakProvjeraKP = new ZadatakProvjeraKPWrapper()
        );
        // Sorting is the wrapper's default order, and this form adds none of its own.
        zadatakProvjeraKP.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Each field is followed by its own simpleLayoutAddNewline, so no two fields are grouped
        // on one row as they are in ZabranaVSForm. The "F." ids match those in
        // ZadatakProvjeraKPListaForm one for one, but changing a field here does not change the
        // grid form.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, zadatakProvjeraKP.sifPred);
        simpleLayoutAddNewline();
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, zadatakProvjeraKP.rbrIzvedba);
        simpleLayoutAddNewline();
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, zadatakProvjeraKP.rbrElUstNast);
        simpleLayoutAddNewline();
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, zadatakProvjeraKP.akGodina);
        simpleLayoutAddNewline();
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, zadatakProvjeraKP.sifVrProvjera);
        simpleLayoutAddNewline();
        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
        addFormField(rbrVrProvjeraFF, zadatakProvjeraKP.rbrVrProvjera);
        simpleLayoutAddNewline();
        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
        addFormField(rbrOdrzProvjeraFF, zadatakProvjeraKP.rbrOdrzProvjera);
        simpleLayoutAddNewline();
        // From here through the vrijemeOdjavaProvjeraDo field, columns are read through the nested
        // provjeraKP wrapper rather than from zadatakProvjeraKP directly.
        FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera", "Datum provjere", "", 7, this);
        addFormField(provjeraKPDatumProvjeraFF, zadatakProvjeraKP.provjeraKP.datumProvjera);
        simpleLayoutAddNewline();
        FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera", "Opis provjere", "", 45, this);
        addFormField(provjeraKPOpisProvjeraFF, zadatakProvjeraKP.provjeraKP.opisProvjera);
        simpleLayoutAddNewline();
        FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod", "Max. broj bodova", "", 7, this);
        addFormField(provjeraKPMaxBrojBodFF, zadatakProvjeraKP.provjeraKP.maxBrojBod);
        simpleLayoutAddNewline();
        FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored", "", 2, this);
        addFormField(provjeraKPNastavnikZaRaspFF, zadatakProvjeraKP.provjeraKP.nastavnikZaRasp);
        simpleLayoutAddNewline();
        FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera", "Rezultati provjere objavljeni", "", 2, this);
        addFormField(provjeraKPObjavaRezProvjeraFF, zadatakProvjeraKP.provjeraKP.objavaRezProvjera);
        simpleLayoutAddNewline();
        FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava", "Potrebna eksplicitna prijava studenta", "", 2, this);
        addFormField(provjeraKPExplPrijavaFF, zadatakProvjeraKP.provjeraKP.explPrijava);
        simpleLayoutAddNewline();
        FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "", 12, this);
        addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, zadatakProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
        simpleLayoutAddNewline();
        FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "", 12, this);
        addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, zadatakProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
        simpleLayoutAddNewline();
        // The last three fields return to zadatakProvjeraKP's own columns.
        FormField rbrZadatakFF = new TextFormField("F.rbrZadatak", "Rbr. zadatak", "", 3, this);
        addFormField(rbrZadatakFF, zadatakProvjeraKP.rbrZadatak);
        simpleLayoutAddNewline();
        FormField oznZadatakFF = new TextFormField("F.oznZadatak", "Oznaka zadatka", "", 7, this);
        addFormField(oznZadatakFF, zadatakProvjeraKP.oznZadatak);
        simpleLayoutAddNewline();
        FormField maxBrBodZadatakFF = new TextFormField("F.maxBrBodZadatak", "Maksimalni broj bodova zadatka", "", 7, this);
        addFormField(maxBrBodZadatakFF, zadatakProvjeraKP.maxBrBodZadatak);
        // The closing newline after the final field keeps the pattern intact, so a field appended
        // after this one gets its own row like the rest.
        simpleLayoutAddNewline();
    }
}
