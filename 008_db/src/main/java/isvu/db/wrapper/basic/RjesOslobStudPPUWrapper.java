/*
 * Wraps one row of table rjesOslobStudPPU as typed column fields. Optional parents studStudijVUPPU
 * and vrRjesOslobStudPPU are attached by foreign key before the QBEManager, references and default
 * ordering are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RjesOslobStudPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesOslobStudPPU. Its parents studStudijVUPPU and vrRjesOslobStudPPU are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesOslobStudPPUWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifRazStudij;
	public SmallintField rbrStudijPPU;
	public SmallintField akGodina;
	public SmallintField akGodina2;
	public DateField datumRjesenje;
	public IntegerField sifVrRjesOslobStudPPU;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;
	public CharField opisRjesenje;

	public StudStudijVUPPUWrapper studStudijVUPPU;
	public VrRjesOslobStudPPUWrapper vrRjesOslobStudPPU;

	/**
	 * childWrapper is the wrapper that created this one as a parent, or null at the root. Toolkit
	 * and connection are stored first, and the same pair is handed to each parent wrapper built
	 * below.
	 */
	public RjesOslobStudPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesOslobStudPPUTable());

		// Each allowed parent is named after its field, given this wrapper as its child, and tied
		// to the foreign key in the second argument. For example, with a constraint that allows
		// only vrRjesOslobStudPPU, studStudijVUPPU stays null and only
		// fkRjesOslobStudPPUVrRjesOslobStudPPU is registered.
		if (continueExpand("studStudijVUPPU", constraint)) {
			studStudijVUPPU = new StudStudijVUPPUWrapper("studStudijVUPPU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPPU, "fkRjesOslobStudPPUStudStudijVUPPU");
		}
		if (continueExpand("vrRjesOslobStudPPU", constraint)) {
			vrRjesOslobStudPPU = new VrRjesOslobStudPPUWrapper("vrRjesOslobStudPPU", this, toolkit, connection, constraint);
			addParentWrapper(vrRjesOslobStudPPU, "fkRjesOslobStudPPUVrRjesOslobStudPPU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesOslobStudPPUWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesOslobStudPPU", null, null, null, constraint);
	}

	public RjesOslobStudPPUWrapper() {
		this("rjesOslobStudPPU", null, null, null, null);
	}
}
