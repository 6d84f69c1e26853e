/*
 * Single-record form for a PraviloRaspWrapper built with an expand constraint. The constraint's
 * attach pattern follows the path praviloRasp, elUstNastVU, orgJed, which lets the form show a
 * name column from that nested chain next to the row's own sifVU. Fields are grouped into four
 * lines: the rule code; sifVU with its name; year, element and ordinal; and the description.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloRaspWrapper;

public class PraviloRaspForm extends FreeForm {
	
	protected PraviloRaspWrapper praviloRasp;
	
	public PraviloRaspForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		// The pattern's segments mirror the wrapper path that nazVUFF reads below,
		// praviloRasp.elUstNastVU.orgJed.nazOrgJed.
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/praviloRasp/elUstNastVU/orgJed");
		setWrapper(praviloRasp=new PraviloRaspWrapper(rwec));
		praviloRasp.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		FormField sifPraviloFF=new TextFormField("F.sifPravilo","Šifra pravila","", 4,this);
		addFormField(sifPraviloFF,praviloRasp.sifPravilo);
		simpleLayoutAddNewline();
		
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","", 4,this);
		addFormField(sifVUFF,praviloRasp.sifVU);
		
		// It has no label and there is no newline before it, so the name sits beside sifVU on the
		// same line.
		FormField nazVUFF=new TextFormField("F.nazVU","","", 25,this);
		addFormField(nazVUFF,praviloRasp.elUstNastVU.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","", 4,this);
		addFormField(akGodinaFF,praviloRasp.akGodina);
		
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast","Element ustroja nastave","", 2,this);
		addFormField(oznElUstNastFF,praviloRasp.oznElUstNast);
		
		FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast","Rbr. semestra","", 1,this);
		addFormField(rbrElUstNastFF,praviloRasp.rbrElUstNast);
		simpleLayoutAddNewline();
		
		FormField opisPravilaFF=new TextFormField("F.opisPravila","Opis pravila","", 30,this);
		addFormField(opisPravilaFF,praviloRasp.opisPravila);
		simpleLayoutAddNewline();
	}
}
