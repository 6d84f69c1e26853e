/*
 * Edits one CPDjelatnik row in a free-layout form, one labelled field per line. The constructor
 * creates the wrapper first, then binds fields to its own columns and to the related osoba row's
 * names, and calls addToForm last. Reordering these steps would bind fields to a null wrapper. The
 * active flag is a combo box that stores D or N, shows Da or Ne, and adds an accept or error icon.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.CPDjelatnikWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CPDjelatnikForm extends FreeForm
{
	protected CPDjelatnikWrapper cpDjelatnik;
	
	public CPDjelatnikForm(FormFrame frame) 
	{
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() 
	{
		setWrapper(cpDjelatnik = new CPDjelatnikWrapper());
		cpDjelatnik.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields()
	{
		FormField oznOsobaFF = new TextFormField("F.oznOsoba","Osoba","",5,this);
		addFormField(oznOsobaFF,cpDjelatnik.oznOsoba);
		// Each simpleLayoutAddNewline call starts a new line in the simple layout, so the order of
		// the addFormField calls is the order shown on screen.
		simpleLayoutAddNewline();
		FormField imeOsobaFF = new TextFormField("F.imeOsoba","Ime osobe","",30,this);
		addFormField(imeOsobaFF,cpDjelatnik.osoba.imeOsoba);
		simpleLayoutAddNewline();
		FormField prezOsobaFF = new TextFormField("F.prezOsoba","Prezime osobe","",30,this);
		addFormField(prezOsobaFF,cpDjelatnik.osoba.prezOsoba);
		simpleLayoutAddNewline();
		
		// The real values, display values and icons are matched by index: D pairs with Da and the
		// accept icon, N with Ne and the error icon. Keep all three arrays the same length and
		// order.
		String realValues2[] = {"D","N"};
		String displayValues2[] = {"Da","Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// D is passed as the default value, so a new record starts as active.
		FormField aktivnaOsobaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaOsoba", "Aktivna", "", 3, realValues2, displayValues2, new Icon[] {yesIcon,noIcon}, "D", false, false, this);
		addFormField(aktivnaOsobaFF,cpDjelatnik.aktivnaOsoba);
		simpleLayoutAddNewline();
		FormField emailOsobaFF = new TextFormField("F.emailOsoba","E-mail","",32,this);
		addFormField(emailOsobaFF,cpDjelatnik.emailOsoba);
		simpleLayoutAddNewline();
		FormField mobitelOsobaFF = new TextFormField("F.mobitelOsoba","Mobitel","",15,this);
		addFormField(mobitelOsobaFF,cpDjelatnik.mobitelOsoba);
		simpleLayoutAddNewline();
		FormField rbrIspisFF = new TextFormField("F.rbrIspis","Redni broj u ispisu","",4,this);
		addFormField(rbrIspisFF,cpDjelatnik.rbrIspis);
		simpleLayoutAddNewline();
	}
}
