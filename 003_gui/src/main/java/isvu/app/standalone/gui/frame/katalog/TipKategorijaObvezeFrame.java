/*
 * Builds the edit window for one TipKategorijaObvezeForm and ties it to
 * TipKategorijaObvezeListaFrame by passing a list name, title and class name to bindList at the
 * end of init.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.TipKategorijaObvezeForm;

/**
 * TipKategorijaObvezeFrame
 *
 */
public class TipKategorijaObvezeFrame extends ClassicFormFrame {
    
    public static final String TIPKATEGORIJAOBVEZE_LISTA_NAME = "tipKategorijaObveze_lista";
    public static final String TIPKATEGORIJAOBVEZE_LISTA_TITLE = "Lista - Tip kategorija obveze";
    /**
     * This is a plain string, not a class literal, so renaming TipKategorijaObvezeListaFrame is
     * not caught at compile time and must be mirrored here by hand.
     */
    public static final String TIPKATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.TipKategorijaObvezeListaFrame";
    
    protected TipKategorijaObvezeForm tipKategorijaObvezeForm;
    
    protected void init() {
        tipKategorijaObvezeForm = new TipKategorijaObvezeForm(this);
        addForm(tipKategorijaObvezeForm);
        addFrameComponent(tipKategorijaObvezeForm);
        
        bindList(TipKategorijaObvezeFrame.TIPKATEGORIJAOBVEZE_LISTA_NAME, TipKategorijaObvezeFrame.TIPKATEGORIJAOBVEZE_LISTA_TITLE, TipKategorijaObvezeFrame.TIPKATEGORIJAOBVEZE_LISTA_CLASS);
    }
    
}
