/*
 * Header form for permissions on one study-structure element. It binds one row, expanded to its
 * smjer row, its orgJed row and that unit's generic unit, to five text fields. Querying and
 * inserting both start by filling the institution fields from Globals.temUstanova, so the user
 * only types the element code. A successful insert commits at once and then starts an insert in
 * the frame's djelatDozvSmjerLista grid, so that detail rows can be entered straight away. The
 * edit action is refused, and delete is refused while the cursor holds no rows.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasplan.DjelatDozvSmjerGlavaWrapper;

import java.sql.SQLException;

public class DjelatDozvSmjerGlavaForm extends FreeForm {

	/**
	 * Typed handle to the wrapper that setDefaultWrapper passes to setWrapper; every field binding
	 * below reads its columns or its attached linked rows.
	 */
	protected DjelatDozvSmjerGlavaWrapper djelatDozvSmjerGlava;
	
	public DjelatDozvSmjerGlavaForm(FormFrame frame)
	{
		super(frame);
		// The order matters: setDefaultFormFields reads djelatDozvSmjerGlava, so the wrapper must
		// exist first, and addToForm runs only after the fields are registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The three attached paths are the linked rows the name fields read from: smjer for
		// nazSmjer, orgJed for the institution name and orgJed/genOrgJed for the generic unit
		// name.
		rwec.setAttachPattern("/djelatDozvSmjerGlava/smjer|/djelatDozvSmjerGlava/orgJed|/djelatDozvSmjerGlava/orgJed/genOrgJed");
		setWrapper(djelatDozvSmjerGlava=new DjelatDozvSmjerGlavaWrapper(rwec));
		djelatDozvSmjerGlava.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields()
	{
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko u\u010dili\u0161te","",4,this);	
		addFormField(sifVUFF,djelatDozvSmjerGlava.sifVU);
		sifVUFF.setDefaultToolTip("\u0160ifra");
		sifVUFF.setUserDefinedReportLongName("Visoko u\u010dili\u0161te");
		
		// Empty label, and bound to the attached orgJed row rather than to a column of the header
		// row.
		FormField nazVUFF=new TextFormField("F.nazVU","","",29,this);	
		addFormField(nazVUFF,djelatDozvSmjerGlava.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv");
		
		FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed","","",19,this);	
		addFormField(orgJedNazGenOrgJedFF,djelatDozvSmjerGlava.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
		// Ends the first layout line, so the element code and its name sit on a second line.
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF=new TextFormField("F.sifSmjer","El. strukt. studija","",4,this);	
		addFormField(sifSmjerFF,djelatDozvSmjerGlava.sifSmjer);
		sifSmjerFF.setDefaultToolTip("\u0160ifra elementa strukture studija");
		
		FormField nazSmjerFF=new TextFormField("F.nazSmjer","","",49,this);	
		addFormField(nazSmjerFF,djelatDozvSmjerGlava.smjer.nazSmjer);
		nazSmjerFF.setDefaultToolTip("Naziv");
		nazSmjerFF.setUserDefinedReportLongName("Naziv");
	}
	
	public void beforeQuery()
	{
		// vrijednosti za F.sifVU,nazVU iz Globals.temUstanova
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		// The institution code and both names come from Globals.temUstanova, so a query or insert
		// is always tied to the current institution.
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
		// Refreshes the visible fields after the three values are set, then moves focus to the
		// element code, which is the only key left to enter.
		wrapperToForm();
		moveFocus(getFormField("F.sifSmjer"));
	}
	
	public void beforeInsert()
	{
		// prisilimo disableCheckAreaNode za djelatDozvSmjerGlava.orgJed
		// da bi moglo proc
		disableCheckAreaNode("/djelatDozvSmjerGlava/orgJed");
		
		beforeQuery();
		
		// Re-enabled right after the prefill, so only the prefill skips the orgJed check and any
		// later entry is checked as usual.
		enableCheckAreaNode("/djelatDozvSmjerGlava/orgJed");
	}
	
	protected boolean isActionPermittedRoot(String action)
	{
		// Actions are matched by their caption, including the key hint, so these strings must
		// match the action captions exactly.
		if(action.equals("Izmijeni (F9)")) return false;
		// Delete is refused when the cursor has no rows, for example before any query has returned
		// data.
		if(action.equals("Obri\u0161i (F3)") && getDbCursor().getRowCount()==0) return false;
		return super.isActionPermittedRoot(action);
	}
		
	
	public void confirmInsert(boolean byUser)
	{
		// Both default steps must succeed before committing. A false pre-commit result calls
		// afterInsertPreCommitFailed, while a false check returns without doing anything more.
		if(defaultAfterInsertCheck())
			if(defaultAfterInsertPreCommit())
			{
				try{
					commitWork();
				}
				catch(SQLException e)
				{
					// On a failed commit the error is shown, focus returns to the first field and
					// the default cursor is restored; the method returns before the state changes.
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// After a commit the form shows only the inserted row: the counter and navigation
				// are set to position 1 of 1 and the state is set to DATA.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1,1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				
				refresh();
				
				formToQbeStrings();
				wrapper.saveMFQbeStrings();
				
				frame.permitClosing();
				
				fireFormEvent(1,1202,-2);

				focusToFirstField();
				// afterInsertPostCommit below sends the user on to the detail grid once the header
				// row exists.
				defaultAfterInsertPostCommit();
			} else {
				afterInsertPreCommitFailed();
			}
				
	}

	public void afterInsertPostCommit()
	{
		// Looks up the sibling grid by name in the same frame, runs its insert action, and puts
		// focus on its person-code field.
		frame.getForm("djelatDozvSmjerLista").executeAction("Unesi (F8)");
		moveFocus(((GridForm)frame.getForm("djelatDozvSmjerLista")).getFormField("F.oznOsoba"));
	}
	
	public void afterFieldInput()
	{
		// Runs only while focus is on the element or institution code and both codes are set.
		if((isFocusedField("F.sifSmjer") || isFocusedField("F.sifVU")) && 
				!djelatDozvSmjerGlava.sifSmjer.isNull() &&
				!djelatDozvSmjerGlava.sifVU.isNull())
		{
			IntegerField cnt=new IntegerField();
			String upit=
				"SELECT COUNT(*) "+
				"FROM smjer "+" "+
				"WHERE sifSmjer = "+djelatDozvSmjerGlava.sifSmjer.getQuotedFormatted();
			try{
				DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{cnt});
				if(cnt.getIntValue()==0)
				{
					setMessage("UPOZORENJE: Navedeni smjer nije definiran na zadanom visokom u\u010dili\u0161tu.",Message.WARNING);
				}
			}
			catch(SQLException e)
			{
				// A failed count is shown as a message, and the entered value stays in place.
				setMessage(e);
			}
		}
	}
}
