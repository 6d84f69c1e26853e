/*
 * Builds the editing frame for NivoPravaVlasnikPForm. init creates and registers the form and
 * binds its list frame. Unlike its siblings, this frame makes no bindLookup calls, so the form has
 * no lookups to other frames.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NivoPravaVlasnikPForm;

public class NivoPravaVlasnikPFrame extends ClassicFormFrame {

	/**
	 * Handed to bindList; the class string must match NivoPravaVlasnikPListaFrame's full name,
	 * because it is not checked at compile time.
	 */
	public static final String NIVOPRAVAVLASNIKP_LISTA_NAME = "nivoPravaVlasnikP_lista";
	public static final String NIVOPRAVAVLASNIKP_LISTA_TITLE = "Lista-";
	public static final String NIVOPRAVAVLASNIKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NivoPravaVlasnikPListaFrame";

	protected NivoPravaVlasnikPForm nivoPravaVlasnikPForm;

	@Override
	protected void init() {
		this.nivoPravaVlasnikPForm = new NivoPravaVlasnikPForm(this);
		addForm(nivoPravaVlasnikPForm);
		addFrameComponent(nivoPravaVlasnikPForm);
		bindList(NivoPravaVlasnikPFrame.NIVOPRAVAVLASNIKP_LISTA_NAME, NivoPravaVlasnikPFrame.NIVOPRAVAVLASNIKP_LISTA_TITLE,
				NivoPravaVlasnikPFrame.NIVOPRAVAVLASNIKP_LISTA_CLASS);
	};
}
