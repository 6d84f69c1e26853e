/*
 * Lists tuition header rows in a grid, with one column per bound field: the institution code and
 * name, the academic year, and the smjer code and name. The wrapper is created and ordered before
 * the fields are bound to it. The same method also passes the wrapper and its orgJed and smjer
 * related rows to setFetchFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SkolarinaVUGlavaWrapper;

public class SkolarinaVUGlavaListaForm extends GridForm {
	
	protected SkolarinaVUGlavaWrapper skolarinaVUGlava;
	
	
	
	public SkolarinaVUGlavaListaForm(FormFrame frame) {
		super(frame);
		
		// The wrapper must exist first, because the columns are bound to its members.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	
	
	public void setDefaultWrapper() {
		
		setWrapper(skolarinaVUGlava = new SkolarinaVUGlavaWrapper());
		
		skolarinaVUGlava.setDefaultOrderBy();

		// The related rows given here are the same ones the name columns read: orgJed for the
		// institution name and smjer for the smjer name.
		setFetchFields(new Object[]{skolarinaVUGlava,
									skolarinaVUGlava.orgJed,
									skolarinaVUGlava.smjer});
	}
	
	
	
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, skolarinaVUGlava.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 20, this);
		// Unlike the single-record form, this column has its own label, because grid columns have
		// no neighbouring code field to share a label with.
		addFormField(nazVUFF, skolarinaVUGlava.orgJed.nazOrgJed);
			
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, skolarinaVUGlava.akGodina);
		
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 2, this);
		addFormField(sifSmjerFF, skolarinaVUGlava.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv smjera", "", 15, this);
		addFormField(smjerNazSmjerFF, skolarinaVUGlava.smjer.nazSmjer);		
				
	}

	
}
