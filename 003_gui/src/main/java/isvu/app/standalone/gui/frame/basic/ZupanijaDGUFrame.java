/*
 * Edit frame for ZupanijaDGU records. The constructor sets the help ID, and init creates one
 * ZupanijaDGUForm, hands it to addForm and addFrameComponent, then binds the list view to
 * ZupanijaDGUListaFrame by class name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZupanijaDGUForm;

public class ZupanijaDGUFrame extends ClassicFormFrame{
    //---ZupanijaDGU---
    public static final String ZUPANIJADGU_LISTA_NAME = "zupanijaDGU_lista";
    public static final String ZUPANIJADGU_LISTA_TITLE = "Lista-\u017dupanija - DGU";
    public static final String ZUPANIJADGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUListaFrame";

    protected ZupanijaDGUForm zupanijaDGUForm;
    
	public ZupanijaDGUFrame() {
		super();
		// The help IDs in these frames follow "ID_" plus the entity name, as in "ID_zupanija" and
		// "ID_zvanje".
		setHelpIDString("ID_zupanijaDGU");
	}
    
	protected void init(){
        zupanijaDGUForm = new ZupanijaDGUForm(this);
        addForm(zupanijaDGUForm);
        addFrameComponent(zupanijaDGUForm);
        bindList(ZUPANIJADGU_LISTA_NAME, ZUPANIJADGU_LISTA_TITLE, ZUPANIJADGU_LISTA_CLASS);
	}
}
