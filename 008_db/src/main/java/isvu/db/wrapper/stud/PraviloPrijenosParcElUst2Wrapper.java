/*
 * Wraps a row of praviloPrijenosParcElUst2 with one possible parent, praviloPrijenosParcUk2,
 * linked through its foreign key. That parent may in turn build praviloParc and
 * praviloParcPlusTemp, and the latter up to three more. All of them get the one constraint passed
 * down, so the constraint decides how deep the tree of wrappers goes.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PraviloPrijenosParcElUst2Table;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcElUst2. Its parents praviloPrijenosParcUk2 are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosParcElUst2Wrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public SmallintField rbrElUstNastPrijenos;
	public CharField glava;
	public CharField kolUpisParc;
	public CharField kolPrijenosElUst;
	public CharField oznPolozio;

	public PraviloPrijenosParcUk2Wrapper praviloPrijenosParcUk2;

	public PraviloPrijenosParcElUst2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcElUst2Table());

		// Builds PraviloPrijenosParcUk2Wrapper with this wrapper as its child; that constructor
		// runs its own expand checks for its parents before this one resumes.
		if (continueExpand("praviloPrijenosParcUk2", constraint)) {
			praviloPrijenosParcUk2 = new PraviloPrijenosParcUk2Wrapper("praviloPrijenosParcUk2", this, toolkit, connection, constraint);
			addParentWrapper(praviloPrijenosParcUk2, "fkPraviloPrijenosParcElUst2PraviloPrijenosParcUk2");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosParcElUst2Wrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosParcElUst2", null, null, null, constraint);
	}
}
