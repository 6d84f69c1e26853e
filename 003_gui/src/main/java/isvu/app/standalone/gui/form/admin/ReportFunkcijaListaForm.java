/*
 * Lists report functions: each row ties a report ID to a function code, and the function's
 * description and public flag are read through the joined CPFunkcijaUISVU row. Both constructors
 * build the wrapper, then the bound fields, then the layout, and then initialise the check-area
 * tree and disable its reportFunkcijaGlava node. They differ only in whether a title reaches the
 * superclass. After an insert, the form locks the wrapper of the frame's separate
 * reportFunkcijaGlava form.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.ReportFunkcijaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ReportFunkcijaListaForm extends GridForm {
	
	// buffers 
	protected ReportFunkcijaWrapper reportFunkcija;
	
	
	public ReportFunkcijaListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		checkAreaTreeInit();
		disableCheckAreaNode("/reportFunkcija/reportFunkcijaGlava"); //da se onemoguci update/insert/delete u vise form 
		
	}
	
	public ReportFunkcijaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		checkAreaTreeInit();
		disableCheckAreaNode("/reportFunkcija/reportFunkcijaGlava"); //da se onemoguci update/insert/delete u vise form 
		
	}
	
	
	/**
	 * Inicijalizira wrapper-e.
	 */	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        	// Three paths separated by '|': the root, the function lookup whose description and
        	// public flag are fetched below, and the header node that the constructors disable.
        	rwec.setAttachPattern("/reportFunkcija|/reportFunkcija/CPFunkcijaUISVU|/reportFunkcija/reportFunkcijaGlava");
        	setWrapper(reportFunkcija = new ReportFunkcijaWrapper(rwec));
        		
		reportFunkcija.setDefaultOrderBy();
        	
		setFetchFields(new Object[] {
                reportFunkcija,
                reportFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU,  
		reportFunkcija.CPFunkcijaUISVU.javnaFunkcijaUISVU,
        });        
	}

	/**
	 * Instancira wrapper fieldove na odredenu formu. 
	 */
	public void setDefaultFormFields() {
		
		// Both icons are loaded on every call, but only the branch for GUI versions other than 1
		// uses them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	
		FormField reportIdFF = new TextFormField("F.reportID", "ID izvještaja",
                "", 6, this);
        	addFormField(reportIdFF, reportFunkcija.reportID);
		
		FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "Šifra",
                "", 6, this);
        	addFormField(sifFunkcijaUISVUFF, reportFunkcija.sifFunkcijaUISVU);
		
		FormField opisFunkcijaUISVUFF = new TextFormField("F.opisFunkcijaUISVU", "Opis funkcije",
                "", 35, this);
        	addFormField(opisFunkcijaUISVUFF, reportFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);
						
        	// da, ne
                String values[] = {"D", "N"};
                String displayValues[] = {"Da", "Ne"};
                // D and N are the stored codes and Da and Ne their labels, matched by index.
                // Version 1 builds a plain combo; any other version builds the icon variant, whose
                // icons follow the same D, N order.
                if (GUIApplicationContext.getGuiVersion() == 1) {
				addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.javnaFunkcijaUISVU", "Javna", "", 2, values, displayValues, "N",                false, this), reportFunkcija.CPFunkcijaUISVU.javnaFunkcijaUISVU);
                }
		else {
				addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.javnaFunkcijaUISVU", "Javna", "", 3, values, displayValues, new Icon[] {yesIcon, noIcon}, "N", false, false,                                                   this),
				reportFunkcija.CPFunkcijaUISVU.javnaFunkcijaUISVU);
                }
		
	}
	
	@Override
	protected boolean afterInsertRowCheck() {
		FreeForm form = (FreeForm)frame.getForm("reportFunkcijaGlava");
		RowWrapper reportFunkcijaGlava = form.getWrapper();		
		
		try {
			reportFunkcijaGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}

}
