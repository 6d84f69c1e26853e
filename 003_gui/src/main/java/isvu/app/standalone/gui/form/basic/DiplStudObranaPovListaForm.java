/*
 * Builds a grid listing of committee members for a student's thesis defence, with one row per
 * DiplStudObranaPovWrapper record. The constructor first builds the wrapper, with an expand
 * constraint that attaches the defence and the member's person record. It then binds grid columns
 * to the wrapper's fields and calls addToForm. The name columns reach the person through
 * osobaUst.osoba, the same path that the fetch list requests.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.DiplStudObranaPovWrapper;

public class DiplStudObranaPovListaForm extends GridForm {

	protected DiplStudObranaPovWrapper diplStudObranaPov;
	
	/**
	 * The order of calls matters. setDefaultFormFields reads fields of diplStudObranaPov, which is
	 * null until setDefaultWrapper runs, so the reverse order throws NullPointerException.
	 * addToForm runs last so that it comes after every addFormField call.
	 */
	public DiplStudObranaPovListaForm(FormFrame frame, String title) {
      super(frame, title);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
	}
	
	public DiplStudObranaPovListaForm(FormFrame frame) {
	  this(frame, null);
	}

	public void setDefaultWrapper() {
	  RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
      // Two paths separated by a pipe: the defence record, and the person reached through
      // osobaUst.
      rwec.setAttachPattern("/diplStudObranaPov/diplStudObrana|/diplStudObranaPov/osobaUst/osoba");
	  diplStudObranaPov=new DiplStudObranaPovWrapper(rwec);
	  setWrapper(diplStudObranaPov);
	  diplStudObranaPov.setDefaultOrderBy();
	  // Fetches the whole member row and the linked defence, but only the first-name and last-name
	  // fields of the person rather than the whole person record.
	  setFetchFields(
			     new Object[]{
						diplStudObranaPov,
						diplStudObranaPov.diplStudObrana,
						diplStudObranaPov.osobaUst.osoba.imeOsoba,
						diplStudObranaPov.osobaUst.osoba.prezOsoba
			                 }
				);
	      
	}

	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// The four leading key columns (institution, study element, student and term date) use the
		// three-argument addFormField overload with false. Defence number gets two true flags, and
		// the remaining columns use the two-argument overload.
		addFormField(sifVUFF,diplStudObranaPov.sifVU,false);
		FormField sifSmjerFF=new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF,diplStudObranaPov.sifSmjer,false);
		FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF,diplStudObranaPov.JMBAG,false);
		FormField datumDiplRokFF=new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
		addFormField(datumDiplRokFF,diplStudObranaPov.datumDiplRok,false);
		FormField rbrObranaFF=new TextFormField("F.rbrObrana", "Redni broj obrane", "", 3, this);
		addFormField(rbrObranaFF,diplStudObranaPov.rbrObrana,true,true);
		FormField rbrObranaPovFF=new TextFormField("F.rbrObranaPov", "Rbr. člana povjerenstva", "", 2, this);
		addFormField(rbrObranaPovFF,diplStudObranaPov.rbrObranaPov);
		FormField oznOsobaFF=new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF,diplStudObranaPov.oznOsoba);
		FormField imeOsobaFF=new TextFormField("F.imeOsoba", "Ime osobe", "", 7, this);
		addFormField(imeOsobaFF,diplStudObranaPov.osobaUst.osoba.imeOsoba);
		FormField prezOsobaFF=new TextFormField("F.prezOsoba", "Prezime osobe", "", 7, this);
		addFormField(prezOsobaFF,diplStudObranaPov.osobaUst.osoba.prezOsoba);
		// Stored codes and display labels are paired by position, so P shows as Predsjednik and Č
		// as Član. Both arrays must keep the same length and order.
		String[] fjaOsobaValues = {"P", "Č"};
	    String[] displayValues = {"Predsjednik", "Član"};
		// The literal Č passed here matches the second stored code in fjaOsobaValues.
		FormField funkcijaOsobaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.funkcijaOsoba", "Funkcija osobe", "", 2, fjaOsobaValues, displayValues, "Č", false,this);
		addFormField(funkcijaOsobaFF,diplStudObranaPov.funkcijaOsoba);
		FormField sifOcjenaDiplObranaPovFF=
			new TextFormField(   
		       "F.sifOcjenaDiplObranaPov",
				"Ocjena",
				"",
				2,
				this  
			);
			
		addFormField(sifOcjenaDiplObranaPovFF,diplStudObranaPov.sifOcjenaDiplObranaPov);
	}

}
