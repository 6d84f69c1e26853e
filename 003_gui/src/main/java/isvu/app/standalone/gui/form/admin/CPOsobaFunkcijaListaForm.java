/*
 * Lists CPOsobaFunkcija rows in a grid: person code, function code, and the function description
 * from the related CPFunkcijaUISVU row. setDefaultWrapper must create cPOsobaFunkcija before
 * setDefaultFormFields binds to it, and addToForm comes last.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.CPOsobaFunkcijaWrapper;

public class CPOsobaFunkcijaListaForm extends GridForm
{
	protected CPOsobaFunkcijaWrapper cPOsobaFunkcija;
	
	public CPOsobaFunkcijaListaForm(FormFrame frame)
	{
		this(frame,null);
	}
	
	public CPOsobaFunkcijaListaForm(FormFrame frame, String title) 
	{
		super(frame,title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() 
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the two related rows reached from cPOsobaFunkcija,
		// CPFunkcijaUISVU and osoba. Only the function description is added to the fetch list,
		// because it is the only related column the grid shows.
		rwec.setAttachPattern("/cPOsobaFunkcija/CPFunkcijaUISVU|/cPOsobaFunkcija/osoba");
		setWrapper(cPOsobaFunkcija = new CPOsobaFunkcijaWrapper(rwec));
		cPOsobaFunkcija.setDefaultOrderBy();
		setFetchFields(new Object[] {cPOsobaFunkcija,cPOsobaFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU});
	}
	
	public void setDefaultFormFields()
	{
		// The person code column is given an empty label; the function columns carry their own
		// labels.
		FormField oznOsobaFF = new TextFormField ("F.oznOsoba","","",4,this);
		addFormField(oznOsobaFF,cPOsobaFunkcija.oznOsoba);
		FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU","Šifra funkcije","",3,this);
		addFormField(sifFunkcijaUISVUFF,cPOsobaFunkcija.sifFunkcijaUISVU);
		FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField("F.CPFunkcijaUISVUOpisFunkcijaUISVU","Opis funkcije","",15,this);
		addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF,cPOsobaFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);
	}
}
