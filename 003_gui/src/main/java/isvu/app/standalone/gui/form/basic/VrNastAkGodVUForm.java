/*
 * Edits one VrNastAkGodVUWrapper row at a time, combining the row's own columns with names read
 * through its orgJed, orgJed.genOrgJed and vrNast members. setDefaultWrapper builds the wrapper
 * with an expand constraint and a three-key sort, and setDefaultFormFields binds the fields. The
 * overridden beforeQuery and beforeInsert hooks look fields up again by their "F." keys and
 * prefill them from Globals.temUstanova. The constructor must keep its order, because binding the
 * fields dereferences vrNastAkGodVU.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VrNastAkGodVUWrapper;

public class VrNastAkGodVUForm extends FreeForm
{
	/**
	 * Null until setDefaultWrapper assigns it, and every addFormField call below reads a column
	 * from it.
	 */
	protected VrNastAkGodVUWrapper vrNastAkGodVU;
	
	public VrNastAkGodVUForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	    // The pattern holds two paths separated by "|": one to the vrNast member and one to
	    // genOrgJed under orgJed. These are the related members, besides orgJed itself, whose
	    // columns setDefaultFormFields binds.
	    rwec.setAttachPattern("/vrNastAkGodVU/vrNast|/vrNastAkGodVU/orgJed/genOrgJed");
    	// The constraint is passed to the wrapper's constructor, so it must be configured before
    	// this line.
    	setWrapper(vrNastAkGodVU = new VrNastAkGodVUWrapper(rwec));
		// The two arrays are parallel, with direction i applying to field i, so their lengths must
		// match. Rows sort by akGodinaOd descending, then by sifVU and oznVrNast ascending. For
		// example, a row with akGodinaOd 5 comes before one with 4, and rows sharing akGodinaOd
		// are ordered by sifVU.
		wrapper.setOrderBy
			( new WrapperField[]
			    { vrNastAkGodVU.akGodinaOd
			    , vrNastAkGodVU.sifVU
			    , vrNastAkGodVU.oznVrNast
			    }
			, new String[] { "DESC", "ASC", "ASC" }
			);
	}	    
	
	public void setDefaultFormFields() 
	{
		FormField sifVrNastAkGodVUFF = new TextFormField("F.sifVrNastAkGodVU", "Šifra","", 4, this);
		// The key field is added with an extra false argument, which no other field in this form
		// passes.
		addFormField(sifVrNastAkGodVUFF, vrNastAkGodVU.sifVrNastAkGodVU, false);

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",7, this);
		addFormField(sifVUFF, vrNastAkGodVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		// READ ONLY field
		sifVUFF.setUpdateEnabled(false);

		// Bound under the key "F.nazOrgJed", which beforeInsert uses to prefill it.
		FormField nazVUFF = new TextFormField("F.nazOrgJed","","",43, this);
		addFormField(nazVUFF, vrNastAkGodVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",24, this);
		addFormField(orgJedNazGenOrgJedFF, vrNastAkGodVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		// This newline closes the first row, which holds the key, sifVU and the two institution
		// names. The next newline closes the row with the three vrNast fields.
		simpleLayoutAddNewline();
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast","Vrsta nastave","",4, this);
		addFormField(oznVrNastFF, vrNastAkGodVU.oznVrNast);
		oznVrNastFF.setDefaultToolTip("Oznaka vrste nastave");
		// READ ONLY field
		oznVrNastFF.setUpdateEnabled(false);
		
		FormField nazVrNastFF = new TextFormField("F.nazVrNast","","",30, this);
		addFormField(nazVrNastFF, vrNastAkGodVU.vrNast.nazVrNast);
		nazVrNastFF.setDefaultToolTip("Naziv vrste nastave");
		
		FormField komentarFF = new TextFormField("F.komentar","","",40, this);
		addFormField(komentarFF, vrNastAkGodVU.vrNast.komentar);
		komentarFF.setDefaultToolTip("Komentar uz vrstu nastave");
		komentarFF.setUserDefinedReportLongName("Komentar uz vrstu nastave");
		
 		simpleLayoutAddNewline();		

		// This row holds akGodinaOd and akGodina2, separated by the "/" label, followed by
		// normaSat and norNasGrupa. The spacing calls only shift positions within the row.
		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Vrijedi od akademske godine","", 5, this);
		addFormField	(akGodinaOdFF
						, vrNastAkGodVU.akGodinaOd);
		// READ ONLY field
		akGodinaOdFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(-1);
		
		FormField akGodina2FF = new TextFormField("F.akGodina2","/","",5, this);
		addFormField	(akGodina2FF
						, vrNastAkGodVU.akGodina2
						);
		akGodina2FF.setUserDefinedReportLongName("Ak.godina2");

		simpleLayoutAddSpaces(14);
		
		FormField normaSatFF = new TextFormField("F.normaSat", "Normirano sati","", 4, this);
		addFormField(normaSatFF, vrNastAkGodVU.normaSat);
		
 		simpleLayoutAddSpaces(1);		

		FormField norNasGrupaFF = new TextFormField("F.norNasGrupa", "Normirani kapacitet grupe","", 4, this);
		addFormField	(norNasGrupaFF
						, vrNastAkGodVU.norNasGrupa
						);

 		simpleLayoutAddNewline();		
 		simpleLayoutAddSpaces(26);

		// The two ponder fields form the last row, and the first label carries their shared
		// caption.
		FormField ponderOrigNastFF = new TextFormField("F.ponderOrigNast","Ponderi za izračun radnih sati: - originalna nastava","",6, this);
		addFormField(ponderOrigNastFF, vrNastAkGodVU.ponderOrigNast);
		ponderOrigNastFF.setUserDefinedReportLongName("Ponder-orig.nast.");
	
		FormField ponderRepetNasttFF = new TextFormField("F.ponderRepetNast","- repetitivna nastava","",6, this);
		addFormField(ponderRepetNasttFF, vrNastAkGodVU.ponderRepetNast);
		ponderRepetNasttFF.setUserDefinedReportLongName("Ponder-repet.nast.");
		
	}
	
	// override metode od FreeForm
	
	/**
	 * Prije upita djelatniku CP-a postavlja visoko učilište na tekuću ustanovu
	 * i premješta fokus na vrstu nastave.
	 */
	@Override
	public void beforeQuery()
	{
		// F.sifVU is preset only when isDjelatnikCP is set; otherwise beforeQuery leaves it
		// untouched.
		if ( Globals.isDjelatnikCP )
		{
			// The value is the string "1|" followed by the code from getString(), whereas
			// beforeInsert passes the field object itself.
			setValue(getFormField("F.sifVU"), "1|"+Globals.temUstanova.sifOrgJed.getString());
		}
		// The key must match the one given in setDefaultFormFields. If that key is renamed,
		// getFormField here looks up a name that no longer exists.
		moveFocus(getFormField("F.oznVrNast"));
	}

	/**
	 * Prije unosa novog sloga popunjava podatke o tekućoj ustanovi
	 * i premješta fokus na vrstu nastave.
	 */
	@Override
	public void beforeInsert()
	{
		// These three calls copy the institution code, its name and its generic institution's name
		// from Globals.temUstanova into fields looked up by key. On update, sifVU stays fixed
		// because its field has updates disabled.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznVrNast"));
	}

}
