/*
 * Lists and edits day entries keyed by day type, in a grid whose row wrapper is joined to the day
 * type and to a master header record. The constructor builds the wrapper and its fetch columns,
 * binds fields to them, then lays out the form and its check-area tree, with the header node
 * disabled. Before grid updates and after inserts, the form locks the header row of the frame's
 * "danGeneralnoGlava" form. It refuses the change when locking fails or, before an update, when
 * the frame reports that no defined day is left.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame;
import isvu.db.wrapper.basic.DanUstrojNastWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DanUstrojNastListaForm extends GridForm {

	/**
	 * A typed reference to the form's wrapper, needed to reach the vrDan columns; it is null until
	 * setDefaultWrapper runs.
	 */
	protected DanUstrojNastWrapper danUstrojNast;
	
	public DanUstrojNastListaForm(FormFrame frame)
	{
		super(frame);
		
		// Must precede setDefaultFormFields, which reads danUstrojNast's columns and would throw
		// NullPointerException while the field is still null.
		setDefaultWrapper();
		
		setDefaultFormFields();
				
		addToForm();
		
		checkAreaTreeInit();
		
		disableCheckAreaNode("/danUstrojNast/danGeneralnoGlava");
	}

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		// Two '|'-separated paths: vrDan supplies the opisVrDan and oznRadni columns fetched
		// below, and danGeneralnoGlava attaches the header.
		rwec.setAttachPattern("/danUstrojNast/vrDan|"
							+ "/danUstrojNast/danGeneralnoGlava");
		
		setWrapper(this.danUstrojNast = new DanUstrojNastWrapper(rwec));
		
		this.danUstrojNast.setDefaultOrderBy();
		
		setFetchFields(new Object[] {
				this.danUstrojNast,
				this.danUstrojNast.vrDan.opisVrDan,
				this.danUstrojNast.vrDan.oznRadni });
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010Dili\u0161te", "", 5, this); 
 
		addFormField(sifVUFF, this.danUstrojNast.sifVU, false, true);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this); 
		 
		addFormField(akGodinaFF, this.danUstrojNast.akGodina, false, true);
		
		FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 10, this);
		
		addFormField(sifVrDanFF, this.danUstrojNast.sifVrDan);

		FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 50, this);
		
		addFormField(vrDanOpisVrDanFF, this.danUstrojNast.vrDan.opisVrDan);
		
		// vr. dan je radni
		
		String[] values = new String[] { "R", "N" };
		// Codes and labels pair by index: "R" displays as "Da" and "N" as "Ne"; "N" is the
		// default.
		String[] displayValues = new String[] {	"Da", "Ne" };

		FormField vrDanOznRadniFF;
		
		// GUI version 1 gets a plain combo and any other version the icon variant, with yesIcon
		// for "R" and noIcon for "N"; both use width 8 here.
		if (GUIApplicationContext.getGuiVersion() == 1)
		
			vrDanOznRadniFF = ComboBoxFormFieldFactory
								.createComboBoxFormField("F.vrDanOznRadni",
														"Radni dan", "", 8, values,
														displayValues, "N", false, this);
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			vrDanOznRadniFF = ComboBoxFormFieldFactory
								.createComboBoxFormField("F.vrDanOznRadni",
														"Radni dan", "", 8, values,
														displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}
		
		addFormField(vrDanOznRadniFF, this.danUstrojNast.vrDan.oznRadni);		
		
		// element ustroja nastave

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		
		addFormField(oznElUstNastFF, this.danUstrojNast.oznElUstNast, false, false);
		
		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 12, this);
		
		addFormField(datumOdFF, this.danUstrojNast.datumOd);
		
		FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 12, this);
		
		addFormField(datumDoFF, this.danUstrojNast.datumDo);
	}

	@Override
	public void beforeInsertRow() {
		// New rows start with element code "S" in the element field.
		setValue(getFormField("F.oznElUstNast"), "S");
	}

	@Override
	protected boolean beforeUpdateGrid() {
		
		// This cast assumes a FreeForm, and the later frame cast assumes a DanGeneralnoMDFrame; a
		// mismatch throws ClassCastException.
		FreeForm form = (FreeForm)this.frame.getForm("danGeneralnoGlava");

		RowWrapper danGeneralnoGlava = form.getWrapper();
		
		// U MD odnosu s danGeneralnoGlavom zbog mogucnosti konkurencije pozicionira
		// se danGeneralnoGlava kako bi se sa sigurnoscu utvrdio uvijet postojanja
		// zapisa ispred maninpulacije zapisima slave-a
		try {
			danGeneralnoGlava.lock();
		} catch (SQLException e) {
			// A lock failure cancels the pending update, shows the SQL error and refuses the
			// change.
			this.cancelUpdate(false);
			setMessage(e);
			return false;
		}
		
		// Only when the header cursor holds at least one row does the frame re-check that a
		// defined day exists; with no rows the update is allowed.
		if (form.getDbCursor().getRowCount() > 0) {
			
			if (((DanGeneralnoMDFrame)this.frame).postojiBarJedanDefiniraniDan())
				return true;
			else { // netko je izbrisao zapis u me\u0111uvremenu
				// No defined day remains, so the update is cancelled and an alert reports that the
				// shown record was deleted meanwhile.
				this.cancelUpdate(false);
				setMessage("Prikazani zapis je u me\u0111uvremenu obrisan!", Message.ALERT);
				return false;
			}
		}
		
		return true;
	}

	@Override
	protected boolean afterInsertRowCheck() {
		
		// After an insert, a lock failure only shows the error and returns false; there is no
		// cancelUpdate and no existence check here.
		FreeForm form = (FreeForm)this.frame.getForm("danGeneralnoGlava");

		RowWrapper danGeneralnoGlava = form.getWrapper();
				
		try {
			danGeneralnoGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		
		return true;
	}
}
