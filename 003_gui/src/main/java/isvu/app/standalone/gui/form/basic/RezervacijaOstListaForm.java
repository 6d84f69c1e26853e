/*
 * Lists RezervacijaOst rows in a grid. The row's own code and note are shown beside seven columns
 * read from its linked rezervacija wrapper: institution, reservation type, hall, start time,
 * duration, owner and owner-only flag. setDefaultWrapper passes both the row wrapper and its
 * rezervacija member to setFetchFields before setDefaultFormFields binds fields to that member's
 * attributes.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaOstWrapper;

public class RezervacijaOstListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper. The constructor must call that method before
	 * setDefaultFormFields, which dereferences rezervacijaOst.rezervacija.
	 */
	protected RezervacijaOstWrapper rezervacijaOst;	

	public RezervacijaOstListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm(); 
	}

	public void setDefaultWrapper() {
		setWrapper(rezervacijaOst = new RezervacijaOstWrapper());
		rezervacijaOst.setDefaultOrderBy();
		setFetchFields(new Object[] { rezervacijaOst, rezervacijaOst.rezervacija });
	}

	public void setDefaultFormFields() {
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
		addFormField(sifRezervacijaFF, rezervacijaOst.sifRezervacija);

		FormField rezervacijaSifVUFF = new TextFormField("F.rezervacijaSifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		// Bound to an attribute of the nested rezervacija wrapper rather than of rezervacijaOst
		// itself. The same holds for the six fields that follow, up to napomena.
		addFormField(rezervacijaSifVUFF, rezervacijaOst.rezervacija.sifVU);

		FormField rezervacijaOznVrRezervacijaFF = new TextFormField("F.rezervacijaOznVrRezervacija", "Vrsta rezervacije", "", 2, this);
		addFormField(rezervacijaOznVrRezervacijaFF, rezervacijaOst.rezervacija.oznVrRezervacija);

		FormField rezervacijaSifDvoranaFF = new TextFormField("F.rezervacijaSifDvorana", "Dvorana", "", 4, this);
		addFormField(rezervacijaSifDvoranaFF, rezervacijaOst.rezervacija.sifDvorana);

		FormField rezervacijaVrijemeOdFF = new TextFormField("F.rezervacijaVrijemeOd", "Vrijeme rezervacije", "", 2, this);
		addFormField(rezervacijaVrijemeOdFF, rezervacijaOst.rezervacija.VrijemeOd);

		FormField rezervacijaTrajanjeFF = new TextFormField("F.rezervacijaTrajanje", "Trajanje rezervacije", "", 2, this);
		addFormField(rezervacijaTrajanjeFF, rezervacijaOst.rezervacija.trajanje);

		FormField rezervacijaOznVlasnikFF = new TextFormField("F.rezervacijaOznVlasnik", "Vlasnik rezervacije", "", 5, this);
		addFormField(rezervacijaOznVlasnikFF, rezervacijaOst.rezervacija.oznVlasnik);

		FormField rezervacijaSamoZaVlasnikaFF = new TextFormField("F.rezervacijaSamoZaVlasnika", "Rezervacija ekskluzivna samo za vlasnika", "", 2, this);
		addFormField(rezervacijaSamoZaVlasnikaFF, rezervacijaOst.rezervacija.samoZaVlasnika);

		// Returns to rezervacijaOst's own attributes, and at 30 it is the widest column in the
		// grid.
		FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 30, this);
		addFormField(napomenaFF, rezervacijaOst.napomena);
	}
}
