/*
 * Builds the grid counterpart of the TemeljFinStudij form: the same wrapper and ordering plus a
 * fetch list, then four columns bound to the wrapper's own members. The constructor order is the
 * same as in the single-record form: wrapper first, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TemeljFinStudijListaForm extends GridForm {
	protected TemeljFinStudijWrapper temeljFinStudij;
	
	public TemeljFinStudijListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		this.setWrapper(temeljFinStudij = new TemeljFinStudijWrapper());
		temeljFinStudij.setDefaultOrderBy();
		// Only the wrapper itself is fetched, because every column below reads a member of
		// temeljFinStudij directly and none goes through a nested object.
		this.setFetchFields(new Object[] {
				temeljFinStudij
		});
	}
	
	public void setDefaultFormFields() {
		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Šifra temelja financiranja studija", "", 2, this);
		this.addFormField(sifTemeljFinFF, temeljFinStudij.sifTemeljFin);
		FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "Opis temelja financiranja studija", "", 30, this);
		this.addFormField(opisTemeljFinFF, temeljFinStudij.opisTemeljFin);
		// GUI version 1 shows placanje as a plain text field. Other versions use a D/N combo box
		// with Da/Ne labels and the two icons. The value arrays and icons are built only inside
		// this branch.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField placanjeFF = new TextFormField("F.placanje", "Plaćanje", "", 2, this);
			this.addFormField(placanjeFF, this.temeljFinStudij.placanje);
		} else {
			String[] values = new String[] {
					"D",
					"N"
			};
			String[] displayValues = new String[] {
					"Da",
					"Ne"
			};
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			FormField placanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.placanje", "Plaćanje", "",
					3, values, displayValues,
					new Icon[] {
							yesIcon, noIcon
					},
					"D", false, false,
					this);
			this.addFormField(placanjeFF, this.temeljFinStudij.placanje);
		}
		// nacinIzvedbe uses the same four codes, labels and "R" argument as the single-record
		// form, in every GUI version. Keep the two arrays aligned by position.
		String[] valNacinIzvedbe = new String[] {
				"R", "I", "Z", "C"
		};
		String[] dispValNacinIzvedbe = new String[] {
				"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"
		};
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nacinIzvedbe", "Može se pojaviti uz izvedbu studija", "",
				8, valNacinIzvedbe, dispValNacinIzvedbe,
				"R", false, 
				this);
		this.addFormField(nacinIzvedbeFF, this.temeljFinStudij.nacinIzvedbe);
	}
}
