/*
 * Defines a single-record free form for an AdmParamVUWrapper row, together with the names of its
 * organisational unit and that unit's parent unit. setDefaultWrapper builds the wrapper with an
 * expand constraint. setDefaultFormFields places text fields and D/N combos row by row, with
 * explicit newlines and spacing. beforeFieldUpdate fills two empty date fields with the current
 * time when they hold focus, then copies the wrapper back into the form. The constructor order
 * matters: fields bind to wrapper members, so the wrapper must exist first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.wrapper.basic.AdmParamVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AdmParamVUForm extends FreeForm {

	/**
	 * Set once in setDefaultWrapper and read by every field binding and by beforeFieldUpdate.
	 */
	protected AdmParamVUWrapper admParamVU;
	
	public AdmParamVUForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The attach pattern path mirrors the orgJed.genOrgJed chain that the two name fields
		// below read. This form sets no fetch fields, unlike the list form over the same wrapper.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/admParamVU/orgJed/genOrgJed");
		setWrapper(admParamVU = new AdmParamVUWrapper(rwec));
		admParamVU.setDefaultOrderBy();
	}
   
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 6, this);
        addFormField(sifVUFF, admParamVU.sifVU);
        
        // This field and the next have empty labels and sit after the Ustanova code, before the
        // first newline. They show the unit name and its parent unit's name.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 34, this);
        addFormField(orgJedNazOrgJedFF, admParamVU.orgJed.nazOrgJed);
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 24, this);
        addFormField(orgJedNazGenOrgJedFF, admParamVU.orgJed.genOrgJed.nazOrgJed);
        
        // Field rows are separated only by these layout calls, so moving a field call across a
        // newline moves it to another row.
        this.simpleLayoutAddNewline();
        
        FormField datISVUFF = new TextFormField("F.datISVU", "Datum uvođenja u ISVU", "", 7, this);
        addFormField(datISVUFF, admParamVU.datISVU);
        
        this.simpleLayoutAddSpaces(34);

        FormField prefixJMBAGFF = new TextFormField("F.prefixJMBAG", "Predmetak za generiranje JMBAG-a", "", 5, this);
        addFormField(prefixJMBAGFF, admParamVU.prefixJMBAG);        
        
        this.simpleLayoutAddNewline();
                
        FormField datUgovorISVUFF = new TextFormField("F.datUgovorISVU", "Datum ugovora o korištenju ISVU", "", 7, this);
        addFormField(datUgovorISVUFF, admParamVU.datUgovorISVU);
        
        this.simpleLayoutAddSpaces(27);
        
        FormField urBrojUgovorISVUFF = new TextFormField("F.urBrojUgovorISVU", "Urudžbeni broj ugovora o korištenju ISVU", "", 10, this);
        addFormField(urBrojUgovorISVUFF, admParamVU.urBrojUgovorISVU);
        
        this.simpleLayoutAddNewline();
        
        FormField datStudUISVUFF = new TextFormField("F.datStudUISVU", "Datum uvođenja studenata u ISVU", "", 10, this);
        addFormField(datStudUISVUFF, admParamVU.datStudUISVU);
        
        this.simpleLayoutAddSpaces(18);
        
        FormField datPDSStudUISVUFF = new TextFormField("F.datPDSStudUISVU", "Datum uvođenja poslijediplomskih studenata u ISVU", "", 10, this);
        addFormField(datPDSStudUISVUFF, admParamVU.datPDSStudUISVU);
        
        this.simpleLayoutAddNewline();
        
        String[] values = new String[] {"D", "N"};
    	String[] displayValues = new String[] {"Da", "Ne"};

    	// Both icons are loaded once here and shared by the two icon combos below.
    	ImageIcon yesIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField AAIAuthEnabledFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.AAIAuthEnabled", "Omogućena AAI autentikacija", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		// Unlike every other binding in this form, this one passes an extra true argument.
		addFormField(AAIAuthEnabledFF, admParamVU.AAIAuthEnabled, true);						

		this.simpleLayoutAddSpaces(27);
		
		FormField AAIenabled;

		// GUI version 1 gets the icon-less overload with numeric argument 1. Other versions get
		// the icon overload with 3. Both default to N.
		if(GUIApplicationContext.getGuiVersion() == 1) {
	    		AAIenabled = ComboBoxFormFieldFactory.createComboBoxFormField("F.AAIenabled", "Omogućeno održavanje AAI imenika kroz ISVU", "", 1, values, displayValues, "N", false, this);
		} else {
			AAIenabled = ComboBoxFormFieldFactory.createComboBoxFormField("F.AAIenabled", "Omogućeno održavanje AAI imenika kroz ISVU", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(AAIenabled, admParamVU.AAIenabled);
		
		this.simpleLayoutAddNewline();
		
    	// A third code, X, shown as Admin., joins D and N for this field only. Its default is D
    	// rather than N, and it uses the icon-less overload in every GUI version.
    	String[] valuesA = new String[] {"D", "N", "X"};
    	String[] displayValuesA = new String[] {"Da", "Ne", "Admin."};
		
		FormField aktivanVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVU", "Aktivna ustanova", "", 3, valuesA, displayValuesA, "D", false, this);
		this.addFormField(aktivanVUFF, admParamVU.aktivanVU);

		this.simpleLayoutAddNewline();

        FormField datPrestanakKoristenjaISVUFF = new TextFormField("F.datPrestanakKoristenjaISVU", "Datum prestanka korištenja ISVU", "", 7, this);
        addFormField(datPrestanakKoristenjaISVUFF, admParamVU.datPrestanakKoristenjaISVU);

        this.simpleLayoutAddSpaces(30);
        
        FormField datRaskidUgovorISVUFF = new TextFormField("F.datRaskidUgovorISVU", "Datum raskida ugovora o korištenju ISVU", "", 7, this);
        addFormField(datRaskidUgovorISVUFF, admParamVU.datRaskidUgovorISVU);

        this.simpleLayoutAddNewline();
                		
        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 66, this);
        addFormField(napomenaFF, admParamVU.napomena);
    }
	
	/**
	 * The name checks must match the names given to the TextFormFields above. Example: with focus
	 * on an empty F.datStudUISVU, that field receives TimestampField.getCurrent(). If it already
	 * holds a date, the date is kept, and an unfocused empty date stays empty.
	 */
	public void beforeFieldUpdate() {
		if(isFocusedField("F.datStudUISVU") && admParamVU.datStudUISVU.isNull()) { admParamVU.datStudUISVU.setValue(TimestampField.getCurrent()); }
		if(isFocusedField("F.datPDSStudUISVU") && admParamVU.datPDSStudUISVU.isNull()) { admParamVU.datPDSStudUISVU.setValue(TimestampField.getCurrent()); }
		
		// Runs after the default fills so the form shows the values just written into the wrapper.
		wrapperToForm();
	}

}
