/*
 * Shows VrNastAkGodVUWrapper rows in a grid, using the same expand constraint and three-key sort
 * as VrNastAkGodVUForm. It binds the same "F." keys except akGodina2, which this grid leaves out.
 * setDefaultWrapper also declares fetch fields, and the constructor keeps the order wrapper,
 * fields, addToForm because binding dereferences vrNastAkGodVU.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrNastAkGodVUWrapper;

public class VrNastAkGodVUListaForm extends GridForm
{
	protected VrNastAkGodVUWrapper vrNastAkGodVU;

	public VrNastAkGodVUListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Same two paths as in VrNastAkGodVUForm, covering vrNast and orgJed.genOrgJed.
		rwec.setAttachPattern("/vrNastAkGodVU/vrNast|/vrNastAkGodVU/orgJed/genOrgJed");
    	setWrapper(vrNastAkGodVU = new VrNastAkGodVUWrapper(rwec));
		// Prints the wrapper tree built under this constraint to standard output every time the
		// form is constructed.
		System.out.println(vrNastAkGodVU.getWrapperTree());
		// Parallel arrays: akGodinaOd descending, then sifVU and oznVrNast ascending.
		wrapper.setOrderBy
			( new WrapperField[]
			    { vrNastAkGodVU.akGodinaOd
			    , vrNastAkGodVU.sifVU
			    , vrNastAkGodVU.oznVrNast
			    }
			, new String[] { "DESC", "ASC", "ASC" }
			);
		
		// The list is the root wrapper plus exactly the four columns from related wrappers that
		// setDefaultFormFields binds: two from vrNast, the orgJed name and the genOrgJed name.
		setFetchFields(new Object[]	{ vrNastAkGodVU 
									, vrNastAkGodVU.vrNast.nazVrNast 
									, vrNastAkGodVU.vrNast.komentar
									, vrNastAkGodVU.orgJed.nazOrgJed
									, vrNastAkGodVU.orgJed.genOrgJed.nazOrgJed
									}
						);
	}	    
	
    public void setDefaultFormFields() 
	{
		FormField sifVrNastAkGodVUFF = new TextFormField("F.sifVrNastAkGodVU", "Šifra","", 4, this);
		// Unlike the other bindings, these three pass two extra boolean arguments: false, true for
		// the key field, and false, false for the generic name and the komentar.
		addFormField(sifVrNastAkGodVUFF, vrNastAkGodVU.sifVrNastAkGodVU, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",7, this);
		addFormField(sifVUFF, vrNastAkGodVU.sifVU);

		FormField nazVUFF = new TextFormField("F.nazOrgJed","Naziv visokog učilišta","",43, this);
		addFormField(nazVUFF, vrNastAkGodVU.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","Naziv generičkog VU","",24, this);
		addFormField(orgJedNazGenOrgJedFF, vrNastAkGodVU.orgJed.genOrgJed.nazOrgJed, false, false);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast","Vrsta nastave","",4, this);
		addFormField(oznVrNastFF, vrNastAkGodVU.oznVrNast);
		
		FormField nazVrNastFF = new TextFormField("F.nazVrNast","Naziv vrste nastave","",30, this);
		addFormField(nazVrNastFF, vrNastAkGodVU.vrNast.nazVrNast);
		
		FormField komentarFF = new TextFormField("F.komentar","Komentar uz vrstu nastave","",40, this);
		addFormField(komentarFF, vrNastAkGodVU.vrNast.komentar, false, false);
		
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Vrijedi od ak. godine","", 5, this);
		addFormField	(akGodinaOdFF
						, vrNastAkGodVU.akGodinaOd
						);
		
		FormField normaSatFF = new TextFormField("F.normaSat", "Normirano sati","", 4, this);
		addFormField(normaSatFF, vrNastAkGodVU.normaSat);
		
		FormField norNasGrupaFF = new TextFormField("F.norNasGrupa", "Normirani kapacitet grupe","", 4, this);
		addFormField	(norNasGrupaFF
						, vrNastAkGodVU.norNasGrupa
						);

		FormField ponderOrigNastFF = new TextFormField("F.ponderOrigNast", "Ponder-orig.nast.","", 6, this);
		addFormField(ponderOrigNastFF, vrNastAkGodVU.ponderOrigNast);
	
		FormField ponderRepetNasttFF = new TextFormField("F.ponderRepetNast", "Ponder-repet.nast.","", 6, this);
		addFormField(ponderRepetNasttFF, vrNastAkGodVU.ponderRepetNast);

    }
}
