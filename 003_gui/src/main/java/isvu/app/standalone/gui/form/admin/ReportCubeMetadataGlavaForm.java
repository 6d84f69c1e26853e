/*
 * A header form showing one report ID and the report's name, taken from the linked report. The
 * edit action is always refused, and delete is refused while the cursor has no rows. confirmInsert
 * commits the new header itself, then puts the form into a one-record data view.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.ReportCubeMetadataGlavaWrapper;

import java.sql.SQLException;

public class ReportCubeMetadataGlavaForm extends FreeForm {

	protected ReportCubeMetadataGlavaWrapper reportCubeMetadataGlava;

	/* * * * * * * * * * * * * Konstruktori * * * * * * * * * * * * * */

	public ReportCubeMetadataGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/* * * * * * * * * * * * Upravljanje wrapperom, ext, sortom * * * * * * * * * * * */

	public void setDefaultWrapper() {
		setWrapper(reportCubeMetadataGlava = new ReportCubeMetadataGlavaWrapper());
		reportCubeMetadataGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField ff;
		ff = new TextFormField("F.reportID", "Izvje\u0161taj", "", 4, this);
		addFormField(ff, reportCubeMetadataGlava.reportID);
		ff.setDefaultToolTip("ID izvje\u0161taja");

		// No label; the tooltip and the long report name identify this field instead.
		ff = new TextFormField("F.nazivIzvjestaj", "", "", 59, this);
		addFormField(ff, reportCubeMetadataGlava.report.nazivIzvjestaj);
		ff.setDefaultToolTip("Naziv izvje\u0161taja");
		ff.setUserDefinedReportLongName("Naziv");
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their full label text, shortcut included, so a changed label
		// would bypass these rules.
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
		// If the check fails, the method does nothing further.
		if (defaultAfterInsertCheck()) {
			if (defaultAfterInsertPreCommit()) {
				try {
					// On a failed commit, the error is shown, focus and cursor are reset, and the
					// method returns before any state change.
					commitWork();
				} catch (SQLException e) {
					setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}
				// After a commit the form holds only the inserted record, so position, maximum and
				// navigation are all fixed at 1 of 1.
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
				// Pre-commit failure path; no commit is attempted.
				afterInsertPreCommitFailed();
			}
		}
	}
}
