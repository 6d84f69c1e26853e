/*
 * A header form for a report's function entries, showing the report ID and the linked report's
 * name. Editing is never permitted, and delete is blocked while the cursor is empty. confirmInsert
 * commits the header directly and then switches the form to viewing that single record.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.ReportFunkcijaGlavaWrapper;

import java.sql.SQLException;

public class ReportFunkcijaGlavaForm extends FreeForm {

	protected ReportFunkcijaGlavaWrapper reportFunkcijaGlava;

	/* * * * * * * * * * * * * Konstruktori * * * * * * * * * * * * * */

	public ReportFunkcijaGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/* * * * * * * * * * * * Upravljanje wrapperom, ext, sortom * * * * * * * * * * * */

	public void setDefaultWrapper() {
		setWrapper(reportFunkcijaGlava = new ReportFunkcijaGlavaWrapper());
		reportFunkcijaGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField ff;
		ff = new TextFormField("F.reportID", "Izvje\u0161taj", "", 4, this);
		addFormField(ff, reportFunkcijaGlava.reportID);
		ff.setDefaultToolTip("ID izvje\u0161taja");

		// Unlabelled; the tooltip and long report name describe it.
		ff = new TextFormField("F.nazivIzvjestaj", "", "", 59, this);
		addFormField(ff, reportFunkcijaGlava.report.nazivIzvjestaj);
		ff.setDefaultToolTip("Naziv izvje\u0161taja");
		ff.setUserDefinedReportLongName("Naziv");
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Both rules compare the action's full label text, shortcut included.
		if (action.equals("Izmijeni (F9)")) {
			return false;
		} else if (action.equals("Obri\u0161i (F3)") && this.getDbCursor().getRowCount() == 0) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}

	@Override
	public void confirmInsert(boolean byUser) {
		if (defaultAfterInsertCheck()) {
			if (defaultAfterInsertPreCommit()) {
				try {
					// A failed commit reports the error, resets focus and cursor, and returns with
					// the form state untouched.
					commitWork();
				} catch (SQLException e) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// After a commit, the form shows just the inserted row, so counter and navigation
				// are set to 1 of 1 before switching to DATA and refreshing.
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
				defaultAfterInsertPostCommit();
			} else {
				// Reached when the pre-commit step fails; nothing is committed.
				afterInsertPreCommitFailed();
			}
		}
	}
}
