/*
 * Lists and edits the tasks of a continuous-assessment check. Each task is keyed by course
 * execution, check type and check occurrence plus its own ordinal, and carries a label and maximum
 * points. The wrapper joins the parent check row, and a newly inserted row is rejected unless its
 * ordinal is positive.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZadatakProvjeraKPWrapper;

public class ZadatakProvjeraKPListaForm extends GridForm {

	protected ZadatakProvjeraKPWrapper zadatakProvjeraKP;
	
	/**
	 * setDefaultWrapper runs first because the form fields read the wrapper's fields.
	 */
	public ZadatakProvjeraKPListaForm(FormFrame frame , String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		zadatakProvjeraKP = new ZadatakProvjeraKPWrapper();
		setWrapper(zadatakProvjeraKP);

		// The wrapper built here with the attach pattern replaces the one assigned just above, and
		// it is the one the form and its fields use.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/zadatakProvjeraKP|" +
				"/zadatakProvjeraKP/provjeraKP");
		zadatakProvjeraKP = new ZadatakProvjeraKPWrapper(rwec);
		setWrapper(zadatakProvjeraKP);
		
		System.out.println(wrapper.getWrapperTree());
		
		zadatakProvjeraKP.setDefaultOrderBy();
	
		// The attached check row is fetched with each task.
		setFetchFields(
				new Object[] { 
						zadatakProvjeraKP,
						zadatakProvjeraKP.provjeraKP
					});
		}


	public void setDefaultFormFields(){
		// The task ordinal is listed first, ahead of the key fields it belongs under.
		FormField rbrZadatakFF = new TextFormField("F.rbrZadatak", "Redni broj zadatka", "", 15, this);
		addFormField(rbrZadatakFF, zadatakProvjeraKP.rbrZadatak);
		
		FormField oznZadatakFF = new TextFormField("F.oznZadatak", "Oznaka zadatka", "", 10, this);
		addFormField(oznZadatakFF, zadatakProvjeraKP.oznZadatak);
		
		FormField maxBrBodZadatakFF = new TextFormField("F.maxBrBodZadatak", "Maksimalni broj bodova zadatka", "", 10, this);
		addFormField(maxBrBodZadatakFF, zadatakProvjeraKP.maxBrBodZadatak);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, zadatakProvjeraKP.sifPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, zadatakProvjeraKP.rbrIzvedba);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, zadatakProvjeraKP.rbrElUstNast);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zadatakProvjeraKP.akGodina);
		
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, zadatakProvjeraKP.sifVrProvjera);
		
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, zadatakProvjeraKP.rbrVrProvjera);
		
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, zadatakProvjeraKP.rbrOdrzProvjera);
	}

	@Override
	protected boolean afterInsertRowCheck(){

		// Ordinals of zero or below are refused: 0 or -3 give a warning, while 1 passes.
		if(getFormField("F.rbrZadatak").getWrapperField().getIntValue() <= 0) {
			setMessage("Redni broj zadatka treba biti veći od nula!", Message.WARNING, true);
			FormField rbrZadatakFF = getFormField("F.rbrZadatak");
			// Focus returns to the ordinal field so the user can correct it before retrying the
			// insert.
			moveFocus(rbrZadatakFF);
			return false;
		}
		return true;
	}

}
