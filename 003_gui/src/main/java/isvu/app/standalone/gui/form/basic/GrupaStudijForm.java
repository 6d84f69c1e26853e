/*
 * Builds a free-layout form for one GrupaStudijWrapper row. The constructor creates the wrapper,
 * binds fields to its sifGrupaStudij, nazGrupaStudij and komentar columns, and calls addToForm
 * last. The grupaStudij field is the state these steps share: setDefaultFormFields reads it, so
 * the wrapper must exist before any field is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GrupaStudijWrapper;

import javax.swing.JTextArea;

/**
 * Za prikazivanje i citanje zapisa iz tablice GrupaStudij.
 */
public class GrupaStudijForm extends FreeForm {

    /**
     * Typed reference to the same object handed to setWrapper, so field bindings can name its
     * columns without a cast.
     */
    protected GrupaStudijWrapper grupaStudij; //rowWrapper

    public GrupaStudijForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, which dereferences grupaStudij and would throw
        // NullPointerException while it is still null.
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
    }

    public void setDefaultFormFields() {
        FormField sifGrupaStudijFF = new TextFormField("F.sifGrupaStudij",
                                "Šifra grupacije studija", "", 2, this);
        addFormField(sifGrupaStudijFF, grupaStudij.sifGrupaStudij);
        
        simpleLayoutAddNewline();
        
        FormField nazGrupaStudijFF = new TextFormField("F.nazGrupaStudij",
                                "Naziv grupacije studija", "", 15, this);
        addFormField(nazGrupaStudijFF, grupaStudij.nazGrupaStudij);
        
        simpleLayoutAddNewline();
        
        // Wrapping is switched on right after the field is built. The casts assume
        // getValueComponent returns a JTextArea, and they throw ClassCastException otherwise. With
        // line wrap on, the word wrap style breaks long comments between words rather than inside
        // them.
        FormField komentarFF = new TextAreaFormField(
                "F.komentar",
                "Komentar",
                "",
                0,
                0,
                31,
                4,
                0,
                0,
                0,
                0,
                31,
                21,
                this
        );
		((JTextArea)komentarFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)komentarFF.getValueComponent()).setLineWrap(true);
		addFormField(komentarFF, grupaStudij.komentar);
    
        simpleLayoutAddNewline(5);
    }
}
