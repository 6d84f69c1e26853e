/*
 * Wraps rows of ponudaIzbGrupaML and, as the constraint permits, builds ponudaIzbGrupa and jezik
 * as parents. The name, toolkit, connection, child and table are set first, then the two parents
 * in that order, then the QBE manager, references and default order. Both parents get this wrapper
 * as their child and share its toolkit, connection and constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PonudaIzbGrupaMLTable;

import java.sql.Connection;

/**
 * Row wrapper for table ponudaIzbGrupaML. Its parents ponudaIzbGrupa, jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PonudaIzbGrupaMLWrapper extends RowWrapper {

	public IntegerField sifIzbGrupa;
	public IntegerField sifNasProgSmjer;
	public CharField oznJezik;
	public CharField opisPravilo;
	public SmallintField rbrIspis;
	public IntegerField sifNadIzbGrupa;
	public SmallintField akGodina;
	public IntegerField sifVrPravilo;

	public PonudaIzbGrupaWrapper ponudaIzbGrupa;
	public JezikWrapper jezik;

	public PonudaIzbGrupaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PonudaIzbGrupaMLTable());

		// PonudaIzbGrupaWrapper uses its own cycle constraint in place of the one passed in only
		// when it receives null. With a null constraint here, that parent limits its self-nesting
		// on its own.
		if (continueExpand("ponudaIzbGrupa", constraint)) {
			ponudaIzbGrupa = new PonudaIzbGrupaWrapper("ponudaIzbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ponudaIzbGrupa, "fkPonudaIzbGrupaMLPonudaIzbGrupa");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPonudaIzbGrupaMLJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PonudaIzbGrupaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("ponudaIzbGrupaML", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint to both parent checks. ponudaIzbGrupa then falls back to its cycle
	 * constraint.
	 */
	public PonudaIzbGrupaMLWrapper() {
		this("ponudaIzbGrupaML", null, null, null, null);
	}
}
