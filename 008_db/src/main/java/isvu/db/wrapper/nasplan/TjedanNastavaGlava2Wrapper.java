/*
 * Wraps one tjedanNastavaGlava2 row and adds akGodina2, a field with no column that is derived
 * from akGodina. The field is registered before the parents orgJed and rbrElUstNastRole are
 * attached and before the QBE manager is built. fillUnboundWrapperFields is the only place that
 * gives akGodina2 a value, so it holds a value only after that method has run on a non-null
 * akGodina.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.TjedanNastavaGlava2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.RbrElUstNastWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table tjedanNastavaGlava2. Its parents orgJed and rbrElUstNastRole are built
 * only where the expand constraint allows, so each may stay null.
 */
public class TjedanNastavaGlava2Wrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifVU;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField oznZakljucan;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public RbrElUstNastWrapper rbrElUstNastRole;

	public TjedanNastavaGlava2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TjedanNastavaGlava2Table());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Registered before the parents and setQBEManager, so the manager is created with this
		// field already present.
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkTjedanNastavaGlava2OrgJed");
		}
		// The parent is an RbrElUstNastWrapper, but it is named rbrElUstNastRole for both the
		// constraint and the key. A constraint must use that name.
		if (continueExpand("rbrElUstNastRole", constraint)) {
			rbrElUstNastRole = new RbrElUstNastWrapper("rbrElUstNastRole", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastRole, "fkTjedanNastavaGlava2RbrElUstNastRole");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TjedanNastavaGlava2Wrapper(RowWrapperExpandConstraint constraint) {
		this("tjedanNastavaGlava2", null, null, null, constraint);
	}

	/**
	 * When akGodina is null, akGodina2 is left untouched and may still hold the value from an
	 * earlier row. For example, an akGodina of 2023 gives 2024, while a null leaves whatever was
	 * there.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
