/*
 * Builds a grid listing of the same PonudaIzbGrupaMLWrapper columns that the single-record form
 * shows, with the same keys, labels and bindings in the same order. The constructor runs the same
 * three steps in the same order, and the wrapper must exist before the fields are bound because
 * setDefaultFormFields reads it. Unlike the single-record form, it makes no layout-newline calls.
 * It also gives the grid a fetch list made of the wrapper and its nested ponudaIzbGrupa and jezik
 * objects.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PonudaIzbGrupaMLWrapper;

public class PonudaIzbGrupaMLListaForm extends GridForm {

    /**
     * Null until setDefaultWrapper assigns it; both setFetchFields and every field binding read
     * it.
     */
    protected PonudaIzbGrupaMLWrapper ponudaIzbGrupaML;


    public PonudaIzbGrupaMLListaForm(FormFrame frame) {
        super(frame);
        // Runs before setDefaultFormFields, which would otherwise dereference a null
        // ponudaIzbGrupaML.
        setDefaultWrapper();
        setDefaultFormFields();
        // Called once all fields and the fetch list are in place.
        addToForm();
    }


    public void setDefaultWrapper() {
        setWrapper((ponudaIzbGrupaML = new PonudaIzbGrupaMLWrapper()));
        ponudaIzbGrupaML.setDefaultOrderBy();

        // Lists exactly the three objects whose columns setDefaultFormFields binds: four columns
        // of the wrapper itself, six of ponudaIzbGrupa and four of jezik, fourteen fields in all.
        setFetchFields(new Object[] {
                ponudaIzbGrupaML,
                ponudaIzbGrupaML.ponudaIzbGrupa,
                ponudaIzbGrupaML.jezik });
    }


    public void setDefaultFormFields() {

        // Fields are added one after another with no newline calls, in the same order the
        // single-record form uses.
        FormField sifIzbGrupaFF;
        sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
        addFormField(sifIzbGrupaFF, ponudaIzbGrupaML.sifIzbGrupa);

        FormField sifNasProgSmjerFF;
        sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa", "", 4, this);
        addFormField(sifNasProgSmjerFF, ponudaIzbGrupaML.sifNasProgSmjer);

        FormField ponudaIzbGrupaAkGodinaFF;
        ponudaIzbGrupaAkGodinaFF = new TextFormField("F.ponudaIzbGrupaAkGodina", "Akademska godina", "", 4, this);
        addFormField(ponudaIzbGrupaAkGodinaFF, ponudaIzbGrupaML.ponudaIzbGrupa.akGodina);

        FormField ponudaIzbGrupaSifNadIzbGrupaFF;
        ponudaIzbGrupaSifNadIzbGrupaFF = new TextFormField("F.ponudaIzbGrupaSifNadIzbGrupa", "Nadređena izborna grupa", "", 4, this);
        addFormField(ponudaIzbGrupaSifNadIzbGrupaFF, ponudaIzbGrupaML.ponudaIzbGrupa.sifNadIzbGrupa);

        FormField ponudaIzbGrupaMinIznosFF;
        ponudaIzbGrupaMinIznosFF = new TextFormField("F.ponudaIzbGrupaMinIznos", "Minimalan uvjet", "", 3, this);
        addFormField(ponudaIzbGrupaMinIznosFF, ponudaIzbGrupaML.ponudaIzbGrupa.minIznos);

        FormField ponudaIzbGrupaMaxIznosFF;
        ponudaIzbGrupaMaxIznosFF = new TextFormField("F.ponudaIzbGrupaMaxIznos", "Maksimalan uvjet", "", 3, this);
        addFormField(ponudaIzbGrupaMaxIznosFF, ponudaIzbGrupaML.ponudaIzbGrupa.maxIznos);

        FormField ponudaIzbGrupaSifVrPraviloFF;
        ponudaIzbGrupaSifVrPraviloFF = new TextFormField("F.ponudaIzbGrupaSifVrPravilo", "Vrsta pravila", "", 2, this);
        addFormField(ponudaIzbGrupaSifVrPraviloFF, ponudaIzbGrupaML.ponudaIzbGrupa.sifVrPravilo);

        FormField ponudaIzbGrupaRbrIspisFF;
        ponudaIzbGrupaRbrIspisFF = new TextFormField("F.ponudaIzbGrupaRbrIspis", "Redni broj ispisa", "", 2, this);
        addFormField(ponudaIzbGrupaRbrIspisFF, ponudaIzbGrupaML.ponudaIzbGrupa.rbrIspis);

        FormField oznJezikFF;
        oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        addFormField(oznJezikFF, ponudaIzbGrupaML.oznJezik);

        FormField jezikNazJezikFF;
        jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, ponudaIzbGrupaML.jezik.nazJezik);

        // The jezik.zastava column uses an ImageFormField with the same constructor arguments as
        // in the single-record form; every other column here uses a TextFormField.
        FormField jezikZastavaFF = new ImageFormField(
                "F.jezikZastava",
                "Zastava",
                "",
                11,
                20,
                7,
                2,
                11,
                1,
                11,
                30,
                this);
        addFormField(jezikZastavaFF, ponudaIzbGrupaML.jezik.zastava);

        FormField jezikRbrFF;
        jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, ponudaIzbGrupaML.jezik.rbr);

        FormField jezikDefJezikFF;
        jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, ponudaIzbGrupaML.jezik.defJezik);

        FormField opisPraviloFF;
        opisPraviloFF = new TextFormField("F.opisPravilo", "Višejezični opis pravila za izbornu grupu", "", 30, this);
        // opisPravilo is the last field added, as in the single-record form.
        addFormField(opisPraviloFF, ponudaIzbGrupaML.opisPravilo);
    }
}
