/*
 * Single-record screen for parameter types, with a code, a name and a multi-line description, each
 * on its own row. The constructor creates paramDokument with its default ordering before the
 * fields are built, because every field is paired with one of its columns; addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ParamDokumentWrapper;

import javax.swing.JTextArea;

/**
 * Forma za ParamDokument
 *
 */
public class ParamDokumentForm extends FreeForm{

	/**
	 * Konstruktor forme
	 * @param frame
	 */
	public ParamDokumentForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Wrapper nad formom
	 */
	protected ParamDokumentWrapper	paramDokument;
	
	/**
	 * Metoda postavlja wrapper nad formom ParamDokumentForma
	 */
	public void setDefaultWrapper() {
		setWrapper(paramDokument = new ParamDokumentWrapper());
		paramDokument.setDefaultOrderBy();
	}
	
	/**
	 * Metoda postavlja formu
	 */
	public void setDefaultFormFields() {
		
		FormField 	sifVrParamFF = new TextFormField(
				"F.sifVrParam", 
				"Šifra vrste parametra", 
				"", 
				4,
				this);
			addFormField(sifVrParamFF, paramDokument.sifVrParam);

			simpleLayoutAddNewline();
			
		FormField 	nazVrParamFF = new TextFormField(
			"F.nazVrParam", 
			"Naziv vrste parametra", 
			"", 
			10,
			this);
		addFormField(nazVrParamFF, paramDokument.nazVrParam);
		
			simpleLayoutAddNewline();

		// The value component is cast to JTextArea, so it must be one, or a ClassCastException
		// follows. Swing wraps only once setLineWrap(true) is set, and setWrapStyleWord(true)
		// makes lines break at word boundaries rather than mid-word.
		FormField 	opisVrParamFF = new TextAreaFormField(
				"F.opisVrParam",
				"Opis vrste parametra",
				"", 
				0,
				0,
				30,
				4,
				0, 0,
				0, 0,
				31,
				20,
				this
		);
		((JTextArea) opisVrParamFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) opisVrParamFF.getValueComponent()).setLineWrap(true);
		
		addFormField(opisVrParamFF, paramDokument.opisVrParam);
	}
	
}
