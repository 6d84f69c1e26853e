/*
 * Builds the edit window for one ZupanijaMLForm and binds ZupanijaMLListaFrame as its list through
 * bindList at the end of init.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZupanijaMLForm;

public class ZupanijaMLFrame extends ClassicFormFrame {
    
    public static final String ZUPANIJAML_LISTA_NAME = "zupanijaML-lista";
    public static final String ZUPANIJAML_LISTA_TITLE = "Lista - Županija";
    /**
     * This is an unchecked string copy of the list frame's class name, so keep it in step with
     * ZupanijaMLListaFrame.
     */
    public static final String ZUPANIJAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.ZupanijaMLListaFrame";
    
    protected ZupanijaMLForm zupanija;
    
    protected void init() {
        zupanija = new ZupanijaMLForm(this);
        addForm(zupanija);
        addFrameComponent(zupanija);
        
        bindList(ZupanijaMLFrame.ZUPANIJAML_LISTA_NAME, ZupanijaMLFrame.ZUPANIJAML_LISTA_TITLE, ZupanijaMLFrame.ZUPANIJAML_LISTA_CLASS);
    }
    
}
