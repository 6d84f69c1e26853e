/*
 * Free form for DozvKolizijaWrapper rows. The wrapper is built with an expand constraint that
 * attaches the related institution and semester wrappers, so their name fields can be bound. The
 * actions "Unesi (F8)" and "Obriši (F3)" are refused. The institution, first academic year,
 * semester and collision-type fields cannot be edited during update. Before a query, beforeQuery
 * prefills the institution from Globals.temUstanova and the academic year pair, then moves focus
 * to the semester field.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.raspored.DozvKolizijaWrapper;

public class DozvKolizijaForm extends FreeForm {

	protected DozvKolizijaWrapper dozvKolizija;

	public DozvKolizijaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths joined by "|". The first supplies elUstNastVU.orgJed, bound to F.nazVU; the
		// second supplies rbrElUstNastWr, bound to F.nazRbrElUstNast.
		rwec.setAttachPattern("/dozvKolizija/elUstNastVU/orgJed|/dozvKolizija/rbrElUstNast");
		setWrapper(dozvKolizija = new DozvKolizijaWrapper(rwec));
		dozvKolizija.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija",
								"Šifra dozvoljene kolizije", "", 4, this);
		addFormField(sifDozvKolizijaFF, dozvKolizija.sifDozvKolizija);	
		
		simpleLayoutAddNewline();
						
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
								"", 4, this);
		addFormField(sifVUFF, dozvKolizija.sifVU);	
		sifVUFF.setUpdateEnabled(false);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "",
				"", 15, this);
		addFormField(nazVUFF, dozvKolizija.elUstNastVU.orgJed.nazOrgJed);

		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina",
								"", 4, this);
		addFormField(akGodinaFF, dozvKolizija.akGodina);	
		akGodinaFF.setUpdateEnabled(false);
		FormField akGodina2FF = new TextFormField("F.akGodina2","/",
				"", 4, this);
		addFormField(akGodina2FF, dozvKolizija.akGodina2);	
				
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast","Element ustroja nastave", 
														"", 2, this);
		addFormField(oznElUstNastFF, dozvKolizija.oznElUstNast, false);	
		
		FormField rbrElUstNastFF= new TextFormField("F.rbrElUstNast","Rbr. semestra", "",
				2, this);
		addFormField(rbrElUstNastFF, dozvKolizija.rbrElUstNast);
		rbrElUstNastFF.setUpdateEnabled(false);
		FormField nazRbrElUstNastFF= new TextFormField("F.nazRbrElUstNast", "",
				"", 5, this);
		addFormField(nazRbrElUstNastFF, dozvKolizija.rbrElUstNastWr.nazRbrElUstNast);
		
		simpleLayoutAddNewline();

		// The combo stores "D" or "N", shows them as "Dvorana" or "Nastavnik", and defaults to
		// "D".
		String[] values = {"D", "N"};
		String[] displayValues = {"Dvorana", "Nastavnik"};
		FormField tipDozvKolizijaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.tipDozvKolizija", "Razlog kolizije",
				"",
				5, values, displayValues, "D", false, this);
		addFormField(tipDozvKolizijaFF, dozvKolizija.tipDozvKolizija);	
		tipDozvKolizijaFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline();
		
		FormField opisDozvKolizijaFF = new TextFormField("F.opisDozvKolizija", "Opis",
									"", 40, this);
		addFormField(opisDozvKolizijaFF, dozvKolizija.opisDozvKolizija);	
		
		simpleLayoutAddNewline();
	}

	/**
	 * Refuses these two actions by their exact labels; the superclass decides on every other
	 * action.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
				return false;
		return super.isActionPermittedRoot(action);
	}

	protected void beforeQuery() {
		// The year comes from the sifVU wrapper value as it stands here, before the next line sets
		// F.sifVU. If the lookup returns N, the form shows N and N+1.
		int godina = IsvuFunctions.getAktAkGodina(
				getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina+1);
		// Moves focus to the semester field, the first one left to fill in after the prefill.
		this.moveFocus("F.rbrElUstNast");
	}

} // class
