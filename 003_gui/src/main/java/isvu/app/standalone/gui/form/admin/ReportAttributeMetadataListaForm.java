/*
 * A list (grid) form for report attribute metadata rows. The constructor first builds the wrapper,
 * with an expansion to the attached report cube metadata. It then binds text fields and D/N combo
 * boxes to the wrapper's columns and adds them to the form. The combo widget depends on the GUI
 * version: version 1 gets a plain two-value combo, other versions an icon combo. Before an insert,
 * the filter, measure and measure-function columns are cleared.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.ReportAttributeMetadataWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ReportAttributeMetadataListaForm extends GridForm {

	/**
	 * Wrapper that every field binds to. It is assigned in setDefaultWrapper and must exist before
	 * setDefaultFormFields reads its columns.
	 */
	protected ReportAttributeMetadataWrapper reportAttributeMetadata;

	/* * * * * * * * * * * * * Konstruktori * * * * * * * * * * * * * */

	public ReportAttributeMetadataListaForm(FormFrame frame, String funcLabel) {
		super(frame, funcLabel);
		// The wrapper must come before the fields, because each addFormField call reads a column
		// of reportAttributeMetadata, which would still be null otherwise.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public ReportAttributeMetadataListaForm(FormFrame frame) {
		// Same setup with a null function label.
		this(frame, null);
	}

	/* * * * * * * * * * * * Upravljanje wrapperom, ext, sortom * * * * * * * * * * * */

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths separated by a bar: the attribute metadata node itself and its
		// reportCubeMetadata child.
		rwec.setAttachPattern("/reportAttributeMetadata|/reportAttributeMetadata/reportCubeMetadata");
		setWrapper(reportAttributeMetadata = new ReportAttributeMetadataWrapper(rwec));
		reportAttributeMetadata.setDefaultOrderBy();
		setFetchFields(new Object[] { reportAttributeMetadata });
	}

	public void setDefaultFormFields() {
		FormField ff;

		// Both icons are loaded up front, although only the non-version-1 branches below use them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		ff = new TextFormField("F.reportTabID", "Report table ID", "", 20, this);
		addFormField(ff, reportAttributeMetadata.reportTabID);

		ff = new TextFormField("F.attributeName", "Attribute name", "", 20, this);
		addFormField(ff, reportAttributeMetadata.attributeName);

		ff = new TextFormField("F.attributeIndex", "Attribute index", "", 20, this);
		addFormField(ff, reportAttributeMetadata.attributeIndex);

		ff = new TextFormField("F.attributeLabel", "Attribute label", "", 20, this);
		addFormField(ff, reportAttributeMetadata.attributeLabel);

		// Parallel arrays: index 0 stores "D" and shows "Da", index 1 stores "N" and shows "Ne".
		// The icon arrays below follow the same order.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		// Version 1 uses width 2 without icons, other versions width 5 with icons. Only
		// useForPivot passes "D" and false here; the filter and measure combos pass null and true.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.useForPivot", "Use for pivot", "", 2, values,
					displayValues, "D", false, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.useForPivot", "Use for pivot", "", 5, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		}

		addFormField(ff, reportAttributeMetadata.useForPivot);

		if (GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.useAsFilter", "Use as filter", "", 2, values,
					displayValues, null, true, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.useAsFilter", "Use as filter", "", 5, values,
					displayValues, new Icon[] { yesIcon, noIcon }, null, true, false, this);
		}

		addFormField(ff, reportAttributeMetadata.useAsFilter);

		if (GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.useAsMeasure", "Use as measure", "", 2, values,
					displayValues, null, true, this);
		} else {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.useAsMeasure", "Use as measure", "", 5, values,
					displayValues, new Icon[] { yesIcon, noIcon }, null, true, false, this);
		}

		addFormField(ff, reportAttributeMetadata.useAsMeasure);

		// Stored and shown values are the same strings, so no display translation is needed.
		String[] valuesMeasureFunction = { "COUNT", "SUM", "AVG" };

		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.measureFunction", "Measure function", "", 15,
				valuesMeasureFunction, valuesMeasureFunction, null, true, this);

		addFormField(ff, reportAttributeMetadata.measureFunction);
	}

	@Override
	protected void beforeInsertRow() {

		super.beforeInsertRow();

		// These run after the base preparation, so the nulls are what the new row holds when the
		// insert begins.
		reportAttributeMetadata.useAsMeasure.setNull();
		reportAttributeMetadata.useAsFilter.setNull();
		reportAttributeMetadata.measureFunction.setNull();
	}
}
