/*
 * Single-record form for a DiplomaJezikDodWrapper row: its own sifDiplomaJezik and template
 * columns, plus the vrDokum and jezik codes and names reached through the nested diplomaJezik
 * wrapper. The template is shown in a multi-line text area that is reconfigured before it is
 * bound. The constructor creates the wrapper first because every binding reads diplomaJezikDod.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplomaJezikDodWrapper;

import java.awt.Font;

import javax.swing.JTextArea;

public class DiplomaJezikDodForm extends FreeForm {

	/**
	 * Assigned once, inside the setWrapper call in setDefaultWrapper.
	 */
	protected DiplomaJezikDodWrapper diplomaJezikDod;

	public DiplomaJezikDodForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(diplomaJezikDod = new DiplomaJezikDodWrapper());
		diplomaJezikDod.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

      FormField sifDiplomaJezikFF = new TextFormField("F.sifDiplomaJezik",
          "Šifra dokumenta na jeziku", "", 3, DiplomaJezikDodForm.this);
      addFormField(sifDiplomaJezikFF, diplomaJezikDod.sifDiplomaJezik);
      simpleLayoutAddNewline();

      FormField sifVrDokumFF = new TextFormField("F.sifVrDokum",
          "Vrsta dokumenta", "", 3, this);

      // sifVrDokum, and oznJezik below, are read through diplomaJezikDod.diplomaJezik, not from
      // the Dod wrapper itself.
      addFormField(sifVrDokumFF, diplomaJezikDod.diplomaJezik.sifVrDokum);

      FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "", "",
          30, this);
      addFormField(nazVrDokumFF,
          diplomaJezikDod.diplomaJezik.vrDokum.nazVrDokum);
      simpleLayoutAddNewline();

      FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik",
          "", 3, this);
      addFormField(oznJezikFF, diplomaJezikDod.diplomaJezik.oznJezik);

      FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "",
          "", 30, this);
      addFormField(jezikNazJezikFF,
          diplomaJezikDod.diplomaJezik.jezik.nazJezik);
      simpleLayoutAddNewline();
      
      FormField templateFF = new TextAreaFormField("F.template", "Template",
          "", 0, 0,
          34, 20,
          0, 0, 0, 0,
          30, 20,
          DiplomaJezikDodForm.this);

			// predlozak se prikazuje bez prijeloma redaka, manjim monospaced fontom
			((JTextArea) templateFF.getValueComponent()).setWrapStyleWord(false);
			((JTextArea) templateFF.getValueComponent()).setLineWrap(false);
			// Each cast assumes the TextAreaFormField's value component is a JTextArea; any other
			// type throws ClassCastException. The new font keeps the current style and is one
			// point smaller, so 12 becomes 11.
			Font font = ((JTextArea) templateFF.getValueComponent()).getFont();
			Font monoFont = new java.awt.Font("monospaced", font.getStyle(),
					font.getSize() - 1);
			((JTextArea) templateFF.getValueComponent()).setFont(monoFont);
      // Bound only after the text area has been reconfigured, so the component is already set up
      // when it is registered.
      addFormField(templateFF, diplomaJezikDod.template);
      simpleLayoutAddNewline(2);
  }

}
