/*
 * Editing window built on a single ModulEPotvrdaForm. bindList attaches a separate list frame for
 * browsing records of the same table, and init creates and adds the form before placing and
 * binding it.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.ModulEPotvrdaForm;

/**
 * Frejm sive generirane iz tablice ModulEPotvrda.
 */
public class ModulEPotvrdaFrame extends ClassicFormFrame {

	/**
	 * Name, title and class handed to bindList for the list frame that browses these records.
	 */
	public static final String MODULEPOTVRDA_LISTA_NAME = "modulEPotvrda_lista";
	public static final String MODULEPOTVRDA_LISTA_TITLE = "Modul za generiranje potvrda s elektroničkim pečatom";
	public static final String MODULEPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.ModulEPotvrdaListaFrame";
	
	protected ModulEPotvrdaForm modulEPotvrdaForm;

	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		modulEPotvrdaForm = new ModulEPotvrdaForm(this);
	    addForm(modulEPotvrdaForm);
		addFrameComponent(modulEPotvrdaForm);
		bindList(MODULEPOTVRDA_LISTA_NAME, MODULEPOTVRDA_LISTA_TITLE, 
				MODULEPOTVRDA_LISTA_CLASS);
	}
}
