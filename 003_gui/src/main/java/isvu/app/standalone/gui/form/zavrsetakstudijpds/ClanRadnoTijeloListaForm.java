/*
 * Lists the members of a working body in a grid, each row pairing a member record with the
 * person's name, role, date range, display order number and note. The constructor builds a wrapper
 * with two attached paths, binds one field per column and then registers the form with addToForm.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.zavrsetakstudijpds.ClanRadnoTijeloWrapper;

/**
 * Forma ClanRadnoTijelo 
 * 
 */

public class ClanRadnoTijeloListaForm extends GridForm {

	protected ClanRadnoTijeloWrapper clanRadnoTijelo;

	// ----------------------*----------------------------------------*-------------
	// ------------------------------KONSTRUKTOR--------------------------------------
	// ----------------------*----------------------------------------*-------------

	public ClanRadnoTijeloListaForm(FormFrame ff, String name) {
		super(ff, name);

		this.setDefaultWrapper();
		this.setDefaultFormFields();

		addToForm();

	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// The pattern joins two paths with |, attaching radnoTijelo and vOsobaPub under
		// clanRadnoTijelo; the fetch list below names the root wrapper together with its
		// radnoTijelo and osoba members.
		rwec.setAttachPattern("/" + "clanRadnoTijelo/radnoTijelo|/clanRadnoTijelo/vOsobaPub");
		this.setWrapper(clanRadnoTijelo = new ClanRadnoTijeloWrapper(rwec));
		// Rows are ordered by rbrClanRadnoTijelo, the field labelled as the order number used in
		// displays.
		clanRadnoTijelo.setOrderBy(new WrapperField[] {clanRadnoTijelo.rbrClanRadnoTijelo});
		
		setFetchFields(new Object[] {clanRadnoTijelo, clanRadnoTijelo.radnoTijelo, clanRadnoTijelo.osoba });
	}


	public void setDefaultFormFields() {
		
		FormField sifRadnoTijeloFF = new TextFormField("F.sifRadnoTijelo", "Šifra radnog tijela","", 4, this);
		this.addFormField(sifRadnoTijeloFF, clanRadnoTijelo.sifRadnoTijelo);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka","", 5, this);
		this.addFormField(oznOsobaFF, clanRadnoTijelo.oznOsoba);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba","Ime", "", 10, this);
		// Name and surname are read through the osoba member, not from the member record itself.
		this.addFormField(imeOsobaFF, clanRadnoTijelo.osoba.imeOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba","Prezime", "", 10, this);
		this.addFormField(prezOsobaFF, clanRadnoTijelo.osoba.prezOsoba);
		
		// Codes and labels pair by position, so P shows as Predsjednik, C as Član and Z as
		// Zamjena; C is the default for a new row.
		String[] values = new String[] {"P", "C", "Z"};
		String[] displayValues = new String[] {"Predsjednik", "Član", "Zamjena"};
		GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 uses the factory overload without an icon argument; any other version
		// passes null for the icons plus one more false flag.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			FormField predsjednikRadnogTijelaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uloga","Uloga","", 5, values, displayValues, "C",false, this);
			this.addFormField(predsjednikRadnogTijelaFF, clanRadnoTijelo.uloga, true, true);
		}
		else {
			FormField predsjednikRadnogTijelaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uloga","Uloga", "", 5, values, displayValues, null, "C",false, false, this);
			this.addFormField(predsjednikRadnogTijelaFF, clanRadnoTijelo.uloga, true, true);
		}
		
		FormField datumOdFF = new TextFormField("F.datumOd","Od datuma", "", 5, this);
		this.addFormField(datumOdFF, clanRadnoTijelo.datumOd);
		
		FormField datumDoFF = new TextFormField("F.datumDo","Do datuma", "", 5, this);
		this.addFormField(datumDoFF, clanRadnoTijelo.datumDo);		
		
		FormField rbrClanRadnoTijeloFF = new TextFormField("F.rbrClanRadnoTijelo","Redni broj u prikazima", "", 25, this);
		this.addFormField(rbrClanRadnoTijeloFF, clanRadnoTijelo.rbrClanRadnoTijelo);
		
		FormField napomenaFF = new TextFormField("F.napomena","Napomena", "", 50, this);
		this.addFormField(napomenaFF, clanRadnoTijelo.napomena);
		
	}

}
