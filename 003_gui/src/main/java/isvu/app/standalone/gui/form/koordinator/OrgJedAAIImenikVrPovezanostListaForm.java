/*
 * Lists, in a grid, the connection kinds for each org unit, with a catalog combo for the kind and
 * a yes/no maintenance flag. The three constructors differ only in the title passed to the
 * superclass, and they share one order: wrapper, fields, header renderer, addToForm. Insert,
 * update and delete are refused unless Globals.isDjelatnikCP is set. When the caller asks for it,
 * one coloured renderer replaces the default header of every column.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.GridHeaderRenderer;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.OrgJedAAIImenikVrPovezanostWrapper;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

public class OrgJedAAIImenikVrPovezanostListaForm extends GridForm {
	
	OrgJedAAIImenikVrPovezanostWrapper orgJedAAIImenikVrPovezanost;
	/**
	 * A null value means getHeaderRenderer falls back to the superclass header.
	 */
	private GridHeaderRenderer         headerRenderer;

	public OrgJedAAIImenikVrPovezanostListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		// This constructor always passes false, so its grid keeps the default headers.
		createHeaderRenderer(false);
		
		addToForm();
	}

	/**
	 * createSpecTableHeader is unboxed in createHeaderRenderer's if, so a null argument throws
	 * NullPointerException there.
	 */
	public OrgJedAAIImenikVrPovezanostListaForm(FormFrame frame,JComponent title, Boolean createSpecTableHeader) {
		super(frame,title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		createHeaderRenderer(createSpecTableHeader);
		
		addToForm();
	}
	
	public OrgJedAAIImenikVrPovezanostListaForm(FormFrame frame,String title, Boolean createSpecTableHeader) {
		super(frame,title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		createHeaderRenderer(createSpecTableHeader);
		
		addToForm();
	}

	public void setDefaultWrapper() {
		 RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		 // The pattern lists three "|"-separated paths, for the row itself and its two nested
		 // wrappers.
		 rwec.setAttachPattern("/orgJedAAIImenikVrPovezanost|"
		 		+ "/orgJedAAIImenikVrPovezanost/orgJedSeSpajaNaAAIImenik|"
		 		+ "/orgJedAAIImenikVrPovezanost/AAIVrstaPovezanost");
		 setWrapper(orgJedAAIImenikVrPovezanost=new OrgJedAAIImenikVrPovezanostWrapper(rwec));
		 orgJedAAIImenikVrPovezanost.setDefaultOrderBy();
		 // AAIVrstaPovezanost is fetched together with the row so that the kind combo can show
		 // nazivPovezanost next to each stored code.
		 setFetchFields(new Object[] {orgJedAAIImenikVrPovezanost,orgJedAAIImenikVrPovezanost.AAIVrstaPovezanost});
	    }
	
	public void setDefaultFormFields() {
       
		FormField sifOrgJedFF=new TextFormField("F.sifOrgJed","Visoko učilište","",6,this);
        addFormField(sifOrgJedFF,orgJedAAIImenikVrPovezanost.sifOrgJed);
        
       	// The combo stores sifVrPovezanost and shows nazivPovezanost, with entries in ascending
       	// order of code, and the SELECT lists only kinds whose podrzanaUISVU is 'D'.
       	ComboBoxFormField sifVrPovezanostFF=CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPovezanost","Vrsta povezanosti","",15,orgJedAAIImenikVrPovezanost.AAIVrstaPovezanost.sifVrPovezanost,orgJedAAIImenikVrPovezanost.AAIVrstaPovezanost.nazivPovezanost,false,true,new WrapperField[] {orgJedAAIImenikVrPovezanost.AAIVrstaPovezanost.sifVrPovezanost},new String[] {"ASC"},"SELECT sifVrPovezanost FROM AAIVrstaPovezanost WHERE podrzanaUISVU = 'D'",this);
       	addFormField(sifVrPovezanostFF,orgJedAAIImenikVrPovezanost.sifVrPovezanost,true,true);
       		      
        ImageIcon      yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon       noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        String    values[]={               "D",     "N"};             
        String dispValues[]={           "Da",     "Ne"};
             
        // Same index-aligned arrays as in the other forms, but "D" is passed here where those
        // forms pass "N".
        FormField odrzavanjeKrozISVUFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.odrzavanjeKrozISVU","Održavanje kroz ISVU?","",3,values,dispValues,new Icon[]{yesIcon,noIcon},"D",false,false,this);
     	addFormField(odrzavanjeKrozISVUFF,orgJedAAIImenikVrPovezanost.odrzavanjeKrozISVU,true,true);
        
    }
	
	@Override
	protected boolean isActionPermittedMD(final String action)
	{
	// Labels are matched exactly, key hint included. For example, "Izmijeni (F9)" gives false when
	// isDjelatnikCP is false; when it is true, the result is whatever the superclass returns, as
	// it is for any other action.
	if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
		if (!Globals.isDjelatnikCP)
			return false;
	
	return super.isActionPermittedMD(action);
	}
	
	private void createHeaderRenderer(Boolean createSpecTableHeader)
	{
	if (createSpecTableHeader)
	{
	// The background is a fixed RGB colour and the foreground is a darker shade of
	// Globals.adminColor.
	Color bgc=new Color(186, 194, 222);
	Color fgc=Globals.adminColor.darker();
	headerRenderer=new GridHeaderRenderer();
	headerRenderer.setForeground(fgc);
	headerRenderer.setBackground(bgc);
	}
	else
	headerRenderer=null;
	}
	
	@Override
	protected TableCellRenderer getHeaderRenderer(final FormField ff)
	{
	// The one shared renderer instance is returned for every column, whichever field ff is.
	if (headerRenderer != null)
	return headerRenderer;

	return super.getHeaderRenderer(ff);
	}
}
