/*
 * Builds a grid of POC_IZV_PRED_AK_GOD rows, together with columns from the related course
 * offering, the course and the course's organisational unit. The constructor fixes the order of
 * calls. setDefaultWrapper creates the wrapper and assigns the pocIzvPredAkGod field,
 * setDefaultFormFields then binds each column through that field, and addToForm runs last, once
 * every column is registered. The attach pattern, the fetch list, the sort order and the columns
 * all follow the same relation paths from the root through predAkGod and izvPred to pred and
 * orgJed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PocIzvPredAkGodWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Basic Tag: Da-form for managing List of Table POC_IZV_PRED_AK_GOD
 */
public class PocIzvPredAkGodListaForm extends GridForm {

	/**
	 * Shared by both setup methods. It stays null until setDefaultWrapper runs, so
	 * setDefaultFormFields must not be called before it.
	 */
	protected PocIzvPredAkGodWrapper pocIzvPredAkGod;
public PocIzvPredAkGodListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Relation paths to expand, separated by "|". The fetch list below names the same four
        // relations, and the columns read codes and names under izvPred/pred as well as the unit
        // name under izvPred/pred/orgJed.
        rwec.setAttachPattern("/pocIzvPredAkGod/predAkGod|/pocIzvPredAkGod/izvPred|/pocIzvPredAkGod/izvPred/pred|/pocIzvPredAkGod/izvPred/pred/orgJed");

		setWrapper(pocIzvPredAkGod = new PocIzvPredAkGodWrapper(rwec));
		// Prints the expanded wrapper tree to standard output each time the form is built.
		System.out.println(pocIzvPredAkGod.getWrapperTree());
		// Rows sort by institution code, then academic year, then starting teaching element, then
		// course name, then course code, each ascending. The direction at index i goes with the
		// field at index i, so both arrays must keep the same length.
		wrapper.setOrderBy(new WrapperField[]{pocIzvPredAkGod.izvPred.pred.sifVU,
										  	  pocIzvPredAkGod.akGodina, 
										  	  pocIzvPredAkGod.pocRbrElUstNast,
											  pocIzvPredAkGod.izvPred.pred.nazPred,
											  pocIzvPredAkGod.izvPred.pred.sifPred
										  	 },
							   new String[]{"ASC", "ASC", "ASC", "ASC", "ASC"}
							   );
		
		// The root wrapper comes first, then each attached relation in the same order as the
		// attach pattern.
		setFetchFields(new Object[]{pocIzvPredAkGod,
								  pocIzvPredAkGod.predAkGod,
								  pocIzvPredAkGod.izvPred,
								  pocIzvPredAkGod.izvPred.pred,
								  pocIzvPredAkGod.izvPred.pred.orgJed});
	}
	
	public void setDefaultFormFields() {
		// The trailing number passed to each TextFormField differs from column to column, for
		// example 4 here, 16 for the abbreviation and 30 for the course name.
		FormField sifVUFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, pocIzvPredAkGod.izvPred.pred.sifVU);
		
		FormField nazVUFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.nazVU", "Naziv visokog učilišta", "", 4, this);
		addFormField(nazVUFF, pocIzvPredAkGod.izvPred.pred.orgJed.nazOrgJed);

		FormField sifPredFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, pocIzvPredAkGod.sifPred);

		FormField kratPredFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.kratPred", "Kratica predmeta", "", 16, this);
		addFormField(kratPredFF, pocIzvPredAkGod.izvPred.pred.kratPred,false, false);

		FormField nazPredFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
		addFormField(nazPredFF, pocIzvPredAkGod.izvPred.pred.nazPred);
		
		FormField rbrIzvedbaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, pocIzvPredAkGod.rbrIzvedba);

		FormField izvPredOznElUstNastFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.izvPredOznElUstNast", "Predmet se izvodi u", "", 2, this);
		addFormField(izvPredOznElUstNastFF,pocIzvPredAkGod.izvPred.oznElUstNast);

		FormField izvPredTrajeElUstNastFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.izvPredTrajeElUstNast", "Traje", "element(a) ustroja nastave", 2, this);
		addFormField(izvPredTrajeElUstNastFF,pocIzvPredAkGod.izvPred.trajeElUstNast);

		FormField akGodinaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, pocIzvPredAkGod.akGodina);

		FormField pocRbrElUstNastFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
		addFormField(pocRbrElUstNastFF, pocIzvPredAkGod.pocRbrElUstNast);

		// GUI version 1 shows a plain text field instead of the combo box with icons
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField predajeSEFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.predajeSE", "Predmet se predaje", "", 2, this);
			addFormField(predajeSEFF, pocIzvPredAkGod.predajeSE);
		} else {
			// The stored value "D" is shown as "Da" with the accept icon, and "N" as "Ne" with the
			// error icon. The values, display texts and icons are matched by index, so all three
			// arrays must stay in step.
			String [] values = {"D", "N"};
			String [] displayValues = {"Da", "Ne" };
						
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
			Icon [] icons = new Icon[]{yesIcon, noIcon};
			// Bound to the same predajeSE column as the text field in the other branch, so only
			// the control changes with the GUI version, not the data.
			FormField predajeSEFF = hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSE", "Predmet se predaje", "",3,
				values, displayValues, icons, null, false, false, this);

			addFormField(predajeSEFF, pocIzvPredAkGod.predajeSE);
		}
	}
}
