/*
 * Builds the grid listing of certificate language versions. Each row shows a potvrdaJezik record
 * with its certificate code and name, the active and electronic-seal flags from the joined potvrda
 * record, and the language code and name. setDefaultWrapper must run first because the fetch list
 * and every column binding read the wrapper it creates. No predefined where part is set here, so
 * the ePotvrda = 'N' restriction used by PotvrdaJezikForm does not apply to this list.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PotvrdaJezikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Lista potvrda po jezicima.
 * 
 */
public class PotvrdaJezikListaForm extends GridForm {

	/**
	 * Referenca na wrapper klasu.
	 */
	protected PotvrdaJezikWrapper potvrdaJezik;

    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PotvrdaJezikListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper(); 
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * Postavlja wrapper za trenutnu formu. Wrapper vezuje formu za bazu.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(this.potvrdaJezik = new PotvrdaJezikWrapper());
		potvrdaJezik.setDefaultOrderBy();
		// The fetch list names the main wrapper, the whole joined potvrda wrapper and only the
		// nazJezik field of jezik, matching the joined columns bound below.
		this.setFetchFields(new Object[] { this.potvrdaJezik, 
				this.potvrdaJezik.potvrda,
				this.potvrdaJezik.jezik.nazJezik});	
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this); 
		this.addFormField(sifPotvrdaFF, this.potvrdaJezik.sifPotvrda);
		FormField potvrdaNazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda", "Naziv potvrde", "", 30, this); 
		this.addFormField(potvrdaNazPotvrdaFF, this.potvrdaJezik.potvrda.nazPotvrda);
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Same per-version choice as in PotvrdaForm: a two-character text field for GUI version 1,
		// otherwise a D/N combo shown as Da/Ne, with D as the default for aktivna and N for
		// ePotvrda.
		FormField aktivnaFF = GUIApplicationContext.getGuiVersion() == 1
			? new TextFormField("F.aktivna", "Aktivna potvrda", "", 2, this)
			: ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna potvrda", "", 3, 
					new String[] { "D", "N"},
					new String[] { "Da", "Ne"}, 
					new Icon[] { yesIcon, noIcon }, 
					"D", false, false, 
					this);
		this.addFormField(aktivnaFF, this.potvrdaJezik.potvrda.aktivna);
		FormField ePotvrdaFF = GUIApplicationContext.getGuiVersion() == 1
			? new TextFormField("F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 2, this)
			: ComboBoxFormFieldFactory.createComboBoxFormField("F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 3, 
					new String[] { "D", "N"},
					new String[] { "Da", "Ne"}, 
					new Icon[] { yesIcon, noIcon }, 
					"N", false, false, 
					this);
		this.addFormField(ePotvrdaFF, this.potvrdaJezik.potvrda.ePotvrda);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this); 
		this.addFormField(oznJezikFF, this.potvrdaJezik.oznJezik);
		// The language name comes from the joined jezik record, which is included in the fetch
		// list above.
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this); 
		this.addFormField(jezikNazJezikFF, this.potvrdaJezik.jezik.nazJezik);
	}	
}
