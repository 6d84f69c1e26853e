/*
 * Maps one row of upGodSmjer, with five column fields and optional upisGodine and smjer parents,
 * each built only when continueExpand allows its name. Besides the table columns it holds two
 * pieces of state. The first is a static dbModel, shared by every instance and replaced through
 * setDbModel. The second is a per-instance oldSifSmjer field kept apart from the table fields,
 * which callers set to the old study element code before that key is changed.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpGodSmjerTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upGodSmjer. Its parents upisGodine and smjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class UpGodSmjerWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public DecimalField upisaoECTSBod1;
	public DecimalField upisaoECTSBod2;

	/**
	 * Null when the constraint refuses the matching name.
	 */
	public UpisGodineWrapper upisGodine;
	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * The study element code the row had before editing. The element is part of the key, so a
	 * change is made by a procedure that needs the old code beside the new one.
	 */
	protected SmallintField oldSifSmjer = new SmallintField();

	public UpGodSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpGodSmjerTable());

		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			// The parent gets this wrapper as its child and the same constraint.
			addParentWrapper(upisGodine, "fkUpGodSmjerUpisGodine");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkUpGodSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpGodSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named upGodSmjer with no child, toolkit or connection.
		this("upGodSmjer", null, null, null, constraint);
	}

	/**
	 * Static, so it changes dbModel for every UpGodSmjerWrapper at once, including ones already
	 * built. The value is stored without any check.
	 */
	public static void setDbModel(String dbModel) {
		UpGodSmjerWrapper.dbModel = dbModel;
	}

	/**
	 * Returns the field object itself, so a caller that sets its value changes what this wrapper
	 * holds.
	 */
	public SmallintField getOldSifSmjer() {
		return oldSifSmjer;
	}

	/**
	 * oldSifSmjer is made with the no-argument constructor and never passed to addWrapperField, so
	 * it stays outside the table fields and keeps this value while sifSmjer is edited.
	 */
	public void setOldSifSmjerValue(short sifSmjer) {
		oldSifSmjer.setValue(sifSmjer);
	}
}
