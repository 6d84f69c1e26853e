/*
 * Defines a grid form listing AdmParamVUWrapper rows, with one column per parameter plus the
 * linked organisational unit's short name and name and its parent unit's name. setDefaultWrapper
 * creates the wrapper and names it, its orgJed and orgJed.genOrgJed as fetch fields.
 * setDefaultFormFields then binds each column to those members, so the constructor must run the
 * two in that order before addToForm. The columns reuse the field names of the free form over the
 * same wrapper, but without layout calls.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AdmParamVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AdmParamVUListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper; every column binding dereferences it.
	 */
	protected AdmParamVUWrapper admParamVU;
	
	public AdmParamVUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(admParamVU = new AdmParamVUWrapper());
		admParamVU.setDefaultOrderBy();
		// The related records are listed because the orgJed.kratOrgJed, orgJed.nazOrgJed and
		// orgJed.genOrgJed.nazOrgJed columns read from them. The free form reaches them through an
		// attach pattern instead.
		setFetchFields(new Object[] {admParamVU, admParamVU.orgJed, admParamVU.orgJed.genOrgJed});
	}
   
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 4, this);
        addFormField(sifVUFF, admParamVU.sifVU);
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustanove", "", 4, this);
        addFormField(orgJedKratOrgJedFF, admParamVU.orgJed.kratOrgJed);
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 30, this);
        addFormField(orgJedNazOrgJedFF, admParamVU.orgJed.nazOrgJed);
                
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv nasljeđuje od", "", 30, this);
        addFormField(orgJedNazGenOrgJedFF, admParamVU.orgJed.genOrgJed.nazOrgJed);
        
        FormField datISVUFF = new TextFormField("F.datISVU", "Datum uvođenja u ISVU", "", 7, this);
        addFormField(datISVUFF, admParamVU.datISVU);
        
        FormField prefixJMBAGFF = new TextFormField("F.prefixJMBAG", "Predmetak za generiranje JMBAG-a", "", 3, this);
        addFormField(prefixJMBAGFF, admParamVU.prefixJMBAG);
        
        FormField datUgovorISVUFF = new TextFormField("F.datUgovorISVU", "Datum ugovora o korištenju ISVU", "", 7, this);
        addFormField(datUgovorISVUFF, admParamVU.datUgovorISVU);
        
        FormField urBrojUgovorISVUFF = new TextFormField("F.urBrojUgovorISVU", "Urudžbeni broj ugovora o korištenju ISVU", "", 10, this);
        addFormField(urBrojUgovorISVUFF, admParamVU.urBrojUgovorISVU);
        
        FormField datStudUISVUFF = new TextFormField("F.datStudUISVU", "Datum uvođenja studenata u ISVU", "", 10, this);
        addFormField(datStudUISVUFF, admParamVU.datStudUISVU);
        
        FormField datPDSStudUISVUFF = new TextFormField("F.datPDSStudUISVU", "Datum uvođenja poslijediplomskih studenata u ISVU", "", 10, this);
        addFormField(datPDSStudUISVUFF, admParamVU.datPDSStudUISVU);
        
        // Codes and labels pair by index, D to Da and N to Ne, and the icons loaded next pair with
        // them in the same order.
        String[] values = new String[] {"D", "N"};
    	String[] displayValues = new String[] {"Da", "Ne"};

    	ImageIcon yesIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField AAIAuthEnabledFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.AAIAuthEnabled", "Omogućena AAI autentikacija", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		// As in the free form, this is the only binding given the extra true argument.
		addFormField(AAIAuthEnabledFF, admParamVU.AAIAuthEnabled, true);						

		FormField AAIenabled;

		// GUI version 1 gets a combo without icons and numeric argument 1. Other versions get the
		// icon combo with 3. Both default to N.
		if(GUIApplicationContext.getGuiVersion() == 1) {
	    		AAIenabled = ComboBoxFormFieldFactory.createComboBoxFormField("F.AAIenabled", "Omogućeno održavanje AAI imenika kroz ISVU", "", 1, values, displayValues, "N", false, this);
		} else {
			AAIenabled = ComboBoxFormFieldFactory.createComboBoxFormField("F.AAIenabled", "Omogućeno održavanje AAI imenika kroz ISVU", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		
		addFormField(AAIenabled, admParamVU.AAIenabled);

    	// This field has three codes, D, N and X (shown as Admin.), with D as the default. It is
    	// built without icons whatever the GUI version.
    	String[] valuesA = new String[] {"D", "N", "X"};
    	String[] displayValuesA = new String[] {"Da", "Ne", "Admin."};
		
		FormField aktivanVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVU", "Aktivna ustanova", "", 3, valuesA, displayValuesA, "D", false, this);
		this.addFormField(aktivanVUFF, admParamVU.aktivanVU);

        FormField datPrestanakKoristenjaISVUFF = new TextFormField("F.datPrestanakKoristenjaISVU", "Datum prestanka korištenja ISVU", "", 7, this);
        addFormField(datPrestanakKoristenjaISVUFF, admParamVU.datPrestanakKoristenjaISVU);

        FormField datRaskidUgovorISVUFF = new TextFormField("F.datRaskidUgovorISVU", "Datum raskida ugovora o korištenju ISVU", "", 7, this);
        addFormField(datRaskidUgovorISVUFF, admParamVU.datRaskidUgovorISVU);
                		
        // The note column uses 48 here, against 66 in the free form.
        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 48, this);
        addFormField(napomenaFF, admParamVU.napomena);
    }

}
