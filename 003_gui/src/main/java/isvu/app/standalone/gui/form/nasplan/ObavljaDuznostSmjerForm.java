/*
 * Edits one ObavljaDuznostSmjer row in a free-layout form built like ObavljaDuznostOrgJedForm,
 * except that the unit is replaced by a smjer whose name comes from the attached smjer row. Each
 * code field is followed on its line by an unlabelled name field read from the attached rows.
 * Before a query or an insert, the VU is prefilled from Globals.temUstanova and focus moves to the
 * smjer code. Rows are listed newest datumOd first, then by duty code.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ObavljaDuznostSmjerWrapper;

public class ObavljaDuznostSmjerForm extends FreeForm {
	protected ObavljaDuznostSmjerWrapper obavljaDuznostSmjer;
	
	public ObavljaDuznostSmjerForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The four attached paths feed the name fields: the institution and person through
        // osobaUst, the smjer name through smjer and the duty name through duznost.
        rwec.setAttachPattern("/obavljaDuznostSmjer/osobaUst/vOsobaPub|" +
        					  "/obavljaDuznostSmjer/osobaUst/ustanova|" +
        					  "/obavljaDuznostSmjer/smjer|" +
        					  "/obavljaDuznostSmjer/duznost"); 
		setWrapper(obavljaDuznostSmjer=new ObavljaDuznostSmjerWrapper(rwec));
		// Example: of two rows with different start dates, the later one is listed first; equal
		// dates fall back to duty code ascending.
		obavljaDuznostSmjer.setOrderBy(new WrapperField[]{obavljaDuznostSmjer.datumOd,obavljaDuznostSmjer.sifDuznost},new String[]{"DESC","ASC"});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF;
		addFormField(sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",5,this),
					 obavljaDuznostSmjer.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField nazVUFF;
		addFormField(nazVUFF=new TextFormField("F.nazVU","","",39,this),
					 obavljaDuznostSmjer.osobaUst.ustanova.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		FormField sifSmjerFF;
		// The smjer code comes right after the VU line, and beforeQuery sends focus here once the
		// VU is filled in.
		addFormField(sifSmjerFF=new TextFormField("F.sifSmjer","Element strukt. studija","",5,this),
					 obavljaDuznostSmjer.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra");

		FormField nazSmjerFF;
		addFormField(nazSmjerFF=new TextFormField("F.nazSmjer","","",39,this),
					 obavljaDuznostSmjer.smjer.nazSmjer);
		nazSmjerFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();
		
		FormField oznOsobaFF;
		addFormField(oznOsobaFF=new TextFormField("F.oznOsoba","Osoba","",5,this),
					 obavljaDuznostSmjer.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");

		FormField imeOsobaFF;
		addFormField(imeOsobaFF=new TextFormField("F.imeOsoba","","",19,this),
					 obavljaDuznostSmjer.osobaUst.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");

		FormField prezOsobaFF;
		addFormField(prezOsobaFF=new TextFormField("F.prezOsoba","","",19,this),
					 obavljaDuznostSmjer.osobaUst.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddNewline();
		
		FormField sifDuznostFF;
		addFormField(sifDuznostFF=new TextFormField("F.sifDuznost","Dužnost","",5,this),
					 obavljaDuznostSmjer.sifDuznost);
		sifDuznostFF.setDefaultToolTip("Šifra");

		FormField duznostNazDuznostMFF;
		addFormField(duznostNazDuznostMFF=new TextFormField("F.duznostNazDuznostM","","",39,this),
					 obavljaDuznostSmjer.duznost.nazDuznostM);
		duznostNazDuznostMFF.setDefaultToolTip("Puni naziv");
		
		simpleLayoutAddNewline();
		
		FormField datumOdFF;
		addFormField(datumOdFF=new TextFormField("F.datumOd","Obavlja dužnost od","",7,this),
								 obavljaDuznostSmjer.datumOd);
		simpleLayoutAddSpaces(-1);
		FormField datumDoFF;
		addFormField(datumDoFF=new TextFormField("F.datumDo","do","",7,this),
										 obavljaDuznostSmjer.datumDo);		
	}
	
	@Override
	public void beforeQuery() {
		// Copies the code and name of the globally chosen institution into the first line, then
		// wrapperToForm displays them.
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.sifSmjer"));
	}
	
	@Override
	public void beforeInsert() {
		// The ustanova node is switched off only while the shared prefill runs, and switched back
		// on before the insert continues.
		disableCheckAreaNode("/obavljaDuznostSmjer/osobaUst/ustanova");
		beforeQuery();
		enableCheckAreaNode("/obavljaDuznostSmjer/osobaUst/ustanova");
	}
	
}
