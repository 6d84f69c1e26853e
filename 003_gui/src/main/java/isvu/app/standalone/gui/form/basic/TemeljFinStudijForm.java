/*
 * Builds a single-record free form for one TemeljFinStudij row: a wrapper with its default
 * ordering, then two text fields and two code combo boxes bound directly to the wrapper's own
 * columns. The constructor sets the wrapper before the fields, because field setup reads
 * temeljFinStudij members, and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TemeljFinStudijWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TemeljFinStudijForm extends FreeForm {
	/**
	 * Set in setDefaultWrapper and null until then, so field setup must follow it.
	 */
	protected TemeljFinStudijWrapper temeljFinStudij;
	
	public TemeljFinStudijForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		this.setWrapper(temeljFinStudij = new TemeljFinStudijWrapper());
		temeljFinStudij.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Šifra temelja financiranja studija", "", 2, this);
		this.addFormField(sifTemeljFinFF, temeljFinStudij.sifTemeljFin);
		// simpleLayoutAddNewline follows only the first two fields. The two combo boxes are added
		// without it between them.
		this.simpleLayoutAddNewline();
		FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "Opis temelja financiranja studija", "", 30, this);
		this.addFormField(opisTemeljFinFF, temeljFinStudij.opisTemeljFin);
		this.simpleLayoutAddNewline();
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
		// Unlike the list form, GUI version 1 still gets a combo box here, built through the
		// factory overload that takes no icons and one boolean fewer. Other versions add the two
		// icons. Both branches bind to placanje and pass "D".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField placanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.placanje", "Plaćanje", "",
					2, values, displayValues,
					"D", false, 
					this);
			this.addFormField(placanjeFF, this.temeljFinStudij.placanje);
		} else {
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
		
		// The four single-letter codes sit in the same positions as their labels below, so R lines
		// up with Redoviti and C with Cjeloživotno učenje. Reorder both arrays together. This
		// combo box is the same for every GUI version.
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
