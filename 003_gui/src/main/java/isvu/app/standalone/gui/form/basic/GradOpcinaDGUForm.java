/*
 * Lays out a free-form record view of GradOpcinaDGUWrapper in three rows: the two municipality
 * identifiers, then the county identifier with the county name, then the municipality name. The
 * constructor creates the wrapper before binding fields, because every binding dereferences the
 * gradOpcinaDGU field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GradOpcinaDGUWrapper;

public class GradOpcinaDGUForm extends FreeForm {

	protected GradOpcinaDGUWrapper gradOpcinaDGU;

	public GradOpcinaDGUForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

	}
	
	public void setDefaultWrapper() {
		
		// zapisujemo u our wrapper
		setWrapper(gradOpcinaDGU = new GradOpcinaDGUWrapper());
	
		gradOpcinaDGU.setDefaultOrderBy();
		
	}

	
	public void setDefaultFormFields() {

		// prvi red

		FormField jedIdOpcinaFF = new TextFormField("F.jedIdOpcina", "Jedinstveni ID grada/općine", "", 6, this);
		addFormField(jedIdOpcinaFF, gradOpcinaDGU.jedIdOpcina);
		
		FormField idOpcinaFF = new TextFormField("F.idOpcina", "ID grada/općine", "", 6, this);
		addFormField(idOpcinaFF, gradOpcinaDGU.idOpcina);
		
		// simpleLayoutAddNewline ends the current row, so fields added after it start the next
		// one.
		simpleLayoutAddNewline();

		// drugi red

		FormField jedIdZupanijaFF = new TextFormField("F.jedIdZupanija", "Županija DGU", "", 6, this);
		addFormField(jedIdZupanijaFF, gradOpcinaDGU.jedIdZupanija);
		jedIdZupanijaFF.setDefaultToolTip("Jedinstveni ID županije");

		// This field has an empty label, so the tooltip set below is the only text naming it. Its
		// column comes from the related zupanijaDGU object.
		FormField nazivZupanijaFF = new TextFormField("F.nazivZupanija", "", "", 15, this);
		addFormField(nazivZupanijaFF, gradOpcinaDGU.zupanijaDGU.nazivZupanija);
		nazivZupanijaFF.setDefaultToolTip("Naziv županije");
		
		simpleLayoutAddNewline();

		// treci red

		FormField nazivOpcineFF = new TextFormField("F.nazivOpcine", "Naziv grada/općine", "", 22, this);
		addFormField(nazivOpcineFF, gradOpcinaDGU.nazivOpcine);
		
		
		
	
		
	}
	


}
