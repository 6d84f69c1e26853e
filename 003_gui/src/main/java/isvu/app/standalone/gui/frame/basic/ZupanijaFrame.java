/*
 * Edit frame for Zupanija records whose form refuses three editing actions. init builds
 * ZupanijaForm as an anonymous subclass that overrides isActionPermittedRoot, hands it to addForm
 * and addFrameComponent, and binds its list view.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZupanijaForm;

public class ZupanijaFrame extends ClassicFormFrame{
    //---Zupanija---
    public static final String ZUPANIJA_LISTA_NAME = "zupanija_lista";
    public static final String ZUPANIJA_LISTA_TITLE = "Lista-\u017dupanija";
    public static final String ZUPANIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaListaFrame";

    protected ZupanijaForm zupanijaForm;
    
	public ZupanijaFrame() {
		super();
		setHelpIDString("ID_zupanija");
	}
    
	protected void init(){
        zupanijaForm = new ZupanijaForm(this) {
            protected boolean isActionPermittedRoot(String action) {
            	// Matched by exact label text: "Unesi (F8)" returns false without asking super,
            	// and any other label goes to super; a changed label or key hint no longer
            	// matches, and a null action throws NullPointerException.
            	if(!action.equals("Obri\u0161i (F3)") && !action.equals("Unesi (F8)") && !action.equals("Izmijeni (F9)")){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            		return super.isActionPermittedRoot(action);
            	} else{
            		return false;
            	}
            }
        };
        addForm(zupanijaForm);
        addFrameComponent(zupanijaForm);
        bindList(ZUPANIJA_LISTA_NAME, ZUPANIJA_LISTA_TITLE, ZUPANIJA_LISTA_CLASS);
	}
}
