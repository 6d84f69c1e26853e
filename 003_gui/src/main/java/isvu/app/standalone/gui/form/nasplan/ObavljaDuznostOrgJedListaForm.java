/*
 * Lists ObavljaDuznostOrgJed rows in a grid, ordered like ObavljaDuznostOrgJedForm. It has columns
 * for the institution, unit, person and duty codes and for the names read from the attached rows.
 * Unlike that form, it prefills nothing before a query or insert, and every column carries its own
 * label.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ObavljaDuznostOrgJedWrapper;

public class ObavljaDuznostOrgJedListaForm extends GridForm {
	protected ObavljaDuznostOrgJedWrapper obavljaDuznostOrgJed;
	
	public ObavljaDuznostOrgJedListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Uses the same four attached paths as the single-row form, so the name columns resolve
        // through the same related rows.
        rwec.setAttachPattern("/obavljaDuznostOrgJed/osobaUst/vOsobaPub|" +
        					  "/obavljaDuznostOrgJed/osobaUst/ustanova|" +
        					  "/obavljaDuznostOrgJed/orgJed|" +
        					  "/obavljaDuznostOrgJed/duznost"); 
		setWrapper(obavljaDuznostOrgJed=new ObavljaDuznostOrgJedWrapper(rwec));
		// Newest datumOd first; rows that start on the same day are ordered by duty code
		// ascending.
		obavljaDuznostOrgJed.setOrderBy(new WrapperField[]{obavljaDuznostOrgJed.datumOd,obavljaDuznostOrgJed.sifDuznost},new String[]{"DESC","ASC"});
		// The fetch list holds the wrapper itself plus each related column the grid shows. Every
		// name field bound in setDefaultFormFields appears here, along with orgJed and the duty's
		// short name.
		setFetchFields(new Object[]{obavljaDuznostOrgJed,
									obavljaDuznostOrgJed.osobaUst.ustanova.nazOrgJed,
									obavljaDuznostOrgJed.osobaUst.vOsobaPub.imeOsoba,
									obavljaDuznostOrgJed.osobaUst.vOsobaPub.prezOsoba,
									obavljaDuznostOrgJed.orgJed,
									obavljaDuznostOrgJed.orgJed.nazOrgJed,
									obavljaDuznostOrgJed.duznost.nazDuznostM,
									obavljaDuznostOrgJed.duznost.kratNazDuznostM});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF;
		addFormField(sifVUFF=new TextFormField("F.sifVU","Šifra visokog učilišta","",5,this),
					obavljaDuznostOrgJed.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField nazVUFF;
		// The label is filled in here, unlike in the free form, because each value gets its own
		// grid column.
		addFormField(nazVUFF=new TextFormField("F.nazVU","Visoko učilište","",39,this),
					 obavljaDuznostOrgJed.osobaUst.ustanova.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		FormField sifOrgJedFF;
		addFormField(sifOrgJedFF=new TextFormField("F.sifOrgJed","Šifra podjedinice VU","",5,this),
					 obavljaDuznostOrgJed.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra");

		FormField nazOrgJedFF;
		addFormField(nazOrgJedFF=new TextFormField("F.nazOrgJed","Podjedinica VU","",39,this),
					 obavljaDuznostOrgJed.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");

		FormField oznOsobaFF;
		// The person code column is followed by first-name and last-name columns from vOsobaPub.
		addFormField(oznOsobaFF=new TextFormField("F.oznOsoba","Oznaka osobe","",5,this),
					 obavljaDuznostOrgJed.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");

		FormField imeOsobaFF;
		addFormField(imeOsobaFF=new TextFormField("F.imeOsoba","Ime","",19,this),
					 obavljaDuznostOrgJed.osobaUst.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");

		FormField prezOsobaFF;
		addFormField(prezOsobaFF=new TextFormField("F.prezOsoba","Prezime","",19,this),
					 obavljaDuznostOrgJed.osobaUst.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");

		FormField sifDuznostFF;
		addFormField(sifDuznostFF=new TextFormField("F.sifDuznost","Šifra dužnosti","",5,this),
					 obavljaDuznostOrgJed.sifDuznost);
		sifDuznostFF.setDefaultToolTip("Šifra");

		FormField duznostNazDuznostMFF;
		addFormField(duznostNazDuznostMFF=new TextFormField("F.duznostNazDuznostM","Dužnost","",39,this),
					obavljaDuznostOrgJed.duznost.nazDuznostM);
		duznostNazDuznostMFF.setDefaultToolTip("Puni naziv");
		
		FormField datumOdFF;
		// Both dates are text fields of width 7, placed as separate grid columns without the
		// spacing call used in the free form.
		addFormField(datumOdFF=new TextFormField("F.datumOd","Obavlja dužnost od","",7,this),
								 obavljaDuznostOrgJed.datumOd);
		FormField datumDoFF;
		addFormField(datumDoFF=new TextFormField("F.datumDo","do","",7,this),
										 obavljaDuznostOrgJed.datumDo);		
	}
	
}
