/*
 * Edits the glava record for distributing students into groups in a single form and binds a list
 * frame for browsing it; no lookups are attached.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RasporedStudGrupaGlavaForm;

public class RasporedStudGrupaGlavaFrame extends ClassicFormFrame {

	public static final String RASPOREDSTUDGRUPAGLAVA_LISTA_NAME  = "rasporedStudGrupaGlava_lista";
	/**
	 * Unlike the other list titles in these frames, this one has no Lista- prefix; it is the same
	 * text the list frame uses as its report title.
	 */
	public static final String RASPOREDSTUDGRUPAGLAVA_LISTA_TITLE = "Glava za rasporedjivanje studenata u grupe";
	/**
	 * Fully qualified name of the list frame class in this package.
	 */
	public static final String RASPOREDSTUDGRUPAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RasporedStudGrupaGlavaListaFrame";
	
	
	protected RasporedStudGrupaGlavaForm rasporedStudGrupaGlavaForm;

	protected void init() {

		rasporedStudGrupaGlavaForm = new RasporedStudGrupaGlavaForm(this);

		addForm(rasporedStudGrupaGlavaForm);
		this.addFrameComponent(rasporedStudGrupaGlavaForm);

		this.bindList(RASPOREDSTUDGRUPAGLAVA_LISTA_NAME, RASPOREDSTUDGRUPAGLAVA_LISTA_TITLE, RASPOREDSTUDGRUPAGLAVA_LISTA_CLASS);
	}
}
