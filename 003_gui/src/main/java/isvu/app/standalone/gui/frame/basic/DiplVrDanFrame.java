/*
 * Builds a single-record screen that has no lookups. The constructor sets a help topic key, and
 * init creates and registers the form, then binds one list action.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplVrDanForm;

/**
 * The <code>DiplVrDanFrame</code> embeds
 * <code>DiplVrDanForm</code>.
 */
public class DiplVrDanFrame extends ClassicFormFrame {

    /**
     * Name, title and class of the list frame handed to bindList. This title uses "Lista - " with
     * spaces, unlike the "Lista-" form in the other frames here.
     */
    public static final String DIPLVRDAN_LISTA_NAME = "diplVrDan_lista";
    public static final String DIPLVRDAN_LISTA_TITLE = "Lista - Vrste dana vezanih uz diplomski/završni rad";
    public static final String DIPLVRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplVrDanListaFrame";

    protected DiplVrDanForm diplVrDanForm;

    /**
     * Sets the help key from the literal "ID_diplVrDanRok", which is not built from the class
     * name. Search for this exact string when changing help mappings.
     */
    public DiplVrDanFrame() {
        setHelpIDString("ID_diplVrDanRok");
    }

    /**
     * Embeds the component form and binds the list action.
     */
    protected void init() {
        diplVrDanForm = new DiplVrDanForm(this);
        addForm(diplVrDanForm);
        addFrameComponent(diplVrDanForm);
        // Lists
        bindList(DIPLVRDAN_LISTA_NAME, DIPLVRDAN_LISTA_TITLE, DIPLVRDAN_LISTA_CLASS);
    }

}
