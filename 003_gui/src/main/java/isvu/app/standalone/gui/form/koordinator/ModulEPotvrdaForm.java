/*
 * Provides a single-record form for one module row and binds its wrapper fields to text fields and
 * a yes/no combo. The fields cover the institution code, the names of its org unit and generic org
 * unit, the module ID, the IP address, the description, two e-mail addresses and a test-only flag.
 * The constructor builds the wrapper before the fields, because every field is bound to a field
 * reached through that wrapper. Before a query and before an insert, the institution fields are
 * filled from Globals.temUstanova. An insert also gets a new module ID from a database procedure.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.ModulEPotvrdaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ModulEPotvrdaForm extends FreeForm{
	
	protected ModulEPotvrdaWrapper modulEPotvrda;

	/**
	 * The order of these calls matters: setDefaultFormFields dereferences modulEPotvrda, which is
	 * null until setDefaultWrapper assigns it, and addToForm runs only after every field is
	 * registered.
	 */
	public ModulEPotvrdaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	 public void setDefaultWrapper() {

		 RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		 // The pattern covers the clientVU, orgJed and genOrgJed chain that the two name fields in
		 // setDefaultFormFields read from.
		 rwec.setAttachPattern("/modulEPotvrda/clientVU/orgJed/genOrgJed");
		 // Assigns the field and registers the same instance as the form's wrapper in one
		 // expression, so both refer to one object.
		 setWrapper(modulEPotvrda=new ModulEPotvrdaWrapper(rwec));
		 modulEPotvrda.setDefaultOrderBy();
	    }
	
	 public void setDefaultFormFields() {

	        FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
	        addFormField(sifVUFF,modulEPotvrda.sifVU);
	        
	        FormField nazVUFF=new TextFormField("F.nazVU","","",27,this);
	        addFormField(nazVUFF,modulEPotvrda.clientVU.orgJed.nazOrgJed);
	        
	        FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed","","",15,this);
	        addFormField(orgJedNazGenOrgJedFF,modulEPotvrda.clientVU.orgJed.genOrgJed.nazOrgJed);
	            
	        simpleLayoutAddNewline();

	        FormField IDModulEPotvrdaFF=new TextFormField("F.IDmodulEPotvrda","ID modula","",16,this);
	        addFormField(IDModulEPotvrdaFF,modulEPotvrda.IDmodulEPotvrda);
	        // The ID cannot be typed on insert or changed on update; beforeInsert fills it from
	        // the database procedure.
	        IDModulEPotvrdaFF.setInputEnabled(false);
	        IDModulEPotvrdaFF.setUpdateEnabled(false);
	        
	        simpleLayoutAddNewline();
	        
	        FormField IPmodulEPotvrdaFF=new TextFormField("F.IPmodulEPotvrda","IP adresa","",16,this);
	        addFormField(IPmodulEPotvrdaFF,modulEPotvrda.IPmodulEPotvrda);
	        
	        FormField descriptionFF=new TextFormField("F.description","Opis","",27,this);
	        addFormField(descriptionFF,modulEPotvrda.clientVU.opis);
	            
	        simpleLayoutAddNewline();

	        FormField emailAdminFF=new TextFormField("F.emailAdmin","E-mail administratora","",27,this);
	        addFormField(emailAdminFF,modulEPotvrda.emailAdmin);
	            
	        simpleLayoutAddNewline();
	        
	        FormField emailTestFF=new TextFormField("F.emailTest","E-mail za probne potvrde","",27,this);
	        addFormField(emailTestFF,modulEPotvrda.emailTest);
	        
	        simpleLayoutAddSpaces(1);
	        
	        // valDN, dispDN and the icon array are index-aligned: "D" pairs with "Da" and the
	        // accept icon, and "N" pairs with "Ne" and the error icon.
	        String  valDN[]={"D","N"};             
	        String dispDN[]={"Da","Ne"};
	        
	        ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	        ImageIcon noIcon =GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	        
	        FormField saljiNaTestFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.saljiNaTest","Samo probne potvrde","",3,valDN,dispDN,new Icon[]{yesIcon,noIcon},"N",false,false,this);
	        addFormField(saljiNaTestFF,modulEPotvrda.saljiNaTest);
	       
	        
	    }
	 
	 @Override
	    public void beforeQuery() {

		        // The three institution fields are set before the query, and focus then goes to
		        // the IP address field, the first field the user fills.
		        setValue(getFormField("F.sifVU"),          isvu.app.standalone.gui.util.Globals.temUstanova.sifOrgJed);
		        setValue(getFormField("F.nazVU"),          isvu.app.standalone.gui.util.Globals.temUstanova.nazOrgJed);
		        setValue(getFormField("F.orgJedNazGenOrgJed"),isvu.app.standalone.gui.util.Globals.temUstanova.genOrgJed.nazOrgJed);
		            
		        wrapperToForm();
		        moveFocus(getFormField("F.IPmodulEPotvrda"));
		    }
	  
	  
	   	 
	    @Override
	    public void beforeInsert() {
	    	
	    	// Checks on the orgJed node are switched off while the institution fields are set, and
	    	// switched back on as the last step below.
	    	disableCheckAreaNode("/modulEPotvrda/clientVU/orgJed");
	    	
	        setValue(getFormField("F.sifVU"),          isvu.app.standalone.gui.util.Globals.temUstanova.sifOrgJed);
	        setValue(getFormField("F.nazVU"),          isvu.app.standalone.gui.util.Globals.temUstanova.nazOrgJed);
	        setValue(getFormField("F.orgJedNazGenOrgJed"),isvu.app.standalone.gui.util.Globals.temUstanova.genOrgJed.nazOrgJed);
        
	        
	        // generiranje novog jedinstvenog ID modula 
	        CharField idModulEPotvrda=new CharField();
	        try{
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE generirajUniqueIDModulEPotvrda()",new WrapperField[]{idModulEPotvrda});
			 }catch (SQLException e){
				// If the procedure fails, the error is shown and the method returns before the ID,
				// wrapperToForm and focus steps run.
				setMessage(e);
				return;
			}	
			
			// The formatted string of the generated ID goes into the read-only ID field.
			setValue(getFormField("F.IDmodulEPotvrda"), idModulEPotvrda.getFormatted());
			
	        wrapperToForm();
	        moveFocus(getFormField("F.IPmodulEPotvrda"));
	        enableCheckAreaNode("/modulEPotvrda/clientVU/orgJed");
	    }
	
}
