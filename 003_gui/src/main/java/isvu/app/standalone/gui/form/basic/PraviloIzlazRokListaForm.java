/*
 * Lists exam-attempt rules in a grid with the same bound fields, labels and D/N combo as the
 * single-record form, but without layout calls. The constructor creates the wrapper before the
 * fields that bind to it and calls addToForm last. Rows load in the wrapper's default order. The
 * fetch list adds the university and generic-university names from joined rows.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloIzlazRokWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PraviloIzlazRokListaForm extends GridForm {
	/**
	 * Set by setDefaultWrapper; the grid's columns are bound to its fields and to fields of its
	 * joined orgJed rows.
	 */
	protected PraviloIzlazRokWrapper praviloIzlazRok;

	/**
	 * setDefaultWrapper runs first, since every addFormField call reads a member of
	 * praviloIzlazRok.
	 */
	public PraviloIzlazRokListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

 	public void setDefaultWrapper() {
 		// The constraint is passed to the wrapper without an attach pattern.
 		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		setWrapper(praviloIzlazRok = new PraviloIzlazRokWrapper(rwec));
		praviloIzlazRok.setDefaultOrderBy();
		// The fetch list names the whole rule row plus the two joined name fields that the Naziv
		// columns below are bound to.
		setFetchFields(new Object[] {praviloIzlazRok,
									 praviloIzlazRok.orgJed.nazOrgJed,
									 praviloIzlazRok.orgJed.genOrgJed.nazOrgJed
									} );
	}
	
	public void setDefaultFormFields() {
		ImageIcon yesIcon =
			GUIApplicationContext.getSystemIcon(
			    "tango/status/dialog-accept.png");
		ImageIcon noIcon =
			GUIApplicationContext.getSystemIcon(
			    "tango/status/dialog-error-round.png");
		
		FormField sifPraviloIzlazRokFF = new TextFormField("F.sifPraviloIzlazRok","Šifra pravila","",2,this);
		addFormField(sifPraviloIzlazRokFF, praviloIzlazRok.sifPraviloIzlazRok, false, true );
		
		// Visoko učilište - oznaka
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this);
		addFormField(sifVUFF, praviloIzlazRok.sifVU);
		
		// Visoko učilište - puni naziv
		FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",35,this);
		addFormField(nazVUFF, praviloIzlazRok.orgJed.nazOrgJed);
		
		// Generičko visoko učilište
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","Naziv generičkog VU","",20,this);
		addFormField(orgJedNazGenOrgJedFF, praviloIzlazRok.orgJed.genOrgJed.nazOrgJed);

		// Datum ispitnog roka od i do
		FormField datumRokOdFF = new TextFormField("F.datumRokOd","Datum ispitnog roka od","",8,this);
		addFormField(datumRokOdFF, praviloIzlazRok.datumRokOd);
		FormField datumRokDoFF = new TextFormField("F.datumRokDo","Datum ispitnog roka do","",8,this);
		addFormField(datumRokDoFF, praviloIzlazRok.datumRokDo);

		// Maksimalan broj dozvoljenih ispita
		FormField maxBrIzlazRokFF = new TextFormField("F.maxBrIzlazRok","Maksimalan broj dozvoljenih ispita","",3,this);
		addFormField(maxBrIzlazRokFF, praviloIzlazRok.maxBrIzlazRok);

		// Pravilo se primjenjuje samo na Studomatu
		String[] values = new String[] {"D","N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		
		// As in the single-record form, GUI version 1 gets the plain combo and other versions get
		// the D/N values with the accept and error icons, with D as the default.
		if (GUIApplicationContext.getGuiVersion() == 1)
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.samoStudomat","Pravilo se primjenjuje samo na Studomatu","",2,values, displayValues,"D",false,this), praviloIzlazRok.samoStudomat);
			else
				addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.samoStudomat","Pravilo se primjenjuje samo na Studomatu","",3,values, displayValues, new Icon[] {yesIcon,noIcon},"D",false,false,this), praviloIzlazRok.samoStudomat);

		// Opis pravila (Studomat)
		FormField opisPraviloIzlazRokFF = new TextFormField("F.opisPraviloIzlazRok","Opis pravila (Studomat)","",63,this);
		addFormField(opisPraviloIzlazRokFF, praviloIzlazRok.opisPraviloIzlazRok);

	}
}
