/*
 * Lists CPApplicationRacunalo rows in a grid with the application name, the linked application's
 * description and the IP. The constructor runs setDefaultWrapper, then setDefaultFormFields, then
 * addToForm. The fields read cPApplicationRacunalo, so the wrapper must exist before they are
 * bound, or they would hit a null reference.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPApplicationRacunaloWrapper;

public class CPApplicationRacunaloListaForm extends GridForm
{
	/**
	 * Created in setDefaultWrapper; every grid column below is bound to one of its fields or to a
	 * field of its related _application row.
	 */
	protected CPApplicationRacunaloWrapper cPApplicationRacunalo;
	
	public CPApplicationRacunaloListaForm(FormFrame frame) 
	{
		this(frame,null);
	}
	
	public CPApplicationRacunaloListaForm(FormFrame frame, String title) 
	{
		super(frame,title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() 
	{
		setWrapper(cPApplicationRacunalo = new CPApplicationRacunaloWrapper());
		cPApplicationRacunalo.setDefaultOrderBy();
		// The fetch list adds the description from the related _application row, because the
		// second column is bound to that field rather than to a column of the main row.
		setFetchFields(new Object[] {cPApplicationRacunalo,cPApplicationRacunalo._application.appDescription});
	}
	
	public void setDefaultFormFields()
	{
		FormField appNameFF = new TextFormField ("F.appName","Naziv aplikacije","",15,this);
		addFormField(appNameFF,cPApplicationRacunalo.appName);
		FormField _applicationAppDescriptionFF = new TextFormField ("F._applicationAppDescription","Opis aplikacije","",30,this);
		addFormField(_applicationAppDescriptionFF,cPApplicationRacunalo._application.appDescription);
		FormField IPFF = new TextFormField ("F.IP","","",11,this);
		addFormField(IPFF,cPApplicationRacunalo.IP);
	}
}
