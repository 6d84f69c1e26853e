/*
 * Grid listing of the same table with five columns read directly from the PraviloRaspWrapper, none
 * through nested wrappers. The wrapper is the only fetch field. Construction follows the same
 * order as the other forms: wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloRaspWrapper;

public class PraviloRaspListaForm extends GridForm {
	
	protected PraviloRaspWrapper praviloRasp;
	
	public PraviloRaspListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The attach pattern stops at the root segment, unlike the free form's
		// /praviloRasp/elUstNastVU/orgJed, which matches the absence of nested columns here.
		rwec.setAttachPattern("/praviloRasp");
		setWrapper(praviloRasp=new PraviloRaspWrapper(rwec));
		praviloRasp.setDefaultOrderBy();
		setFetchFields(new Object[] {
				praviloRasp
		});
	}

	public void setDefaultFormFields()
	{
		// Unlike the free form, this grid leaves out oznElUstNast and the nested name column.
		FormField sifPraviloFF=new TextFormField("F.sifPravilo","Šifra pravila","", 4,this);
		addFormField(sifPraviloFF,praviloRasp.sifPravilo);
		
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","", 4,this);
		addFormField(sifVUFF,praviloRasp.sifVU);
		
		FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","", 4,this);
		addFormField(akGodinaFF,praviloRasp.akGodina);
		
		FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast","Rbr. semestra","", 1,this);
		addFormField(rbrElUstNastFF,praviloRasp.rbrElUstNast);
		
		FormField opisPravilaFF=new TextFormField("F.opisPravila","Opis pravila","", 30,this);
		addFormField(opisPravilaFF,praviloRasp.opisPravila);
	}
}
