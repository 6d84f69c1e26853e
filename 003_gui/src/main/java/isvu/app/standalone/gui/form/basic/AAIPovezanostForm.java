/*
 * Defines a single-record free-layout form for AAIPovezanostWrapper. setDefaultWrapper builds the
 * wrapper with an expand constraint that attaches the two related records whose fields are shown.
 * setDefaultFormFields then binds the fields and inserts layout breaks, and addToForm runs last.
 * This order is required because every binding dereferences the AAIPovezanost field, which is null
 * until the wrapper is set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AAIPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIPovezanostForm extends FreeForm {

	protected AAIPovezanostWrapper AAIPovezanost;
	
	public AAIPovezanostForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		//we always end with
		addToForm();
	}

	public void setDefaultWrapper(){
		// This form attaches related rows through an expand constraint, where the grid forms use a
		// fetch list instead.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// The two paths are joined by "|". orgJed supplies the nazOrgJed shown next to sifVU, and
		// AAIVrstaPovezanost supplies the code and name used by the role combo.
		rwec.setAttachPattern(
				"/AAIPovezanost/orgJed|" +
				"/AAIPovezanost/AAIVrstaPovezanost"
			);
		
		setWrapper(AAIPovezanost = new AAIPovezanostWrapper(rwec));
		AAIPovezanost.setDefaultOrderBy();
		
	}
	
	public void setDefaultFormFields(){
		FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 4, this);
		addFormField(sifVUFF,AAIPovezanost.sifVU);
		// This field has an empty label and follows sifVU with no simpleLayoutAddNewline between
		// them, so the two share the "Ustanova" entry.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF,AAIPovezanost.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		
		// null is passed here where AAIParamVUVrPovezanostListaForm passes a query restricting
		// codes to podrzanaUISVU = 'D'. Choices are still sorted ascending by sifVrPovezanost.
		ComboBoxFormField sifVrPovezanostFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifVrPovezanost",
				"Uloga osobe","",8,
				AAIPovezanost.AAIVrstaPovezanost.sifVrPovezanost,
				AAIPovezanost.AAIVrstaPovezanost.nazivPovezanost,
				false,true,
				new WrapperField[]{AAIPovezanost.AAIVrstaPovezanost.sifVrPovezanost},
				new String[]{"ASC"},
				null,
	    		this);
		this.addFormField(sifVrPovezanostFF,AAIPovezanost.sifVrPovezanost);
		simpleLayoutAddNewline();
		
		FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "Korisnička oznaka", "", 20, this);
		addFormField(AAIkorisnickaOznakaFF,AAIPovezanost.AAIkorisnickaOznaka);
		simpleLayoutAddNewline();
		
		FormField temeljnaPovezanostFF;
		ImageIcon iconTemeljnaPovezanost1 = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon iconTemeljnaPovezanost2 = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		String[] temeljnaPovezanostValues = {"D","N"};
		String[] temeljnaPovezanostDisplayValues = {"Da","Ne"};
    	// Version 1 gets the plain D/N combo, and other versions get the icon variant. Values pair
    	// with display values and icons by index, so "D" goes with "Da" and the accept icon. The
    	// default is "N".
    	if (GUIApplicationContext.getGuiVersion() == 1)
    		temeljnaPovezanostFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.temeljnaPovezanost",
    			"Temeljna povezanost","",3,temeljnaPovezanostValues,temeljnaPovezanostDisplayValues,"N",false,this);
    	else
    		temeljnaPovezanostFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.temeljnaPovezanost",
    			"Temeljna povezanost","",3,temeljnaPovezanostValues,temeljnaPovezanostDisplayValues,
    			new Icon[]{iconTemeljnaPovezanost1,iconTemeljnaPovezanost2},"N",false,false,this);
		this.addFormField(temeljnaPovezanostFF,AAIPovezanost.temeljnaPovezanost);
		
		// No break is inserted before this field, so "do" stays on the same row as
		// temeljnaPovezanost. The row ends only at the break after it.
		FormField datIstekaTemPovFF = new TextFormField("F.datIstekaTemPov", "do", "", 8, this);
		addFormField(datIstekaTemPovFF,AAIPovezanost.datIstekaTemPov);	

		simpleLayoutAddNewline();
					
	}
	
	
}
