/*
 * Wraps a row of praviloPrijenosParcUk2 and, as the expand constraint allows, two parents from
 * this package: a PraviloParc2Wrapper and a PraviloParcPlusTempWrapper, each joined by its foreign
 * key. Both are built with this wrapper as child and the same constraint.
 * PraviloPrijenosParcElUst2Wrapper and PraviloPrijenosParcNG2Wrapper in turn build this class as
 * their own parent, so it sits in the middle of a nested chain.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PraviloPrijenosParcUk2Table;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcUk2. Its parents praviloParc, praviloParcPlusTemp are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosParcUk2Wrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public CharField kolUpisParc;
	public CharField kolPrijenosParcUk;
	public CharField oznPolozio;

	public PraviloParc2Wrapper praviloParc;
	public PraviloParcPlusTempWrapper praviloParcPlusTemp;

	public PraviloPrijenosParcUk2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcUk2Table());

		// The parent is named praviloParc, not after its table praviloParc2, so continueExpand,
		// the wrapper name and the foreign key all use praviloParc, and a constraint must name it
		// that way.
		if (continueExpand("praviloParc", constraint)) {
			praviloParc = new PraviloParc2Wrapper("praviloParc", this, toolkit, connection, constraint);
			addParentWrapper(praviloParc, "fkPraviloPrijenosParcUk2PraviloParc");
		}
		if (continueExpand("praviloParcPlusTemp", constraint)) {
			praviloParcPlusTemp = new PraviloParcPlusTempWrapper("praviloParcPlusTemp", this, toolkit, connection, constraint);
			addParentWrapper(praviloParcPlusTemp, "fkPraviloPrijenosParcUk2PraviloParcPlusTemp");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosParcUk2Wrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosParcUk2", null, null, null, constraint);
	}
}
