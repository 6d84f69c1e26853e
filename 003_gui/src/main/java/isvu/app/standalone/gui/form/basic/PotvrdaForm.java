/*
 * Builds the single-record edit form for certificate types. The constructor first creates a
 * PotvrdaWrapper with its default ordering, then binds four form fields to its columns, then calls
 * addToForm. Code and name are plain text fields. The active and electronic-seal flags are either
 * a two-character text field or a Da/Ne combo box storing D or N, depending on the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za vrste potvrda
 * 
 */
public class PotvrdaForm extends FreeForm {
	
	/**
	 * Referenca na wrapper klasu.
	 */
	protected PotvrdaWrapper potvrda;

    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PotvrdaForm(FormFrame frame) {
		// Order matters: setDefaultFormFields dereferences potvrda, which is null until
		// setDefaultWrapper has run.
		super(frame);
		this.setDefaultWrapper(); 
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * Postavlja wrapper za trenutnu formu. Wrapper vezuje formu za bazu.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(this.potvrda = new PotvrdaWrapper());
		this.potvrda.setDefaultOrderBy();	
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this); 
		this.addFormField(sifPotvrdaFF, this.potvrda.sifPotvrda);
		this.simpleLayoutAddNewline();
		
		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda", "Naziv potvrde", "", 60, this); 
		this.addFormField(nazPotvrdaFF, this.potvrda.nazPotvrda);
		this.simpleLayoutAddNewline();
		
		// Both icons are shared by the two combo boxes below and are index-aligned with the D/N
		// codes.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 gets a plain text field where the code is typed; other versions show the
		// stored D/N as Da/Ne and pass D as the default value.
		FormField aktivnaFF = GUIApplicationContext.getGuiVersion() == 1
			? new TextFormField("F.aktivna", "Aktivna potvrda", "", 2, this)
			: ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna potvrda", "", 3, 
					new String[] { "D", "N"},
					new String[] { "Da", "Ne"}, 
					new Icon[] { yesIcon, noIcon }, 
					"D", false, false, 
					this);
		this.addFormField(aktivnaFF, potvrda.aktivna);
		this.simpleLayoutAddSpaces(28);
		
		FormField ePotvrdaFF = GUIApplicationContext.getGuiVersion() == 1
		? new TextFormField("F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 2, this)
		: ComboBoxFormFieldFactory.createComboBoxFormField("F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 3, 
				new String[] { "D", "N"},
				new String[] { "Da", "Ne"}, 
				new Icon[] { yesIcon, noIcon }, 
				"N", false, false, 
				this);
		this.addFormField(ePotvrdaFF, potvrda.ePotvrda);
	}	
}
