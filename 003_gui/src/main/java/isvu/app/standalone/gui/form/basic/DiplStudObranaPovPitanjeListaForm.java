/*
 * Builds a grid listing of defence questions, with one row per DiplStudObranaPovPitanjeWrapper
 * record. setDefaultWrapper attaches the related committee-member record and fetches it alongside
 * the question row. setDefaultFormFields then binds the columns, and addToForm runs once both
 * steps are done.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper;

public class DiplStudObranaPovPitanjeListaForm extends GridForm {

	protected DiplStudObranaPovPitanjeWrapper diplStudObranaPovPitanje;
	
	public DiplStudObranaPovPitanjeListaForm(FormFrame frame, String title) {
      super(frame, title);
      // The wrapper is built before the fields because every field binding dereferences
      // diplStudObranaPovPitanje.
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
	}
	
	public DiplStudObranaPovPitanjeListaForm(FormFrame frame) {
	  this(frame, null);
	}

	public void setDefaultWrapper() {
	  RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
	  // This is a single attach path, the committee member; no person record is attached, so this
	  // grid binds no names.
	  rwec.setAttachPattern("/diplStudObranaPovPitanje/diplStudObranaPov");
	  diplStudObranaPovPitanje=new DiplStudObranaPovPitanjeWrapper(rwec);
	  setWrapper(diplStudObranaPovPitanje);
	  diplStudObranaPovPitanje.setDefaultOrderBy();
	  // Fetches both the whole question row and the whole committee-member record.
	  setFetchFields(
			     new Object[]{
						diplStudObranaPovPitanje,
						diplStudObranaPovPitanje.diplStudObranaPov
			                 }
				);
	      
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// All six key columns go through the three-argument overload with false. Only the question
		// number, text and note use the two-argument form.
		addFormField(sifVUFF,diplStudObranaPovPitanje.sifVU,false);
		FormField sifSmjerFF=new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF,diplStudObranaPovPitanje.sifSmjer,false);
		FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF,diplStudObranaPovPitanje.JMBAG,false);
		FormField datumDiplRokFF=new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
		addFormField(datumDiplRokFF,diplStudObranaPovPitanje.datumDiplRok,false);
		FormField rbrObranaFF=new TextFormField("F.rbrObrana", "Redni broj obrane", "", 3, this);
		addFormField(rbrObranaFF,diplStudObranaPovPitanje.rbrObrana,false);
		FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF,diplStudObranaPovPitanje.oznOsoba,false);
	    FormField rbrPitanjeFF=new TextFormField("F.rbrPitanje", "Rbr. pitanja", "", 2, this);
		addFormField(rbrPitanjeFF, diplStudObranaPovPitanje.rbrPitanje);
		FormField tekstPitanjeFF=new TextFormField("F.tekstPitanje", "Tekst pitanja", "", 30, this);
		addFormField(tekstPitanjeFF, diplStudObranaPovPitanje.tekstPitanje);
		FormField napomenaPitanjeFF=new TextFormField("F.napomenaPitanje", "Napomena", "", 30, this);
		addFormField(napomenaPitanjeFF, diplStudObranaPovPitanje.napomenaPitanje);
	}

}
