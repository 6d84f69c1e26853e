/*
 * Edit frame for Zvanje records. The constructor sets help ID "ID_zvanje", and init creates one
 * ZvanjeForm, hands it to addForm and addFrameComponent, and binds the list view to
 * ZvanjeListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZvanjeForm;

public class ZvanjeFrame extends ClassicFormFrame{

    //---Zvanje---
    public static final String ZVANJE_LISTA_NAME = "zvanje_lista";
    public static final String ZVANJE_LISTA_TITLE = "Lista - Zvanje";
    /**
     * Plain text, so renaming or moving ZvanjeListaFrame needs this string changed by hand.
     */
    public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";

    //---VrZvanje---
    public static final String VRZVANJE_NAME = "vrZvanje";
    public static final String VRZVANJE_TITLE = "Vrsta zvanja";
    public static final String VRZVANJE_MENU = VRZVANJE_TITLE;
    public static final String VRZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeFrame";
    public static final String VRZVANJE_LISTA_NAME = "vrZvanje_lista";
    public static final String VRZVANJE_LISTA_TITLE = "Lista - Vrsta zvanja";
    public static final String VRZVANJE_LISTA_MENU = VRZVANJE_LISTA_TITLE;
    public static final String VRZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeListaFrame";
    
    protected ZvanjeForm zvanjeForm;
    
    public ZvanjeFrame() {
		super();
		setHelpIDString("ID_zvanje");
	}

    protected void init(){
        //Zvanje
        zvanjeForm = new ZvanjeForm(this);
        addForm(zvanjeForm);
        addFrameComponent(zvanjeForm);
        // Arguments go in the order name, title, class, the same order every bindList call in
        // these frames uses.
        bindList(ZVANJE_LISTA_NAME, ZVANJE_LISTA_TITLE, ZVANJE_LISTA_CLASS);
    }
}
