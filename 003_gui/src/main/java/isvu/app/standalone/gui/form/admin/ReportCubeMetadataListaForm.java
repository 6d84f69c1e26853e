/*
 * A grid form for the report cube metadata rows under a header. Setup runs in this order: wrapper
 * with expansion to the header, bound fields, form assembly, then the check-area tree with the
 * header node disabled. A yes/no combo for table visibility varies by GUI version. Before a row is
 * inserted, the header form in the same frame must have its row locked.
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

import isvu.db.wrapper.admin.ReportCubeMetadataWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ReportCubeMetadataListaForm extends GridForm {

	protected ReportCubeMetadataWrapper reportCubeMetadata;

	/* * * * * * * * * * * * * Konstruktori * * * * * * * * * * * * * */

	public ReportCubeMetadataListaForm(FormFrame frame, String funcLabel) {
		super(frame, funcLabel);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// The tree is initialised after addToForm. The disabled node matches the second path of
		// the attach pattern below.
		checkAreaTreeInit();
		disableCheckAreaNode("/reportCubeMetadata/reportCubeMetadataGlava");
	}

	public ReportCubeMetadataListaForm(FormFrame frame) {
		this(frame, null);
	}

	/* * * * * * * * * * * * Upravljanje wrapperom, ext, sortom * * * * * * * * * * * */

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/reportCubeMetadata|/reportCubeMetadata/reportCubeMetadataGlava");
		setWrapper(reportCubeMetadata = new ReportCubeMetadataWrapper(rwec));
		reportCubeMetadata.setDefaultOrderBy();
		setFetchFields(new Object[] { reportCubeMetadata });
	}

	public void setDefaultFormFields() {
		FormField ff;

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		ff = new TextFormField("F.reportID", "Report ID", "", 20, this);
		addFormField(ff, reportCubeMetadata.reportID);

		ff = new TextFormField("F.reportTabID", "Report table ID", "", 20, this);
		addFormField(ff, reportCubeMetadata.reportTabID);

		ff = new TextFormField("F.tabIndex", "Table index", "", 20, this);
		addFormField(ff, reportCubeMetadata.tabIndex);

		ff = new TextFormField("F.tabName", "Table name", "", 20, this);
		addFormField(ff, reportCubeMetadata.tabName);

		// The field name says attributeName, but the bound column is description.
		ff = new TextFormField("F.attributeName", "Table description", "", 20, this);
		addFormField(ff, reportCubeMetadata.description);

		ff = new TextFormField("F.byLeftVar", "By left variables", "", 20, this);
		addFormField(ff, reportCubeMetadata.byLeftVar);

		ff = new TextFormField("F.byRightVar", "By right variables", "", 20, this);
		addFormField(ff, reportCubeMetadata.byRightVar);

		ff = new TextFormField("F.filterLeftVar", "Filter left variables", "", 20, this);
		addFormField(ff, reportCubeMetadata.filterLeftVar);

		ff = new TextFormField("F.filterRightVar", "Filter right variables", "", 20, this);
		addFormField(ff, reportCubeMetadata.filterRightVar);

		ff = new TextFormField("F.renameSuffix", "Rename suffix", "", 20, this);
		addFormField(ff, reportCubeMetadata.renameSuffix);

		ff = new TextFormField("F.selectVar", "Select variables", "", 20, this);
		addFormField(ff, reportCubeMetadata.selectVar);

		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		// Version 1 uses width 2 without icons, others width 10 with the icons. The default is "D"
		// in both.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.tabVisibility", "Table visibility", "", 2, values,
					displayValues, "D", false, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.tabVisibility", "Table visibility", "", 10,
					values, displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		}

		addFormField(ff, reportCubeMetadata.tabVisibility);
	}

	/**
	 * Looks up the frame's form named "reportCubeMetadataGlava" (cast to FreeForm) and locks its
	 * wrapper's current row. An SQLException is shown as the message and makes the check return
	 * false.
	 */
	@Override
	protected boolean afterInsertRowCheck() {
		// the header row must be locked before a detail row is inserted
		FreeForm form = (FreeForm) frame.getForm("reportCubeMetadataGlava");
		RowWrapper reportCubeMetadataGlava = form.getWrapper();
		try {
			reportCubeMetadataGlava.lock();
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}
}
