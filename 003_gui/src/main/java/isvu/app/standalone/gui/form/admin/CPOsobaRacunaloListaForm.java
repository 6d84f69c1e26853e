/*
 * Lists CPOsobaRacunalo rows in a grid: person code, IP, and the description of the client linked
 * through the related computer row. The wrapper is built with its attach pattern and default order
 * before the fields are bound, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.CPOsobaRacunaloWrapper;

public class CPOsobaRacunaloListaForm extends GridForm
{
	protected CPOsobaRacunaloWrapper cPOsobaRacunalo;
	
	public CPOsobaRacunaloListaForm(FormFrame frame)
	{
		this(frame,null);
	}
	
	public CPOsobaRacunaloListaForm(FormFrame frame, String title) 
	{
		super(frame,title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() 
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The third path goes two levels deep, through CPRacunalo to its _client. That is the row
		// whose description the last column shows and the fetch list names.
		rwec.setAttachPattern("/cPOsobaRacunalo/CPRacunalo|/cPOsobaRacunalo/osoba|/cPOsobaRacunalo/CPRacunalo/_client");
		setWrapper(cPOsobaRacunalo = new CPOsobaRacunaloWrapper(rwec));
		cPOsobaRacunalo.setDefaultOrderBy();
		setFetchFields(new Object[] {cPOsobaRacunalo,cPOsobaRacunalo.CPRacunalo._client.description});
	}
	
	public void setDefaultFormFields()
	{
		FormField oznOsobaFF = new TextFormField ("F.oznOsoba","","",4,this);
		addFormField(oznOsobaFF,cPOsobaRacunalo.oznOsoba);
		FormField IPFF = new TextFormField("F.IP","IP","",11,this);
		addFormField(IPFF,cPOsobaRacunalo.IP);
		// Bound through CPRacunalo._client rather than to a column of cPOsobaRacunalo itself, so
		// this column relies on the two-level path in the attach pattern.
		FormField descriptionFF = new TextFormField("F.description","Opis","",27,this);
		addFormField(descriptionFF,cPOsobaRacunalo.CPRacunalo._client.description);
	}
}
