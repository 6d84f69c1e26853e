/*
 * Lists kategorijaObvezePred rows in a grid. Each row shows its subject and institution codes and
 * the code, name, type and description of its kategorijaObveze. The wrapper attaches both
 * kategorijaObveze and kategorijaObvezePredGlava, but only kategorijaObveze is fetched for the
 * columns. After the form is built, the check-area node for kategorijaObvezePredGlava is disabled.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.KategorijaObvezePredWrapper;

public class KategorijaObvezePredListaForm extends GridForm {

	protected KategorijaObvezePredWrapper kategorijaObvezePredWrapper;
	
	/**
	 * The frame and title are passed to GridForm; the one-argument constructor delegates here with
	 * a null title.
	 */
	public KategorijaObvezePredListaForm(FormFrame frame, String title){
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// The check-area tree is initialised only after addToForm, and the
		// kategorijaObvezePredGlava node is disabled afterwards, so that path is never checked
		// from this list.
		checkAreaTreeInit();
		disableCheckAreaNode("/kategorijaObvezePred/kategorijaObvezePredGlava");
	}
	
	public KategorijaObvezePredListaForm(FormFrame frame){
		this(frame,null);
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Both related rows are attached, but setFetchFields lists only the wrapper and
		// kategorijaObveze, and all displayed related columns come from kategorijaObveze.
		rwec.setAttachPattern("/kategorijaObvezePred/kategorijaObveze|"+
							  "/kategorijaObvezePred/kategorijaObvezePredGlava");
		setWrapper(kategorijaObvezePredWrapper=new KategorijaObvezePredWrapper(rwec));
		kategorijaObvezePredWrapper.setDefaultOrderBy();
		setFetchFields(new Object[]{kategorijaObvezePredWrapper,
								    kategorijaObvezePredWrapper.kategorijaObveze});
	}

	public void setDefaultFormFields(){
		FormField sifPredFF=new TextFormField("F.sifPred","Šifra predmeta","",5,this);
		addFormField(sifPredFF,kategorijaObvezePredWrapper.sifPred);
		
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
		// F.sifVU (false, true) and F.sifKategorijaObveze (true, true) use the four-argument
		// addFormField, while every other field uses the two-argument form.
		addFormField(sifVUFF,kategorijaObvezePredWrapper.sifVU,false,true);
		
		FormField sifKategorijaObvezeFF=
			new TextFormField("F.sifKategorijaObveze","Šifra kategorije obveze","",4,this);
		addFormField(sifKategorijaObvezeFF,kategorijaObvezePredWrapper.sifKategorijaObveze,true,true);
		
		FormField nazKategorijaObvezeFF=
			new TextFormField("F.nazKategorijaObveze","Naziv kategorije obveze","",25,this);
		// The name, type and description columns are read through the attached kategorijaObveze
		// row, not from kategorijaObvezePred itself.
		addFormField(nazKategorijaObvezeFF,
						kategorijaObvezePredWrapper.kategorijaObveze.nazKategorijaObveze);
		
		FormField sifTipKategorijaObvezeFF=
			new TextFormField("F.sifTipKategorijaObveze","Tip kategorije obveze","",4,this);
		addFormField(sifTipKategorijaObvezeFF,
						kategorijaObvezePredWrapper.kategorijaObveze.sifTipKategorijaObveze);
		
		FormField opisKategorijaObvezeFF=
			new TextFormField("F.opisKategorijaObveze","Opis kategorije obveze","",25,this);
		addFormField(opisKategorijaObvezeFF,
						kategorijaObvezePredWrapper.kategorijaObveze.opisKategorijaObveze);
	}
}
