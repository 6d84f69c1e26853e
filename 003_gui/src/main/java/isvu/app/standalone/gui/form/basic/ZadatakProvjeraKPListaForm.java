/*
 * Shows ZadatakProvjeraKP records in a grid. The constructor creates the wrapper, sets its default
 * ordering and a fetch list, then registers the same eighteen fields as ZadatakProvjeraKPForm,
 * with matching ids, labels and sizes. Unlike that form, it makes no newline calls between fields.
 * Finally it calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZadatakProvjeraKPWrapper;

public class ZadatakProvjeraKPListaForm extends GridForm {
    protected ZadatakProvjeraKPWrapper zadatakProvjeraKP;

    public ZadatakProvjeraKPListaForm(FormFrame frame) {
        super(frame);
        // This call must come before setDefaultFormFields, which dereferences zadatakProvjeraKP
        // and its provjeraKP member.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(
            zadatakProvjeraKP = new ZadatakProvjeraKPWrapper()
        );
        zadatakProvjeraKP.setDefaultOrderBy();
        // The fetch list names the wrapper and provjeraKP, which is the only nested wrapper the
        // fields read. Eight of the eighteen fields come from it.
        setFetchFields(new Object[] {
            zadatakProvjeraKP, zadatakProvjeraKP.provjeraKP
        });
    }

    public void setDefaultFormFields() {
        // Fields are registered in the same order as in ZadatakProvjeraKPForm. Editing one form
        // leaves the other unchanged, so the two can drift apart.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, zadatakProvjeraKP.sifPred);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, zadatakProvjeraKP.rbrIzvedba);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, zadatakProvjeraKP.rbrElUstNast);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, zadatakProvjeraKP.akGodina);
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, zadatakProvjeraKP.sifVrProvjera);
        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
        addFormField(rbrVrProvjeraFF, zadatakProvjeraKP.rbrVrProvjera);
        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
        addFormField(rbrOdrzProvjeraFF, zadatakProvjeraKP.rbrOdrzProvjera);
        // These eight fields, through vrijemeOdjavaProvjeraDo, read provjeraKP's columns through
        // the nested wrapper.
        FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera", "Datum provjere", "", 7, this);
        addFormField(provjeraKPDatumProvjeraFF, zadatakProvjeraKP.provjeraKP.datumProvjera);
        FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera", "Opis provjere", "", 45, this);
        addFormField(provjeraKPOpisProvjeraFF, zadatakProvjeraKP.provjeraKP.opisProvjera);
        FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod", "Max. broj bodova", "", 7, this);
        addFormField(provjeraKPMaxBrojBodFF, zadatakProvjeraKP.provjeraKP.maxBrojBod);
        FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored", "", 2, this);
        addFormField(provjeraKPNastavnikZaRaspFF, zadatakProvjeraKP.provjeraKP.nastavnikZaRasp);
        FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera", "Rezultati provjere objavljeni", "", 2, this);
        addFormField(provjeraKPObjavaRezProvjeraFF, zadatakProvjeraKP.provjeraKP.objavaRezProvjera);
        FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava", "Potrebna eksplicitna prijava studenta", "", 2, this);
        addFormField(provjeraKPExplPrijavaFF, zadatakProvjeraKP.provjeraKP.explPrijava);
        FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "", 12, this);
        addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, zadatakProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
        FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "", 12, this);
        addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, zadatakProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
        // The last three fields read zadatakProvjeraKP's own columns again.
        FormField rbrZadatakFF = new TextFormField("F.rbrZadatak", "Rbr. zadatak", "", 3, this);
        addFormField(rbrZadatakFF, zadatakProvjeraKP.rbrZadatak);
        FormField oznZadatakFF = new TextFormField("F.oznZadatak", "Oznaka zadatka", "", 7, this);
        addFormField(oznZadatakFF, zadatakProvjeraKP.oznZadatak);
        FormField maxBrBodZadatakFF = new TextFormField("F.maxBrBodZadatak", "Maksimalni broj bodova zadatka", "", 7, this);
        addFormField(maxBrBodZadatakFF, zadatakProvjeraKP.maxBrBodZadatak);
    }
}
