/*
 * Lists kategorijaObvezePredGlava header rows in a grid, one row per header. Each row shows the
 * institution code and names, and the subject code, name and short name. The related pred, orgJed
 * and genOrgJed rows are brought in through fetch fields rather than an attach pattern.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.KategorijaObvezePredGlavaWrapper;

public class KategorijaObvezePredGlavaListaForm extends GridForm {

	protected KategorijaObvezePredGlavaWrapper kategorijaObvezePredGlavaWrapper;
	
	public KategorijaObvezePredGlavaListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		// No RowWrapperExpandConstraint is given here, unlike the header free form, so the joins
		// depend on the fetch field list below.
		setWrapper(kategorijaObvezePredGlavaWrapper=new KategorijaObvezePredGlavaWrapper());
		kategorijaObvezePredGlavaWrapper.setDefaultOrderBy();
		// The fetch fields name the header wrapper and the three related wrappers, so columns from
		// pred, orgJed and genOrgJed are read for each row in the grid.
		setFetchFields(new Object[]{kategorijaObvezePredGlavaWrapper,
								    kategorijaObvezePredGlavaWrapper.pred,
								    kategorijaObvezePredGlavaWrapper.orgJed,
								    kategorijaObvezePredGlavaWrapper.orgJed.genOrgJed});
	}

	public void setDefaultFormFields(){
		// Unlike the header form, every column here has its own label, because a grid has no
		// tooltip-only neighbours to lean on.
		FormField sifVUFF=new TextFormField("F.sifVU","Šifru VU","",5,this);
		addFormField(sifVUFF,kategorijaObvezePredGlavaWrapper.sifVU);

		FormField nazOrgJedFF=new TextFormField("F.nazOrgJed","Naziv VU","",27,this);
		addFormField(nazOrgJedFF,kategorijaObvezePredGlavaWrapper.orgJed.nazOrgJed);
		FormField genNazOrgJedFF=new TextFormField("F.genNazOrgJed","Naziv generičkog VU","",21,this);
		addFormField(genNazOrgJedFF,kategorijaObvezePredGlavaWrapper.orgJed.genOrgJed.nazOrgJed);
				
		FormField sifPredFF=new TextFormField("F.sifPred","Šifra predmeta","",5,this);
		addFormField(sifPredFF,kategorijaObvezePredGlavaWrapper.sifPred);
		FormField nazPredFF=new TextFormField("F.nazPred","Naziv predmeta","",40,this);
		addFormField(nazPredFF,kategorijaObvezePredGlavaWrapper.pred.nazPred);
		FormField kratPredFF=new TextFormField("F.kratPred","Kratica predmeta","",8,this);
		addFormField(kratPredFF,kategorijaObvezePredGlavaWrapper.pred.kratPred);
	}
	
}
