/*
 * A single-record header form for one AAIPovezanostGlavaWrapper row, with its orgJed and
 * AAIVrstaPovezanost rows expanded so the institution name and the role list are available.
 * Queries are limited by an EXISTS clause on the current institution, built differently depending
 * on the main frame's name. Delete and change are never permitted, and insert is allowed only when
 * the Globals checks pass. beforeQuery and beforeInsert prefill the institution. After a committed
 * insert, afterInsertPostCommit starts an insert in the frame's aAIPovezanostLista grid.
 */
package isvu.app.standalone.gui.form.aai;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AAIPovezanostGlavaWrapper;

import java.sql.SQLException;

public class AAIPovezanostGlavaForm extends FreeForm
{
	/**
	 * The same object is passed to setWrapper, so this field and the inherited wrapper refer to
	 * one instance, created once in setDefaultWrapper.
	 */
	protected AAIPovezanostGlavaWrapper AAIPovezanostGlava;

	public AAIPovezanostGlavaForm(FormFrame frame)
	{
		super(frame);
		// This order is required because setDefaultFormFields reads fields of AAIPovezanostGlava.
		// Built before setDefaultWrapper, the field would still be null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/AAIPovezanostGlava/orgJed" +
			"|/AAIPovezanostGlava/AAIVrstaPovezanost");
		setWrapper(AAIPovezanostGlava = new AAIPovezanostGlavaWrapper(rwec));

		// A main frame named with the "isvukad" prefix matches users through osobaUst on
		// sifUstanova. Every other frame matches through studVU on sifVU. Both tie the subquery to
		// the row through the --table-- token.
		if(getParentFrame().getMainFrame().getName().startsWith("isvukad")) {
			wrapper.getQBEManager().addPredefinedWherePart(
				" EXISTS (SELECT * "+
				" FROM osobaUst, aaiPovezanost" +
				" WHERE osobaUst.aaiKorisnickaOznaka = aaiPovezanost.aaiKorisnickaOznaka"+
				"    AND osobaUst.sifUstanova = "+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()+
				"   AND aaiPovezanost.sifVU = --table--.sifVU"+
				"   AND aaiPovezanost.sifVrPovezanost = --table--.sifVrPovezanost)");
		} else {
			wrapper.getQBEManager().addPredefinedWherePart(
					" EXISTS (SELECT * "+
					" FROM studVU, aaiPovezanost" +
					" WHERE studVU.aaiKorisnickaOznaka = aaiPovezanost.aaiKorisnickaOznaka"+
					"   AND studVU.sifVU = "+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()+
					"   AND aaiPovezanost.sifVU = --table--.sifVU"+
					"   AND aaiPovezanost.sifVrPovezanost = --table--.sifVrPovezanost)");
		}


		AAIPovezanostGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		FormField sifVUFF = new TextFormField(
			"F.sifVU",
			"Matična ustanova u AAI@EduHr",
			"",
			4,
			this);
		addFormField(sifVUFF, AAIPovezanostGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setUserDefinedReportLongName("Ustanova");

		FormField orgJedNazOrgJedFF = new TextFormField(
			"F.orgJedNazOrgJed",
			"",
			"",
			25,
			this);
		// Bound to the expanded orgJed row, so this field shows the name that belongs to the sifVU
		// value.
		addFormField(orgJedNazOrgJedFF, AAIPovezanostGlava.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		simpleLayoutAddNewline();

		ComboBoxFormField sifVrPovezanostFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrPovezanost",
				"Uloga osobe",
				"",
				26,
				AAIPovezanostGlava.AAIVrstaPovezanost.sifVrPovezanost,
				AAIPovezanostGlava.AAIVrstaPovezanost.nazivPovezanost,
				false,
				true,
				new WrapperField[]{AAIPovezanostGlava.AAIVrstaPovezanost.sifVrPovezanost},
				new String[]{"ASC"},
				null,
				this);
		addFormField(sifVrPovezanostFF, AAIPovezanostGlava.sifVrPovezanost);
		sifVrPovezanostFF.setUserDefinedReportLongName("Uloga osobe");
		simpleLayoutAddNewline();
	}

	protected boolean isActionPermittedMD(String action)
	{
		// Insert rules depend on the frame prefix. "isvukad" checks kind 1, while "isvustud" and
		// "isvupds" check kind 2, and any other frame refuses. For example, an "isvustud…" frame
		// with AAI enabled and kind 2 maintained falls through to super.
		if ((action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))) {
			return false;
		} else if (action.equals("Unesi (F8)")) {
			if (getParentFrame().getMainFrame().getName().startsWith("isvukad")) {
				if(!Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString())
						|| !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(),1)) {
					return false;
				}
			} else if(getParentFrame().getMainFrame().getName().startsWith("isvustud")
					|| getParentFrame().getMainFrame().getName().startsWith("isvupds")) {
				if(!Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString())
						|| !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(),2)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return super.isActionPermittedMD(action);
	}

	/**
	 * These rules repeat isActionPermittedMD line for line, so a change to one must be made in
	 * both.
	 */
	protected boolean isActionPermittedRoot(String action)
	{
		if ((action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))) {
			return false;
		} else if (action.equals("Unesi (F8)")) {
			if (getParentFrame().getMainFrame().getName().startsWith("isvukad")) {
				if(!Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString())
						|| !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(),1)) {
					return false;
				}
			} else if(getParentFrame().getMainFrame().getName().startsWith("isvustud")
					|| getParentFrame().getMainFrame().getName().startsWith("isvupds")) {
				if(!Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString())
						|| !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(),2)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return super.isActionPermittedRoot(action);
	}
	
	public void beforeQuery() {
		// Prefers aaiMatUstanova when its code is not null and otherwise falls back to
		// temUstanova. wrapperToForm then shows the values that were set.
		if(!Globals.aaiMatUstanova.sifOrgJed.isNull()) {
			setValue(getFormField("F.sifVU"), Globals.aaiMatUstanova.sifOrgJed);
			setValue(getFormField("F.orgJedNazOrgJed"), Globals.aaiMatUstanova.nazOrgJed);
		} else {
			setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
			setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		}
		wrapperToForm();
		// Setting focus on wanted place
		moveFocus(getFormField("F.sifVrPovezanost"));
	}
	
	public void beforeInsert() {
		disableCheckAreaNode("/AAIPovezanostGlava/orgJed");
		setValue(getFormField("F.sifVU"), Globals.aaiMatUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.aaiMatUstanova.nazOrgJed);
		wrapperToForm();
		// Setting focus on wanted place
		moveFocus(getFormField("F.sifVrPovezanost"));
		enableCheckAreaNode("/AAIPovezanostGlava/orgJed");
	}
	
	public void confirmInsert(boolean byUser) {
		// A failed pre-insert check returns before anything is committed.
		if(!defaultAfterInsertCheck())
			return;

		if(defaultAfterInsertPreCommit()) {
			try {
				commitWork();
			}
			catch(SQLException e) {
				// On a failed commit the form shows the error, restores the cursor and returns
				// without moving to the view state.
				setMessage(e);
				focusToFirstField();
				frame.setDefaultCursor();
				return;
			}
			// Exactly one record has just been inserted, so the position and the maximum are both
			// 1.
			counter.setPos(1);
			counter.setMax(1);
			setNavigation(1, 1);
			fsa.setState(FSA.DATA);

			setMessage("Zapis je upisan u tablicu.");
			maskForView();
			refresh();
			// Stores the current field values as QBE strings before permitting close and firing
			// the form event.
			formToQbeStrings();
			wrapper.saveMFQbeStrings();

			frame.permitClosing();
			fireFormEvent(1, 1202, -2);
			focusToFirstField();

			defaultAfterInsertPostCommit();
		} else {
			afterInsertPreCommitFailed();
		}
	}
	
	public void afterInsertPostCommit() {
		frame.getForm("aAIPovezanostLista").executeAction("Unesi (F8)");
		moveFocus(((GridForm)frame.getForm("aAIPovezanostLista")).getFormField("F.AAIkorisnickaOznaka"));
	}

	protected void checkFieldInput_Integrities(FormField source, FormField target) throws FocusMovingException
	{
		// Fields other than sifVU and sifVrPovezanost get the inherited check unchanged. For these
		// two, a FocusMovingException carrying a CheckAreaNode is inspected.
		if (source != getFormField("F.sifVU")
			&& source != getFormField("F.sifVrPovezanost")) {
			super.checkFieldInput_Integrities(source, target);
		} else {
			try {
				super.checkFieldInput_Integrities(source, target);
			} catch(FocusMovingException e) {
				Object obj = e.getObject();
				if (obj instanceof CheckAreaNode) {
					CheckAreaNode result = (CheckAreaNode)obj;
					// ALREADY_EXISTS means the combined check failed in a way it does not report
					// itself. Each reference is checked on its own to surface the cause, then
					// focus is allowed to move.
					if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {
						// Otkriti grešku koja je nastala za vrijeme provjere šifVU i šifVrPovezanost
						try {
							AAIPovezanostGlava.checkRefInt(AAIPovezanostGlava.sifVU);
							AAIPovezanostGlava.checkRefInt(AAIPovezanostGlava.sifVrPovezanost);
							wrapperToForm();
						} catch (SQLException ex) {
							setMessage(ex);
						}
						return;
					} else if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
						setMessage(result.getErrorText());
						throw new FocusMovingException(getFormField("F.sifVU"));
					}
				}
				// Any other status or payload is rethrown unchanged.
				throw e;
			}
		}
	}
}
