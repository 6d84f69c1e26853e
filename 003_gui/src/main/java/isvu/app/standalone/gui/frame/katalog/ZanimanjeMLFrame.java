/*
 * Builds the edit window for one ZanimanjeMLForm and binds ZanimanjeMLListaFrame as its list
 * through the three constants passed to bindList.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ZanimanjeMLForm;

public class ZanimanjeMLFrame extends ClassicFormFrame {
    
    public static final String ZANIMANJEML_LISTA_NAME = "zanimanjeML-lista";
    public static final String ZANIMANJEML_LISTA_TITLE = "Lista - Zanimanje";
    /**
     * This plain string is not checked by the compiler, so it must change whenever
     * ZanimanjeMLListaFrame is renamed or moved.
     */
    public static final String ZANIMANJEML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.ZanimanjeMLListaFrame";
    
    protected ZanimanjeMLForm zanimanje;
    
    protected void init() {
        zanimanje = new ZanimanjeMLForm(this);
        addForm(zanimanje);
        addFrameComponent(zanimanje);
        
        bindList(ZanimanjeMLFrame.ZANIMANJEML_LISTA_NAME, ZanimanjeMLFrame.ZANIMANJEML_LISTA_TITLE, ZanimanjeMLFrame.ZANIMANJEML_LISTA_CLASS);
    }
    
}
