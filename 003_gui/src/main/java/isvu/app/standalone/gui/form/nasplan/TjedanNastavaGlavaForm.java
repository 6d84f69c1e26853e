/*
 * Header form for one record of TjedanNastavaGlava2Wrapper, shown with its attached orgJed and
 * rbrElUstNastRole nodes. The constructor creates the wrapper first, then the fields bound to its
 * members, then adds them and shows the wrapper values. Before a query or an insert, the
 * institution code and name are prefilled from Globals.temUstanova and oznElUstNast is set to "S".
 * After a committed insert, focus passes to the "tjedanNastavaLista" grid. On update,
 * beforeUpdateCheck records the oznZakljucan flag and afterUpdateCheck compares it with the new
 * value. Depending on the change, it queries zakljucavanje or calls a stored procedure, then
 * writes the flag to zakljucavanje.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasplan.TjedanNastavaGlava2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TjedanNastavaGlavaForm extends FreeForm {

	protected TjedanNastavaGlava2Wrapper tjedanNastavaGlava;
	private FormField oznZakljucanFF;
	/**
	 * Holds the oznZakljucan value captured by beforeUpdateCheck, so afterUpdateCheck can spot an
	 * N-to-D or D-to-N change.
	 */
	private WrapperField old_zakljucan=new CharField();

	public TjedanNastavaGlavaForm(FormFrame frame) {
		super(frame);
		// The order matters: setDefaultFormFields binds fields to members of the wrapper created
		// here, so the wrapper must exist first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		wrapperToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching orgJed and rbrElUstNastRole makes nazOrgJed and nazRbrElUstNast available as
		// display fields below.
		rwec.setAttachPattern("/tjedanNastavaGlava2" +
						 "|/tjedanNastavaGlava2/orgJed" +
						 "|/tjedanNastavaGlava2/rbrElUstNastRole");
		setWrapper((tjedanNastavaGlava = new TjedanNastavaGlava2Wrapper(rwec)));
		tjedanNastavaGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
    // visoko uciliste
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
      "", 5, this);
		addFormField(sifVUFF, tjedanNastavaGlava.sifVU);
		// Not editable in update; the value is set by beforeQuery and beforeInsert from
		// Globals.temUstanova.
		sifVUFF.setUpdateEnabled(false);
    // naziv ustrojstvene jedinice
		FormField orgJedNazOrgJedFF = new TextFormField(
			"F.orgJedNazOrgJed","", "", 40, this);
		addFormField(orgJedNazOrgJedFF, tjedanNastavaGlava.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
		simpleLayoutAddNewline();
    // akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina",
			"Akademska godina", "/", 5, this);
		addFormField(akGodinaFF, tjedanNastavaGlava.akGodina);
    simpleLayoutAddSpaces(-1);
		FormField akGodina2FF = new TextFormField("F.akGodina2",
      "", "", 5, this);
		addFormField(akGodina2FF, tjedanNastavaGlava.akGodina2);
    akGodina2FF.setUserDefinedReportLongName("/");
    // oznaka elementa ustroja nastave
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
			"", "", 2, this);
		// Not typed by the user here; beforeQuery and beforeInsert fill it with "S".
		addFormField(oznElUstNastFF, tjedanNastavaGlava.oznElUstNast, false);
    // redni broj elementa ustroja nastave
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
			"Rbr. semestra", "", 2, this);
		addFormField(rbrElUstNastFF, tjedanNastavaGlava.rbrElUstNast);
    // naziv redni broj elementa ustroja nastave
		FormField nazRbrElUstNastFF = new TextFormField("F.nazRbrElUstNast",
			"", "", 6, this);
		addFormField(nazRbrElUstNastFF, tjedanNastavaGlava.rbrElUstNastRole.nazRbrElUstNast);
    // indikator zakljucavanja (D/N)
	String[] values = {"D", "N"};
	String[] tango_status_values = {"tango/status/dialog-accept.png","tango/status/dialog-error-round.png"};
	String[] displayValues = {"Da", "Ne"};
	ImageIcon yesIcon = null, noIcon = null;

	// GUI version 1 gets a plain combo of width 2; other versions get width 3 with one icon per
	// value, in the same index order as values.
	if(GUIApplicationContext.getGuiVersion() == 1)
		oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.oznZakljucan",	"Zaključano", "", 2, values, displayValues, "N", false, this);
	else
	{
		yesIcon = GUIApplicationContext.getSystemIcon(tango_status_values[0]);
		noIcon = GUIApplicationContext.getSystemIcon(tango_status_values[1]);
		oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.oznZakljucan",	"Zaključano", "", 3,	values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
	}
    
    
		addFormField(oznZakljucanFF, tjedanNastavaGlava.oznZakljucan);
	// The flag must stay editable in update mode, because changing it is what triggers the checks
	// in afterUpdateCheck.
	oznZakljucanFF.setUpdateEnabled(true);
		simpleLayoutAddNewline();
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Deletion through the "Obriši (F3)" action is always refused here; every other action is
		// decided by the superclass.
		if (action.equals("Obriši (F3)")) {
			return false;
		}
		return super.isActionPermittedRoot(action);
	}

	// zbog automatskog ispunjavanja akademske godine2
	public void afterFieldInput() {
		// Leaving F.akGodina with a value fills F.akGodina2 with the next number, e.g. 2023 gives
		// 2024; wrapperToForm then runs after every field input, not only this one.
		if (isFocusedField("F.akGodina")
			&& !tjedanNastavaGlava.akGodina.isNull()) {
			setValue(getFormField("F.akGodina2"),
				tjedanNastavaGlava.akGodina.getIntValue() + 1);
		}
		wrapperToForm();
	}

	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.oznElUstNast"), "S");
		wrapperToForm();
		moveFocus(getFormField("F.akGodina"));
	}

	@Override
	public void beforeInsert() {
		// The orgJed node check is off while sifVU, the unit name and oznElUstNast are prefilled
		// and is switched back on as the last step.
		disableCheckAreaNode("/tjedanNastavaGlava2/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.oznElUstNast"), "S");
		wrapperToForm();
		moveFocus(getFormField("F.akGodina"));
		enableCheckAreaNode("/tjedanNastavaGlava2/orgJed");
	}

	// javit roditeljskoj formi da je unesen novi redak i da otvori liste
	@Override
	public void afterInsertPostCommit() {
		// After the header is committed, the list form is put into update mode and focused on
		// F.rbrTjedan, so week rows can be entered for the new header right away; the name must
		// match the grid form registered in the frame.
		frame.getForm("tjedanNastavaLista").executeAction("Izmijeni (F9)");
		moveFocus(((GridForm)frame.getForm("tjedanNastavaLista")).
			getFormField("F.rbrTjedan"));
	}

	@Override
	public void confirmInsert(boolean byUser) {
		// prvo provjeriti checkove koji se odnose na podatke,
		// vezane uz insert (inserted i clean row)
		if (defaultAfterInsertCheck()) {
			// zatim provjeriti checkove koji trebaju napraviti nesto prije
			// commita
			if (defaultAfterInsertPreCommit()) {
				// obaviti commit i azurirati navigacijske parametre
				try {
					// If the commit fails, the message is shown and the method returns early,
					// leaving the form state and navigation unchanged.
					commitWork();
				}
				catch (SQLException e) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// A freshly inserted header is treated as a one-record result: position 1 of 1,
				// state DATA.
				counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA);
				setMessage("Zapis je upisan u tablicu.");
				maskForView();
				refresh();
				formToQbeStrings();
				wrapper.saveMFQbeStrings();
				frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();
				// provjeriti checkove koji trebaju napraviti nesto poslije
				// commita
				defaultAfterInsertPostCommit();
			}
			else { // afterInsertPreCommit - failed
				// Only a failed pre-commit step is handled here; if defaultAfterInsertCheck fails,
				// nothing further happens.
				afterInsertPreCommitFailed();
			}
		}
	}


	@Override
	public boolean beforeUpdateCheck()
	{
		// Snapshot of the flag before the user edits it; returning true means this check never
		// blocks the update.
		old_zakljucan.setValue(tjedanNastavaGlava.oznZakljucan.getValue());
		return true;
	}	
	
	@Override
	public boolean afterUpdateCheck()
	{
		// N to D: a count of zakljucavanje rows for this sifVU and akGodina with
		// sifVrZakljucavanje 3 is taken; zero rows reset the flag to "N" with an alert, and the
		// method still goes on to the UPDATE below, which then writes "N".
		if(tjedanNastavaGlava.oznZakljucan.getString().equals("D")&&
			old_zakljucan.getString().equals("N"))
		{
			System.out.println("equals D");

			
			String upit = 
			"SELECT COUNT(*) "+
			 "FROM zakljucavanje "+
			 "   WHERE zakljucavanje.sifOrgJed = "+tjedanNastavaGlava.sifVU.getQuotedFormatted()+" "+
			 "    AND zakljucavanje.akGodina  = "+ tjedanNastavaGlava.akGodina.getQuotedFormatted() + " "+
			 "    AND zakljucavanje.sifVrZakljucavanje = 3 ";
			 // A one-element array that receives the single COUNT(*) value from
			 // executeSelectIntoAndRelease.
			 WrapperField wf_cnt[]=new WrapperField[1];
			 wf_cnt[0]=new SmallintField();
			 
			 try
			 {
				DbStatement.executeSelectIntoAndRelease(upit,wf_cnt);
				if(wf_cnt[0].getIntValue()==0)
				{
					setMessage("Tjedni nastave ne mogu biti zakljucani.",Message.ALERT);
					this.tjedanNastavaGlava.oznZakljucan.setValue("N");
					this.wrapperToForm();
				}
			 }
			 catch(SQLException e)
			 {
			 	// A database error here blocks the update and returns focus to the flag field.
			 	setMessage(e); moveFocus(getFormField("F.oznZakljucan")); return false;
			 }
		}		
		
		// D to N: the stored procedure is called with the header's key values; if it fails, the
		// error is shown and the update is refused.
		if(tjedanNastavaGlava.oznZakljucan.getString().equals("N")&&
			old_zakljucan.getString().equals("D")
				)
		{
			try
			{
				System.out.println("equals N");
				String s = "EXECUTE PROCEDURE mozeOtkljucatiTjedanNastava("+
				                this.tjedanNastavaGlava.sifVU.getFormatted()+", "+
				                this.tjedanNastavaGlava.akGodina.getFormatted()+", "+
				                this.tjedanNastavaGlava.oznElUstNast.getQuotedFormatted()+", "+
				                this.tjedanNastavaGlava.rbrElUstNast.getFormatted()+" )";
				DbStatement.executeUpdateAndRelease(s);
			}
			catch(SQLException e)
			{
				System.out.println("Ne mogu se otkljucati tjedni nastave: "+e.toString());
				setMessage(e);
				return false;
			}
		}
		// Runs on every update that passed the checks above, even when the flag did not change,
		// and writes the current flag to every matching zakljucavanje row of type 3.
		String upd="UPDATE zakljucavanje "+
          "   SET oznZakljucan = "+this.tjedanNastavaGlava.oznZakljucan.getQuotedFormatted()+" "+
          "  WHERE zakljucavanje.sifOrgJed = "+this.tjedanNastavaGlava.sifVU.getQuotedFormatted()+" "+
          "    AND zakljucavanje.akGodina = "+this.tjedanNastavaGlava.akGodina.getQuotedFormatted()+" "+
          "    AND zakljucavanje.sifVrZakljucavanje = 3 ";
          try
        	{
      			DbStatement.executeUpdateAndRelease(upd);
      			return true;
      		}	
      		catch(SQLException se)
        	{ 
      			setMessage(se); moveFocus(getFormField("F.oznZakljucan")); return false; 
      		}          	
	}
}
