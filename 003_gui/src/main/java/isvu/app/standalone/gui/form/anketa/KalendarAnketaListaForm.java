/*
 * Builds a grid form that lists KalendarAnketaWrapper rows and edits them through typed form
 * fields. The constructor configures the wrapper and its attached sub-wrappers first. It then
 * binds each field to a wrapper column and calls addToForm last, so kalendarAnketa must be set
 * before any field is bound. Several combo boxes map stored codes to labels by position, and the
 * anonimna combo is built with or without icons depending on the GUI version reported by
 * GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class KalendarAnketaListaForm extends GridForm {

	/**<code>RowWrapper</code> dohvata podataka za tablicu*/
	protected KalendarAnketaWrapper kalendarAnketa;

	public KalendarAnketaListaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, because every addFormField call there dereferences
		// kalendarAnketa and its sub-wrappers; swapping the two calls would throw a
		// NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs last, once the wrapper and every field have been registered.
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three slash-separated paths joined by '|' name the wrappers to attach: orgJed under
		// kalendarAnketa, and orgJed and objektProcjena under anketa/element. Each path has a
		// matching entry in the fetch-field list below.
		rwec.setAttachPattern(
				"/kalendarAnketa/orgJed|/kalendarAnketa/anketa/element/orgJed|/kalendarAnketa/anketa/element/objektProcjena");
		// The assignment inside the call makes the field and the form's wrapper the same object,
		// which the fetch fields and form fields then navigate.
		setWrapper(kalendarAnketa = new KalendarAnketaWrapper(rwec));
		kalendarAnketa.setDefaultOrderBy();
		// Besides the root and the three attached wrappers, the list includes the intermediate
		// anketa and anketa.element wrappers that lie on the way to them.
		setFetchFields(new Object[] {
				kalendarAnketa,
				kalendarAnketa.anketa,
				kalendarAnketa.anketa.element,
				kalendarAnketa.orgJed,
				kalendarAnketa.anketa.element.orgJed, 
				kalendarAnketa.anketa.element.objektProcjena});
	}
	
	public void setDefaultFormFields() {
		// Codes and names come in pairs: each narrow code field is followed by a wider field bound
		// to the name or description column of the matching sub-wrapper, for example sifOrgJed
		// with orgJed.nazOrgJed, or sifObjektProcjena with objektProcjena.opisObjektProcjena.
		FormField sifOrgJedFF = new TextFormField(
				"F.sifOrgJed",
				"Ustanova koja provodi anketu",
				"",
				4,
				KalendarAnketaListaForm.this);
		addFormField(sifOrgJedFF, kalendarAnketa.sifOrgJed);
		FormField orgJedNazOrgJedFF = new TextFormField(
				"F.orgJedNazOrgJed",
				"Naziv ustanove koja provodi anketu",
				"",
				30,
				KalendarAnketaListaForm.this);
		addFormField(orgJedNazOrgJedFF, kalendarAnketa.orgJed.nazOrgJed);
		FormField sifOrgJedDefiniraFF = new TextFormField(
				"F.sifOrgJedDefinira",
				"Ustanova koja definira anketu",
				"",
				4,
				KalendarAnketaListaForm.this);
		addFormField(sifOrgJedDefiniraFF, kalendarAnketa.anketa.element.sifOrgJed);
		FormField nazOrgJedDefiniraFF = new TextFormField(
				"F.nazOrgJedDefinira",
				"Naziv ustanove koja definira anketu",
				"",
				30,
				KalendarAnketaListaForm.this);
		addFormField(nazOrgJedDefiniraFF, kalendarAnketa.anketa.element.orgJed.nazOrgJed);
		FormField sifAnketaFF = new TextFormField(
				"F.sifAnketa",
				"Anketa",
				"",
				4,
				KalendarAnketaListaForm.this);
		addFormField(sifAnketaFF, kalendarAnketa.sifAnketa);
		FormField nazElementFF = new TextFormField(
				"F.nazElement",
				"Naziv ankete",
				"",
				30,
				KalendarAnketaListaForm.this);
		addFormField(nazElementFF, kalendarAnketa.anketa.element.nazElement);
		FormField sifObjektProcjenaFF = new TextFormField(
				"F.sifObjektProcjena",
				"Procjenjuje se",
				"",
				4,
				KalendarAnketaListaForm.this);
		addFormField(sifObjektProcjenaFF, kalendarAnketa.anketa.element.sifObjektProcjena);
		FormField opisObjektProcjenaFF = new TextFormField(
				"F.opisObjektProcjena",
				"Procjenjuje se",
				"",
				30,
				KalendarAnketaListaForm.this);
		addFormField(opisObjektProcjenaFF, kalendarAnketa.anketa.element.objektProcjena.opisObjektProcjena);
		
		
		// Codes and labels are paired by position, so the stored value "2" is shown as "U popisu
		// navedeni"; the default passed below is "1".
		String[] valuesGrupaIspitanik = new String[] {"1", "2"};
		String[] displayValuesGrupaIspitanik = new String[] {"Svi", "U popisu navedeni"};	
		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.anketaGrupaIspitanik",
						"Ispituju se",
						"",
						9,
						valuesGrupaIspitanik,
						displayValuesGrupaIspitanik,
						"1",
						false,
						KalendarAnketaListaForm.this),
				kalendarAnketa.anketa.grupaIspitanik);
		
		// Same positional pairing with three codes: "3" displays as "Poslodavci", and "1" is
		// preselected.
		String[] valuesVrIspitanik = new String[] {"1", "2", "3"};
		String[] displayValuesVrIspitanik = new String[] {"Studenti", "Nastavnici", "Poslodavci"};	
		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.anketaVrIspitanik",
						"Ispituju se",
						"",
						5,
						valuesVrIspitanik,
						displayValuesVrIspitanik,
						"1",
						false,
						KalendarAnketaListaForm.this),
				kalendarAnketa.anketa.vrIspitanik);
		
		String[] valuesDN = new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		
		// The icons reach the factory only in the else branch, where they line up with valuesDN by
		// position: "D" gets the accept icon and "N" the error icon.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		Icon[] icons = {yesIcon, noIcon};
		// GUI version 1 gets the plain combo box; any other version uses the overload that also
		// takes the icon array and an extra boolean. Both branches bind the same anonimna column
		// with default "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.anketaAnonimna",
							"Anketa je anonimna",
							"",
							2,
							valuesDN,
							displayValuesDN,
							"N",
							false,
							KalendarAnketaListaForm.this), 
					kalendarAnketa.anketa.anonimna);
		} else {
			addFormField(
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.anketaAnonimna",
							"Anketa je anonimna",
							"",
							2,
							valuesDN,
							displayValuesDN,
							icons,
							"N",
							false,
							false,
							KalendarAnketaListaForm.this), 
					kalendarAnketa.anketa.anonimna);
		}
		
		
		FormField akGodinaFF = new TextFormField(
				"F.akGodina",
				"Akademska godina",
				"",
				4,
				KalendarAnketaListaForm.this);
		addFormField(akGodinaFF, kalendarAnketa.akGodina);
		
		FormField oznElustNastFF = new TextFormField(
				"F.oznElUstNast",
				"Oznaka",
				"",
				2,
				KalendarAnketaListaForm.this);
		addFormField(oznElustNastFF, kalendarAnketa.oznElustNast, false);
		
		// Semester codes: "1" shows as "Zimski" and "2" as "Ljetni", with "1" preselected.
		String[] values = new String[] {"1", "2"};
		String[] displayValues = new String[] {"Zimski", "Ljetni"};	
		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.rbrElUstNast",
						"Semestar",
						"",
						2,
						values,
						displayValues,
						"1",
						false,
						KalendarAnketaListaForm.this),
				kalendarAnketa.rbrElUstNast);
				
		FormField datumOdFF = new TextFormField(
				"F.datumOd",
				"Početak ankete",
				"",
				7,
				KalendarAnketaListaForm.this);
		addFormField(datumOdFF, kalendarAnketa.datumOd);
		
		FormField datumDoFF = new TextFormField(
				"F.datumDo",
				"Kraj ankete",
				"",
				7,
				KalendarAnketaListaForm.this);
		addFormField(datumDoFF, kalendarAnketa.datumDo);
		
		FormField urlRezultatUputeFF = new TextFormField(
				"F.urlRezultatUpute",
				"URL na opis rezultata ankete",
				"",
				30,
				KalendarAnketaListaForm.this);
		addFormField(urlRezultatUputeFF, kalendarAnketa.urlRezultatUpute);
		
		// The casts below rely on this field's value component being a JTextArea. setLineWrap
		// makes long text wrap inside the area, and setWrapStyleWord makes the breaks fall at word
		// boundaries instead of mid-word.
		FormField tekstRezultatUputeFF = new TextAreaFormField(
				"F.tekstRezultatUpute",
				"Opis rezultata ankete",
				"",
				0, 0, 36, 4, 0, 0, 0, 0, 30, 20,
				KalendarAnketaListaForm.this);
		((JTextArea) tekstRezultatUputeFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) tekstRezultatUputeFF.getValueComponent()).setLineWrap(true);
		addFormField(tekstRezultatUputeFF, kalendarAnketa.tekstRezultatUpute);
	}
	

	

}
