/*
 * Builds the single-record screen for one form. init creates the form with this frame as its owner
 * and registers it both as a form and as a frame component. It then binds one list action and two
 * lookups on a single referenced record, and both lookups get the same five-field key arrays. The
 * form field has to be assigned before the bind calls, because each bindLookup call receives it as
 * an argument.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudObranaPovPitanjeForm;

/**
 * The <code>DiplStudObranaPovPitanjeFrame</code> embeds
 * <code>DiplStudObranaPovPitanjeForm</code>.
 */
public class DiplStudObranaPovPitanjeFrame extends ClassicFormFrame {
    
    /**
     * Name, title and class of the list frame handed to bindList. The class is given as a plain
     * string, so the compiler will not catch a renamed frame class.
     */
    public static final String DIPLSTUDOBRANAPOVPITANJE_LISTA_NAME = "diplStudObranaPovPitanje_lista";
    public static final String DIPLSTUDOBRANAPOVPITANJE_LISTA_TITLE = "Lista-Pitanje člana povjerenstva za obranu diplomskog";
    public static final String DIPLSTUDOBRANAPOVPITANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaPovPitanjeListaFrame";

    /**
     * Constants for the referenced record. The plain set feeds the "Lookup free" binding and the
     * _LISTA_ set feeds the "Lookup grid" binding.
     */
    public static final String DIPLSTUDOBRANAPOV_NAME = "diplStudObranaPov";
    public static final String DIPLSTUDOBRANAPOV_TITLE = "Obrana pred povjerenstvom";
    public static final String DIPLSTUDOBRANAPOV_MENU = "Obrana pred povjerenstvom";
    public static final String DIPLSTUDOBRANAPOV_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaPovFrame";
    public static final String DIPLSTUDOBRANAPOV_LISTA_NAME = "diplStudObranaPov_lista";
    public static final String DIPLSTUDOBRANAPOV_LISTA_TITLE = "Lista-Obrana pred povjerenstvom";
    public static final String DIPLSTUDOBRANAPOV_LISTA_MENU = "Lista-Obrana pred povjerenstvom";
    public static final String DIPLSTUDOBRANAPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaPovListaFrame";
    protected DiplStudObranaPovPitanjeForm diplStudObranaPovPitanjeForm;
    
    /**
     * Embeds the component form and binds list actions and lookups.
     */
    protected void init() {
        // The frame passes itself to the form constructor, and the form is created before any
        // registration or binding uses the field.
        diplStudObranaPovPitanjeForm = new DiplStudObranaPovPitanjeForm(this);
        addForm(diplStudObranaPovPitanjeForm);
        addFrameComponent(diplStudObranaPovPitanjeForm);
        // Lists
        bindList(DIPLSTUDOBRANAPOVPITANJE_LISTA_NAME, DIPLSTUDOBRANAPOVPITANJE_LISTA_TITLE, DIPLSTUDOBRANAPOVPITANJE_LISTA_CLASS);
        // Components
        Object[] bfFkDiplStudObranaPov = {"F.JMBAG", "F.sifVU", "F.datumDiplRok", "F.sifSmjer", "F.oznOsoba"};
        // Both arrays list the same five "F."-prefixed field names in the same order. The same two
        // array objects are passed to both bindLookup calls below.
        Object[] bfPkDiplStudObranaPov = {"F.JMBAG", "F.sifVU", "F.datumDiplRok", "F.sifSmjer", "F.oznOsoba"};
        bindLookup("Lookup free", DIPLSTUDOBRANAPOV_MENU, DIPLSTUDOBRANAPOV_NAME, DIPLSTUDOBRANAPOV_TITLE, DIPLSTUDOBRANAPOV_CLASS, diplStudObranaPovPitanjeForm, bfFkDiplStudObranaPov, bfPkDiplStudObranaPov);
        // Same target form and key arrays as the free lookup above. Only the action label and the
        // _LISTA_ constants differ.
        bindLookup("Lookup grid", DIPLSTUDOBRANAPOV_LISTA_MENU, DIPLSTUDOBRANAPOV_LISTA_NAME, DIPLSTUDOBRANAPOV_LISTA_TITLE, DIPLSTUDOBRANAPOV_LISTA_CLASS, diplStudObranaPovPitanjeForm, bfFkDiplStudObranaPov, bfPkDiplStudObranaPov);
    }
    
}
