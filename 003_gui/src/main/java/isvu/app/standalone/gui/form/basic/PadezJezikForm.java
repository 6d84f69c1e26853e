/*
 * Builds a single-record screen for records that pair a language with a grammatical case. It shows
 * the language code and name, the default-language flag, the display order number and the case,
 * which is picked from a catalog list. The constructor runs three steps in a fixed order. The
 * wrapper comes first, because every field reads a column from it; then the fields are created and
 * paired with wrapper columns; addToForm runs last. Records are ordered by default flag, then
 * order number, then case code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PadezJezikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma PadeziJeziki
 */
public class PadezJezikForm extends FreeForm {

	/**
	 * wrapper nad tablicizom PadeziJeziki
	 */
	protected PadezJezikWrapper padezJezik;	
	
	/**
	 * Konstruktor
	 */
	public PadezJezikForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Inicijalizira wrapper nad PadeziJezici
	 * Odreduje redosljed kojim se padezi za jezik preuzimaju iz baze podataka
	 */
	public void setDefaultWrapper() {
		// The new wrapper is stored in padezJezik and passed to setWrapper in one expression, so
		// the field and the form's wrapper are the same object; setDefaultFormFields dereferences
		// padezJezik and needs it non-null.
		setWrapper(padezJezik = new PadezJezikWrapper());
		padezJezik.setOrderBy(new WrapperField[]{
				padezJezik.jezik.defJezik,
				padezJezik.jezik.rbr,
				padezJezik.oznPadez 
		});
	}
	
	/**
	 * Inicijalizira zaslonsku masku
	 */
	public void setDefaultFormFields() {
		
		FormField	oznJezikFF = new TextFormField(
				"F.oznJezik", 
				"Jezik", 
				"", 
				3,
				this);
			addFormField(oznJezikFF, padezJezik.oznJezik);
		
		// The label is empty, so the language name from the related jezik row sits beside the code
		// without a caption of its own.
		FormField 	jezikNazJezikFF = new TextFormField(
				"F.jezikNazJezik", 
				"", 
				"", 
				18,
				this);
			addFormField(jezikNazJezikFF, padezJezik.jezik.nazJezik);
		
		simpleLayoutAddNewline();
		
		// The arrays are parallel by index: stored "D" shows as "Da" and stored "N" shows as "Ne";
		// "N" is the default passed to both combo variants below.
		String[] 	values = new String[]{"D", "N"}, 
					displayValues = new String[]{"Da", "Ne"};
		
		FormField	jezikDefJezikFF;
		
		// GUI version 1 gets a plain combo of width 2. Any other version gets width 3, an extra
		// false argument and an Icon array whose positions match the values, so yesIcon goes with
		// "D" and noIcon with "N".
		if (GUIApplicationContext.getGuiVersion() == 1){
			jezikDefJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.jezikDefJezik",
					"Pretpostavljeni jezik",
					"", 
					2,
					values,
					displayValues, 
					"N",
					false, 
					this);
		} else {
			ImageIcon	yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"), 
						noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			jezikDefJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.jezikDefJezik",
					"Pretpostavljeni jezik",
					"", 
					3,
					values,
					displayValues,
					new Icon[] {yesIcon, noIcon}, 
					"N",
					false, 
					false, 
					this);
		}
		addFormField(jezikDefJezikFF, padezJezik.jezik.defJezik);

		FormField	jezikRbrFF = new TextFormField(
				"F.jezikRbr", 
				"Redni broj za prikaz", 
				"", 
				3, 
				this);
			addFormField(jezikRbrFF, padezJezik.jezik.rbr);

		simpleLayoutAddNewline();
			
		// Case choices come from the padez catalog: the stored value is oznPadez, the shown text
		// is nazPadez, and entries are sorted by oznPadez ascending; the chosen code lands in
		// padezJezik.oznPadez.
		ComboBoxFormField	oznPadezFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField (
					"F.oznPadez", 
					"Padež", 
					"", 
					18, 
					padezJezik.padez.oznPadez,
					padezJezik.padez.nazPadez, 
					false,
					true,
					new WrapperField[] {padezJezik.padez.oznPadez},
					new String[] {"ASC"},
					null,
					this
			);
		
		addFormField(oznPadezFF, padezJezik.oznPadez);
		
		simpleLayoutAddNewline();
	}

}
