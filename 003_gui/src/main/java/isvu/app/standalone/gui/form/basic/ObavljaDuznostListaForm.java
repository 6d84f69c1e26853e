/*
 * Builds a grid view over ObavljaDuznostWrapper rows, using the same detach constraint, F.<column>
 * names and bindings as the single-record form but fuller column labels. It uses the wrapper's
 * default ordering rather than the explicit date-then-duty order of ObavljaDuznostForm. The
 * constructor creates the wrapper, binds the inputs, then calls addToForm, and it sets no layout
 * breaks or tooltips.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ObavljaDuznostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ObavljaDuznostListaForm extends GridForm{
	protected ObavljaDuznostWrapper obavljaDuznost;
	
	public ObavljaDuznostListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// Same three paths as in ObavljaDuznostForm, joined by |.
		rwec.setDetachPattern("/obavljaDuznost/osobaUst/orgJed|/obavljaDuznost/osobaUst/ustanova/*|/obavljaDuznost/osobaUst/vOsobaPub/*");
		
		setWrapper(obavljaDuznost = new ObavljaDuznostWrapper(rwec));
		obavljaDuznost.setDefaultOrderBy();
		// The fetch list names the wrapper and each nested node an input below reads from:
		// ustanova, vOsobaPub and duznost. It also names osobaUst, which no input binds directly
		// but which is the parent of the first two.
		setFetchFields(new Object[] {obavljaDuznost,
				obavljaDuznost.osobaUst,
				obavljaDuznost.osobaUst.ustanova,
				obavljaDuznost.osobaUst.vOsobaPub,
				obavljaDuznost.duznost});
	}
	
	public void setDefaultFormFields() {
		
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 8, this);
		addFormField(sifVUFF, obavljaDuznost.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 20, this);
		addFormField(nazVUFF, obavljaDuznost.osobaUst.ustanova.nazOrgJed);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 13, this);
		addFormField(oznOsobaFF, obavljaDuznost.oznOsoba);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 15, this);
		addFormField(imeOsobaFF, obavljaDuznost.osobaUst.vOsobaPub.imeOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 20, this);
		addFormField(prezOsobaFF, obavljaDuznost.osobaUst.vOsobaPub.prezOsoba);
		
		
		FormField sifDuznostFF = new TextFormField("F.sifDuznost", "Šifra dužnosti", "", 12, this);
		addFormField(sifDuznostFF, obavljaDuznost.sifDuznost);

		FormField duznostNazDuznostMFF = new TextFormField("F.duznostNazDuznostM", "Puni naziv dužnosti", "", 25, this);
		addFormField(duznostNazDuznostMFF, obavljaDuznost.duznost.nazDuznostM);

		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 11, this);
		addFormField(datumOdFF, obavljaDuznost.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 11, this);
		addFormField(datumDoFF, obavljaDuznost.datumDo);

		// The two arrays pair by index, so a stored D is shown as Da and N as Ne. Adding a value
		// means extending both arrays, and the icon array in the non-1 branch, at the same
		// position.
		String[] realValues = {"D", "N"}; 
		String[] displayValues = {"Da", "Ne"};

		FormField priznavanjeIspitaFF; 
		if ( GUIApplicationContext.getGuiVersion() == 1 ) {
			priznavanjeIspitaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.priznavanjeIspita", "Priznaje ispite?", "", 11, realValues, displayValues, "N", false, this);
		} else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			priznavanjeIspitaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.priznavanjeIspita", "Priznaje ispite?", "", 11, realValues, displayValues, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(priznavanjeIspitaFF, obavljaDuznost.priznavanjeIspita);
	}

}
