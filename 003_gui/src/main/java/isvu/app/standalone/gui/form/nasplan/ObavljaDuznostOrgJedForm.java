/*
 * Edits one ObavljaDuznostOrgJed row in a free-layout form, with each code shown beside the name
 * read from an attached row. The institution and the person come through osobaUst, the unit
 * through orgJed and the duty through duznost. Before a query or an insert, the VU code and name
 * are prefilled from Globals.temUstanova and focus jumps to the unit code. Rows are listed newest
 * datumOd first.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ObavljaDuznostOrgJedWrapper;

public class ObavljaDuznostOrgJedForm extends FreeForm {
	protected ObavljaDuznostOrgJedWrapper obavljaDuznostOrgJed;
	
	public ObavljaDuznostOrgJedForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each pipe-separated path names a related row to attach, and the name fields below read
        // from exactly these four.
        rwec.setAttachPattern("/obavljaDuznostOrgJed/osobaUst/vOsobaPub|" +
        					  "/obavljaDuznostOrgJed/osobaUst/ustanova|" +
        					  "/obavljaDuznostOrgJed/orgJed|" +
        					  "/obavljaDuznostOrgJed/duznost"); 

        setWrapper(obavljaDuznostOrgJed = new ObavljaDuznostOrgJedWrapper(rwec));
		// Example: a row with a later datumOd is listed first; two rows with the same datumOd and
		// duty codes 3 and 7 show 3 before 7.
		obavljaDuznostOrgJed.setOrderBy(new WrapperField[]{obavljaDuznostOrgJed.datumOd,obavljaDuznostOrgJed.sifDuznost},new String[]{"DESC","ASC"});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF;
		addFormField(sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",5,this),
					 obavljaDuznostOrgJed.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField nazVUFF;
		// The label is empty because the name sits beside the code field on the same line; only
		// its tooltip names it.
		addFormField(nazVUFF=new TextFormField("F.nazVU","","",39,this),
					 obavljaDuznostOrgJed.osobaUst.ustanova.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();

		FormField sifOrgJedFF;
		addFormField(sifOrgJedFF=new TextFormField("F.sifOrgJed","Podjedinica VU","",5,this),
					 obavljaDuznostOrgJed.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra");

		FormField nazOrgJedFF;
		addFormField(nazOrgJedFF=new TextFormField("F.nazOrgJed","","",39,this),
					 obavljaDuznostOrgJed.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();
		
		FormField oznOsobaFF;
		addFormField(oznOsobaFF=new TextFormField("F.oznOsoba","Osoba","",5,this),
					 obavljaDuznostOrgJed.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");

		FormField imeOsobaFF;
		addFormField(imeOsobaFF=new TextFormField("F.imeOsoba","","",19,this),
					 obavljaDuznostOrgJed.osobaUst.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");

		FormField prezOsobaFF;
		addFormField(prezOsobaFF=new TextFormField("F.prezOsoba","","",19,this),
					 obavljaDuznostOrgJed.osobaUst.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		FormField sifDuznostFF;
		addFormField(sifDuznostFF=new TextFormField("F.sifDuznost","Dužnost","",5,this),
					 obavljaDuznostOrgJed.sifDuznost);
		sifDuznostFF.setDefaultToolTip("Šifra");

		FormField duznostNazDuznostMFF;
		addFormField(duznostNazDuznostMFF=new TextFormField("F.duznostNazDuznostM","","",39,this),
					 obavljaDuznostOrgJed.duznost.nazDuznostM);
		duznostNazDuznostMFF.setDefaultToolTip("Puni naziv");
		
		simpleLayoutAddNewline();
		
		FormField datumOdFF;
		addFormField(datumOdFF=new TextFormField("F.datumOd","Obavlja dužnost od","",7,this),
								 obavljaDuznostOrgJed.datumOd);
		simpleLayoutAddSpaces(-1);
		FormField datumDoFF;
		addFormField(datumDoFF=new TextFormField("F.datumDo","do","",7,this),
										 obavljaDuznostOrgJed.datumDo);		
	}
	
	@Override
	public void beforeQuery() {
		// Copies the institution code and name from Globals.temUstanova into the form, and
		// wrapperToForm shows them before focus moves on to the unit code.
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.sifOrgJed"));
	}
	
	@Override
	public void beforeInsert() {
		// The ustanova node is disabled only while beforeQuery runs the prefill, then enabled
		// again. An insert therefore gets the same prefill as a query, with that node switched off
		// only for that step.
		disableCheckAreaNode("/obavljaDuznostOrgJed/osobaUst/ustanova");
		beforeQuery();
		enableCheckAreaNode("/obavljaDuznostOrgJed/osobaUst/ustanova");
	}
	
}
