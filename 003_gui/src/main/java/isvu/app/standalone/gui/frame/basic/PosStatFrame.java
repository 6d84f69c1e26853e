/*
 * Editing screen for special statuses: the constructor sets a help ID, and init creates one
 * PosStatForm, passes it to addForm and addFrameComponent, and binds PosStatListaFrame as its list
 * by its class-name string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosStatForm;

/**
 * Frejm za poseban status kojem se pridjeljuje forma
 * {@link PosStatForm}.
 */
public class PosStatFrame extends ClassicFormFrame {
	/**
	 * Name, title and class-name string that init passes together to bindList.
	 */
	public static final String POSSTAT_LISTA_NAME = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista-Poseban status";
	public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";

	protected PosStatForm posStatForm;

	public PosStatFrame() {
		super();
		setHelpIDString("ID_posebni_status_studenta");
	}

	protected void init() {
		posStatForm = new PosStatForm(this);
		addForm(posStatForm);
		addFrameComponent(posStatForm);

		// bindanja za poveznice i liste
		bindList(POSSTAT_LISTA_NAME, POSSTAT_LISTA_TITLE, POSSTAT_LISTA_CLASS);
	}
}
