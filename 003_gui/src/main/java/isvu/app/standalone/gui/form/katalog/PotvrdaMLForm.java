/*
 * Builds the edit form for PotvrdaMLWrapper records. After the wrapper is set and ordered, the
 * form gets a code field, then two D/N choice fields for aktivna and ePotvrda, then the
 * per-language name fields. The GUI version from GUIApplicationContext decides how the choice
 * fields are built. As in the other ML forms, ffieldsML and getWfieldsML are paired by index, with
 * entry 0 placed apart from the others.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.PotvrdaMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * <code>FreeForm</code> klasa za MLwrapper <code>PotvrdaMLWrapper</code>.
 * 
 *  
 */
public class PotvrdaMLForm extends MLForm
{
	protected PotvrdaMLWrapper potvrda;

	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            <code>FormFrame</code>
	 */
	public PotvrdaMLForm(FormFrame frame)
	{
		super(frame);
		// This must precede setDefaultFormFields, because potvrda.sifPotvrda, potvrda.aktivna and
		// potvrda.ePotvrda are read there.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Konstruira MLwrapper <code>PotvrdaMLWrapper</code> i dodjeljuje ga
	 * formi.
	 */
	public void setDefaultWrapper()
	{
		setWrapper(potvrda = new PotvrdaMLWrapper());
		potvrda.setDefaultOrderBy();
	}

	/**
	 * Konstruira forme <code>FormField</code>, raspored komponenti na formi i
	 * dodaje ih u form.
	 */
	public void setDefaultFormFields()
	{
		setDefaultFormFieldLengths(new int[] { 40 });
		definirajMLListe();
		
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
		addFormField(sifPotvrdaFF, potvrda.sifPotvrda);
		simpleLayoutAddNewline();
		
		// Both icons are loaded even when the GUI version is 1, although that branch never uses
		// them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// Stored codes and shown texts are matched by position, so "D" is shown as "Da" and "N" as
		// "Ne"; the two arrays must keep the same order and length.
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		
		
		FormField aktivnaFF;
		// In GUI version 1 the combo has width 2 and no icons. Any other version gets width 3, the
		// icons in the same order as the values, and one more boolean argument. In both cases the
		// default is "D".
		if(GUIApplicationContext.getGuiVersion() == 1) {			
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivna", "Aktivna potvrda", "", 2,
					values, displayValues, "D", false, this);
		} else {
			aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivna", "Aktivna potvrda", "", 3,
					values, displayValues,
					new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		}
		addFormField(aktivnaFF, potvrda.aktivna);
		simpleLayoutAddSpaces(8);
		
		FormField ePotvrdaFF;
		// In GUI version 1 ePotvrda is a plain text field of width 2 with no preset value.
		// Otherwise it is a combo whose default is "N".
		if(GUIApplicationContext.getGuiVersion() == 1) {			
			ePotvrdaFF = new TextFormField(
					"F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 2, this);
		} else {
			ePotvrdaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ePotvrda", "Potvrda s elektroničkim pečatom", "", 3,
					new String[] { "D", "N" }, new String[] { "Da", "Ne" },
					new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}
		addFormField(ePotvrdaFF, potvrda.ePotvrda);
		simpleLayoutAddNewline();
				
		// wfieldsML is paired with ffieldsML by index, so it needs at least as many entries.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();		
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
		
		defaultLangFF.getPreLabel().setText("Naziv potvrde");
		addFormField(defaultLangFF, defaultLangWf);
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);
		
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		
		addGraphicLine(4, 2, 48);
		
		simpleLayoutAddNewline();
		
		dodajNaslovOstalihJezika(5, 10, 20, "Naziv potvrde na ostalim jezicima");
			
		// This begins at 1 because entry 0 was added earlier under the label "Naziv potvrde".
		for(int i=1; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
			
		}
	}

}
