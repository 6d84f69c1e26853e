/*
 * Builds the list view for PotvrdaMLWrapper records. The wrapper is set as the fetch source and
 * ordered before any fields exist. The columns are then added in order: code, the aktivna and
 * ePotvrda D/N combos, and one column per language from the ML lists. Unlike the edit form, every
 * language field goes through the same loop, and only entry 0 is relabeled.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.PotvrdaMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za prikaz svih zapisa tablice katalog.POTVRDA.
 * 
 *  
 */
public class PotvrdaMLListaForm extends MLListaForm
{
	protected PotvrdaMLWrapper potvrdaWrapper;

	/**
	 * Konstruktor. Postavlja wrapper i stvara komponente.
	 * 
	 * @see #setDefaultWrapper()
	 * @see #setDefaultFormFields()
	 */
	public PotvrdaMLListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja osnovni <code>RowWrapper</code> forme. To se u ovoj formi mora
	 * napraviti prije poziva metode <code>setDefaultFormFields</code>.
	 * 
	 * @see #setDefaultFormFields()
	 */
	public void setDefaultWrapper()
	{
		setWrapper(potvrdaWrapper = new PotvrdaMLWrapper());
		// The wrapper passed here is the same object the columns below are bound to.
		setFetchFields(new Object[] { potvrdaWrapper });
		potvrdaWrapper.setDefaultOrderBy();
	}

	/**
	 * Stvara polja forme i dodaje ih na formu.
	 * 
	 */
	public void setDefaultFormFields()
	{
		// The single name passed here is the one multilingual column the lists are built for.
		definirajMLListe(new String[] { "nazPotvrda" });
			
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
		addFormField(sifPotvrdaFF, potvrdaWrapper.sifPotvrda);
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		
		FormField aktivnaFF;
		// With GUI version 1 the combo has no icons and takes one boolean fewer. Both branches use
		// width 3 and the default "D".
		if(GUIApplicationContext.getGuiVersion() == 1) {			
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivna", "Aktivna potvrda", "", 3,
					values, displayValues, "D", false, this);
		} else {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivna", "Aktivna potvrda", "", 3,
					values, displayValues,
					new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		}
		addFormField(aktivnaFF, potvrdaWrapper.aktivna);
		
		FormField ePotvrdaFF;
		if(GUIApplicationContext.getGuiVersion() == 1) {			
			// In this list view ePotvrda is a combo in both GUI versions, defaulting to "N". In
			// version 1 it has no icons.
			ePotvrdaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 3,
					values, displayValues, "N", false, this);
		} else {
			ePotvrdaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 3,
					values, displayValues,
					new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}
		addFormField(ePotvrdaFF, potvrdaWrapper.ePotvrda);
		
		// Entries are read by the same index as ffieldsML, so this list must be at least as long.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
				
		// The loop starts at 0, so the default language becomes a column like the others. The i==0
		// check only changes its label.
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			if(i==0) {
				otherLangFF.getPreLabel().setText("Naziv");
			}
			
			addFormField(otherLangFF, otherLangWf);
		}

	}

}
