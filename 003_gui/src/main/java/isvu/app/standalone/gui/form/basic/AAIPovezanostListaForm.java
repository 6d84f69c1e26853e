/*
 * Defines the grid counterpart of AAIPovezanostForm, showing AAIPovezanostWrapper records one per
 * row. It follows the same three-step construction: wrapper and fetch list first, then field
 * bindings that dereference the AAIPovezanost field, then addToForm. Related data comes through
 * the fetch list rather than an expand constraint, and the columns form a flat sequence with no
 * layout breaks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AAIPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIPovezanostListaForm extends GridForm {


	protected AAIPovezanostWrapper AAIPovezanost;
	
	public AAIPovezanostListaForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		//we always end with
		addToForm();
	}

	public void setDefaultWrapper(){
		setWrapper(AAIPovezanost = new AAIPovezanostWrapper());
		AAIPovezanost.setDefaultOrderBy();
		// The fetch list names the whole orgJed and AAIVrstaPovezanost wrappers rather than single
		// fields. This covers orgJed.kratOrgJed and the role combo's code and name bound below.
		setFetchFields(new Object[]{AAIPovezanost,AAIPovezanost.orgJed,AAIPovezanost.AAIVrstaPovezanost});
	}
	
	public void setDefaultFormFields(){
		FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 4, this);
		addFormField(sifVUFF,AAIPovezanost.sifVU);
		// This grid shows kratOrgJed, where the single-record form shows nazOrgJed.
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustanove", "", 4, this);
		addFormField(orgJedKratOrgJedFF,AAIPovezanost.orgJed.kratOrgJed);
		// This is the same catalog combo as in AAIPovezanostForm: sorted ascending by
		// sifVrPovezanost, with null passed in place of a restricting query.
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
		FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "Korisnička oznaka", "", 20, this);
		addFormField(AAIkorisnickaOznakaFF,AAIPovezanost.AAIkorisnickaOznaka);
		FormField temeljnaPovezanostFF;
		ImageIcon iconTemeljnaPovezanost1 = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon iconTemeljnaPovezanost2 = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		String[] temeljnaPovezanostValues = {"D","N"};
		String[] temeljnaPovezanostDisplayValues = {"Da","Ne"};
    	// Version 1 gets the plain combo. Other versions also get the accept and error icons,
    	// matched to "D" and "N" by index. The default is "N".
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
		
		// The "do" column follows temeljnaPovezanost directly, as in the single-record form.
		FormField datIstekaTemPovFF = new TextFormField("F.datIstekaTemPov", "do", "", 8, this);
		addFormField(datIstekaTemPovFF,AAIPovezanost.datIstekaTemPov);	

	}
	
}
