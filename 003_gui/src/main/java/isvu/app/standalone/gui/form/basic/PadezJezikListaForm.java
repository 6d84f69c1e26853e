/*
 * Grid version of the language-and-case screen, one row per record with language code and name,
 * display order number, default-language flag and case. setDefaultWrapper must run before
 * setDefaultFormFields, since every column reads from padezJezik, and addToForm runs last. Sorting
 * matches the single-record screen: default flag, then order number, then case code. Besides the
 * main wrapper, the related padez and jezik wrappers are registered with setFetchFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PadezJezikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za GridForm nad PadeziJezici
 */
public class PadezJezikListaForm extends GridForm {

	/**
	 * wrapper nad tablicom PadeziJezici
	 */
	protected PadezJezikWrapper padezJezik;	
	
	/**
	 * Konstruktor
	 */
	public PadezJezikListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Inicijalizira wrapper nad PadeziJezici
	 */
	public void setDefaultWrapper() {
		setWrapper(padezJezik = new PadezJezikWrapper());
		padezJezik.setOrderBy(new WrapperField[]{
				padezJezik.jezik.defJezik,
				padezJezik.jezik.rbr,
				padezJezik.oznPadez
		});
		// The fetch list holds padezJezik and the two related wrappers whose columns the grid
		// shows, such as jezik.nazJezik, jezik.rbr, jezik.defJezik and the case name shown through
		// padez.
		setFetchFields(new Object[]{
				padezJezik,
				padezJezik.padez,
				padezJezik.jezik
		});
	}

	/**
	 * Inicijalizira zaslonsku masku
	 */
	public void setDefaultFormFields(){
		
		FormField	oznJezikFF = new TextFormField(
				"F.oznJezik", 
				"Oznaka jezika", 
				"", 
				15,
				this);
			addFormField(oznJezikFF, padezJezik.oznJezik);
		
		FormField 	jezikNazJezikFF = new TextFormField(
				"F.jezikNazJezik", 
				"Naziv jezika", 
				"", 
				25,
				this);
			addFormField(jezikNazJezikFF, padezJezik.jezik.nazJezik);
		
		FormField	jezikRbrFF = new TextFormField(
				"F.jezikRbr", 
				"Redni broj za prikaz", 
				"", 
				18, 
				this);
			// This column and the default-language column below are added with two extra false
			// arguments, unlike the others.
			addFormField(jezikRbrFF, padezJezik.jezik.rbr, false, false);

		String[] 	values = new String[]{"D", "N"}, 
					displayValues = new String[]{"Da", "Ne"};
		
		FormField	jezikDefJezikFF;
		// Both branches use width 22. Only the non-1 branch adds the icon array and the extra
		// false argument; its icons line up with "D" and "N" by position.
		if (GUIApplicationContext.getGuiVersion() == 1){
			jezikDefJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.jezikDefJezik",
					"Pretpostavljeni jezik",
					"", 
					22,
					values,
					displayValues, 
					"N",
					false, 
					this);
		} else {
			ImageIcon 	yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"), 
						noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			jezikDefJezikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.jezikDefJezik",
					"Pretpostavljeni jezik",
					"", 
					22,
					values,
					displayValues,
					new Icon[] {yesIcon, noIcon}, 
					"N",
					false, 
					false, 
					this);
		}
		addFormField(jezikDefJezikFF, padezJezik.jezik.defJezik, false, false);

		// The case combo is filled from the padez catalog, storing oznPadez and showing nazPadez,
		// sorted by code ascending.
		ComboBoxFormField	oznPadezFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField (
				"F.oznPadez", 
				"Padež", 
				"", 
				25, 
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
	}

	
}
