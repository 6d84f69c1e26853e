/*
 * Builds a grid form over one CiljKPWrapper: the constructor creates the wrapper, binds four form
 * fields to its columns, then calls addToForm. setDefaultWrapper has to run before
 * setDefaultFormFields, because each field binding reads a column from the ciljKP field, and that
 * field is null until the wrapper exists. The rezultiraOcjenom column uses a combo box limited to
 * "D" and "N", and how it is built depends on the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CiljKPWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CiljKPListaForm extends GridForm {

	protected CiljKPWrapper ciljKP;

	public CiljKPListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// The wrapper is assigned inside the setWrapper call, so the form's registered wrapper and
		// ciljKP are the same instance, and the columns bound later belong to it.
		setWrapper(ciljKP = new CiljKPWrapper());

		ciljKP.setDefaultOrderBy();
		
		setFetchFields(
			new Object[] {
				ciljKP
			});
		
	}

	public void setDefaultFormFields() {
		
		FormField sifCiljKPFF =
			new TextFormField(
				"F.sifCiljKP",
				"Cilj kontinuiranog pra\u0107enja",
				"",
				4,
				this);
		addFormField(sifCiljKPFF, ciljKP.sifCiljKP);
		
		FormField nazCiljKPFF =
			new TextFormField(
				"F.nazCiljKP",
				"Naziv cilja kontinuiranog pra\u0107enja",
				"",
				30,
				this);
		addFormField(nazCiljKPFF, ciljKP.nazCiljKP);
		
		// The two arrays line up by index: "D" shows as "Da" and "N" as "Ne". The version 2 icon
		// array uses the same order, with yesIcon first.
		String values[] = {"D", "N"};
		String displayValues[] = {"Da", "Ne"};
		
		FormField rezultiraOcjenomFF;
				
		// Only GUI version 2 gets the overload with icons and two extra false flags. Any other
		// version value takes the plainer overload. Both start at "D".
		if(GUIApplicationContext.getGuiVersion() == 2) {
			
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	
			rezultiraOcjenomFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.rezultiraOcjenom",
				"Rezultira ocjenom",
				"",
				3,
				values,
				displayValues,
				new Icon[] {yesIcon, noIcon},
				"D",
				false,
				false,
				this);
		}
		else {
			rezultiraOcjenomFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.rezultiraOcjenom",
				"Rezultira ocjenom",
				"",
				2,
				values,
				displayValues,
				"D",
				false,
				this);
		}
		
		addFormField(rezultiraOcjenomFF, ciljKP.rezultiraOcjenom);
		
		FormField prioritetFF =
			new TextFormField(
				"F.prioritet",
				"Prioritet dodjeljivanja",
				"",
				2,
				this);
		addFormField(prioritetFF, ciljKP.prioritet);

	}
}
