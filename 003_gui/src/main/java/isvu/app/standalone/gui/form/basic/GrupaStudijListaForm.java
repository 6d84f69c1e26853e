package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GrupaStudijWrapper;

/**
 * Za prikaz svih studijskih grupacija u tabeli.
 */
public class GrupaStudijListaForm extends GridForm {

    /**
     * Row wrapper for the grid; set in setDefaultWrapper before any column is bound to it.
     */
    protected GrupaStudijWrapper grupaStudij; //rowWrapper

    /**
     * The wrapper must be created before setDefaultFormFields, which reads its columns, and
     * addToForm comes last.
     */
    public GrupaStudijListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        setWrapper(grupaStudij = new GrupaStudijWrapper());
        grupaStudij.setDefaultOrderBy();
        
        /* Unutar rowSet poruka ce dohvatiti samo navedene kljuceve
         * nema potrebe dohvacati sve podatke (pogotovo tamo gdje
         * lista prikazuje kljuc, a konacni korisnik vidi znatno
         * poznatiji atribut kao sto je npr. "naziv zupanije" umjesto
         * "sifra zupanije" i slicno.
         */
        setFetchFields(new Object[] {
                grupaStudij
        });
    }

    /**
     * The grid gets no line breaks because each field becomes a column; the comment here is a
     * plain text field, not a text area.
     */
    public void setDefaultFormFields() {
        FormField sifGrupaStudijFF = new TextFormField("F.sifGrupaStudij",
                "Šifra grupacije studija", "", 2, this);
        addFormField(sifGrupaStudijFF, grupaStudij.sifGrupaStudij);

        FormField nazGrupaStudijFF = new TextFormField("F.nazGrupaStudij",
                "Naziv grupacije studija", "", 15, this);
        addFormField(nazGrupaStudijFF, grupaStudij.nazGrupaStudij);

        // Width 30 is wider than the other columns because the comment is free text.
        FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 30, this);
        addFormField(komentarFF, grupaStudij.komentar);
    }
}
