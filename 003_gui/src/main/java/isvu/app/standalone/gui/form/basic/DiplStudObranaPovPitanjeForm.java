/*
 * Builds a single-record free-layout form for one question asked by a committee member at a thesis
 * defence. The wrapper is created with no expand constraint and uses its default ordering.
 * setDefaultFormFields then alternates addFormField and simpleLayoutAddNewline down to the last
 * field. Three of the fields come from the related committee-member record through the nested
 * diplStudObranaPov wrapper rather than from the question row itself.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper;

public class DiplStudObranaPovPitanjeForm extends FreeForm {

	protected DiplStudObranaPovPitanjeWrapper diplStudObranaPovPitanje;
	
	/**
	 * setDefaultWrapper must run first, since every addFormField call dereferences
	 * diplStudObranaPovPitanje.
	 */
	public DiplStudObranaPovPitanjeForm(FormFrame frame) {
      super(frame);
      setDefaultWrapper();
	  setDefaultFormFields();
	  addToForm();
	}
	
	public void setDefaultWrapper() {
	  // The assignment inside the call makes the protected field and the form's wrapper refer to
	  // the same object.
	  setWrapper(diplStudObranaPovPitanje=new DiplStudObranaPovPitanjeWrapper());
	  diplStudObranaPovPitanje.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF,diplStudObranaPovPitanje.sifVU);
		// A newline call follows every field in this method, including the last one.
		simpleLayoutAddNewline();
		FormField sifSmjerFF=new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF,diplStudObranaPovPitanje.sifSmjer);
		simpleLayoutAddNewline();
		FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF,diplStudObranaPovPitanje.JMBAG);
		simpleLayoutAddNewline();
		FormField datumDiplRokFF=new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
		addFormField(datumDiplRokFF,diplStudObranaPovPitanje.datumDiplRok);
		simpleLayoutAddNewline();
		FormField rbrObranaFF=new TextFormField("F.rbrObrana", "Redni broj obrane", "", 3, this);
		addFormField(rbrObranaFF,diplStudObranaPovPitanje.rbrObrana);
		simpleLayoutAddNewline();
		FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF,diplStudObranaPovPitanje.oznOsoba);
		simpleLayoutAddNewline();
		FormField diplStudObranaPovFunkcijaOsobaFF=new TextFormField("F.diplStudObranaPovFunkcijaOsoba", "Funkcija osobe", "", 2, this);
		// Function, member number and grade are bound through diplStudObranaPov, the committee
		// member the question belongs to.
		addFormField(diplStudObranaPovFunkcijaOsobaFF, diplStudObranaPovPitanje.diplStudObranaPov.funkcijaOsoba);
		simpleLayoutAddNewline();
		FormField diplStudObranaPovRbrObranaPovFF=new TextFormField("F.diplStudObranaPovRbrObranaPov", "Rbr. člana pov.", "", 2, this);
		addFormField(diplStudObranaPovRbrObranaPovFF, diplStudObranaPovPitanje.diplStudObranaPov.rbrObranaPov);
		simpleLayoutAddNewline();
		FormField diplStudObranaPovSifOcjenaDiplObranaPovFF=
				new TextFormField(   
			       "F.diplStudObranaPovSifOcjenaDiplObranaPov",
					"Šifra ocjene",
					"",
					2,
					this  
				);
		addFormField(diplStudObranaPovSifOcjenaDiplObranaPovFF,diplStudObranaPovPitanje.diplStudObranaPov.sifOcjenaDiplObranaPov);
		simpleLayoutAddNewline();
		FormField rbrPitanjeFF=new TextFormField("F.rbrPitanje", "Rbr. pitanja", "", 2, this);
		// The question's own number, text and note follow the key and committee-member fields.
		addFormField(rbrPitanjeFF, diplStudObranaPovPitanje.rbrPitanje);
		simpleLayoutAddNewline();
		FormField tekstPitanjeFF=new TextFormField("F.tekstPitanje", "Tekst pitanja", "", 30, this);
		addFormField(tekstPitanjeFF, diplStudObranaPovPitanje.tekstPitanje);
		simpleLayoutAddNewline();
		FormField napomenaPitanjeFF=new TextFormField("F.napomenaPitanje", "Napomena", "", 30, this);
		addFormField(napomenaPitanjeFF, diplStudObranaPovPitanje.napomenaPitanje);
		simpleLayoutAddNewline();
	}
}
