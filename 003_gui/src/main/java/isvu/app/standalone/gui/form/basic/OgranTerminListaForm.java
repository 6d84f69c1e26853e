/*
 * Lists ogranTermin rows in a grid with the same six fields as the single-record form, including
 * the rule description taken from the related praviloRasp wrapper. setDefaultWrapper builds the
 * wrapper with praviloRasp attached, keeps its default ordering and names the root and praviloRasp
 * in the fetch list. setDefaultFormFields then binds one field per column of the grid.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranTerminWrapper;

public class OgranTerminListaForm extends GridForm
{
	protected
	OgranTerminWrapper ogranTermin;
	
	public
	OgranTerminListaForm(FormFrame frame)
	{
		// setDefaultWrapper must run before setDefaultFormFields, which dereferences ogranTermin
		// and ogranTermin.praviloRasp.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();		
		addToForm();
	}

	public void
	setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/ogranTermin/praviloRasp");
		ogranTermin = new OgranTerminWrapper(rwec);
		setWrapper(ogranTermin);
		ogranTermin.setDefaultOrderBy();
		
		// praviloRasp is listed next to the root, and the Opis pravila field below reads
		// praviloRasp.opisPravila.
		setFetchFields(new Object[]{ogranTermin, ogranTermin.praviloRasp});
	}
	
	public void
	setDefaultFormFields()
	{
		FormField sifPraviloFF = new TextFormField("F.sifPravilo", "Pravilo", "", 4, this);
		addFormField(sifPraviloFF, ogranTermin.sifPravilo);
		
		FormField praviloRaspOpisPravilaFF = new TextFormField("F.praviloRaspOpisPravila", "Opis pravila", "", 30, this);
		addFormField(praviloRaspOpisPravilaFF, ogranTermin.praviloRasp.opisPravila); 
	
		FormField rbrOgranTerminFF = new TextFormField("F.rbrOgranTermin", "Redni broj ograničenja", "", 2, this);
		addFormField(rbrOgranTerminFF, ogranTermin.rbrOgranTermin); 
	
		FormField rbrDanFF = new TextFormField("F.rbrDan", "Redni broj dana u tjednu", "", 1, this);
		addFormField(rbrDanFF, ogranTermin.rbrDan); 
	
		FormField vrijemeOdFF = new TextFormField("F.vrijemeOd", "Vrijeme rezervacije", "", 2, this);
		addFormField(vrijemeOdFF, ogranTermin.vrijemeOd); 
	
		FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje", "", 2, this);
		addFormField(trajanjeFF, ogranTermin.trajanje); 
	}
}
