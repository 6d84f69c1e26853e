/*
 * Wraps a row of praviloPrijenosParcNG2 with one possible parent, praviloPrijenosParcUk2, joined
 * by its named foreign key. That parent is built with the same toolkit, connection and constraint,
 * so it may expand its own parents in turn. Setup ends with the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.PraviloPrijenosParcNG2Table;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcNG2. Its parents praviloPrijenosParcUk2 are built only
 * where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosParcNG2Wrapper extends RowWrapper {

	/**
	 * Shares sifNasProgSmjer, glava, kolUpisParc and oznPolozio with
	 * PraviloPrijenosParcElUst2Wrapper; nastGodPrijenos and kolPrijenosNG stand where that class
	 * has rbrElUstNastPrijenos and kolPrijenosElUst.
	 */
	public IntegerField sifNasProgSmjer;
	public CharField glava;
	public CharField kolUpisParc;
	public CharField nastGodPrijenos;
	public CharField kolPrijenosNG;
	public CharField oznPolozio;

	public PraviloPrijenosParcUk2Wrapper praviloPrijenosParcUk2;

	public PraviloPrijenosParcNG2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcNG2Table());

		if (continueExpand("praviloPrijenosParcUk2", constraint)) {
			praviloPrijenosParcUk2 = new PraviloPrijenosParcUk2Wrapper("praviloPrijenosParcUk2", this, toolkit, connection, constraint);
			addParentWrapper(praviloPrijenosParcUk2, "fkPraviloPrijenosParcNG2PraviloPrijenosParcUk2");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosParcNG2Wrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosParcNG2", null, null, null, constraint);
	}
}
