/*
 * Lists head records of study elements in a grid with the institution and element names. Rows are
 * sorted by institution name, then by year with the newest first, then by element name. The
 * constructor creates the wrapper before binding the fields to its members.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplSmjerGlavaWrapper;

public class DiplSmjerGlavaListaForm extends GridForm {
//@start definicije
	protected DiplSmjerGlavaWrapper diplSmjerGlava;
//@end

	public DiplSmjerGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Both related branches are detached; their name columns are still fetched because they
		// are listed explicitly in setFetchFields below.
		rwec.setDetachPattern("/diplSmjerGlava/orgJed/*|/diplSmjerGlava/smjer/*");
		
		setWrapper(diplSmjerGlava = new DiplSmjerGlavaWrapper(rwec));		
		wrapper.setOrderBy(
			new WrapperField[] {diplSmjerGlava.orgJed.nazOrgJed, diplSmjerGlava.akGodina, diplSmjerGlava.smjer.nazSmjer},
			new String[] {"ASC", "DESC", "ASC"});		
		// Only the two name columns the grid displays are added to the head row's fields.
		setFetchFields(new Object[] { diplSmjerGlava, diplSmjerGlava.orgJed.nazOrgJed, diplSmjerGlava.smjer.nazSmjer });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilište", "", 4, this);
		addFormField(sifVUFF, diplSmjerGlava.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog uilišta", "", 20, this);
		addFormField(nazVUFF, diplSmjerGlava.orgJed.nazOrgJed);		
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);		
		addFormField( akGodinaFF, diplSmjerGlava.akGodina);		
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 5, this);		
		addFormField( sifSmjerFF, diplSmjerGlava.sifSmjer);	
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 20, this);		
		addFormField( nazSmjerFF, diplSmjerGlava.smjer.nazSmjer);		
	}
}
