/*
 * Builds the edit window for one SvrhaPotvrdeMLForm and links it, through bindList, to the list
 * frame named by the three constants.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.SvrhaPotvrdeMLForm;

public class SvrhaPotvrdeMLFrame extends ClassicFormFrame {
    
    public static final String SVRHAPOTVRDEML_LISTA_NAME = "svrhaPotvrde_lista";
    public static final String SVRHAPOTVRDEML_LISTA_TITLE = "Lista - Svrha potvrde";
    /**
     * This is the fully qualified name of SvrhaPotvrdeMLListaFrame held as a plain string, so the
     * compiler does not check it; moving or renaming that class means changing this value too.
     */
    public static final String SVRHAPOTVRDEML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.SvrhaPotvrdeMLListaFrame";
    
    protected SvrhaPotvrdeMLForm svrhaPotvrdeForm;

    protected void init() {
        svrhaPotvrdeForm = new SvrhaPotvrdeMLForm(this);
        addForm(svrhaPotvrdeForm);
        addFrameComponent(svrhaPotvrdeForm);
        
        bindList(SvrhaPotvrdeMLFrame.SVRHAPOTVRDEML_LISTA_NAME, SvrhaPotvrdeMLFrame.SVRHAPOTVRDEML_LISTA_TITLE, SvrhaPotvrdeMLFrame.SVRHAPOTVRDEML_LISTA_CLASS);
    }
    
}
