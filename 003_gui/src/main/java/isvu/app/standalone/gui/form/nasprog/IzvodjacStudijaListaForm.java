/*
 * Lists IzvodjacStudijaWrapper rows in a grid, showing each row's code, smjer and sifOrgJed with
 * the orgJed name and generic name. setDefaultWrapper attaches two paths under /izvodjacStudija2
 * and fetches the two name columns. The constructor then builds the check-area tree and disables
 * its izvodjacStudijaGlava node. The one-argument constructor delegates with a null title.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.IzvodjacStudijaWrapper;

public class IzvodjacStudijaListaForm extends GridForm {
	
	/**
	 * Assigned in setDefaultWrapper and read when each column is bound.
	 */
	protected IzvodjacStudijaWrapper izvodjacStudijaWrapper;
	
	public IzvodjacStudijaListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The tree is initialised only after the fields are added to the form, and only then is
		// the izvodjacStudijaGlava node disabled, even though that path is attached in
		// setDefaultWrapper.
		checkAreaTreeInit();
		disableCheckAreaNode("/izvodjacStudija2/izvodjacStudijaGlava");
	}
	
	public IzvodjacStudijaListaForm(FormFrame frame) {		
		this(frame, null);	
	}
	
	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two "|"-separated paths: the generic orgJed of the orgJed, and the izvodjacStudijaGlava
		// row.
		rwec.setAttachPattern("/izvodjacStudija2/orgJed/genOrgJed" +
				              "|/izvodjacStudija2/izvodjacStudijaGlava");			
		
		setWrapper( izvodjacStudijaWrapper = new IzvodjacStudijaWrapper(rwec) );
		izvodjacStudijaWrapper.setDefaultOrderBy();
		// Fetches the wrapper plus the two orgJed name columns bound to F.nazOrgJed and
		// F.nazGenOrgJed.
		setFetchFields( new Object[] {
							izvodjacStudijaWrapper,
							izvodjacStudijaWrapper.orgJed.nazOrgJed,
							izvodjacStudijaWrapper.orgJed.genOrgJed.nazOrgJed
		} );
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
		addFormField(sifVUFF, izvodjacStudijaWrapper.sifVU);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "\u0160ifra el. strukture studija", "", 5, this);
		addFormField(sifSmjerFF, izvodjacStudijaWrapper.sifSmjer);
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "\u0160ifra izvo\u0111a\u010da", "", 5, this);
		// Unlike the other fields, sifOrgJed is bound with both extra flags true, and the generic
		// name below passes both false.
		addFormField(sifOrgJedFF, izvodjacStudijaWrapper.sifOrgJed, true, true);
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv izvo\u0111a\u010da", "", 21, this);
		addFormField(nazOrgJedFF, izvodjacStudijaWrapper.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Naziv generi\u010dkog VU izvo\u0111a\u010da", "", 21, this);
		addFormField( orgJedNazGenOrgJedFF, izvodjacStudijaWrapper.orgJed.genOrgJed.nazOrgJed, false, false );
		
	}
}
