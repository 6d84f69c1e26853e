/*
 * Header form for the course permissions of one staff member. It binds the institution code and
 * name and the person's code and names, read from the attached allOsobaUstPub rows. Querying and
 * inserting both prefill the institution from Globals.temUstanova and move focus to the person
 * code.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasplan.DozvDjelatPredGlavaWrapper;

public class DozvDjelatPredGlavaForm extends FreeForm
{
	protected DozvDjelatPredGlavaWrapper dozvDjelatPredGlava;
	
	public DozvDjelatPredGlavaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/djelatDozvPredGlava/pred/*|/djelatDozvPredGlava/orgJed/*");
		// Attached paths provide the institution name through the person's ustanova row, the
		// person's names through allOsobaPub, and the orgJed row.
		rwec.setAttachPattern("/dozvDjelatPredGlava/allOsobaUstPub/ustanova|/dozvDjelatPredGlava/allOsobaUstPub/allOsobaPub|/dozvDjelatPredGlava/orgJed");
		dozvDjelatPredGlava=new DozvDjelatPredGlavaWrapper(rwec);
		setWrapper(dozvDjelatPredGlava);
		dozvDjelatPredGlava.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields()
	{
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",5,this);
		addFormField(sifVUFF,dozvDjelatPredGlava.sifVU);

		FormField nazVUFF=new TextFormField("F.nazOrgJed","","",30,this);
		// The institution name is read from the person's ustanova row, not from a column of the
		// header row.
		addFormField(nazVUFF,dozvDjelatPredGlava.allOsobaUstPub.ustanova.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv");
		simpleLayoutAddNewline();
		
		FormField oznOsobaFF=new TextFormField("F.oznOsoba","Djelatnik","",4,this);
		addFormField(oznOsobaFF,dozvDjelatPredGlava.oznOsoba);

		FormField imeOsobaFF=new TextFormField("F.imeOsoba","","",13,this);
		addFormField(imeOsobaFF,dozvDjelatPredGlava.allOsobaUstPub.allOsobaPub.imeOsoba);

		FormField prezOsobaFF=new TextFormField("F.prezOsoba","","",17,this);
		addFormField(prezOsobaFF,dozvDjelatPredGlava.allOsobaUstPub.allOsobaPub.prezOsoba);
		simpleLayoutAddNewline();
	}
	
	public void beforeQuery()
	{
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"),Globals.temUstanova.nazOrgJed);
		// Refreshes the fields after the two values are set, then moves focus to the person code,
		// which the user still has to enter.
		wrapperToForm();
		moveFocus(getFormField("F.oznOsoba"));
	}
	
	public void beforeInsert()
	{
		// prisilimo disableCheckAreaNode za dozvDjelatPredGlava.orgJed
		// dozvDjelatPredGlava.allOsobaUstPub.ustanova
		// da bi mogla proc
		disableCheckAreaNode("/dozvDjelatPredGlava/orgJed");
		disableCheckAreaNode("/dozvDjelatPredGlava/allOsobaUstPub/ustanova");
		
		// Both check nodes are disabled only around the prefill that beforeQuery performs.
		beforeQuery();
		
		// Re-enabled in reverse order, so checks apply again to anything entered after the
		// prefill.
		enableCheckAreaNode("/dozvDjelatPredGlava/allOsobaUstPub/ustanova");
		enableCheckAreaNode("/dozvDjelatPredGlava/orgJed");
	}
}
