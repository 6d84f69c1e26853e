/*
 * Builds a free-layout form for one GrupaZaNastPredWrapper row. The constructor creates the
 * wrapper, binds twelve text fields to its columns, each followed by a simpleLayoutAddNewline
 * call, and then calls addToForm. The wrapper is built without an expand constraint, so every
 * field is bound directly to a column of grupaZaNastPred. The first six fields repeat those of
 * GrupaZaNastPredGlavaForm in the same order, with the same labels and arguments.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GrupaZaNastPredWrapper;

/**
 * Za prikazivanje i citanje zapisa iz tablice GrupaZaNastPred.
 */
public class GrupaZaNastPredForm extends FreeForm {

    /**
     * Holds the wrapper passed to setWrapper. Every addFormField call below reads its columns, so
     * it must be assigned before setDefaultFormFields runs; otherwise the first binding throws
     * NullPointerException.
     */
    protected GrupaZaNastPredWrapper grupaZaNastPred; //rowWrapper

    public GrupaZaNastPredForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        setWrapper(grupaZaNastPred = new GrupaZaNastPredWrapper());
        grupaZaNastPred.setDefaultOrderBy();
    }

    /**
     * Fields are bound in the order written, and each addFormField call pairs a new TextFormField
     * with exactly one wrapper column. Swapping the second argument would bind a label to the
     * wrong column without any error here.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
                "F.sifVU",
                "Visoko učilište", "", 4, this
        );
        addFormField(sifVUFF, grupaZaNastPred.sifVU);

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField(
                "F.sifPred",
                "Predmet", "", 4, this
        );
        addFormField(sifPredFF, grupaZaNastPred.sifPred);

        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField(
                "F.rbrIzvedba",
                "Rbr. izvedbe", "", 2, this
        );
        addFormField(rbrIzvedbaFF, grupaZaNastPred.rbrIzvedba);

        simpleLayoutAddNewline();

        FormField rbrKompIzvPredFF = new TextFormField(
                "F.rbrKompIzvPred",
                "Rbr. komponente izvedbe", "", 2, this
        );
        addFormField(rbrKompIzvPredFF, grupaZaNastPred.rbrKompIzvPred);

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField(
                "F.akGodina",
                "Akademska godina", "", 4, this
        );
        addFormField(akGodinaFF, grupaZaNastPred.akGodina);

        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField(
                "F.rbrElUstNast",
                "Rbr. elementa ustroja nastave", "", 1, this
        );
        addFormField(rbrElUstNastFF, grupaZaNastPred.rbrElUstNast);

        simpleLayoutAddNewline();

        FormField oznVrNastFF = new TextFormField(
                "F.oznVrNast",
                "Vrsta nastave", "", 4, this
        );
        addFormField(oznVrNastFF, grupaZaNastPred.oznVrNast);

        simpleLayoutAddNewline();

        FormField oznGrupaFF = new TextFormField(
                "F.oznGrupa",
                "Grupa", "", 4, this
        );
        addFormField(oznGrupaFF, grupaZaNastPred.oznGrupa);

        simpleLayoutAddNewline();

        FormField kapacitetGrupeFF = new TextFormField(
                "F.kapacitetGrupe",
                "Kapacitet grupe", "", 3, this
        );
        addFormField(kapacitetGrupeFF, grupaZaNastPred.kapacitetGrupe);

        simpleLayoutAddNewline();

        // This parent column and oznGrupaNad are bound with the plain two-argument call here,
        // whereas GrupaZaNastPredListaForm passes two extra false arguments for the same pair.
        FormField oznVrNastNadFF = new TextFormField(
                "F.oznVrNastNad",
                "Nadređena vrsta nastave", "", 4, this
        );
        addFormField(oznVrNastNadFF, grupaZaNastPred.oznVrNastNad);

        simpleLayoutAddNewline();

        FormField oznGrupaNadFF = new TextFormField(
                "F.oznGrupaNad",
                "Nadređena grupa", "", 4, this
        );
        addFormField(oznGrupaNadFF, grupaZaNastPred.oznGrupaNad);

        simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField(
                "F.oznJezik",
                "Oznaka jezika", "", 2, this
        );
        addFormField(oznJezikFF, grupaZaNastPred.oznJezik);

        simpleLayoutAddNewline();
    }
}
