/*
 * Shows module rows in a grid with the same wrapper, fields and yes/no combo as the single-record
 * module form. The wrapper is built first in the constructor because the fields are bound to its
 * nested fields. setFetchFields adds three columns from joined wrappers to the row's own columns.
 * This form has no query or insert hooks, so nothing is prefilled from the current institution.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.ModulEPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ModulEPotvrdaListaForm extends GridForm {
	
	protected ModulEPotvrdaWrapper modulEPotvrda;

	public ModulEPotvrdaListaForm(FormFrame frame) {
		super(frame);
		
		// setDefaultWrapper must come first: setDefaultFormFields reads modulEPotvrda's nested
		// fields, which are null before it runs.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	 public void setDefaultWrapper() {

		 RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		 rwec.setAttachPattern("/modulEPotvrda/clientVU/orgJed/genOrgJed");
		 setWrapper(modulEPotvrda=new ModulEPotvrdaWrapper(rwec));
		 modulEPotvrda.setDefaultOrderBy();
		 // Fetches the whole module row plus the description and the two org unit names from
		 // nested wrappers, the values that the grid's name and description fields display.
		 setFetchFields(new Object[] {modulEPotvrda,
				 					  modulEPotvrda.clientVU.opis,
				 					  modulEPotvrda.clientVU.orgJed.nazOrgJed,
				 					  modulEPotvrda.clientVU.orgJed.genOrgJed.nazOrgJed});
	    }
	
	 public void setDefaultFormFields() {

	        FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
	        addFormField(sifVUFF,modulEPotvrda.sifVU);
	        
	        // Unlike the single-record form, the two name fields carry their own labels here.
	        FormField nazVUFF=new TextFormField("F.nazVU","Naziv visokog učilišta","",27,this);
	        addFormField(nazVUFF,modulEPotvrda.clientVU.orgJed.nazOrgJed);
	        
	        FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed","Naziv generičkog VU","",15,this);
	        addFormField(orgJedNazGenOrgJedFF,modulEPotvrda.clientVU.orgJed.genOrgJed.nazOrgJed);

	        FormField IDModulEPotvrdaFF=new TextFormField("F.IDmodulEPotvrda","ID modula","",16,this);
	        addFormField(IDModulEPotvrdaFF,modulEPotvrda.IDmodulEPotvrda);
	        
	        FormField IPmodulEPotvrdaFF=new TextFormField("F.IPmodulEPotvrda","IP adresa","",16,this);
	        addFormField(IPmodulEPotvrdaFF,modulEPotvrda.IPmodulEPotvrda);
	        
	        FormField descriptionFF=new TextFormField("F.description","Opis","",27,this);
	        addFormField(descriptionFF,modulEPotvrda.clientVU.opis);
	        
	        FormField emailAdminFF=new TextFormField("F.emailAdmin","E-mail administratora","",27,this);
	        addFormField(emailAdminFF,modulEPotvrda.emailAdmin);

	        FormField emailTestFF=new TextFormField("F.emailTest","E-mail za probne potvrde","",27,this);
	        addFormField(emailTestFF,modulEPotvrda.emailTest);
	        
	        // The value, display and icon arrays are index-aligned: "D" goes with "Da" and the
	        // accept icon, and "N" with "Ne" and the error icon.
	        String  valDN[]={"D","N"};             
	        String dispDN[]={"Da","Ne"};
	        
	        ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	        ImageIcon noIcon =GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	        
	        FormField saljiNaTestFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.saljiNaTest","Samo probne potvrde","",3,valDN,dispDN,new Icon[]{yesIcon,noIcon},"N",false,false,this);
	        addFormField(saljiNaTestFF,modulEPotvrda.saljiNaTest);
	       
	        
	    }
}
