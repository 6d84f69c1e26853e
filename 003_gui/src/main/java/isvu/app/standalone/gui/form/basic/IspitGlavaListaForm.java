/*
 * Builds a grid form that lists exam header rows, fetching each IspitGlavaWrapper together with
 * names pulled from its related rok, orgJed and pred objects. setDefaultWrapper sets up an expand
 * constraint, the wrapper and the fetch field list. setDefaultFormFields then binds grid fields
 * both to the wrapper's own columns and to those fetched related columns, so the constructor calls
 * it second. The Zaključan combo box takes one of two shapes, chosen by the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IspitGlavaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za prikaz zaglavlja ispita.
 * 
 * @see isvu.db.wrapper.basic.IspitGlavaWrapper
 * @see hr.fer.zpm.app.standalone.gui.form.Form
 * @see hr.fer.zpm.app.standalone.gui.form.GridForm
 */
public class IspitGlavaListaForm extends GridForm {

	// Pridruženi wrapper
	protected IspitGlavaWrapper ispitGlava;

	/**
	 * Konstruktor razreda IspitGlavaListaForm.
	 * 
	 * @param newParentFrame
	 *            programski okvir koji sadrži formu
	 */
	public IspitGlavaListaForm(FormFrame newParentFrame) {
		super(newParentFrame);

		// The wrapper and fetch fields must exist before the field bindings below, since every
		// binding dereferences ispitGlava.
		setDefaultWrapper();
		setDefaultFormFields();

		// Završi slaganje forme
		addToForm();
	}
	
	/**
	 * Postavlja wrapper za pridruživanje komponenti
	 */
	public void setDefaultWrapper() {
		// Definiramo složeno dohvaćanje - povezivanje šifri s imenima
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three paths joined by "|" name the relations to attach: rok with its vrstaRok, orgJed
		// with its genOrgJed, and pred. Every related column in the fetch list below lies on one
		// of these paths.
		rwec.setAttachPattern(
				"/ispitGlava/rok/vrstaRok" +
				"|/ispitGlava/orgJed/genOrgJed" +
				"|/ispitGlava/pred");

		// Definiramo wrapper za pridruživanje komponenti
		setWrapper(ispitGlava = new IspitGlavaWrapper(rwec));

		// Defaultno sortiranje
		ispitGlava.setDefaultOrderBy();

		// Definiramo polja dohvaćanja
		setFetchFields(new Object[] {
				ispitGlava,
				ispitGlava.orgJed.nazOrgJed,
				ispitGlava.orgJed.genOrgJed.nazOrgJed,
				ispitGlava.pred.nazPred,
				ispitGlava.pred.kratPred,
				ispitGlava.rok.vrstaRok.opisVrstaRok,
				ispitGlava.rok.oznZakljuc,
				ispitGlava.rok.opisRok
		});
	}
	
	
	/**
	 * Postavlja polja za unos.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"VU",
				"",
				6,
				this);
		// sifVU, the generic unit name, kratPred and oznVrstaRok are added with an extra false
		// argument, while the other fields use the two-argument addFormField.
		addFormField(sifVUFF, ispitGlava.sifVU, false);
		FormField nazVUFF = new TextFormField(
				"F.nazVU",
				"Naziv visokog učilišta",
				"",
				24,
				this);
		// nazOrgJed is bound through orgJed, which lies on the attached
		// /ispitGlava/orgJed/genOrgJed path and appears in the fetch list.
		addFormField(nazVUFF, ispitGlava.orgJed.nazOrgJed);
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.nazGenOrgJed",
				"Naziv generičkog VU",
				"",
				15,
				this
		);
		addFormField(orgJedNazGenOrgJedFF, ispitGlava.orgJed.genOrgJed.nazOrgJed, false);
		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Šifra predmeta",
				"",
				6,
				this);
		addFormField(sifPredFF, ispitGlava.sifPred);
		FormField nazPredFF = new TextFormField(
				"F.nazPred",
				"Naziv predmeta",
				"",
				24,
				this);
		addFormField(nazPredFF, ispitGlava.pred.nazPred);
		FormField kratPredFF = new TextFormField(
		"F.kratPred",
		"Kratica predmeta",
		"",
		7,
		this);
		addFormField(kratPredFF, ispitGlava.pred.kratPred, false);


		FormField datumRokFF = new TextFormField(
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this);
		addFormField(datumRokFF, ispitGlava.datumRok);
		FormField oznVrstaRokFF = new TextFormField(
				"F.oznVrstaRok",
				"Vrsta roka",
				"",
				2,
				this);
		addFormField(oznVrstaRokFF, ispitGlava.oznVrstaRok, false);
		FormField opisVrstaRokFF = new TextFormField(
				"F.opisVrstaRok",
				"Opis vrste roka",
				"",
				14,
				this);
		addFormField(opisVrstaRokFF, ispitGlava.rok.vrstaRok.opisVrstaRok);


		// values and displayValues pair D with Da and N with Ne by index, and N is passed as the
		// default in both branches below.
		String values[] = new String[] {"D", "N"};
		String displayValues[] = new String[] {"Da", "Ne"};

		// Version 2 adds a third array of icons, matched in order to D and N, passes 3 instead of
		// 2, and uses the factory overload with an extra false. Any other version uses the plain
		// overload.
		if (GUIApplicationContext.getGuiVersion()==2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
			FormField oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Zaključan",
					"", 3, values, displayValues,
					new Icon[]{yesIcon, noIcon}, "N", false, false, this);
			addFormField(oznZakljucFF, ispitGlava.rok.oznZakljuc);
		} else {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.oznZakljuc", "Zaključan",
							"", 2, values, displayValues,
							"N", false, this),
							ispitGlava.rok.oznZakljuc
					);
		}

		// opisRok, the last field, comes from the rok relation and is the final entry of the fetch
		// list.
		FormField opisRokFF = new TextFormField(
				"F.opisRok",
				"Opis roka",
				"",
				35,
				this);
		addFormField(opisRokFF, ispitGlava.rok.opisRok);
	}

}
