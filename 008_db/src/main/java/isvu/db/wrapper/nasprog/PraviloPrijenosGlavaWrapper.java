/*
 * Maps a praviloPrijenosGlava row to typed fields and adds akGodina2, which has no column in the
 * table. The constructor binds the toolkit, connection, child wrapper and table, then adds
 * akGodina2. It attaches orgJed and elUstNast as parents only where continueExpand allows. Only
 * after that does it set the QBE manager, references and default order, so these run once every
 * field and parent is in place. fillUnboundWrapperFields later derives akGodina2 from akGodina.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PraviloPrijenosGlavaTable;
import isvu.db.wrapper.basic.ElUstNastWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table praviloPrijenosGlava. Its parents orgJed, elUstNast are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField rbrElUstNastUpis;
	public IntegerField sifOrgJed;
	public CharField oznElUstNast;
	public CharField oznZakljucan;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public ElUstNastWrapper elUstNast;

	public PraviloPrijenosGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			// The parent gets this wrapper as its child and the same constraint, and is linked
			// through the foreign key named second.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPraviloPrijenosGlavaOrgJed");
		}
		if (continueExpand("elUstNast", constraint)) {
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkPraviloPrijenosGlavaElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the table name as the wrapper name, with no child wrapper, toolkit or connection.
	 */
	public PraviloPrijenosGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosGlava", null, null, null, constraint);
	}

	/**
	 * Sets akGodina2 to akGodina + 1, so akGodina 2023 gives 2024. When akGodina is null nothing
	 * is set, and akGodina2 keeps whatever value it had before.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
