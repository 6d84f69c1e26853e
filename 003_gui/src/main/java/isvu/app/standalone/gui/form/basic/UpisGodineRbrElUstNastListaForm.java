/*
 * Builds a grid list of semester rows (rbrElUstNast) for an enrolled year. The constructor first
 * creates the wrapper with its attached upisGodine relation, ordering and fetch list. It then
 * binds form fields to that wrapper's columns and calls addToForm. Insert and delete are refused
 * in isActionPermittedMD, and every other action is left to the superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.UpisGodineRbrElUstNastWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpisGodineRbrElUstNastListaForm extends GridForm {
	/**
	 * Assigned once in setDefaultWrapper; every field binding in setDefaultFormFields reads a
	 * column from it.
	 */
	protected UpisGodineRbrElUstNastWrapper upisGodineRbrElUstNast;
	
	/**
	 * default constructor
	 * @param frame
	 */
	public UpisGodineRbrElUstNastListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public UpisGodineRbrElUstNastListaForm(FormFrame frame, String title) {
		super(frame, title);
		// Order matters: setDefaultFormFields dereferences upisGodineRbrElUstNast, which is null
		// until setDefaultWrapper runs, and addToForm needs the fields already registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		//TO SET = attach
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the upisGodine relation is attached, matching the second entry of the fetch list
		// below.
		rwec.setAttachPattern("/upisGodineRbrElUstNast/upisGodine");
		setWrapper(upisGodineRbrElUstNast = new UpisGodineRbrElUstNastWrapper(rwec));
		//ORDER BY
		wrapper.setOrderBy(new WrapperField[] {upisGodineRbrElUstNast.rbrElUstNast});
		//FETCH
		setFetchFields(
				new Object[] {
						upisGodineRbrElUstNast,
						upisGodineRbrElUstNast.upisGodine 
				});
		System.out.println(getWrapper().getWrapperTree());
	}
	
	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodineRbrElUstNast.sifUpGod, false);
		
		// The label is empty, so the report heading comes from setUserDefinedReportLongName below.
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "", "", 4, this);
		addFormField(oznElUstNastFF, upisGodineRbrElUstNast.oznElUstNast, false);
		oznElUstNastFF.setUserDefinedReportLongName("Semestar");
		
		// Stored codes and captions pair by index: "1" shows as Zimski and "2" as Ljetni, with "1"
		// preselected.
		String[] values = new String[] {"1", "2"};
		String[] displayValues = new String[] {"Zimski", "Ljetni"};
		addFormField(
			ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.rbrElUstNast", "Semestar", "", 6, values, displayValues, "1", false, this), 
					upisGodineRbrElUstNast.rbrElUstNast);
		
		//zastavice
		String[] valuesDaNe = new String[] {"D", "N"};
		String[] displayValuesDaNe = new String[] {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // Version 1 gets a text-only Da/Ne combo, and any other version gets the icon variant.
        // There the icons pair with values by index: "D" with the accept icon and "N" with the
        // error icon. Both branches default to "N" and bind the same dozvPromUpPredStudomat
        // column.
        if (GUIApplicationContext.getGuiVersion()==1)
        {
	        FormField dozvPromUpPredStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.dozvPromUpPredStudomat", "Dozvoljeno dodavanje predmeta pomoću Studomata", "", 2, valuesDaNe, displayValuesDaNe, "N", false, this); 
	        addFormField(dozvPromUpPredStudomatFF, upisGodineRbrElUstNast.dozvPromUpPredStudomat);
	        dozvPromUpPredStudomatFF.setUserDefinedReportLongName("Dozvoljeno dodavanje predmeta pomoću Studomata");
        }
        else
        {
	        FormField dozvPromUpPredStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.dozvPromUpPredStudomat", "Dozvoljeno dodavanje predmeta pomoću Studomata", "", 3, valuesDaNe, displayValuesDaNe, 
					new Icon[] { yesIcon, noIcon},
					"N", false, false, this); 
	        addFormField(dozvPromUpPredStudomatFF, upisGodineRbrElUstNast.dozvPromUpPredStudomat);
	        dozvPromUpPredStudomatFF.setUserDefinedReportLongName("Dozvoljeno dodavanje predmeta pomoću Studomata");
        }        	
	}
	
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Actions are matched by exact, case-sensitive caption, so a label worded differently
		// would not be blocked.
		if(action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

}
