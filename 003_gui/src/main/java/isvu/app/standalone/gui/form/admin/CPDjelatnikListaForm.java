/*
 * Lists CPDjelatnik rows in a grid with the same columns as the single-record form. It has no
 * layout line breaks and uses a plain D/N combo box without icons. Wrapper setup must run before
 * field binding, because every field reads cpDjelatnik.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.CPDjelatnikWrapper;

public class CPDjelatnikListaForm extends GridForm
{
	protected CPDjelatnikWrapper cpDjelatnik;
	
	public CPDjelatnikListaForm(FormFrame frame)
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
		// The related osoba wrapper is fetched with the main row because the first-name and
		// last-name columns are bound to cpDjelatnik.osoba.
		setFetchFields(new Object[] {cpDjelatnik,cpDjelatnik.osoba});
	}
	
	public void setDefaultFormFields()
	{
		FormField oznOsobaFF = new TextFormField("F.oznOsoba","Osoba","",5,this);
		addFormField(oznOsobaFF,cpDjelatnik.oznOsoba);
		FormField imeOsobaFF = new TextFormField("F.imeOsoba","Ime osobe","",30,this);
		addFormField(imeOsobaFF,cpDjelatnik.osoba.imeOsoba);
		FormField prezOsobaFF = new TextFormField("F.prezOsoba","Prezime osobe","",30,this);
		addFormField(prezOsobaFF,cpDjelatnik.osoba.prezOsoba);
		// D and N map by index to Da and Ne, and D is the default. The stored value in
		// aktivnaOsoba is always the one-letter code.
		FormField aktivnaOsobaFF = new ComboBoxFormField("F.aktivnaOsoba","Aktivna","",1,new String[] {"D","N"},new String[] {"Da","Ne"},"D",false,this);
		addFormField(aktivnaOsobaFF,cpDjelatnik.aktivnaOsoba);
		FormField emailOsobaFF = new TextFormField("F.emailOsoba","E-mail","",32,this);
		addFormField(emailOsobaFF,cpDjelatnik.emailOsoba);
		FormField mobitelOsobaFF = new TextFormField("F.mobitelOsoba","Mobitel","",15,this);
		addFormField(mobitelOsobaFF,cpDjelatnik.mobitelOsoba);
		FormField rbrIspisFF = new TextFormField("F.rbrIspis","Redni broj u ispisu","",4,this);
		addFormField(rbrIspisFF,cpDjelatnik.rbrIspis);
	}
}
