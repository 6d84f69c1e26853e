/*
 * Serves as the header form for one verzijaSadrzajVrDokumStavkaGlava row and shows the nazVrDokum
 * reached through its verzijaSadrzajVrDokum. It works with the item grid in the same frame: after
 * a committed insert it runs that grid's insert action and moves focus to its F.sifStavka field.
 * confirmInsert commits the row, sets the counter and navigation to one record, switches to the
 * FSA.DATA state and refreshes the display. checkFieldInput_Integrities changes how
 * reference-check results are handled for the two key fields only.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VerzijaSadrzajVrDokumStavkaGlavaWrapper;

import java.sql.SQLException;

public class VerzijaSadrzajVrDokumStavkaGlavaForm extends FreeForm {
	protected VerzijaSadrzajVrDokumStavkaGlavaWrapper verzijaSadrzajVrDokumStavkaGlava;

	public VerzijaSadrzajVrDokumStavkaGlavaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three levels, the header, then its verzijaSadrzajVrDokum, then vrDokum, match the path
		// that nazVrDokumFF is bound to below.
		rwec.setAttachPattern("/verzijaSadrzajVrDokumStavkaGlava/verzijaSadrzajVrDokum/vrDokum");
		setWrapper(verzijaSadrzajVrDokumStavkaGlava = new VerzijaSadrzajVrDokumStavkaGlavaWrapper(rwec));
		verzijaSadrzajVrDokumStavkaGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField idVerzijaSadrzajFF = new TextFormField(
				"F.idVerzijaSadrzaj",
				"ID verzija sadr\u017eaj",
				"", 2, this);
		addFormField(idVerzijaSadrzajFF, verzijaSadrzajVrDokumStavkaGlava.idVerzijaSadrzaj);
		simpleLayoutAddNewline();

		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 2, this);
		addFormField(sifVrDokumFF, verzijaSadrzajVrDokumStavkaGlava.sifVrDokum);
		sifVrDokumFF
				.setDefaultToolTip("\u0160ifra vrste dokumenta");

		FormField nazVrDokumFF = new TextFormField(
				"F.nazVrDokum",
				"", "", 10,
				this);
		addFormField(nazVrDokumFF,
				verzijaSadrzajVrDokumStavkaGlava.verzijaSadrzajVrDokum.vrDokum.nazVrDokum);
		nazVrDokumFF
				.setDefaultToolTip("Naziv vrste dokumenta");
	}

	/**
	 * The vrDokum check node is disabled only around beforeQuery and re-enabled right after, so
	 * its reference check is skipped while the form is prepared for insert but stays active for
	 * later input.
	 */
	@Override
	public void beforeInsert() {
		disableCheckAreaNode("/verzijaSadrzajVrDokumStavkaGlava/verzijaSadrzajVrDokum/vrDokum");
		beforeQuery();
		enableCheckAreaNode("/verzijaSadrzajVrDokumStavkaGlava/verzijaSadrzajVrDokum/vrDokum");
	}
	

	public void confirmInsert(boolean byUser) {

		// Each failure path returns before the counter, state and message updates. If the commit
		// throws a SQLException, the error is shown, focus goes to the first field and the cursor
		// is reset.
		if ((defaultAfterInsertCheck()) != true) {
			return;
		}

		if (defaultAfterInsertPreCommit() == true) {
			try {
				commitWork();
			} catch (SQLException e) {
				setMessage(e);
				focusToFirstField();
				frame.setDefaultCursor();
				return;
			}
		} else {
			afterInsertPreCommitFailed();
			return;
		}

		// After a successful insert the form holds only the new record, so the position and the
		// maximum are both 1.
		counter.setPos(1);
		counter.setMax(1);
		setNavigation(1, 1);

		fsa.setState(FSA.DATA);
		setMessage("Zapis je upisan u tablicu.");

		maskForView();

		refresh();

		// The QBE strings are taken from the fields after refresh, so they carry the values of the
		// committed record before being saved through the wrapper.
		formToQbeStrings();
		wrapper.saveMFQbeStrings();

		frame.permitClosing();
		fireFormEvent(1, 1202, -2);

		focusToFirstField();

		defaultAfterInsertPostCommit();
	}

	/**
	 * Starts an insert on the item grid by running its "Unesi (F8)" action, then moves focus to
	 * that grid's F.sifStavka field. The cast requires the form registered as
	 * "verzijaSadrzajVrDokumStavkaLista" to be a GridForm.
	 */
	public void afterInsertPostCommit() {
		frame.getForm("verzijaSadrzajVrDokumStavkaLista")
				.executeAction("Unesi (F8)");
		moveFocus(((GridForm) frame.getForm("verzijaSadrzajVrDokumStavkaLista"))
				.getFormField("F.sifStavka"));
	}
	
	protected void checkFieldInput_Integrities(FormField source, FormField target)
	throws FocusMovingException {

		// Fields other than F.idVerzijaSadrzaj and F.sifVrDokum use the inherited check unchanged.
		// For those two fields, a FocusMovingException is inspected for a CheckAreaNode result
		// before it is passed on.
		if (source!=getFormField("F.idVerzijaSadrzaj") && source!=getFormField("F.sifVrDokum")) {
			super.checkFieldInput_Integrities(source, target);
		} else { 
			try {
				
				super.checkFieldInput_Integrities(source, target);
			} catch (FocusMovingException e) {
				Object obj = e.getObject();
				if (obj instanceof CheckAreaNode) {
					CheckAreaNode result = (CheckAreaNode) obj;
					
					// ALREADY_EXISTS means the joined row was not resolved. The reference is checked
					// against the wrapper directly and the values are copied back to the form.
					// Focus is not moved even if that check fails.
					if (result.getLastDbCheckStatus()==CheckAreaNode.ALREADY_EXISTS) {
						try {
							
							verzijaSadrzajVrDokumStavkaGlava.checkRefInt(verzijaSadrzajVrDokumStavkaGlava.sifVrDokum);
							wrapperToForm();
						} catch (SQLException ex) {
							setMessage(ex);
						} 
						return;
					} else {
						// FOUND_ZERO is shown using the node's own error text, and focus is
						// returned to the document type code.
						if (result.getLastDbCheckStatus()==CheckAreaNode.FOUND_ZERO) {
							setMessage(result.getErrorText());
							throw new FocusMovingException(getFormField("F.sifVrDokum"));
						}
					}
				}
				// An exception without a CheckAreaNode, or one with any other check status, is
				// rethrown unchanged.
				throw e;
			}
		}
	}
}
