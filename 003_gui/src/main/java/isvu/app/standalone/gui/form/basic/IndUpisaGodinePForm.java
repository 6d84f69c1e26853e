/*
 * Builds a free-layout edit form for one IndUpisaGodinePWrapper record: a two-character code, a
 * description, a yes/no combo for pravoPrehrane, and the linked ISVU enrolment indicator with its
 * description. The constructor creates the wrapper, registers each field against a wrapper column,
 * and then calls addToForm. The wrapper must be created first because the field code dereferences
 * the indUpisaGodineP field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IndUpisaGodinePWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IndUpisaGodinePForm extends FreeForm {

	protected IndUpisaGodinePWrapper indUpisaGodineP;

	public IndUpisaGodinePForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper((indUpisaGodineP = new IndUpisaGodinePWrapper()));
		indUpisaGodineP.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifIndikatoraUpisaFF = new TextFormField("F.sifIndikatoraUpisa",
			"\u0160ifra indikatora upisa u sustavu prehrane", "", 2, this);
		addFormField(sifIndikatoraUpisaFF, indUpisaGodineP.sifIndikatoraUpisa);
		simpleLayoutAddNewline();

		FormField opisIndikatoraFF = new TextFormField("F.opisIndikatora", "Opis indikatora upisa u sustavu prehrane", "",
			20, this);
		addFormField(opisIndikatoraFF, indUpisaGodineP.opisIndikatora);
		simpleLayoutAddNewline();

		// Stored values and labels are listed in matching order, so "-1" shows as "Da" and "0" as
		// "Ne". "-1" is also passed as the default.
		String[] realVal = new String[] { "-1", "0" };
		String[] dispVal = new String[] { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Version 1 gets a plain combo two columns wide. Any other version gets a three-column
		// combo that also takes the accept and error icons, in the same order as the values.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane",
				"Pravo na prehranu", "", 2, realVal, dispVal, "-1", false, this);
			addFormField(pravoPrehraneFF, indUpisaGodineP.pravoPrehrane);
		} else {
			/*
			 * Za GUI verziju razli\u010ditu od 1 polje se prikazuje s ikonama.
			 */
			FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane",
				"Pravo na prehranu", "", 3, realVal, dispVal, new Icon[] { yesIcon, noIcon }, "-1", false, false, this);
			addFormField(pravoPrehraneFF, indUpisaGodineP.pravoPrehrane);
		}

		simpleLayoutAddNewline();

		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa u ISVU", "", 2, this);
		addFormField(sifIndUpisFF, indUpisaGodineP.sifIndUpis);

		// The empty label leaves this field unnamed beside the code field. Its text comes from the
		// nested indUpis wrapper, not from a column of IndUpisaGodinePWrapper itself.
		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 20, this);
		addFormField(opisIndUpisFF, indUpisaGodineP.indUpis.opisIndUpis);
	}

}
