/*
 * Lists kompIzvPredAkGodGlava header rows in a grid with institution code and names, academic year
 * and semester. The institution's orgJed and genOrgJed names come from the attach pattern and the
 * fetch fields. While a parent form sets this list up, setupListForm switches the parent's
 * SpecQBEManager into list mode if it has one, and switches it back once the base setup returns.
 * Any query built during setup therefore runs with isList true.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.KompIzvPredAkGodGlavaWrapper;

public class KompIzvPredAkGodGlavaListaForm extends GridForm {
	
	protected KompIzvPredAkGodGlavaWrapper kompIzvPredAkGodGlava;
	
	public KompIzvPredAkGodGlavaListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/kompIzvPredAkGodGlava/orgJed/genOrgJed");
		// This wrapper gets no SpecQBEManager of its own; the list mode flag is set only on the
		// parent form's manager.
		setWrapper(kompIzvPredAkGodGlava=new KompIzvPredAkGodGlavaWrapper(rwec));
		kompIzvPredAkGodGlava.setDefaultOrderBy();
		// Besides the wrapper, the two name columns are listed directly as fetch fields, rather
		// than the related wrappers as in the other list forms.
		setFetchFields(new Object[]{kompIzvPredAkGodGlava,
									kompIzvPredAkGodGlava.orgJed.nazOrgJed,
									kompIzvPredAkGodGlava.orgJed.genOrgJed.nazOrgJed});
	}
	
	public void setDefaultFormFields(){
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
		addFormField(sifVUFF,kompIzvPredAkGodGlava.sifVU);
		
		FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed","Naziv visokog učilišta","",20,this);
		addFormField(orgJedNazOrgJedFF,kompIzvPredAkGodGlava.orgJed.nazOrgJed);
		FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed","Naziv generičkog VU","",16,this);
		addFormField(orgJedNazGenOrgJedFF,kompIzvPredAkGodGlava.orgJed.genOrgJed.nazOrgJed);
		
		FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
		addFormField(akGodinaFF,kompIzvPredAkGodGlava.akGodina);
		
		// The semester is a plain two-character text column here, showing the stored "1" or "2",
		// not the combo used in the header form.
		FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast","Semestar predavanja","",2,this);
		addFormField(rbrElUstNastFF,kompIzvPredAkGodGlava.rbrElUstNast);
	}
	
	protected void setupListForm(ClassicForm parentForm){
		// The manager is taken from the parent form's wrapper; a parent with any other QBEManager
		// type is left untouched by both checks.
		QBEManager qbeManager=parentForm.getWrapper().getQBEManager();
		if(qbeManager instanceof KompIzvPredAkGodGlavaForm.SpecQBEManager){
			((KompIzvPredAkGodGlavaForm.SpecQBEManager)qbeManager).setList(true);
		}
		// The base setup runs between the two flag changes, so only queries made inside it see
		// isList as true.
		super.setupListForm(parentForm);
		if(qbeManager instanceof KompIzvPredAkGodGlavaForm.SpecQBEManager){
			((KompIzvPredAkGodGlavaForm.SpecQBEManager)qbeManager).setList(false);
		}
	}
}
