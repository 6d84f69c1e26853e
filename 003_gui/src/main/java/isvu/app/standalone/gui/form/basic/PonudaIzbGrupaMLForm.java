/*
 * Builds a single-record editing form over a PonudaIzbGrupaMLWrapper. The constructor creates the
 * wrapper, binds one field per column to it, and then calls addToForm. The columns come from three
 * places: the wrapper's own (sifIzbGrupa, sifNasProgSmjer, oznJezik, opisPravilo) and those of its
 * nested ponudaIzbGrupa and jezik objects. A layout newline follows each field, so the fields
 * stack one per line in the order they are added. The three setup calls must run in this order,
 * because the field setup reads the wrapper field that only setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PonudaIzbGrupaMLWrapper;

public class PonudaIzbGrupaMLForm extends FreeForm {

    /**
     * Assigned only in setDefaultWrapper; every addFormField call below reads columns through it,
     * so it stays null until that method has run.
     */
    protected PonudaIzbGrupaMLWrapper ponudaIzbGrupaML;


    public PonudaIzbGrupaMLForm(FormFrame frame) {
        super(frame);
        // Must come before setDefaultFormFields, which dereferences ponudaIzbGrupaML; that field
        // would still be null here and the call would throw a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        // Called last, once setDefaultFormFields has registered every field.
        addToForm();
    }


    public void setDefaultWrapper() {
        // One instance is both handed to the base form and kept in the field, so the form and the
        // bindings below share one wrapper; its default ordering is set right after.
        setWrapper((ponudaIzbGrupaML = new PonudaIzbGrupaMLWrapper()));
        ponudaIzbGrupaML.setDefaultOrderBy();
    }


    public void setDefaultFormFields() {

        FormField sifIzbGrupaFF;
        sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
        addFormField(sifIzbGrupaFF, ponudaIzbGrupaML.sifIzbGrupa);
        simpleLayoutAddNewline();

        FormField sifNasProgSmjerFF;
        sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa", "", 4, this);
        addFormField(sifNasProgSmjerFF, ponudaIzbGrupaML.sifNasProgSmjer);
        simpleLayoutAddNewline();

        FormField ponudaIzbGrupaAkGodinaFF;
        ponudaIzbGrupaAkGodinaFF = new TextFormField("F.ponudaIzbGrupaAkGodina", "Akademska godina", "", 4, this);
        // From here through rbrIspis the bound columns belong to the nested ponudaIzbGrupa object
        // rather than the wrapper itself, yet they join the same single stack of fields.
        addFormField(ponudaIzbGrupaAkGodinaFF, ponudaIzbGrupaML.ponudaIzbGrupa.akGodina);
        simpleLayoutAddNewline();

        FormField ponudaIzbGrupaSifNadIzbGrupaFF;
        ponudaIzbGrupaSifNadIzbGrupaFF = new TextFormField("F.ponudaIzbGrupaSifNadIzbGrupa", "Nadređena izborna grupa", "", 4, this);
        addFormField(ponudaIzbGrupaSifNadIzbGrupaFF, ponudaIzbGrupaML.ponudaIzbGrupa.sifNadIzbGrupa);
        simpleLayoutAddNewline();

        FormField ponudaIzbGrupaMinIznosFF;
        ponudaIzbGrupaMinIznosFF = new TextFormField("F.ponudaIzbGrupaMinIznos", "Minimalan uvjet", "", 3, this);
        addFormField(ponudaIzbGrupaMinIznosFF, ponudaIzbGrupaML.ponudaIzbGrupa.minIznos);
        simpleLayoutAddNewline();

        FormField ponudaIzbGrupaMaxIznosFF;
        ponudaIzbGrupaMaxIznosFF = new TextFormField("F.ponudaIzbGrupaMaxIznos", "Maksimalan uvjet", "", 3, this);
        addFormField(ponudaIzbGrupaMaxIznosFF, ponudaIzbGrupaML.ponudaIzbGrupa.maxIznos);
        simpleLayoutAddNewline();

        FormField ponudaIzbGrupaSifVrPraviloFF;
        ponudaIzbGrupaSifVrPraviloFF = new TextFormField("F.ponudaIzbGrupaSifVrPravilo", "Vrsta pravila", "", 2, this);
        addFormField(ponudaIzbGrupaSifVrPraviloFF, ponudaIzbGrupaML.ponudaIzbGrupa.sifVrPravilo);
        simpleLayoutAddNewline();

        FormField ponudaIzbGrupaRbrIspisFF;
        ponudaIzbGrupaRbrIspisFF = new TextFormField("F.ponudaIzbGrupaRbrIspis", "Redni broj ispisa", "", 2, this);
        addFormField(ponudaIzbGrupaRbrIspisFF, ponudaIzbGrupaML.ponudaIzbGrupa.rbrIspis);
        simpleLayoutAddNewline();

        FormField oznJezikFF;
        oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        addFormField(oznJezikFF, ponudaIzbGrupaML.oznJezik);
        simpleLayoutAddNewline();

        FormField jezikNazJezikFF;
        jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        // The last four fields read the nested jezik object; oznJezik just above is the wrapper's
        // own column.
        addFormField(jezikNazJezikFF, ponudaIzbGrupaML.jezik.nazJezik);
        simpleLayoutAddNewline();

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
        // Only the image field is followed by simpleLayoutAddNewline(2); every other field uses
        // the no-argument call.
        simpleLayoutAddNewline(2);

        FormField jezikRbrFF;
        jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
        addFormField(jezikRbrFF, ponudaIzbGrupaML.jezik.rbr);
        simpleLayoutAddNewline();

        FormField jezikDefJezikFF;
        jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
        addFormField(jezikDefJezikFF, ponudaIzbGrupaML.jezik.defJezik);
        simpleLayoutAddNewline();

        FormField opisPraviloFF;
        opisPraviloFF = new TextFormField("F.opisPravilo", "Višejezični opis pravila za izbornu grupu", "", 30, this);
        addFormField(opisPraviloFF, ponudaIzbGrupaML.opisPravilo);
        simpleLayoutAddNewline();
    }
}
