/*
 * Shows one VVlasnikAnketaWrapper row at a time: the owning ustanova, the anketa and its name, the
 * academic year span, the semester and the respondent and anonymity settings, which cannot be
 * edited. The constructor builds the wrapper, then the fields bound to its members, then adds them
 * to the form. Before a query, beforeQuery fills in the ustanova and the current academic year
 * from Globals. isActionPermittedRoot refuses the insert, update and delete actions, so the form
 * is used only for searching and viewing.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.VVlasnikAnketaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VVlasnikAnketaForm extends FreeForm {

	protected VVlasnikAnketaWrapper VVlasnikAnketa;

	public VVlasnikAnketaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching anketa, anketa/element and orgJed makes orgJed.nazOrgJed and
		// anketa.element.nazElement reachable for the two name fields bound below.
		rwec.setAttachPattern("/VVlasnikAnketa/anketa|/VVlasnikAnketa/anketa/element|/VVlasnikAnketa/orgJed");
		setWrapper(VVlasnikAnketa = new VVlasnikAnketaWrapper(rwec));
		VVlasnikAnketa.setDefaultOrderBy();

	}
	
	public void setDefaultFormFields()
	{		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova koja definira anketu", "", 4, this);
		addFormField(sifOrgJedFF, VVlasnikAnketa.sifOrgJed);

		// The screen label is empty so the name sits right after the code, and the report long
		// name set below gives the column a heading in reports.
		FormField nazVlasnikFF = new TextFormField("F.nazVlasnik", "", "", 30, this);
		addFormField(nazVlasnikFF, VVlasnikAnketa.orgJed.nazOrgJed);
		nazVlasnikFF.setUserDefinedReportLongName("Naziv vlasnika");
		
		simpleLayoutAddNewline();
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF, VVlasnikAnketa.sifAnketa);

		FormField nazAnketaFF = new TextFormField("F.nazAnketa", "", "", 30, this);
		addFormField(nazAnketaFF, VVlasnikAnketa.anketa.element.nazElement);
		
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, VVlasnikAnketa.akGodina);

		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, VVlasnikAnketa.akGodina2);
		// The report long name is cleared as well, so the pair reads on screen as a span such as
		// 2023 / 2024.
		akGodina2FF.setUserDefinedReportLongName("");
		
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave",	"", 2, this);
		addFormField(oznElUstNastFF, VVlasnikAnketa.oznElUstNast,false);
		String[] values2 = { "1", "2" };
		String[] displayValues2 = { "Zimski", "Ljetni" };
		// Stored values 1 and 2 display as Zimski and Ljetni, with 1 as the default.
		FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "", 6, values2, displayValues2, "1", false, this);
		addFormField(rbrElUstNastFF, VVlasnikAnketa.rbrElUstNast);	
		
		simpleLayoutAddNewline();
		
		String values4[] = { "1","2" }; 
		String displayValues4[] ={ "Svi", "U popisu navedeni" };
		// Values 1 and 2 show as Svi and U popisu navedeni; like vrIspitanik below, the field is
		// bound but updates are switched off.
		FormField grupaIspitanikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.anketaGrupaIspitanik", "Ispituju se", "", 5, values4, displayValues4, "1", false, this);
		addFormField(grupaIspitanikFF, VVlasnikAnketa.grupaIspitanik);	
		// se ne mogu administrirati ovdje
		grupaIspitanikFF.setUpdateEnabled(false);
		
		String values5[] = { "1","2","3" }; 
		String displayValues5[] ={ "Studenti", "Nastavnici", "Poslodavci" };
		FormField vrIspitanikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.anketaVrIspitanik", "", "", 5, values5, displayValues5, "1", false, this);
		addFormField(vrIspitanikFF, VVlasnikAnketa.vrIspitanik);
		vrIspitanikFF.setUpdateEnabled(false);
		
		String anonimnaValues[] = { "D", "N" };
		String anonimnaDisplayValues[] = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField anonimnaFF;
		// GUI version 1 gets a plain Da/Ne combo, and any other version gets the same values with
		// accept and error icons. Both default to N.
		if (GUIApplicationContext.getGuiVersion() == 1)
			anonimnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.anonimna", "Anonimna", "", 2, anonimnaValues,
					anonimnaDisplayValues, "N", false, this);
		else
			anonimnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.anonimna", "Anonimna", "", 2, anonimnaValues,
					anonimnaDisplayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(anonimnaFF, VVlasnikAnketa.anonimna);	
		// se ne mogu administrirati ovdje
		anonimnaFF.setUpdateEnabled(false);
		
	}
	
	@Override
	public void beforeQuery() {

		// setuj ustanovu		
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVlasnik"), Globals.temUstanova.nazOrgJed);	
		
		// setuj akademsku godinu
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifOrgJed").getWrapperField().getIntValue());
		// The year comes from getAktAkGodina for the ustanova set just above, read back through
		// the wrapper field of F.sifOrgJed, so the ustanova must be set first. If it returns 2023,
		// the fields show 2023 and 2024.
		setValue(getFormField("F.akGodina"), godina);
		setValue(getFormField("F.akGodina2"), godina+1);

		// This copies the preset values onto the visible fields and then puts focus on the anketa
		// code, where the search starts.
		wrapperToForm();
		moveFocus(getFormField("F.sifAnketa"));
	}	
	
	@Override
	protected boolean isActionPermittedRoot(String menuItemName) {
		// The labels must match exactly, key hints included. Any other menu item falls back to the
		// parent's rules.
		if (menuItemName.equals("Obriši (F3)") || menuItemName.equals("Izmijeni (F9)") || menuItemName.equals("Unesi (F8)"))
			return false;
		else
			return super.isActionPermittedRoot(menuItemName);
	}

}
