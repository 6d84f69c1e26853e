/*
 * Lists OtkljucRokWrapper rows in a grid, together with columns taken from related objects reached
 * through rok: fields of rok.pred, rok.pred.orgJed and rok.vrstaRok, plus rok.oznPismeni.
 * setDefaultWrapper builds the wrapper with an expand constraint that covers those paths and names
 * the related columns to fetch. setDefaultFormFields then binds text fields to them and picks the
 * combo box for oznPismeni according to the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.ispit.OtkljucRokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OtkljucRokListaForm extends GridForm {
    
	/**
	 * Null until setDefaultWrapper assigns it, and both the fetch list and the field bindings read
	 * through it.
	 */
	protected OtkljucRokWrapper otkljucRok;
	
	public OtkljucRokListaForm(FormFrame frame) {
		super(frame);
		
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two paths are joined by "|" and cover rok/pred/orgJed and rok/vrstaRok, the two
		// chains that the fetch list below walks through.
		rwec.setAttachPattern("/otkljucRok/rok/pred/orgJed|/otkljucRok/rok/vrstaRok");
		this.setWrapper(otkljucRok = new OtkljucRokWrapper(rwec));
		otkljucRok.setDefaultOrderBy();
		// Besides the wrapper itself, the list names each column this grid binds through rok:
		// sifVU, nazOrgJed, nazPred, opisVrstaRok and oznPismeni.
		this.setFetchFields(new Object[] { otkljucRok, otkljucRok.rok.pred.sifVU, otkljucRok.rok.pred.orgJed.nazOrgJed, otkljucRok.rok.pred.nazPred, otkljucRok.rok.vrstaRok.opisVrstaRok, otkljucRok.rok.oznPismeni });
	}	
	
		
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 6, this);
		// Six fields use the three-argument addFormField with false: sifVU, sifPred, oznVrstaRok,
		// razlogOtkljuc and the two name fields. The rest use the two-argument call.
		this.addFormField(sifVUFF, otkljucRok.rok.pred.sifVU, false);
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
		this.addFormField(nazVUFF, otkljucRok.rok.pred.orgJed.nazOrgJed);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		this.addFormField(sifPredFF, otkljucRok.sifPred, false);
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 23, this);
		this.addFormField(nazPredFF, otkljucRok.rok.pred.nazPred);
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		this.addFormField(datumRokFF, otkljucRok.datumRok);
		FormField rbrOtkljucRokFF = new TextFormField("F.rbrOtkljucRok", "Rbr. otključ.", "", 2, this);
		this.addFormField(rbrOtkljucRokFF, otkljucRok.rbrOtkljucRok);
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		this.addFormField(oznVrstaRokFF, otkljucRok.oznVrstaRok, false);
		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok", "Opis vrste roka", "", 13, this);
		this.addFormField(opisVrstaRokFF, otkljucRok.rok.vrstaRok.opisVrstaRok);
		// values and displayValues are matched by index, so "D" is shown as "DA" and "N" as "NE".
		// The "N" passed to both factory calls is one of these values.
		String[] values = {"D", "N"}; 
		String[] displayValues = {"DA", "NE"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    	ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    	// GUI version 1 gets a plain combo box, other versions one with icons
    	if (GUIApplicationContext.getGuiVersion() == 1) {
    		FormField oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeni", "Postoji pismeni", "", 2, values, displayValues, "N", false, this);
    		this.addFormField(oznPismeniFF, otkljucRok.rok.oznPismeni);
    	}
    	else {
     		// The icon array follows the order of values, with yesIcon first for "D" and noIcon
     		// second for "N". This variant passes 3 where the plain one passes 2.
     		FormField oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeni", "Postoji pismeni", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
    		this.addFormField(oznPismeniFF, otkljucRok.rok.oznPismeni);
    	}
		FormField datumOtkljucFF = new TextFormField("F.datumOtkljuc", "Datum otključavanja", "", 7, this);
		this.addFormField(datumOtkljucFF, otkljucRok.datumOtkljuc);
		FormField razlogOtkljucFF = new TextFormField("F.razlogOtkljuc", "Razlog otključavanja", "", 20, this);
		this.addFormField(razlogOtkljucFF, otkljucRok.razlogOtkljuc, false);
		FormField datumZakljucFF = new TextFormField("F.datumZakljuc", "Datum zaključavanja", "", 7, this);
		this.addFormField(datumZakljucFF, otkljucRok.datumZakljuc);
		FormField loginOtkljucFF = new TextFormField("F.loginOtkljuc", "Korisnik ", "", 10, this);
		this.addFormField(loginOtkljucFF, otkljucRok.loginOtkljuc);
		FormField imeOsobaOtkljuc = new TextFormField("F.imeOsobaOtkljuc", "Ime korisnika", "", 9, this);
		this.addFormField(imeOsobaOtkljuc, otkljucRok.imeOsobaOtkljuc, false);
		FormField prezOsobaOtkljuc = new TextFormField("F.prezOsobaOtkljuc", "Prezime korisnika", "", 12, this);
		this.addFormField(prezOsobaOtkljuc, otkljucRok.prezOsobaOtkljuc, false);
	}
}
